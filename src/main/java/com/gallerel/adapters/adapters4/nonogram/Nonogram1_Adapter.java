/*
 * Builds the rows of a list offering eight nonogram grid sizes, each row one centred bold label.
 * getCount sizes the list from the label array, and getView looks up each row's label by position,
 * so adding a label adds a row. Colours come from Style arrays indexed by AndroidHelper.X.
 */
package com.gallerel.adapters.adapters4.nonogram;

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

public class Nonogram1_Adapter extends BaseAdapter {

    String[] gridSizeLabels = {"5 ✖ 5", "6 ✖ 6", "7 ✖ 7", "8 ✖ 8", "9 ✖ 9", "10 ✖ 10", "11 ✖ 11", "12 ✖ 12"};

    private final float T_size;
    private final Context context;
    /**
     * Row height and text size scale with AndroidHelper.Width using integer division. With a width
     * of 1080, a row is 154 px tall and the text 49 px, because 1080 / 22 truncates to 49 before
     * being widened to float in the constructor.
     */
    private final int rowHeight = (AndroidHelper.Width / 7);

    public Nonogram1_Adapter(Context mainActivity) {
        context = mainActivity;
        T_size = AndroidHelper.Width / 22;
    }

    @Override
    public int getCount() {
        return gridSizeLabels.length;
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
    public View getView(int position, View view, ViewGroup parent) {
        RelativeLayout item = new RelativeLayout(context);
        TextView title = new TextView(context);
        title.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rowHeight));
        title.setText(gridSizeLabels[position]);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        title.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        title.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        // Even and odd rows take the two list colours in turn, so rows 0, 2 and 4 share the first
        // colour.
        if (position % 2 == 0)
            item.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            item.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        item.addView(title);

        return item;
    }
}
