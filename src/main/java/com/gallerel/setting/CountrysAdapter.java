/*
 * Builds the country list from the static Set_Location.names_country. Rows containing the marker
 * text tested in isEnabled become centered, non-clickable header rows. Every other row pairs the
 * name with the flag drawable from flags at the same position. Text size comes from the Textsize
 * argument, flag cells are width by height pixels, and colors come from Style arrays indexed by
 * AndroidHelper.X. getCount, isEnabled and getView all read Set_Location.names_country by
 * position, so flags must keep the same order and be at least as long.
 */
package com.gallerel.setting;

import android.content.Context;
import android.graphics.Color;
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

public class CountrysAdapter extends BaseAdapter {
    private final int width, height;
    private final Context context;
    private final float T_size;
    /**
     * Indexed by list position in step with Set_Location.names_country, so adding or moving a
     * country means editing both arrays at the same index; getView reads this array only for
     * non-header rows.
     */
    private final int[] flags = new int[]{0, R.drawable.ico_sy, R.drawable.ico_lb, R.drawable.ico_jo, R.drawable.ico_iq, R.drawable.ico_ps, R.drawable.ico_sa, R.drawable.ico_ae, R.drawable.ico_kw, R.drawable.ico_ye, R.drawable.ico_om, R.drawable.ico_qa, R.drawable.ico_bh, R.drawable.ico_eg, R.drawable.ico_dz, R.drawable.ico_ma, R.drawable.ico_tn, R.drawable.ico_ly, R.drawable.ico_sd, 0, R.drawable.ico_tr, R.drawable.ico_de, R.drawable.ico_fr, R.drawable.ico_ru, R.drawable.ico_gb, R.drawable.ico_it, R.drawable.ico_es, R.drawable.ico_ua,R.drawable.ico_pl, R.drawable.ico_ro, R.drawable.ico_nl, R.drawable.ico_be, R.drawable.ico_gr, R.drawable.ico_cz, R.drawable.ico_pt, R.drawable.ico_se, R.drawable.ico_az, R.drawable.ico_at, R.drawable.ico_ch, R.drawable.ico_bg, R.drawable.ico_dk, R.drawable.ico_fi, R.drawable.ico_sk, R.drawable.ico_no, R.drawable.ico_ie, R.drawable.ico_hr, R.drawable.ico_ba, R.drawable.ico_ge, R.drawable.ico_md, R.drawable.ico_am, 0, R.drawable.ico_ng, R.drawable.ico_et, R.drawable.ico_za, R.drawable.ico_tz, R.drawable.ico_ke, R.drawable.ico_ug, R.drawable.ico_gh, R.drawable.ico_cm, 0, R.drawable.ico_ir, R.drawable.ico_cn, R.drawable.ico_in, R.drawable.ico_kr, R.drawable.ico_jp, R.drawable.ico_my, R.drawable.ico_id, R.drawable.ico_pk, R.drawable.ico_ph, R.drawable.ico_af, R.drawable.ico_kp, R.drawable.ico_uz, 0, R.drawable.ico_mx, R.drawable.ico_us, R.drawable.ico_ca, R.drawable.ico_hn, R.drawable.ico_cu, R.drawable.ico_cr, R.drawable.ico_ar, R.drawable.ico_py, R.drawable.ico_br, R.drawable.ico_cl, R.drawable.ico_co, R.drawable.ico_ec, R.drawable.ico_uy, R.drawable.ico_au};
    /**
     * Textsize is divided by 20 for the pixel text size, e.g. 1600 gives 80 px; Width and Height
     * size each flag cell, and Height also sets the height of every country row.
     */
    public CountrysAdapter(Context context, int Width, int Height, int Textsize) {
        this.width = Width;
        this.height = Height;
        this.context = context;
        T_size = Textsize / 20f;
    }
    // Region header rows (containing "دول") are not selectable
    @Override
    public boolean isEnabled(int id) {
        // getView tests the same substring to decide which rows render as headers, so the two
        // checks have to change together.
        return !Set_Location.names_country[id].contains("دول");
    }
    @Override
    public int getCount() {
        // The count follows the static array, so the list shows whatever
        // Set_Location.names_country holds when the adapter is queried.
        return Set_Location.names_country.length;
    }
    @Override
    public Object getItem(int position) {
        return "";
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call builds a fresh row without reusing convertView; any exception, such as a
        // position past the end of flags, returns null.
        try {
            if (Set_Location.names_country[position].contains("دول")) {
                final RelativeLayout view2 = new RelativeLayout(context);
                final TextView textView2 = new TextView(context);
                textView2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                textView2.setText(Set_Location.names_country[position]);
                // Header padding is fixed at 20 px above and below, unlike the scaled height used
                // for country rows.
                textView2.setPadding(0, 20, 0, 20);
                textView2.setGravity(Gravity.CENTER);
                textView2.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                view2.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
                textView2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                view2.addView(textView2);
                return view2;
            } else {
                final LinearLayout view = new LinearLayout(context);
                view.setOrientation(LinearLayout.HORIZONTAL);
                final AppCompatImageView imageView = new AppCompatImageView(context);
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                // Padding is in raw pixels, 30 left and 20 right, inside the width by height cell;
                // FIT_CENTER scales the flag into what remains.
                imageView.setPadding(30, 0, 20, 0);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(flags[position]);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                final TextView textView = new TextView(context);
                textView.setText("   " + Set_Location.names_country[position]);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
                // Weight 1 lets the name take all horizontal space left after the fixed-width
                // flag, and matching the cell height lets the text center vertically beside it.
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height, 1));
                textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                view.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
                // The text is added before the image, so with a left-to-right layout the flag ends
                // up at the right end, next to the right-aligned name.
                view.addView(textView);
                view.addView(imageView);
                return view;
            }
        } catch (Exception ignored) {
            return null;
        }
    }
}
