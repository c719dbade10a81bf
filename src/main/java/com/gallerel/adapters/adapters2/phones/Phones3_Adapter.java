/*
 * Renders one phone's detail page from two shared values: the picture URL Phones3.pic and the
 * string array Phones3.details. Position 0 is the picture, and every later position i shows
 * details[i-1], formatted by the markers it carries. An entry with "<T>" becomes a centered title
 * row, and one with "<D>…<R>…" becomes a label and value pair. Any other entry shows as plain
 * value text beside an empty label. Sizes come from AndroidHelper.Width at construction and colors
 * from the Style arrays indexed by AndroidHelper.X.
 */
package com.gallerel.adapters.adapters2.phones;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys2.phones.Phones3;

public class Phones3_Adapter extends BaseAdapter {

    private final Context context;
    private final DisplayImageOptions options_video;

    private final float T_size, T_size2;

    private final int H                = AndroidHelper.Width / 5;
    /**
     * Picture row height: 1080/2.5 is 432.0, cast down to 432 px.
     */
    private final int H_ico            = (int) (AndroidHelper.Width / 2.5);

    /**
     * Picture padding, 10 px at a width of 1080.
     */
    private final int p                = AndroidHelper.Width / 100;
    private final int p2               = AndroidHelper.Width / 40;

    public Phones3_Adapter(Context context) {
        this.context = context;

        // Integer quotients widened to float: a width of 1080 gives 49 for titles and 36 for label
        // and value text.
        T_size       = AndroidHelper.Width / 22;
        T_size2      = AndroidHelper.Width / 30;

        // ic_empty stands in during loading and for an empty or failed URL; memory cache only.
        options_video = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_empty).showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_empty).cacheInMemory(true).cacheOnDisk(false).build();
    }

    @Override
    public int getCount() {
        // The picture row at index 0, then one row per details entry.
        return Phones3.details.length + 1;
    }

    @Override
    public Object getItem(int i) {
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LinearLayout LL_main = new LinearLayout(context);

        // row 0 shows the phone picture, the other rows show details[i-1]
        if ( i == 0  ) {

            LL_main.setOrientation(LinearLayout.HORIZONTAL);

            ImageView mImage = new ImageView(context);
            mImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, H_ico));
            mImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mImage.setPadding(p,p,p,p);
            mImage.setBackgroundColor(Color.WHITE);

            try {
                // If the load call throws, the row keeps an empty white image area of height
                // H_ico.
                AndroidHelper.imageLoader.displayImage(Phones3.pic, mImage, options_video, null);
            } catch (Exception e) {}

            LL_main.addView(mImage);

        } else if ( Phones3.details[i-1].contains("<T>") ) {

            // "<T>" marks a section title
            LL_main.setOrientation(LinearLayout.HORIZONTAL);

            // The "<T>" test runs before the label/value split, so an entry containing both kinds
            // of marker is shown as a title.
            TextView mywebView = new TextView(context);
            mywebView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            mywebView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            mywebView.setGravity(Gravity.CENTER);
            mywebView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            mywebView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

            // replace removes every "<T>" in the entry, not just a leading one.
            mywebView.setText(Phones3.details[i-1].replace("<T>",""));

            // Title rows always take the first list color and detail rows the second, so color
            // follows the kind of row rather than its position; the picture row sets no row
            // background.
            LL_main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));

            LL_main.addView(mywebView);

        } else {

            LL_main.setOrientation(LinearLayout.HORIZONTAL);

            TextView label = new TextView(context);
            label.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 4));
            label.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
            // The label uses the second accent color so it stands apart from the value text.
            label.setTextColor(Color.parseColor(Style.activitys_color2[AndroidHelper.X]));

            TextView value = new TextView(context);
            value.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            value.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            value.setGravity(Gravity.LEFT);
            value.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
            value.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

            // The whole entry is set first, so an entry without both markers keeps its full text,
            // any lone marker included, while the label stays empty.
            value.setText(Phones3.details[i-1]);

            String s = Phones3.details[i-1];

            // "<D>name<R>value" splits into label and value
            if ( s.contains("<D>")&&s.contains("<R>") ){
                // Worked case: "<D>Weight<R>180 g" gives e = 9 and the label "Weight" once "<D>"
                // is stripped. The value starts at e+3 = 12, giving "180 g". Only the first "<R>"
                // splits; later ones stay in the value.
                int e = s.indexOf("<R>");
                String n = s.substring(0,e).replace("<D>","");
                label.setText(n);
                String d = s.substring(e+3);
                value.setText(d);
            }

            // The label is added first, so it sits at the start of the row with the value after
            // it.
            LL_main.addView(label);
            LL_main.addView(value);
            LL_main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        }

        return LL_main;
    }

}
