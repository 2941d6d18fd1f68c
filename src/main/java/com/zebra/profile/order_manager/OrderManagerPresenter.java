/*
 * Presenter for the order-price screen. It loads the price configuration, submits price changes
 * and switches payment on or off through ProfileApi. Each request runs on the io scheduler and is
 * delivered on the main thread. The loaded OrderConfig is cached in a field, and togglePayment
 * depends on it, so loadConfig must have succeeded before a toggle can be sent. Before the config
 * reaches the view, price entries matching the configured ids are flagged as checked.
 */
package com.zebra.profile.order_manager;

import com.zebra.biz_common.BaseLifecyclePresenter;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.ordermanager.model.OrderConfig;
import com.zebra.common.ordermanager.model.OrderModifyReq;
import com.zebra.profile.ProfileApi;

import app.response.ErrorMessages;
import app.net.ServiceCache;

import java.util.List;

import rx.Subscription;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class OrderManagerPresenter extends BaseLifecyclePresenter {
    private final OrderManagerContract.OrderManagerView view;

    /**
     * Each kind of request is cancelled before a new one of the same kind starts, so at most one
     * of each kind is in flight.
     */
    private Subscription modifySubscription;// 修改价格设置
    private Subscription toggleSubscription;// 开启关闭付费
    private Subscription configSubscription;// 加载互动配置

    /**
     * Null until loadConfig succeeds with a non-null body; togglePayment reads and updates it.
     */
    private OrderConfig config;

    public OrderManagerPresenter(OrderManagerContract.OrderManagerView view) {
        // Binds the presenter to the view's lifecycle; onPresenterDestroyed then cancels all three
        // requests.
        super(view.getLifecycle());
        this.view = view;
    }

    @Override
    public void onPresenterDestroyed() {
        super.onPresenterDestroyed();
        unsubscribeAll(configSubscription, toggleSubscription, modifySubscription);
    }

    public void modifyPrice(boolean video, final OrderConfig.PriceConfig price, final int index) {
        OrderModifyReq req = new OrderModifyReq();
        // A null price sends priceId 0. The type is 1 for a video price and 0 for an IM price.
        int priceId = price != null ? price.id : 0;
        int type = video ? 1 : 0;
        req.type = type;
        req.priceId = priceId;
        unsubscribeAll(modifySubscription);
        modifySubscription = ServiceCache.getInstance(ProfileApi.class)
                .changePaymentPrice(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override
                    public void onResponseSucceed(Void integerResponse) {
                        super.onResponseSucceed(integerResponse);
                        // Marks the chosen entry as checked before the view moves its selection to
                        // the same index.
                        if (price != null) price.isChecked = true;
                        view.onSelectResult(video, index);
                    }

                    @Override
                    public void onResponseFailed(int errorCode, String errorMsg) {
                        super.onResponseFailed(errorCode, errorMsg);
                        // When isInitializedOrDestroyed() reports true, the failure stops here and
                        // never reaches the view.
                        if (isInitializedOrDestroyed()) return;
                        ErrorMessages.ErrorCodes.handleError(errorCode, errorMsg);
                        view.onModifyFailed();
                    }
                });
    }

    /**
     * 加载互动配置
     */
    public void loadConfig() {
        unsubscribeAll(configSubscription);
        configSubscription = ServiceCache.getInstance(ProfileApi.class)
                .initOrderConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<OrderConfig>() {
                    @Override
                    public void onResponseSucceed(OrderConfig orderConfig) {
                        super.onResponseSucceed(orderConfig);
                        if (isInitializedOrDestroyed()) return;
                        // A null body is dropped, so the view gets no callback at all.
                        if (orderConfig != null) {
                            config = orderConfig;
                            // Marking happens before onBusinessSuccess so the adapters receive
                            // entries already flagged.
                            markCheckedPrices(orderConfig);
                            view.onBusinessSuccess(orderConfig);
                        }
                    }

                    @Override
                    public void onResponseFailed(int errorCode, String errorMsg) {
                        super.onResponseFailed(errorCode, errorMsg);
                        if (isInitializedOrDestroyed()) return;
                        // Converts the code and server text into the message passed to
                        // onBusinessFailed.
                        String msg = ErrorMessages.ErrorCodes.getMessage(errorCode, errorMsg);
                        view.onBusinessFailed(msg);
                    }
                });
    }

    private void markCheckedPrices(OrderConfig orderConfig) {
        if (orderConfig == null) return;
        // IM entries are matched against imPriceId and video entries against videoPriceId.
        markPriceChecked(orderConfig.imPriceList, orderConfig.imPriceId);
        markPriceChecked(orderConfig.videoPriceList, orderConfig.videoPriceId);
    }

    /**
     * Sets isChecked on the first entry whose id equals id and stops. For ids 5, 7 and 9 and id 7,
     * only the second entry is flagged. Other entries are not cleared, and an unmatched id flags
     * nothing.
     */
    private static void markPriceChecked(List<OrderConfig.PriceConfig> priceConfigs, int id) {
        if (priceConfigs == null) return;
        for (OrderConfig.PriceConfig priceConfig : priceConfigs) {
            if (priceConfig.id == id) {
                priceConfig.isChecked = true;
                break;
            }
        }
    }

    @Deprecated
    public void togglePayment(final boolean open) {
        // Without a loaded config there is nothing to send, so the view gets onToggleFailed(null)
        // and shows only a toast.
        if (config == null){
            view.onToggleFailed(null);
            return;
        }
        unsubscribeAll(toggleSubscription);
        OrderModifyReq req = new OrderModifyReq();
        int pId = 0;
        if (open){
            // Opening sends the id of the first entry in currentPriceConfigs; for ids 12 and 15
            // that is 12. Closing, or an empty list, sends 0.
            if (config.currentPriceConfigs != null && config.currentPriceConfigs.size() > 0){
                pId = config.currentPriceConfigs.get(0).id;
            }
        }
        req.priceId = pId;

        toggleSubscription = ServiceCache.getInstance(ProfileApi.class)
                .togglePaymentOption(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override
                    public void onResponseSucceed(Void baseResponse) {
                        super.onResponseSucceed(baseResponse);
                        if (isInitializedOrDestroyed()) return;
                        // Mirrors the sent request locally: myPriceId becomes the first current
                        // price's id when opening and 0 when closing.
                        if (open){
                            if (config != null && config.currentPriceConfigs != null && config.currentPriceConfigs.size() > 0){
                                OrderConfig.PriceConfig price = config.currentPriceConfigs.get(0);
                                config.myPriceId = price.id;
                            }
                        }else{
                            if (config != null) config.myPriceId = 0;
                        }
                        // Re-marking reads imPriceId and videoPriceId rather than myPriceId, then
                        // the view redraws from the cached config.
                        markCheckedPrices(config);
                        view.showPriceConfigs(config);
                    }

                    @Override
                    public void onResponseFailed(int errorCode, String errorMsg) {
                        super.onResponseFailed(errorCode, errorMsg);
                        if (isInitializedOrDestroyed()) return;
                        ErrorMessages.ErrorCodes.handleError(errorCode, errorMsg);
                        // Passes the cached config so the view can restore the lists it showed
                        // before the attempt.
                        view.onToggleFailed(config);
                    }
                });
    }
}
