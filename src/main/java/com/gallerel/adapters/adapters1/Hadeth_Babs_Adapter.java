/*
 * Supplies a list view with one row per entry of the static Hadeth2.babs array, showing the
 * entry's text next to its 1-based number. Both getCount and getView read Hadeth2.babs directly,
 * so that array must be assigned before the list asks for its count. If the array is replaced, the
 * list must be notified so the rows are rebuilt. Each row is a new horizontal LinearLayout
 * coloured from the Style arrays at AndroidHelper.X.
 */
package com.gallerel.adapters.adapters1;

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
import com.gallerel.activitys.activitys1.hadeth.Hadeth2;

public class Hadeth_Babs_Adapter extends BaseAdapter {
    private final float T_size;
    private final Context context;
    /**
     * Row height is Width/7, for example 154 px on a 1080 px screen.
     */
    private final int item_height = AndroidHelper.Width / 7;

    public Hadeth_Babs_Adapter(Context context) {
        this.context = context;
        T_size = AndroidHelper.Width/22;
    }

    @Override
    public int getCount() {
        return Hadeth2.babs.length;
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
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        LinearLayout linearLayout = new LinearLayout(context);

        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView textView = new TextView(context);
        // Weight 1 with MATCH_PARENT lets the text take whatever width the number label leaves.
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item_height, 1));
        textView.setText(Hadeth2.babs[i]);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        if (i % 2 == 0) {
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        } else {
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        }


        // item number label
        TextView textView2 = new TextView(context);
        // No layout params are set here, so the horizontal LinearLayout gives this label
        // wrap-content size. No typeface is set either, so it uses the default font.
        textView2.setGravity(Gravity.CENTER);
        textView2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        // Position 0 is labelled from "1  " and position 9 from "10  ". The two trailing spaces
        // are part of the string passed to AndroidHelper.conv.
        String text = AndroidHelper.conv((i + 1) + "  ");
        textView2.setText(text);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);


        linearLayout.addView(textView);
        linearLayout.addView(textView2);
        return linearLayout;
    }
}
