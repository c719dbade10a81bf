/*
 * Lists poems from the shared JSON array MY_DATA.Adab_qasedahs_json, one striped row per entry
 * with its "h" field as a centred bold title. Entries whose "s" field contains the character 1
 * also get a small music icon tinted in the theme progress colour. Sizes derive from
 * AndroidHelper.Width and colours from Style arrays at index AndroidHelper.X.
 */
package com.gallerel.adapters.adapters2.adab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.MY_DATA;
import com.gallerel.R;
import com.gallerel.Style;

public class Adab3_Adapter extends BaseAdapter {

    private final Context context;

    private final float T_size;
    private final int H = AndroidHelper.Width/7;
    /**
     * Icon padding; at width 1080 this is 51 pixels, leaving 154 - 2*51 = 52 pixels across for the
     * drawable inside its box.
     */
    private final int p = AndroidHelper.Width/21;


    public Adab3_Adapter(Context context) {

        super();

        this.context = context;


        T_size = AndroidHelper.Width / 22;


    }

    @Override
    public int getCount() {
        return MY_DATA.Adab_qasedahs_json.length();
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        RelativeLayout relativeLayout = new RelativeLayout(context);



        TextView textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, H));


        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
        textView. setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        if (position%2 ==0 ){relativeLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));} else{relativeLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));}



        try {

            // The title is set before the icon check, so an entry missing "s" still shows its
            // title but skips the icon.
            textView.setText(MY_DATA.Adab_qasedahs_json.getJSONObject(position).getString("h"));


            // Uses contains, so any "s" value with a 1 anywhere, such as "10", shows the icon.
            if(MY_DATA.Adab_qasedahs_json.getJSONObject(position).getString("s").contains("1")){
                AppCompatImageView appcompatImageView = new AppCompatImageView(context);
                // No position rules are added, so the square icon sits at the row's top-left
                // corner, under the text added later.
                appcompatImageView.setLayoutParams(new RelativeLayout.LayoutParams(H, H));
                appcompatImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Bottom padding is zero, so the icon is shifted toward the bottom of its square.
                appcompatImageView.setPadding(p,p,p,0);
                appcompatImageView.setImageResource(R.drawable.ic_music);
                // SRC_IN keeps the icon's shape and replaces its colours with the theme progress
                // colour.
                appcompatImageView.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
                relativeLayout.addView(appcompatImageView);
            }

        } catch (Exception e) {
        }

        relativeLayout.addView(textView);

        return relativeLayout;
    }
}
