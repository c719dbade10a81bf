/*
 * Fills a country list from the JSON array Atlas2.countries. Each row shows a name and a flag
 * loaded asynchronously, plus a value column whose content depends on Atlas2.sort_index. The
 * adapter keeps no data of its own: getCount and getView read Atlas2's static fields on every
 * call, so each row shows whatever those fields hold when it is drawn. Backgrounds alternate by
 * position, and every size comes from AndroidHelper.Width.
 */
package com.gallerel.adapters.adapters2.atlas;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.content.Context;
import android.graphics.Color;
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
import com.gallerel.activitys.activitys2.atlas.Atlas2;

public class Atlas2_Adapter extends BaseAdapter {
    private final Context context;
    /**
     * Flags show the ic_empty drawable while loading, for an empty address and on failure. They
     * are cached in memory only and follow EXIF orientation.
     */
    private final DisplayImageOptions options_flag;
    private final int itemHeight = AndroidHelper.Width / 7;
    private final int imagePadding = AndroidHelper.Width / 22;
    private final float T_size;
    private final float T_size2;

    public Atlas2_Adapter(Context context) {
        this.context = context;

        T_size = AndroidHelper.Width / 22;
        // The optional value column uses a smaller size: at a Width of 1080 it is 38 px, against
        // 49 px for the name.
        T_size2 = AndroidHelper.Width / 28;
        options_flag = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .build();
    }

    @Override
    public int getCount() {
        // This throws if Atlas2.countries is still null, so the array must be set before the list
        // asks for its count.
        return Atlas2.countries.length();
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

        LinearLayout main = new LinearLayout(context);
        main.setOrientation(LinearLayout.HORIZONTAL);


        TextView textView = new TextView(context);
        // MATCH_PARENT width with weight 1 makes the name share the space left beside the fixed
        // flag. When there is a value column, the two equally weighted texts split that space in
        // half.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                itemHeight,1);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        textView.setTextSize(COMPLEX_UNIT_PX, T_size);
        textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        if (position % 2 == 0)
            main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        ImageView imageView = new ImageView(context);
        // The flag is a square whose side equals the row height, and FIT_XY stretches it to fill
        // the square whatever its aspect ratio.
        params = new LinearLayout.LayoutParams(itemHeight, itemHeight);
        params.setMargins(0, 0, imagePadding, 0);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        try {
            // The name is set before the flag is requested. A missing "name" key therefore skips
            // the flag load too, leaving empty text and a blank image, and the exception is
            // swallowed.
            textView.setText(Atlas2.countries.getJSONObject(position).getString("name"));
            AndroidHelper.imageLoader.displayImage(Atlas2.countries.getJSONObject(position).getString("flag"), imageView,options_flag,null);
        } catch (Exception ignored) {
        }


        // When sort_index is 1, the "space" value is added; when it is 2, "population" is added.
        // Each is followed by a fixed Arabic unit suffix. Any other value adds no third column, so
        // the name takes all the width beside the flag.
        if(Atlas2.sort_index==1){
            TextView textView2 = new TextView(context);
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    itemHeight,1);
            textView2.setLayoutParams(params);
            textView2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            textView2.setTextSize(COMPLEX_UNIT_PX, T_size2);
            textView2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            textView2.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            try {
                textView2.setText(Atlas2.countries.getJSONObject(position).getString("space")+" كم²");
            } catch (Exception ignored) {
            }
            main.addView(textView2);
        }else if(Atlas2.sort_index==2){
            TextView textView2 = new TextView(context);
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    itemHeight,1);
            textView2.setLayoutParams(params);
            textView2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            textView2.setTextSize(COMPLEX_UNIT_PX, T_size2);
            textView2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            textView2.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            try {
                textView2.setText(Atlas2.countries.getJSONObject(position).getString("population")+" نسمة");
            } catch (Exception ignored) {
            }
            main.addView(textView2);
        }

        // The order of adding sets the order along the row from start to end: the value column,
        // then the name, then the flag.
        main.addView(textView);
        main.addView(imageView);

        return main;
    }
}
