/*
 * Builds the rows of a list whose rows cannot be clicked, one row per entry of the static
 * Calories2.names array. Each entry is a hyphen-separated string whose first four parts fill three
 * text cells, with a fixed label between them. Row height and text size come from
 * AndroidHelper.Width, and colours come from Style arrays indexed by AndroidHelper.X. Each getView
 * call builds a fresh row, so the rows share only the sizes fixed in the constructor.
 */
package com.gallerel.adapters.adapters3;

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
import com.gallerel.activitys.activitys3.calories.Calories2;

public class Calories2_Adapter extends BaseAdapter {

    private final Context context;
    private final int H;

    private final float T_size;

    public Calories2_Adapter(Context context) {
        // Integer division: with a width of 1080 the row height is 154 (1080 / 7 = 154.28, rounded
        // down) and the text size below is 45.
        H = AndroidHelper.Width / 7;
        T_size = AndroidHelper.Width / 24;

        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count is read from the static array, so the list shows whatever Calories2.names
        // holds when the adapter is asked.
        return Calories2.names.length;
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
    public boolean isEnabled(int position) {
        // Returning false for every position keeps every row from being clicked or selected.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LinearLayout main = new LinearLayout(context);
        main.setOrientation(LinearLayout.HORIZONTAL);

        // Even positions use the first row colour and odd ones the second, giving alternating
        // stripes.
        if (position % 2 == 0)
            main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        TextView TextView1 = new TextView(context);
        // Weight 1 with MATCH_PARENT lets this cell take whatever width the three fixed-width
        // cells leave.
        TextView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, H, 1));
        TextView1.setGravity(Gravity.CENTER);
        TextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        TextView1.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        TextView1.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        TextView TextView2 = new TextView(context);
        TextView2.setLayoutParams(new LinearLayout.LayoutParams(AndroidHelper.Width / 10, H));
        TextView2.setGravity(Gravity.CENTER);
        TextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        TextView2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        TextView2.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        TextView TextView3 = new TextView(context);
        TextView3.setLayoutParams(new LinearLayout.LayoutParams(AndroidHelper.Width / 3, H));
        TextView3.setGravity(Gravity.CENTER);
        TextView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        TextView3.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        TextView3.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        TextView TextView4 = new TextView(context);
        TextView4.setLayoutParams(new LinearLayout.LayoutParams(AndroidHelper.Width / 5, H));
        TextView4.setGravity(Gravity.CENTER);
        TextView4.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        TextView4.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        TextView4.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        // Splitting "x-52-100-g" gives "x" here, "52" for TextView2 and "100 g" for TextView4. An
        // entry with fewer than four parts throws ArrayIndexOutOfBoundsException here or in the
        // lines below.
        TextView1.setText(Calories2.names[position].split("-")[0]);
        TextView2.setText(Calories2.names[position].split("-")[1]);
        TextView3.setText("سعرة حرارية لكل");
        TextView4.setText(Calories2.names[position].split("-")[2] + " " + Calories2.names[position].split("-")[3]);

        // Children are added in reverse, so in layout order the row holds TextView4, the fixed
        // label, TextView2 and then TextView1.
        main.addView(TextView4);
        main.addView(TextView3);
        main.addView(TextView2);
        main.addView(TextView1);

        return main;
    }
}
