// Stand-in for the NetEase YunXin IM UIKit (conversationkit-ui): the conversation list page. It shows the
// activity-scoped ConversationViewModel's list; a tap on a row opens its page through XKitRouter (the P2P chat).
package com.netease.yunxin.kit.conversationkit.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.netease.yunxin.kit.common.ui.viewholder.BaseBean;
import com.netease.yunxin.kit.common.ui.viewholder.ViewHolderClickListener;
import com.netease.yunxin.kit.conversationkit.ui.ConversationKitClient;
import com.netease.yunxin.kit.conversationkit.ui.ConversationUIConfig;
import com.netease.yunxin.kit.conversationkit.ui.databinding.ConversationFragmentBinding;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.conversationkit.ui.page.interfaces.IConversationCallback;
import com.netease.yunxin.kit.conversationkit.ui.page.viewmodel.ConversationViewModel;
import com.netease.yunxin.kit.corekit.route.XKitRouter;

import java.util.List;

public class ConversationFragment extends Fragment {
    private ConversationFragmentBinding binding;
    private ConversationViewModel viewModel;
    private IConversationCallback conversationCallback;

    public void setConversationCallback(IConversationCallback callback) {
        this.conversationCallback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ConversationFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(ConversationViewModel.class);
        ConversationUIConfig config = ConversationKitClient.getConversationUIConfig();
        if (config != null && config.conversationComparator != null) {
            viewModel.setComparator(config.conversationComparator);
            binding.conversationViewLayout.getConversationView().setComparator(config.conversationComparator);
        }
        if (config != null && config.conversationFactory != null) {
            viewModel.setConversationFactory(config.conversationFactory);
            binding.conversationViewLayout.getConversationView().setViewHolderFactory(config.conversationFactory);
        }
        // This stub always hides the title bar and applies none of the config's title-bar fields
        // (showTitleBar, titleBarTitle, the icon resources and their clicks), unlike the kit's
        // page, which sets up its title bar from them.
        binding.conversationViewLayout.getTitleBar().setVisibility(View.GONE);
        // Only row taps and long presses reach the config's listener here; this stub never calls
        // onAvatarClick or onAvatarLongClick and never applies customLayout or itemBackground.
        binding.conversationViewLayout.getConversationView().setItemClickListener(new ViewHolderClickListener() {
            @Override
            public boolean onClick(View v, BaseBean data, int position) {
                if (config != null && config.itemClickListener != null && data instanceof ConversationBean
                        && config.itemClickListener.onClick(getContext(), (ConversationBean) data, position)) {
                    return true;
                }
                XKitRouter.withKey(data.router).withParam(data.paramKey, data.param).withContext(requireContext()).navigate();
                return true;
            }

            @Override
            public boolean onLongClick(View v, BaseBean data, int position) {
                return config != null && config.itemClickListener != null && data instanceof ConversationBean
                        && config.itemClickListener.onLongClick(getContext(), (ConversationBean) data, position);
            }
        });
        binding.refreshLayout.setOnRefreshListener(layout -> {
            layout.finishRefresh();
            viewModel.fetchConversation();
        });
        viewModel.getQueryLiveData().observe(getViewLifecycleOwner(), list -> {
            binding.conversationViewLayout.getConversationView().setData(list);
            binding.conversationViewLayout.setEmptyViewVisible(list.isEmpty() ? View.VISIBLE : View.GONE);
        });
        viewModel.getUserInfoLiveData().observe(getViewLifecycleOwner(), r -> binding.conversationViewLayout.getConversationView().updateUserInfo(r.getData()));
        viewModel.getUnreadCountLiveData().observe(getViewLifecycleOwner(), r -> {
            if (conversationCallback != null && r.getData() != null) conversationCallback.updateUnreadCount(r.getData());
        });
        viewModel.fetchConversation();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) viewModel.fetchConversation();
    }

    public List<ConversationBean> getConversations() {
        return viewModel != null ? viewModel.getQueryLiveData().getValue() : null;
    }
}
