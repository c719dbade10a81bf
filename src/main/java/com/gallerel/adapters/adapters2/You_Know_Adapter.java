/*
 * Supplies a list view with one row per entry of a fixed array of eleven titles. Each row is a
 * centred bold text label on a background that alternates between two theme colours. Sizes come
 * from AndroidHelper.Width, so they scale with the screen width, and colours are looked up in
 * Style arrays at index AndroidHelper.X.
 */
package com.gallerel.adapters.adapters2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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

public class You_Know_Adapter extends BaseAdapter {

    /**
     * Row titles. getCount returns this length and getView indexes it by list position, so adding
     * or removing an entry changes the row count directly.
     */
    String[] n = {"هل تعلم منوع",
            "هل تعلم عن حيوانات",
            "هل تعلم ضاحكة",
            "هل تعلم عن الماء",
            "هل تعلم عن أطفال",
            "هل تعلم مصر",
            "هل تعلم تحشيش",
            "هل تعلم عن الإنسان",
            "هل تعلم عن النظافة",
            "هل تعلم عن ثقافة دينية",
            "هل تعلم رياضة"
    };

    float T_size;
    /**
     * Row height in pixels; with a width of 1080 this is 1080/7 = 154.
     */
    int H = AndroidHelper.Width/7;
    int W =  AndroidHelper.Width/14;
    Typeface tf;

    private final Context context;

    public You_Know_Adapter(Context context) {

        super();

        this.context = context;
        // Integer division happens before the float conversion, so a width of 1080 gives 1080/22 =
        // 49, which becomes 49.0f pixels.
        T_size = AndroidHelper.Width/22;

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
    public View getView(final int position, View convertView, ViewGroup parent) {

        RelativeLayout relativeLayout = new RelativeLayout(context);

        TextView textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, H));
        textView.setText(n[position]);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
        textView. setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        // Even positions take the first list colour and odd ones the second, giving striped rows.
        if (position%2 ==0 ){relativeLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));} else{relativeLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));}

        relativeLayout.addView(textView);

        return relativeLayout;
    }
}
