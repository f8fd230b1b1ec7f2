/*
 * Supplies ListView rows from an ArrayList of Systems items, each row inflated from item_system
 * and showing a title and its values as text. getView either inflates a row and caches its two
 * TextViews in a ViewHolder set as the row's tag, or takes the holder back from a recycled row. It
 * then fills both fields from the item at the requested position.
 */
package com.tool.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tool.batterychecker.R;
import com.tool.ultils.Systems;

import java.util.ArrayList;

public class SystemsAdapter extends BaseAdapter{

    private ArrayList<Systems> arrSys;
    private Context mContext;
    private LayoutInflater mInflater;

    public SystemsAdapter(Context mContext, ArrayList<Systems> arrSys) {
        this.mContext = mContext;
        this.arrSys = arrSys;

    }

    @Override
    public int getCount() {
        return arrSys.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        LinearLayout itemLayout;
        ViewHolder holder;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attach set to false lets the ListView add the row itself. The tag set
        // just after is what the else branch reads back, so every recycled row must have been
        // created by this branch.
        if (convertView == null) {
            itemLayout = (LinearLayout) mInflater.inflate(
                    R.layout.item_system, viewGroup, false);
            holder = ViewHolder.create(itemLayout);
            itemLayout.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemTitle.setText(arrSys.get(i).getTitle());
        holder.itemValues.setText(arrSys.get(i).getValues());
        return holder.rootView;
    }

    private static class ViewHolder {
        public final LinearLayout rootView;
        public final TextView itemTitle, itemValues;


        private ViewHolder(LinearLayout rootView
                , TextView itemTitle
                , TextView itemValues) {
            this.rootView = rootView;
            this.itemTitle = itemTitle;
            this.itemValues = itemValues;
        }

        /**
         * Looks up both TextViews once per inflated row, so recycled rows skip the search.
         */
        public static ViewHolder create(LinearLayout rootView) {
            TextView itemTitle = (TextView) rootView.findViewById(R.id.itemTitle);
            TextView itemValues = (TextView) rootView.findViewById(R.id.itemValues);
            return new ViewHolder(rootView, itemTitle, itemValues);
        }
    }
}
