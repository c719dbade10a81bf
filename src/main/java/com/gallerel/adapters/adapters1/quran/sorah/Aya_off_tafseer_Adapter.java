/*
 * Builds the rows of a list that shows, for each entry in the static Quran_Sourah.ayas array, a
 * numbered marker followed by that entry's text and the matching entry from
 * Quran_Sourah.ayas_tafseer, then one trailing row. The adapter keeps no row data of its own.
 * getCount and getView read Quran_Sourah's static fields each time they run, so rows reflect
 * whatever ayas, ayas_tafseer, sora_num and nextButton hold when the list asks for a view. Sizes
 * come from the two constructor arguments and from AndroidHelper.Width. The trailing row shows a
 * label picked from surahNames by sora_num, and a click on it is forwarded to
 * Quran_Sourah.nextButton.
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
import com.gallerel.activitys.activitys1.quran.Quran_Sourah;

/**
 * Views are built in code rather than inflated, and both kinds of row are returned inside a
 * horizontal LinearLayout with a black background.
 */
public class Aya_off_tafseer_Adapter extends BaseAdapter {
    /**
     * Used to create every view and to load every font, so it must stay valid for as long as the
     * list using this adapter is shown.
     */
    private final Context context;
    /**
     * Read only by getView for the trailing row, at index Quran_Sourah.sora_num. Some entries end
     * with a space, which then becomes part of the shown label.
     */
    private final String[] surahNames = {
            "\u0627\u0644\u0641\u064e\u0627\u062a\u0650\u062d\u064e\u0629\u0650",
            "\u0627\u0644\u0628\u064e\u0642\u064e\u0631\u064e\u0629\u0650",
            "\u0627\u0653\u0644\u0650 \u0639\u0650\u0645\u06e1\u0631\u064e\u0627\u0646\u064e",
            "\u0627\u0644\u0646\u0651\u0650\u0633\u064e\u0627\u0621\u0650",
            "\u0627\u0644\u0645\u064e\u0627\u0626\u200d\u0650\u062f\u064e\u0629\u0650",
            "\u0627\u0644\u0623\u064e\u0646\u0639\u064e\u0627\u0645\u0650",
            "\u0627\u0644\u0623\u064e\u0639\u06e1\u0631\u064e\u0627\u0641\u0650",
            "\u0627\u0644\u0623\u064e\u0646\u0641\u064e\u0627\u0644\u0650",
            "\u0627\u0644\u062a\u0651\u064e\u0648\u06e1\u0628\u064e\u0629\u0650",
            "\u064a\u064f\u0648\u0646\u064f\u0633\u064e ", "\u0647\u064f\u0648\u062f\u064d",
            "\u064a\u064f\u0648\u0633\u064f\u0641\u064e", "\u0627\u0644\u0631\u0651\u064e\u0639\u06e1\u062f\u0650",
            "\u0625\u0650\u0628\u06e1\u0631\u064e\u0627\u0647\u0650\u064a\u0645\u064e",
            /*15*/"\u0627\u0644\u062d\u0650\u062c\u06e1\u0631\u0650",
            "\u0627\u0644\u0646\u0651\u064e\u062d\u06e1\u0644\u0650",
            "\u0627\u0644\u0625\u0650\u0633\u06e1\u0631\u064e\u0627\u0621\u0650",
            "\u0627\u0644\u0643\u064e\u0647\u06e1\u0641\u0650", "\u0645\u064e\u0631\u06e1\u064a\u064e\u0645\u064e",
            "\u0637\u0647", "\u0627\u0644\u0623\u064e\u0646\u0628\u064a\u064e\u0627\u0621\u0650",
            "\u0627\u0644\u062d\u064e\u062c\u0651\u0650 ",
            "\u0627\u0644\u0645\u064f\u0624\u06e1\u0645\u0650\u0646\u064f\u0648\u0646\u064e ",
            "\u0627\u0644\u0646\u0651\u064f\u0648\u0631\u0650 ",
            "\u0627\u0644\u0641\u064f\u0631\u06e1\u0642\u064e\u0627\u0646\u0650",
            "\u0627\u0644\u0634\u0651\u064f\u0639\u064e\u0631\u064e\u0627\u0621\u0650 ",
            "\u0627\u0644\u0646\u0651\u064e\u0645\u06e1\u0644\u0650 ",
            "\u0627\u0644\u0642\u064e\u0635\u064e\u0635\u0650",
            "\u0627\u0644\u0639\u064e\u0646\u0643\u064e\u0628\u064f\u0648\u062a\u0650",
            "\u0627\u0644\u0631\u0651\u064f\u0648\u0645\u0650",
            "\u0644\u064f\u0642\u06e1\u0645\u064e\u0627\u0646\u064e",
            "\u0627\u0644\u0633\u0651\u064e\u062c\u06e1\u062f\u064e\u0629\u0650 ", // 32
            "\u0627\u0644\u0623\u064e\u062d\u06e1\u0632\u064e\u0627\u0628\u0650 ",
            "\u0633\u064e\u0628\u064e\u0625\u064d", "\u0641\u064e\u0627\u0637\u0650\u0631\u064d", "\u064a\u0633\u0653",
            "\u0627\u0644\u0635\u0651\u064e\u0627\u0641\u0651\u064e\u0627\u062a\u0650 ", "\u0635\u0653 ",
            "\u0627\u0644\u0632\u0651\u064f\u0645\u064e\u0631\u0650", "\u063a\u064e\u0627\u0641\u0650\u0631\u064d",
            "\u0641\u064f\u0635\u0651\u0650\u0644\u064e\u062a\u06e1",
            "\u0627\u0644\u0634\u0651\u064f\u0648\u0631\u064e\u0649\u0670",
            "\u0627\u0644\u0632\u0651\u064f\u062e\u06e1\u0631\u064f\u0641\u0650",
            "\u0627\u0644\u062f\u0651\u064f\u062e\u064e\u0627\u0646\u0650",
            "\u0627\u0644\u062c\u064e\u0627\u062b\u0650\u064a\u0629\u0650 ",
            "\u0627\u0644\u0623\u064e\u062d\u06e1\u0642\u064e\u0627\u0641\u0650",
            "\u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064d ",
            "\u0627\u0644\u0641\u064e\u062a\u06e1\u062d\u0650",
            "\u0627\u0644\u062d\u064f\u062c\u064f\u0631\u064e\u0627\u062a\u0650", "\u0642\u0653",
            "\u0627\u0644\u0630\u0651\u064e\u0627\u0631\u0650\u064a\u064e\u0627\u062a\u0650",
            "\u0627\u0644\u0637\u0651\u064f\u0648\u0631\u0650",
            "\u0627\u0644\u0646\u0651\u064e\u062c\u06e1\u0645\u0650 ",
            "\u0627\u0644\u0642\u064e\u0645\u064e\u0631\u0650",
            "\u0627\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u064e\u0670\u0646",
            "\u0627\u0644\u0648\u064e\u0627\u0642\u0650\u0639\u064e\u0629\u0650",
            "\u0627\u0644\u062d\u064e\u062f\u0650\u064a\u062f\u0650",
            "\u0627\u0644\u0645\u064f\u062c\u064e\u0627\u062f\u0644\u064e\u0629\u0650",
            "\u0627\u0644\u062d\u064e\u0634\u06e1\u0631\u0650",
            "\u0627\u0644\u0645\u064f\u0645\u06e1\u062a\u064e\u062d\u0646\u064e\u0629\u0650 ",
            "\u0627\u0644\u0635\u0651\u064e\u0641\u0651\u0650",
            "\u0627\u0644\u062c\u064f\u0645\u064f\u0639\u064e\u0629\u0650",
            "\u0627\u0644\u0645\u064f\u0646\u064e\u0627\u0641\u0650\u0642\u064f\u0648\u0646\u064e",
            "\u0627\u0644\u062a\u0651\u064e\u063a\u064e\u0627\u0628\u064f\u0646\u0650 ",
            "\u0627\u0644\u0637\u0651\u064e\u0644\u064e\u0627\u0642\u0650 ",
            "\u0627\u0644\u062a\u0651\u064e\u062d\u06e1\u0631\u0650\u064a\u0645\u0650",
            "\u0627\u0644\u0645\u064f\u0644\u06e1\u0643\u0650", "\u0627\u0644\u0642\u064e\u0644\u064e\u0645\u0650",
            "\u0627\u0644\u062d\u064e\u0627\u0642\u0651\u064e\u0629\u0650",
            "\u0627\u0644\u0645\u064e\u0639\u064e\u0627\u0631\u0650\u062c\u0650", "\u0646\u064f\u0648\u062d\u064d",
            "\u0627\u0644\u062c\u0650\u0646\u0651\u0650",
            "\u0627\u0644\u0645\u064f\u0632\u0651\u064e\u0645\u0651\u0650\u0644\u0650",
            "\u0627\u0644\u0645\u064f\u062f\u0651\u064e\u062b\u0651\u0650\u0631\u0650",
            "\u0627\u0644\u0642\u0650\u064a\u064e\u0627\u0645\u064e\u0629\u0650",
            "\u0627\u0644\u0625\u0650\u0646\u0633\u064e\u0627\u0646\u0650",
            "\u0627\u0644\u0645\u064f\u0631\u06e1\u0633\u064e\u0644\u064e\u0627\u062a\u0650",
            "\u0627\u0644\u0646\u0651\u064e\u0628\u064e\u0625\u0650",
            "\u0627\u0644\u0646\u0651\u064e\u0627\u0632\u0650\u0639\u064e\u0627\u062a\u0650",
            "\u0639\u064e\u0628\u064e\u0633\u064e ",
            "\u0627\u0644\u062a\u0651\u064e\u0643\u06e1\u0648\u0650\u064a\u0631\u0650",
            "\u0627\u0644\u0627\u0646\u0641\u0650\u0637\u064e\u0627\u0631\u0650",
            "\u0627\u0644\u0645\u064f\u0637\u064e\u0641\u0651\u0650\u0641\u0650\u064a\u0646\u064e",
            "\u0627\u0644\u0627\u0646\u0634\u0650\u0642\u064e\u0627\u0642\u0650",
            "\u0627\u0644\u0628\u064f\u0631\u064f\u0648\u062c\u0650",
            "\u0627\u0644\u0637\u0651\u064e\u0627\u0631\u0650\u0642\u0650",
            "\u0627\u0644\u0623\u064e\u0639\u06e1\u0644\u064e\u0649\u0670",
            "\u0627\u0644\u063a\u064e\u0627\u0634\u0650\u064a\u064e\u0629\u0650",
            "\u0627\u0644\u0641\u064e\u062c\u06e1\u0631\u0650", "\u0627\u0644\u0628\u064e\u0644\u064e\u062f\u0650",
            "\u0627\u0644\u0634\u0651\u064e\u0645\u06e1\u0633\u0650",
            "\u0627\u0644\u0644\u0651\u064e\u064a\u06e1\u0644\u0650",
            "\u0627\u0644\u0636\u0651\u064f\u062d\u064e\u0649\u0670",
            "\u0627\u0644\u0634\u0651\u064e\u0631\u06e1\u062d\u0650",
            "\u0627\u0644\u062a\u0651\u0650\u064a\u0646\u0650", "\u0627\u0644\u0639\u064e\u0644\u064e\u0642\u0650",
            "\u0627\u0644\u0642\u064e\u062f\u06e1\u0631\u0650",
            "\u0627\u0644\u0628\u064e\u064a\u0651\u0650\u0646\u064e\u0629\u0650",
            "\u0627\u0644\u0632\u0651\u064e\u0644\u06e1\u0632\u064e\u0644\u064e\u0629\u0650",
            "\u0627\u0644\u0639\u064e\u0627\u062f\u0650\u064a\u064e\u0627\u062a\u0650",
            "\u0627\u0644\u0642\u064e\u0627\u0631\u0650\u0639\u064e\u0629\u0650",
            "\u0627\u0644\u062a\u0651\u064e\u0643\u064e\u0627\u062b\u064f\u0631\u0650",
            "\u0627\u0644\u0639\u064e\u0635\u06e1\u0631\u0650",
            "\u0627\u0644\u0647\u064f\u0645\u064e\u0632\u064e\u0629\u0650",
            "\u0627\u0644\u0641\u0650\u064a\u0644\u0650", /*106*/"\u0642\u064f\u0631\u064e\u064a\u06e1\u0634\u064d",
            "\u0627\u0644\u0645\u064e\u0627\u0639\u064f\u0648\u0646\u0650",
            "\u0627\u0644\u0643\u064e\u0648\u062b\u064e\u0631\u0650",
            "\u0627\u0644\u0643\u064e\u0627\u0641\u0650\u0631\u064f\u0648\u0646\u064e",
            "\u0627\u0644\u0646\u0651\u064e\u0635\u06e1\u0631\u0650",
            "\u0627\u0644\u0645\u064e\u0633\u064e\u062f\u0650",
            "\u0627\u0644\u0625\u0650\u062e\u06e1\u0644\u064e\u0627\u0635\u0650",
            "\u0627\u0644\u0641\u064e\u0644\u064e\u0642\u0650", "\u0627\u0644\u0646\u0651\u064e\u0627\u0633\u0650",
            "\u062f\u0639\u0627\u0621 \u062e\u062a\u0645 \u0627\u0644\u0642\u0631\u0622\u0646 \u0627\u0644\u0643\u0631\u064a\u0645",
            "\u0627\u0644\u0641\u0627\u062a\u062d\u0629"
    };

