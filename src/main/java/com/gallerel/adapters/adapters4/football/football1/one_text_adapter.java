/*
 * Shows one fixed message as the only row of a list: getCount always reports one row, and getView
 * builds a gray full-width row holding the text given to the constructor.
 */
package com.gallerel.adapters.adapters4.football.football1;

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

public class one_text_adapter extends BaseAdapter {

    private final Context context;
    private final float T_size_big;
    String text;

    public one_text_adapter(Context context,String text) {
        this.context = context;
        this.text=text;
        // Integer division as in the matches adapter, so a width of 1080 gives a text size of 41
        // pixels.
        this.T_size_big  = AndroidHelper.Width/26;
    }

    @Override
    public int getCount() {
        return 1;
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
    public View getView(int position, View convertView, ViewGroup parent) {

        // Built fresh on each call; position is ignored because there is only ever one row.
        LinearLayout linearLayout = new LinearLayout(context);

            linearLayout.setBackgroundColor(Color.parseColor("#dcdbdb"));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            TextView date_textView = new TextView(context);
            date_textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            date_textView.setGravity(Gravity.CENTER);
            date_textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            date_textView.setTextColor(Color.parseColor("#1d1d1c"));
            // A newline on each side adds a blank line above and below the text, and the wrapping
            // height makes those lines act as vertical padding.
            date_textView.setText("\n"+text+"\n");
            date_textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_big);

            linearLayout.addView(date_textView);

        return linearLayout;
    }

}
