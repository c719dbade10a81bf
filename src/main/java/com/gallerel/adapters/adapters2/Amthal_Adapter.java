/*
 * Feeds a list with a fixed array of 43 Arabic text labels, one centred line per row. getCount
 * returns the array length. Each call to getView builds a new RelativeLayout holding a single
 * TextView for that position. Sizes come from AndroidHelper.Width, colours come from the Style
 * arrays, and even and odd rows take different backgrounds.
 */
package com.gallerel.adapters.adapters2;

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

public class Amthal_Adapter extends BaseAdapter {
    private final Context context;

    private final float textSize;


    /**
     * Row labels in display order: position n in the list shows proverbs[n], and the array length
     * is the row count.
     */
    private final String[] proverbs = {
            "أمثال عربية",
            "أمثال إيسلندية",
            "أمثال إيرلندية",
            "أمثال إسبانية",
            "أمثال أمريكية",
            "أمثال ألمانية",
            "أمثال بلغارية",
            "أمثال برتغالية",
            "أمثال برازيلية",
            "أمثال باسكية",
            "أمثال إيطالية",
            "أمثال دانمركية",
            "أمثال حبشية",
            "أمثال تشيكوسلوفاكية",
            "أمثال تركية",
            "أمثال بولونية",
            "أمثال فارسية",
            "أمثال غجرية",
            "أمثال سويسرية",
            "أمثال سويدية",
            "أمثال رومانية",
            "أمثال كمبودية",
            "أمثال كردية",
            "أمثال كتلونية",
            "أمثال فيتنامية",
            "أمثال فنلندية",
            "أمثال مجرية",
            "أمثال ماليزية",
            "أمثال لاتينية",
            "أمثال كورية",
            "أمثال كورسيكية",
            "أمثال يابانية",
            "أمثال هولندية",
            "أمثال نرويجية",
            "أمثال منغولية",
            "أمثال مدغشقرية",
            "حكم صينية",
            "حكم روسية",
            "حكم انجليزية",
            "أمثال يونانية",
            "أمثال يوغوسلافية",
            "حكم هندية",
            "حكم فرنسية"
    };

    /**
     * One seventh of AndroidHelper.Width, using integer division, so a width of 1080 gives 154 px
     * per row.
     */
    private final int rowHeight = AndroidHelper.Width / 7;

    public Amthal_Adapter(Context context) {


        this.context = context;
        // Width is divided as an integer before the float is stored, so 1080 / 22 gives 49.0, not
        // 49.09; getView applies it as pixels.
        textSize = AndroidHelper.Width / 22;
    }

    @Override
    public int getCount() {
        return proverbs.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns an empty string for every position, so callers get the label only from the row
        // view, not from getItem.
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RelativeLayout layout = new RelativeLayout(context);

        TextView txt = new TextView(context);
        txt.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rowHeight));
        txt.setText(proverbs[position]);
        txt.setGravity(Gravity.CENTER);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        txt.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        txt.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));


        // Even positions use activitys_list_itme1 and odd ones activitys_list_itme2, so rows 0, 2
        // and 4 share one background and rows 1, 3 and 5 the other.
        if (position % 2 == 0) {
            layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        } else {
            layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        }

        layout.addView(txt);

        return layout;
    }
}