    /**
     * All are derived from itemsize in the constructor except font_size. Integer division
     * truncates the paddings, e.g. itemsize 100 gives paddingLarge 16 and paddingSmall 11.
     */
    private final int itemSize, paddingLarge, paddingSmall, font_size;
    /**
     * T_size is computed by integer division before widening to float, so itemsize 100 gives 33.0
     * rather than 33.33. T_size2 equals itemsize, so the marker glyph's text size matches its
     * square box.
     */
    private final float T_size, T_size2;

    /**
     * itemsize sets the side of the square verse-number marker and scales the paddings; fontsize
     * is the pixel text size used for both the verse text and the commentary text.
     */
    public Aya_off_tafseer_Adapter(Context context_, int itemsize, int fontsize) {
        itemSize = itemsize;
        paddingLarge = itemsize / 6;
        paddingSmall = itemsize / 9;
        font_size = fontsize;
        T_size = itemsize / 3;
        T_size2 = itemsize;
        context = context_;
    }

    /**
     * Returning false for every position makes the list treat no row as selectable or clickable,
     * so the only click handling is the listener set on the trailing row's label.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    /**
     * Adds one row beyond the entries of ayas; its position equals ayas.length and getView renders
     * it as the trailing row. An empty ayas array still yields that one row.
     */
    @Override
    public int getCount() {
        return Quran_Sourah.ayas.length + 1;
    }

