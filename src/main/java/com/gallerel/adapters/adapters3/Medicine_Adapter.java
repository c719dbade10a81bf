/*
 * Renders the entries of Medicine2.list_medicine as padded vertical rows: a title from each
 * entry's "t" value and, when it is long enough, a smaller subtitle from its "s" value. Entries
 * are read by position from that static list on every getView, so the list must be populated
 * before display. Text sizes and padding are fractions of AndroidHelper.Width, and colours come
 * from the Style arrays at AndroidHelper.X.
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
import com.gallerel.activitys.activitys3.medicine.Medicine2;

public class Medicine_Adapter extends BaseAdapter {

    private final float T_size,T_size2;
    private final Context context;
    int padding;
    public Medicine_Adapter(Context context) {
        this.context = context;
        // At a width of 1080: title 1080/22 = 49 px, subtitle 1080/26 = 41 px, padding 1080/45 =
        // 24 px, each division done on integers.
        T_size=AndroidHelper.Width/22;
        T_size2=AndroidHelper.Width/26;
        padding=AndroidHelper.Width/45;
    }

    @Override
    public int getCount() {
        return Medicine2.list_medicine.size();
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
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(padding,padding,padding,padding);

        TextView t = new TextView(context);
        t.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        t.setGravity(Gravity.CENTER);
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
        t.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        t.setTypeface(ResourcesCompat.getFont(context,R.font.arialbd));
        // If reading "t" throws, nothing is added and the row shows only its padding and
        // background; if reading "s" throws, the title stays alone.
        try {
            t.setText(Medicine2.list_medicine.get(i).getString("t"));
            linearLayout.addView(t);

            // Subtitles of zero or one character are skipped, so only longer values add the second
            // line.
            if(Medicine2.list_medicine.get(i).getString("s").length()>1){
                TextView s = new TextView(context);
                s.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                s.setGravity(Gravity.CENTER);
                s.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size2);
                s.setTextColor(Color.parseColor(Style.line_color[AndroidHelper.X]));
                s.setTypeface(ResourcesCompat.getFont(context,R.font.arialbd));
                s.setText(Medicine2.list_medicine.get(i).getString("s"));
                linearLayout.addView(s);
            }
        }catch (Exception f){}


        // Parity is the reverse of the other list adapters here: odd positions get the first
        // colour, even ones the second.
        if (i%2==1)
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        return linearLayout;
    }
}
