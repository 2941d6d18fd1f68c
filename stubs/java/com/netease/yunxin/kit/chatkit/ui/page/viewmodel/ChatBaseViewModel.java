// Stand-in for the NetEase YunXin IM UIKit (chatkit-ui): the chat page's view model. It sends messages through the
// NIM stand-in and tells the page (through LiveData) which messages to add or to take off the list.
package com.netease.yunxin.kit.chatkit.ui.page.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ChatBaseViewModel extends ViewModel {
    /** A message the page must drop from its list (a send the server refused). */
    public final MutableLiveData<IMMessageInfo> deleteMessageLiveData = new MutableLiveData<>();
    /** A message kept only locally that the page must show (an upload the server refused as illegal). */
    public final MutableLiveData<IMMessageInfo> localMessageLiveData = new MutableLiveData<>();

    public void sendMessage(IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }

    /** The message waiting for the pay check was refused: take it off the list. */
    public void deletePostMessageSend(IMMessageInfo info) {
        deleteMessageLiveData.setValue(info);
    }

    public void insertIllegalImage(IMMessage message, File file, int code) {
        insertIllegal(message, code);
    }

    public void insertIllegalAudio(IMMessage message, File file, int code, long duration) {
        insertIllegal(message, code);
    }

    private void insertIllegal(IMMessage message, int code) {
        if (message == null) return;
        Map<String, Object> ext = new HashMap<>();
        ext.put("illegal", code);
        message.setLocalExtension(ext);
        message.setStatus(MsgStatusEnum.fail);
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, false);
        localMessageLiveData.setValue(new IMMessageInfo(message));
    }
}
