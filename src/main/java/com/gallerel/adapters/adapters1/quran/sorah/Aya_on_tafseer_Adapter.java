/*
 * Builds the rows of a list that shows each ayah of the current surah with its tafseer under it,
 * reading every text from static fields of Quran_Sourah rather than from the adapter's own items.
 * The list has one row per entry in Quran_Sourah.ayas plus a closing row. Ayah rows put a numbered
 * end-of-ayah sign beside a vertical column of ayah text and tafseer text, and the closing row
 * holds a title whose taps are forwarded to Quran_Sourah.nextButton. Quran_Sourah.ayas,
 * ayas_tafseer, sora_num and nextButton must be set before the list asks for views. Each row's
 * colours come from Style arrays at index AndroidHelper.X.
 */
package com.gallerel.adapters.adapters1.quran.sorah;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys1.quran.Quran_Sourah;

public class Aya_on_tafseer_Adapter extends BaseAdapter {
    private final Context context;
    /**
     * Paddings in pixels derived from itemSize; padding frames the closing row vertically and the
     * right edge of ayah rows, smallPadding is used everywhere else.
     */
    private final int padding, smallPadding, font_size;
    /**
     * T_size is the pixel size of the ayah number digits and T_size2 that of the end-of-ayah sign
     * drawn around them.
     */
    private final float T_size,T_size2;
    private final int itemSize;
    /**
     * Holds 116 entries indexed directly by Quran_Sourah.sora_num in the closing row. Index 114 is
     * shown without a prefix, index 115 is never read, and a sora_num above 115 or below 0 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final String[] surahNames = {
            "الفَاتِحَةِ",
            "البَقَرَةِ",
            "\u0627\u0653لِ عِمۡرَانَ",
            "النِّسَاءِ",
            "المَائ\u200dِدَةِ",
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
            "النَّاسِ",
            "دعاء ختم القرآن الكريم",
            "الفاتحة"
    };

    /**
     * Derives every size from itemSize using integer division before widening to float. For
     * example, itemSize 90 gives padding 15, smallPadding 10, T_size 30 and T_size2 90. font_size
     * is used unchanged as the pixel size of both the ayah and the tafseer text.
     */
    public Aya_on_tafseer_Adapter(Context context, int itemSize, int font_size) {
        this.itemSize = itemSize;
        this.padding = itemSize / 6;
        this.smallPadding = itemSize / 9;
        this.font_size = font_size;
        this.T_size = itemSize / 3;
        this.T_size2 = itemSize;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Positions 0 to ayas.length-1 are ayahs and position ayas.length is the closing title
        // row, so an empty ayas array still yields that single row.
        return Quran_Sourah.ayas.length+1;
    }

    @Override
    public Object getItem(int i) {
        // Rows read their content straight from Quran_Sourah by position, so the same empty string
        // is returned for every item.
        return "";
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The recycled view argument is ignored, so each call builds a fresh row. Backgrounds
        // alternate by position parity, with even positions taking the first colour.
        LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.HORIZONTAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            if (position % 2 == 0) {
                item.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            } else {
                item.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            }
        // extra last row: a title that forwards its click to Quran_Sourah.nextButton
        if(position==Quran_Sourah.ayas.length){
            // sora_num 114 shows its entry as is, 115 leaves the row empty and unpadded, and any
            // other value gets the prefix added before the name.
            if(Quran_Sourah.sora_num==114) {
                item.setPadding(0, padding, 0, padding);
                TextView titel = new TextView(context);
                // The title is half the screen width with text at Width/21 pixels. For example,
                // Width 1080 gives a title 540 wide with 51 px text.
                titel.setLayoutParams(new LinearLayout.LayoutParams(AndroidHelper.Width/2, ViewGroup.LayoutParams.WRAP_CONTENT));
                titel.setGravity(Gravity.CENTER);
                titel.setText(surahNames[Quran_Sourah.sora_num]);
                titel.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
                titel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidHelper.Width/21);
                titel.setPadding(0, smallPadding, 0, smallPadding);
                titel.setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                titel.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
                // This listener sits on the TextView itself, so it still fires even though
                // isEnabled returns false for every row.
                titel.setOnClickListener(v -> Quran_Sourah.nextButton.performClick());
                item.addView(titel);
            }else if (Quran_Sourah.sora_num != 115) {
                item.setPadding(0, padding, 0, padding);
                TextView titel = new TextView(context);
                titel.setLayoutParams(new LinearLayout.LayoutParams(AndroidHelper.Width/2, ViewGroup.LayoutParams.WRAP_CONTENT));
                titel.setGravity(Gravity.CENTER);
                titel.setText("سورة " + surahNames[Quran_Sourah.sora_num]);
                titel.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
                titel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidHelper.Width/21);
                titel.setPadding(0, smallPadding, 0, smallPadding);
                titel.setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                titel.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
                titel.setOnClickListener(v -> Quran_Sourah.nextButton.performClick());
                item.addView(titel);
            }
        }else {
            // Ayah rows get no left padding but a full padding on the right.
            item.setPadding(0, smallPadding, padding, smallPadding);
            // The sign and the number are both itemSize squares placed in the same RelativeLayout,
            // so they overlap, with the digits centred inside the sign.
            RelativeLayout aya_num_L = new RelativeLayout(context);
            TextView aya_num = new TextView(context);
            aya_num.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
            aya_num.setGravity(Gravity.CENTER);
            aya_num.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            aya_num.setText("۝");
            // negative top padding lifts the end-of-ayah sign over the number
            aya_num.setPadding(0, -(itemSize*47)/100, 0, 0);
            aya_num.setTypeface(ResourcesCompat.getFont(context, R.font.uthmanii));
            aya_num.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
            TextView aya_num2 = new TextView(context);
            aya_num2.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
            aya_num2.setGravity(Gravity.CENTER);
            aya_num2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            // position is zero-based, so the first ayah row shows 1. The string passes through
            // AndroidHelper.conv before display.
            aya_num2.setText(AndroidHelper.conv(position + 1 + ""));
            aya_num2.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            LinearLayout textV = new LinearLayout(context);
            // The values -1, -2 and 1 mean MATCH_PARENT width, WRAP_CONTENT height and weight 1.
            // The weight lets the text column take whatever width is left after the number box.
            textV.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1));
            textV.setOrientation(LinearLayout.VERTICAL);
            TextView aya = new TextView(context);
            aya.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            aya.setGravity(Gravity.NO_GRAVITY);
            aya.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            aya.setText(Quran_Sourah.ayas[position]);
            aya.setTypeface(ResourcesCompat.getFont(context, R.font.uthmanii));
            aya.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
            TextView aya_tafseer = new TextView(context);
            aya_tafseer.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            aya_tafseer.setGravity(Gravity.NO_GRAVITY);
            aya_tafseer.setTextColor(Color.parseColor(Style.activitys_color2[AndroidHelper.X]));
            // ayas_tafseer is read at the same position as ayas, so it must have at least as many
            // entries, or this line throws.
            aya_tafseer.setText(Quran_Sourah.ayas_tafseer[position]);
            aya_tafseer.setTypeface(ResourcesCompat.getFont(context, R.font.arial));
            aya_tafseer.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
            aya_num_L.addView(aya_num);
            aya_num_L.addView(aya_num2);
            item.addView(aya_num_L);
            item.addView(textV);
            textV.addView(aya);
            textV.addView(aya_tafseer);
        }
        return item;
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows cannot be selected or clicked through the list itself; only the title's own
        // listener reacts to taps.
        return false;
    }
}
