/*
 * Supplies the rows for a list of currencies. Each row shows two remote images side by side. The
 * row count and image paths come from the shared static `Money2.currencies` JSON array, so that
 * array must be filled before the list asks for rows. `getView` builds a new frame, card and two
 * image views on every call. It hands each image to the shared `AndroidHelper.imageLoader`, which
 * fills the image in as it arrives.
 */
package com.gallerel.adapters.adapters2.money;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.activitys.activitys2.money.Money2;

public class Coins_Adapter extends BaseAdapter {

    private final Context context;
    private final int itemHeight;
    private final int padding;
    private final int smallPadding;
    private final DisplayImageOptions options;

    /**
     * All sizes are integer fractions of the given width. With a width of 1080, a row image is 180
     * px high, padding is 7 px and small padding is 5 px.
     */
    public Coins_Adapter(Context context, int Width) {
        this.itemHeight = Width / 6;
        this.padding = Width / 150;
        this.smallPadding = Width / 200;
        this.context = context;

        // The empty icon stands in while an image loads, when the path is empty and when loading
        // fails. Images are cached in memory only, never on disk.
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
        // The count follows the length of `Money2.currencies` at the moment the list asks, so
        // changing that array changes how many rows there are.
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
        // `convertView` is ignored, so every row is built from scratch.
        RelativeLayout RL = new RelativeLayout(context);
        LinearLayout LM = new LinearLayout(context);
        LM.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(smallPadding, smallPadding, smallPadding, smallPadding);
        LM.setLayoutParams(lp);
        LM.setBackgroundResource(R.drawable.ic_white3);
        ImageView IV = new ImageView(context);
        // Both images have weight 1 in a horizontal layout, so each takes half of the card's
        // width.
        IV.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight, 1.0f));
        IV.setScaleType(ImageView.ScaleType.FIT_CENTER);
        IV.setPadding(padding, smallPadding, padding, smallPadding);
        ImageView IV2 = new ImageView(context);
        IV2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight, 1.0f));
        IV2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        IV2.setPadding(padding, smallPadding, padding, smallPadding);
        try {
            String L = "https://" + Money2.currencies.getJSONObject(position).getString("p1");
            AndroidHelper.imageLoader.displayImage(L, IV, options, null);
            L = "https://" + Money2.currencies.getJSONObject(position).getString("p2");
            AndroidHelper.imageLoader.displayImage(L, IV2, options, null);
        } catch (Exception e) {
        }
        LM.addView(IV);
        LM.addView(IV2);
        RL.addView(LM);

        return RL;
    }
}
