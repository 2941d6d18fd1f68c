/*
 * Process-wide singleton that keeps the last known online status code per uid and polls the server
 * for the uids held in a shared query. Adding a listener or watching uids adds them to the query.
 * When addUid returns true, polling restarts: one request immediately and then one every 30
 * seconds. Responses arrive on the Android main thread and go to updateStatuses, which records
 * each status and calls the listeners of uids whose status changed. At most one poll subscription
 * and one request subscription are held, and starting either cancels the previous one.
 */
package zebra.online;

import com.zebra.biz_common.response.ListResponse;
import com.zebra.biz_common.response.ResultSubscriber;
import com.zebra.common.online.OnlineApi;
import com.zebra.common.online.OnlineQuery;
import com.zebra.common.online.OnlineRep;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;
import app.net.ServiceCache;
import observer.SimpleObserver;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class OnlineStatusManager {
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly constructed
     * instance to another thread.
     */
    public static volatile OnlineStatusManager instance;
    public Subscription pollSubscription;
    public Subscription requestSubscription;
    /**
     * Maps uid to the last status code received. Entries are overwritten on each response and
     * never removed here.
     */
    public final ConcurrentHashMap<Long, Integer> statuses = new ConcurrentHashMap<>();
    public final OnlineQuery query = OnlineQuery.create();
    /**
     * Listeners per uid. CopyOnWriteArrayList lets updateStatuses iterate while other threads add
     * or remove listeners.
     */
    public final ConcurrentHashMap<Long, CopyOnWriteArrayList<OnlineStatusListener>> listeners = new ConcurrentHashMap<>();

    public static OnlineStatusManager getInstance() {
        if (instance == null) {
            synchronized (OnlineStatusManager.class) {
                if (instance == null) {
                    instance = new OnlineStatusManager();
                }
            }
        }
        return instance;
    }

    public final void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Only the query is cleared; polling is not stopped here.
     */
    public void clearQuery() {
        OnlineQuery onlineQuery = this.query;
        if (onlineQuery != null) {
            onlineQuery.clear();
        }
    }

    // Stores the new states and notifies listeners only for uids whose status changed.
    public void updateStatuses(List<OnlineRep> list) {
        if (list != null && !list.isEmpty()) {
            for (OnlineRep onlineRep : list) {
                long uid = onlineRep.getUid();
                Integer previous = this.statuses.get(uid);
                int status = onlineRep.getStatus();
                this.statuses.put(uid, status);
                boolean unchanged = false;
                // A uid seen for the first time (previous is null) counts as changed. For example,
                // stored 1 then received 1 means no callback; nothing stored then received 1 means
                // callback; stored 1 then received 2 means callback.
                if (previous != null && status == previous.intValue()) {
                    unchanged = true;
                }
                if (!unchanged) {
                    CopyOnWriteArrayList<OnlineStatusListener> uidListeners = this.listeners.get(uid);
                    if (uidListeners != null && !uidListeners.isEmpty()) {
                        Iterator<OnlineStatusListener> iterator = uidListeners.iterator();
                        while (iterator.hasNext()) {
                            iterator.next().onlineChanged(uid, status);
                        }
                    }
                }
            }
        }
    }

    public boolean isOnline(long uid) {
        Integer status = this.statuses.get(uid);
        // A uid with no recorded status is reported as not online.
        if (status == null) {
            return false;
        }
        return OnlineStatusUtil.isOnline(status);
    }

    public boolean isOnlineCode(int status) {
        return OnlineStatusUtil.isOnline(status);
    }

    public boolean isAway(long uid) {
        Integer status = this.statuses.get(uid);
        // As with isOnline, a uid without a recorded status is reported as not away.
        if (status == null) {
            return false;
        }
        return OnlineStatusUtil.isAway(status);
    }

    public boolean isAwayCode(int status) {
        return OnlineStatusUtil.isAway(status);
    }

    public int addListener(long uid, OnlineStatusListener onlineStatusListener) {
        if (onlineStatusListener == null) {
            // A null listener returns 0 without watching anything.
            return 0;
        }
        CopyOnWriteArrayList<OnlineStatusListener> uidListeners = this.listeners.get(uid);
        if (uidListeners == null) {
            uidListeners = new CopyOnWriteArrayList<>();
            this.listeners.put(uid, uidListeners);
        }
        uidListeners.addIfAbsent(onlineStatusListener);
        // A uid with listeners is watched: its state comes from the server's polling.
        watchUid(uid);
        Integer status = this.statuses.get(uid);
        if (status != null) {
            return status.intValue();
        }
        // Also 0 when no status is known yet, so a caller cannot tell an unknown uid from a
        // recorded status of 0.
        return 0;
    }

    public void requestStates() {
        // Cancels any in-flight request first, so responses from an older request are not
        // delivered after the newer one starts.
        unsubscribe(this.requestSubscription);
        this.requestSubscription = ServiceCache.getInstance(OnlineApi.class).subscribeOnlineStates(this.query).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<OnlineRep>() {
            @Override
            public void onResponseSucceed(ListResponse<OnlineRep> listResponse) {
                super.onResponseSucceed(listResponse);
                if (listResponse == null) {
                    return;
                }
                List<OnlineRep> list = listResponse.getList();
                OnlineStatusManager.this.updateStatuses(list);
            }
        });
    }

    // Requests the states immediately and then every 30 seconds.
    public void startPolling() {
        // Also cancels the in-flight request, not just the previous timer.
        stopPolling();
        this.pollSubscription = Observable.interval(0L, 30000L, TimeUnit.MILLISECONDS, Schedulers.io()).subscribe(new SimpleObserver<Long>() {
            @Override
            public void onNext(Long tick) {
                super.onNext(tick);
                // Runs on the io scheduler; requestStates itself subscribes on io and delivers
                // results on the main thread.
                OnlineStatusManager.this.requestStates();
            }
        });
    }

    public void stopPolling() {
        unsubscribe(this.pollSubscription);
        unsubscribe(this.requestSubscription);
    }

    public void watchUid(long uid) {
        watchUidArray(true, uid);
    }

    public void watchUid(long uid, boolean poll) {
        // With poll true, polling restarts only if addUid reports a change. With poll false, a
        // one-off request is always made, even when the uid was already in the query, and any
        // running poll is left in place.
        if (this.query.addUid(uid) || !poll) {
            if (poll) {
                startPolling();
            } else {
                requestStates();
            }
        }
    }

    public void watchUids(List<Long> list) {
        watchUids(true, list);
    }

    public void watchUids(boolean poll, List<Long> list) {
        if (this.query.addUid(list) || !poll) {
            if (poll) {
                startPolling();
            } else {
                requestStates();
            }
        }
    }

    public void watch(long... uids) {
        watchUidArray(true, uids);
    }

    public void watchUidArray(boolean poll, long... uids) {
        if (this.query.addUid(uids) || !poll) {
            if (poll) {
                startPolling();
            } else {
                requestStates();
            }
        }
    }

    /**
     * Only the listener is dropped. The uid stays in the query and keeps being polled, and an
     * emptied list stays in the map.
     */
    public void removeListener(long uid, OnlineStatusListener onlineStatusListener) {
        if (onlineStatusListener == null) {
            return;
        }
        CopyOnWriteArrayList<OnlineStatusListener> uidListeners = this.listeners.get(uid);
        if (uidListeners != null) {
            uidListeners.remove(onlineStatusListener);
        }
    }
}
