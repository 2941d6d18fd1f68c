// Stand-in for the NetEase YunXin IM UIKit (chatkit-ui): the chat page fragment base. It shows the tree's
// chat_layout_fragment (ChatLayoutFragmentBinding: a ChatView plus the gift containers), loads the session's
// history from the NIM stand-in, appends received messages of this session, and sends what the input bar
// hands it. A text send is first offered to the page's pre-send interceptor (the paid check) and goes out
// through NIM only when the interceptor answers "enable"; images and audio go through preSendMsg the same way.
// The page's config is the app's (ChatKitClient.setChatUIConfig): the input bar shows its actions, whose taps reach
// onCustomActionClick.
// The public hooks (checkAllowHeartScore, preSendMsg, sendMsgByServer, ...) are what the page overrides.
package com.netease.yunxin.kit.chatkit.ui.page.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.ChatMessageType;
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatLayoutFragmentBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.IMessageItemClickListener;
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatBaseViewModel;
import com.netease.yunxin.kit.chatkit.ui.view.input.MessageBottomLayout;
import com.netease.yunxin.kit.chatkit.ui.view.input.SendMsgCallbacks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class ChatBaseFragment extends Fragment implements SendMsgCallbacks, MessageBottomLayout.OnSendListener {
    private static final String TAG = "ChatBaseFragment";
    public static final int HISTORY_LIMIT = 100;

    protected ChatLayoutFragmentBinding binding;
    protected ChatBaseViewModel viewModel;
    protected String sessionID;
    protected SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    protected ChatUIConfig chatConfig = new ChatUIConfig();
    /** Whether the quick-message strip still offers the greeting (hello) entry. */
    protected boolean shouldShowQuickHelloModel = true;

    private final Observer<List<IMMessage>> receiveObserver = this::onReceiveMessages;

    /** Reads the session (sessionID / sessionType) from the arguments. */
    protected abstract void initData(@Nullable Bundle arguments);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChatLayoutFragmentBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(ChatBaseViewModel.class);
        if (ChatKitClient.getChatUIConfig() != null) chatConfig = ChatKitClient.getChatUIConfig();
        initData(getArguments());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.chatView.getInputView().setOnSendListener(this);
        binding.chatView.getInputView().setActions(chatConfig.chatInputMenu, this::onCustomActionClick);
        // Taps inside the rows (the user card's location tip) go to the page.
        binding.chatView.getMessageListView().setItemClickListener(new IMessageItemClickListener() {
            @Override
            public void onOpenLocationPermissionClick() {
                ChatBaseFragment.this.onOpenLocationPermissionClick();
            }
        });
        viewModel.deleteMessageLiveData.observe(getViewLifecycleOwner(), info -> {
            if (info != null) binding.chatView.getMessageListView().getMessageAdapter().removeMessage(new ChatMessageBean(info));
        });
        viewModel.localMessageLiveData.observe(getViewLifecycleOwner(), info -> {
            if (info != null) binding.chatView.getMessageListView().getMessageAdapter().updateMessage(new ChatMessageBean(info));
        });
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
        loadHistory();
    }

    private void loadHistory() {
        if (sessionID == null) return;
        IMMessage anchor = MessageBuilder.createTextMessage(sessionID, sessionType, "");
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, HISTORY_LIMIT, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        if (binding != null) showHistory(result);
                    }
                });
    }

    private void showHistory(List<IMMessage> history) {
        List<ChatMessageBean> beans = new ArrayList<>();
        if (history != null) for (IMMessage m : history) beans.add(new ChatMessageBean(new IMMessageInfo(m)));
        binding.chatView.appendMessageList(beans);
        boolean more = history != null && history.size() >= HISTORY_LIMIT
                && !beans.isEmpty() && enableLoadMoreForward(beans.get(0));
        onMessageListForwardUpdated(more);
        binding.chatView.scrollToEnd();
    }

    private void onReceiveMessages(List<IMMessage> messages) {
        if (binding == null || messages == null) return;
        for (IMMessage m : messages) {
            if (sessionID != null && sessionID.equals(m.getSessionId()) && m.getSessionType() == sessionType) {
                binding.chatView.appendMessage(new ChatMessageBean(new IMMessageInfo(m)));
            }
        }
        binding.chatView.scrollToEnd();
    }

    @Override
    public void onResume() {
        super.onResume();
        MsgService service = NIMClient.getService(MsgService.class);
        service.setChattingAccount(sessionID, sessionType);
        service.clearUnreadCount(sessionID, sessionType);
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, sessionType);
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
        super.onDestroyView();
    }

    /** The input bar's send button. */
    @Override
    public void onSendText(String text) {
        IMMessage message = MessageBuilder.createTextMessage(sessionID, sessionType, text);
        ChatMessageBean bean = appendSending(message);
        MessageBottomLayout.OnMsgPreSendInterceptor interceptor = binding.chatView.getInputView().getOnMsgPreSendInterceptor();
        if (interceptor != null) {
            interceptor.onPreSend(text, bean, message, sendAnswer(message));
        } else {
            sendAnswer(message).onEnableSendMsg(true, message, 0, 0, "", "");
        }
    }

    public void sendImageMessage(File file) {
        if (!checkAllowHeartScore()) return;
        IMMessage message = MessageBuilder.createImageMessage(sessionID, sessionType, file);
        appendSending(message);
        preSendMsg(uidOf(), file, 0, null, message, ChatMessageType.NORMAL_MESSAGE_VIEW_TYPE_IMAGE, sendAnswer(message));
    }

    public void sendAudioMessage(File file, long duration) {
        if (!checkAllowHeartScore()) return;
        IMMessage message = MessageBuilder.createAudioMessage(sessionID, sessionType, file, duration);
        appendSending(message);
        preSendMsg(uidOf(), file, duration, null, message, ChatMessageType.NORMAL_MESSAGE_VIEW_TYPE_AUDIO, sendAnswer(message));
    }

    private ChatMessageBean appendSending(IMMessage message) {
        ChatMessageBean bean = new ChatMessageBean(new IMMessageInfo(message));
        binding.chatView.appendMessage(bean);
        binding.chatView.scrollToEnd();
        return bean;
    }

    private SendMsgAsyncCallback sendAnswer(IMMessage message) {
        return (enable, sendingMessage, count, code, key, extras) -> {
            if (!enable) return;
            viewModel.sendMessage(message);
            handleSendMsgCount(count);
        };
    }

    public static final int REQUEST_SELECT_IMAGE = 0x5e1;

    /** Opens the system picker; the picked image is sent with sendImageMessage. */
    public void startSelectImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(intent, REQUEST_SELECT_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SELECT_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return;
        File file = new File(requireContext().getCacheDir(), "im_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = requireContext().getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; in != null && (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (IOException e) {
            ALog.e(TAG, "copy picked image: " + e);
            return;
        }
        sendImageMessage(file);
    }

    protected void logEvent(String tag, String msg) {
        ALog.i("ChatKit-UI", tag, msg);
    }

    private long uidOf() {
        try {
            return Long.parseLong(sessionID);
        } catch (Exception e) {
            return 0L;
        }
    }

    // ---- hooks the page overrides ----

    /** Asked before an image or a voice message; false stops it. */
    public boolean checkAllowHeartScore() {
        return true;
    }

    /** The pay check for an image or voice message: answer through asyncCallback. */
    public void preSendMsg(long uid, File audioFile, long audioDuration, String msg, IMMessage sendingMsg,
                           int normalMessageViewType, SendMsgAsyncCallback asyncCallback) {
        asyncCallback.onEnableSendMsg(true, sendingMsg, 0, 0, "", "");
    }

    /** After a send the pay check let through, with the count it answered. */
    public void handleSendMsgCount(int count) {
    }

    /** A quick message or greeting the server sends for the page. */
    public void sendMsgByServer(int type) {
    }

    /** Whether the history may be loaded further back than this (its oldest) message. */
    public boolean enableLoadMoreForward(ChatMessageBean chatMessageBean) {
        return true;
    }

    public void onMessageListForwardUpdated(boolean loadMoreEnabled) {
    }

    public void onCustomActionClick(View view, String action) {
    }

    public void onOpenLocationPermissionClick() {
    }

    public void handleQuickMsg() {
    }

    /** True when the page consumed the back press. */
    public boolean onBackPressed() {
        return false;
    }
}
