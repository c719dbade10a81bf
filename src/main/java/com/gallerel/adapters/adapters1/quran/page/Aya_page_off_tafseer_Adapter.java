/*
 * Builds the rows of a list that shows one page of ayas with their tafseer, reading all content
 * from static arrays and fields on Quran_Pages. Each position below Quran_Pages.ayas.length
 * becomes a horizontal row: a numbered ornament cell beside a column that holds the aya text over
 * its tafseer. Quran_Pages.ayas, ayas_indes and ayas_tafseer are read at the same index for that
 * row. One extra final position becomes a bar whose two buttons forward clicks to Quran_Pages.c1
 * and c2, with the current page number between them. Sizes come from the constructor's size and
 * font size plus AndroidHelper.Width, and getView builds each row anew on every call.
 */
package com.gallerel.adapters.adapters1.quran.page;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.gallerel.activitys.activitys1.quran.Quran_Pages;

/**
 * The hosting list asks getCount for the number of rows and calls getView for each visible
 * position. getItem and getItemId carry no data of their own; all row content comes from
 * Quran_Pages inside getView.
 */
public class Aya_page_off_tafseer_Adapter extends BaseAdapter {

    /**
     * width is the square side, in pixels, of the number cell. padding and smallPadding are the
     * row insets, derived from the same size argument.
     */
    private final int width,padding,smallPadding,font_size;
    /**
     * Pixel text sizes: T_size for the aya number and T_size2 for the ornament glyph behind it.
     */
    private final float T_size,T_size2;
    private final Context context;
    private final String[] titles = {"\u0627\u0644\u0641\u064e\u0627\u062a\u0650\u062d\u064e\u0629\u0650",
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
            "\u0627\u0644\u0641\u064e\u0627\u062a\u0650\u062d\u064e\u0629\u0650"
    };
    /**
     * size drives the cell width, both paddings and both number text sizes. font_size_ is used as
     * the pixel text size of the aya and tafseer text.
     */
    public Aya_page_off_tafseer_Adapter( Context con,int size,int font_size_) {
        width = size;
        // All divisions here are integer divisions done before any widening to float. For example,
        // size 100 gives padding 16, smallPadding 11 and T_size 33.0, while T_size2 stays 100.0.
        padding = size/6;
        smallPadding = size/9;
        font_size=font_size_;
        T_size = size/3;
        T_size2 = size;

        context=con;
    }

    @Override
    public int getCount() {
        // One row per aya plus one trailing navigation row. If ayas is empty the count is 1 and
        // only the navigation row appears; ayas must not be null.
        return Quran_Pages.ayas.length + 1;

    }

    @Override
    public Object getItem(int i) {
        // Returns the same empty string for every position, so callers cannot read row data
        // through getItem.
        return "";
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so ids are stable only while the page content stays the
        // same.
        return i;
    }

