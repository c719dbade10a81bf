/*
 * Shows search results as padded vertical rows of a title and an optional subtitle. For each
 * result row, Medicine1.search_list holds the key used to fetch the matching object from
 * Medicine1.JS. getCount follows the results, and getView resolves each row through JS. Both
 * static fields must be set before the list draws, and the list must be refreshed after a new
 * search changes search_list.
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
import com.gallerel.activitys.activitys3.medicine.Medicine1;

public class Medicine_Search_Adapter extends BaseAdapter {

    private final float T_size,T_size2;
    private final Context context;
    int padding;
    public Medicine_Search_Adapter(Context context) {
        this.context = context;
        // At a width of 1080: title 49 px, subtitle 41 px, padding 24 px, each from an integer
        // division of the width.
        T_size=AndroidHelper.Width/22;
        T_size2=AndroidHelper.Width/26;
        padding=AndroidHelper.Width/45;
    }

    @Override
    public int getCount() {
        return Medicine1.search_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Placeholder object; the row's result is found through its position in search_list.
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
        // The object for search_list.get(i) is looked up again for each field. A failing lookup
        // leaves the row with just its padding and background.
        try {
            t.setText(Medicine1.JS.getJSONObject(Medicine1.search_list.get(i)).getString("t"));
            linearLayout.addView(t);

            // Only a subtitle longer than one character gets its own smaller, differently coloured
            // line.
            if( Medicine1.JS.getJSONObject(Medicine1.search_list.get(i)).getString("s").length()>1){
                TextView s = new TextView(context);
                s.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                s.setGravity(Gravity.CENTER);
                s.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size2);
                s.setTextColor(Color.parseColor(Style.line_color[AndroidHelper.X]));
                s.setTypeface(ResourcesCompat.getFont(context,R.font.arialbd));
                s.setText(Medicine1.JS.getJSONObject(Medicine1.search_list.get(i)).getString("s"));
                linearLayout.addView(s);
            }
        }catch (Exception f){}


        // Odd positions take the first colour and even positions the second.
        if (i%2==1)
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        return linearLayout;
    }
}
