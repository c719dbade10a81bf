/*
 * Supplies one row per element of Body2.objs, each showing " - " followed by that element,
 * centered vertically and aligned to the right. Row count and text are read from Body2.objs on
 * every call, so that array has to be filled before the list draws. The stripes run the opposite
 * way from the other striped lists here: odd rows take the first color.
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
import com.gallerel.activitys.activitys3.body.Body2;

public class Body2_Adapter extends BaseAdapter {
    private final int itemHeight = AndroidHelper.Width / 7;
    private final Context context;
    private final float T_size;

    public Body2_Adapter(Context context) {
        this.context = context;
        // With Width 1080, T_size is 49 after integer division and rows are 154 pixels high.
        T_size = AndroidHelper.Width / 22;
    }

    @Override
    public int getCount() {
        return Body2.objs.length;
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

        RelativeLayout full = new RelativeLayout(context);
        TextView b = new TextView(context);
        RelativeLayout.LayoutParams layoutParams;
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                itemHeight);
        b.setLayoutParams(layoutParams);
        // Concatenation calls toString on the element, and a null element prints as "null".
        b.setText(" - " + Body2.objs[position]);
        // CENTER together with RIGHT centers the text vertically while aligning it to the right
        // edge.
        b.setGravity(Gravity.CENTER|Gravity.RIGHT);
        b.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        // This uses the title text color rather than the button text color used by Body1_Adapter.
        b.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        b.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        // Odd positions get the first color, which is the reverse of Body1_Adapter.
        if (position % 2 == 1)
            full.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            full.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        full.addView(b);

        return full;
    }
}
