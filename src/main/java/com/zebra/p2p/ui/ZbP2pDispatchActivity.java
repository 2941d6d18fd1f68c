/*
 * Hosts the peer-to-peer call flow in one secure window and picks the first fragment from the
 * dispatch-to intent extra: matching, calling a given user, or going straight into a chat. Matches
 * and invites reach it through onMatchCall and onInviteCall. Each stores the accept data and calls
 * initAndJoinRtc, which creates a fresh video engine and joins the channel, asking TokenPresenter
 * for a token first when none was given. When the engine reports a joined user whose uid equals
 * the known or matched opposite user, onOppositeEntered builds the audio or video chat fragment
 * with price and free minutes. The fields token, streamId, acceptData and oppositeUserInfo carry
 * state between these steps, and the chatting flag lets the chat fragment be shown once per
 * activity.
 */
package com.zebra.p2p.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.callback.BackPressListener;
import ui.callback.InsetListener;

import com.gyf.immersionbar.ImmersionBar;
import com.zebra.biz_common.LargeTransactionCache;
import com.zebra.common.model.UserInfo;
import com.zebra.p2p.databinding.ActivityP2pDispatchBinding;
import com.zebra.p2p.netty_receiver.InviteCallResp;
import com.zebra.p2p.netty_receiver.MatchCallResp;
import com.zebra.p2p.netty_receiver.NettyInviteData;
import com.zebra.p2p.presenter.CallStatusSource;
import com.zebra.p2p.presenter.TokenPresenter;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import dispatch.DispatchCommunication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.log.Logger;

import app.match.MatchManager;

import model.MatchAcceptData;

import app.p2p.CallEventReporter;
import app.p2p.R2;

import com.sankuai.waimai.router.annotation.RouterUri;

import app.rtc.VideoEngine;

import app.archive.DeviceSecurityUtils;

import com.sankuai.waimai.router.Router;

import app.support.AesUtils;

import app.chat.UserRepository;

@RouterUri(path = "/p2p_dispatch")
public class ZbP2pDispatchActivity extends AppCompatActivity implements DispatchCommunication, VideoEngine.RtcEventListener, VideoEngine.RemoteDecodedListener {

    /**
     * Log tag used by every Logger call in this activity.
     */
    public static final String TAG = "ZbP2pDispatchActivity";

    // 界面类型
    public static final int BIZ_TYPE_PRE_MATCHING = 1;
    public static final int BIZ_TYPE_MATCHING = 2;
    public static final int BIZ_TYPE_CHATTING = 3;

    // 结合界面类型，传递相关参数
    public static final String PARAM_MATCHING_TYPE = "matching_type";
    /**
     * The calling type is 1 for an audio call and 2 for a video call, as showChattingFragment
     * picks the chat fragment by it.
     */
    public static final String PARAM_CALLING_TYPE = "calling_type";
    public static final String PARAM_DISPATCH_TO = "dispatch_to";
    /**
     * In the matching case this key carries the callee uid; in the chatting case the same key is
     * read as the order id.
     */
    public static final String PARAM_UID = "uid";
    /**
     * Set by onAttachFragment from the last attached fragment that implements the interface;
     * onBackPressed asks it before the default handling.
     */
    public BackPressListener wrapperCallback;
    /**
     * Null until a fragment implementing InsetListener attaches; setTopInset and setBottomInset
     * forward changes to it.
     */
    public InsetListener insetsListener;
    public ZbP2pDispatchViewModel viewModel;

