// Stand-in for HtmlSpanner (not served): a small working replacement written from this app's
// callers. It hands the HTML to android.text.Html and makes every link call the given listener
// when tapped (the text needs a LinkMovementMethod, as with any clickable span).
package net.nightwhistler.htmlspanner;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.view.View;

public class HtmlSpanner {
    public interface OnLinkClickListener {
        void onLinkClick(String url);
    }

    private final OnLinkClickListener mLinkClickListener;

    public HtmlSpanner(OnLinkClickListener linkClickListener) {
        mLinkClickListener = linkClickListener;
    }

    public Spannable fromHtml(String html) {
        SpannableStringBuilder text = new SpannableStringBuilder(
                Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
        if (mLinkClickListener == null) {
            return text;
        }
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void onClick(View widget) {
                    mLinkClickListener.onLinkClick(getURL());
                }
            }, start, end, flags);
        }
        return text;
    }
}
