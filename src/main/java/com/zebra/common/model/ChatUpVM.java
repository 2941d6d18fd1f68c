/*
 * Keeps one ChatUpConfig in a LiveData and copies each write into a SavedStateHandle under the key
 * "chatUpConfig".
 */
package com.zebra.common.model;

import androidx.annotation.Keep;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

@Keep
public class ChatUpVM {
    private final MutableLiveData<ChatUpConfig> chatUpConfig = new MutableLiveData<>();
    private final SavedStateHandle mSavedStateHandle;

    public ChatUpVM(SavedStateHandle savedStateHandle) {
        mSavedStateHandle = savedStateHandle;
    }

    /**
     * Reads only the LiveData, so it returns null until setChatUpConfig has run on this instance.
     */
    public ChatUpConfig getChatUpConfig() {
        return chatUpConfig.getValue();
    }

    /**
     * LiveData.setValue must be called on the main thread.
     */
    public void setChatUpConfig(ChatUpConfig chatUpConfig) {
        this.chatUpConfig.setValue(chatUpConfig);
        this.mSavedStateHandle.set("chatUpConfig", chatUpConfig);
    }
}
