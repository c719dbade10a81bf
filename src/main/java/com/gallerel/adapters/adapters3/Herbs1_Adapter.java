/*
 * Shows a fixed two-entry category list, each entry a centred bold label on a full-width row whose
 * colour alternates by position. Position i is labelled with categoryNames[i], so the array order
 * is the order callers see by position. Text size and row height follow AndroidHelper.Width, and
 * colours come from the Style arrays at AndroidHelper.X.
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

public class Herbs1_Adapter extends BaseAdapter {

    /**
     * A seventh of the width in whole pixels, e.g. 154 px when Width is 1080.
     */
    private final int itemHeight = AndroidHelper.Width/7;
    private final float T_size;
    private final Context context;

    public Herbs1_Adapter(Context context) {
        this.context = context;
        // Integer division before widening, so 1080/22 becomes 49.0 px.
        T_size=AndroidHelper.Width/22;
    }

    /**
     * Its length is the row count, and each index is the position whose label it supplies.
     */
    String[] categoryNames = {"الأعشاب","الفواكه"};

    @Override
    public int getCount() {
        return categoryNames.length;
    }

    @Override
    public Object getItem(int i) {
        // Placeholder; a row's identity is its position, as returned by getItemId.
        return "";
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        RelativeLayout relativeLayout = new RelativeLayout(context);

        TextView textView=new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,itemHeight));
        textView.setText(categoryNames[i]);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
        textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView.setTypeface(ResourcesCompat.getFont(context,R.font.arialbd));
        // Even positions take the first list colour, odd ones the second.
        if (i%2==0)
            relativeLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            relativeLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        relativeLayout.addView(textView);

        return relativeLayout;
    }
}
