/*
 * Builds the rows of a list that shows the verses held in the shared static array
 * Quran_Sourah.ayas, with one row per entry plus one closing row. Each getView call builds a new
 * view tree. Colours come from Style arrays indexed by AndroidHelper.X, and sizes come from the
 * itemSize and font_size given to the constructor. A verse row puts a number badge beside the
 * verse text. The last row shows a title taken from surahNames at Quran_Sourah.sora_num, and
 * tapping it forwards a click to Quran_Sourah.c1. When sora_num is 115, row 0 is a centred
 * text-only row instead. Every call reads these static fields again, so they must be set before
 * the list lays out its rows.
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

/**
 * convertView is never read, so every row is built from scratch on each getView call and no view
 * is recycled.
 */
public class Aya_on_Adapter extends BaseAdapter   {


    /**
     * Side length in pixels of the square cells for the verse number and its ornament. It is also
     * the base from which the paddings and badge text sizes are derived.
     */
    private	int		itemSize;
    /**
     * T_size is the text size of the verse number and T_size2 is the text size of the ornament
     * glyph. T_size comes from integer division before conversion to float, so itemSize 100 gives
     * 33.0, not 33.33.
     */
    private	float		T_size,T_size2 ;
    /**
     * Pixel text size for the verse text, and for row 0 when sora_num is 115.
     */
    private	int		font_size;
    /**
     * Both are integer fractions of itemSize; for example, itemSize 90 gives padding 15 and
     * smallPadding 10.
     */
    private	int		padding,smallPadding;
    private Context		context;

    /**
     * Derives every size once, here. For example, itemSize 90 gives padding 15, smallPadding 10,
     * T_size 30.0 and T_size2 90.0, while font_size is stored unchanged.
     */
    public Aya_on_Adapter(Context context, int itemSize, int font_size)
    {
        this.itemSize	= itemSize;
        padding	=	itemSize/6;
        smallPadding=	itemSize/9;
        this.font_size	= font_size;
        T_size	= itemSize/3;
        T_size2	= itemSize;
        this.context=context;
    }

