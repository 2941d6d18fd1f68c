/*
 * Loads pages of the home or nearby recommendation list and sends accost requests, reporting
 * results to a HomeListView. loadList asks the view for its offset and page size. When paging past
 * offset 0, it strips items already held. On the main thread it then either replaces the contents
 * of dataList (offset 0) or appends to it; dataList is the one list shared with the view through
 * getItems(). Each received page also pushes uid/online pairs to OnlineStatusManager. A new
 * loadList cancels the previous list subscription, and destroying the presenter cancels the
 * pending one.
 */
package com.zebra.home.suggest_list;

import androidx.annotation.NonNull;

import app.base.BaseApplication;

import com.zebra.biz_common.BaseContract;
import com.zebra.biz_common.BaseLifecyclePresenter;
import com.zebra.biz_common.response.DataResponse;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.accost.AccostApi;
import com.zebra.common.accost.AccostReq;
import com.zebra.common.accost.AccostResultBean;
import com.zebra.common.model.UserInfo;
import com.zebra.common.online.OnlineRep;
import com.zebra.common.system.ConfigManager;
import com.zebra.home.HomeContract;
import com.zebra.home.api.HomeService;
import com.zebra.home.model.HomeResp;

import app.response.ErrorMessages;

import event.Events;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import app.net.ServiceCache;

import zebra.online.OnlineStatusManager;

import com.sankuai.waimai.router.Router;

import rx.Observable;
import rx.Subscription;

import rx.schedulers.Schedulers;

import app.support.AesUtils;
import app.support.EventBusHelper;
import app.support.SpUtils;

import app.toast.CustomToast;

import app.chat.UserRepository;

import app.archive.VerifyChecker;

/**
 * getItems() returns dataList itself, not a copy, so a caller that inserts into the returned list
 * changes the presenter's data.
 */
public class HomePresenter extends BaseLifecyclePresenter implements BaseContract.ListProvider<HomeData> {
    private final HomeContract.HomeListView view;
    private final HomeContract.HasLifecycle parentCallback;
    private final ArrayList<HomeData> dataList;
    private final HomeContract.ChatUpCallback activityCallback;

    /**
     * Holds only the latest list request; accost requests are not stored here.
     */
    private Subscription subscription;

    /**
     * Builds a HomeData with fixed age 20, gender 0, a constant portrait and online, heart and
     * both verify flags set to 1; only nickname, signature and uid come from the arguments.
     */
    @NonNull
    public static HomeData buildHomeData(String nickName, String signature, int uid) {
        HomeData userInfo = new HomeData();
        userInfo.age = 20;
        userInfo.portrait = "https://images.unsplash.com/photo-1682685796852-aa311b46f50d?ixlib=rb-4.0.3&ixid=M3wxMjA3fDF8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8fA%3D%3D&auto=format&fit=crop&w=2070&q=80";
        userInfo.gender = 0;
        userInfo.hasHeart = 1;
        userInfo.nickName = nickName;
        userInfo.online = 1;
        userInfo.humanVerify = 1;
        userInfo.namedVerify = 1;
        userInfo.signature = signature;
        userInfo.uid = uid;
        return userInfo;
    }

    public HomePresenter(HomeContract.HomeListView view, HomeContract.HasLifecycle parentCallback,
                         HomeContract.ChatUpCallback activityCallback) {
        // The base presenter is bound to the view's lifecycle.
        super(view.getLifecycle());
        this.view = view;
        this.parentCallback = parentCallback;
        this.activityCallback = activityCallback;
        this.dataList = new ArrayList<>();
    }

    @Override
    public void onPresenterDestroyed() {
        super.onPresenterDestroyed();
        unsubscribeAll(subscription);
    }

    public void loadHome() {
        // Passes "home" as the parent argument of getHomeList; loadNearby passes "nearby" the same
        // way.
        loadList("home");
    }

