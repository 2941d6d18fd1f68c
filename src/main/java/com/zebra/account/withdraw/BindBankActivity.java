/*
 * Screen that binds an Alipay account or a bank card for withdrawals, chosen by the bind_type
 * extra. onCreate adapts the labels to that choice and prefills the name, account and phone from
 * extras. It also wires text watchers so that refreshSubmitState enables the confirm button only
 * for complete input. The confirm click stores the trimmed account and phone and passes them to
 * BindBankVM.bindBank; resultLiveData then either returns them to the caller with RESULT_OK or
 * shows a failure toast. In Alipay mode it also sets up two ID card image pickers whose results go
 * to the view model for upload and come back through its image LiveData.
 */
package com.zebra.account.withdraw;

import android.content.Intent;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.archive.PicturePicker;
import app.archive.Resource;
import app.base.BaseApplication;
import app.archive.FrescoImageLoader;
import app.res.AppResources;
import app.richtext.EmptyTextWatcher;
import app.toast.CustomToast;
import app.util.DisplayUtil;
import app.util.DrawableUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.account.databinding.ActivityBindBankBinding;
import com.zebra.biz_common.vm.FetchResult2;
import com.zebra.biz_common.vm.FetchResultObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sankuai.waimai.router.annotation.RouterUri;

@RouterUri(path = "/bind_bank")
public class BindBankActivity extends AppCompatActivity {

    /**
     * Set once in onCreate from bind_type; it switches the labels, hides the phone row and relaxes
     * the submit rule.
     */
    public boolean alipay;

    /**
     * Set by imageObserver once the portrait-side upload succeeds; bankImageSet does the same for
     * the back side.
     */
    public boolean alipayImageSet = false;

    public boolean bankImageSet = false;

    public String realName;

    /**
     * account and phone are written only by the confirm click and read by the result observer.
     */
    public String account;

    public String phone;

    /**
     * Non-null only while a pick is in progress; onActivityResult forwards to it, and the picker
     * callbacks reset it to null.
     */
    public PicturePicker imagePicker;

    /**
     * The delayed forward posted by onActivityResult, kept so it can be removed on the next result
     * or on destroy.
     */
    public Runnable pendingTask;

    public BindBankVM viewModel;

    public ActivityBindBankBinding binding;

