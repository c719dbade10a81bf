/*
 * Builds list rows for one page in which each verse is followed by its commentary text, with all
 * data read from static fields of Quran_Pages. The count is the number of verses plus one, and the
 * final row holds previous and next labels around the page number. Taps on those labels are
 * forwarded to the activity's previousButton and nextButton. Unlike the plain page adapter, no
 * page gets a special first row.
 */
package com.gallerel.adapters.adapters1.quran.page;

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
import com.gallerel.activitys.activitys1.quran.Quran_Pages;

public class Aya_page_on_tafseer_Adapter extends BaseAdapter {

    /**
     * As in the constructor below, every size comes from width: padding is width/6, smallPadding
     * width/9, the marker number width/3 and the marker glyph width itself.
     */
    private final int width, padding, smallPadding, font_size;

    private final float T_size, T_size2;

    private final Context context;

    public Aya_page_on_tafseer_Adapter(Context context, int width, int font_size) {
        this.width = width;
        this.padding = width / 6;
        this.smallPadding = width / 9;
        this.font_size = font_size;
        // Integer division happens first, so width 100 gives T_size 33 rather than 33.33.
        this.T_size = width / 3;
        this.T_size2 = width;
        this.context = context;

    }

    @Override
    public int getCount() {
        // Index ayas.length is reserved for the navigation row, so an empty page still shows
        // navigation.
        return Quran_Pages.ayas.length + 1;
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
    public boolean isEnabled(int position) {
        // Rows cannot be selected as items; only the navigation labels react to taps.
        return false;
    }

    /**
     * A fresh row is built on each call without reusing the passed-in view. Row parity sets the
     * background color before the row content is chosen.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        if (i % 2 == 0) {
            layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        } else {
            layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        }

        // Only the last index builds navigation; every other index is treated as a verse index.
        if (i == Quran_Pages.ayas.length) {

            layout.setPadding(padding, padding, padding, padding);


            TextView textView = new TextView(context);
            // Side labels are each a third of AndroidHelper.Width, and the weighted page-number
            // label in between takes the remaining space.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AndroidHelper.Width / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);
            textView.setText("الصفحة السابقة");
            textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidHelper.Width / 23);
            textView.setPadding(0, smallPadding, 0, smallPadding);
            textView.setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
            textView.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

            TextView textView1 = new TextView(context);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            textView1.setLayoutParams(params1);
            textView1.setGravity(Gravity.CENTER);
            textView1.setText("- " + AndroidHelper.conv(Quran_Pages.page + "") + " - ");
            textView1.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidHelper.Width / 19);
            textView1.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));


            TextView textView2 = new TextView(context);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(AndroidHelper.Width / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView2.setLayoutParams(params2);
            textView2.setGravity(Gravity.CENTER);
            textView2.setText("الصفحة التالية");
            textView2.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidHelper.Width / 23);
            textView2.setPadding(0, smallPadding, 0, smallPadding);
            textView2.setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
            textView2.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

            // On page 1 the previous label is hidden and on page 605 the next label is. INVISIBLE
            // keeps the space so the page number stays centered.
            if (Quran_Pages.page == 1) {

                textView.setVisibility(View.INVISIBLE);
                textView2.setOnClickListener(view1 -> Quran_Pages.nextButton.performClick());

            } else if (Quran_Pages.page == 605) {
                textView2.setVisibility(View.INVISIBLE);
                textView.setOnClickListener(view1 -> Quran_Pages.previousButton.performClick());
            } else {
                textView.setOnClickListener(view1 -> Quran_Pages.previousButton.performClick());

                textView2.setOnClickListener(view1 -> Quran_Pages.nextButton.performClick());
            }


            // Children are added as next, page number, previous.
            layout.addView(textView2);
            layout.addView(textView1);
            layout.addView(textView);
        } else {

            layout.setPadding(0, smallPadding, padding, smallPadding);


            // With no layout rules, both text views overlap at the top-left, which draws the
            // number on top of the marker glyph.
            RelativeLayout selection = new RelativeLayout(context);
            TextView TextView1 = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);

            TextView1.setLayoutParams(params);
            TextView1.setGravity(Gravity.CENTER);
            TextView1.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            TextView1.setText("۝");
            // The negative top padding lifts the glyph. Width 100 gives -47 px.
            TextView1.setPadding(0, -width * 47 / 100, 0, 0);
            TextView1.setTypeface(ResourcesCompat.getFont(context, R.font.uthmanii));
            TextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
            selection.addView(TextView1);

            TextView textView = new TextView(context);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width, width);
            textView.setLayoutParams(params2);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            // The second comma-separated field of ayas_indes[i] is shown, so each entry needs at
            // least one comma.
            textView.setText(AndroidHelper.conv(Quran_Pages.ayas_indes[i].split(",")[1]));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);

            selection.addView(textView);

            layout.addView(selection);


            // This vertical column, weighted to fill the width left after the marker, stacks the
            // verse above its commentary.
            LinearLayout layoutninfo = new LinearLayout(context);
            LinearLayout.LayoutParams paramsinfo = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,  1);
            layoutninfo.setLayoutParams(paramsinfo);
            layoutninfo.setOrientation(LinearLayout.VERTICAL);


            TextView textViewaya = new TextView(context);
            LinearLayout.LayoutParams paramsa = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textViewaya.setLayoutParams(paramsa);
            textViewaya.setGravity(Gravity.NO_GRAVITY);
            textViewaya.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            textViewaya.setText(Quran_Pages.ayas[i]);
            textViewaya.setTypeface(ResourcesCompat.getFont(context, R.font.uthmanii));
            textViewaya.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);

            TextView textViewtafseer = new TextView(context);
            LinearLayout.LayoutParams paramst = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textViewtafseer.setLayoutParams(paramst);
            textViewtafseer.setGravity(Gravity.NO_GRAVITY);
            textViewtafseer.setTextColor(Color.parseColor(Style.activitys_color2[AndroidHelper.X]));
            // ayas_tafseer must have an entry for every verse index, or this throws. The
            // commentary uses the same pixel size as the verse but a different font and color.
            textViewtafseer.setText(Quran_Pages.ayas_tafseer[i]);
            textViewtafseer.setTypeface(ResourcesCompat.getFont(context, R.font.arial));
            textViewtafseer.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);

            // The column is attached before its children are added. This works because addView on
            // the column updates it in place.
            layout.addView(layoutninfo);
            layoutninfo.addView(textViewaya);
            layoutninfo.addView(textViewtafseer);

        }

        return layout;
    }

}