    /**
     * -1 marks an unset value for these three fields; the show methods test for it before building
     * a fragment.
     */
    public int matchingType = -1;
    public int callingType = -1;
    public long callingUid = -1;
    public String source = "";
    /**
     * Becomes true when a chat fragment is committed; after that showChattingFragment,
     * onOppositeEntered and onNewIntent all return early.
     */
    public boolean chatting = false;
    /**
     * Last inset values in pixels from onApplyWindowInsets, readable by fragments that attach
     * after the insets arrived.
     */
    public int topInset;
    public int bottomInset;
    /**
     * One engine at a time: initAndJoinRtc destroys the old one before creating another, and
     * onDestroy destroys the last one.
     */
    public VideoEngine p2PEngine;
    public MatchAcceptData acceptData;
    public UserInfo oppositeUserInfo;
    /**
     * Candidates from the last match response; onUserJoined searches them by uid when no opposite
     * user is known yet.
     */
    public final List<UserInfo> matchingUsers = new ArrayList<>();
    public boolean newDepositBoy;
    public long streamId;
    /**
     * The token callback in initAndJoinRtc overwrites this with the freshly fetched token.
     */
    public String token;
    /**
     * Created lazily on the first token request.
     */
    public TokenPresenter tokenPresenter;
    /**
     * True once the opposite user has joined the channel; handed to the chat fragment so it knows
     * the other side is already in.
     */
    public boolean userJoined = false;

