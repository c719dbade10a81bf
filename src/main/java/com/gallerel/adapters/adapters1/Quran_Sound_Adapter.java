/*
 * Fills a list view with one row per entry of the fixed name array. Each row shows a fixed Arabic
 * prefix word plus that name in a centered bold TextView. The caller supplies three things: a flag
 * array marking rows that get a tinted check icon, the index of one row to highlight, and a pixel
 * size that sets the text size, the icon side and the padding. Colors come from Style arrays
 * indexed by AndroidHelper.X. A row counts as enabled unless its name contains a hyphen.
 */
package com.gallerel.adapters.adapters1;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;

public class Quran_Sound_Adapter extends BaseAdapter {

    private final Context context;
    /**
     * Read by position in getView, so it must hold at least as many elements as name; otherwise
     * the later rows throw an index error when drawn.
     */
    private final boolean[] checked;
    private final int itemSize;
    /**
     * The position drawn with the first list color. A value outside 0 to getCount() - 1 leaves
     * every row in the second color.
     */
    private final int number;
    /**
     * Half of itemSize; for example, an itemSize of 40 px gives 20 px of padding.
     */
    private final int padding;
    String[] name = {
            "الفَاتِحَةِ",
            "البَقَرَةِ",
            "\u0627\u0653\u0644\u0650 \u0639\u0650\u0645\u06e1\u0631\u064e\u0627\u0646\u064e",
            "النِّسَاءِ",
            "\u0627\u0644\u0645\u064e\u0627\u0626\u200d\u0650\u062f\u064e\u0629\u0650",
            "الأَنعَامِ",
            "الأَعۡرَافِ",
            "الأَنفَالِ",
            "التَّوۡبَةِ",
            "يُونُسَ ",
            "هُودٍ",
            "يُوسُفَ",
            "الرَّعۡدِ",
            "إِبۡرَاهِيمَ",
            "الحِجۡرِ",
            "النَّحۡلِ",
            "الإِسۡرَاءِ",
            "الكَهۡفِ",
            "مَرۡيَمَ",
            "طه",
            "الأَنبيَاءِ",
            "الحَجِّ ",
            "المُؤۡمِنُونَ ",
            "النُّورِ ",
            "الفُرۡقَانِ",
            "الشُّعَرَاءِ ",
            "النَّمۡلِ ",
            "القَصَصِ",
            "العَنكَبُوتِ",
            "الرُّومِ",
            "لُقۡمَانَ",
            "السَّجۡدَةِ ",
            "الأَحۡزَابِ ",
            "سَبَإٍ",
            "فَاطِرٍ",
            "يسٓ",
            "الصَّافَّاتِ ",
            "صٓ ",
            "الزُّمَرِ",
            "غَافِرٍ",
            "فُصِّلَتۡ",
            "الشُّورَىٰ",
            "الزُّخۡرُفِ",
            "الدُّخَانِ",
            "الجَاثِيَةِ ",
            "الأَحۡقَافِ",
            "مُحَمَّدٍ ",
            "الفَتۡحِ",
            "الحُجُرَاتِ",
            "قٓ",
            "الذَّارِيَاتِ",
            "الطُّورِ",
            "النَّجۡمِ ",
            "القَمَرِ",
            "الرَّحۡمَٰن",
            "الوَاقِعَةِ",
            "الحَدِيدِ",
            "المُجَادلَةِ",
            "الحَشۡرِ",
            "المُمۡتَحنَةِ ",
            "الصَّفِّ",
            "الجُمُعَةِ",
            "المُنَافِقُونَ",
            "التَّغَابُنِ ",
            "الطَّلَاقِ ",
            "التَّحۡرِيمِ",
            "المُلۡكِ",
            "القَلَمِ",
            "الحَاقَّةِ",
            "المَعَارِجِ",
            "نُوحٍ",
            "الجِنِّ",
            "المُزَّمِّلِ",
            "المُدَّثِّرِ",
            "القِيَامَةِ",
            "الإِنسَانِ",
            "المُرۡسَلَاتِ",
            "النَّبَإِ",
            "النَّازِعَاتِ",
            "عَبَسَ ",
            "التَّكۡوِيرِ",
            "الانفِطَارِ",
            "المُطَفِّفِينَ",
            "الانشِقَاقِ",
            "البُرُوجِ",
            "الطَّارِقِ",
            "الأَعۡلَىٰ",
            "الغَاشِيَةِ",
            "الفَجۡرِ",
            "البَلَدِ",
            "الشَّمۡسِ",
            "اللَّيۡلِ",
            "الضُّحَىٰ",
            "الشَّرۡحِ",
            "التِّينِ",
            "العَلَقِ",
            "القَدۡرِ",
            "البَيِّنَةِ",
            "الزَّلۡزَلَةِ",
            "العَادِيَاتِ",
            "القَارِعَةِ",
            "التَّكَاثُرِ",
            "العَصۡرِ",
            "الهُمَزَةِ",
            "الفِيلِ",
            "قُرَيۡشٍ",
            "المَاعُونِ",
            "الكَوثَرِ",
            "الكَافِرُونَ",
            "النَّصۡرِ",
            "المَسَدِ",
            "الإِخۡلَاصِ",
            "الفَلَقِ",
            "النَّاسِ",};

    /**
     * The checked array reference is stored as passed, not copied, so flags the caller changes
     * later show up the next time a row is built.
     */
    public Quran_Sound_Adapter(int number, boolean[] checked, int itemSize, Context context) {
        this.checked = checked;
        this.itemSize = itemSize;
        this.padding = itemSize / 2;
        this.number = number;
        this.context = context;
    }

    @Override
    public int getCount() {
        return name.length;
    }

    /**
     * Only names containing '-' make a row disabled, so the list view will not treat those rows as
     * clickable.
     */
    @Override
    public boolean isEnabled(int position) {
        String s = name[position];
        return !s.contains("-");
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // A new RelativeLayout is built on each call and v is never reused. Padding is applied on
        // the left, top and bottom, with none on the right.
        RelativeLayout linearLayout = new RelativeLayout(context);
        linearLayout.setPadding(padding, padding, 0, padding);
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The fixed prefix word and a space are placed before every name, so the array holds only
        // the bare names.
        textView.setText("سُورَةُ " +name[position]);
        // The same itemSize in pixels sets both the text size and the check icon's width and
        // height, so the two scale together.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemSize);
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        // Only the row whose position equals number gets the first list color; all others get the
        // second.
        if (position == number) {
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        } else {
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        }

        textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView.setGravity(Gravity.CENTER);

        // The icon is vertically centered in the row. Because it is added before the text view,
        // the text is drawn on top of it.
        if (checked[position]) {
            AppCompatImageView correct = new AppCompatImageView(context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemSize, itemSize);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            correct.setLayoutParams(lp);
            correct.setScaleType(ImageView.ScaleType.FIT_XY);
            correct.setImageResource(R.drawable.ic_correct);
            // SRC_IN keeps the drawable's shape but replaces its colors with the Style progress
            // color.
            correct.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
            linearLayout.addView(correct);
        }
        linearLayout.addView(textView);
        return linearLayout;
    }
}
