/*
 * Shows the custom greeting settings screen, where the user keeps a list of at most
 * MAX_MESSAGE_COUNT messages that can be added, edited and deleted. The presenter holds the
 * message list; this activity changes that list, notifies the adapter by position, and receives
 * results back through the CustomMessageContract.Callback methods. A new row starts with
 * customMsgId 0 and stays local until its edit finishes with text, which then calls
 * presenter.addMessage; rows with a nonzero id go through updateMessage or deleteMessage instead.
 * Window insets set the title and bottom margins once, and on every pass they turn adapter editing
 * on or off depending on whether the keyboard inset is nonzero.
 */
package com.zebra.profile.custom_msg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.Nullable;

import app.util.DisplayUtil;
import com.zebra.profile.ProfileResources;
import com.zebra.profile.custom_msg.model.CustomMessage;
import com.zebra.profile.databinding.ActivityCustomMsgSettingBinding;
import app.archive.Resource;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

import app.util.DisplayUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import app.util.DrawableUtils;

import androidx.core.graphics.Insets;

import app.toast.CustomToast;

import app.log.Logger;

import com.sankuai.waimai.router.annotation.RouterUri;

@RouterUri(path = "/custom_message")
public class CustomMessageSettingActivity extends AppCompatActivity implements View.OnClickListener, CustomMessageContract.Callback, CustomMsgAdapter.ItemListener {
    /**
     * Checked both before a row is added and by updateAddButtonVisibility, so the add controls
     * disappear once the list holds ten rows.
     */
    public static final int MAX_MESSAGE_COUNT = 10;//自定义打招呼最多只能添加十个

    public ActivityCustomMsgSettingBinding binding;

