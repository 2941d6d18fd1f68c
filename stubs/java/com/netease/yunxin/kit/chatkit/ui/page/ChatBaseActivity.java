// Stand-in for the NetEase YunXin IM UIKit (chatkit-ui): the chat page activity base. It shows the tree's
// chat_activity layout (a container for the chat fragment) and leaves building the chat to initChat().
package com.netease.yunxin.kit.chatkit.ui.page;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.netease.yunxin.kit.chatkit.ui.databinding.ChatActivityBinding;

public abstract class ChatBaseActivity extends AppCompatActivity {
    protected ChatActivityBinding activityBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityBinding = ChatActivityBinding.inflate(getLayoutInflater());
        setContentView(activityBinding.getRoot());
        initChat();
    }

    public abstract void initChat();
}
