/*
 * Runs the profile-completion screen where the user picks a gender, an avatar, a nickname, an age
 * or birth date and an optional invite code before the profile is submitted. The radio listeners,
 * the age menu, the nickname watcher and the upload callbacks all write to shared state: gender,
 * birthCalendar, birthDate, birthDateText and portraitUploaded. Each of them then calls
 * updateSubmitEnabled, which reads that state to decide whether the commit button works. Avatar
 * uploads and the final commit go through CompleteInfoPresenter, which reports back through the
 * CompleteInfoView callbacks. Nickname filling and the text watcher wait until the system config
 * is available, either at once or after config polling.
 */
package com.zebra.login.info_complete;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import com.ixdeza.widget.wheel_menu.wheel.MenuItem;
import com.blankj.utilcode.util.BarUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.biz_common.response.BaseResponse;
import com.zebra.common.model.UserInfo;
import com.zebra.common.resource.EditMenuFragment;
import com.zebra.common.resource.ZbBottomDialog;
import com.zebra.common.system.ConfigManager;
import com.zebra.common.system.SystemConfig;
import com.zebra.login.LoginResource;
import com.zebra.login.UserSession;
import com.zebra.login.databinding.ActivityCompleteInfoBinding;

import app.archive.NickLengthFilter;
import app.archive.PicturePicker;
import app.archive.UserSessionHelper;
import app.base.BaseApplication;
import app.common.Gender;
import app.archive.FrescoImageLoader;
import app.log.Logger;
import errors.ErrorReporter;
import app.res.AppResources;
import app.richtext.EmptyTextWatcher;
import app.toast.CustomToast;
import app.util.DateUtil;
import com.sankuai.waimai.router.Router;
import event.LoginEvent;

import dialog.LoadingDialog;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Acts as both the click handler for its own views and the view side of the presenter contract.
 */
