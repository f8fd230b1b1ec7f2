/*
 * Builds ten square cells with CreateView.initCellMap inside a FlowLayout, then measures it at
 * four and a half cell widths with an unspecified height. It then lays the layout out to check
 * where rows break and how tall it becomes.
 */
package com.tool.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    @Test
    public void cellsWrapIntoRowsAndHeightFollowsThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowLayout flow = new FlowLayout(activity, null);
        ArrayList<TextView> cells = new CreateView(activity).initCellMap(flow, 10);
        // The cells are squares whose side comes from the layout params initCellMap sets, and
        // every expected position below is a multiple of it.
        int side = cells.get(0).getLayoutParams().width;
        assertTrue(side > 0);
        assertEquals(side, cells.get(0).getLayoutParams().height);

        // Room for four cells and a half: rows of 4, 4 and 2.
        int width = side * 4 + side / 2;
        flow.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, width, flow.getMeasuredHeight());
        // The layout has no padding, so its height is just three rows of one side each.
        assertEquals(side * 3, flow.getMeasuredHeight());
        assertEquals(side * 3, cells.get(3).getLeft());
        assertEquals(0, cells.get(4).getLeft());
        assertEquals(side, cells.get(4).getTop());
        // Cell 9 is second in the third row: left at one side, top at two sides.
        assertEquals(side, cells.get(9).getLeft());
        assertEquals(side * 2, cells.get(9).getTop());
    }
}
