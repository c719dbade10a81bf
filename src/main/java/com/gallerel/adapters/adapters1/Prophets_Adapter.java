/*
 * Fills a list view with one row per entry of a fixed array of 28 Arabic name strings. Each row is
 * a new RelativeLayout holding a centered bold TextView. Sizes come from AndroidHelper.Width, and
 * colors come from Style arrays indexed by AndroidHelper.X. Rows alternate between two background
 * colors by whether their position is even or odd.
 */
package com.gallerel.adapters.adapters1;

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

public class Prophets_Adapter extends BaseAdapter {

    private final Context context;
    private final float T_size;
    /**
     * Row order and count come straight from this array: position i shows element i, and getCount
     * returns its length.
     */
    private final String[] prophetNames = {
            "آدم عليه السلام",
            "هود عليه السلام",
            "إسماعيل عليه السلام ",
            "أيوب عليه السلام",
            "أنبياء أهل القرية",
            "سليمان عليه السلام",
            "زكريا عليه السلام",
            "شيث عليه السلام",
            "صالح عليه السلام",
            "إسحاق عليه السلام",
            "ذو الكفل عليه السلام",
            "موسى وهارون عليهما السلام",
            "إلياس عليه السلام",
            "يحيى عليه السلام",
            "إدريس عليه السلام",
            "إبراهيم عليه السلام",
            "يعقوب عليه السلام",
            "يونس عليه السلام",
            "يوشع بن نون عليه السلام",
            "اليسع عليه السلام",
            "عيسى عليه السلام",
            "نوح عليه السلام",
            "لوط عليه السلام",
            "يوسف عليه السلام",
            "شعيب عليه السلام",
            "داؤود عليه السلام",
            "عزير عليه السلام",
            "محمد صلى الله عليه وسلم"
    };
    /**
     * This is integer division, so a Width of 1080 gives rows 154 px tall; the text view uses it
     * as a fixed height.
     */
    private final int itemHeight = AndroidHelper.Width / 7;

    public Prophets_Adapter(Context context) {
        this.context = context;
        // The text size in pixels scales with the same width. For example, 1080 / 22 gives 49
        // after integer division, and that value is then widened to float.
        T_size = AndroidHelper.Width / 22;
    }

    @Override
    public int getCount() {
        return prophetNames.length;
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
    public View getView(int position, View v, ViewGroup parent) {
        // A new row is built on every call and the recycled view v is never reused, so each bind
        // allocates a layout, a text view and a font lookup.
        RelativeLayout layout = new RelativeLayout(context);
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        textView.setText(prophetNames[position]);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        // AndroidHelper.X picks one element of each Style color array, so every array used here
        // needs an entry at that index.
        textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        // Even positions (0, 2, 4, ...) take the first list color and odd ones the second, which
        // stripes the rows.
        if (position % 2 == 0) {
            layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        } else {
            layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        }
        layout.addView(textView);
        return layout;
    }
}
