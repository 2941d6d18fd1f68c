/*
 * Builds the tab pager each time the view is created. Pages, titles and tab ids are filled in
 * step, with the conversation list always at index 0, then read by both a FragmentPagerAdapter and
 * a CommonNavigator. The unread callback stores the count and rewrites the first tab's title
 * through the kept messageTitle reference. A chosen sort mode is saved under a per-user key and
 * passed to each page implementing ConversationSortModeListener. Every resume shows or hides the
 * push alert from the system notification setting.
 */
package com.solrodex.im;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.netease.yunxin.kit.conversationkit.ui.ConversationSortModeListener;
import com.netease.yunxin.kit.conversationkit.ui.ImSortMode;
import com.netease.yunxin.kit.conversationkit.ui.ImSortModeKt;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.conversationkit.ui.page.ConversationFragment;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.annotation.RouterService;
import com.solrodex.im.databinding.FragmentImHomeBinding;
import com.solrodex.im.ui.dialog.ConversationSortModeDialog;
import com.lxj.xpopup.XPopup;

import org.json.JSONObject;

import app.support.AesUtils;
import app.support.SpUtils;
import kotlin.Unit;
import router.handler.RouteHandler;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM tab of the main page: the conversation list (with its unread count in the tab title), the
 * waiting-reply list (/waiting_reply_fragment) and the call history (/p2p_history), and a push-permission
 * alert while notifications are off (its button opens the app's notification settings). A tab whose page is
 * not registered is left out. The sort switch picks the lists' sort mode (saved per user), which goes to
 * the pages that take it.
 */
@RouterService(interfaces = Fragment.class, key = "/im_home")
public class IMHomeFragment extends Fragment {
    private FragmentImHomeBinding binding;
    /**
     * One instance lives as long as this fragment, shared by the pager, the unread callback and
     * getConversations, so it outlives view recreation.
     */
    private final ConversationFragment conversationFragment = new ConversationFragment();
    /**
     * Kept index-aligned with titles and tabIds; both adapters read all three lists by the same
     * position.
     */
    private final List<Fragment> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> tabIds = new ArrayList<>();
    /**
     * Kept so unread updates can rewrite the first tab's title; it stays null until the navigator
     * builds its titles.
     */
    private SimplePagerTitleView messageTitle;
    private int unreadCount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentImHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The lists live as long as the fragment, but this method runs again whenever the view is
        // recreated, so they are emptied first to avoid duplicate tabs.
        pages.clear();
        titles.clear();
        tabIds.clear();
        // This page is never null, so it always takes index 0; messageTitleText and getTitleView
        // both depend on that.
        addPage(conversationFragment, "消息", R.id.im_tab_message);
        addPage(Router.getService(Fragment.class, "/waiting_reply_fragment"), "待回复", R.id.im_tab_waiting_reply);
        addPage(Router.getService(Fragment.class, "/p2p_history"), "通话", R.id.im_tab_call);
        // A count that arrives before the titles exist is only stored; getTitleView picks it up
        // later through messageTitleText.
        conversationFragment.setConversationCallback(count -> {
            unreadCount = count;
            if (messageTitle != null) messageTitle.setText(messageTitleText());
        });

        // A limit equal to the page count keeps every page alive while the user switches tabs.
        binding.imVp.setOffscreenPageLimit(pages.size());
        // The pages load and refresh on setUserVisibleHint (P2pHistoryFragment, WaitingReplyFragment).
        binding.imVp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        CommonNavigator navigator = new CommonNavigator(requireContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setId(tabIds.get(index));
                // Only the first tab carries the unread badge; the others show their plain titles.
                title.setText(index == 0 ? messageTitleText() : titles.get(index));
                title.setNormalColor(context.getResources().getColor(R.color.color_666666));
                title.setSelectedColor(context.getResources().getColor(R.color.color_222222));
                title.setOnClickListener(v -> binding.imVp.setCurrentItem(index));
                if (index == 0) messageTitle = title;
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new LinePagerIndicator(context);
            }
        });
        binding.imIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(binding.imIndicator, binding.imVp);

        // Closing hides the alert only until the next onResume, which shows it again while
        // notifications stay off.
        binding.imPushPermissionAlertClose.setOnClickListener(v -> binding.imPushPermissionGroup.setVisibility(View.GONE));
        binding.imPushPermissionAlertBtn.setOnClickListener(v ->
                RouteHandler.INSTANCE.routeByUri(requireActivity(), "notification_setting", new JSONObject(), 0L));
        binding.ivSortModeSwitch.setOnClickListener(v -> showSortModeDialog());
    }

    private void addPage(Fragment page, String title, int tabId) {
        // Skipping a null page keeps the three lists the same length, so the remaining tabs close
        // up without gaps.
        if (page == null) return;
        pages.add(page);
        titles.add(title);
        tabIds.add(tabId);
    }

    private void showSortModeDialog() {
        // The key holds the current user's id, so each account keeps its own sort mode.
        String key = "conversation_sort_mode_" + AesUtils.getCurrentUid();
        // A missing or unknown stored value maps to DEFAULT.
        ImSortMode current = ImSortModeKt.getImSortMode(SpUtils.getDefault().getInt(key, ImSortMode.DEFAULT.getMode()));
        ConversationSortModeDialog dialog = new ConversationSortModeDialog(requireActivity(), current);
        dialog.setModeCallback(mode -> {
            SpUtils.getDefault().putInt(key, mode.getMode());
            // Only pages implementing ConversationSortModeListener are told; the others keep their
            // current order.
            for (Fragment page : pages) {
                if (page instanceof ConversationSortModeListener) ((ConversationSortModeListener) page).onSortModeChanged(mode);
            }
            // The dialog's Kotlin callback expects a Unit result.
            return Unit.INSTANCE;
        });
        new XPopup.Builder(requireContext()).atView(binding.ivSortModeSwitch).asCustom(dialog).show();
    }

    private String messageTitleText() {
        // Example: an unread count of 5 appends "(5)" to the first title, 150 appends "(99+)", and
        // 0 or less leaves the bare title.
        return unreadCount > 0 ? titles.get(0) + "(" + (unreadCount > 99 ? "99+" : unreadCount) + ")" : titles.get(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is checked on every resume because the user may change the setting in the system
        // settings and come back.
        boolean enabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled();
        binding.imPushPermissionGroup.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    /** The conversations of the list tab, newest first (MainActivity asks for them before leaving). */
    public List<ConversationBean> getConversations() {
        return conversationFragment.getConversations();
    }
}
