/*
 * Builds the rows of a list that shows the ayas of the sorah held in the static state of
 * Quran_Sourah. getCount reads Quran_Sourah.ayas, and getView reads ayas, sora_num and
 * nextSorahButton on every call, so that state must be set before the list asks for views. Each
 * aya row pairs a numbered badge with the aya text. One extra row after the last aya holds a
 * labelled button that forwards its tap to Quran_Sourah.nextSorahButton. Every getView call builds
 * its views anew and does not reuse the recycled view argument.
 */
package com.gallerel.adapters.adapters1.quran.sorah;

import android.annotation.SuppressLint;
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

public class Aya_off_Adapter extends BaseAdapter {
    /**
     * Side length in pixels of the square badge; the paddings and both badge text sizes below are
     * derived from it.
     */
    private final int itemWidth;
    /**
     * Pixel text size of the aya text, used by both the special first row and the normal aya rows.
     */
    private final int font_size;
    /**
     * Size of the aya number text, computed as itemWidth/3 in integer arithmetic before widening,
     * so itemWidth 100 gives 33.0 and not 33.33.
     */
    private final float T_size;
    /**
     * Size of the glyph behind the number; it equals itemWidth, so the glyph is as large as its
     * square.
     */
    private final float T_size2;
    /**
     * Row paddings use integer division: itemWidth 90 gives paddingLarge 15 and paddingSmall 9 + 1
     * = 10.
     */
    private final int paddingLarge, paddingSmall;
    private final Context context;

        /**
         * All sizes are final and fixed here from itemWidth, so a different item width needs a new
         * adapter.
         */
        public Aya_off_Adapter(Context context,int itemWidth,int font_size) {
        super();
            this.itemWidth = itemWidth;
            this.paddingLarge = itemWidth/6;
            this.paddingSmall = itemWidth/9;
            this.font_size = font_size;
            this.T_size = itemWidth/3;
            this.T_size2 = itemWidth;
            this.context = context;
        }

    @Override
    public int getCount() {
        // The extra position equal to ayas.length is the footer row, so a sorah of 7 ayas gives 8
        // rows at positions 0 to 7.
        return Quran_Sourah.ayas.length + 1 ;  //Add item to go button item
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no data object; getView builds each row straight from Quran_Sourah, so this
        // returns the empty string for every position.
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position makes the list treat no row as selectable or
        // clickable; the footer's TextView still gets taps through the listener set on that child
        // view.
        return false;
    }