    @Override
    public boolean isEnabled(int position) {
        // Marks every row as not selectable, so list item clicks never fire. The navigation
        // buttons still react because they carry their own click listeners.
        return false;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // The view argument is not reused. A new row layout is created for every position on every
        // call.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);

        // Each row paints its own black background, whichever branch builds it.
        layout.setBackgroundColor(Color.parseColor("#000000"));

        // This is the extra position added by getCount, which is exactly one past the last aya
        // index.
        if (i == Quran_Pages.ayas.length) {

            // last row: previous / next page navigation
            layout.setPadding(padding,padding,padding,padding);


            TextView text_back = new TextView(context);
            // Each button is a third of AndroidHelper.Width wide. For example, Width 1080 gives
            // 360 px buttons with text size 1080/23 = 46 px after integer division.
            text_back.setLayoutParams(new LinearLayout.LayoutParams(AndroidHelper.Width / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
            text_back.setGravity(Gravity.CENTER);
            text_back.setText("\u0627\u0644\u0635\u0641\u062d\u0629 \u0627\u0644\u0633\u0627\u0628\u0642\u0629");
            Typeface tf = ResourcesCompat.getFont(context, R.font.arialbd);
            text_back.setTypeface(tf);
            text_back.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidHelper.Width / 23);
            text_back.setPadding(0, smallPadding, 0, smallPadding);
            text_back.setBackgroundResource(R.drawable.activitys_spinner_back_black);
            text_back.setTextColor(Color.parseColor("#eaeaea"));

            TextView text_page = new TextView(context);
            // Zero width with weight 1 lets the page label take whatever width the two fixed-width
            // buttons leave.
            text_page.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            text_page.setGravity(Gravity.CENTER);
            // The page number goes through AndroidHelper.conv before being wrapped in dashes. For
            // page 12 the label is "- " + conv("12") + " - ".
            String title = AndroidHelper.conv(String.valueOf(Quran_Pages.page));
            text_page.setText("- " + title + " - ");
            tf = ResourcesCompat.getFont(context, R.font.arialbd);
            text_page.setTypeface(tf);
            // The page label uses Width/19, e.g. 1080/19 = 56 px, so it is slightly larger than
            // the buttons' Width/23.
            text_page.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidHelper.Width / 19);
            text_page.setTextColor(Color.parseColor("#eaeaea"));

            TextView text_next = new TextView(context);
            text_next.setLayoutParams(new LinearLayout.LayoutParams(AndroidHelper.Width / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
            text_next.setGravity(Gravity.CENTER);
            text_next.setText("\u0627\u0644\u0635\u0641\u062d\u0629 \u0627\u0644\u062a\u0627\u0644\u064a\u0629");

            tf = ResourcesCompat.getFont(context, R.font.arialbd);
            text_next.setTypeface(tf);
            text_next.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidHelper.Width / 23);
            text_next.setPadding(0, smallPadding, 0, smallPadding);
            text_next.setBackgroundResource(R.drawable.activitys_spinner_back_black);
            text_next.setTextColor(Color.parseColor("#eaeaea"));


            // At page 1 text_back is hidden and gets no listener, so only text_next works. At page
            // 605 the reverse holds. Any other page wires both buttons. INVISIBLE keeps the hidden
            // button's space, so the page label stays centred.
            if (Quran_Pages.page == 1) {
                text_back.setVisibility(View.INVISIBLE);

                text_next.setOnClickListener(view1 -> {
                    // Forwards the tap to the static Quran_Pages.c1 view rather than changing the
                    // page here.
                    Quran_Pages.c1.performClick();

                });
            } else if (Quran_Pages.page == 605) {
                text_next.setVisibility(View.INVISIBLE);

                text_back.setOnClickListener(view1 -> {
                    // text_back taps go to Quran_Pages.c2, mirroring text_next going to c1.
                    Quran_Pages.c2.performClick();

                });
            }
            else {

                text_back.setOnClickListener(view1 -> {
                    Quran_Pages.c2.performClick();

                });

                text_next.setOnClickListener(view1 -> {
                    Quran_Pages.c1.performClick();
                });
            }

            // Children are placed in add order. In a left-to-right layout text_next ends up
            // leftmost and text_back rightmost.
            layout.addView(text_next);
            layout.addView(text_page);
            layout.addView(text_back);


        } else {

            // No left inset is applied, so the number cell sits flush against that edge. The other
            // sides use padding and smallPadding.
            layout.setPadding(0,smallPadding,padding,smallPadding);

            // The RelativeLayout has no positioning rules for its children, so both width-by-width
            // text views stack at the same origin.
            RelativeLayout left = new RelativeLayout(context);

            TextView con_text = new TextView(context);
            con_text.setLayoutParams(new LinearLayout.LayoutParams(width,width));
            con_text.setGravity(Gravity.CENTER);
            con_text.setTextColor(Color.parseColor("#eaeaea"));
            // end-of-aya ornament, the aya number is drawn on top of it
            con_text.setText("\u06dd");
            // A negative top padding of 47% of the width lifts the glyph inside its cell. For
            // width 90 the offset is -(4230)/100 = -42 px, truncated toward zero.
            con_text.setPadding(0,-(width*47)/100,0,0);

            Typeface tf = ResourcesCompat.getFont(context, R.font.uthmanii);
            con_text.setTypeface(tf);

            con_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size2);


            TextView text_in = new TextView(context);
            text_in.setLayoutParams(new LinearLayout.LayoutParams(width,width));
            text_in.setGravity(Gravity.CENTER);
            text_in.setTextColor(Color.parseColor("#eaeaea"));
            // Takes the second comma-separated field of ayas_indes[i]. ayas_indes must have an
            // entry for every aya index, and each entry must contain a comma, or this throws.
            text_in.setText(AndroidHelper.conv(Quran_Pages.ayas_indes[i].split(",")[1]));
            // T_size is a third of the cell size, so the number fits inside the larger ornament
            // glyph drawn at T_size2.
            text_in.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);

            LinearLayout linear_for_tafseer = new LinearLayout(context);
            // Weight 1 makes this column take the width left beside the number cell, since it is
            // the only weighted child of the row.
            linear_for_tafseer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1));
            linear_for_tafseer.setOrientation(LinearLayout.VERTICAL);

            TextView text = new TextView(context);

            text.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            text.setGravity(Gravity.NO_GRAVITY);

            text.setTextColor(Color.parseColor("#eaeaea"));
            // ayas and ayas_tafseer are indexed in step, so ayas_tafseer needs at least as many
            // entries as ayas.
            text.setText(Quran_Pages.ayas[i]);
            tf = ResourcesCompat.getFont(context, R.font.uthmanii);
            text.setTypeface(tf);

            text.setTextSize(TypedValue.COMPLEX_UNIT_PX,font_size);

            TextView text_tafseer = new TextView(context);
            text_tafseer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            text_tafseer.setGravity(Gravity.NO_GRAVITY);
            text_tafseer.setTextColor(Color.parseColor("#eaeaea"));
            text_tafseer.setText(Quran_Pages.ayas_tafseer[i]);

            // The tafseer is drawn in a different typeface from the aya text but at the same
            // font_size.
            tf = ResourcesCompat.getFont(context, R.font.arial);
            text_tafseer.setTypeface(tf);
            text_tafseer.setTextSize(TypedValue.COMPLEX_UNIT_PX,font_size);

            left.addView(con_text);
            // Added after the ornament, so the number is drawn on top of it within the shared
            // cell.
            left.addView(text_in);

            // In a left-to-right layout the number cell comes first, then the column fills the
            // rest of the row.
            layout.addView(left);

            layout.addView(linear_for_tafseer);

            // The aya text is added before the tafseer, so it appears above it in the vertical
            // column.
            linear_for_tafseer.addView(text);
            linear_for_tafseer.addView(text_tafseer);
        }



        // Both branches return the outer horizontal layout, which getView itself created and which
        // holds no references back to the adapter.
        return layout;
    }
}
