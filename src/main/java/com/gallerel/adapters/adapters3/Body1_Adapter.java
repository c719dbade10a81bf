/*
 * Supplies a fixed list of twelve text rows taken from titles. Each row is a bold, centered label
 * inside a container whose color alternates by position. Nothing is loaded remotely: count and
 * text come only from titles, so editing that array changes the list directly. Row height and text
 * size are integer fractions of AndroidHelper.Width.
 */
package com.gallerel.adapters.adapters3;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;

public class Body1_Adapter extends BaseAdapter {
    /**
     * The index in this array is both the row position and the value getItemId returns.
     */
    private final String[] titles = {"الجهاز العصبي",
            "جهاز الدوران",
            "الجهاز الهضمي",
            "الجهاز التنفسي",
            "الغدد الصماء",
            "الجهاز البولي",
            "الجهاز اللحافي",
            "الجهاز اللمفاوي",
            "الجهاز العظمي",
            "العضلات",
            "الجهاز التناسلي الأنثوي",
            "الجهاز التناسلي الذكري"
    };
    /**
     * With Width 1080, rows are 154 pixels high, and T_size is 1080 / 22 = 49 after integer
     * division.
     */
    private final int itemHeight = AndroidHelper.Width / 7;
    private final Context context;
    private final float T_size;

    public Body1_Adapter(Context context) {
        this.context = context;
        T_size = AndroidHelper.Width / 22;
    }

    @Override
    public int getCount() {
        return titles.length;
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

        // The label fills the container's width at a fixed row height, and the container carries
        // the stripe color.
        RelativeLayout full = new RelativeLayout(context);
        TextView b = new TextView(context);
        RelativeLayout.LayoutParams layoutParams;
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                itemHeight);
        b.setLayoutParams(layoutParams);
        b.setText(titles[position]);
        b.setGravity(Gravity.CENTER);
        b.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        b.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        b.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        // Even positions take the first color and odd positions the second.
        if (position % 2 == 0)
            full.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            full.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        full.addView(b);

        return full;
    }
}
