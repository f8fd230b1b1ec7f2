package com.tool.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tool.batterychecker.R;
import com.tool.ultils.Var;

import java.util.ArrayList;

public class CreateView {
    
    private Context mContext;
    int width;
    int height;
    
    public CreateView(Context context) {
        mContext = context;
        // Screen size is read once here, so cells made after a rotation still use the height
        // captured at construction.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }
    
    /**
     * Appends num cells to flSuggest without clearing it; num of zero or less adds nothing and
     * returns an empty list.
     */
    public ArrayList<TextView> initCellMap(FlowLayout flSuggest,int num){
        TextView btnSuggest;
        ArrayList<TextView> arrSuggest=new ArrayList<TextView>();
        for (int i = 0; i < num; i++) {
            btnSuggest = new TextView(mContext);
            // Both sides use the same height-based value, so each cell is square.
            btnSuggest.setLayoutParams(
                    new ViewGroup.LayoutParams(Var.setSize(25,height),
                            Var.setSize(25,height)));
            btnSuggest.setBackgroundResource(R.drawable.xml_bg_cell);
            flSuggest.addView(btnSuggest);
            arrSuggest.add(btnSuggest);
        }
        return arrSuggest;
    }
    
}
