/*
 * A text view that shrinks its text to fit through an AutofitHelper and has chainable methods that
 * add color, size, style and tap spans to text already set on it. Each span method reads the
 * current text with getText(), copies it into a new SpannableString that keeps spans from earlier
 * calls, adds spans over one range and sets the result back. Because of this, calls can follow
 * setText in any order and their effects add up. Names ending in At take the range start from the
 * caller. Names ending in First or FirstMatch search for the first occurrence of the given string
 * and leave the text alone if it is absent. Line and size setters are passed on to the helper, and
 * the suppressClick flag lets performClick report a click as handled without running it.
 */
package com.dralavio.autofitcolortextview_library;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import me.grantland.widget.AutofitHelper;

/**
 * The view registers itself as the helper's size-change listener. Every constructor creates the
 * helper only after super returns, so the helper is null while the superclass constructor runs.
 */
public class AutoFitColorTextView extends AppCompatTextView implements AutofitHelper.OnTextSizeChangeListener {

    /**
     * Set once per instance by initAutofitHelper. The size getters and setters below forward to
     * it. The setLines, setMaxLines and setTextSize overrides check it for null because they can
     * run before it is assigned.
     */
    private AutofitHelper autofitHelper;
    private String[] pendingTexts, pendingLabels, pendingHints;
    /**
     * Read only by performClick. onTouchEvent sets it back to false at the start of every touch
     * event. Nothing in this class sets it to true, so it is raised from outside through this
     * public field.
     */
    public boolean suppressClick = false;

    public AutoFitColorTextView(Context context) {
        super(context);
        // With no attributes, the helper is built from null attrs and style 0, so it starts from
        // its own defaults.
        initAutofitHelper(context, null, 0);
    }

