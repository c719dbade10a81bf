/*
 * Supplies flat rows for the shared `Money2.currencies` array, with two remote images side by
 * side. Rows have no card. Instead their background alternates between two theme colours by row
 * parity. Sizes come from the width passed to the constructor, and each `getView` call builds a
 * new row.
 */
package com.gallerel.adapters.adapters2.money;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys2.money.Money2;

public class Moneys_Adapter extends BaseAdapter {

    private final Context context;
    private final int itemHeight;
    private final int padding;
    private final int smallPadding;
    private final DisplayImageOptions options;

    /**
     * With a width of 1080, rows and images are 154 px high, padding is 7 px and small padding is
     * 5 px.
     */
    public Moneys_Adapter(Context context, int Width) {
        this.itemHeight = Width / 7;
        this.padding = Width / 150;
        this.smallPadding = Width / 200;
        this.context = context;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .build();
    }

    @Override
    public int getCount() {
        return Money2.currencies.length();
    }

    @Override
    public Object getItem(int position) {
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout LM = new LinearLayout(context);
        LM.setOrientation(LinearLayout.HORIZONTAL);
        // The row's own layout params fix its height to `itemHeight`, which matches the height of
        // the images.
        LM.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight, 1.0f));
        if (position % 2 == 0) {
            LM.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        } else {
            LM.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        }
        ImageView IV = new ImageView(context);
        IV.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight, 1.0f));
        IV.setScaleType(ImageView.ScaleType.FIT_CENTER);
        IV.setPadding(padding, smallPadding, padding, smallPadding);
        ImageView IV2 = new ImageView(context);
        IV2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight, 1.0f));
        IV2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        IV2.setPadding(padding, smallPadding, padding, smallPadding);
        // A lookup failure for either key is swallowed, and the image views stay blank.
        try {
            AndroidHelper.imageLoader.displayImage("https://" + Money2.currencies.getJSONObject(position).getString("p1"), IV, options, null);
            AndroidHelper.imageLoader.displayImage("https://" + Money2.currencies.getJSONObject(position).getString("p2"), IV2, options, null);
        } catch (Exception e) {
        }
        LM.addView(IV);
        LM.addView(IV2);
        return LM;
    }
}
