/*
 * Builds the rows for the newspapers in the shared static `News2.newspaper` JSON array. Each row
 * shows the paper's name beside a local asset image. The image folder is chosen by the static
 * `News2.poz`, so that value and the array must match before the list is drawn. Backgrounds
 * alternate between two theme colours. Any failure turns the row into an empty `View`.
 */
package com.gallerel.adapters.adapters2.news;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys2.news.News2;

public class News2Adapter extends BaseAdapter {
    /**
     * With a width of 1080, the row height is 135 px, the right inset is 33 px and text is 49 px.
     * The image is 270 px wide.
     */
    int itemSize = AndroidHelper.Width / 8;
    int rightPadding;
    float T_size;
    private final Context context;

    public News2Adapter(Context context) {
        this.context = context;
        T_size = AndroidHelper.Width / 22;
        rightPadding = AndroidHelper.Width / 32;
    }

    @Override
    public int getCount() {
        return News2.newspaper.length();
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
        try {
            LinearLayout LM = new LinearLayout(context);
            LM.setPadding(0, 0, rightPadding, 0);
            LM.setOrientation(LinearLayout.HORIZONTAL);
            ImageView IV = new ImageView(context);
            IV.setLayoutParams(new LinearLayout.LayoutParams(itemSize * 2, itemSize));
            // This padding is a fixed 10 px and does not scale with the width.
            IV.setPadding(10, 10, 10, 10);
            // Path uses one-based numbers: News2.poz 0 and position 2 read news/pic/1/a3.jpg. A
            // missing file throws and the row becomes empty.
            IV.setImageDrawable(Drawable.createFromStream(context.getAssets().open("news/pic/" + (News2.poz + 1) + "/a" + (position + 1) + ".jpg"), null));
            // `FIT_XY` stretches the asset to the 2:1 box without keeping its aspect ratio.
            IV.setScaleType(ImageView.ScaleType.FIT_XY);
            TextView title = new TextView(context);
            title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemSize, 1.0f));
            // A missing "name" key also makes the whole row empty.
            title.setText(News2.newspaper.getJSONObject(position).getString("name"));
            title.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            title.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            if (position % 2 == 0) {
                LM.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            } else {
                LM.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            }
            // The name is added first, so it sits left of the image.
            LM.addView(title);
            LM.addView(IV);
            return LM;
        } catch (Exception e) {
            // A plain empty view keeps the list from getting null.
            return new View(context);
        }
    }

}
