/*
 * Binds a list of past calls to RecyclerView rows, showing time, avatar, name, hang-up text and a
 * green or red call icon, and keeps each row's online dot in step with OnlineStatusManager. The
 * adapter keeps the very list passed to its constructor, so changes the owner makes to that list
 * appear after a notify call. Each view holder is registered as a listener for its bound uid only
 * while attached to the window, driven by the adapter's attach and detach callbacks, and it moves
 * its registration when rebound to a different uid. Tapping the row opens the profile route;
 * tapping the call icon goes to a routed ActionCallback service if one exists, else to a
 * permission request that then starts a call.
 */
package com.valvatec.social.history;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.archive.DateTimeUtils;
import app.archive.PermissionRequester;
import app.archive.PluginGate;
import app.base.BaseApplication;
import app.chat.ActionCallback;
import app.archive.FrescoImageLoader;
import app.p2p.P2pLauncher;
import app.util.ActivityUtils;
import com.valvatec.social.history.model.CallHistory;
import com.zebra.social.main.databinding.ItemP2pHistoryBinding;
import commonres.R;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.Router;
import zebra.online.OnlineStatusListener;
import zebra.online.OnlineStatusManager;
import zebra.online.OnlineStatusUtil;

import java.util.List;

public class CallHistoryAdapter extends RecyclerView.Adapter<CallHistoryAdapter.CallHistoryViewHolder> {
    public final List<CallHistory> callHistoryList;
    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    public LayoutInflater inflater;

    public static class CallHistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, OnlineStatusListener {

        public final ItemP2pHistoryBinding binding;
        public CallHistory history;
        /**
         * Uid this holder is registered for with OnlineStatusManager; it starts at 0, which
         * onViewAttachedToWindow treats as "nothing to register".
         */
        public long boundUid;

        public CallHistoryViewHolder(@NonNull ItemP2pHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this);
        }

        /**
         * req is the call type (2 video, 1 voice) carried through the lambda in
         * showCallTypePicker.
         */
        private void onPickerResult(int req, int result) {
            startCall(req);
        }

        @SuppressLint("SetTextI18n")
        public void bind(CallHistory history) {
            this.history = history;
            // Only a change of uid moves the listener: the old uid is dropped and, if the row is
            // already on screen, the new uid is registered at once, since the attach callback will
            // not fire again; a rebind with the same uid keeps the existing registration.
            if (boundUid != history.uid) {
                OnlineStatusManager.getInstance().removeListener(boundUid, this);
                boundUid = history.uid;
                if (itemView.isAttachedToWindow()) {
                    onViewAttachedToWindow();
                }
            }
            // ctime is multiplied by 1000 to get milliseconds, and the long literal makes the
            // product a long, so a large seconds value cannot overflow int arithmetic.
            binding.timeText.setText(DateTimeUtils.formatSmartTime(history.ctime * 1000L, false, true, true, true, " ", true));
            // A null or empty portrait falls back to the default cover drawable.
            if (TextUtils.isEmpty(history.portrait)) {
                FrescoImageLoader.forView(binding.avatarImage).loadResource(R.drawable.default_user_cover);
            } else {
                FrescoImageLoader.forView(binding.avatarImage).loadUrl(history.portrait);
            }
            // The record's own online field sets the first state of the dot; onlineChanged
            // overrides it from live updates afterwards.
            if (OnlineStatusUtil.isOnline(history.online)) {
                binding.onlineView.setVisibility(View.VISIBLE);
            } else {
                binding.onlineView.setVisibility(View.GONE);
            }
            binding.nameText.setText(history.nickName);
            // hangupName is parsed as HTML, so markup in it is shown as styled text rather than
            // literal tags.
            binding.descText.setText(Html.fromHtml(history.hangupName));

            boolean video = history.isVideoCall();

            // An empty hangupType gives the green icon and dark text; any non-empty hangupType
            // gives the red icon and red text, each picking the video or voice icon.
            if (TextUtils.isEmpty(history.hangupType)) {
                binding.callIcon.setImageResource(video ? R.drawable.ic_call_history_video_green_28dp : R.drawable.ic_call_history_voice_green_28dp);
                binding.descText.setTextColor(BaseApplication.getInstance().getColor(R.color.color_222222));
            } else {
                binding.callIcon.setImageResource(video ? R.drawable.ic_call_history_video_red_28dp : R.drawable.ic_call_history_voice_red_28dp);
                binding.descText.setTextColor(BaseApplication.getInstance().getColor(R.color.color_ff4f4f));
            }
            // The same listener serves the row and the icon; onClick tells them apart by view id.
            binding.callIcon.setOnClickListener(this);
        }

