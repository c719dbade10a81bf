/*
 * Supplies a list with one row per entry of juzNames, thirty juz titles followed by a closing
 * prayer. Each row is built as centred bold text inside a RelativeLayout, sized from the screen
 * width in AndroidHelper and coloured from Style arrays at index AndroidHelper.X, with alternating
 * row backgrounds.
 */
package com.gallerel.adapters.adapters1;

import android.annotation.SuppressLint;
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

public class AjzaAdapter extends BaseAdapter {

    /**
     * Fixed row height, a seventh of the screen width read when the adapter is constructed, e.g.
     * 154 px at width 1080.
     */
    int itemHeight = AndroidHelper.Width/7;

    float T_size;

    private  final Context context;

    String[] juzNames = {
            "الأول", "الثاني", "الثالث", "الرابع", "الخامس", "السادس",
            "السابع", "الثامن", "التاسع", "العاشر", "الحادي عشر", "الثاني عشر",
            "الثالث عشر", "الرابع عشر", "الخامس عشر", "السادس عشر", "السابع عشر",
            "الثامن عشر", "التاسع عشر", "العشرون", "الحادي والعشرون", "الثاني والعشرون",
            "الثالث والعشرون", "الرابع والعشرون", "الخامس والعشرون", "السادس والعشرون",
            "السابع والعشرون", "الثامن والعشرون", "التاسع والعشرون", "الثلاثون",
            "دعاء ختم القرآن"
    };


    public AjzaAdapter( Context context) {

        this.context = context;

        // Integer division runs before conversion to float, so width 1080 gives 51 px rather than
        // 51.43.
        T_size = AndroidHelper.Width/21;
    }

    @Override
    public int getCount() {

        return juzNames.length;

    }

    @Override
    public Object getItem(int pos) {
        // Every position returns an empty string; rows are told apart only by position through
        // getItemId.
        return "";
    }

    @Override
    public long getItemId(int pos) {
        return pos;

    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View view, ViewGroup arg2) {

        // The recycled view argument is not reused, so each call creates a new row.
        RelativeLayout viewElement = new RelativeLayout(context);

        TextView t =new TextView(context);

        t.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,itemHeight));
        // the last entry is the closing prayer, not a juz
        if(position==30){
            t.setText(juzNames[position]);
        }else{
            // Positions 0 to 29 get the prefix before the ordinal name.
            t.setText("الجزء "+juzNames[position]);
        }



        t.setGravity(Gravity.CENTER);

        t.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        t.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

        t.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        // Odd positions use the second list colour and even ones the first, so rows alternate
        // starting with the first colour at position 0.
        if (!(position % 2 == 0)) {
            viewElement.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        } else {
            viewElement.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        }

        viewElement.addView(t);

        return viewElement;
    }

}
