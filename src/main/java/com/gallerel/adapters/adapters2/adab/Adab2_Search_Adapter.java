/*
 * Shows search results over the poet list. Adab2.search_list holds positions into Adab2.poets, and
 * each row displays the "n" title of the entry it points to. The row count follows the result
 * list, and stripe colours follow the row's place in the results, not its place in the full array.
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

import com.gallerel.AndroidHelper;
import com.gallerel.Style;
import com.gallerel.activitys.activitys2.adab.Adab2;

public class Adab2_Search_Adapter extends BaseAdapter {

    private final Context context;



    private final float T_size;
    private final int H= AndroidHelper.Width/7;


    public Adab2_Search_Adapter(Context context) {

        super();

        this.context = context;

        T_size = AndroidHelper.Width / 22;

    }

    @Override
    public int getCount() {
        return Adab2.search_list.size();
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
            // Maps the result position to the original index first; e.g. if search_list is [4, 9],
            // row 1 shows the title of poets entry 9. Any lookup error leaves the row blank.
            textView.setText(Adab2.poets.getJSONObject(Adab2.search_list.get(position)).getString("n"));

        } catch (Exception e) {
        }
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
        textView. setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));


        // Even and odd result rows alternate between the two theme list colours.
        if (position%2 ==0 ){relativeLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));} else{relativeLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));}








        relativeLayout.addView(textView);

        return relativeLayout;
    }
}
