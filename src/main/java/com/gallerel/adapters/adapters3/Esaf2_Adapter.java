/*
 * Turns the static Esaf2.names array into numbered rows. Each row has a centred name cell filling
 * the width beside a number cell, which holds the 1-based position passed through
 * AndroidHelper.conv. Sizes come from AndroidHelper.Width and colours from Style arrays indexed by
 * AndroidHelper.X.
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
import com.gallerel.activitys.activitys3.esaf.Esaf2;

public class Esaf2_Adapter extends BaseAdapter {

    private final Context context;
    private final int H;

    private final float T_size;

    public Esaf2_Adapter(Context context) {
        H = AndroidHelper.Width / 7;
        T_size = AndroidHelper.Width / 22;

        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count follows the static array at the moment the list asks.
        return Esaf2.names.length;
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

        LinearLayout main = new LinearLayout(context);
        main.setOrientation(LinearLayout.HORIZONTAL);

        TextView TextView1 = new TextView(context);
        // Weight 1 with MATCH_PARENT makes the name cell take the space the number cell does not
        // use. Its height H sets the row height.
        TextView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, H, 1));
        TextView1.setText(Esaf2.names[position]);
        TextView1.setGravity(Gravity.CENTER);
        TextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        TextView1.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        TextView1.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        if (position % 2 == 0)
            main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        // No layout params are set, so addView gives this cell the LinearLayout's default
        // wrap-content size.
        TextView TextView2 = new TextView(context);
        TextView2.setGravity(Gravity.CENTER);
        TextView2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        // Position 0 is shown as 1, so numbering starts at one. Two spaces follow the number in
        // the string passed to conv.
        TextView2.setText(AndroidHelper.conv((position + 1) + "  "));
        TextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        TextView2.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        main.addView(TextView1);
        main.addView(TextView2);

        return main;
    }
}
