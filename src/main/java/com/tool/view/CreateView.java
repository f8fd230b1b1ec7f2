package com.tool.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tool.batterychecker.R;
import com.tool.ultils.Var;

import java.util.ArrayList;

public class CreateView {
    
    /**
     * Context used to create every cell TextView, so the cells belong to it.
     */
    private Context mContext;
    int width;
    int height;
    
    public CreateView(Context context) {
        mContext = context;
        // Screen size in pixels is read once here; cells created later keep using these values
        // even if the display changes, such as on rotation.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }
    
    /**
     * Appends num cells to flCellMap without clearing it; num of zero or less adds nothing and
     * returns an empty list.
     */
    public ArrayList<TextView> initCellMap(FlowLayout flCellMap,int num){
        TextView tvCell;
        ArrayList<TextView> arrCell=new ArrayList<TextView>();
        for (int i = 0; i < num; i++) {
            tvCell = new TextView(mContext);
            // Each cell is square: both sides come from Var.setSize with 25 and the cached height,
            // so the stored width is never used.
            tvCell.setLayoutParams(
                    new ViewGroup.LayoutParams(Var.setSize(25,height),
                            Var.setSize(25,height)));
            tvCell.setBackgroundResource(R.drawable.xml_bg_cell);
            // Cells go into the layout and the returned list in the same order, so list index i is
            // the i-th new cell.
            flCellMap.addView(tvCell);
            arrCell.add(tvCell);
        }
        return arrCell;
    }
    
}
