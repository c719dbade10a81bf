/*
 * Builds list rows from a fixed set of Arabic labels, one row per label. Each row is centered bold
 * text on a background that alternates between two theme colors. Sizes come from
 * AndroidHelper.Width by integer division, so they scale with screen width and drop any fraction.
 */
package com.gallerel.adapters.adapters2.atlas;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.content.Context;
import android.graphics.Color;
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

public class Atlas1_Adapter extends BaseAdapter {
    private final Context context;
    /**
     * There are eight labels, so getCount always returns 8 and positions run from 0 to 7.
     */
    private final String[] regionNames = {"كل البلدان", "البلاد العربية", "آسيا", "أفريقيا", "أوروبا", "أوقيونيسيا", "أمريكا الجنوبية", "أمريكا الشمالية"};
    /**
     * Integer division: a Width of 1080 gives rows 154 px tall.
     */
    private final int itemHeight = AndroidHelper.Width / 7;
    private final float T_size;

    public Atlas1_Adapter(Context context) {
        this.context = context;
        // Width / 22 is divided as integers before it is widened to float, so 1080 gives 49.0 px
        // rather than 49.09.
        T_size = AndroidHelper.Width / 22;
    }

    @Override
    public int getCount() {
        return regionNames.length;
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

        RelativeLayout main = new RelativeLayout(context);

        TextView textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                itemHeight));
        textView.setText(regionNames[position]);
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        textView.setTextSize(COMPLEX_UNIT_PX, T_size);
        textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        // Even positions take the first row color and odd positions the second, which stripes the
        // list: rows 0, 2 and 4 share one color.
        if (position % 2 == 0)
            main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        main.addView(textView);

        return main;
    }


}