    public final void refreshSubmitState() {
        // Alipay needs only a non-empty account; a bank card also needs exactly 11 phone
        // characters after spaces are removed, so "138 0013 8000" counts as 11 and passes.
        boolean canClick = false;
        boolean hasAccount = binding.accountNumEt.getText().length() > 0;
        String phone = binding.phoneNumEt.getText().toString().replaceAll(" ", "");
        boolean hasPhone = phone.length() == 11;
        if (alipay) {
            canClick = hasAccount;
        } else {
            if (hasPhone && hasAccount) {
                canClick = true;
            }
        }
        binding.bindConfirmBtn.setEnabled(canClick);
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive while no picker is active are ignored.
        if (imagePicker != null) {
            // Removes any earlier forward still waiting, so only the newest result reaches the
            // picker.
            cancelTask(pendingTask);
            // Hand the result to the picker after a short delay
            pendingTask = new Runnable() {
                @Override
                public void run() {
                    // Checked again at run time because the picker callbacks may have cleared it
                    // during the 300 ms wait.
                    if (imagePicker != null) {
                        imagePicker.onActivityResult(requestCode, resultCode, data);
                    }
                }
            };
            BaseApplication.getApp().getAppExecutors().mainThread().postDelayed(pendingTask, 300L);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindBankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        // -1 is the default when the extra is absent; the screen then closes before any listeners
        // or the view model are wired.
        final int bindType = intent.getIntExtra("bind_type", -1);
        if (bindType == -1) {
            finish();
            return;
        }
        this.realName = intent.getStringExtra("real_name");
        String phoneExtra = intent.getStringExtra("phone");
        String accountExtra = intent.getStringExtra("account");
        findViewById(Resource.Id.backBtn).setOnClickListener(v -> finish());

        TextView titleTv = findViewById(Resource.Id.titleTv);
        // Any type other than ATM_TYPE_ALIPAY is treated as a bank card.
        alipay = bindType == WithdrawVM.ATM_TYPE_ALIPAY;
        titleTv.setText(alipay ? "绑定支付宝" : "绑定银行卡");
        binding.bankAccountNameTag.setText(alipay ? "真实姓名" : "户名");
        binding.bankNumberTag.setText(alipay ? "支付宝账号" : "卡号");
        binding.accountNumEt.setHint(alipay ? "请输入正确的支付宝账号" : "请输入卡号");
        binding.phoneNumEt.setHint(alipay ? "请输入手机号" : "请输入银行预留手机号");
        binding.bankPhoneNumberTag.setVisibility(alipay ? View.GONE : View.VISIBLE);
        binding.phoneNumEt.setVisibility(alipay ? View.GONE : View.VISIBLE);
        binding.bindTips2.setText(String.format("· 您提供的%s信息将受到严格保护，仅用于提现打款，未经本人许可不会用于其他用途", alipay ? "支付宝" : "银行卡"));
        viewModel = new ViewModelProvider(this).get(BindBankVM.class);
        // Shows the real name in the name field.
        viewModel.accountText.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.bankAccountNameTv.setText(s);
            }
        });
        viewModel.resultLiveData.observe(this, new Observer<FetchResult2<Void>>() {
            @Override
            public void onChanged(FetchResult2<Void> voidFetchResult2) {
                // A null result and any status other than SUCCESS both end in the failure toast,
                // and the screen stays open.
                if (voidFetchResult2 != null && voidFetchResult2.status == FetchResult2.ResultStatus.SUCCESS) {
                    CustomToast.createShortToastFromText(BaseApplication.getInstance(), "绑定成功").show();
                    Intent intent = new Intent();
                    intent.putExtra("account", account);
                    intent.putExtra("phone", phone);
                    // account and phone hold the values captured at the
                    // last click.
                    BindBankActivity.this.setResult(RESULT_OK, intent);
                    BindBankActivity.this.finish();
                } else {
                    CustomToast.createShortToastFromText(BaseApplication.getInstance(), "绑定失败").show();
                }

            }
        });
        viewModel.prepare();
        // postValue delivers on the main thread later, so the name appears asynchronously.
        viewModel.accountText.postValue(this.realName);
        // The watchers are added before the extras are set below, so prefilled text already runs
        // refreshSubmitState and can enable the button.
        binding.accountNumEt.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(@NonNull final Editable s) {
                super.afterTextChanged(s);
                refreshSubmitState();
            }
        });
        binding.phoneNumEt.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(@NonNull final Editable s) {
                super.afterTextChanged(s);
                refreshSubmitState();
            }
        });
        binding.bindConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are stripped from the phone so it matches the 11-character rule used by
                // refreshSubmitState.
                phone = binding.phoneNumEt.getText().toString().replaceAll(" ", "").trim();
                account = binding.accountNumEt.getText().toString().trim();
                viewModel.bindBank(bindType, account, phone);
            }
        });
        if (accountExtra != null) {
            binding.accountNumEt.setText(accountExtra);
        }
        if (phoneExtra != null) {
            binding.phoneNumEt.setText(phoneExtra);
        }
        // ID card upload is wired only for Alipay.
        if (alipay) {
            setupIdCardUpload();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a forward that is still waiting, so it does not run after the activity is gone.
        cancelTask(pendingTask);
    }

    public final void setupIdCardUpload() {
        // One rounded drawable with a 10 dp radius is shared by both upload overlays.
        ShapeDrawable bg = DrawableUtils.createRoundRectShape(getResources().getColor(AppResources.Color2.black_70), DisplayUtil.dpToPxRounded(10f));
        binding.idCardPortraitUploadBg.setBackgroundDrawable(bg);
        binding.idCardBackUploadBg.setBackgroundDrawable(bg);
        binding.bindIdCardGroup.setVisibility(View.GONE);
        // Each LiveData gets its own observer instance; the pair's first value, not the source,
        // decides which side is updated.
        viewModel.alipayImage.observe(this, imageObserver());
        viewModel.bankImage.observe(this, imageObserver());
        binding.idCardPortraitBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage(true, binding.idCardPortraitIv);
            }
        });
        binding.idCardBackBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage(false, binding.idCardBackIv);
            }
        });
    }

    @NonNull
    public final FetchResultObserver<Pair<Boolean, String>> imageObserver() {
        return new FetchResultObserver<Pair<Boolean, String>>() {

            @Override
            public void onSuccess(final Pair<Boolean, String> pair) {
                super.onSuccess(pair);
                SimpleDraweeView imageView;
                // true marks the portrait side and false the back side; the flag is recorded, the
                // matching uploading overlay is hidden, and pair.second is parsed as the image
                // URI.
                if (pair.first) {
                    alipayImageSet = true;
                    imageView = binding.idCardPortraitIv;
                    setPortraitUploadingVisible(false);
                } else {
                    bankImageSet = true;
                    imageView = binding.idCardBackIv;
                    setBackUploadingVisible(false);
                }
                FrescoImageLoader.forView(imageView).loadUri(Uri.parse(pair.second));
                refreshSubmitState();
            }

        };
    }

    public final void pickImage(final boolean isPortrait, final SimpleDraweeView imageView) {
        // A new picker is created on every tap and replaces any earlier one.
        imagePicker = new PicturePicker(this);
        // Requests a 166:100 width-to-height crop.
        imagePicker.setAspectRatio(166, 100);
        imagePicker.showPickerDialog(new PicturePicker.PickerCallback() {
            @Override
            public void onResult(final Uri result) {
                // Shows the local picture at once, with the uploading overlay visible until
                // imageObserver receives the upload result; clearing imagePicker stops
                // onActivityResult from forwarding further results.
                FrescoImageLoader.forView(imageView).loadUri(result);
                imagePicker = null;
                if (isPortrait) {
                    setPortraitUploadingVisible(true);
                } else {
                    setBackUploadingVisible(true);
                }
                viewModel.uploadImage(isPortrait, result);
            }

            @Override
            public void onError(final String error) {
                imagePicker = null;
            }
        });
    }

    public final void cancelTask(Runnable task) {
        BaseApplication.getApp().getAppExecutors().mainThread().removeCallbacks(task);
    }


    public final void setBackUploadingVisible(final boolean show) {
        // INVISIBLE rather than GONE keeps the overlay's space in the layout.
        binding.idCardBackUploadBg.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        binding.idCardBackUploadingTv.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public final void setPortraitUploadingVisible(final boolean show) {
        binding.idCardPortraitUploadBg.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        binding.idCardPortraitUploadingTv.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
}