    /**
     * Picks one of three row layouts: the special first row when sora_num is 115, the footer at
     * position ayas.length, or a normal aya row. The 115 test runs first, so for that sorah
     * position 0 never gets a numbered badge.
     */
    @SuppressLint({"SetTextI18n", "RtlHardcoded", "ResourceAsColor", "ResourceType"})
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        //for sorah bismi allah tools
        ///////////////////////////////////////////////////////
        if(Quran_Sourah.sora_num == 115 && position == 0){///////لا تنسى هنا
            // Row without a badge: the same padding on both sides and the text centered across the
            // row.
            LinearLayout x1 = new LinearLayout(context);
            x1.setBackgroundColor(Color.parseColor("#000000"));
            x1.setPadding(paddingLarge,paddingSmall,paddingLarge,paddingSmall);
            x1.setOrientation(LinearLayout.HORIZONTAL);
            x1.setGravity(Gravity.CENTER_HORIZONTAL);

            TextView t = new TextView(context);
            // Weight 1 with MATCH_PARENT lets the text fill the row inside the padding.
            t.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            t.setGravity(Gravity.CENTER);
            t.setTextColor(Color.parseColor("#eaeaea"));
            // In this branch position is 0, so the row shows the first aya string.
            t.setText(Quran_Sourah.ayas[position]);
            t.setTypeface(ResourcesCompat.getFont(context, R.font.uthmanii));
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX,font_size);
            x1.addView(t);
            return x1;
        }
        ///////////////////////////////////////////////////////

        LinearLayout x1 = new LinearLayout(context);
        x1.setBackgroundColor(Color.parseColor("#000000"));
        x1.setOrientation(LinearLayout.HORIZONTAL);
        x1.setGravity(Gravity.CENTER_HORIZONTAL);

        // Footer row, reached only at the extra position added by getCount, so ayas[position] is
        // never read here.
        if(position == Quran_Sourah.ayas.length){
            x1.setPadding(0, paddingLarge, 0, paddingLarge);

            TextView t = new TextView(context);
            // The button is half of AndroidHelper.Width wide and its text size is Width/21 in
            // integer pixels; Width 1080 gives a 540 px button with 51 px text.
            t.setLayoutParams(new LinearLayout.LayoutParams(AndroidHelper.Width / 2,ViewGroup.LayoutParams.WRAP_CONTENT));
            t.setGravity(Gravity.CENTER);
            // sorah_ayas is indexed directly by sora_num while its entries are marked from 1, so
            // the label comes from the entry after the current one: sora_num 2 reads index 2, the
            // entry marked 3. For 114, index 114 (marked 115) is shown without the prefix; for
            // 115, the last entry, marked 1, is shown with it.
            if(Quran_Sourah.sora_num == 114) {
                t.setText(sorah_ayas[Quran_Sourah.sora_num]);
            }else{
                t.setText("\u0633\u0648\u0631\u0629 "+sorah_ayas[Quran_Sourah.sora_num]);
            }
            t.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX,(AndroidHelper.Width / 21));
            t.setPadding(0, paddingSmall, 0, paddingSmall);
            t.setBackgroundResource(R.drawable.activitys_spinner_back_black);
            t.setTextColor(Color.parseColor("#eaeaea"));
            // The tap is delegated to the activity's next-sorah button, so this row runs whatever
            // that button's listener does.
            t.setOnClickListener(view13 -> Quran_Sourah.nextSorahButton.performClick());
            x1.addView(t);
        }else {
            // Normal aya row: small vertical padding, a large right inset and no left inset.
            x1.setPadding(0, paddingSmall, paddingLarge, paddingSmall);
            // The children carry no positioning rules, so the glyph t2 and the number t both sit
            // at the top-left of this layout and overlap in one square badge.
            RelativeLayout x2 = new RelativeLayout(context);

            TextView t2 = new TextView(context);
            // Both badge views are itemWidth squares with centered content, so the number and the
            // glyph share a center until the glyph's padding shifts it.
            t2.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemWidth));
            t2.setGravity(Gravity.CENTER);
            t2.setTextColor(Color.parseColor("#eaeaea"));
            t2.setText("۝");
            // A negative top padding of 47 percent of itemWidth lifts the glyph within its square;
            // itemWidth 90 gives -(4230/100) = -42 px.
            t2.setPadding(0, -(((itemWidth * 47) / 100)), 0, 0);
            t2.setTypeface(ResourcesCompat.getFont(context, R.font.uthmanii));
            t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size2);
            TextView t = new TextView(context);
            t.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemWidth));
            t.setGravity(Gravity.CENTER);
            t.setTextColor(Color.parseColor("#eaeaea"));
            // Aya numbers are 1-based, so position 0 shows 1; the string passes through
            // AndroidHelper.conv before it is displayed.
            String ayaNumberStr = "" + ((position + 1));
            t.setText(AndroidHelper.conv(ayaNumberStr));
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);


            TextView t1 = new TextView(context);
            // Weight 1 gives the aya text the width left after the fixed itemWidth badge.
            t1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            t1.setGravity(Gravity.NO_GRAVITY);
            t1.setTextColor(Color.parseColor("#eaeaea"));
            t1.setText(Quran_Sourah.ayas[position]);
            t1.setTypeface(ResourcesCompat.getFont(context, R.font.uthmanii));
            t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,font_size);

            // t2 is added before t, so the number draws on top of the glyph.
            x2.addView(t2);
            x2.addView(t);
            x1.addView(x2);
            x1.addView(t1);
        }
        return x1;
    }

    /**
     * Labels for the footer button, read only at index sora_num. The array holds 116 entries,
     * indices 0 to 115, so any sora_num outside that range makes the footer throw
     * ArrayIndexOutOfBoundsException.
     */
    private final String[] sorah_ayas = {
            "\u0627\u0644\u0641\u064e\u0627\u062a\u0650\u062d\u064e\u0629\u0650", //1
            "\u0627\u0644\u0628\u064e\u0642\u064e\u0631\u064e\u0629\u0650", //2
            "\u0627\u0653\u0644\u0650 \u0639\u0650\u0645\u06e1\u0631\u064e\u0627\u0646\u064e", //3
            "\u0627\u0644\u0646\u0651\u0650\u0633\u064e\u0627\u0621\u0650", //4
            "\u0627\u0644\u0645\u064e\u0627\u0626\u200d\u0650\u062f\u064e\u0629\u0650", //5
            "\u0627\u0644\u0623\u064e\u0646\u0639\u064e\u0627\u0645\u0650", //6
            "\u0627\u0644\u0623\u064e\u0639\u06e1\u0631\u064e\u0627\u0641\u0650", //7
            "\u0627\u0644\u0623\u064e\u0646\u0641\u064e\u0627\u0644\u0650", //8
            "\u0627\u0644\u062a\u0651\u064e\u0648\u06e1\u0628\u064e\u0629\u0650", //9
            "\u064a\u064f\u0648\u0646\u064f\u0633\u064e ", //10
            "\u0647\u064f\u0648\u062f\u064d", //11
            "\u064a\u064f\u0648\u0633\u064f\u0641\u064e", //12
            "\u0627\u0644\u0631\u0651\u064e\u0639\u06e1\u062f\u0650", //13
            "\u0625\u0650\u0628\u06e1\u0631\u064e\u0627\u0647\u0650\u064a\u0645\u064e", //14
            "\u0627\u0644\u062d\u0650\u062c\u06e1\u0631\u0650", //15
            "\u0627\u0644\u0646\u0651\u064e\u062d\u06e1\u0644\u0650", //16
            "\u0627\u0644\u0625\u0650\u0633\u06e1\u0631\u064e\u0627\u0621\u0650", //17
            "\u0627\u0644\u0643\u064e\u0647\u06e1\u0641\u0650", //18
            "\u0645\u064e\u0631\u06e1\u064a\u064e\u0645\u064e", //19
            "\u0637\u0647", //20
            "\u0627\u0644\u0623\u064e\u0646\u0628\u064a\u064e\u0627\u0621\u0650", //21
            "\u0627\u0644\u062d\u064e\u062c\u0651\u0650 ", //22
            "\u0627\u0644\u0645\u064f\u0624\u06e1\u0645\u0650\u0646\u064f\u0648\u0646\u064e ", //23
            "\u0627\u0644\u0646\u0651\u064f\u0648\u0631\u0650 ", //24
            "\u0627\u0644\u0641\u064f\u0631\u06e1\u0642\u064e\u0627\u0646\u0650", //25
            "\u0627\u0644\u0634\u0651\u064f\u0639\u064e\u0631\u064e\u0627\u0621\u0650 ", //26
            "\u0627\u0644\u0646\u0651\u064e\u0645\u06e1\u0644\u0650 ", //27
            "\u0627\u0644\u0642\u064e\u0635\u064e\u0635\u0650", //28
            "\u0627\u0644\u0639\u064e\u0646\u0643\u064e\u0628\u064f\u0648\u062a\u0650", //29
            "\u0627\u0644\u0631\u0651\u064f\u0648\u0645\u0650", //30
            "\u0644\u064f\u0642\u06e1\u0645\u064e\u0627\u0646\u064e", //31
            "\u0627\u0644\u0633\u0651\u064e\u062c\u06e1\u062f\u064e\u0629\u0650 ", //32
            "\u0627\u0644\u0623\u064e\u062d\u06e1\u0632\u064e\u0627\u0628\u0650 ", //33
            "\u0633\u064e\u0628\u064e\u0625\u064d", //34
            "\u0641\u064e\u0627\u0637\u0650\u0631\u064d", //35
            "\u064a\u0633\u0653", //36
            "\u0627\u0644\u0635\u0651\u064e\u0627\u0641\u0651\u064e\u0627\u062a\u0650 ", //37
            "\u0635\u0653 ", //38
            "\u0627\u0644\u0632\u0651\u064f\u0645\u064e\u0631\u0650", //39
            "\u063a\u064e\u0627\u0641\u0650\u0631\u064d", //40
            "\u0641\u064f\u0635\u0651\u0650\u0644\u064e\u062a\u06e1", //41
            "\u0627\u0644\u0634\u0651\u064f\u0648\u0631\u064e\u0649\u0670", //42
            "\u0627\u0644\u0632\u0651\u064f\u062e\u06e1\u0631\u064f\u0641\u0650", //43
            "\u0627\u0644\u062f\u0651\u064f\u062e\u064e\u0627\u0646\u0650", //44
            "\u0627\u0644\u062c\u064e\u0627\u062b\u0650\u064a\u0629\u0650 ", //45
            "\u0627\u0644\u0623\u064e\u062d\u06e1\u0642\u064e\u0627\u0641\u0650", //46
            "\u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064d ", //47
            "\u0627\u0644\u0641\u064e\u062a\u06e1\u062d\u0650", //48
            "\u0627\u0644\u062d\u064f\u062c\u064f\u0631\u064e\u0627\u062a\u0650", //49
            "\u0642\u0653", //50
            "\u0627\u0644\u0630\u0651\u064e\u0627\u0631\u0650\u064a\u064e\u0627\u062a\u0650", //51
            "\u0627\u0644\u0637\u0651\u064f\u0648\u0631\u0650", //52
            "\u0627\u0644\u0646\u0651\u064e\u062c\u06e1\u0645\u0650 ", //53
            "\u0627\u0644\u0642\u064e\u0645\u064e\u0631\u0650", //54
            "\u0627\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u064e\u0670\u0646", //55
            "\u0627\u0644\u0648\u064e\u0627\u0642\u0650\u0639\u064e\u0629\u0650", //56
            "\u0627\u0644\u062d\u064e\u062f\u0650\u064a\u062f\u0650", //57
            "\u0627\u0644\u0645\u064f\u062c\u064e\u0627\u062f\u0644\u064e\u0629\u0650", //58
            "\u0627\u0644\u062d\u064e\u0634\u06e1\u0631\u0650", //59
            "\u0627\u0644\u0645\u064f\u0645\u06e1\u062a\u064e\u062d\u0646\u064e\u0629\u0650 ", //60
            "\u0627\u0644\u0635\u0651\u064e\u0641\u0651\u0650", //61
            "\u0627\u0644\u062c\u064f\u0645\u064f\u0639\u064e\u0629\u0650", //62
            "\u0627\u0644\u0645\u064f\u0646\u064e\u0627\u0641\u0650\u0642\u064f\u0648\u0646\u064e", //63
            "\u0627\u0644\u062a\u0651\u064e\u063a\u064e\u0627\u0628\u064f\u0646\u0650 ", //64
            "\u0627\u0644\u0637\u0651\u064e\u0644\u064e\u0627\u0642\u0650 ", //65
            "\u0627\u0644\u062a\u0651\u064e\u062d\u06e1\u0631\u0650\u064a\u0645\u0650", //66
            "\u0627\u0644\u0645\u064f\u0644\u06e1\u0643\u0650", //67
            "\u0627\u0644\u0642\u064e\u0644\u064e\u0645\u0650", //68
            "\u0627\u0644\u062d\u064e\u0627\u0642\u0651\u064e\u0629\u0650", //69
            "\u0627\u0644\u0645\u064e\u0639\u064e\u0627\u0631\u0650\u062c\u0650", //70
            "\u0646\u064f\u0648\u062d\u064d", //71
            "\u0627\u0644\u062c\u0650\u0646\u0651\u0650", //72
            "\u0627\u0644\u0645\u064f\u0632\u0651\u064e\u0645\u0651\u0650\u0644\u0650", //73
            "\u0627\u0644\u0645\u064f\u062f\u0651\u064e\u062b\u0651\u0650\u0631\u0650", //74
            "\u0627\u0644\u0642\u0650\u064a\u064e\u0627\u0645\u064e\u0629\u0650", //75
            "\u0627\u0644\u0625\u0650\u0646\u0633\u064e\u0627\u0646\u0650", //76
            "\u0627\u0644\u0645\u064f\u0631\u06e1\u0633\u064e\u0644\u064e\u0627\u062a\u0650", //77
            "\u0627\u0644\u0646\u0651\u064e\u0628\u064e\u0625\u0650", //78
            "\u0627\u0644\u0646\u0651\u064e\u0627\u0632\u0650\u0639\u064e\u0627\u062a\u0650", //79
            "\u0639\u064e\u0628\u064e\u0633\u064e ", //80
            "\u0627\u0644\u062a\u0651\u064e\u0643\u06e1\u0648\u0650\u064a\u0631\u0650", //81
            "\u0627\u0644\u0627\u0646\u0641\u0650\u0637\u064e\u0627\u0631\u0650", //82
            "\u0627\u0644\u0645\u064f\u0637\u064e\u0641\u0651\u0650\u0641\u0650\u064a\u0646\u064e", //83
            "\u0627\u0644\u0627\u0646\u0634\u0650\u0642\u064e\u0627\u0642\u0650", //84
            "\u0627\u0644\u0628\u064f\u0631\u064f\u0648\u062c\u0650", //85
            "\u0627\u0644\u0637\u0651\u064e\u0627\u0631\u0650\u0642\u0650", //86
            "\u0627\u0644\u0623\u064e\u0639\u06e1\u0644\u064e\u0649\u0670", //87
            "\u0627\u0644\u063a\u064e\u0627\u0634\u0650\u064a\u064e\u0629\u0650", //88
            "\u0627\u0644\u0641\u064e\u062c\u06e1\u0631\u0650", //89
            "\u0627\u0644\u0628\u064e\u0644\u064e\u062f\u0650", //90
            "\u0627\u0644\u0634\u0651\u064e\u0645\u06e1\u0633\u0650", //91
            "\u0627\u0644\u0644\u0651\u064e\u064a\u06e1\u0644\u0650", //92
            "\u0627\u0644\u0636\u0651\u064f\u062d\u064e\u0649\u0670", //93
            "\u0627\u0644\u0634\u0651\u064e\u0631\u06e1\u062d\u0650", //94
            "\u0627\u0644\u062a\u0651\u0650\u064a\u0646\u0650", //95
            "\u0627\u0644\u0639\u064e\u0644\u064e\u0642\u0650", //96
            "\u0627\u0644\u0642\u064e\u062f\u06e1\u0631\u0650", //97
            "\u0627\u0644\u0628\u064e\u064a\u0651\u0650\u0646\u064e\u0629\u0650", //98
            "\u0627\u0644\u0632\u0651\u064e\u0644\u06e1\u0632\u064e\u0644\u064e\u0629\u0650", //99
            "\u0627\u0644\u0639\u064e\u0627\u062f\u0650\u064a\u064e\u0627\u062a\u0650", //100
            "\u0627\u0644\u0642\u064e\u0627\u0631\u0650\u0639\u064e\u0629\u0650", //101
            "\u0627\u0644\u062a\u0651\u064e\u0643\u064e\u0627\u062b\u064f\u0631\u0650", //102
            "\u0627\u0644\u0639\u064e\u0635\u06e1\u0631\u0650", //103
            "\u0627\u0644\u0647\u064f\u0645\u064e\u0632\u064e\u0629\u0650", //104
            "\u0627\u0644\u0641\u0650\u064a\u0644\u0650", //105
            "\u0642\u064f\u0631\u064e\u064a\u06e1\u0634\u064d", //106
            "\u0627\u0644\u0645\u064e\u0627\u0639\u064f\u0648\u0646\u0650", //107
            "\u0627\u0644\u0643\u064e\u0648\u062b\u064e\u0631\u0650", //108
            "\u0627\u0644\u0643\u064e\u0627\u0641\u0650\u0631\u064f\u0648\u0646\u064e", //109
            "\u0627\u0644\u0646\u0651\u064e\u0635\u06e1\u0631\u0650", //110
            "\u0627\u0644\u0645\u064e\u0633\u064e\u062f\u0650", //111
            "\u0627\u0644\u0625\u0650\u062e\u06e1\u0644\u064e\u0627\u0635\u0650", //112
            "\u0627\u0644\u0641\u064e\u0644\u064e\u0642\u0650", //113
            "\u0627\u0644\u0646\u0651\u064e\u0627\u0633\u0650", //114
            "\u062f\u0639\u0627\u0621 \u062e\u062a\u0645 \u0627\u0644\u0642\u0631\u0622\u0646 \u0627\u0644\u0643\u0631\u064a\u0645", //115
            "\u0627\u0644\u0641\u0627\u062a\u062d\u0629", //1
    };
}
