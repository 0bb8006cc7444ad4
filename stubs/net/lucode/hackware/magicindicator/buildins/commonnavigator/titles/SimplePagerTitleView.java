// Stand-in for MagicIndicator's SimplePagerTitleView (not served): a small working replacement
// written from this app's callers. A centred TextView that shows the selected colour when its page
// is selected and the normal colour otherwise; it reports its text bounds to the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class SimplePagerTitleView extends TextView implements IMeasurablePagerTitleView {
    protected int mSelectedColor;
    protected int mNormalColor;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        // The library's title calls setSingleLine and ends overlong text with an ellipsis. This
        // one leaves the TextView free to wrap, which is why the text measures below split it into
        // lines.
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public int getContentLeft() {
        int contentWidth = measureTextWidth();
        int horizontalGravity = Gravity.getAbsoluteGravity(getGravity(), getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontalGravity == Gravity.LEFT) {
            return getLeft() + getPaddingLeft();
        }
        if (horizontalGravity == Gravity.RIGHT) {
            return getRight() - getPaddingRight() - contentWidth;
        }
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        return getLeft() + getPaddingLeft() + (innerWidth - contentWidth) / 2;
    }

    @Override
    public int getContentTop() {
        return getTop() + getHeight() / 2 - measureTextHeight() / 2;
    }

    @Override
    public int getContentRight() {
        return getContentLeft() + measureTextWidth();
    }

    @Override
    public int getContentBottom() {
        return getTop() + getHeight() / 2 + measureTextHeight() / 2;
    }

    /** Width of the widest line of the text. */
    private int measureTextWidth() {
        CharSequence text = getText();
        if (text == null || text.length() == 0) {
            return 0;
        }
        float width = 0;
        for (String line : text.toString().split("\n")) {
            width = Math.max(width, getPaint().measureText(line));
        }
        return (int) Math.ceil(width);
    }

    private int measureTextHeight() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        int lines = Math.max(1, getLineCount());
        return (int) Math.ceil((metrics.descent - metrics.ascent) * lines);
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }
}
