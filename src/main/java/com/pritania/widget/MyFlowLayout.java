/*
 * Flow layout that measures and places visible children in rows, breaking a row when the next
 * child plus the 10 dp spacing would overflow the inner width. onMeasure and onLayout apply the
 * same break rule separately, so a change to one must be mirrored in the other or the measured
 * size and the placement will disagree. GONE children are skipped entirely. With maxLine set,
 * measuring stops at the limit and layout gives the rest zero bounds.
 */
package com.pritania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps them onto new lines, like tags. With a max line
 * count set, children that would start a line beyond it are hidden (not laid out).
 */
public class MyFlowLayout extends ViewGroup {

    private final int horizontalSpacing;
    private final int verticalSpacing;
    /**
     * 0 means no limit.
     */
    private int maxLine;

    public MyFlowLayout(Context context) {
        this(context, null);
    }

    public MyFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        horizontalSpacing = Math.round(10 * density);
        verticalSpacing = Math.round(10 * density);
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unspecified width nothing ever wraps, so all children share one line.
        int availableWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int lines = 0;
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the parent spec minus padding and its own margins,
            // with nothing counted as used by earlier children. A single child may therefore be as
            // wide as the whole inner width.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A break happens only before a child, so a child wider than the line still sits on
            // its own line and overflows it. Example: inner width 300 px, spacing 20 px and three
            // 100 px children give 100, then 220, then 340 > 300, so the third child starts line
            // two.
            if (lines == 0 || (lineWidth > 0 && lineWidth + horizontalSpacing + childWidth > availableWidth)) {
                // Reaching the limit stops measuring, so later children add neither width nor
                // height.
                if (maxLine > 0 && lines == maxLine) {
                    break;
                }
                if (lines > 0) {
                    // Heights of finished lines are added here; the last line's height is added
                    // after the loop.
                    contentHeight += lineHeight + verticalSpacing;
                }
                lines++;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += horizontalSpacing + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            contentWidth = Math.max(contentWidth, lineWidth);
        }
        // With no visible children lineHeight stays 0, so the content height is 0.
        contentHeight += lineHeight;

        // Example: AT_MOST 500 px with 340 px of content and 10 px padding on each side gives 360
        // px.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(contentWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wrapping here uses the width actually assigned, which can differ from the spec seen
        // while measuring.
        int availableWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 0;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x minus the left padding equals the measured lineWidth plus one spacing, because x
            // has already moved past the trailing spacing. This makes it the same test as in
            // onMeasure.
            if (!full && (lines == 0 || (x > getPaddingLeft()
                    && x - getPaddingLeft() + childWidth > availableWidth))) {
                if (maxLine > 0 && lines == maxLine) {
                    // Once full, every later child is hidden too, even one small enough to fit on
                    // the last line.
                    full = true;
                } else {
                    if (lines > 0) {
                        y += lineHeight + verticalSpacing;
                    }
                    lines++;
                    x = getPaddingLeft();
                    lineHeight = 0;
                }
            }
            if (full) {
                // Beyond the last allowed line: no room, so the child gets no area.
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            // x moves past the child and one spacing, ready for the next child on this line.
            x += childWidth + horizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // These overrides ensure that the MarginLayoutParams casts in onMeasure and onLayout
        // succeed for children added from XML or from code.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
