/*
 * Feeds a ListView one row for each entry of names. Each row is a new RelativeLayout holding a
 * single centred TextView, whose height and text size are fixed at construction from
 * AndroidHelper.Width. Rows are numbered from 1 through AndroidHelper.conv except the last one,
 * and they alternate between two theme colours by position parity. Recycled views are ignored,
 * which the ViewHolder lint suppression acknowledges.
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

/**
 * Lists the 114 suras followed by the closing prayer (row 114, opened as sora 115), with rows in
 * alternating colours.
 */
public class SorahAdapter extends BaseAdapter {

    /**
     * The row height is a seventh of the screen width. For example, 1080 px gives 154 px. The
     * value is read once, when the adapter is built.
     */
    int itemHeight = AndroidHelper.Width/7;

    float T_size;

    private  final Context context;

    /**
     * Public and static, so other code can look up a name by index without an adapter instance.
     */
    public static final String[] names = {
            "الفَاتِحَةِ", "البَقَرَةِ", "آلِ عِمۡرَانَ", "النِّسَاءِ", "المَائ‍ِدَةِ", "الأَنعَامِ",
            "الأَعۡرَافِ", "الأَنفَالِ", "التَّوۡبَةِ", "يُونُسَ", "هُودٍ", "يُوسُفَ",
            "الرَّعۡدِ", "إِبۡرَاهِيمَ", "الحِجۡرِ", "النَّحۡلِ", "الإِسۡرَاءِ", "الكَهۡفِ",
            "مَرۡيَمَ", "طه", "الأَنبيَاءِ", "الحَجِّ", "المُؤۡمِنُونَ", "النُّورِ",
            "الفُرۡقَانِ", "الشُّعَرَاءِ", "النَّمۡلِ", "القَصَصِ", "العَنكَبُوتِ", "الرُّومِ",
            "لُقۡمَانَ", "السَّجۡدَةِ", "الأَحۡزَابِ", "سَبَإٍ", "فَاطِرٍ", "يسٓ",
            "الصَّافَّاتِ", "صٓ", "الزُّمَرِ", "غَافِرٍ", "فُصِّلَتۡ", "الشُّورَىٰ",
            "الزُّخۡرُفِ", "الدُّخَانِ", "الجَاثِيَةِ", "الأَحۡقَافِ", "مُحَمَّدٍ", "الفَتۡحِ",
            "الحُجُرَاتِ", "قٓ", "الذَّارِيَاتِ", "الطُّورِ", "النَّجۡمِ", "القَمَرِ",
            "الرَّحۡمَٰن", "الوَاقِعَةِ", "الحَدِيدِ", "المُجَادلَةِ", "الحَشۡرِ", "المُمۡتَحنَةِ",
            "الصَّفِّ", "الجُمُعَةِ", "المُنَافِقُونَ", "التَّغَابُنِ", "الطَّلَاقِ", "التَّحۡرِيمِ",
            "المُلۡكِ", "القَلَمِ", "الحَاقَّةِ", "المَعَارِجِ", "نُوحٍ", "الجِنِّ",
            "المُزَّمِّلِ", "المُدَّثِّرِ", "القِيَامَةِ", "الإِنسَانِ", "المُرۡسَلَاتِ", "النَّبَإِ",
            "النَّازِعَاتِ", "عَبَسَ", "التَّكۡوِيرِ", "الانفِطَارِ", "المُطَفِّفِينَ", "الانشِقَاقِ",
            "البُرُوجِ", "الطَّارِقِ", "الأَعۡلَىٰ", "الغَاشِيَةِ", "الفَجۡرِ", "البَلَدِ",
            "الشَّمۡسِ", "اللَّيۡلِ", "الضُّحَىٰ", "الشَّرۡحِ", "التِّينِ", "العَلَقِ",
            "القَدۡرِ", "البَيِّنَةِ", "الزَّلۡزَلَةِ", "العَادِيَاتِ", "القَارِعَةِ", "التَّكَاثُرِ",
            "العَصۡرِ", "الهُمَزَةِ", "الفِيلِ", "قُرَيۡشٍ", "المَاعُونِ", "الكَوثَرِ",
            "الكَافِرُونَ", "النَّصۡرِ", "المَسَدِ", "الإِخۡلَاصِ", "الفَلَقِ", "النَّاسِ",
            "دعاء ختم القرآن الكريم"
    };

    public SorahAdapter(Context context) {
        this.context = context;
        // Width/21 is integer division before conversion to float. For example, 1080 / 21 gives
        // 51, not 51.43.
        T_size = AndroidHelper.Width/21;
    }

    @Override
    public int getCount() {
        // 115 rows: 114 numbered entries plus the closing prayer.
        return names.length;
    }

    @Override
    public Object getItem(int pos) {
        // Every position yields the empty string, so a click handler has to identify the row by
        // its position or by getItemId.
        return "";
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        // A fresh row is built on every call, and the recycled view passed in is never reused.
        RelativeLayout viewElement = new RelativeLayout(context);
        TextView t = new TextView(context);
        t.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight));
        // Index 114, the last entry, is shown bare, without a number or the "سُورَةُ" prefix.
        if (position == 114) {
            t.setText(names[position]);
        } else {
            // The position is zero-based, so 1 is added. For example, position 0 yields the number
            // 1, passed through AndroidHelper.conv, then " - سُورَةُ " and the first name.
            t.setText(AndroidHelper.conv("" + (position + 1)) + " - سُورَةُ " + names[position]);
        }
        t.setGravity(Gravity.CENTER);
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        t.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        t.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        // Even positions, starting with the first row, take activitys_list_itme1, and odd
        // positions take activitys_list_itme2.
        if (!(position % 2 == 0)) {
            viewElement.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        } else {
            viewElement.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        }
        viewElement.addView(t);
        return viewElement;
    }
}