    /**
     * The extra row is the closing title row, which sits at position ayas.length. The static array
     * must be non-null when the list asks for the count.
     */
    @Override
    public int getCount() {
        return Quran_Sourah.ayas.length+1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns a fixed empty string, so callers cannot get a verse back through getItem; row
     * content comes only from the static arrays.
     */
    @Override
    public Object getItem(int arg0) {
        return "";
    }

    /**
     * Disables list selection for every row. The title row's TextView still reacts to taps through
     * its own click listener.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }


    /**
     * Chooses one of three layouts: the special row 0 when sora_num is 115, the title row at
     * position ayas.length, and a numbered verse row for everything else.
     */
    @Override
    public View getView(int position, final View convertView, final ViewGroup parent) {
        // This row has no number badge and centres its text. It uses padding on all four sides and
        // the same background as the other even rows.
        if(Quran_Sourah.sora_num==115&&position==0){
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setPadding(padding,smallPadding,padding,smallPadding);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            TextView text_view = new TextView(context);
            text_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1));
            text_view.setGravity(Gravity.CENTER);
            text_view.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            text_view.setText(Quran_Sourah.ayas[position]);
            text_view.setTypeface(ResourcesCompat.getFont(context,R.font.uthmanii));
            text_view.setTextSize(TypedValue.COMPLEX_UNIT_PX,font_size);
            linearLayout.addView(text_view);
            return linearLayout;
        }else{
        // Layout shared by the title row and the verse rows; only the background is set before the
        // branch.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Alternates backgrounds: odd positions use activitys_list_itme1 and even positions use
        // activitys_list_itme2. For example, positions 0, 2 and 4 share one colour and 1, 3 and 5
        // share the other.
        if(position%2==1){
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        }else{
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        }
        // Matches only the extra row added by getCount. An empty ayas array makes position 0 this
        // title row.
        if(position==Quran_Sourah.ayas.length){
            // Vertical padding only, so the title box is centred horizontally by the row's
            // gravity.
            linearLayout.setPadding(0,padding,0,padding);
            TextView text_view = new TextView(context);
            // The title box is a fixed half of AndroidHelper.Width. For example, a width of 1080
            // gives 540.
            text_view.setLayoutParams(new LinearLayout.LayoutParams(AndroidHelper.Width/2, LinearLayout.LayoutParams.WRAP_CONTENT));
            text_view.setGravity(Gravity.CENTER);
            // surahNames is indexed directly by sora_num, so sora_num must be a valid index into
            // that array. Value 114 shows the stored string alone; every other value gets the
            // fixed prefix literal in front of the name.
            if(Quran_Sourah.sora_num==114){
                text_view.setText(surahNames[Quran_Sourah.sora_num]);
            }else {
                text_view.setText("سورة "+surahNames[Quran_Sourah.sora_num]);
            }
            text_view.setTypeface(ResourcesCompat.getFont(context,R.font.arialbd));
            // Text size follows screen width with integer division; for example, 1080 / 21 gives
            // 51 pixels.
            text_view.setTextSize(TypedValue.COMPLEX_UNIT_PX,AndroidHelper.Width/21);
            text_view.setPadding(0,smallPadding,0,smallPadding);
            text_view.setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
            text_view.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
            // The tap is handed to the shared view Quran_Sourah.c1 through performClick, so it
            // runs whatever listener c1 has at that moment. c1 must be non-null when the tap
            // happens.
            text_view.setOnClickListener(view ->{
                Quran_Sourah.c1.performClick();
            });
            linearLayout.addView(text_view);
        }else {
            // Verse rows get no left padding, right padding of padding, and smallPadding above and
            // below.
            linearLayout.setPadding(0,smallPadding,padding,smallPadding);
            // No RelativeLayout rules are set, so both children sit at its top-left corner. The
            // number, added second, is drawn over the ornament in the same itemSize square.
            RelativeLayout   relativeLayout  = new RelativeLayout(context);
            TextView Ar_num_div = new TextView(context);
            Ar_num_div.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
            Ar_num_div.setGravity(Gravity.CENTER);
            Ar_num_div.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            Ar_num_div.setText("۝");
            // A negative top padding of 47 percent of itemSize shifts the glyph upward inside its
            // square. For example, itemSize 100 gives -47. It is computed with integer arithmetic,
            // multiplying first so that small sizes keep precision.
            Ar_num_div.setPadding(0,-(itemSize*47)/100,0,0);
            Ar_num_div.setTypeface(ResourcesCompat.getFont(context, R.font.uthmanii));
            // The glyph is drawn with T_size2, which equals itemSize, so its text size matches the
            // cell side.
            Ar_num_div.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size2);
            TextView text_view = new TextView(context);
            text_view.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
            text_view.setGravity(Gravity.CENTER);
            text_view.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            // Numbers are one-based: position 0 shows the string for 1. The decimal string is
            // passed through AndroidHelper.conv before display. When sora_num is 115, row 0 has no
            // badge, so the first badge reads 2.
            text_view.setText(AndroidHelper.conv((position + 1) + ""));
            text_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            TextView text_view2 = new TextView(context);
            // Weight 1 with MATCH_PARENT lets the verse text take the width left after the badge.
            text_view2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1));
            text_view2.setGravity(Gravity.NO_GRAVITY);
            text_view2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            text_view2.setText(Quran_Sourah.ayas[position]);
            text_view2.setTypeface(ResourcesCompat.getFont(context,R.font.uthmanii));
            text_view2.setTextSize(TypedValue.COMPLEX_UNIT_PX,font_size);
            // Adding order sets drawing order: the ornament goes first so that the number stays
            // visible on top of it.
            relativeLayout.addView(Ar_num_div);
            relativeLayout.addView(text_view);
            linearLayout.addView(relativeLayout);
            linearLayout.addView(text_view2);
        }
        return linearLayout;
    }
    }

    /**
     * Title strings are read only in the title row, at index Quran_Sourah.sora_num. Some entries
     * end in a trailing space, which is shown as is. Being an instance initializer, the array is
     * filled when the adapter is constructed, before any getView call.
     */
    private final String[] surahNames = {"\u0627\u0644\u0641\u064e\u0627\u062a\u0650\u062d\u064e\u0629\u0650",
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
            "\u0627\u0644\u062d\u0650\u062c\u06e1\u0631\u0650",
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
            "\u0627\u0644\u0633\u0651\u064e\u062c\u06e1\u062f\u064e\u0629\u0650 ",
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
            "\u0627\u0644\u0641\u0650\u064a\u0644\u0650", "\u0642\u064f\u0631\u064e\u064a\u06e1\u0634\u064d",
            "\u0627\u0644\u0645\u064e\u0627\u0639\u064f\u0648\u0646\u0650",
            "\u0627\u0644\u0643\u064e\u0648\u062b\u064e\u0631\u0650",
            "\u0627\u0644\u0643\u064e\u0627\u0641\u0650\u0631\u064f\u0648\u0646\u064e",
            "\u0627\u0644\u0646\u0651\u064e\u0635\u06e1\u0631\u0650",
            "\u0627\u0644\u0645\u064e\u0633\u064e\u062f\u0650",
            "\u0627\u0644\u0625\u0650\u062e\u06e1\u0644\u064e\u0627\u0635\u0650",
            "\u0627\u0644\u0641\u064e\u0644\u064e\u0642\u0650", "\u0627\u0644\u0646\u0651\u064e\u0627\u0633\u0650",
            "\u062f\u0639\u0627\u0621 \u062e\u062a\u0645 \u0627\u0644\u0642\u0631\u0622\u0646 \u0627\u0644\u0643\u0631\u064a\u0645",
            "\u0627\u0644\u0641\u0627\u062a\u062d\u0629"};



}
