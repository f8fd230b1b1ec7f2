/*
 * Supplies ListView rows from an ArrayList of Info items, each row inflated from item_info and
 * showing an image, a title and a value. getCount reports the list size, and getView either reuses
 * a recycled row or inflates a new one, reaching its three child views through a ViewHolder kept
 * in the row's tag so findViewById runs only when a row is first inflated. The list is held by
 * reference, so changes the caller makes to it show up on the next getView.
 */
package com.tool.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tool.batterychecker.R;
import com.tool.ultils.Info;

import java.util.ArrayList;

public class InfoAdapter extends BaseAdapter {
    private ArrayList<Info> arrInfo;
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Stores the context and the list; the inflater is looked up later, inside getView.
     */
    public InfoAdapter(Context mContext, ArrayList<Info> arrInfo) {
        this.mContext = mContext;
        this.arrInfo = arrInfo;
    }

    @Override
    public int getCount() {
        return arrInfo.size();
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
        // A null convertView means there is no row to recycle, so a new one is inflated without
        // attaching it to the parent, which the ListView does itself. A recycled row already
        // carries the holder set as its tag here, so the else branch can read it back.
        if (convertView == null) {
            itemLayout = (LinearLayout) mInflater.inflate(
                    R.layout.item_info, viewGroup, false);
            holder = ViewHolder.create(itemLayout);
            itemLayout.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemTitle.setText(arrInfo.get(i).getTitle());
        holder.itemValues.setText(arrInfo.get(i).getValue());
        holder.itemImgInfo.setImageResource(arrInfo.get(i).getImage());
        return holder.rootView;
    }

    private static class ViewHolder {
        public final LinearLayout rootView;
        public final ImageView itemImgInfo;
        public final TextView itemTitle, itemValues;


        private ViewHolder(LinearLayout rootView, ImageView itemImgInfo
                , TextView itemTitle
                , TextView itemValues) {
            this.rootView = rootView;
            this.itemImgInfo = itemImgInfo;
            this.itemTitle = itemTitle;
            this.itemValues = itemValues;
        }

        public static ViewHolder create(LinearLayout rootView) {
            ImageView itemImgInfo = (ImageView) rootView.findViewById(R.id.itemImgInfo);
            TextView itemTitle = (TextView) rootView.findViewById(R.id.itemTitle);
            TextView itemValues = (TextView) rootView.findViewById(R.id.itemValues);
            return new ViewHolder(rootView, itemImgInfo, itemTitle, itemValues);
        }
    }
}
