/*
 * Fills a list with four fixed level labels, one centered bold text row each, with backgrounds
 * alternating between two theme colors. All colors are looked up in the Style arrays at the
 * current theme index AndroidHelper.X, so that index must lie within those arrays.
 */
package com.gallerel.adapters.adapters4.connectcolor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;

public class ConnectColor1_Adapter extends BaseAdapter {
    /**
     * The length of this array sets getCount, so adding a label adds a row.
     */
    String[] levelLabels = {"سهل", "متوسط", "صعب", "خبير"};
    /**
     * A 1080 screen width gives rows 154 pixels high.
     */
    private final int cellHeight = AndroidHelper.Width / 7;
    private final float T_size;
    private final Context context;

    public ConnectColor1_Adapter(Context context) {
        this.context = context;
        // The division runs on integers before widening to float, so a 1080 width gives 49 rather
        // than 49.09.
        T_size = AndroidHelper.Width / 22;
    }

    @Override
    public int getCount() {
        return levelLabels.length;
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
        RelativeLayout layout = new RelativeLayout(this.context);

        // Set TextView
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));
        textView.setText(levelLabels[position]);
        textView.setGravity(Gravity.CENTER);
        // Size is given in raw pixels, so it scales with screen width rather than with the user's
        // font setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        Typeface typeface = ResourcesCompat.getFont(context, R.font.arialbd);
        textView.setTypeface(typeface);
        // Even positions take the first list color and odd ones the second, giving stripes.
        if (position % 2 == 0) {
            layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        } else {
            layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        }
        layout.addView(textView);
        return layout;
    }
}
