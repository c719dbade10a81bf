/*
 * Shows a fixed list of twelve countries. Each row has a bold name on the left and a flag drawable
 * on the right, and backgrounds alternate between two theme colours. The data lives entirely in
 * two parallel arrays in this class, with no shared state beyond the theme index and the screen
 * width.
 */
package com.gallerel.adapters.adapters2.news;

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

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;

public class News1Adapter extends BaseAdapter {
    private final Context context;
    /**
     * Each flag pairs by index with the entry at the same position in `names`. Both arrays hold
     * twelve entries, and reordering one without the other mismatches rows.
     */
    private final int[] flags = {
            R.drawable.ico_ae,
            R.drawable.ico_sa,
            R.drawable.ico_eg,
            R.drawable.ico_jo,
            R.drawable.ico_lb, R.drawable.ico_sy,
            R.drawable.ico_iq, R.drawable.ico_om,
            R.drawable.ico_kw,
            R.drawable.ico_ma, R.drawable.ico_tn,
            R.drawable.ico_dz};
    private final String [] names={
            "الإمارات",
            "السعودية",
            "مصر","الأردن", "لبنان", "سوريا","العراق","عمان",
            "الكويت", "المغرب", "تونس", "الجزائر"};
    /**
     * With a width of 1080, rows are 135 px high and the right inset is 33 px.
     */
    private final int itemSize = AndroidHelper.Width / 8;
    private final int rightPadding = AndroidHelper.Width / 32;
    float T_size;

    public News1Adapter(Context context) {
        this.context = context;
        // Integer division gives 49 px text for a width of 1080.
        T_size = AndroidHelper.Width / 22;
    }

    @Override
    public int getCount() {
        // The count comes from `flags`, so `names` must be at least as long, or `names[position]`
        // throws.
        return flags.length;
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
        // Any failure while building the row, such as a bad theme colour string, makes the method
        // return null.
        try {
            LinearLayout LM = new LinearLayout(context);
            LM.setPadding(0, 0, rightPadding, 0);
            LM.setOrientation(LinearLayout.HORIZONTAL);
            ImageView IV = new ImageView(context);
            IV.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
            IV.setImageResource(flags[position]);
            IV.setScaleType(ImageView.ScaleType.CENTER_CROP);
            TextView title = new TextView(context);
            title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemSize, 1.0f));
            title.setText(names[position]);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            title.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            LM.addView(title);
            LM.addView(IV);
            if (position % 2 == 0) {
                LM.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            } else {
                LM.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            }

            return LM;
        } catch (Exception e) {
            return null;
        }
    }
}
