/*
 * Hosts the custom message editor and keeps a CustomMessagePresenter and a CustomMsgAdapter in
 * step. The adapter is built on the presenter's own item list, so the rows this fragment appends
 * or removes are the same objects the presenter loads. A window-insets listener turns IME
 * visibility into setKeyboardVisible calls, which end editing of the focused row. As the adapter's
 * listener, the fragment decides whether an edit becomes a local removal, an add, an update or a
 * server delete. It then reflects the presenter's results with adapter notifications, toasts, a
 * fresh refresh and the visibility of the add button.
 */
package com.zebra.profile.custom_msg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseApplication;
import app.res.AppResources;
import app.toast.CustomToast;
import app.util.CommonUtils;
import app.util.DisplayUtil;
import app.util.DrawableUtils;

import com.zebra.common.model.CustomMessage;
import com.zebra.profile.ProfileResources;
import com.zebra.profile.databinding.FragmentCustomMsgSettingBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.Logger;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.core.graphics.Insets;

import java.util.List;

/**
 * 自定义消息编辑 Fragment
 */
public class CustomMsgFragment extends Fragment implements
        View.OnClickListener, CustomMsgContract.CustomMsgView, CustomMsgAdapter.MessageActionListener {

    /**
     * Caps the number of rows. Once the list holds this many, the add group is hidden and the add
     * click shows a toast instead.
     */
    public static final int MAX_COUNT = 10;

    private FragmentCustomMsgSettingBinding mBinding;

    private CustomMessagePresenter mPresenter;
    private CustomMsgAdapter mAdapter;
    /**
     * True only while clearFocus runs inside onMessageEditCompleted.
     */
    private boolean mClearingEditFocus;

    /**
     * Makes the adapter finish the focused row, which ends up back in onMessageEditCompleted.
     */
    private void onInputMethodHided() {
        mAdapter.setKeyboardVisible(false);
    }

    /**
     * setKeyboardVisible(true) changes no row state; only the hidden case acts.
     */
    private void onInputMethodShown() {
        mAdapter.setKeyboardVisible(true);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FragmentCustomMsgSettingBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A zero imeInsets.bottom is treated as the keyboard being hidden and anything else as
        // shown. The insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

            if (imeInsets.bottom == 0) {//ime hided
                onInputMethodHided();
            } else {//ime shown
                onInputMethodShown();
            }
            Logger.e("onApplyWindowInsetsListener %s", imeInsets);
            return insets;
        });

        mBinding.addMsgButton.setBackground(DrawableUtils.createRoundRectShape(getResources().getColor
                (AppResources.Color2.color_ffe9f1), DisplayUtil.dpToPxRounded(6.0F)));

        mBinding.addMsgButton.setOnClickListener(this);
        // Tapping empty content hides the keyboard. The resulting zero IME inset then ends the
        // current edit through the insets listener.
        mBinding.scrollContent.setOnClickListener(v -> CommonUtils.hideSoftInputForActivity(getActivity()));

        // The presenter must exist before the adapter, because the adapter is built on the
        // presenter's item list.
        mPresenter = new CustomMessagePresenter(this);
        mAdapter = new CustomMsgAdapter(mPresenter.getItems());
        mAdapter.setListener(this);
        mBinding.customMsgRecycler.setAdapter(mAdapter);
        mBinding.customMsgRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // Results of the load arrive in onBusinessSuccess, or in onBusinessFailed.
        mPresenter.refresh();
    }

    @Override
    /**
     * Handles fragment-level click events.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == ProfileResources.IdResources.addMsgBtn) {
            CommonUtils.hideSoftInputForActivity(getActivity());
            // For example, with 9 rows a 10th is appended, and refreshAddButton below then hides
            // the add group.
            if (mPresenter.getItems().size() < MAX_COUNT) {
                CustomMessage msg = new CustomMessage();
                // The new message is only local. A customMsgId of 0 is treated as unsaved
                // throughout this class, and it is sent to the presenter only once non-empty text
                // is committed.
                msg.status = 0;
                mPresenter.getItems().add(msg);
                // The notify call comes after the append, so the inserted index is the last index
                // of the grown list.
                mAdapter.notifyItemInserted(mPresenter.getItems().size() - 1);

                mBinding.customMsgRecycler.scrollToPosition(mAdapter.getItemCount() - 1);
                // The list sits inside a scroll view, so the outer view is also paged down to
                // bring the new row on screen.
                mBinding.scrollView.pageScroll(View.FOCUS_DOWN);
            } else {
                CustomToast.createShortToastFromText(BaseApplication.getInstance(), "自定义消息数量达到上限").show();
            }

            // This runs on both branches, so the add group's visibility always matches the current
            // row count after a click.
            refreshAddButton();
        }
    }

    private void refreshAddButton() {
        if (mPresenter.getItems().size() < MAX_COUNT) {
            mBinding.addMsgGroup.setVisibility(View.VISIBLE);
        } else {
            mBinding.addMsgGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAddSuccess(int index, CustomMessage message) {
        // The row is redrawn at once, and the refresh then reloads the list from the presenter.
        mAdapter.notifyItemChanged(index);
        mPresenter.refresh();
    }

    @Override
    public void onAddFailed(int code, String msg) {
        String toast = TextUtils.isEmpty(msg) ? "添加失败" : msg;
        CustomToast.createShortToastFromText(BaseApplication.getInstance(), toast).show();
    }

    @Override
    public void onUpdateSuccess(CustomMessage message) {
        mPresenter.refresh();
        CustomToast.createShortToastFromResId(BaseApplication.getInstance(), AppResources.Strings.edit_success).show();
    }

    @Override
    public void onUpdateFailed(int code, String msg) {
        String toast = TextUtils.isEmpty(msg) ? "修改失败" : msg;
        CustomToast.createShortToastFromText(BaseApplication.getInstance(), toast).show();
    }

    @Override
    public void onDeleteSuccess(int index, CustomMessage message, boolean removeFromList) {
        // Position 0 rebinds every row, while other positions only animate the single removal.
        if (index == 0) {
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyItemRemoved(index);
        }
        // True for rows that were never saved, which are dropped from the shared list here rather
        // than by the presenter.
        if (removeFromList) {
            mPresenter.getItems().remove(message);
        }
        refreshAddButton();

        CustomToast.createShortToastFromText(BaseApplication.getInstance(), "删除成功").show();
    }

    @Override
    public void onDeleteFailed(int code, String msg) {
        String toast = TextUtils.isEmpty(msg) ? "删除失败" : msg;
        CustomToast.createShortToastFromText(BaseApplication.getInstance(), toast).show();
    }

    @Override
    public void onBusinessSuccess(List<CustomMessage> items) {
        // The items argument is not read; the adapter already points at the presenter's list, so a
        // full notify shows whatever it now holds.
        mAdapter.notifyDataSetChanged();
        refreshAddButton();
    }

    @Override
    public void onBusinessFailed(String msg) {

    }

    @Override
    /**
     * Deletes a message, locally if it has not been saved yet.
     */
    public void onMessageDelete(int position, CustomMessage message) {
        // A row with customMsgId 0 has never been saved, so it is removed locally without a
        // request.
        if (message.customMsgId == 0) {
            onDeleteSuccess(position, message, true);
        } else {
            mPresenter.deleteMessage(position, message);
        }
    }

    @Override
    public void onMessageEditCompleted(int position, EditText editText, CustomMessage message) {
        // clearFocus fires the row's focus listener, which calls this method again. The flag
        // makes that nested call return at once.
        if (mClearingEditFocus) {
            return;
        }
        mClearingEditFocus = true;
        editText.clearFocus();
        mClearingEditFocus = false;
        editText.setCursorVisible(false);
        // The keyboard is hidden only while some row is still marked focused in the adapter.
        if(mAdapter.hasFocusedItem()){
            CommonUtils.hideSoftInputForEditText(editText);
        }

        // Over-long text is left in the field and not saved. For example, 51 characters shows the
        // limit toast and returns before any add or update.
        if (editText.length() > CustomMsgAdapter.EditMsgVh.MAX_LENGTH) {
            CustomToast.createShortToastFromText(BaseApplication.getInstance(), String.format("最多%d个字符", CustomMsgAdapter.EditMsgVh.MAX_LENGTH)).show();
            return;
        }

        // Empty text deletes the row: locally if it was never saved, otherwise through
        // onMessageDelete and the presenter.
        if (TextUtils.isEmpty(editText.getText())) {
            if (message.customMsgId == 0) {
                onDeleteSuccess(position, message, true);
            } else {
                onMessageDelete(position, message);
            }
        } else {
            // Unchanged text sends no request, so simply focusing and leaving a row does nothing.
            if (!TextUtils.equals(message.customMsgContent, editText.getText())) {
                // The message is updated before the presenter call, so the add or update carries
                // the new text.
                message.customMsgContent = editText.getText().toString();
                if (message.customMsgId == 0) {
                    mPresenter.addMessage(message);
                } else {
                    mPresenter.updateMessage(message);
                }
            }
        }
    }
}
