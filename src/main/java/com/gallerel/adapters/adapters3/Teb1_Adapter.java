/*
 * Shows a fixed list of category labels, one centred bold row per entry of categoryNames, with
 * backgrounds alternating by position. Position i is both the row's id and the index of its label,
 * so the entry order defines what each position stands for. Row height and text size follow
 * AndroidHelper.Width, and colours come from the Style arrays at AndroidHelper.X.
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

public class Teb1_Adapter extends BaseAdapter {

    /**
     * Width/7 in whole pixels, 154 at a width of 1080.
     */
    private final int itemHeight = AndroidHelper.Width/7;
    private final float T_size;
    private final Context context;

    public Teb1_Adapter(Context context) {
        this.context = context;
        // Computed on integers before becoming a float: 1080/22 gives 49.0 px.
        T_size=AndroidHelper.Width/22;
    }

    /**
     * Holds 27 entries; the array length is the row count, so inserting an entry shifts every
     * later position by one.
     */
    String[] categoryNames = {"الأمراض الباطنة","الأمراض الجلدية","الأمراض العصبية","الأمراض المعدية","الأمراض الوراثية","التغذية والريجيم","الجهاز التنفسي","الجهاز الهضمي","الحوادث والاصابات","السرطان","الصحة العامة","الصحة النفسية","الطب البديل والأعشاب","العلاج الطبيعي","العين","الفم والأسنان","الكبد والمرارة","المسالك البولية","أمراض الأطفال","أمراض العظام","أمراض الغدد الصم","أمراض القلب والدم","أمراض النساء","أنف وأذن وحنجرة","الجراحة والتجميل","مرض الايدز","مرض السكري"};

    @Override
    public int getCount() {
        return categoryNames.length;
    }

    @Override
    public Object getItem(int i) {
        // Placeholder object; callers identify rows by position.
        return "";
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        RelativeLayout relativeLayout = new RelativeLayout(context);

        TextView textView=new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,itemHeight));
        textView.setText(categoryNames[i]);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
        textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView.setTypeface(ResourcesCompat.getFont(context,R.font.arialbd));
        // Even positions take the first list colour, odd ones the second.
        if (i%2==0)
            relativeLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            relativeLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        relativeLayout.addView(textView);

        return relativeLayout;
    }
}