    /**
     * Reads the dispatch extras, checks for a logged-in user and shows the first fragment; every
     * early finish returns at once, so later steps never run on a closing activity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        ActivityP2pDispatchBinding activityP2pDispatchBinding = ActivityP2pDispatchBinding.inflate(getLayoutInflater());
        ConstraintLayout root = activityP2pDispatchBinding.getRoot();
        setContentView(root);
        Intent intent = getIntent();
        // -1 means the extra is missing; the activity closes before any window flag, view model or
        // engine is set up.
        int dispatchTo = intent.getIntExtra(PARAM_DISPATCH_TO, -1);
        if (dispatchTo == -1) {
            Logger.log(TAG, "finish for unknown dispatch to");
            finish();
            return;
        }
        // FLAG_SECURE keeps the window content out of screenshots and screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        ViewCompat.setOnApplyWindowInsetsListener(root, this::onApplyWindowInsets);
        viewModel = new ViewModelProvider(this).get(ZbP2pDispatchViewModel.class);
        matchingType = intent.getIntExtra(PARAM_MATCHING_TYPE, -1);
        // The match manager receives the matching type even when the extra is absent and the value
        // is -1.
        MatchManager.INSTANCE.setMatchingType(matchingType);
        source = intent.getStringExtra("source");

        UserRepository userRepository = Router.getService(UserRepository.class);
        // A missing repository service or current user closes the activity before any fragment is
        // shown.
        if (userRepository == null) {
            finish();
            return;
        }
        UserInfo myUserInfo = userRepository.getCurrentUser();
        if (myUserInfo == null) {
            finish();
            return;
        }


        switch (dispatchTo) {
            case BIZ_TYPE_PRE_MATCHING:
                this.showMatchingFragment();
                break;
            case BIZ_TYPE_MATCHING:
                callingType = intent.getIntExtra(PARAM_CALLING_TYPE, -1);
                callingUid = intent.getLongExtra(PARAM_UID, -1);
                showCallingFragment();
                break;
            case BIZ_TYPE_CHATTING:
                callingType = intent.getIntExtra(PARAM_CALLING_TYPE, -1);
                // The invite data also serves as the opposite user, so it must be present; a null
                // fetch closes the activity.
                NettyInviteData userInfo = LargeTransactionCache.getInstance().fetchFromIntent(intent, true);
                if (userInfo == null) {
                    Logger.log(TAG, "BIZ_TYPE_CHATTING userInfo is null");
                    finish();
                    return;
                }
                long streamId = intent.getLongExtra("stream_id", -1);
                long orderId = intent.getLongExtra("uid", -1);
                final String token = intent.getStringExtra("token");
                oppositeUserInfo = userInfo;
                newDepositBoy = userInfo.getNewDepositBoy();
                // The engine starts joining before the chat fragment is built; callingType 2
                // selects video mode.
                initAndJoinRtc(token, streamId, callingType == 2);
                showChattingFragment(userInfo, streamId, orderId, token, userInfo.price, userInfo.getFreeMinutes(), userInfo.getOneDiscountMinutes());
                break;
            default:
                Logger.warn("unknown dispatch to code.");
                break;
        }

        // Runs after every dispatch case, including the default one, unless an earlier finish
        // returned.
        MatchManager.INSTANCE.cancelMatching();
    }

    /**
     * singleTask: a call taken on the match card (P2pLauncher.startP2pChatting) comes back to the screen
     * that waits for the match, which then becomes the call as onCreate's chatting case makes it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a chatting intent on an activity that is not yet chatting is handled; any other
        // intent is ignored, so a second call cannot replace a running chat.
        if (intent.getIntExtra(PARAM_DISPATCH_TO, -1) != BIZ_TYPE_CHATTING || chatting) return;
        NettyInviteData userInfo = LargeTransactionCache.getInstance().fetchFromIntent(intent, true);
        if (userInfo == null) return;
        // setIntent makes later getIntent calls return this intent rather than the launching one.
        setIntent(intent);
        callingType = intent.getIntExtra(PARAM_CALLING_TYPE, -1);
        long streamId = intent.getLongExtra("stream_id", -1);
        final String token = intent.getStringExtra("token");
        oppositeUserInfo = userInfo;
        newDepositBoy = userInfo.getNewDepositBoy();
        initAndJoinRtc(token, streamId, callingType == 2);
        showChattingFragment(userInfo, streamId, intent.getLongExtra("uid", -1), token, userInfo.price, userInfo.getFreeMinutes(), userInfo.getOneDiscountMinutes());
    }

    @Override
    public void onDestroy() {
        // Destroys the engine made by the last initAndJoinRtc, if one was made.
        super.onDestroy();
        if (p2PEngine != null) {
            Logger.log(TAG, "onDestroy p2PEngine:" + p2PEngine);
            p2PEngine.destroy();
        }
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof BackPressListener) {
            wrapperCallback = (BackPressListener) fragment;
        }
        if (fragment instanceof InsetListener) {
            insetsListener = (InsetListener) fragment;
        }
        Logger.log(TAG, "onAttachFragment fragment: " + fragment);
    }

    @Override
    public void onBackPressed() {
        // onBackPress returns true when the fragment consumed the press; false falls through to
        // the default handling.
        if (wrapperCallback != null) {
            Logger.log(TAG, "mWrapperCallback.onBackPressed");
            if (!wrapperCallback.onBackPress()) {
                Logger.log(TAG, "mWrapperCallback.onBackPressed -- super.onBackPressed()");
                super.onBackPressed();
            }
        } else {
            Logger.log(TAG, "super.onBackPressed()");
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, not only on creation.
        DeviceSecurityUtils.showDeveloperModeWarning(this);
    }

    /**
     * A match only joins the channel; the chat screen waits until onUserJoined sees one of
     * matchingUsers. The list is replaced, not merged, so candidates from an earlier match are
     * dropped.
     */
    @Override
    public void onMatchCall(MatchCallResp matchInfo) {
        if (matchInfo == null) {
            return;
        }
        acceptData = matchInfo.acceptData;
        matchingUsers.clear();
        matchingUsers.addAll(matchInfo.matchingUsers);
        final MatchAcceptData matchAcceptData = matchInfo.acceptData;
        boolean isVideo =  matchAcceptData.callingType == 2;
        String token = matchAcceptData.token;
        long streamId = matchAcceptData.channelId;
        initAndJoinRtc(token, streamId, isVideo);
    }

