/*
 * Supplies one striped row per entry of Stamps1.countrys, showing the entry's "n" text centered
 * beside a square image loaded from its "l" address. Row height, paddings and text size are
 * integer fractions of AndroidHelper.Width. Images use a single placeholder for loading, empty
 * addresses and failure, and are cached in memory only. Row colors alternate by position and come
 * from Style arrays indexed by AndroidHelper.X.
 */
package com.gallerel.adapters.adapters2.stamp;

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
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys2.stamps.Stamps1;

public class Stamp1_Adapter extends BaseAdapter {
    /**
     * With Width 1080, rows are 154 pixels high, the right padding is 54 and the padding around
     * the image is 18. Each value comes from truncating integer division.
     */
    private final int itemHeight = AndroidHelper.Width / 7;
    private final int rightPadding = AndroidHelper.Width / 20;
    private final int padding = AndroidHelper.Width / 60;
    private final Context context;
    private final float T_size;
    private final DisplayImageOptions options_empty;

    public Stamp1_Adapter(Context context) {
        this.context = context;
        // The integer division happens before the float store, so 1080 / 21 gives 51.
        T_size = AndroidHelper.Width / 21;

        options_empty = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty) // resource or drawable
                .showImageForEmptyUri(R.drawable.ic_empty) // resource or drawable
                .showImageOnFail(R.drawable.ic_empty) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .build();
    }

    @Override
    public int getCount() {
        return Stamps1.countrys.length();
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

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Only the right edge gets padding, which keeps the image off that border.
        linearLayout.setPadding(0, 0, rightPadding, 0);
        // Even positions take the first color and odd positions the second.
        if (position % 2 == 0)
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        LinearLayout.LayoutParams layoutParams;
        TextView b = new TextView(context);
        // Weight 1 gives the text all the width left after the fixed square image.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                itemHeight, 1);
        b.setLayoutParams(layoutParams);
        b.setGravity(Gravity.CENTER);
        b.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        b.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        b.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        ImageView imageView = new ImageView(context);
        layoutParams = new LinearLayout.LayoutParams(itemHeight, itemHeight);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setPadding(padding, padding, padding, padding);


        // displayImage runs before setText, so a missing "l" throws and also skips the title. If
        // only "n" is missing, the image still loads and the text stays empty.
        try {
            AndroidHelper.imageLoader.displayImage(
                    Stamps1.countrys.getJSONObject(position).getString("l"),
                    imageView,
                    options_empty,
                    null
            );
            b.setText(Stamps1.countrys.getJSONObject(position).getString("n"));
        } catch (Exception ignored) {
        }


        linearLayout.addView(b);
        linearLayout.addView(imageView);

        return linearLayout;
    }
}
