/*
 * onViewCreated wires each entry to a router path, shows the cached UserSession user and
 * subscribes to EventBus. onResume and becoming unhidden both ask the UserRepository service for a
 * fresh user, and every path ends in showUser. A BalanceEvent rewrites only the balance text, so
 * the next showUser overwrites it with the fetched value. The binding is nulled in onDestroyView,
 * which is why callbacks check it.
 */
package com.zebra.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.chat.FragmentProvider;
import app.chat.UserRepository;
import app.support.EventBusHelper;
import com.zebra.account.databinding.FragmentProfileBinding;
import com.zebra.common.model.UserInfo;
import com.zebra.login.UserSession;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import event.Events;

/**
 * The "me" tab of the main screen: the current user's name, id, avatar, counts, balance and income,
 * and the entries to the wallet, income, edit profile, visitors, reward centre, card bag, beauty,
 * verification, help and settings pages, the contacts, greetings, own profile and the newcomer tasks. The user is fetched again each time the tab shows;
 * the balance follows each pushed change.
 */
public class ProfileFragment extends Fragment {

    /**
     * Exists only between onCreateView and onDestroyView; fetch and event callbacks can come
     * outside that span.
     */
    private FragmentProfileBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentProfileBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        route(mBinding.balanceItem, "/recharge");
        route(mBinding.incomeItem, "/income_activity");
        route(mBinding.llEditProfile, "/edit_profile");
        route(mBinding.profileEdit, "/edit_profile");
        route(mBinding.clVisitor, "/visitor");
        route(mBinding.rewardItem, "/reward_center");
        route(mBinding.melmeRaItem, "/card_bag");
        route(mBinding.beautyItem, "/beauty_settings");
        route(mBinding.verifyCenterItem, "/verify_center");
        route(mBinding.orderManagerItem, "/order_manager");
        route(mBinding.helpItem, "/feedback_activity");
        route(mBinding.settingItem, "/setting");
        route(mBinding.sayHiItem, "/custom_message");
        route(mBinding.profileHeader, "/profile");
        contacts(0, mBinding.friendCountTv, mBinding.friendTag);
        contacts(1, mBinding.followCountTv, mBinding.followTag);
        // Fans also open from the whole fans block, not just its count and label. Indexes 0 to 2
        // follow the tab order of the contacts screen, which clamps other values.
        contacts(2, mBinding.clFans, mBinding.fansCountTv, mBinding.fansTag);
        // The newcomer-task page is optional: with no FragmentProvider service the frame stays
        // empty. It is added only on a fresh creation, because after recreation the child fragment
        // manager restores the fragment it already had.
        FragmentProvider newTasks = Router.getService(FragmentProvider.class);
        if (newTasks != null && savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(mBinding.flNewTask.getId(), newTasks.createFragment()).commit();
        }
        showUser(UserSession.getUserInfo());
        // Paired with the unregister in onDestroyView, so balance events are taken only while a
        // view exists.
        EventBusHelper.registerIfAbsent(this);
    }

    /**
     * Delivered on the main thread because it writes a TextView; only the balance changes, the
     * other figures wait for showUser.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.BalanceEvent event) {
        if (mBinding != null) {
            mBinding.balanceCountTv.setText(String.valueOf(event.balance));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Tabs switched by hide and show do not pass through onResume, so this is what refetches the
     * user when the tab is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    private void refresh() {
        // With no UserRepository service registered, the screen keeps the cached user shown in
        // onViewCreated.
        UserRepository userService = Router.getService(UserRepository.class);
        if (userService != null) {
            userService.fetchCurrentUser(this::showUser);
        }
    }

    private void route(View item, String path) {
        item.setOnClickListener(v -> Router.startUri(v.getContext(), path));
    }

    /** The contacts screen on its tab: 0 friends, 1 following, 2 fans. */
    private void contacts(int index, View... items) {
        for (View item : items) {
            item.setOnClickListener(v -> new DefaultUriRequest(v.getContext(), "/contacts").putExtra("index", index).start());
        }
    }

    private void showUser(UserInfo user) {
        // A null user, or a callback after the view is gone, leaves the screen untouched.
        if (user == null || mBinding == null) {
            return;
        }
        mBinding.userNameTv.setText(user.getNick());
        mBinding.userIdTv.setText("ID: " + user.uid);
        // gender 1 is passed as true; the age goes in as its decimal text, e.g. 23 becomes "23".
        mBinding.genderAgeBadge.setGenderAge(user.gender == 1, user.age + "");
        mBinding.namedVerifyBadge.setVisibility(user.namedVerify == 1 ? View.VISIBLE : View.GONE);
        // the price screen: only women are offered order management (NamedVerifyActivity)
        mBinding.orderManagerItem.setVisibility(user.isWoman() ? View.VISIBLE : View.GONE);
        mBinding.balanceCountTv.setText(String.valueOf(user.balance));
        mBinding.incomeValue.setText(String.valueOf(user.incomeValue));
        mBinding.followCountTv.setText(String.valueOf(user.followCount));
        mBinding.fansCountTv.setText(String.valueOf(user.fansCount));
        mBinding.friendCountTv.setText(String.valueOf(user.friendCount));
        mBinding.visitorCountTv.setText(String.valueOf(user.visitNum));
        // The visitor badge and the new-fans pop appear only for positive counts; the pop's text
        // is set even while it is hidden.
        mBinding.badgeVisitor.setVisibility(user.visitRead > 0 ? View.VISIBLE : View.GONE);
        mBinding.unreadFansPop.setVisibility(user.newFansCount > 0 ? View.VISIBLE : View.GONE);
        mBinding.unreadFansPop.setText(String.valueOf(user.newFansCount));
        // An empty portrait keeps whatever image the header already shows rather than clearing it.
        if (!TextUtils.isEmpty(user.getPortrait())) {
            mBinding.profileHeader.setImageURI(user.getPortrait());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfRegistered(this);
        mBinding = null;
    }
}
