/*
 * A PasswordView that turns on plain-text display as soon as it is built. Every constructor chains
 * to the three-argument one, so showText(true) runs whichever constructor is used.
 */
package com.selbelia.hrplus.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * 6位短信验证码输入框：同 PasswordView 的 6 个方框，验证码以明文显示
 */
public class CaptchaView extends PasswordView {

    public CaptchaView(Context context) {
        this(context, null);
    }

    public CaptchaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptchaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showText(true);
    }
}
