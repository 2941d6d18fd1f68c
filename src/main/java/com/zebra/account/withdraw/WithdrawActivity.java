/*
 * Runs the reward withdrawal screen. It shows the amount and diamond cost passed in the intent and
 * asks WithdrawVM for per-channel settings. The two channel observers reveal the Alipay and bank
 * groups, label their bind buttons and reselect the channel remembered from the last withdrawal.
 * Tapping a channel with no account first requires real-name verification, then opens the bind
 * page, and onActivityResult resumes the flow from the request code. Submitting sends the checked
 * channel; on success a dialog saves that channel per user id, which restoreLastPayment reads on
 * the next visit.
 */
package com.zebra.account.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.archive.MoneyFormatter;
import app.archive.Resource;
import app.base.BaseApplication;
import app.response.ErrorMessages;
import app.support.AesUtils;
import app.support.SpUtils;
import app.toast.CustomToast;
import app.chat.UserRepository;

import com.zebra.account.AppResources;
import com.zebra.account.databinding.ActivityWithdrawBinding;
import com.zebra.account.databinding.WithdrawCustomDialogBinding;
import com.zebra.account.withdraw.model.WithdrawInfo;
import com.zebra.biz_common.model.BaseUser;
import com.zebra.biz_common.vm.FetchResultObserver;
import com.zebra.common.resource.ZbConfirmDialog;

import androidx.annotation.Nullable;

import com.sankuai.waimai.router.Router;

import com.sankuai.waimai.router.annotation.RouterUri;

import com.sankuai.waimai.router.common.DefaultUriRequest;

