/*
 * Draws the same rows as the full country list, but only for the countries whose indices
 * Atlas2.search_list holds, in that list's order. Every row reads Atlas2.countries, search_list
 * and sort_index on each call, so all three must be set before the list is drawn. Background
 * stripes follow the row's position in the filtered list, not the country's index in the full
 * array.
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

public class Atlas2_Search_Adapter extends BaseAdapter {
    private final Context context;
    /**
     * Flags show ic_empty while loading, for an empty address and on failure. They are kept in the
     * memory cache only and rotated per EXIF data.
     */
    private final DisplayImageOptions options_flag;
    private final int itemHeight = AndroidHelper.Width / 7;
    private final int imagePadding = AndroidHelper.Width / 22;
    private final float T_size;
    private final float T_size2;

    public Atlas2_Search_Adapter(Context context) {
        this.context = context;

        T_size = AndroidHelper.Width / 22;
        // At a Width of 1080, names are 49 px and the value column 38 px.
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
        // There is one row per stored index: an empty search_list gives an empty list, and a null
        // one throws.
        return Atlas2.search_list.size();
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
        // With weight 1, the name shares the space beside the flag equally with a value column
        // when one is present.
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
        // The flag is a square with the row's height as its side, plus a 49 px end margin at a
        // Width of 1080.
        params = new LinearLayout.LayoutParams(itemHeight, itemHeight);
        params.setMargins(0, 0, imagePadding, 0);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        try {
            // Each position is translated through search_list. For example, with search_list [4,
            // 17], row 1 shows countries entry 17. An index outside the array makes getJSONObject
            // throw, and the exception is caught. Because the name is set first, the row is then
            // left with no name and no flag.
            textView.setText(Atlas2.countries.getJSONObject(Atlas2.search_list.get(position)).getString("name"));
            AndroidHelper.imageLoader.displayImage(Atlas2.countries.getJSONObject(Atlas2.search_list.get(position)).getString("flag"), imageView,options_flag,null);
        } catch (Exception ignored) {
        }


        // The value column shows "space" for sort_index 1 or "population" for 2, read from the
        // same mapped entry. Any other index means no value column.
        if(Atlas2.sort_index==1) {
            TextView textView2 = new TextView(context);
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    itemHeight, 1);
            textView2.setLayoutParams(params);
            textView2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            textView2.setTextSize(COMPLEX_UNIT_PX, T_size2);
            textView2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            textView2.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            try {
                textView2.setText(Atlas2.countries.getJSONObject(Atlas2.search_list.get(position)).getString("space") + " كم²");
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
                textView2.setText(Atlas2.countries.getJSONObject(Atlas2.search_list.get(position)).getString("population")+" نسمة");
            } catch (Exception ignored) {
            }
            main.addView(textView2);
        }

        // The value column, if any, comes first along the row, then the name, with the flag at the
        // end.
        main.addView(textView);
        main.addView(imageView);

        return main;
    }


}
