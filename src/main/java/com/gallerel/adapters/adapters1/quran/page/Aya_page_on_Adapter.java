/*
 * Builds the rows of a list that shows one page of verses, reading the page number, verse texts
 * and verse index strings from static fields of Quran_Pages. The list has one row per entry in
 * Quran_Pages.ayas plus one final row holding the page navigation controls. Each verse row pairs a
 * numbered marker with the verse text. On page 605 the first row is built differently: it has no
 * marker and its text is centered. Navigation taps are forwarded to Quran_Pages.previousButton and
 * nextButton, so those must be set before the last row is tapped.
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

public class Aya_page_on_Adapter extends BaseAdapter {

    /**
     * All sizes are derived from the width passed to the constructor, so the marker, its number
     * and the row padding scale together.
     */
    private final int width, padding, smallPadding, font_size;
    private final float T_size, T_size2;

    private final Context context;


    /**
     * For example, width 90 gives padding 15, smallPadding 10, T_size 30 (integer division happens
     * before widening to float) and T_size2 90. font_size is used unchanged as a pixel size for
     * verse text.
     */
    public Aya_page_on_Adapter(Context context, int width, int font_size) {
        this.width = width;
        this.padding = width / 6;
        this.smallPadding = width / 9;
        this.font_size = font_size;
        this.T_size = width / 3;
        this.T_size2 = width;
        this.context = context;

    }

    @Override
    public int getCount() {
        // The extra row at index ayas.length is the navigation row, so an empty ayas array still
        // yields one row.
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
        // No row is selectable as a list item; taps only reach the two navigation labels, which
        // have their own click listeners.
        return false;
    }

    /**
     * Builds a new view tree on every call and ignores the passed-in view, so each call pays the
     * full layout and font-lookup cost. Rows 0 to ayas.length - 1 are verses and row ayas.length
     * is navigation.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Only row 0 of page 605 takes this path. It uses the second background color and drops
        // the marker, and it skips the alternating-color logic below.
        if (Quran_Pages.page == 605 && i == 0) {

            LinearLayout layoutInfo = new LinearLayout(context);
            layoutInfo.setPadding(padding, smallPadding, padding, smallPadding);
            layoutInfo.setOrientation(LinearLayout.HORIZONTAL);
            layoutInfo.setGravity(Gravity.CENTER_HORIZONTAL);
            layoutInfo.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            {
                TextView textView = new TextView(context);
                // Weight 1 lets the single text view fill the row, and gravity CENTER centers the
                // verse inside it.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                textView.setText(Quran_Pages.ayas[i]);
                textView.setTypeface(ResourcesCompat.getFont(context, R.font.uthmanii));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
                layoutInfo.addView(textView);

            }
            return layoutInfo;

        } else {

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            // Even rows take the first list color and odd rows the second, so adjacent rows
            // alternate.
            if (i % 2 == 0) {
                layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            } else {
                layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

            }

            // This is reached only at the index one past the last verse, as counted in getCount.
            if (i == Quran_Pages.ayas.length) {

                layout.setPadding(padding, padding, padding, padding);


                {
                    TextView textView = new TextView(context);
                    // The side labels are sized from AndroidHelper.Width rather than the adapter's
                    // width field. Each takes a third of it, and the center label gets the rest
                    // through weight 1.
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
                    // The page number is passed through AndroidHelper.conv before display and
                    // framed with dashes.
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

                    // INVISIBLE rather than GONE keeps the hidden label's space, so the page
                    // number stays centered on pages 1 and 605. A hidden label gets no listener.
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


                    // Children are added in the order next, page number, previous.
                    layout.addView(textView2);
                    layout.addView(textView1);
                    layout.addView(textView);

                }


            } else {

                // Only the right side gets the large padding. The marker sits flush on the left
                // edge.
                layout.setPadding(0, smallPadding, padding, smallPadding);

                {
                    // RelativeLayout with no positioning rules draws both children from the same
                    // origin, so the number is drawn over the marker glyph.
                    RelativeLayout selection1 = new RelativeLayout(context);
                    {
                        TextView textView = new TextView(context);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);

                        textView.setLayoutParams(params);
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                        textView.setText("۝");
                        // A negative top padding shifts the glyph up. For width 90 this is
                        // -(90*47)/100 = -42 px, because Java truncates toward zero.
                        textView.setPadding(0, -width * 47 / 100, 0, 0);
                        textView.setTypeface(ResourcesCompat.getFont(context, R.font.uthmanii));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
                        selection1.addView(textView);
                    }
                    {
                        TextView textView = new TextView(context);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
                        textView.setLayoutParams(params);
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                        // Each ayas_indes entry must contain a comma, or indexing [1] throws. The
                        // second comma-separated field is the number shown. ayas_indes must also
                        // be at least as long as ayas.
                        textView.setText(AndroidHelper.conv(Quran_Pages.ayas_indes[i].split(",")[1]));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                        selection1.addView(textView);
                    }
                    layout.addView(selection1);


                }


                {
                    TextView textView = new TextView(context);
                    // Weight 1 gives the verse text all the width left after the fixed-size
                    // marker. NO_GRAVITY leaves alignment to the text's own direction.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    textView.setLayoutParams(params);
                    textView.setGravity(Gravity.NO_GRAVITY);
                    textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                    textView.setText(Quran_Pages.ayas[i]);
                    textView.setTypeface(ResourcesCompat.getFont(context, R.font.uthmanii));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
                    layout.addView(textView);

                }
            }

            return layout;

        }
    }

}
