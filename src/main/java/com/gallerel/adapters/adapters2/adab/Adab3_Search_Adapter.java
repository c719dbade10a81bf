/*
 * Shows search results over the poem list. Adab3.search_list holds positions into
 * MY_DATA.Adab_qasedahs_json, and each row shows the "h" title of the entry it refers to. Layout,
 * font and striping match the full poem list, but no music icon is drawn.
 */
package com.gallerel.adapters.adapters2.adab;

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
import com.gallerel.MY_DATA;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys2.adab.Adab3;

public class Adab3_Search_Adapter extends BaseAdapter {

    private final Context context;



    private final float T_size;
    /**
     * Row height, e.g. 154 pixels at width 1080, the same as in the full poem list.
     */
    private final int H= AndroidHelper.Width/7;


    public Adab3_Search_Adapter(Context context) {

        super();

        this.context = context;


        T_size = AndroidHelper.Width / 22;


    }

    @Override
    public int getCount() {
        return Adab3.search_list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        RelativeLayout relativeLayout = new RelativeLayout(context);



        TextView textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, H));

        try {
            // With search_list [2, 7], row 0 shows entry 2's title and row 1 shows entry 7's. An
            // index outside the array throws and leaves that row without text.
            textView.setText(MY_DATA.Adab_qasedahs_json.getJSONObject(Adab3.search_list.get(position)).getString("h"));

        } catch (Exception e) {
        }
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
        textView. setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        // Stripes follow the result position, so neighbouring results alternate colours even when
        // their original indices are not adjacent.
        if (position%2 ==0 ){relativeLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));} else{relativeLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));}




        relativeLayout.addView(textView);

        return relativeLayout;
    }
}