    public AutoFitColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAutofitHelper(context, attrs, 0);
    }

    public AutoFitColorTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAutofitHelper(context, attrs, defStyle);
    }

    private void initAutofitHelper(Context context, AttributeSet attrs, int defStyle) {
        // AutofitHelper.create attaches a helper to this view from the layout attributes and
        // default style. addOnTextSizeChangeListener then registers this view and returns the
        // helper, which is what the field stores.
        autofitHelper = AutofitHelper.create(this, attrs, defStyle).addOnTextSizeChangeListener(this);
    }

    /**
     * Colors and styles the range from startIndex to startIndex + text.length(). Only the length
     * of text is used; its characters are never compared with the content. Example: content
     * "Price: 42", text "42", startIndex 7 covers indexes 7 and 8. A negative start or an end past
     * the content length makes setSpan throw IndexOutOfBoundsException.
     */
    public AutoFitColorTextView setColorAndStyleAt(final String text, final int color,int style,int startIndex) {
        // Empty content is rejected with a NullPointerException before any span is built. Every
        // span method in this class begins with this same check, so setText must come first.
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        // The SpannableString constructor copies the spans already on the current text. This is
        // how spans from earlier chained calls survive the setText that replaces the buffer.
        SpannableString spannableString = new SpannableString(getText());
        // Exclusive-exclusive flags keep characters inserted at either edge of the range outside
        // the span.
        spannableString.setSpan(new ForegroundColorSpan(color),startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(style), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // BufferType.SPANNABLE keeps the stored text a Spannable, and the next chained call copies
        // its spans from it.
        setText(spannableString, BufferType.SPANNABLE);
        return this;
    }

    /**
     * Styles the range and makes it tappable, drawn in the given color with no underline. It uses
     * the same range rules as setColorAndStyleAt.
     */
    public AutoFitColorTextView styleAndClickAt(final String text, final int color, int style,int startIndex, final OnClickSpan listener) {
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        spannableString.setSpan(new StyleSpan(style), startIndex, startIndex +text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // text is captured from the call, so the listener gets the requested string even
                // when the range under the span holds other characters.
                listener.onClick(text);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // super.updateDrawState applies the default link look first (link color and
                // underline). The two lines after it must follow it so they can override both.
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, startIndex, startIndex +text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString, BufferType.SPANNABLE);
        // ClickableSpans only receive taps through a movement method that dispatches them. Setting
        // a movement method also makes the view focusable and clickable.
        setMovementMethod(CustomLinkMovementMethod.getInstance());
        return this;
    }

    /**
     * First-match form of styleAndClickAt: the range starts at the first place text occurs in the
     * current content.
     */
    public AutoFitColorTextView styleAndClickFirst(final String text, final int color, int style,final OnClickSpan listener) {
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        // String concatenation gives a plain String copy of the content for indexOf. The spans
        // stay on spannableString.
        String content = getText()+"";
        // Only the first match is used. Example: content "terms and terms" with text "terms" gives
        // 0, so only indexes 0 to 4 change. A missing string gives -1.
        int startIndex = content.indexOf(text);
        // With no match, no span or movement method is set and the view is returned as it was, so
        // a chain keeps going.
        if (startIndex>-1){
            spannableString.setSpan(new StyleSpan(style), startIndex, startIndex +text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(text);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickableSpan, startIndex, startIndex +text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableString, BufferType.SPANNABLE);
            setMovementMethod(CustomLinkMovementMethod.getInstance());
        }
        return this;
    }

    /**
     * Sets the first match to the pixel size returned by DensityUtil.dp2px for sizeDp. If there is
     * no match, nothing changes.
     */
    public AutoFitColorTextView setSizeFirst(final String text, final int sizeDp) {
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        String content = getText()+"";
        int startIndex = content.indexOf(text);
        if (startIndex>-1){
            // AbsoluteSizeSpan fixes these characters at that size, so they do not follow the text
            // size the helper picks for the rest of the view.
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(getContext(),sizeDp)), startIndex, startIndex +text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableString, BufferType.SPANNABLE);
        }
        return this;
    }

    /**
     * Index form of setSizeFirst. The range runs from startIndex to startIndex + text.length(),
     * whatever characters it holds.
     */
    public AutoFitColorTextView setSizeAt(final String text, final int sizeDp,int startIndex) {
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(getContext(),sizeDp)), startIndex, startIndex +text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableString, BufferType.SPANNABLE);
        return this;
    }

    /**
     * Resizes the range and makes it tappable. Unlike the color variants, this tap span draws in
     * the view's default text color.
     */
    public AutoFitColorTextView sizeAndClickAt(final String text, final int sizeDp,int startIndex,final OnClickSpan listener){
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(getContext(),sizeDp)), startIndex, startIndex +text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(text);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // getTextColors() is read on each draw, so a later setTextColor on the view also
                // recolors this span.
                ds.setColor(getTextColors().getDefaultColor());
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, startIndex, startIndex +text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString, BufferType.SPANNABLE);
        setMovementMethod(CustomLinkMovementMethod.getInstance());
        return this;
    }

    /**
     * First-match form of sizeAndClickAt. With no match, the text and movement method are not
     * touched.
     */
    public AutoFitColorTextView sizeAndClickFirst(final String text, final int sizeDp,final OnClickSpan listener){
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        String content = getText()+"";
        int startIndex = content.indexOf(text);
        if (startIndex>-1){
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(getContext(),sizeDp)), startIndex, startIndex +text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(text);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getTextColors().getDefaultColor());
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickableSpan, startIndex, startIndex +text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableString, BufferType.SPANNABLE);
            setMovementMethod(CustomLinkMovementMethod.getInstance());
        }
        return this;
    }

    /**
     * Applies size and style to the first match. Both spans are set from the same startIndex and
     * length, so they always cover the same characters.
     */
    public AutoFitColorTextView sizeAndStyleFirst(final String text, final int sizeDp, int style) {
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        String content = getText()+"";
        int startIndex = content.indexOf(text);
        if (startIndex > -1) {
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(getContext(), sizeDp)), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(style), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableString, BufferType.SPANNABLE);
        }
        return this;
    }

    /**
     * Index form of sizeAndStyleFirst, with the same bounds rule and IndexOutOfBoundsException on
     * an out-of-range end.
     */
    public AutoFitColorTextView sizeAndStyleAt(final String text, final int sizeDp, int style,int startIndex) {
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(getContext(), sizeDp)), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(style), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString, BufferType.SPANNABLE);
        return this;
    }

    /**
     * Size, style and a tap span on one caller-given range. The tap span draws in the view's
     * default text color with no underline.
     */
    public AutoFitColorTextView sizeStyleAndClickAt(final String text, final int sizeDp, int style,int startIndex,final OnClickSpan listener) {
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(getContext(), sizeDp)), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(style), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(text);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getTextColors().getDefaultColor());
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, startIndex, startIndex +text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString, BufferType.SPANNABLE);
        setMovementMethod(CustomLinkMovementMethod.getInstance());
        return this;
    }

    /**
     * First-match form of sizeStyleAndClickAt. All three spans and the movement method are added
     * only when the string is found.
     */
    public AutoFitColorTextView sizeStyleAndClickFirst(final String text, final int sizeDp, int style,final OnClickSpan listener) {
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        String content = getText()+"";
        int startIndex = content.indexOf(text);
        if (startIndex > -1) {
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(getContext(), sizeDp)), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(style), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(text);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getTextColors().getDefaultColor());
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickableSpan, startIndex, startIndex +text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableString, BufferType.SPANNABLE);
            setMovementMethod(CustomLinkMovementMethod.getInstance());
        }
        return this;
    }

    /**
     * style goes straight to StyleSpan, which takes Typeface style constants such as Typeface.BOLD
     * or Typeface.ITALIC.
     */
    public AutoFitColorTextView styleFirst(final String text, int style) {
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        String content = getText()+"";
        int startIndex = content.indexOf(text);
        if (startIndex > -1) {
            spannableString.setSpan(new StyleSpan(style), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableString, BufferType.SPANNABLE);
        }
        return this;
    }

    /**
     * Index form of styleFirst. The range is trusted as given, with no check that it holds text.
     */
    public AutoFitColorTextView styleAt(final String text, int style,int startIndex) {
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        spannableString.setSpan(new StyleSpan(style), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString, BufferType.SPANNABLE);
        return this;
    }

    /**
     * Same as styleAndClickAt, except the tap span draws in the view's default text color instead
     * of a color from the caller.
     */
    public AutoFitColorTextView styleAndClickAtIndex(final String text, int style,int startIndex,final OnClickSpan listener){
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        spannableString.setSpan(new StyleSpan(style), startIndex, startIndex +text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(text);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getTextColors().getDefaultColor());
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, startIndex, startIndex +text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString, BufferType.SPANNABLE);
        setMovementMethod(CustomLinkMovementMethod.getInstance());
        return this;
    }

    /**
     * First-match form of styleAndClickAtIndex. The listener still receives text, which here
     * always equals the matched characters.
     */
    public AutoFitColorTextView styleAndClickFirstMatch(final String text, int style,final OnClickSpan listener){
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        String content = getText()+"";
        int startIndex = content.indexOf(text);
        if (startIndex > -1) {
            spannableString.setSpan(new StyleSpan(style), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(text);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getTextColors().getDefaultColor());
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickableSpan, startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableString, BufferType.SPANNABLE);
            setMovementMethod(CustomLinkMovementMethod.getInstance());
        }
        return this;
    }

    /**
     * Adds only a tap span. The range keeps the view's size and style and draws in the default
     * text color with no underline.
     */
    public AutoFitColorTextView clickAt(final String text, int startIndex,final OnClickSpan listener){
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
               listener.onClick(text);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getTextColors().getDefaultColor());
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, startIndex, startIndex +text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString, BufferType.SPANNABLE);
        setMovementMethod(CustomLinkMovementMethod.getInstance());
        return this;
    }

    /**
     * First-match form of clickAt. Without a match, no movement method is installed, so the view's
     * tap handling stays as it was.
     */
    public AutoFitColorTextView clickFirst(final String text,final OnClickSpan listener){
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        String content = getText()+"";
        int startIndex = content.indexOf(text);
        if (startIndex>-1){
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                  listener.onClick(text);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getTextColors().getDefaultColor());
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickableSpan, startIndex, startIndex +text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableString, BufferType.SPANNABLE);
            setMovementMethod(CustomLinkMovementMethod.getInstance());
        }
        return this;
    }

    /**
     * Returns the helper itself, so callers can reach its settings that this class does not wrap.
     */
    public AutofitHelper getAutofitHelper() {
        return autofitHelper;
    }

    /**
     * These getters read the helper's limits and precision, not the view's own current text size.
     */
    public float getMaxTextSize() {
        return autofitHelper.getMaxTextSize();
    }

    public float getMinTextSize() {
        return autofitHelper.getMinTextSize();
    }

    public float getPrecision() {
        return autofitHelper.getPrecision();
    }

    public boolean isAutofitEnabled() {
        return autofitHelper.isEnabled();
    }

    /**
     * Despite its name, this only sets the helper's maximum text size in the given TypedValue
     * unit. It does not call the view's setTextSize.
     */
    public void setTextSizeWithUnit(int unit, float size) {
        autofitHelper.setMaxTextSize(unit, size);
    }

    /**
     * Sets the helper's minimum in the given TypedValue unit. setMinTextSize, by contrast, always
     * uses sp.
     */
    public void setMinTextSizeWithUnit(int unit, float size) {
        autofitHelper.setMinTextSize(unit, size);
    }

    /**
     * Turns fitting on through setSizeToFit(true), which enables the helper.
     */
    public void enableSizeToFit() {
        setSizeToFit(true);
    }

    /**
     * Colors the first match with a ForegroundColorSpan. The local variable is named
     * SpannableString, so after its declaration that name refers to the variable and the setSpan
     * call is an instance call.
     */
    public AutoFitColorTextView colorFirst(final String text, final int color) {
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString SpannableString = new SpannableString(getText());
        String content = getText()+"";
        int startIndex = content.indexOf(text);
        if (startIndex>-1){
            SpannableString.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(SpannableString, BufferType.SPANNABLE);
        }
        return this;
    }

    /**
     * Index form of colorFirst. The colored range is text.length() characters starting at
     * startIndex.
     */
    public AutoFitColorTextView colorAt(final String text, final int color,int startIndex) {
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString SpannableString = new SpannableString(getText());
        SpannableString.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(SpannableString, BufferType.SPANNABLE);
        return this;
    }

    /**
     * Clears suppressClick before the superclass handles the event, so a flag left over from an
     * earlier gesture cannot block this one. A value set while super.onTouchEvent runs can still
     * apply to the click that this event leads to.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        suppressClick = false;
        return super.onTouchEvent(event);
    }

    /**
     * Callback for the tap spans. onClick receives the text argument given when the span was
     * added.
     */
    public interface OnClickSpan{
        void onClick(String text);
    }
    /**
     * Listener method that this view registered with the helper in initAutofitHelper. Its body
     * does nothing when the size changes.
     */
    @Override
    public void onTextSizeChange(float textSize, float oldTextSize) {

    }

    /**
     * Gets its color from the tap span's updateDrawState rather than a ForegroundColorSpan, so the
     * color is applied on each draw, together with the removed underline.
     */
    public AutoFitColorTextView colorAndClickAt(final String text, final int color,int startIndex,final OnClickSpan listener){
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(text);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, startIndex, startIndex +text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString, BufferType.SPANNABLE);
        setMovementMethod(CustomLinkMovementMethod.getInstance());
        return this;
    }

    @Override
    public boolean performClick() {
        // When the flag is false, the normal View click handling runs and returns its own result.
        if (suppressClick) {
            return true;       // report the click as handled without running it
        }
        return super.performClick();
    }

    /**
     * First-match form of colorAndClickAt. Nothing changes when the string is absent.
     */
    public AutoFitColorTextView colorAndClickFirst(final String text, final int color,final OnClickSpan listener){
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        String content = getText()+"";
        int startIndex = content.indexOf(text);
        if (startIndex>-1){
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(text);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickableSpan, startIndex, startIndex +text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableString, BufferType.SPANNABLE);
            setMovementMethod(CustomLinkMovementMethod.getInstance());
        }
        return this;
    }

    /**
     * Color and size on the first match, with both spans covering the same characters.
     */
    public AutoFitColorTextView colorAndSizeFirst(final String text, final int color, final int sizeDp) {
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        String content = getText() + "";
        int startIndex = content.indexOf(text);
        if (startIndex > -1) {
            spannableString.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(getContext(), sizeDp)), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableString, BufferType.SPANNABLE);
        }
        return this;
    }

    /**
     * Index form of colorAndSizeFirst, with the same bounds rule as the other At methods.
     */
    public AutoFitColorTextView colorAndSizeAt(final String text, final int color, final int sizeDp,int startIndex) {
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        spannableString.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(getContext(), sizeDp)), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString, BufferType.SPANNABLE);
        return this;
    }

    //////////////////////////////////AutoFitHelper//////////////////////////////////
    @Override
    public void setLines(int lines) {
        // The superclass is called first, then the helper gets the same count as its maximum
        // lines. Only the maximum is passed on, even though setLines also fixes the minimum in
        // TextView.
        super.setLines(lines);
        // The TextView constructor can call this while it applies layout attributes, before the
        // helper exists. This check avoids a NullPointerException then.
        if (autofitHelper != null) {
            autofitHelper.setMaxLines(lines);
        }
    }

    @Override
    public void setMaxLines(int maxlines) {
        // Same order and null check as setLines, so the view and the helper share one line limit.
        super.setMaxLines(maxlines);
        if (autofitHelper != null) {
            autofitHelper.setMaxLines(maxlines);
        }
    }

    /**
     * Changes only the helper's maximum text size. The view's setTextSize is not called.
     */
    public void setMaxTextSize(float maxTextSize) {
        autofitHelper.setMaxTextSize(maxTextSize);
    }

    /**
     * Takes an int and always treats it as sp through TypedValue.COMPLEX_UNIT_SP. Example: 12
     * means a 12 sp minimum.
     */
    public void setMinTextSize(int minTextSize) {
        autofitHelper.setMinTextSize(TypedValue.COMPLEX_UNIT_SP, minTextSize);
    }

    /**
     * Forwards the precision unchanged to the helper.
     */
    public void setPrecision(float precision) {
        autofitHelper.setPrecision(precision);
    }

    public void setSizeToFit(boolean sizeToFit) {
        // true enables fitting in the helper and false disables it. The view's current text size
        // is not reset here.
        autofitHelper.setEnabled(sizeToFit);
    }

    @Override
    public void setTextSize(int unit, float size) {
        // The view takes the size first, then the helper receives the same unit and size. The null
        // check covers calls made during the superclass constructor.
        super.setTextSize(unit, size);
        if (autofitHelper != null) {
            autofitHelper.setTextSize(unit, size);
        }
    }

    /**
     * Like sizeAndClickAt, but the tap span draws in the color passed in rather than the view's
     * default text color.
     */
    public AutoFitColorTextView sizeAndClickAtIndex(final String text, final int color, final int sizeDp,int startIndex,final OnClickSpan listener){
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(getContext(),sizeDp)), startIndex, startIndex +text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(text);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, startIndex, startIndex +text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString, BufferType.SPANNABLE);
        setMovementMethod(CustomLinkMovementMethod.getInstance());
        return this;
    }

    /**
     * First-match form of sizeAndClickAtIndex, with the size and colored tap span on the first
     * occurrence of text only.
     */
    public AutoFitColorTextView sizeAndClickFirstMatch(final String text, final int color, final int sizeDp,final OnClickSpan listener){
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        String content = getText()+"";
        int startIndex = content.indexOf(text);
        if (startIndex>-1){
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(getContext(),sizeDp)), startIndex, startIndex +text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(text);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickableSpan, startIndex, startIndex +text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableString, BufferType.SPANNABLE);
            setMovementMethod(CustomLinkMovementMethod.getInstance());
        }
        return this;
    }

    /**
     * Adds three spans on the same first-match range, in the order color, size, style. Without a
     * match, none of them are added.
     */
    public AutoFitColorTextView colorSizeAndStyleFirst(final String text, final int color, final int sizeDp, int style) {
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        String content = getText() + "";
        int startIndex = content.indexOf(text);
        if (startIndex > -1) {
            spannableString.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(getContext(), sizeDp)), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(style), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableString, BufferType.SPANNABLE);
        }
        return this;
    }

    /**
     * Index form of colorSizeAndStyleFirst. All three spans share the range startIndex to
     * startIndex + text.length().
     */
    public AutoFitColorTextView colorSizeAndStyleAt(final String text, final int color, final int sizeDp, int style,int startIndex) {
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        spannableString.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(getContext(), sizeDp)), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(style), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString, BufferType.SPANNABLE);
        return this;
    }

    /**
     * Size and style spans plus a tap span drawn in the given color, all on one caller-given
     * range.
     */
    public AutoFitColorTextView sizeStyleAndClickAtIndex(final String text, final int color, final int sizeDp, int style, int startIndex, final OnClickSpan listener) {
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(getContext(), sizeDp)), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(style), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(text);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString, BufferType.SPANNABLE);
        setMovementMethod(CustomLinkMovementMethod.getInstance());
        return this;
    }

    /**
     * First-match form of sizeStyleAndClickAtIndex. The movement method is set only when the
     * string is found.
     */
    public AutoFitColorTextView sizeStyleAndClickFirstMatch(final String text, final int color, final int sizeDp, int style, final OnClickSpan listener) {
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        String content = getText() + "";
        int startIndex = content.indexOf(text);
        if (startIndex > -1) {
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(getContext(), sizeDp)), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(style), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(text);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickableSpan, startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableString, BufferType.SPANNABLE);
            setMovementMethod(CustomLinkMovementMethod.getInstance());
        }
        return this;
    }

    /**
     * Color and style on the first match. Without a match, it returns the view unchanged, like the
     * other First methods.
     */
    public AutoFitColorTextView colorAndStyleFirst(final String text, final int color, final int style) {
        if (getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(getText());
        String content = getText() + "";
        int startIndex = content.indexOf(text);
        if (startIndex > -1) {
            spannableString.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(style), startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableString, BufferType.SPANNABLE);
        }
        return this;
    }
}
