// Stand-in for the NetEase YunXin IM UIKit (chatkit-ui): the chat input bar: an edit box and a send button, and under
// them a button for each action of the chat's ChatUIConfig.chatInputMenu. Send hands the text to the OnSendListener
// (the chat fragment, which sends through the NIM stand-in); an action's tap goes to the OnActionClickListener (the
// page's onCustomActionClick) with the action's name; the callback interfaces let the page watch keyboard/panel
// changes, adjust the hint and intercept sends.
package com.netease.yunxin.kit.chatkit.ui.view.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

import java.util.List;

/**
 * The stub bar is only an edit box with a send button, plus a row of plain action buttons built in
 * code, with no voice, emoji or more panel; inputState therefore moves only between none and input
 * as the edit box gains or loses focus, or when hideCurrentInput clears it.
 */
public class MessageBottomLayout extends LinearLayout implements SendMsgCallbacks {

    public interface OnKeyboardVisibleCallback {
        void onKeyboardShow();

        void onKeyboardHide(InputState inputState);

        default void onOtherPanelShow() {
        }

        default void onOtherPanelHide() {
        }
    }

    public interface OnInputHintInterceptor {
        boolean onInputHintUpdate(EditText inputEditLayout, String currentHint);
    }

    public interface OnMsgPreSendInterceptor {
        void onPreSend(String text, ChatMessageBean messageBean, IMMessage sendingMessage, SendMsgAsyncCallback asyncCallback);
    }

    public interface OnClickAudioCallback {
        default void beforeCustomActionClick(View view, String action) {
        }
    }

    public interface OnSendListener {
        void onSendText(String text);
    }

    public interface OnActionClickListener {
        void onCustomActionClick(View view, String action);
    }

    /** A quick message or greeting the server sends for the page (by its type id). */
    public interface OnSendMsgByServerCallback {
        void onSendMsgByServer(int type);
    }

    private final EditText input;
    private final Button send;
    private final LinearLayout actions;
    private InputState inputState = InputState.none;
    private OnSendListener sendListener;
    private OnKeyboardVisibleCallback keyboardCallback;
    private OnInputHintInterceptor hintInterceptor;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private OnMsgPreSendInterceptor preSendInterceptor;
    private OnClickAudioCallback audioCallback;
    private OnSendMsgByServerCallback sendByServerCallback;
    private boolean giftDot;

    public MessageBottomLayout(Context context) {
        this(context, null);
    }

    public MessageBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        input = new EditText(context);
        input.setId(R.id.chat_message_input_et);
        input.setTag("chat_message_input_et");
        input.setOnFocusChangeListener((v, hasFocus) -> {
            inputState = hasFocus ? InputState.input : InputState.none;
            if (keyboardCallback != null) {
                if (hasFocus) keyboardCallback.onKeyboardShow();
                else keyboardCallback.onKeyboardHide(inputState);
            }
        });
        send = new Button(context);
        send.setId(R.id.chat_message_send);
        send.setTag("chat_message_send");
        send.setText("\u53d1\u9001");
        send.setOnClickListener(v -> sendText());
        row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        actions = new LinearLayout(context);
        addView(actions, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows a button for each action (its id is the id resource named as the action, where there is one). */
    public void setActions(List<ActionItem> items, OnActionClickListener listener) {
        actions.removeAllViews();
        if (items == null) return;
        for (ActionItem item : items) {
            Button b = new Button(getContext());
            int id = getResources().getIdentifier(item.action, "id", getContext().getPackageName());
            b.setId(id != 0 ? id : View.generateViewId());
            b.setText(item.title);
            b.setOnClickListener(v -> {
                if (audioCallback != null) audioCallback.beforeCustomActionClick(v, item.action);
                if (listener != null) listener.onCustomActionClick(v, item.action);
            });
            actions.addView(b, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private void sendText() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) return;
        if (sendListener != null) sendListener.onSendText(text);
        input.setText("");
    }

    public EditText getInputEditText() { return input; }
    public Button getSendButton() { return send; }
    public InputState getInputState() { return inputState; }
    public void setOnSendListener(OnSendListener l) { sendListener = l; }
    public void setOnKeyboardVisibleCallback(OnKeyboardVisibleCallback c) { keyboardCallback = c; }
    public void setOnMsgPreSendInterceptor(OnMsgPreSendInterceptor i) { preSendInterceptor = i; }
    public OnMsgPreSendInterceptor getOnMsgPreSendInterceptor() { return preSendInterceptor; }
    public void setOnClickAudioCallback(OnClickAudioCallback c) { audioCallback = c; }
    public void setOnSendMsgByServerCallback(OnSendMsgByServerCallback c) { sendByServerCallback = c; }
    public OnSendMsgByServerCallback getOnSendMsgByServerCallback() { return sendByServerCallback; }
    /** The red dot on the gift action. */
    public void actionGiftUpdateDot(boolean show) { giftDot = show; }
    public boolean hasGiftDot() { return giftDot; }

    public void setOnInputHintInterceptor(OnInputHintInterceptor i) {
        hintInterceptor = i;
        updateInputHint(input.getHint() != null ? input.getHint().toString() : null);
    }

    public void updateInputHint(String hint) {
        if (hintInterceptor == null || !hintInterceptor.onInputHintUpdate(input, hint)) input.setHint(hint);
    }

    public void hideCurrentInput() {
        input.clearFocus();
        inputState = InputState.none;
    }

    public void addOnGlobalLayoutListener(ViewTreeObserver observer) {
        if (observer == null || layoutListener != null) return;
        layoutListener = () -> { };
        observer.addOnGlobalLayoutListener(layoutListener);
    }

    public void removeOnGlobalLayoutListener(ViewTreeObserver observer) {
        if (observer != null && layoutListener != null && observer.isAlive()) observer.removeOnGlobalLayoutListener(layoutListener);
        layoutListener = null;
    }
}