    /**
     * Each call destroys any previous engine and creates a new one. token and streamId are stored first
     * because requestNewToken and the token callback read the fields, not the parameters.
     */
    public void initAndJoinRtc(final String paramToken, final long paramStreamId, final boolean paramIsVideo) {
        Logger.log(TAG, "initAndJoinRtc start channel: " + paramStreamId);
        reportRtcEvent("init_start");
        this.token = paramToken;
        this.streamId = paramStreamId;
        if (this.p2PEngine != null) {
            this.p2PEngine.destroy();
        }
        this.p2PEngine = VideoEngine.VideoEngineFactory.create();

        this.p2PEngine.init(this, false);
        this.p2PEngine.setLocalColor(0.11764706f, 0.11764706f, 0.11764706f);
        this.p2PEngine.setRemoteColor(0.11764706f, 0.11764706f, 0.11764706f);
        this.p2PEngine.setVideoMode(paramIsVideo);
        // When the engine asks for a token through the sink, fetchToken requests a new one and
        // hands it back through the receiver.
        p2PEngine.setMessageSink(messageReceiver -> fetchToken(messageReceiver));
        p2PEngine.setEventListener(this);
        p2PEngine.setRemoteDecodedListener(this);
        // A null or empty token delays the join until TokenPresenter answers; the callback reads
        // streamId from the field at that moment.
        if (TextUtils.isEmpty(this.token)) {
            Logger.log(TAG, "initAndJoinRtc requestNewToken start");
            requestNewToken(token -> {
                String agoraToken = token;
                Logger.log(TAG, "initAndJoinRtc onRefreshAgoraToken token received");
                this.token = agoraToken;
                p2PEngine.joinChannel(agoraToken, String.valueOf(streamId), (int)AesUtils.getCurrentUid());
            });
        }else {
            Logger.log(TAG, "initAndJoinRtc p2PEngine.join");
            // The channel name is the stream id as a decimal string. The int cast keeps only the
            // low 32 bits of the current uid.
            this.p2PEngine.joinChannel(this.token, String.valueOf(this.streamId), (int)AesUtils.getCurrentUid());
        }
    }

    /**
     * Unlike a match, an invite already names the opposite user, so onUserJoined can compare uids
     * directly. Here newDepositBoy comes from the accept data; in the chatting intent it comes
     * from the invite data.
     */
    public void onInviteCall(InviteCallResp inviteInfo) {
        if (inviteInfo == null) {
            return;
        }
        acceptData = inviteInfo.acceptData;
        oppositeUserInfo = inviteInfo.oppositeUserInfo;
        newDepositBoy = acceptData.isNewDepositBoy();
        final MatchAcceptData matchAcceptData = inviteInfo.acceptData;
        initAndJoinRtc(matchAcceptData.token, matchAcceptData.channelId, matchAcceptData.callingType == 2);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid) {
        // Only reported; the chat screen waits for the opposite user instead.
        reportRtcEvent("join_channel_success");
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        // Joins are ignored until a match or invite has supplied accept data, because
        // onOppositeEntered needs its channel, room and token.
        if (acceptData == null) {
            return;
        }
        // The opposite user is known for invites; for matching it is looked up among the candidates
        if (oppositeUserInfo != null) {
            if (oppositeUserInfo.uid == uid) {
                userJoined = true;
                onOppositeEntered();
            }
        }else if(matchingUsers != null && !matchingUsers.isEmpty()){
            // The first candidate with the joining uid becomes the opposite user; null entries are
            // skipped.
            for (UserInfo user : matchingUsers) {
                if (user == null) {
                    continue;
                }
                if (user.uid == uid) {
                    oppositeUserInfo = user;
                    userJoined = true;
                    onOppositeEntered();
                    break;
                }
            }
        }
    }

