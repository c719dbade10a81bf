/*
 * Shows a fixed list of nine rows, each pairing a label from the name array with the text at the
 * same index in Monaspat.days. Each row is a horizontal LinearLayout: the days text comes first at
 * its natural width, and the label fills the remaining width, aligned right. Rows alternate
 * between two Style list colours by parity, and every row is disabled, so the list only displays
 * them.
 */
package com.gallerel.adapters.adapters5;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys5.Monaspat;

public class Monaspat_Adapter extends BaseAdapter {

    private final String[] name = new String[]{"رأس السنة الميلادية", "عيد الأم", "عيد الفصح - الغربي", "شهر رمضان", "عيد الفطر", "عيد الأضحى", "رأس السنة الهجرية", "عيد النبوي الشريف", "عيد الميلاد"};

    private final int rowHeight = AndroidHelper.Width / 7;
    private final float textSize = AndroidHelper.Width / 22f;
    private final float smallTextSize = AndroidHelper.Width / 27f;

    private final Context context;

    public Monaspat_Adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count comes from name alone, so Monaspat.days must hold at least nine entries or
        // getView throws for the missing indices.
        return name.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LinearLayout item = new LinearLayout(context);
        item.setPadding(2, 2, 2, 2);
        item.setOrientation(LinearLayout.HORIZONTAL);

        // This local name shadows the field, which is why the label is read through this.name.
        TextView name = new TextView(context);
        // Weight 1 lets the label take whatever width the days text leaves.
        name.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight, 1));
        name.setText("  " + this.name[position]);
        name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        name.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        name.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        name.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        TextView space = new TextView(context);
        space.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, rowHeight));
        space.setText(Monaspat.days[position]);
        space.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
        space.setGravity(Gravity.CENTER);
        space.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        space.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        if (position % 2 == 0)
            item.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            item.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        // Adding space before name puts the days text first in the row's child order.
        item.addView(space);
        item.addView(name);

        return item;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position makes every row unclickable and unselectable.
        return false;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
