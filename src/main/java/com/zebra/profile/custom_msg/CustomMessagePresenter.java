/*
 * Loads, adds, updates and deletes the user's custom messages through ProfileApi and reports each
 * outcome to a CustomMsgView. Every request runs on an io scheduler and is observed on the Android
 * main thread; each kind of request keeps its own Subscription, starting a new one cancels the
 * previous request of that kind, and all four are cancelled when the presenter is destroyed.
 * Callbacks are dropped once isInitializedOrDestroyed() is true. The messages list is one instance
 * for the presenter's life: getItems() hands it to the view's adapter, so refresh, loadHelloList
 * and deleteMessage change what the list shows, after which the view must redraw.
 */
package com.zebra.profile.custom_msg;

import com.zebra.biz_common.BaseContract;
import com.zebra.biz_common.BaseLifecyclePresenter;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.model.CustomMessage;
import com.zebra.common.model.CustomMsgData;
import com.zebra.profile.ProfileApi;

import app.net.ServiceCache;
import app.response.ErrorMessages;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class CustomMessagePresenter extends BaseLifecyclePresenter implements BaseContract.ListProvider<CustomMessage> {

    public final CustomMsgContract.CustomMsgView view;
    /**
     * Cleared and refilled in place, never replaced, so adapters holding this reference stay in
     * step.
     */
    public final ArrayList<CustomMessage> messages;
    /**
     * One subscription per request kind; refresh and loadHelloList share loadSubscription, so
     * calling either cancels a pending call of the other.
     */
    public Subscription addSubscription;
    public Subscription loadSubscription;
    public Subscription deleteSubscription;
    public Subscription updateSubscription;

    public CustomMessagePresenter(CustomMsgContract.CustomMsgView view) {
        // The view's lifecycle goes to the base presenter, which ties the presenter to that
        // lifecycle.
        super(view.getLifecycle());
        this.view = view;
        messages = new ArrayList<>();
    }

    @Override
    public void onPresenterDestroyed() {
        super.onPresenterDestroyed();
        // Cancels every pending request so none calls back into a destroyed view.
        unsubscribeAll(deleteSubscription, addSubscription, loadSubscription, updateSubscription);
    }

    public void deleteMessage(final int position, final CustomMessage customMessage) {
        // Only the latest delete can report back; an earlier one still in flight is cancelled.
        unsubscribeAll(deleteSubscription);
        deleteSubscription = ServiceCache.getInstance(ProfileApi.class).deleteCustomMessage(customMessage)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ModelResponseSubscriber<Void>() {

                    @Override
                    public void onResponseSucceed(Void data) {
                        super.onResponseSucceed(data);
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        // Removal is by object equality, not by index; the position given to the
                        // view is the caller's value, not recomputed from the list.
                        messages.remove(customMessage);
                        view.onDeleteSuccess(position, customMessage, false);
                    }

                    @Override
                    public void onResponseFailed(int error, String message) {
                        super.onResponseFailed(error, message);
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        // Turns the error code and server text into the text handed to the view.
                        message = ErrorMessages.INSTANCE.getMessage(error, message);
                        view.onDeleteFailed(error, message);
                    }
                });
    }


    public void addMessage(final CustomMessage customMessage) {
        unsubscribeAll(addSubscription);
        addSubscription = ServiceCache.getInstance(ProfileApi.class).addCustomMessage(customMessage)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ModelResponseSubscriber<CustomMessage>() {
                    @Override
                    public void onResponseSucceed(CustomMessage data) {
                        super.onResponseSucceed(data);
                        // A null body ends here with no callback, so the view hears neither
                        // success nor failure.
                        if (isInitializedOrDestroyed() || data == null) {
                            return;
                        }
                        // The current size is the index just past the last item; with 3 messages
                        // the view is told position 3.
                        int position = messages.size();
                        // Copies the server-assigned id into the caller's object, so later updates
                        // or deletes of it carry that id.
                        customMessage.customMsgId = data.customMsgId;
                        view.onAddSuccess(position, data);
                    }

                    @Override
                    public void onResponseFailed(int error, String message) {
                        super.onResponseFailed(error, message);
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        message = ErrorMessages.INSTANCE.getMessage(error, message);
                        view.onAddFailed(error, message);
                    }
                });
    }

    public void updateMessage(final CustomMessage customMessage) {
        unsubscribeAll(updateSubscription);
        updateSubscription = ServiceCache.getInstance(ProfileApi.class).updateCustomMessage(customMessage)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ModelResponseSubscriber<CustomMessage>() {
                    @Override
                    public void onResponseSucceed(CustomMessage data) {
                        super.onResponseSucceed(data);
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        // Reports the object that was sent, not the server's returned copy.
                        view.onUpdateSuccess(customMessage);
                    }

                    @Override
                    public void onResponseFailed(int error, String message) {
                        super.onResponseFailed(error, message);
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        message = ErrorMessages.INSTANCE.getMessage(error, message);
                        view.onUpdateFailed(error, message);
                    }
                });
    }

    public void refresh() {
        unsubscribeAll(loadSubscription);
        loadSubscription = ServiceCache.getInstance(ProfileApi.class).getCustomMsgDataList()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ModelResponseSubscriber<CustomMsgData>() {
                    @Override
                    public void onResponseSucceed(CustomMsgData data) {
                        super.onResponseSucceed(data);
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        // A null body or null normalList leaves the list untouched and sends no
                        // callback.
                        if (data != null && data.normalList != null) {
                            // Clearing and refilling the shared list lets the adapter see the new
                            // contents on its next notify.
                            messages.clear();
                            messages.addAll(data.normalList);
                            view.onBusinessSuccess(data.normalList);
                        }
                    }

                    @Override
                    public void onResponseFailed(int error, String message) {
                        super.onResponseFailed(error, message);
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        message = ErrorMessages.INSTANCE.getMessage(error, message);
                        view.onBusinessFailed(message);
                    }
                });
    }

    /**
     * Same request as refresh, but keeps helloList instead of normalList.
     */
    public void loadHelloList() {
        unsubscribeAll(loadSubscription);
        loadSubscription = ServiceCache.getInstance(ProfileApi.class).getCustomMsgDataList()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ModelResponseSubscriber<CustomMsgData>() {
                    @Override
                    public void onResponseSucceed(CustomMsgData data) {
                        super.onResponseSucceed(data);
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        // As in refresh, a null body or null helloList leaves the list as it was
                        // and the view gets no call.
                        if (data != null && data.helloList != null) {
                            messages.clear();
                            messages.addAll(data.helloList);
                            view.onBusinessSuccess(data.helloList);
                        }
                    }

                    @Override
                    public void onResponseFailed(int error, String message) {
                        super.onResponseFailed(error, message);
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        message = ErrorMessages.INSTANCE.getMessage(error, message);
                        view.onBusinessFailed(message);
                    }
                });
    }

    @Override
    public List<CustomMessage> getItems() {
        // Returns the live backing list, which the adapters read directly.
        return messages;
    }
}
