package com.gallerel.setting;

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
 * Grid of first letters for the city filter of Set_Location: Arabic letters for the Arab
 * countries (their city names are Arabic), Latin letters for the others. Position 0 shows all
 * cities.
 */
public class LettersAdapter extends BaseAdapter {
    /**
     * Position 0 of both lists shows all cities.
     */
    static final String ALL = "الكل";
    /**
     * 29 entries (all plus 28 letters); en has 27 (all plus 26).
     */
    static final String[] ar = {ALL, "ا", "ب", "ت", "ث", "ج", "ح", "خ", "د", "ذ", "ر", "ز", "س", "ش", "ص", "ض", "ط", "ظ", "ع", "غ", "ف", "ق", "ك", "ل", "م", "ن", "ه", "و", "ي"};
    static final String[] en = {ALL, "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Context context;
    private final int width, height;
    private final float T_size;

    /** The letters shown for the country chosen in Set_Location (Arab countries lie before index 19). */
    static String[] letters() {
        // Indexes 0 to 19 inclusive get the Arabic letters.
        return Set_Location.pos_countrys > 19 ? en : ar;
    }

    public LettersAdapter(Context context, int Width, int Height) {
        this.context = context;
        this.width = Width;
        this.height = Height;
        // The text is a third of the cell height.
        T_size = Height / 3f;
    }

    @Override
    public int getCount() {
        // Count and items follow Set_Location.pos_countrys at call time, so the grid must be
        // refreshed after the country changes.
        return letters().length;
    }

    @Override
    public Object getItem(int position) {
        return letters()[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Assumes four columns. Position 5 is row 1, column 1, and (5 + 1) % 2 = 0 gives itme1 like
     * position 0, while position 1 gives itme2, making a checkerboard.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout view = new RelativeLayout(context);
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView.setText(letters()[position]);
        // Neighbouring cells take the two list colours in turn, four cells to a row.
        if ((position + position / 4) % 2 == 0)
            view.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            view.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        view.addView(textView);
        return view;
    }
}