        // type is 2 for a video call, 1 for a voice call
        public final void showCallTypePicker(final int type) {
            // No permission request is made when PluginGate.isPluginAvailable returns true.
            if (PluginGate.isPluginAvailable(itemView.getContext())) return;
            PermissionRequester permissionRequester = new PermissionRequester();
            FragmentActivity activity = ActivityUtils.getActivity(itemView.getContext());
            // type == 2 asks the requester for video-call permissions; the lambda passes type on
            // to onPickerResult, which starts the call.
            permissionRequester.requestCallPermissions(activity, type == 2, (i) -> onPickerResult(type, i));
        }

        public final void startCall(int type) {
            P2pLauncher.startP2pCall(itemView.getContext(), type, history.uid);
        }

        @Override
        public void onClick(View view) {
            // Call icon: a routed ActionCallback receives 2 for video or 1 for voice plus the uid
            // as a string; without one, the permission flow runs with the same type code.
            if (view.getId() == socialres.R.id.iv_call) {
                ActionCallback actionCallback = Router.getService(ActionCallback.class);
                if (actionCallback != null) {
                    actionCallback.onItemUpdated(history.isVideoCall() ? 2 : 1, "" + history.uid, 0, "");
                } else {
                    int type = history.isVideoCall() ? 2 : 1;
                    showCallTypePicker(type);
                }
            } else {
                // Any other view opens the profile route only if it is the row itself, passing the
                // uid as an extra.
                if (itemView == view) {
                    DefaultUriRequest routeBuilder = new DefaultUriRequest(itemView.getContext(), "/profile");
                    routeBuilder.putExtra("uid", history.uid);
                    Router.startUri(routeBuilder);
                }
            }
        }

        /**
         * A holder that was never bound keeps uid 0 and is not registered.
         */
        public void onViewAttachedToWindow() {
            if (boundUid != 0) {
                OnlineStatusManager.getInstance().addListener(boundUid, this);
            }
        }

        /**
         * Removes under the current boundUid, the same key bind uses when it moves the
         * registration.
         */
        public void onViewDetachedFromWindow() {
            OnlineStatusManager.getInstance().removeListener(boundUid, this);
        }

        @Override
        public void onlineChanged(long uid, int status) {
            // Updates for other uids are ignored; isOnlineCode decides whether the dot shows.
            if (uid == boundUid) {
                binding.onlineView.setVisibility(OnlineStatusManager.getInstance().isOnlineCode(status) ? View.VISIBLE : View.GONE);
            }
        }
    }


    public CallHistoryAdapter(List<CallHistory> data) {
        callHistoryList = data;
    }

    /**
     * Returns null when the list is null or the position is at or past its size, which lets the
     * fragment's cleanup loop probe positions without throwing.
     */
    public CallHistory getHistory(int position) {
        if (callHistoryList == null || position >= callHistoryList.size()) {
            return null;
        }
        return callHistoryList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull CallHistoryViewHolder callHistoryViewHolder, int pos) {
        callHistoryViewHolder.bind(callHistoryList.get(pos));
    }

    @NonNull
    @Override
    public CallHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup group, int type) {
        if (inflater == null) {
            inflater = LayoutInflater.from(group.getContext());
        }
        ItemP2pHistoryBinding binding = ItemP2pHistoryBinding.inflate(inflater, group, false);
        return new CallHistoryViewHolder(binding);
    }

    /**
     * Forwarding attach and detach makes listener registration follow whether the row is on
     * screen.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull CallHistoryViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull CallHistoryViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onViewDetachedFromWindow();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding is never asked for.
        return callHistoryList == null ? 0 : callHistoryList.size();
    }
}