@RouterUri(path = "/withdraw_activity")
public class WithdrawActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Codes 1 and 2 are passed to the verification page by ensureFullVerified, and an OK result
     * continues to the matching bind page. Codes 3 and 4 are passed to the bind page, and its OK
     * result writes the edited account back into the view model.
     */
    public static final int requestBindAlipay = 1;
    public static final int requestBindBank = 2;
    public static final int requestEditBank=3;
    public static final int requestEditAlipay=4;
    public ActivityWithdrawBinding binding;
    public WithdrawVM viewModel;

    /**
     * Last formatted amount shown on screen; the success dialog reuses it so both display the same
     * figure.
     */
    public String amountText;

    /**
     * Taken from the intent and passed to both the config load and the withdrawal request; null if
     * the extra is absent.
     */
    public String productId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        findViewById(Resource.Id.backBtn).setOnClickListener(v -> finish());
        TextView tv = findViewById(Resource.Id.titleTv);
        tv.setText("兑换奖励");

        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing; it stays on screen until a channel entry
        // arrives and showAmount replaces it with that entry's realRMB.
        int rmb = intent.getIntExtra("cny", 0);

        int consumeDiamond = intent.getIntExtra("consume_diamond", 0);

        productId = intent.getStringExtra("productId");

        setAmountText((double) rmb);
        binding.withdrawConsumeTv.setText(getString(app.res.AppResources.Strings.consume_diamond_fmt, MoneyFormatter.formatInt(consumeDiamond)));

        // Scoped to this activity, so the view model and its LiveData survive configuration
        // changes while the observers below are bound to this lifecycle.
        viewModel = new ViewModelProvider(this).get(WithdrawVM.class);

        // Runs when loadWithdrawConfig posts the Alipay entry and again whenever onActivityResult
        // sets edited Alipay info.
        viewModel.alipayInfo.observe(this, new Observer<WithdrawInfo>() {
            @Override
            public void onChanged(WithdrawInfo t) {
                binding.alipayWithdrawGroup.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(t.desc)){
                    binding.tvTipAlipay.setVisibility(View.VISIBLE);
                    binding.tvTipAlipay.setText(t.desc);
                }else{
                    binding.tvTipAlipay.setVisibility(View.GONE);
                }

                binding.withdrawBindAlipay.setText(t.hasBind() ? "修改" : "去添加");
                binding.withdrawBindAlipay.setTextColor(getResources().getColor(t.hasBind() ? app.res.AppResources.Color2.color_222222 : app.res.AppResources.Color2.color_fd4186));
                // The amount is first taken from the Alipay entry; restoreLastPayment may then
                // overwrite it with the entry of the remembered channel if that channel is bound.
                showAmount(t);
                // Called from both observers because the two entries arrive separately, so
                // whichever arrives, the remembered channel is restored once its info exists.
                restoreLastPayment();
            }
        });

        viewModel.bankInfo.observe(this, new Observer<WithdrawInfo>() {
            @Override
            public void onChanged(WithdrawInfo t) {
                binding.bankWithdrawGroup.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(t.desc)){
                    binding.tvTipBank.setVisibility(View.VISIBLE);
                    binding.tvTipBank.setText(t.desc);
                }else{
                    binding.tvTipBank.setVisibility(View.GONE);
                }
                boolean hasBind = t.hasBind();
                // Example: an account of "6222021234" has length 10, start 6, tail "1234"; "12"
                // gives start -2, clamped to 0, tail "12". An empty account leaves the label
                // unchanged.
                if(hasBind && t.account!=null){
                    // show only the last four digits of the card
                    int start = t.account.length()-4;
                    if(start<0){
                        start = 0;
                    }
                    String tail = t.account.substring(start);
                    if(!TextUtils.isEmpty(tail)){
                        binding.withdrawBankTv.setText(String.format("银行卡（%s）",tail));
                    }
                }

                binding.withdrawBindBank.setText(hasBind ? "修改" : "去添加");
                binding.withdrawBindBank.setTextColor(getResources().getColor(hasBind ? app.res.AppResources.Color2.color_222222 : app.res.AppResources.Color2.color_fd4186));
                restoreLastPayment();
            }
        });

        // The config results reach the screen only through the two observers registered above.
        viewModel.loadWithdrawConfig(productId);

        // All five clickable views are routed into onClick.
        binding.withdrawAlipayCb.setOnClickListener(this);
        binding.withdrawBindAlipay.setOnClickListener(this);
        binding.withdrawBankCb.setOnClickListener(this);
        binding.withdrawBindBank.setOnClickListener(this);
        binding.withdrawBtn.setOnClickListener(this);

        // A failure shows a toast with the mapped message, or a fixed fallback text when the
        // mapping is empty; success opens the success dialog.
        viewModel.withdrawResult.observe(this, new FetchResultObserver<Void>(){

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                String msg = ErrorMessages.ErrorCodes.getMessage(errorCode, errorMessage);
                CustomToast.createShortToastFromText(BaseApplication.getInstance(), TextUtils.isEmpty(msg) ? "提现失败，请稍后重试~" : msg).show();
            }

            @Override
            public void onSuccess(Void aVoid) {
                super.onSuccess(aVoid);
                showWithdrawSuccessDialog();
            }

        });
    }

    /**
     * Goes straight to the bind page only when verified; otherwise the verification page is
     * launched with requestBindAlipay, and onActivityResult resumes here.
     */
    public final void checkForAlipay() {
        if (ensureFullVerified(requestBindAlipay)) {
            bindAlipay();
        }
    }

    /**
     * Prefills the bind page with the current Alipay info, which may still be null, and uses
     * requestEditAlipay so the edited account comes back to onActivityResult.
     */
    public final void bindAlipay() {
        WithdrawInfo info = viewModel.alipayInfo.getValue();
        openBindPage(WithdrawVM.ATM_TYPE_ALIPAY, info, requestEditAlipay);
    }

    public final void checkForBank() {
        if (ensureFullVerified(requestBindBank)) {
            bindBank();
        }
    }

    public final void bindBank() {
        WithdrawInfo info = viewModel.bankInfo.getValue();
        openBindPage(WithdrawVM.ATM_TYPE_BANK, info, requestEditBank);
    }

    /**
     * Opens the verification page for a result when the user is not fully verified yet.
     */
    public final boolean ensureFullVerified(int requestCode) {
        // Returns false after launching verification so the caller stops; the request code decides
        // which bind page opens after an OK result.
        if (!isFullVerified()) {
            CustomToast.createShortToastFromText(BaseApplication.getInstance(), "您还未实名认证，请先完成认证").show();
            DefaultUriRequest builder = new DefaultUriRequest(this, "/verify_center");
            builder.putExtra("show_full_verified_notice", false);
            builder.putExtra("need_result", true);
            builder.activityRequestCode(requestCode);
            builder.start();
            return false;
        }
        return true;
    }

    /**
     * Reports false when the user repository service is missing or there is no current user.
     */
    public final boolean isFullVerified() {
        UserRepository userRepository = Router.getService(UserRepository.class);
        if (userRepository != null) {
            BaseUser user = userRepository.getCurrentUser();
            return (user != null && user.isFullVerify());
        }
        return false;
    }

    /**
     * Every built-in part of the dialog is hidden, so the custom view carries all the content, and
     * with setCancelable(false) its cancel button is the only way out.
     */
    public final void showWithdrawSuccessDialog() {
        ZbConfirmDialog alertDialog = new ZbConfirmDialog();
        alertDialog.setTitleVisible(false)
                .setMessageVisible(false)
                .setCloseButtonVisible(false)
                .setConfirmButtonVisible(false)
                .setCancelButtonVisible(false);

        // This local binding shadows the activity field, which is why the click handler reaches
        // the checkbox through WithdrawActivity.this.binding.
        WithdrawCustomDialogBinding binding = WithdrawCustomDialogBinding.inflate(getLayoutInflater(),null,false);
        binding.withdrawDialogValue.setText(amountText);
        binding.withdrawDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is per user id. Any state other than Alipay being checked is stored as
                // bank; restoreLastPayment reads this value on the next visit.
                SpUtils.getDefault().putInt(AesUtils.getCurrentUid() +"_last_withdraw_payment",WithdrawActivity.this.binding.withdrawAlipayCb.isChecked() ? WithdrawVM.ATM_TYPE_ALIPAY : WithdrawVM.ATM_TYPE_BANK);
                finish();
            }
        });
        alertDialog.setCustomView(binding.getRoot(),new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT));
        alertDialog.setCancelable(false);
        alertDialog.show(getSupportFragmentManager(), "withdraw_success");
    }

    /**
     * Defaults to Alipay when nothing is stored. It selects a channel only if that channel's info
     * is present and hasBind() is true; otherwise the selection and the submit button are left as
     * they are.
     */
    public final void restoreLastPayment(){
        int value = SpUtils.getDefault().getInt(AesUtils.getCurrentUid() + "_last_withdraw_payment",WithdrawVM.ATM_TYPE_ALIPAY);
        if(value==WithdrawVM.ATM_TYPE_ALIPAY && viewModel.alipayInfo.getValue()!=null && viewModel.alipayInfo.getValue().hasBind()){
            showAmount(viewModel.alipayInfo.getValue());
            binding.withdrawBankCb.setChecked(false);
            binding.withdrawAlipayCb.setChecked(true);
            binding.withdrawBtn.setEnabled(true);
        }else if(value==WithdrawVM.ATM_TYPE_BANK && viewModel.bankInfo.getValue()!=null && viewModel.bankInfo.getValue().hasBind()){
            showAmount(viewModel.bankInfo.getValue());
            binding.withdrawBankCb.setChecked(true);
            binding.withdrawAlipayCb.setChecked(false);
            binding.withdrawBtn.setEnabled(true);
        }
    }

    /**
     * The prefill extras are added only when info is non-null, so a first-time bind opens an empty
     * form.
     */
    public final void openBindPage(int type, WithdrawInfo info, int requestCode) {
        DefaultUriRequest builder = new DefaultUriRequest(this, "/bind_bank");
        builder.putExtra("bind_type", type);
        if (info != null) {
            builder.putExtra("real_name", info.name);
            builder.putExtra("phone", info.phone);
            builder.putExtra("account", info.account);
        }
        builder.activityRequestCode(requestCode);
        builder.start();
    }

    /**
     * A null info is ignored, so the amount from the intent or from an earlier entry stays.
     */
    public final void showAmount(WithdrawInfo info) {
        if (info != null) {
            setAmountText(info.realRMB);
        }
    }

    /**
     * Keeps amountText and the visible label in step, so the dialog always shows what the screen
     * showed.
     */
    public final void setAmountText(Double value) {
        amountText = MoneyFormatter.formatNumber(value);
        binding.withdrawValueTv.setText(amountText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. The verification codes proceed only if the user now reads
        // as fully verified.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestBindAlipay && isFullVerified()) {
                bindAlipay();
            } else if (requestCode == requestBindBank && isFullVerified()) {
                bindBank();
            } else if(requestCode==requestEditBank){
                // The stored object is updated in place, keeping the old account and phone when no
                // data came back. setValue then re-runs the bank observer for the label, and the
                // bank channel is selected.
                WithdrawInfo bankInfo =  viewModel.bankInfo.getValue();
                if(bankInfo!=null){
                    if(data!=null){
                        bankInfo.account = data.getStringExtra("account");
                        bankInfo.phone = data.getStringExtra("phone");
                    }
                    bankInfo.payment = WithdrawVM.ATM_TYPE_BANK;
                    viewModel.bankInfo.setValue(bankInfo);
                    binding.withdrawAlipayCb.setChecked(false);
                    binding.withdrawBankCb.setChecked(true);
                    binding.withdrawBtn.setEnabled(true);
                    showAmount(bankInfo);
                }
            }else if(requestCode==requestEditAlipay){
                WithdrawInfo alipay =  viewModel.alipayInfo.getValue();
                if(alipay!=null){
                    if(data!=null){
                        alipay.account = data.getStringExtra("account");
                        alipay.phone = data.getStringExtra("phone");
                    }
                    alipay.payment = WithdrawVM.ATM_TYPE_ALIPAY;
                    viewModel.alipayInfo.setValue(alipay);
                    binding.withdrawAlipayCb.setChecked(true);
                    binding.withdrawBankCb.setChecked(false);
                    binding.withdrawBtn.setEnabled(true);
                    showAmount(alipay);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResources.IdRes.withdrawAlipayCb) {
            // With no account, the click goes through verification and binding. With one, Alipay
            // becomes the single selection and submit is enabled.
            if (!viewModel.hasAlipayAccount()) {
                checkForAlipay();
            } else {
                showAmount(viewModel.alipayInfo.getValue());
                binding.withdrawBankCb.setChecked(false);
                binding.withdrawAlipayCb.setChecked(true);
                binding.withdrawBtn.setEnabled(true);
            }
        } else if (id == AppResources.IdRes.withdrawBankCb) {
            if (!viewModel.hasBankAccount()) {
                checkForBank();
            } else {
                binding.withdrawAlipayCb.setChecked(false);
                binding.withdrawBankCb.setChecked(true);
                binding.withdrawBtn.setEnabled(true);
                showAmount(viewModel.bankInfo.getValue());
            }

        } else if (id == AppResources.IdRes.withdrawBtn) {
            // Alipay is checked first; if neither box is checked, no request is sent.
            if (binding.withdrawAlipayCb.isChecked()) {
                viewModel.submitWithdraw(WithdrawVM.ATM_TYPE_ALIPAY, productId);
            } else if (binding.withdrawBankCb.isChecked()) {
                viewModel.submitWithdraw(WithdrawVM.ATM_TYPE_BANK, productId);
            }

        } else if (id == AppResources.IdRes.withdrawBindAlipay) {
            checkForAlipay();
        } else if (id == AppResources.IdRes.withdrawBindBank) {
            checkForBank();
        }
    }
}
