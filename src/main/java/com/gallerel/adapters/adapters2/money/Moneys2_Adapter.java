/*
 * Supplies the currency cards for the shared `Money2.currencies` array. Each card stacks two
 * remote images vertically inside a white card. The card is wrapped in a frame so that its margins
 * apply. While an image is loading it shows a loading icon; the empty icon is shown only for empty
 * paths and failed loads. Every call to `getView` builds fresh views and passes the images to the
 * shared loader.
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

public class Moneys2_Adapter extends BaseAdapter {

    private final Context context;
    private final int itemHeight;
    private final int padding;
    private final int smallPadding;
    private final DisplayImageOptions options;

    /**
     * With a width of 1080, each image is 154 px high, padding is 7 px and small padding is 5 px.
     */
    public Moneys2_Adapter(Context context, int Width) {
        this.itemHeight = Width / 7;
        this.padding = Width / 150;
        this.smallPadding = Width / 200;
        this.context = context;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_loading)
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
        RelativeLayout RL = new RelativeLayout(context);
        LinearLayout LM = new LinearLayout(context);
        LM.setOrientation(LinearLayout.VERTICAL);
        // The same padding is used twice: as a margin outside the card and as an inset inside it.
        // With a width of 1080 that gives 14 px between an image and a neighbouring card.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(padding, padding, padding, padding);
        LM.setLayoutParams(lp);
        LM.setPadding(padding, padding, padding, padding);
        LM.setBackgroundResource(R.drawable.ic_white3);
        ImageView IV = new ImageView(context);
        IV.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight, 1.0f));
        IV.setScaleType(ImageView.ScaleType.FIT_CENTER);
        IV.setPadding(padding, smallPadding, padding, smallPadding);
        ImageView IV2 = new ImageView(context);
        IV2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight, 1.0f));
        IV2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        IV2.setPadding(padding, smallPadding, padding, smallPadding);
        // A missing "p1" or "p2", or a position beyond the array, is swallowed. The image views
        // then stay blank, because no placeholder is ever requested for them.
        try {
            AndroidHelper.imageLoader.displayImage("https://" + Money2.currencies.getJSONObject(position).getString("p1"), IV, options, null);
            AndroidHelper.imageLoader.displayImage("https://" + Money2.currencies.getJSONObject(position).getString("p2"), IV2, options, null);
        } catch (Exception e) {
        }
        LM.addView(IV);
        LM.addView(IV2);
        RL.addView(LM);
        return RL;
    }
}
