/*
 * Supplies a list with one horizontal row per entry of Pic1.series. Each row holds a bold,
 * centered title and a square thumbnail that AndroidHelper.imageLoader loads with rounded corners
 * and caching in both memory and disk. All sizes are integer fractions of AndroidHelper.Width, so
 * rows scale with that value. Row colors alternate by the parity of the position. getCount reads
 * Pic1.series at call time, so that field has to be filled before the list asks for rows.
 */
package com.gallerel.adapters.adapters2.pic;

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
import com.gallerel.activitys.activitys2.pic.Pic1;

public class Pic1_Adapter extends BaseAdapter {
    /**
     * AndroidHelper.Width is integral, so remainders are dropped; with Width 1080 rows are 216
     * pixels high and the image padding is 18.
     */
    private final int itemHeight = AndroidHelper.Width / 5;
    private final int padding = AndroidHelper.Width / 60;
    private final Context context;
    float T_size;
    private final DisplayImageOptions options_video;

    public Pic1_Adapter(Context context) {
        this.context = context;
        // The division happens on integers before the result is widened to float: 1080 / 23 gives
        // 46, not 46.96, and the text size is set in pixels.
        T_size = AndroidHelper.Width / 23;
        // One placeholder covers loading, an empty address and failure, and corners are rounded
        // with radius Width / 40.
        this.options_video = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty) // resource or drawable
                .showImageForEmptyUri(R.drawable.ic_empty) // resource or drawable
                .showImageOnFail(R.drawable.ic_empty) // resource or drawable
                .displayer(new RoundedBitmapDisplayer(AndroidHelper.Width / 40))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    @Override
    public int getCount() {
        return Pic1.series.length();
    }

    @Override
    public Object getItem(int position) {
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds a new row on every call and ignores convertView, so nothing from an earlier row
     * carries over.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // Even positions take the first list color and odd positions the second, which gives
        // striped rows.
        if (position % 2 == 0)
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        LinearLayout.LayoutParams layoutParams;
        TextView b = new TextView(context);
        // Weight 1 lets the title take whatever width the fixed-size image leaves over.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                itemHeight, 1);
        b.setLayoutParams(layoutParams);
        b.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        b.setGravity(Gravity.CENTER);
        b.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        b.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        ImageView imageView = new ImageView(context);
        layoutParams = new LinearLayout.LayoutParams(itemHeight, itemHeight);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setPadding(padding, padding, padding, padding);


        // Entry position supplies "p" as the image address and "name" as the title. displayImage
        // runs first, so a missing "p" throws before setText and leaves both the image and the
        // title blank. A missing "name" only blanks the text. The row is returned in either case.
        try {
            AndroidHelper.imageLoader.displayImage(
                    Pic1.series.getJSONObject(position).getString("p"),
                    imageView,
                    options_video,
                    null
            );
            b.setText(Pic1.series.getJSONObject(position).getString("name"));
        } catch (Exception ignored) {
        }


        linearLayout.addView(b);
        linearLayout.addView(imageView);

        return linearLayout;
    }
}
