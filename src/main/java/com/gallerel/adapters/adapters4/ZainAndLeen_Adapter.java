/*
 * Shows one rounded thumbnail per entry of the static JSON array ZainAndLeen.ids, building each
 * image URL from that entry's contentDetails.videoId and loading it asynchronously through
 * AndroidHelper.imageLoader. The list size is read straight from that array, so the array must be
 * filled before the adapter is attached. Every getView call builds a fresh row holding a single
 * image.
 */
package com.gallerel.adapters.adapters4;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.activitys.activitys4.ZainAndLeen;

import org.json.JSONException;

public class ZainAndLeen_Adapter extends BaseAdapter {
    private final Context context;
    /**
     * Both sizes come from the screen width in pixels by integer division; for a width of 1080 the
     * image is 270 high with 10 of padding on each side.
     */
    private final int imageHeight = AndroidHelper.Width / 4;
    private final int imagePadding = AndroidHelper.Width / 100;
    private final DisplayImageOptions options_video;

    public ZainAndLeen_Adapter(Context context) {
        this.context = context;
        // The placeholder drawable is shown while loading, for an empty URL and on failure;
        // corners are rounded by Width/40 (27 for a 1080 width), and bitmaps are kept in the
        // memory cache but not on disk.
        options_video = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .displayer(new RoundedBitmapDisplayer(AndroidHelper.Width / 40))
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .build();
    }

    @Override
    public int getCount() {
        return ZainAndLeen.ids.length();
    }

    @Override
    public Object getItem(int arg0) {
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LinearLayout layout = new LinearLayout(this.context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        // Set image
        ImageView image = new ImageView(context);
        // Full row width with a fixed height, and FIT_XY stretches the thumbnail to exactly that
        // box.
        image.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, imageHeight));
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);

        // If an entry lacks contentDetails or videoId, the exception is logged and the image gets
        // no bitmap, but the row is still added and returned.
        try {
            AndroidHelper.imageLoader.displayImage("https://i.ytimg.com/vi/" + ZainAndLeen.ids
                    .getJSONObject(position).getJSONObject("contentDetails").getString("videoId") + "/mqdefault.jpg", image, options_video, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        layout.addView(image);
        return layout;
    }
}