    /**
     * Builds the chat fragment once both accept data and opposite user are known; the chatting
     * check makes a repeated join return early.
     */
    public void onOppositeEntered() {
        if (chatting) {
            Logger.log(TAG, "onOppositeEntered return for isChatting");
            return;
        }
        if (acceptData != null && oppositeUserInfo != null) {
            boolean isVideo = acceptData.callingType == 2;
            UserRepository userRepository = Router.getService(UserRepository.class);
            if (userRepository == null) {
                Logger.log(TAG, "onOppositeEntered return for userService null");
                return;
            }
            UserInfo myUserInfo = userRepository.getCurrentUser();
            if (myUserInfo == null) {
                Logger.log(TAG, "onOppositeEntered return for myUserInfo null");
                return;
            }
            // Audio calls get no one-off discount minutes. Example: a video call with
            // videoFreeMinutes 3 and videoOneDiscountMinutes 1 passes 3 and 1; an audio call with
            // audioFreeMinutes 2 passes 2 and 0.
            int freeMins = isVideo ? acceptData.videoFreeMinutes : acceptData.audioFreeMinutes;
            int oneOffMins = isVideo ? acceptData.videoOneDiscountMinutes : 0;
            // The woman's own price applies; otherwise the opposite user's price
            int price = myUserInfo.isWoman() ? (isVideo ? myUserInfo.videoPrice : myUserInfo.voicePrice) : (isVideo ? oppositeUserInfo.videoPrice : oppositeUserInfo.voicePrice);

            // callingType is taken from the accept data because showChattingFragment picks audio
            // or video by it and finishes while it is -1.
            callingType = acceptData.callingType;
            showChattingFragment(oppositeUserInfo, acceptData.channelId, acceptData.roomId, acceptData.token, price, freeMins, oneOffMins);
            Logger.log(TAG, "onOppositeEntered showChattingFragment done");
            reportRtcEvent("opposite_entered");
            return;
        }
        Logger.log(TAG, "onOppositeEntered return for info null");
    }

    @Override
    public void onFirstRemoteVideoDecoded(String uid, String channelId) {
        Logger.log(TAG, "onFirstRemoteVideoDecoded uid="+uid+" streamId="+channelId);
        // The channel id is stored as the room id and the uid as the order id; postValue delivers
        // the loading flag on the main thread whichever thread the engine calls from.
        viewModel.setRoomId(channelId);
        viewModel.setOrderId(uid);
        viewModel.getLoading().postValue(true);
    }
    /**
     * Passes a fresh token back to the engine's receiver; a null receiver drops it.
     */
    public static void refreshAgoraToken(VideoEngine.MessageSink.MessageReceiver valueCallback, String token) {
        Logger.log(TAG, "onRefreshAgoraToken token received");
        if (valueCallback != null) {
            valueCallback.onMessage(token);
        }
    }

    /**
     * Bridges the engine's token request to requestNewToken for the channel in the streamId field.
     */
    private void fetchToken(VideoEngine.MessageSink.MessageReceiver valueCallback) {
        Logger.log(TAG, "onRequestTokenListener onRequestToken");
        requestNewToken(token ->{
            refreshAgoraToken(valueCallback, token);
        });
    }

