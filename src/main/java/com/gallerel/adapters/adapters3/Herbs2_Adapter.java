/*
 * Lists the names in the static array Herbs2.names, one centred bold label per row, with
 * alternating background colours. The row count is read from that array on every getCount call.
 * Herbs2.names must therefore be filled before the list draws, and the list needs a refresh when
 * the array is replaced. A fresh row layout is built for each position.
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
import com.gallerel.activitys.activitys3.herbs.Herbs2;

public class Herbs2_Adapter extends BaseAdapter {

    /**
     * Row height is Width/7 in whole pixels; a width of 1080 gives 154.
     */
    private final int itemHeight = AndroidHelper.Width/7;
    private final float T_size;
    private final Context context;

    public Herbs2_Adapter(Context context) {
        this.context = context;
        // Integer division then widening to float: 1080/22 becomes 49.0 px.
        T_size=AndroidHelper.Width/22;
    }

    @Override
    public int getCount() {
        return Herbs2.names.length;
    }

    @Override
    public Object getItem(int i) {
        // Placeholder object; rows are identified by position.
        return "";
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView textView=new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,itemHeight));
        textView.setText(Herbs2.names[i]);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
        textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView.setTypeface(ResourcesCompat.getFont(context,R.font.arialbd));
        // Even positions take the first list colour, odd ones the second.
        if (i%2==0)
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        linearLayout.addView(textView);

        return linearLayout;
    }


}