public class CompleteInfoActivity extends AppCompatActivity
  implements View.OnClickListener, CompleteInfoContract.CompleteInfoView {
  /**
   * Starts 32 years before the current year on January 1. The age menu and the date picker replace
   * it, and choosing male reads it back into birthDate.
   */
  private Calendar birthCalendar;
  /**
   * Set after a successful upload, or when the default female portrait is applied as a fallback. A
   * custom avatar also sets it, in refreshVerifyState. The portrait condition in
   * updateSubmitEnabled reads it.
   */
  private boolean portraitUploaded;
  /**
   * Holds a Gender value; the two radio listeners switch it between Male and Female.
   */
  private int gender = Gender.Male.getValue();
  private ViewGroup rootView;
  private SimpleDraweeView avatarView;
  private RadioButton femaleRadio;
  private RadioButton maleRadio;
  private EditText nickInput;
  private PicturePicker imagePicker;
  private TextView ageText;
  /**
   * Null means no age is chosen, so isAdult returns false and submit stays disabled.
   */
  private Date birthDate;
  /**
   * The birth date formatted as yyyy-MM-dd, which is the value submitInfo passes to the presenter.
   */
  private String birthDateText;
  private TextView nickError;
  private TextView submitButton;
  private Group verifyGroup;
  private TextView tipView;
  private LoadingDialog loadingDialog;
  private CompleteInfoPresenter presenter;
  private UserInfo userInfo;
  private SystemConfig systemConfig;
  /**
   * Created lazily on the first nickname pick.
   */
  private Random random;
  private TextView reviewText;
  private ActivityCompleteInfoBinding binding;
  private int menuPaddingBottom;
  /**
   * The delayed runnable that forwards an activity result to the picker. Keeping it lets a newer
   * result or onDestroy remove it.
   */
  private Runnable pendingTask;
  private EditText inviteCodeInput;
  /**
   * Kept so onDestroy can cancel the infinitely repeating coin animations.
   */
  private final List<AnimatorSet> shakeAnimators = new ArrayList<>();

  /**
   * 是否满18岁
   *
   * @param birthDate 提供的出生日期
   * @return 如果为满18岁，则返回true
   */
  public static boolean isAdult(@Nullable Date birthDate) {
    // A missing date counts as not adult, so no age chosen disables submit.
    if (birthDate == null) return false;
    int age = DateUtil.getAge(birthDate);
    // The bound is inclusive: an age of 18 gives true and an age of 17 gives false.
    return age >= 18;
  }

  /**
   * Animates one child's visibility change. The root view must be a ConstraintLayout or the cast
   * fails.
   */
  private void setViewVisibilityAnimated(int id, int hideOrShow) {
    ConstraintLayout layout = (ConstraintLayout) rootView;
    TransitionSet transition = new AutoTransition();
    transition.setDuration(100);
    transition.setStartDelay(50);
    // The transition has to start before applyTo so the constraint change is captured and
    // animated, over 100 ms after a 50 ms delay.
    TransitionManager.beginDelayedTransition(layout, transition);

    ConstraintSet constraintSet = new ConstraintSet();
    constraintSet.clone(layout);
    constraintSet.setVisibility(id, hideOrShow);
    constraintSet.applyTo(layout);
  }

  /**
   * 从系统配置的昵称库中获取一个可用的昵称
   */
  private void refreshNickname() {
    // A null or empty pick leaves the current text unchanged, but the views and the error are
    // still refreshed.
    String nickname = pickRandomNickname();
    if (!TextUtils.isEmpty(nickname)) {
      // Cuts the name to its first 8 characters, so a 10-character name keeps characters 0 to 7,
      // matching the 8 passed to the input filter.
      if (nickname.length() > 8) nickname = nickname.substring(0, 8);
      nickInput.setText(nickname);
    }
    updateGenderViews();
    updateNickError();
  }

  private void updateBirthdayError(@Nullable Date birthDate) {
    boolean error = !isAdult(birthDate);
    setBirthdayErrorVisible(error);
  }

  /**
   * One condition drives all three views: female with no upload and no custom avatar shows the tip
   * and the big camera and hides the small camera. Any other state shows the opposite.
   */
  private void updateGenderViews() {
    setAvatarCameraVisible(
      gender == Gender.Female.getValue() && !portraitUploaded && !hasCustomAvatar());

    setViewVisibilityAnimated(LoginResource.Id.iv_camera,
      gender == Gender.Female.getValue() && !portraitUploaded && !hasCustomAvatar() ? View.GONE : View.VISIBLE);

    setViewVisibilityAnimated(LoginResource.Id.iv_camera_big,
      gender == Gender.Female.getValue() && !portraitUploaded && !hasCustomAvatar() ? View.VISIBLE : View.GONE);
  }

  /**
   * 更新昵称错误提示文案
   */
  private void updateNickError() {
    // The transition only starts when the visibility actually changes, so typing does not restart
    // it on every keystroke.
    boolean hasError = nickInput.length() == 0;
    if (hasError && (nickError.getVisibility() != View.VISIBLE)) {
      setViewVisibilityAnimated(LoginResource.Id.info_complete_nick_error, View.VISIBLE);
    } else if (!hasError && (nickError.getVisibility() != View.GONE)) {
      setViewVisibilityAnimated(LoginResource.Id.info_complete_nick_error, View.GONE);
    }
  }

  /**
   * A new picker is kept in the field so onActivityResult and onRequestPermissionsResult can
   * forward to it. The field is cleared after a result or an error.
   */
  private void pickAvatar() {
    imagePicker = new PicturePicker(this);
    imagePicker.showPickerDialog(new PicturePicker.PickerCallback() {
      @Override
      public void onResult(Uri fileUri) {
        // A null uri is ignored and the picker stays active.
        if (fileUri == null) return;

        // Shows the local image at once, shows the uploading text and disables the avatar so it
        // cannot be tapped again until onUploadSuccess or onUploadError enables it.
        FrescoImageLoader.forView(avatarView).loadUri(fileUri);
        reviewText.setText("上传中…");
        verifyGroup.setVisibility(View.VISIBLE);
        avatarView.setEnabled(false);
        presenter.uploadAvatar(fileUri);
        imagePicker = null;
      }

      @Override
      public void onDenied() {
        // Without a custom avatar, a non-male user falls back to the configured default female
        // portrait, which counts as uploaded so submit can be enabled.
        if (!hasCustomAvatar() && gender != Gender.Male.getValue()) {
          FrescoImageLoader.forView(avatarView)
            .loadUrl(ConfigManager.getInstance().getGirlDefaultPortrait());
          avatarView.setEnabled(true);
          portraitUploaded = true;
          updateGenderViews();
          setVerifyingVisible(false);
          updateSubmitEnabled();
        }
      }

      @Override
      public void onError(String msg) {
        // onUploadError first resets portraitUploaded to false. The fallback below can then set it
        // back to true for a non-male user.
        onUploadError(-1, msg);
        imagePicker = null;
        if (!hasCustomAvatar() && gender != Gender.Male.getValue()) {
          FrescoImageLoader.forView(avatarView)
            .loadUrl(ConfigManager.getInstance().getGirlDefaultPortrait());
          avatarView.setEnabled(true);
          portraitUploaded = true;
          updateGenderViews();
          setVerifyingVisible(false);
          updateSubmitEnabled();
        }
      }

      @Override
      public void onCancel() {

      }
    });
  }

  /**
   * 提交完整的用户信息
   */
  private void submitInfo() {
    // The loading dialog is dismissed by onBusinessSuccess or onBusinessFailed.
    showLoading();

    String avatar = userInfo.portrait;
    // A non-male user without a custom avatar submits the configured default female portrait
    // instead of userInfo.portrait.
    if (gender != Gender.Male.getValue() && !hasCustomAvatar()) {
      avatar = ConfigManager.getInstance().getGirlDefaultPortrait();
    }

    presenter.commitInfo(
      gender,
      avatar,
      nickInput.getText().toString(),
      birthDateText,
      inviteCodeInput.getText().toString()
    );
  }

  /**
   * Called once the config is available. After that, each edit re-checks the nickname error, the
   * camera views and the submit button.
   */
  private void addNickWatcher() {
    nickInput.addTextChangedListener(new EmptyTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        updateNickError();
        updateGenderViews();
        updateSubmitEnabled();
      }
    });
  }

  @Nullable
  private String pickRandomNickname() {
    SystemConfig config = ConfigManager.getInstance().getConfig();
    if (config != null) {
      if (random == null) random = new Random();
      List<String> nickLib = femaleRadio.isChecked() ? config.nickLibGirl : config.nickLib;
      if (nickLib != null && nickLib.size() != 0) {
        return nickLib.get(random.nextInt(nickLib.size()));
      }
    }
    return null;
  }

  private boolean hasCustomAvatar() {
    // Stays false until systemConfig is set, even if the user already has an avatar. It is true
    // only when the avatar path does not contain the "/sys/default/" segment.
    return systemConfig != null && userInfo != null && userInfo.getAvatar() != null && !userInfo
      .getAvatar().contains("/sys/default/");
  }

  /**
   * ageText, submitButton, verifyGroup and reviewText are assigned only after loadAvatar. Code
   * that runs before that, such as updateSubmitEnabled, must handle them being null.
   */
  private void bindViews(ActivityCompleteInfoBinding binding) {
    avatarView = binding.header;
    tipView = binding.headerError;
    femaleRadio = binding.femaleCb;
    CheckedTextView femaleText = binding.femaleTv;
    maleRadio = binding.maleCb;
    CheckedTextView maleText = binding.maleTv;
    nickInput = binding.nickEt;
    nickError = binding.nickError;
    NickLengthFilter filter = new NickLengthFilter(8, null);
    nickInput.setFilters(new InputFilter[] { filter });
    femaleRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Switching to female clears the nickname and birthDate and hides the change-nickname
        // button, so the user has to type a name and pick an age again before submit is enabled.
        if (isChecked) {
          gender = Gender.Female.getValue();
          updateGenderViews();
          maleRadio.setChecked(false);
          maleText.setChecked(false);
          femaleText.setChecked(true);
          updateSubmitEnabled();
          // If the watcher is already attached, this empty text shows the nickname error.
          nickInput.setText("");
          binding.nickChange.setVisibility(View.GONE);

          // Keeps a custom avatar; otherwise shows the gray default cover until a picture is
          // chosen.
          if (hasCustomAvatar()) {
            loadAvatar();
          } else {
            FrescoImageLoader.forView(avatarView).loadResource(AppResources.Drawable2.default_user_cover_gray);
          }
          try {
            ageText.setText("点击选择年龄");
            ageText.setTextColor(0xFF666666);
            birthDate = null;
            updateBirthdayError(birthDate);
          } catch (Exception e) {
            Logger.logException(e);
          }
        }
      }
    });
    maleRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Switching to male restores birthDate from birthCalendar, which is either the last chosen
        // value or the 32-year default. The shown age is the year difference, so the default shows
        // 32.
        if (isChecked) {
          gender = Gender.Male.getValue();
          femaleRadio.setChecked(false);
          femaleText.setChecked(false);
          maleText.setChecked(true);
          binding.nickChange.setVisibility(View.VISIBLE);
          try {
            birthDate = birthCalendar.getTime();
            birthDateText = DateUtil.formatDate(birthDate, "yyyy-MM-dd");
            ageText.setText(""
              + (Calendar.getInstance().get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR)));
            ageText.setTextColor(0xFF222222);
            updateBirthdayError(birthDate);
          } catch (Exception e) {
            Logger.logException(e);
          }
          loadAvatar();
          updateSubmitEnabled();
          // Picks from the male list, because the female radio was unchecked above.
          refreshNickname();
        }
      }
    });

    loadAvatar();
    avatarView.setOnClickListener(this);
    binding.nickChange.setOnClickListener(this);
    binding.birthdayBg.setOnClickListener(this);

    ageText = binding.birthday;
    submitButton = binding.commitBtn;
    submitButton.setOnClickListener(this);
    verifyGroup = binding.reviewGroup;
    reviewText = binding.reviewTv;
    inviteCodeInput = binding.invitation;
  }

  @Override
  public void onBusinessSuccess(BaseResponse body) {
    dismissLoading();
    ConfigManager.getInstance().resetAndStartPolling(new SoftReference<>(
      new ConfigManager.ConfigListener() {
        @Override
        public void onConfigLoaded(SystemConfig config) {
          Router.startUri(CompleteInfoActivity.this, "/main_activity");
          org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent(true));
          finish();
        }

        @Override
        public void onLoadFailed() {
          UserSessionHelper.saveUid(userInfo.uid);
          Router.startUri(CompleteInfoActivity.this, "/main_activity");
          org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent(true));
          finish();
        }
      }
    ));
  }

  /**
   * Removes the runnable from the main-thread executor's queue.
   */
  private void cancelTask(Runnable runnable){
    BaseApplication.getApp().getAppExecutors().mainThread().remove(runnable);
  }

  private void showBirthdayPicker() {
    DatePickerDialog dialog = new DatePickerDialog(this,
      AppResources.Style.ZbDatePickerDialog, new DatePickerDialog.OnDateSetListener() {

      @Override
      public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // The month is zero-based from the picker. The time of day stays at the current time.
        calendar.set(year, month, dayOfMonth);
        birthCalendar = calendar;
        birthDate = calendar.getTime();
        birthDateText = DateUtil.formatDate(birthDate, "yyyy-MM-dd");
        ageText.setText(birthDateText);
        ageText.setTextColor(0xFF222222);
        updateBirthdayError(birthDate);
        updateGenderViews();
        updateSubmitEnabled();
      }
    }, birthCalendar.get(Calendar.YEAR), birthCalendar.get(Calendar.MONTH),
      birthCalendar.get(Calendar.DAY_OF_MONTH));
    dialog.show();
  }

  private void setBirthdayErrorVisible(boolean b) {
    setViewVisibilityAnimated(LoginResource.Id.info_complete_birthday_error, b ? View.VISIBLE : View.GONE);
  }

  /**
   * Wraps the menu fragment in a bottom dialog and applies the stored bottom padding.
   */
  private void showMenuDialog(EditMenuFragment menuFragment, String tag) {
    ZbBottomDialog bottomDialog = new ZbBottomDialog();
    menuFragment.setPaddingBottom(menuPaddingBottom);
    bottomDialog.setBusinessFragment(menuFragment);
    bottomDialog.show(getSupportFragmentManager(), tag);
  }

  private void setAvatarCameraVisible(boolean b) {
    // Changes the tip directly, without the animated transition.
    if (tipView != null) tipView.setVisibility(b ? View.VISIBLE : View.GONE);
  }

  private void loadAvatar() {
    // Loads the portrait URL over the default cover placeholder; without a portrait, only the
    // placeholder is set.
    if (userInfo != null && userInfo.getPortrait() != null) {
      FrescoImageLoader.forView(avatarView)
        .placeholder(AppResources.Drawable2.default_user_cover)
        .loadUrl(userInfo.getPortrait());
    } else {
      FrescoImageLoader.forView(avatarView).placeholder(AppResources.Drawable2.default_user_cover);
    }
  }

  /**
   * Hiding the group does not reset its text; the review text is only written when the group is
   * shown.
   */
  private void setVerifyingVisible(boolean isVisible) {
    verifyGroup.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    if (isVisible) reviewText.setText("审核中");
  }

  /**
   * 创建无限循环的摇晃动画
   */
  private void startShakeAnimation(ImageView view, int offsetX, int offsetY) {
    ObjectAnimator shakeXAnim = ObjectAnimator.ofFloat(view, "scaleX", 1.f, 1.f);
    ObjectAnimator shakeYAnim = ObjectAnimator.ofFloat(view, "scaleY", 1.f, 1.f);
    // The twelve keyframes are evenly spaced, so alpha stays at 1 for about the first 6/11 of each
    // cycle and then falls in 0.2 steps to 0.
    ObjectAnimator alphaAnim =
      ObjectAnimator.ofFloat(view, "alpha", 1f, 1f, 1f, 1f, 1f, 1f, 1f, 0.8f, 0.6f, 0.4f, 0.2f,
        0f);
    // The view drifts from its place to the offset while fading, then jumps back when the cycle
    // restarts.
    ObjectAnimator moveXAnim = ObjectAnimator.ofFloat(view, "translationX", 0, offsetX);
    ObjectAnimator moveYAnim = ObjectAnimator.ofFloat(view, "translationY", 0, offsetY);
    AnimatorSet shakeSet = new AnimatorSet();
    shakeSet.play(shakeXAnim).with(shakeYAnim).with(alphaAnim).with(moveXAnim).with(moveYAnim);

    // 设置循环播放
    shakeXAnim.setRepeatCount(ValueAnimator.INFINITE);
    shakeXAnim.setRepeatMode(ValueAnimator.RESTART);
    shakeYAnim.setRepeatCount(ValueAnimator.INFINITE);
    shakeYAnim.setRepeatMode(ValueAnimator.RESTART);
    alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
    alphaAnim.setRepeatMode(ValueAnimator.RESTART);
    moveXAnim.setRepeatCount(ValueAnimator.INFINITE);
    moveXAnim.setRepeatMode(ValueAnimator.RESTART);
    moveYAnim.setRepeatCount(ValueAnimator.INFINITE);
    moveYAnim.setRepeatMode(ValueAnimator.RESTART);

    // 设置动画持续时间和时间插值器
    shakeSet.setDuration(1200);
    shakeSet.setInterpolator(new AccelerateInterpolator());
    shakeSet.start();
    shakeAnimators.add(shakeSet);
  }

  /**
   * 根据年龄、性别、昵称的有效性更新报名按钮的状态
   */
  private void updateSubmitEnabled() {
    // Guards calls made before bindViews has assigned the button.
    if (submitButton == null) return;

    int len = nickInput.length();
    // An empty nickname is invalid, and so is one longer than 12 characters; 13 characters would
    // fail.
    boolean invalidNick = len > 12 || len == 0;
    boolean isAdult = isAdult(birthDate);
    // 头像是否已上传
    boolean validPortrait = gender == Gender.Male.getValue()
      || hasCustomAvatar()
      || portraitUploaded;
    // For example, a female user with no custom avatar and no upload stays disabled even with a
    // valid name and age.
    boolean enabled =
      validPortrait && (maleRadio.isChecked() || femaleRadio.isChecked()) && !invalidNick && isAdult;
    submitButton.setEnabled(enabled);
  }

  /**
   * 根据头像状态刷新审核提示
   */
  private void refreshVerifyState() {
    // Called once in onCreate before systemConfig is set, when hasCustomAvatar is still false, and
    // again once the config is available.
    if (userInfo == null) return;

    // 已有自定义头像的情况也判定为已上传
    if (hasCustomAvatar()) portraitUploaded = true;
    setVerifyingVisible(userInfo.isPortraitVerifying());
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // When submit is disabled, a finger lifted inside the button's window bounds re-runs the
    // camera hints. The event is still dispatched as usual.
    if (submitButton != null && !submitButton.isEnabled()) {
      if (ev.getAction() == MotionEvent.ACTION_UP) {
        float left = ev.getX();
        float top = ev.getY();
        int[] rect = new int[2];
        submitButton.getLocationInWindow(rect);

        // The comparisons are strict, so touches exactly on the edge pixels do not count.
        if (left > rect[0]
          && top > rect[1]
          &&left < (rect[0] + submitButton.getWidth())
          && top < (rect[1] + submitButton.getHeight())) {
          updateGenderViews();
        }
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  protected void onActivityResult(final int requestCode, final int resultCode,
    @Nullable final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards the result to the picker 300 ms later on the main thread. Any earlier forward still
    // waiting is cancelled, so only the latest result is delivered.
    if (imagePicker != null) {
      cancelTask(pendingTask);
      pendingTask = new Runnable() {
        @Override
        public void run() {
          // Checked again because the picker may be cleared during the delay.
          if(imagePicker !=null){
            imagePicker.onActivityResult(requestCode, resultCode, data);
          }
        }
      };
      BaseApplication.getApp().getAppExecutors().mainThread().postDelayed(pendingTask, 300);
    }
  }

  @Override
  public void onBusinessFailed(String msg) {
    // Falls back to a generic failure text when the server message is null or empty.
    if(msg == null || msg.isEmpty()){
      CustomToast.createShortToastFromText(BaseApplication.getInstance(),"注册失败").show();
    }else{
      CustomToast.createShortToastFromText(BaseApplication.getInstance(),msg).show();
    }
    dismissLoading();
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == LoginResource.Id.infoCompleteHeader) {
      pickAvatar();
    } else if (id == LoginResource.Id.info_complete_nick_change) {
      refreshNickname();
    } else if (id == LoginResource.Id.info_complete_birthday_bg) {
      EditMenuFragment fragment = new AgeEditMenuFragment();
      fragment.setOnMenuConfirmListener(new EditMenuFragment.OnMenuConfirmListener() {
        @Override
        public void onMenuConfirmed(MenuItem<?>[] menu) {
          // An empty selection is ignored.
          if (menu == null || menu.length <= 0) return;

          // Birth year equals current year minus the chosen age, keeping today's month and day. An
          // age of 25 gives a date 25 years before today.
          int age = Integer.parseInt(((ZbEditMenu) menu[0]).value + "");
          int year = Calendar.getInstance().get(Calendar.YEAR);
          Calendar calendar = Calendar.getInstance();
          calendar.set(Calendar.YEAR, year - age);
          birthCalendar = calendar;
          birthDate = calendar.getTime();
          birthDateText = DateUtil.formatDate(birthDate, "yyyy-MM-dd");
          ageText.setText("" + age);
          ageText.setTextColor(0xFF222222);
          updateBirthdayError(birthDate);
          updateGenderViews();
          updateSubmitEnabled();
        }
      });
      // Preselects the current age, computed as the year difference of birthCalendar.
      ZbEditMenu menu = new ZbEditMenu(
        "" + (Calendar.getInstance().get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR)));
      int age = Calendar.getInstance().get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR);
      menu.value = "" + age;
      fragment.setSelectedMenu(new MenuItem<?>[] { menu });
      showMenuDialog(fragment, "ageEdit");
    } else if (id == LoginResource.Id.infoCompleteCommitBtn) {
      submitInfo();
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Order matters here: birthCalendar and userInfo have to be set before bindViews, because
    // loadAvatar and the radio listeners read them. refreshVerifyState needs the views that
    // bindViews assigns.
    super.onCreate(savedInstanceState);
    binding = ActivityCompleteInfoBinding.inflate(getLayoutInflater());
    rootView = binding.getRoot();
    setContentView(rootView);
    BarUtils.transparentStatusBar(this);

    Calendar currentCal = Calendar.getInstance();
    birthCalendar = currentCal;
    birthCalendar.set(Calendar.YEAR, birthCalendar.get(Calendar.YEAR) - 32);
    // 默认是1月1日
    birthCalendar.set(birthCalendar.get(Calendar.YEAR), 0, 1);
    userInfo = UserSession.getUserInfo();

    bindViews(binding);
    refreshVerifyState();
    birthDate = birthCalendar.getTime();
    birthDateText = DateUtil.formatDate(birthCalendar.getTime(), "yyyy-MM-dd");
    ageText.setText("" + (Calendar.getInstance().get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR)));
    ageText.setTextColor(0xFF222222);

    presenter = new CompleteInfoPresenter(this);
    systemConfig = ConfigManager.getInstance().getConfig();
    // Without config, the nickname, verify state, watcher and submit state wait for the polling
    // callback. On a load failure none of them run.
    if (systemConfig == null) {
      SoftReference<ConfigManager.ConfigListener> config =
        new SoftReference<>(new ConfigManager.ConfigListener() {

          @Override
          public void onConfigLoaded(SystemConfig config) {
            systemConfig = config;
            nickInput.setText(pickRandomNickname());
            refreshVerifyState();
            addNickWatcher();
            updateSubmitEnabled();
          }

          @Override
          public void onLoadFailed() {

          }
        });
      ConfigManager.getInstance().startPolling(config);
    } else {
      nickInput.setText(pickRandomNickname());
      refreshVerifyState();
      addNickWatcher();
      updateSubmitEnabled();
    }

    try {
      Application application = getApplication();
      ClipboardManager clipboardManager = (ClipboardManager) application.getSystemService(
        Context.CLIPBOARD_SERVICE);
      CharSequence clipText = clipboardManager.getText();
      // An invite code is filled in from the clipboard only when its trimmed text is exactly 6
      // characters. Any exception is reported and the screen carries on.
      if (!TextUtils.isEmpty(clipText) && TextUtils.getTrimmedLength(clipText) == 6) {
        binding.invitation.setText(clipText);
      }
    } catch (Exception e) {
      ErrorReporter.report(e);
    }
    //根据需要设置摇晃幅度
    startShakeAnimation(binding.ivNewTaskCompleteCoinLeft, -40, -40);
    startShakeAnimation(binding.ivNewTaskCompleteCoinRight, 30, -30);
  }

  @Override protected void onDestroy() {
    // The infinite animators are cancelled here so they stop running, and any result forward still
    // waiting is removed.
    super.onDestroy();
    binding.ivNewTaskCompleteCoinLeft.clearAnimation();
    binding.ivNewTaskCompleteCoinRight.clearAnimation();
    for (AnimatorSet set : shakeAnimators) {
      set.cancel();
    }
    shakeAnimators.clear();
    cancelTask(pendingTask);
  }

  @Override
  public void onRequestPermissionsResult(
    int requestCode,
    @NonNull String[] permissions,
    @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (imagePicker != null) {
      // Permission results go only to a picker that is still active.
      imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
  }

  @Override
  public void onUploadError(long code, String msg) {
    // Re-enables the avatar and clears the upload flag. A message containing "Stream" is replaced
    // by a generic failure text, then the previous avatar and the review state are restored.
    avatarView.setEnabled(true);
    portraitUploaded = false;
    String text = msg.contains("Stream") ? "上传失败" : msg;
    if (!TextUtils.isEmpty(text)) {
      CustomToast.showToastFromText(BaseApplication.getInstance(), text);
    }

    updateGenderViews();
    loadAvatar();
    setVerifyingVisible(userInfo.isPortraitVerifying());
    updateSubmitEnabled();
  }

  @Override
  public void onUploadSuccess(int status, String url) {
    // A status of 1 shows the review text; any other status hides the review group.
    if (userInfo != null) userInfo.portrait = url;
    CustomToast.showToastFromText(BaseApplication.getInstance(), "上传成功");
    avatarView.setEnabled(true);
    portraitUploaded = true;
    updateGenderViews();
    setVerifyingVisible(status == 1);
    updateSubmitEnabled();
  }

  private void showLoading() {
    // Dismisses any earlier dialog first, so that only one is showing.
    dismissLoading();
    loadingDialog = LoadingDialog.create(this, false);
    loadingDialog.show();
  }

  private void dismissLoading() {
    // The dialog is dismissed only when it is showing.
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }
}
