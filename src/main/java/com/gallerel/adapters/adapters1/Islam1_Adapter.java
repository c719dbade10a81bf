/*
 * Supplies a list view with rows built from the static JSON array Islam1.series, each row a title
 * beside a rounded, remotely loaded picture. getCount reads the array's current length and getView
 * pulls object i from it. The array must therefore be set before the list is shown, and the list
 * must be notified when it is replaced. Pictures go through the shared AndroidHelper.imageLoader
 * using options built once in the constructor.
 */
package com.gallerel.adapters.adapters1;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys1.islam.Islam1;

public class Islam1_Adapter extends BaseAdapter {
    private final int ih;
    private final float T_size;
    private final Context context;
    private final int padding = AndroidHelper.Width / 60;
    /**
     * Shared by every row. It shows ic_empty while loading, for an empty URI and on failure,
     * rounds corners with radius Width/40, and caches in memory only.
     */
    private final DisplayImageOptions options_video;

    public Islam1_Adapter(Context context) {
        this.context = context;
        // Row height and the square picture side are both Width/5, which is 216 px on a 1080 px
        // screen. Text size is Width/21, which truncates to 51.
        ih = AndroidHelper.Width / 5;
        T_size = AndroidHelper.Width / 21;
        // ImageLoader
        options_video = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .displayer(new RoundedBitmapDisplayer(AndroidHelper.Width / 40))
                .cacheInMemory(true).cacheOnDisk(false).build();
    }

    @Override
    public int getCount() {
        return Islam1.series.length();
    }

    @Override
    public Object getItem(int i) {
        return "";
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, final ViewGroup viewGroup) {
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        if (i % 2 == 0)
            ll.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            ll.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ih, 1));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        ImageView imageView = new ImageView(context);
        // Padding of Width/60 per side (18 px at 1080) shrinks the drawn picture to 180×180 inside
        // the 216 px square.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ih, ih));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setPadding(padding, padding, padding, padding);

        // "p" holds the picture URL, "n" the title
        try {
            // getString throws for a missing key, and the empty catch then leaves the row as
            // built. Because the picture request runs first, a missing "p" also skips setting the
            // title, so the row shows no text.
            AndroidHelper.imageLoader.displayImage(Islam1.series.getJSONObject(i).getString("p"), imageView, options_video, null);
            textView.setText(Islam1.series.getJSONObject(i).getString("n"));
        } catch (Exception e) {
        }
        ll.addView(textView);
        ll.addView(imageView);
        return ll;
    }
}
