/*
 * Supplies square thumbnails, one per address in Pic2.Small, each inside a padded container. The
 * constructor splits the cell width it receives into padding plus an inner image side, so the
 * image and its padding fill that width exactly. Images load through AndroidHelper.imageLoader
 * with rounded corners and are cached in memory only; a stub image shows while loading.
 */
package com.gallerel.adapters.adapters2.pic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.activitys.activitys2.pic.Pic2;

public class Pic2_Adapter extends BaseAdapter {
    private final int padding;
    private final Context context;
    private final DisplayImageOptions options_video;
    private int width;

    /**
     * For a width of 300, padding is 10 and the image side becomes 300 - 20 = 280, so 10 + 280 +
     * 10 restores the full 300.
     */
    public Pic2_Adapter(int width,Context context) {
        this.width=width;
        padding=width/30;
        this.width=width-(padding*2);
        this.context = context;
        this.options_video = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub) // resource or drawable
                .showImageForEmptyUri(R.drawable.ic_empty) // resource or drawable
                .showImageOnFail(R.drawable.ic_empty) // resource or drawable
                .displayer(new RoundedBitmapDisplayer(AndroidHelper.Width / 40))
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .build();
    }

    /**
     * The count follows Pic2.Small as it is at call time.
     */
    @Override
    public int getCount() {
        return Pic2.Small.length;
    }

    @Override
    public Object getItem(int position) {
        return "";
    }

    /**
     * A fresh container is built on every call, and convertView is not reused.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout LL = new RelativeLayout(context);
        LL.setPadding(padding,padding,padding,padding);
        // If anything in this block throws, the empty padded container is returned instead, so the
        // cell still takes its place.
        try {
            ImageView im = new ImageView(context);
            AndroidHelper.imageLoader.displayImage(
                    Pic2.Small[position],
                    im,
                    options_video,
                    null
            );
            im.setScaleType(ImageView.ScaleType.CENTER_CROP);
            im.setLayoutParams(new LinearLayout.LayoutParams(width,width));
            LL.addView(im);
        } catch (Exception ignored) {
        }
        return LL;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