    /**
     * Items carry no data; getView reads content by position straight from the static arrays.
     */
    @Override
    public Object getItem(int position) {
        return "";
    }

    /**
     * Ids are just positions, so they identify a row only within the current contents.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * For positions below ayas.length this builds a verse row of marker plus text column; for the
     * one extra position it builds the trailing row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout l = new LinearLayout(context);
        l.setOrientation(LinearLayout.HORIZONTAL);
        l.setGravity(Gravity.CENTER_HORIZONTAL);
        l.setBackgroundColor(Color.parseColor("#000000"));
        // The trailing row is the single position equal to ayas.length, so this test must agree
        // with getCount. When sora_num is 115 nothing is added, and the row is an empty black
        // LinearLayout with no padding and no children.
        if (position == Quran_Sourah.ayas.length) {
            // last row: link to the following surah (or the closing dua)
            if (Quran_Sourah.sora_num != 115) {
                // Large padding above and below separates this row from the last verse row.
                l.setPadding(0, paddingLarge, 0, paddingLarge);
                TextView t_sora = new TextView(context);
                // The label is half of AndroidHelper.Width wide, e.g. 540 px when Width is 1080,
                // and is centred by the parent's CENTER_HORIZONTAL gravity.
                t_sora.setLayoutParams(new LinearLayout.LayoutParams(AndroidHelper.Width / 2, LinearLayout.LayoutParams.WRAP_CONTENT));
                t_sora.setGravity(Gravity.CENTER);
                t_sora.setTextColor(Color.parseColor("#eaeaea"));
                // For sora_num 114 the entry is shown as it is; for any other value a fixed prefix
                // string is joined in front of the entry at index sora_num. sora_num must be a
                // valid index into surahNames, or this line throws ArrayIndexOutOfBoundsException.
                if (Quran_Sourah.sora_num == 114)
                    t_sora.setText(surahNames[Quran_Sourah.sora_num]);
                else
                    t_sora.setText("\u0633\u0648\u0631\u0629 " + surahNames[Quran_Sourah.sora_num]);
                t_sora.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
                // The text size is a fixed share of the screen width in pixels, e.g. Width 1080
                // gives 1080 / 21 = 51 after integer division.
                t_sora.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidHelper.Width / 21);
                t_sora.setPadding(0, paddingSmall, 0, paddingSmall);
                t_sora.setBackgroundResource(R.drawable.activitys_spinner_back_black);
                // Clicking the label simulates a click on Quran_Sourah.nextButton, so the label
                // does whatever that button's own listener does. nextButton must be set before the
                // label is tapped, or this throws NullPointerException.
                t_sora.setOnClickListener(v -> Quran_Sourah.nextButton.performClick());
                l.addView(t_sora);
            }
        } else {
            // Verse rows get small vertical padding and large right-hand padding, with none on the
            // left.
            l.setPadding(0, paddingSmall, paddingLarge, paddingSmall);
            // The glyph and the number are both added here without positioning rules, so both sit
            // at the top-left corner and the number is drawn over the glyph.
            RelativeLayout rel_ = new RelativeLayout(context);
            TextView t_sh = new TextView(context);
            t_sh.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
            t_sh.setGravity(Gravity.CENTER);
            t_sh.setTextColor(Color.parseColor("#eaeaea"));
            t_sh.setText("\u06dd");
            // A negative top padding of 47 percent of itemSize lifts the glyph inside its box,
            // e.g. itemSize 60 gives 60 * 47 / 100 = 28 px upward. Multiplying before dividing
            // keeps integer truncation to the final step.
            t_sh.setPadding(0, -itemSize * 47 / 100, 0, 0);
            t_sh.setTypeface(ResourcesCompat.getFont(context, R.font.uthmanii));
            t_sh.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);

            TextView t_num = new TextView(context);
            t_num.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
            t_num.setGravity(Gravity.CENTER);
            t_num.setTextColor(Color.parseColor("#eaeaea"));
            // Numbers are 1-based, so position 0 shows 1, and the string passes through
            // AndroidHelper.conv before display.
            t_num.setText(AndroidHelper.conv("" + (position + 1)));
            t_num.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);

            LinearLayout l2 = new LinearLayout(context);
            // Weight 1 lets this column take the width that is left after the marker block in the
            // horizontal row.
            l2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            l2.setOrientation(LinearLayout.VERTICAL);
            TextView t_aya = new TextView(context);
            t_aya.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            t_aya.setGravity(Gravity.NO_GRAVITY);
            t_aya.setTextColor(Color.parseColor("#eaeaea"));
            // This branch runs only for positions below ayas.length, so this index is in range.
            t_aya.setText(Quran_Sourah.ayas[position]);
            t_aya.setTypeface(ResourcesCompat.getFont(context, R.font.uthmanii));
            t_aya.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);

            TextView t_tafseer = new TextView(context);
            t_tafseer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            t_tafseer.setGravity(Gravity.NO_GRAVITY);
            t_tafseer.setTextColor(Color.parseColor("#eaeaea"));
            // ayas_tafseer is read with the same position, so it needs at least as many entries as
            // ayas, or this row throws ArrayIndexOutOfBoundsException.
            t_tafseer.setText(Quran_Sourah.ayas_tafseer[position]);
            t_tafseer.setTypeface(ResourcesCompat.getFont(context, R.font.arial));
            t_tafseer.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);


            // The order of adding sets the drawing order inside rel_ and the left-to-right order
            // in l: marker block first, then the text column. rel_ gets the default LinearLayout
            // params, which wrap its content.
            rel_.addView(t_sh);
            rel_.addView(t_num);
            l.addView(rel_);
            l.addView(l2);
            l2.addView(t_aya);
            l2.addView(t_tafseer);
        }
        return l;
    }
}
