/*
 * Presents a fixed list of 15 Arabic labels as single centred text rows, striped by position.
 * Height and text size are taken from AndroidHelper.Width, and colours come from Style arrays
 * indexed by AndroidHelper.X.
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

public class Esaf1_Adapter extends BaseAdapter {

    private final Context context;
    private final String[] n;
    private final int H;

    private final float T_size;

    public Esaf1_Adapter(Context context) {
        // Each string's index is both its row position and its id. getItem returns an empty
        // string, so callers can identify rows by position only.
        n = new String[]{"حالات الاسعافات الأولي", "آلام المخاض أو الولادة المفاجئة", "التنفس الاصطناعي"
                , "حالات اصابات العظام", "حالات الاختناق", "حالات الاغماء"
                , "حالات التسمم", "حالات التشنجات","حالات الجروح","حالات الحروق"
                , "حالات الصدمة", "حالات الطوارئ", "حالات الغرق", "حالات اللدغات والعضات", "حالات النزيف"};
        H = AndroidHelper.Width / 7;
        // Integer division: at a width of 1080 each row is 154 pixels high and the text is 49 px.
        T_size = AndroidHelper.Width / 22;

        this.context = context;
    }

    @Override
    public int getCount() {
        return n.length;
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

        // A row is rebuilt on every call rather than recycled from convertView.
        RelativeLayout main = new RelativeLayout(context);

        TextView TextView = new TextView(context);
        TextView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, H));
        TextView.setText(n[position]);
        TextView.setGravity(Gravity.CENTER);
        TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        TextView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        TextView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        // Even positions get the first list colour and odd positions the second.
        if (position % 2 == 0)
            main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        main.addView(TextView);

        return main;
    }
}
