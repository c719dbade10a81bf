/*
 * Supplies a list view with twelve fixed Arabic titles, one centred text row per title. getCount
 * reports the array length, and getView builds a new row for a position. Row sizes come from the
 * AndroidHelper screen dimensions and colours from the Style arrays indexed by AndroidHelper.X.
 */
package com.gallerel.adapters.adapters1;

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

public class Azkar_Adapter extends BaseAdapter {
    /**
     * Text size in pixels is Width/22. The division is done on ints before widening to float, so a
     * width of 1080 gives 49, not 49.09.
     */
    float T_size;
    String azkarTitles[] = new String[]{"أدعية من القرآن الكريم", "أذكار الإستيقاظ من النوم", "الذكر بعد الفراغ من الوضوء", "أذكار الخروج من المنزل", "الذكر بعد الصلاة", "أذكار الصباح", "أذكار المساء", "أذكار النوم", "أدعية رمضان", "أدعية السفر", "أدعية يوم الجمعة", "أدعية لشفاء المريض"};
    /**
     * Multiplying before dividing keeps the fraction: a height of 1920 gives 85*1920/1000 = 163,
     * while 85/1000 alone would truncate to 0. The value is read once, when the adapter is
     * constructed, so later changes to Height are not picked up.
     */
    int itemHeight = (85 * AndroidHelper.Height / 1000);
    private final Context context;

    public Azkar_Adapter(Context context) {
        this.context = context;
        T_size = AndroidHelper.Width/22;
    }

    @Override
    public int getCount() {
        return azkarTitles.length;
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
    public View getView(final int i, View convertView, final ViewGroup viewGroup) {
        RelativeLayout relativeLayout = new RelativeLayout(context);

        TextView textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        textView.setText(azkarTitles[i]);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        // alternate row colours
        if (i % 2 == 0) {
            // Even positions take the first list colour and odd ones the second. Color.parseColor
            // throws IllegalArgumentException if the Style entry is not a valid colour string.
            relativeLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));

        } else {
            relativeLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        }


        relativeLayout.addView(textView);
        return relativeLayout;
    }
}
