/*
 * Feeds a list with the strings in the shared array Dream2.names, one centred line per row.
 * getCount follows that array's length. Each call to getView builds a new mirrored RelativeLayout
 * with a single TextView and alternates two backgrounds between even and odd positions.
 */
package com.gallerel.adapters.adapters2;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys2.dream.Dream2;

public class Dream2_Adapter extends BaseAdapter {
    private final Context context;

    private final float textSize;


    private final int rowHeight ;

    public Dream2_Adapter(Context context) {


        this.context = context;
        // With integer division, a width of 1080 gives 49.0 px text and a 154 px row height.
        textSize = AndroidHelper.Width / 22;
        rowHeight = AndroidHelper.Width / 7;
    }

    @Override
    public int getCount() {
        return Dream2.names.length;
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

        RelativeLayout layout = new RelativeLayout(context);
        // Rotating 180 degrees about the vertical axis flips the row horizontally, text included.
        layout.setRotationY(180);

        TextView txt = new TextView(context);
        txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
        // Indexes Dream2.names directly, so the array must not shrink between getCount and this
        // call.
        txt.setText(Dream2.names[position]);
        txt.setGravity(Gravity.CENTER);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        txt.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        txt.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        layout.addView(txt);

        // Even positions take activitys_list_itme1 and odd ones activitys_list_itme2.
        if (position % 2 == 0) {
            layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        } else {
            layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        }

        return layout;
    }
}
