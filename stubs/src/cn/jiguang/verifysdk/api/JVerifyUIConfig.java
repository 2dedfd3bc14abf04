/*
 * The Builder stores each auth-page setting under its own name in a map, and build() passes that
 * same map to the config, which reads none of it. A builder that is changed after build()
 * therefore changes the built config too, and no setting affects anything here.
 */
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for JiGuang's JVerification one-tap sign-in (not to be had): the auth page's look,
 * kept as named settings since no auth page is ever shown.
 */
public class JVerifyUIConfig {
    private final Map<String, Object> settings;

    private JVerifyUIConfig(Map<String, Object> settings) {
        this.settings = settings;
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();

        public Builder setNavColor(int value) {
            settings.put("NavColor", value);
            return this;
        }

        public Builder setNavText(String value) {
            settings.put("NavText", value);
            return this;
        }

        public Builder setNavTextColor(int value) {
            settings.put("NavTextColor", value);
            return this;
        }

        public Builder setNavReturnImgPath(String value) {
            settings.put("NavReturnImgPath", value);
            return this;
        }

        public Builder setPrivacyNavReturnBtnPath(String value) {
            settings.put("PrivacyNavReturnBtnPath", value);
            return this;
        }

        public Builder setNeedCloseAnim(boolean value) {
            settings.put("NeedCloseAnim", value);
            return this;
        }

        public Builder setNeedStartAnim(boolean value) {
            settings.put("NeedStartAnim", value);
            return this;
        }

        public Builder setLogoWidth(int value) {
            settings.put("LogoWidth", value);
            return this;
        }

        public Builder setLogoHeight(int value) {
            settings.put("LogoHeight", value);
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            settings.put("LogoHidden", value);
            return this;
        }

        public Builder setNumberColor(int value) {
            settings.put("NumberColor", value);
            return this;
        }

        public Builder setLogBtnText(String value) {
            settings.put("LogBtnText", value);
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            settings.put("LogBtnTextColor", value);
            return this;
        }

        public Builder setSloganTextColor(int value) {
            settings.put("SloganTextColor", value);
            return this;
        }

        public Builder setSloganHidden(boolean value) {
            settings.put("SloganHidden", value);
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            settings.put("LogoOffsetY", value);
            return this;
        }

        public Builder setLogoImgPath(String value) {
            settings.put("LogoImgPath", value);
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            settings.put("NumFieldOffsetY", value);
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            settings.put("SloganOffsetY", value);
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            settings.put("LogBtnOffsetY", value);
            return this;
        }

        public Builder setNumberSize(int value) {
            settings.put("NumberSize", value);
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            settings.put("PrivacyState", value);
            return this;
        }

        public Builder setNavTransparent(boolean value) {
            settings.put("NavTransparent", value);
            return this;
        }

        public Builder setStatusBarHidden(boolean value) {
            settings.put("StatusBarHidden", value);
            return this;
        }

        public Builder setStatusBarTransparent(boolean value) {
            settings.put("StatusBarTransparent", value);
            return this;
        }

        public Builder setStatusBarDarkMode(boolean value) {
            settings.put("StatusBarDarkMode", value);
            return this;
        }

        public Builder setPrivacyTopOffsetY(int value) {
            settings.put("PrivacyTopOffsetY", value);
            return this;
        }

        public Builder setPrivacyOffsetX(int value) {
            settings.put("PrivacyOffsetX", value);
            return this;
        }

        public Builder setPrivacyCheckboxHidden(boolean value) {
            settings.put("PrivacyCheckboxHidden", value);
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            settings.put("PrivacyTextSize", value);
            return this;
        }

        public Builder setPrivacyCheckboxSize(int value) {
            settings.put("PrivacyCheckboxSize", value);
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            settings.put("AppPrivacyOne", name + " " + url);
            return this;
        }

        public Builder setAppPrivacyColor(int base, int link) {
            settings.put("AppPrivacyColor", new int[]{base, link});
            return this;
        }

        public Builder enableHintToast(boolean enable, Toast toast) {
            settings.put("HintToast", enable ? toast : null);
            return this;
        }

        /**
         * The finish flag and the click callback are dropped, so a click on the view never reaches
         * the callback, unlike the SDK, which calls it when the view is clicked.
         */
        public Builder addCustomView(View view, boolean finish, JVerifyUIClickCallback callback) {
            settings.put("CustomView" + settings.size(), view);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(settings);
        }
    }
}
