package com.gallerel.adapters.adapters2.stamp;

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
import com.gallerel.activitys.activitys2.stamps.Stamps2;

public class Stamps2_Adapter extends BaseAdapter {
    private final Context context;
    private final DisplayImageOptions options;
    private final int itemHeight;
    private final int padding;
    private final int margin;

    /**
     * For a width of 600, cards are 150 pixels high with padding 4 and margin 3. Everything
     * truncates, so widths under 150 give zero padding and widths under 200 give zero margin.
     */
    public Stamps2_Adapter(Context context, int width) {
        itemHeight = width / 4;
        padding=width/150;
        margin=width/200;
        this.context = context;
        // considerExifParams lets the loader apply the orientation stored in the image metadata.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_loading) // resource or drawable
                .showImageForEmptyUri(R.drawable.ic_empty) // resource or drawable
                .showImageOnFail(R.drawable.ic_empty) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .build();
    }

    @Override
    public int getCount() {
        return Stamps2.stamps.length();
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

        // The strip's RelativeLayout params and margins are read by this outer container, which is
        // its parent.
        RelativeLayout full = new RelativeLayout(context);
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                itemHeight
        );
        layoutParams.setMargins(margin,margin,margin,margin);
        ll.setLayoutParams(layoutParams);
        ll.setBackgroundResource(R.drawable.ic_white3);
        ll.setPadding(padding,padding,padding,padding);

        LinearLayout.LayoutParams layoutParams2;
        ImageView imageView = new ImageView(context);
        layoutParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                itemHeight,
                1F);
        imageView.setLayoutParams(layoutParams2);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Horizontal padding uses padding and vertical padding uses margin. Because width / 150 is
        // never below width / 200, the image sits at least as far from the sides as from the top
        // and bottom.
        imageView.setPadding(padding, margin, padding, margin);
        try {
            // Stored "p" values get the scheme added here. If the lookup throws, the card is still
            // returned without an image.
            AndroidHelper.imageLoader.displayImage(
                    "https://" + Stamps2.stamps.getJSONObject(position).getString("p"),
                    imageView,
                    options,
                    null
            );
        } catch (Exception ignored) {
        }

        ll.addView(imageView);
        full.addView(ll);
        return full;
    }
}
