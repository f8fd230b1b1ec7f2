/*
 * Measures every child, then uses placeChildren with layout off to find the height the rows need.
 * onLayout repeats the same walk with layout on, so both passes break rows at the same children.
 * The measured width is always the size in the width spec.
 */
package com.tool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new row when the width is used up.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(width, resolveSize(placeChildren(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The width is the layout's own, r minus l. The children's measured sizes from onMeasure
        // are reused, so this relies on measure having run first.
        placeChildren(r - l, true);
    }

    /** Walks the rows, laying the children out if asked, and returns the height they take. */
    private int placeChildren(int width, boolean layout) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take neither room nor a row, while INVISIBLE ones still do.
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Breaks only when the row already holds a child, so a child wider than the row sits
            // alone on its own row. For example, with width 45 and 10-pixel cells, the fifth cell
            // starts at x 40, 40+10 exceeds 45, and it moves to a new row.
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // The last row's height is added here, because a row's height reaches y only when the next
        // row starts.
        return y + rowHeight + getPaddingBottom();
    }
}