    public void loadList(String parent) {
        // Cancels any list request still in flight, so only the latest call reaches the view; a
        // load-more issued during a refresh replaces the refresh request.
        unsubscribeAll(subscription);
        // Offset and page size are read from the view when the call is built, so the view must set
        // its offset before calling.
        subscription = ServiceCache.getInstance(HomeService.class)
                .getHomeList(view.getItemOffset(), view.getPageSize(), parent)
                .flatMap(new Func1<DataResponse<HomeResp>, Observable<DataResponse<HomeResp>>>() {
                    @Override
                    public Observable<DataResponse<HomeResp>> call(DataResponse<HomeResp> homeRespDataResponse) {
                        // Deduplication applies only to later pages (offset not 0); a first page
                        // passes through untouched because it replaces the list anyway.
                        if (getItems() != null && view.getItemOffset() != 0) {
                            if (homeRespDataResponse != null && homeRespDataResponse.result != null &&
                                    homeRespDataResponse.result.recommend != null &&
                                    !homeRespDataResponse.result.recommend.isEmpty()) {
                                List<HomeData> diffData = new ArrayList<>();
                                for (HomeData data : homeRespDataResponse.result.recommend) {
                                    // contains uses the equality HomeData inherits; e.g. with
                                    // items A and B held and a page bringing B and C, only C is
                                    // kept.
                                    if (!getItems().contains(data)) {
                                        diffData.add(data);
                                    }
                                }
                                // recommend is replaced in place, so the subscriber sees only new
                                // items and the added count covers only them.
                                homeRespDataResponse.result.recommend = diffData;
                                return Observable.just(homeRespDataResponse);
                            }
                        }
                        return Observable.just(homeRespDataResponse);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<HomeResp>() {
                    @Override
                    public void onResponseSucceed(HomeResp data) {
                        super.onResponseSucceed(data);
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        // A success without a body still reports the current items with 0 added,
                        // null extras and -1 for both boom times, letting the view finish its
                        // refresh.
                        if (data == null) {
                            view.onBusinessSuccess(getItems(),
                                    0,
                                    null,
                                    null,
                                    null,
                                    -1, -1);
                            return;
                        }
                        // Offset 0 means a first page: the chat-up config is applied and the list
                        // replaced rather than appended.
                        if (view.getItemOffset() == 0) {
                            activityCallback.applyChatUpConfig(data.chatUpConf);

                            //替换数据
                            getItems().clear();
                            if (data.recommend != null) {
                                getItems().addAll(data.recommend);
                            }
                        } else {
                            //追加数据
                            if (data.recommend != null) {
                                getItems().addAll(data.recommend);
                            }
                        }
                        // 更新在线状态
                        if (null != data.recommend && !data.recommend.isEmpty()){
                            // Each recommended user is registered with its uid and online value,
                            // so online indicators match the freshly loaded page.
                            List<OnlineRep> reps = new ArrayList<>();
                            for (int i = 0; i < data.recommend.size();i++){
                                reps.add(new OnlineRep(data.recommend.get(i).uid,data.recommend.get(i).online));
                            }
                            OnlineStatusManager.getInstance().updateStatuses(reps);
                        }

                        if (null != activityCallback){
                            activityCallback.setChatUpVisible(true);
                        }


                        // getItems() is passed as the live list, so the view sees appended items
                        // and anything it inserts lands in dataList.
                        view.onBusinessSuccess(getItems(),
                                data.recommend == null ? 0 : data.recommend.size(),
                                data.bannerList,
                                data.headerData,
                                data.newOnlineList,
                                data.boomTime, data.boomMoreSecond);
                    }

                    @Override
                    public void onResponseFailed(int code, String message) {
                        super.onResponseFailed(code, message);
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        // Code and server message are turned into display text before the view
                        // gets it.
                        message = (ErrorMessages.ErrorCodes.resolveMessage(code, message));
                        view.onBusinessFailed(message);
                    }
                });
    }

    public void loadNearby() {
        loadList("nearby");
    }

    @Override
    public List<HomeData> getItems() {
        return dataList;
    }

    /**
     * Does nothing when the ConfigManager feature flag is off; otherwise sends an accost request
     * for uid and routes the outcome below.
     */
    public void accost(long uid) {
        if (!ConfigManager.getInstance().isFeatureEnabled()) {
            return;
        }
        AccostReq req = new AccostReq();
        req.setRid(uid);
        ServiceCache.getInstance(AccostApi.class)
                .accostUser(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<AccostResultBean>() {
                    @Override
                    public void onResponseFailed(int code, String message) {
                        super.onResponseFailed(code, message);
                        if (isInitializedOrDestroyed()){
                            return;
                        }
                        String message1 = ErrorMessages.ErrorCodes.resolveMessage(code, message);
                        // Some codes trigger an extra action: 60003 opens the /recharge route and
                        // 40005 the /custom_message route on the top activity. 40006 calls
                        // VerifyChecker.isVerified() with its result unused. 20008 posts the text
                        // as a ToastEvent instead of showing it here.
                        if (code == 60003) {
                            Router.startUri(com.blankj.utilcode.util.ActivityUtils.getTopActivity(),
                                    "/recharge");
                        } else if (code == 20008) {
                            EventBusHelper.post(new Events.ToastEvent(message1));
                            // Clearing the text skips the local toast below, so code 20008 shows
                            // its message once, through the event.
                            message1 = "";
                        } else if (code == 40005) {
                            Router.startUri(com.blankj.utilcode.util.ActivityUtils.getTopActivity(),
                                    "/custom_message");
                        } else if (code == 40006) {
                            VerifyChecker.isVerified();
                        }
                        if (message1 != null && message1.length() > 0) {
                            CustomToast.showToastFromText(BaseApplication.getInstance(), message1);
                        }
                        // The view is told of the failure in every branch, with an empty message
                        // for 20008.
                        view.onBusinessFailed(message1);
                    }

                    @Override
                    public void onResponseSucceed(AccostResultBean data) {
                        super.onResponseSucceed(data);
                        if (isInitializedOrDestroyed()){
                            return;
                        }
                        List<Long> uids = new ArrayList<>();
                        uids.add(uid);
                        // The event lets list screens mark this uid as greeted; NearByFragment
                        // sets sayHello to 1 on matching rows.
                        EventBusHelper.post(new Events.AccostListEvent(uids));
                        view.onBusinessSuccess(data);

                        CustomToast.showToastFromText(BaseApplication.getInstance(), "搭讪成功");

                        UserInfo currentUser = Router.getService(UserRepository.class).getCurrentUser();
                        // Only women with full verification are counted. The key ends with
                        // AesUtils.getCurrentUid(), so each distinct value keeps its own count,
                        // starting from 0.
                        if (null != currentUser && currentUser.isWoman() && currentUser.isFullVerify()) {
                            // Reads the stored count, defaulting to 0, and writes it back plus
                            // one; e.g. a stored 2 becomes 3, and AccostCountEvent carries 3.
                            int time = SpUtils.getDefault().getInt("main_accost_time_" + AesUtils.getCurrentUid(), 0);
                            time += 1;
                            SpUtils.getDefault().putInt("main_accost_time_" + AesUtils.getCurrentUid(), time);
                            EventBusHelper.post(new Events.AccostCountEvent(time));
                        }
                    }

                });
    }
}
