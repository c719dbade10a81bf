/*
 * Turns each entry of the shared JSON array Phones1.brands into one list row. Each row is a
 * horizontal strip holding a tinted phone icon, a short text from key "d", the brand name and a
 * rounded logo fetched by the shared image loader. Sizes come from AndroidHelper.Width, read once
 * when the adapter is constructed. Colors come from the Style arrays indexed by AndroidHelper.X,
 * read again on every getView call. getCount and getView both read Phones1.brands directly, so the
 * array must be filled before the list asks for rows.
 */
package com.gallerel.adapters.adapters2.phones;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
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
import com.gallerel.activitys.activitys2.phones.Phones1;

public class Phones1_Adapter  extends BaseAdapter {

    private final Context context;
    private final DisplayImageOptions options_video;

    private final float T_size, T_size2;

    /**
     * Row height and logo side, 216 px on a 1080 px wide screen; H2 (83 px) and H3 (108 px) are
     * the widths of the phone icon and the count column.
     */
    private final int H                = AndroidHelper.Width / 5;
    private final int H2               = AndroidHelper.Width / 13;
    private final int H3               = AndroidHelper.Width / 10;

    /**
     * Logo padding: 1080/100 truncates to 10 px.
     */
    private final int p                = AndroidHelper.Width / 100;

    public Phones1_Adapter(Context context) {
        this.context = context;

        // Width is divided as an integer before widening to float, so a width of 1080 gives 45 and
        // 38 rather than 45.0 and 38.57.
        T_size       = AndroidHelper.Width / 24;
        T_size2      = AndroidHelper.Width / 28;

        // Loading, empty-URI and failed loads all show ic_empty; loaded logos get corners of
        // radius Width/40 (27 px at 1080) and are cached in memory only.
        options_video = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_empty).showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_empty).displayer(new RoundedBitmapDisplayer(AndroidHelper.Width / 40)).cacheInMemory(true).cacheOnDisk(false).build();
    }

    @Override
    public int getCount() {
        // One row per brand object; the position given to getView is used directly as the JSON
        // array index.
        return Phones1.brands.length();
    }

    @Override
    public Object getItem(int i) {
        // The same empty string is returned for every position rather than the brand entry.
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LinearLayout LL_main = new LinearLayout(context);
        LL_main.setOrientation(LinearLayout.HORIZONTAL);
        // Even positions take the first list color and odd ones the second, so adjacent rows
        // differ.
        if ( i%2 == 0 ) LL_main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else            LL_main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        TextView nam       = new TextView(context);
        // Weight 1 lets the name take the width left over after the fixed-size icon, count and
        // logo.
        nam.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, H, 1));
        nam.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        nam.setGravity(Gravity.CENTER);
        nam.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        nam.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

        ImageView logo      = new ImageView(context);
        logo.setLayoutParams(new LinearLayout.LayoutParams(H, H));
        logo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        logo.setPadding(p, p, p, p);

        TextView count       = new TextView(context);
        count.setLayoutParams(new LinearLayout.LayoutParams(H3, H));
        count.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        count.setGravity(Gravity.START);
        count.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
        count.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

        ImageView phon = new ImageView(context);
        phon.setLayoutParams(new LinearLayout.LayoutParams(H2, H));
        phon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        phon.setImageResource(R.drawable.ic_phone);
        phon.setColorFilter(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

        // All lookups share one try, so a lookup that throws skips every setter after it: with no
        // "n" key the count also stays empty, and a failing logo call leaves both texts blank.
        try {
            AndroidHelper.imageLoader.displayImage(Phones1.brands.getJSONObject(i).getString("l"), logo, options_video, null);
            nam.setText(Phones1.brands.getJSONObject(i).getString("n"));
            count.setText(Phones1.brands.getJSONObject(i).getString("d"));
        } catch (Exception ignored) {}

        // Children are added in display order along the horizontal row: icon, count, name, logo.
        LL_main.addView(phon);
        LL_main.addView(count);
        LL_main.addView(nam);
        LL_main.addView(logo);

        return LL_main;
    }

}
