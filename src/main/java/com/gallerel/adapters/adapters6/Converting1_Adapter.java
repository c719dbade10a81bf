/*
 * Supplies a list with four fixed rows. Each row is a full-width, centred text label on a
 * background colour that alternates between even and odd positions. Sizes are taken from
 * AndroidHelper.Width when the adapter is constructed, and colours come from Style arrays indexed
 * by AndroidHelper.X, so both must be set before the list is built. Each getView call creates a
 * new layout rather than reusing the view passed in.
 */
package com.gallerel.adapters.adapters6;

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

public class Converting1_Adapter extends BaseAdapter {

    private final Context context;

    /**
     * Row height is one seventh of the screen width after integer division; a width of 1080 gives
     * 154 pixels.
     */
    private final int itemHeight = (AndroidHelper.Width / 7);
    private final float T_size;

    private final String[] labels = {"المساحة" , "الطول" , "الوزن" , "الحرارة"};

    public Converting1_Adapter (Context context){
        this.context = context;
        // The division is done in integers before widening to float, so 1080 gives 49.0, not
        // 49.09; the value is applied as a pixel size.
        this.T_size = AndroidHelper.Width / 22 ;
    }

    @Override
    public int getCount() {
        // The row count follows the labels array, so adding a label adds a row.
        return labels.length;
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
    public View getView(int position, View view, ViewGroup parent) {

        RelativeLayout mainView = new RelativeLayout(context);

        TextView label1 = new TextView(context);
        label1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,  itemHeight ));
        label1.setText(labels[position]);
        label1.setGravity(Gravity.CENTER);
        label1.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size ); // الحجم هنا
        label1.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])); // اللون هنا
        label1.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        // Even positions take the first list colour and odd positions the second; list positions
        // are non-negative, so every row gets one of the two.
        if (position % 2 == 0){
            mainView.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X])); // اللون الأول هنا
        }
        else if(position % 2 == 1){
            mainView.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X])); // اللون الثاني هنا
        }

        mainView.addView(label1);
        return mainView;
    }
}
