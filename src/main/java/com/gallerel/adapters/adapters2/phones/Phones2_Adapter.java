/*
 * Builds one list row per phone object in the shared JSON array Phones2.phones. Each row has a
 * white-backed picture on the right and, to its left, a vertical block with the name on top and a
 * line holding the description and a running number. Row sizes depend on AndroidHelper.Width,
 * captured when the adapter is created; colors are looked up per row from Style arrays indexed by
 * AndroidHelper.X. The running number also reads Phones2.index_page, so that page index must match
 * the contents of Phones2.phones whenever rows are drawn.
 */
package com.gallerel.adapters.adapters2.phones;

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
import com.gallerel.activitys.activitys2.phones.Phones2;

public class Phones2_Adapter extends BaseAdapter {

    private final Context context;
    private final DisplayImageOptions options_video;

    private final float T_size, T_size2;

    /**
     * Row height and picture side, 216 px for a 1080 px screen; p is the picture padding, 10 px at
     * that width.
     */
    private final int H                = AndroidHelper.Width / 5;
    private final int p                = AndroidHelper.Width / 100;

    public Phones2_Adapter(Context context) {
        this.context = context;

        // Integer division happens before widening, so a width of 1080 yields 45 for the name and
        // 33 for the two smaller texts.
        T_size       = AndroidHelper.Width / 24;
        T_size2      = AndroidHelper.Width / 32;

        // The same placeholder covers loading, empty and failed pictures; pictures are kept in
        // memory only, without rounded corners.
        options_video = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_empty).showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_empty).cacheInMemory(true).cacheOnDisk(false).build();
    }

    @Override
    public int getCount() {
        // Row count follows the length of Phones2.phones at the moment the list asks for it.
        return Phones2.phones.length();
    }

    @Override
    public Object getItem(int i) {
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
        // Even positions take the first list color and odd ones the second.
        if ( i%2 == 0 ) LL_main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else            LL_main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        LinearLayout LL_3        = new LinearLayout(context);
        LL_3.setOrientation(LinearLayout.VERTICAL);
        // LL_3 fills the width left beside the fixed H×H picture and holds the name above LL_1.
        LL_3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, H, 1));

        LinearLayout LL_1 = new LinearLayout(context);
        LL_1.setOrientation(LinearLayout.HORIZONTAL);
        // LL_1 places the description on the left and the count on the right, each with weight 1.
        LL_1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 3));

        TextView count       = new TextView(context);
        count.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        count.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        count.setGravity(Gravity.RIGHT);
        count.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
        count.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

        TextView info       = new TextView(context);
        info.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        info.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        info.setGravity(Gravity.LEFT);
        info.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
        info.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

        TextView nam       = new TextView(context);
        nam.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        nam.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        nam.setGravity(Gravity.CENTER);
        nam.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        nam.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

        ImageView newsImage      = new ImageView(context);
        newsImage.setLayoutParams(new LinearLayout.LayoutParams(H, H));
        newsImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        newsImage.setPadding(p, p, p, p);
        newsImage.setBackgroundColor(Color.WHITE);

        // One try covers all four setters, so the first missing key leaves the remaining views at
        // their defaults; the picture is requested before any text is set.
        try {

            AndroidHelper.imageLoader.displayImage(Phones2.phones.getJSONObject(i).getString("p"), newsImage, options_video, null);
            nam.setText(Phones2.phones.getJSONObject(i).getString("n"));
            // In the count text the two int terms are added before the string is appended, so page
            // index 2 numbers its rows 301 to 450; the two leading spaces here keep the
            // description off the left edge.
            info.setText("  " + Phones2.phones.getJSONObject(i).getString("d"));
            // running number across pages of 150 items
            count.setText((Phones2.index_page*150)+(i+1) + "  ");

        } catch (Exception e) {}

        // Adding info before count puts the description left and the number right within LL_1; the
        // text block goes in before the picture, so the picture sits at the row end.
        LL_1.addView(info);
        LL_1.addView(count);
        LL_3.addView(nam);
        LL_3.addView(LL_1);

        LL_main.addView(LL_3);
        LL_main.addView(newsImage);

        return LL_main;
    }

}
