// Plain stand-in for the one-key carrier login SDK's UIConfigBuild (not served; carrier sign-in
// needs a SIM and the carrier's service). It keeps the options of the carrier's authorization page,
// which this stand-in never shows; each option is stored under its setter's name without "set".
package com.rich.oauth.core;

import android.view.View;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class UIConfigBuild {
    private final Map<String, Object> options;

    private UIConfigBuild(Map<String, Object> options) {
        this.options = Collections.unmodifiableMap(new LinkedHashMap<>(options));
    }

    public static class Builder {
        private final Map<String, Object> options = new LinkedHashMap<>();

        public Builder setAuthContentView(View value) {
            options.put("AuthContentView", value);
            return this;
        }

        public Builder setStatusBar(int first, boolean second) {
            options.put("StatusBar", new Object[]{first, second});
            return this;
        }

        public Builder setFitsSystemWindows(boolean value) {
            options.put("FitsSystemWindows", value);
            return this;
        }

        public Builder setNumberColor(int value) {
            options.put("NumberColor", value);
            return this;
        }

        public Builder setNumberSize(int first, boolean second) {
            options.put("NumberSize", new Object[]{first, second});
            return this;
        }

        public Builder setNumberOffsetX(int value) {
            options.put("NumberOffsetX", value);
            return this;
        }

        public Builder setNumFieldOffsetY_B(int value) {
            options.put("NumFieldOffsetY_B", value);
            return this;
        }

        public Builder setLoginBtnBg(int value) {
            options.put("LoginBtnBg", value);
            return this;
        }

        public Builder setLoginBtnText(String value) {
            options.put("LoginBtnText", value);
            return this;
        }

        public Builder setLoginBtnTextSize(int value) {
            options.put("LoginBtnTextSize", value);
            return this;
        }

        public Builder setLoginBtnTextBold(boolean value) {
            options.put("LoginBtnTextBold", value);
            return this;
        }

        public Builder setLoginBtnWidth(int value) {
            options.put("LoginBtnWidth", value);
            return this;
        }

        public Builder setLoginBtnHight(int value) {
            options.put("LoginBtnHight", value);
            return this;
        }

        public Builder setLoginBtnTextColor(int value) {
            options.put("LoginBtnTextColor", value);
            return this;
        }

        public Builder setLogBtnOffsetY_B(int value) {
            options.put("LogBtnOffsetY_B", value);
            return this;
        }

        public Builder setLogBtnMarginLeft(int value) {
            options.put("LogBtnMarginLeft", value);
            return this;
        }

        public Builder setLogBtnMarginRight(int value) {
            options.put("LogBtnMarginRight", value);
            return this;
        }

        public Builder setProtocolSelected(boolean value) {
            options.put("ProtocolSelected", value);
            return this;
        }

        public Builder setCheckTipText(String value) {
            options.put("CheckTipText", value);
            return this;
        }

        public Builder setProtocol(String first, String second) {
            options.put("Protocol", new Object[]{first, second});
            return this;
        }

        public Builder setSecondProtocol(String first, String second) {
            options.put("SecondProtocol", new Object[]{first, second});
            return this;
        }

        public Builder setPrivacyContentText(String value) {
            options.put("PrivacyContentText", value);
            return this;
        }

        public Builder setPrivacyBookSymbol(boolean value) {
            options.put("PrivacyBookSymbol", value);
            return this;
        }

        public Builder setPrivacyAnimationBoolean(boolean value) {
            options.put("PrivacyAnimationBoolean", value);
            return this;
        }

        public Builder setPrivacyColor(int first, int second) {
            options.put("PrivacyColor", new Object[]{first, second});
            return this;
        }

        public Builder setPrivacyOffsetY_B(int value) {
            options.put("PrivacyOffsetY_B", value);
            return this;
        }

        public Builder setPrivacyMarginLeft(int value) {
            options.put("PrivacyMarginLeft", value);
            return this;
        }

        public Builder setPrivacyMarginRight(int value) {
            options.put("PrivacyMarginRight", value);
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            options.put("PrivacyTextSize", value);
            return this;
        }

        public Builder setIsGravityCenter(boolean value) {
            options.put("IsGravityCenter", value);
            return this;
        }

        public Builder setCheckBoxLocation(int value) {
            options.put("CheckBoxLocation", value);
            return this;
        }

        public Builder setCheckBoxImageWidth(int value) {
            options.put("CheckBoxImageWidth", value);
            return this;
        }

        public Builder setCheckBoxImageheight(int value) {
            options.put("CheckBoxImageheight", value);
            return this;
        }

        public Builder setPrivacyNavBgColor(int value) {
            options.put("PrivacyNavBgColor", value);
            return this;
        }

        public Builder setPrivacyNavTextColor(int value) {
            options.put("PrivacyNavTextColor", value);
            return this;
        }

        public Builder setPrivacyNavTextSize(int value) {
            options.put("PrivacyNavTextSize", value);
            return this;
        }

        public Builder setPrivacyNavReturnBackClauseLayoutResID(int value) {
            options.put("PrivacyNavReturnBackClauseLayoutResID", value);
            return this;
        }

        public Builder setAuthPageWindowMode(boolean value) {
            options.put("AuthPageWindowMode", value);
            return this;
        }

        public Builder setAuthPageWindowWith(int value) {
            options.put("AuthPageWindowWith", value);
            return this;
        }

        public Builder setAuthPageWindowHight(int value) {
            options.put("AuthPageWindowHight", value);
            return this;
        }

        public Builder setAuthPageWindowOffsetX(int value) {
            options.put("AuthPageWindowOffsetX", value);
            return this;
        }

        public Builder setAuthPageWindowOffsetY(int value) {
            options.put("AuthPageWindowOffsetY", value);
            return this;
        }

        public Builder setAuthPageWindowBottom(int value) {
            options.put("AuthPageWindowBottom", value);
            return this;
        }

        public Builder setBackButton(boolean value) {
            options.put("BackButton", value);
            return this;
        }

        public Builder setAuthPageActIn(String first, String second) {
            options.put("AuthPageActIn", new Object[]{first, second});
            return this;
        }

        public Builder setAutoClosAuthPage(boolean value) {
            options.put("AutoClosAuthPage", value);
            return this;
        }

        public Builder setAppLanguageType(int value) {
            options.put("AppLanguageType", value);
            return this;
        }

        public UIConfigBuild build() {
            return new UIConfigBuild(options);
        }
    }
}