    /**
     * The top inset comes from the status bar only and the bottom from all system bars; returning
     * CONSUMED stops the insets reaching child views, so fragments get them only through
     * InsetListener or the inset fields.
     */
    private WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        setTopInset(insets.getInsets(WindowInsetsCompat.Type.statusBars()).top);
        setBottomInset(insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Stores the value before notifying, so a listener that reads topInset sees the new value.
     */
    public final void setTopInset(int top) {
        topInset = top;
        if (insetsListener != null) {
            insetsListener.onTopInsetChanged(top);
        }
    }

    public final void setBottomInset(int bottom) {
        bottomInset = bottom;
        if (insetsListener != null) {
            insetsListener.onBottomInsetChanged(bottom);
        }
    }

    /**
     * Exceptions are logged and caught here, so a reporting failure does not reach the caller.
     * Room and stream ids are added only once accept data exists; the chatting intent path sets
     * none.
     */
    public final void reportRtcEvent(String event) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", event);
            map.put("uid", AesUtils.getCurrentUid());
            if (acceptData != null) {
                map.put("rid", acceptData.roomId);
                map.put("streamId", acceptData.channelId);
            }
            CallEventReporter.reportEvent("rtc_event", map);
        }catch (Exception e) {
            Logger.logException(e);
        }
    }
    /**
     * The presenter is made once and bound to this activity's lifecycle; later requests reuse it.
     */
    public void requestNewToken(CallStatusSource.StatusListener callback) {
        if (tokenPresenter == null) {
            tokenPresenter = new TokenPresenter(getLifecycle());
        }
        Logger.log(TAG, "requestNewToken start");
        tokenPresenter.listenCallEvents(true, streamId, callback);
    }

    /**
     * The calling screen needs both the calling type and the callee uid; either missing closes the
     * activity.
     */
    public final void showCallingFragment() {
        if (callingType == -1 || callingUid == -1) {
            Logger.log(TAG, "finish for invalid parameter mCallingType " + callingType + callingUid);
            finish();
            return;
        }

        Fragment fragment = ZbCallingFragment.newInstance(callingType, callingUid, source);
        this.replaceFragment(fragment);
    }

    /**
     * A missing matching type only returns, leaving the current fragment in place rather than
     * finishing.
     */
    public final void showMatchingFragment() {
        if (matchingType == -1) {
            Logger.log(TAG, "showMatchingFragment return for invalid matching type");
            return;
        }
        Fragment fragment = ZbP2pMatchingFragment.newInstance(matchingType);
        this.replaceFragment(fragment);
    }
    public final void showPrepareMatchingFragment() {
        if (matchingType == -1) {
            Logger.log(TAG, "showPrepareMatchingFragment return for invalid matching type");
            return;
        }
        Fragment fragment = ZbP2pPrepareMatchingFragment.Companion.newInstance(matchingType);
        this.replaceFragment(fragment);
    }

    public final void showMatchSucFragment() {
        if (matchingType == -1) {
            Logger.log(TAG, "showPrepareMatchingFragment return for invalid matching type");
            return;
        }
        Fragment fragment = ZbP2pMatchSucFragment.Companion.newInstance(matchingType);
        this.replaceFragment(fragment);
    }

    /**
     * Shows the chat at most once per activity; every caller passes the opposite user, channel,
     * token and pricing it has gathered.
     */
    public final void showChattingFragment(UserInfo userInfo, long streamId, long orderId, final String token, int price, int freeMinutes, int oneOffMinutes) {
        if (callingType == -1) {
            Logger.log(TAG, "finish for invalid parameter mCallingType = " + callingType);
            finish();
            return;
        }
        if (chatting) {
            return;
        }

        ZbBaseP2pChatFragment f = null;
        // Type 1 builds the audio chat and drops one-off minutes, type 2 builds the video chat;
        // any other type builds no fragment and leaves chatting false.
        if (callingType == 1) {
            f = new ZebraAudioChatFragment();
            oneOffMinutes = 0;
        }else if (callingType == 2) {
            f = new ZebraVideoChatFragment();
        }

        // The opposite uid prefers the user's own uid: uid 0 with orderId 555 gives 555, uid 42
        // gives 42.
        long opUId = orderId;
        if (userInfo != null && userInfo.uid > 0) {
            opUId = userInfo.uid;
        }
        if (f != null) {
            f.setOppositeUserInfo(userInfo);
            f.setOppositeUid(opUId);
            f.setP2pChatType(callingType);
            f.setToken(token);
            f.setPrice(price);
            f.setUserJoined(userJoined);
            f.setFreeMinutes(freeMinutes, oneOffMinutes);
            f.setChannelId(streamId);
            f.setNewRechargeBoy(newDepositBoy);

            UserRepository userRepository = Router.getService(UserRepository.class);
            if (userRepository != null) {
                UserInfo myUserInfo = userRepository.getCurrentUser();
                if (myUserInfo != null) {
                    f.setBalance(myUserInfo.balance);
                }
            }
            // Set before the commit, so a join arriving before the transaction runs already
            // returns early.
            chatting = true;
            this.replaceFragment(f);
        }
    }

    /**
     * replace removes the previous fragment and is not added to the back stack, so back presses go
     * to the fragment listener or the activity; commit schedules the transaction rather than
     * running it at once.
     */
    public final void replaceFragment(Fragment f) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R2.Id.fragmentContainer, f)
                .commit();
    }
}
