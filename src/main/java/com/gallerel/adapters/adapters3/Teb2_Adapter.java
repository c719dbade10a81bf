/*
 * Lists the names in Teb2.names, each row a centred label followed by its one-based number. The
 * count and labels are read live from that static array, so it must be set before display and the
 * list refreshed when it changes. Sizes follow AndroidHelper.Width, and colours come from the
 * Style arrays at AndroidHelper.X.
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
import com.gallerel.activitys.activitys3.teb.Teb2;

public class Teb2_Adapter extends BaseAdapter {

    /**
     * Row height is Width/7 in whole pixels, 154 at a width of 1080.
     */
    private final int itemHeight = AndroidHelper.Width/7;
    private final float T_size;
    private final Context context;

    public Teb2_Adapter(Context context) {
        this.context = context;
        T_size=AndroidHelper.Width/22;
    }

    @Override
    public int getCount() {
        // The row count follows the current length of the static array on each call.
        return Teb2.names.length;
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
    public View getView(int i, View view, ViewGroup viewGroup) {

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView textView=new TextView(context);
        // MATCH_PARENT with weight 1 leaves the label the full row width minus the number's width.
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,itemHeight,1.0f));
        textView.setText(Teb2.names[i]);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
        textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView.setTypeface(ResourcesCompat.getFont(context,R.font.arialbd));
        // Even positions take the first list colour, odd ones the second.
        if (i%2==0)
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        TextView numview=new TextView(context);
        numview.setGravity(Gravity.CENTER);
        numview.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        // Shows i+1 with two trailing spaces after passing it through AndroidHelper.conv, so
        // position 0 reads as 1.
        numview.setText(AndroidHelper.conv((i+1)+"  "));
        numview.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
        numview.setTypeface(ResourcesCompat.getFont(context,R.font.arialbd));

        // The label is added first, so the number sits at the row's end.
        linearLayout.addView(textView);
        linearLayout.addView(numview);

        return linearLayout;
    }
}
