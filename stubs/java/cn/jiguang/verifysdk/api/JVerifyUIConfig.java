// Stand-in for the JVerification (Jiguang one-key login) SDK: no carrier network or Jiguang service here,
// so init succeeds but one-key login is never available; the app falls back to SMS login.
// The one-key login page is never shown here, so the UI settings are only kept, not drawn.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub keeps only the custom views; the SDK's config also holds every other Builder setting
 * to lay out its one-key login page.
 */
public class JVerifyUIConfig {
    private final List<View> customViews;

    private JVerifyUIConfig(Builder b) {
        this.customViews = b.customViews;
    }

    public List<View> getCustomViews() {
        return customViews;
    }

    public static class Builder {
        private final List<View> customViews = new ArrayList<>();

        /**
         * A null view is dropped, and finishFlag and callback are ignored, so a click on a custom
         * view never reaches its callback here, unlike the SDK, which calls it.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            if (view != null) customViews.add(view);
            return this;
        }

        /**
         * This setter and each one below it ignore their arguments and only return the builder,
         * where the SDK's builder stores them.
         */
        public Builder enableHintToast(boolean enable, Toast toast) { return this; }
        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> list) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int protocolColor) { return this; }
        public Builder setNavText(String text) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setNavReturnImgPath(String path) { return this; }
        public Builder setLogBtnImgPath(String path) { return this; }
        public Builder setPrivacyNavReturnBtnPath(String path) { return this; }
        public Builder setPrivacyCheckDialogLogBtnImgPath(String path) { return this; }
        public Builder setAuthBGImgPath(String path) { return this; }
        public Builder setUncheckedImgPath(String path) { return this; }
        public Builder setCheckedImgPath(String path) { return this; }
        public Builder setLogoImgPath(String path) { return this; }
        public Builder setNavColor(int value) { return this; }
        public Builder setNavTextColor(int value) { return this; }
        public Builder setNavReturnBtnOffsetX(int value) { return this; }
        public Builder setNavReturnBtnOffsetY(int value) { return this; }
        public Builder setLogoWidth(int value) { return this; }
        public Builder setLogoHeight(int value) { return this; }
        public Builder setNumberColor(int value) { return this; }
        public Builder setLogBtnTextColor(int value) { return this; }
        public Builder setLogBtnTextSize(int value) { return this; }
        public Builder setLogBtnHeight(int value) { return this; }
        public Builder setPrivacyNavColor(int value) { return this; }
        public Builder setPrivacyNavTitleTextColor(int value) { return this; }
        public Builder setPrivacyNavTitleTextSize(int value) { return this; }
        public Builder setPrivacyMarginL(int value) { return this; }
        public Builder setPrivacyMarginR(int value) { return this; }
        public Builder setPrivacyCheckDialogTitleTextSize(int value) { return this; }
        public Builder setPrivacyCheckDialogContentTextGravity(int value) { return this; }
        public Builder setPrivacyCheckDialogContentTextSize(int value) { return this; }
        public Builder setPrivacyCheckDialogLogBtnHeight(int value) { return this; }
        public Builder setPrivacyCheckDialogLogBtnWidth(int value) { return this; }
        public Builder setPrivacyCheckDialogContentTextPaddingL(int value) { return this; }
        public Builder setPrivacyCheckDialogContentTextPaddingR(int value) { return this; }
        public Builder setPrivacyCheckboxSize(int value) { return this; }
        public Builder setPrivacyTextSize(int value) { return this; }
        public Builder setSloganOffsetY(int value) { return this; }
        public Builder setLogoOffsetY(int value) { return this; }
        public Builder setNumFieldOffsetY(int value) { return this; }
        public Builder setLogBtnOffsetY(int value) { return this; }
        public Builder setNumberSize(int value) { return this; }
        public Builder setNavReturnBtnHidden(boolean value) { return this; }
        public Builder setLogoHidden(boolean value) { return this; }
        public Builder setPrivacyCheckboxInCenter(boolean value) { return this; }
        public Builder setPrivacyTextCenterGravity(boolean value) { return this; }
        public Builder enablePrivacyCheckDialog(boolean value) { return this; }
        public Builder setPrivacyState(boolean value) { return this; }
        public Builder setPrivacyWithBookTitleMark(boolean value) { return this; }
        public Builder setSloganHidden(boolean value) { return this; }
        public Builder setStatusBarHidden(boolean value) { return this; }
        public Builder setNavTransparent(boolean value) { return this; }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
