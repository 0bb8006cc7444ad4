// Stand-in for the AutoFitColorTextView library's CustomLinkMovementMethod (the library is not
// served), written from AutoFitColorTextView's calls: the link movement method that lets its
// ClickableSpans take taps, one shared instance.
package com.dralavio.autofitcolortextview_library;

import android.text.method.LinkMovementMethod;

public class CustomLinkMovementMethod extends LinkMovementMethod {
    private static CustomLinkMovementMethod instance;

    public static CustomLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new CustomLinkMovementMethod();
        }
        return instance;
    }
}