    public CustomMsgAdapter adapter;
    public CustomMessagePresenter presenter;
    /**
     * The inset listener runs again whenever the insets change, for example when the keyboard
     * opens, but the margins are set only on the first pass.
     */
    public boolean insetsInitialized = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //EdgeToEdge
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        binding = ActivityCustomMsgSettingBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);

        // Both views are found with findViewById because the binding has no fields for them.
        View titleBg = findViewById(Resource.AppIds.titleBg);
        View backBtn = findViewById(Resource.AppIds.backBtn);

        backBtn.setOnClickListener(this);
        // titleBg is captured here so that the listener can set its top margin.
        ViewCompat.setOnApplyWindowInsetsListener(root, (View v, WindowInsetsCompat insets) -> onApplyWindowInsets(titleBg, v, insets));
        //init view
        ((TextView) findViewById(Resource.AppIds.titleTv)).setText("自定义打招呼");

        binding.addMsgBtn.setBackground(DrawableUtils.createRoundRectShape(getResources().getColor(Resource.AppColors.color_ffe9f1), DisplayUtil.dpToPx(6.0F)));
        binding.addMsgBtn.setOnClickListener(this);
        // A tap on empty space closes the keyboard; once the IME inset drops to zero,
        // onApplyWindowInsets switches adapter editing off.
        binding.scrollContent.setOnClickListener(v -> KeyboardUtils.hideKeyboard(CustomMessageSettingActivity.this));

        //init presenter
        presenter = new CustomMessagePresenter(this);
        //init rv
        adapter = new CustomMsgAdapter(presenter.getMessages());
        adapter.setItemListener(this);
        binding.customMsgRv.setAdapter(adapter);
        binding.customMsgRv.setLayoutManager(new LinearLayoutManager(this));
        // Called only after the adapter is attached; onBusinessSuccess then redraws the whole list
        // and checks the add limit again.
        presenter.loadMessages();
    }

    //视图交互
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == Resource.AppIds.backBtn) {
            finish();
        } else if (id == ProfileResources.ProfileIds.addMsgBtn) {
            KeyboardUtils.hideKeyboard(this);
            // With 9 rows, a tap appends a tenth and updateAddButtonVisibility then hides the add
            // group; with 10 rows the toast is shown and nothing is added.
            if (presenter.getMessages().size() < MAX_MESSAGE_COUNT) {
                CustomMessage message = new CustomMessage();
                presenter.getMessages().add(message);
                // The new row is appended, so its index is the old size.
                adapter.notifyItemInserted(presenter.getMessages().size() - 1);
                binding.customMsgRv.scrollToPosition(adapter.getItemCount() - 1);
                // The RecyclerView sits inside the NestedScrollView, so the outer view must also
                // scroll down to bring the new row into view.
                binding.scrollView.pageScroll(View.FOCUS_DOWN);
            } else {
                CustomToast.makeText(this, "自定义消息数量达到上限").show();
            }
            // Runs on both branches so that the button state always matches the current count.
            updateAddButtonVisibility();
        }
    }

    @Override
    public int getItemOffset() {
        return DisplayUtil.getStatusBarHeight(CustomMessageSettingActivity.this);
    }

    @Override
    public void removeMessage(int position, CustomMessage message, boolean isLocal) {
        // Row 0 forces a full refresh; every other position gets a single-item removal.
        if (position == 0)
            adapter.notifyDataSetChanged();
        else
            adapter.notifyItemRemoved(position);

        // The list entry is dropped only when isLocal is true; when isLocal is false, only the
        // adapter is notified.
        if (isLocal)
            presenter.getMessages().remove(message);
        updateAddButtonVisibility();
    }

    @Override
    public void onAddFailed() {
        CustomToast.makeText(this, "添加失败").show();
    }

    @Override
    public void onDeleteRequested(int position, CustomMessage message) {
        // An id of 0 means the row was never sent, so it is removed locally with no presenter
        // call.
        if (message.customMsgId == 0) {
            this.removeMessage(position, message, true);
        } else {
            presenter.deleteMessage(position, message);
        }
    }

    @Override
    public void onDeleteFailed() {
        CustomToast.makeText(this, "删除失败").show();
    }

    @Override
    public void onEditFinished(int position, EditText editText, CustomMessage message) {
        editText.clearFocus();
        editText.setCursorVisible(false);
        // The keyboard is hidden only while the adapter is editable, that is while the last IME
        // inset was nonzero.
        if (adapter.isEditable())
            KeyboardUtils.hideKeyboard(editText);

        // Length is checked before emptiness: 51 characters shows the toast and leaves
        // customMsgContent unchanged.
        if (editText.length() > 50) {
            CustomToast.makeText(this, String.format("最多%d个字符", 50)).show();
        } else if (TextUtils.isEmpty(editText.getText())) {
            // Clearing the text deletes the row: a local row is removed at once, and a saved row
            // goes through onDeleteRequested to presenter.deleteMessage.
            if (message.customMsgId == 0) {
                this.removeMessage(position, message, true);
            } else {
                this.onDeleteRequested(position, message);
            }
        } else {
            // TextUtils.equals compares the characters, so when the text is unchanged no add or
            // update is sent.
            if (!TextUtils.equals(message.customMsgContent, editText.getText())) {
                // The model is updated before the presenter call so that the request carries the
                // new text.
                message.customMsgContent = editText.getText().toString();
                if (message.customMsgId == 0) {
                    presenter.addMessage(message);
                } else {
                    presenter.updateMessage(message);
                }
            }
        }
    }

    @Override
    public void onEditSuccess(CustomMessage message) {
        CustomToast.makeText(this, Resource.AppStrings.edit_success).show();
    }

    @Override
    public void onEditFailed() {
        CustomToast.makeText(this, Resource.AppStrings.edit_failed).show();
    }

    @Override
    public void onItemChanged(int position, CustomMessage message) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onBusinessSuccess(List<CustomMessage> messages) {
        adapter.notifyDataSetChanged();
        updateAddButtonVisibility();
    }

    @Override
    public void onBusinessFailed(String errorMsg) {

    }

    private WindowInsetsCompat onApplyWindowInsets(View titleBg, View v, WindowInsetsCompat insets) {
        if (!insetsInitialized) {
            Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            ViewGroup.MarginLayoutParams statusBarParams = (ViewGroup.MarginLayoutParams) titleBg.getLayoutParams();
            // In edge-to-edge mode the title background is pushed below the status bar by a margin
            // equal to its height.
            statusBarParams.topMargin = statusBarInsets.top;
            insetsInitialized = true;

            Insets navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            ViewGroup.MarginLayoutParams navigationParams = (ViewGroup.MarginLayoutParams) binding.scrollView.getLayoutParams();
            // The scroll view's bottom margin equals the navigation bar height, so the list ends
            // above that bar.
            navigationParams.bottomMargin = navigationInsets.bottom;
        }

        // The keyboard is considered closed when the IME inset is zero
        Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
        // An IME bottom inset of 0 turns editing off; any positive value turns it on.
        if (imeInsets.bottom == 0) {
            disableAdapterEdit();
        } else {
            enableAdapterEdit();
        }
        Logger.log("onApplyWindowInsetsListener %s", imeInsets);
        // The insets are returned unchanged, so child views still receive them.
        return insets;
    }

    public final void disableAdapterEdit() {
        adapter.setEditable(false);
    }

    public final void enableAdapterEdit() {
        adapter.setEditable(true);
    }

    public final void updateAddButtonVisibility() {
        // Example: 9 rows leaves the add group visible, while 10 rows sets it to GONE.
        if (presenter.getMessages().size() < MAX_MESSAGE_COUNT){
            binding.addMsgGroup.setVisibility(View.VISIBLE);
        }else {
            binding.addMsgGroup.setVisibility(View.GONE);
        }
    }
}
