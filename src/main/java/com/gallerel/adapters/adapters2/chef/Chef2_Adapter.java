/*
 * Shows one row for each entry of Chef2's parallel arrays name, ids and watched. A row holds a
 * check-mark column, the name, and a thumbnail whose address is built from the id. getCount uses
 * name.length, so ids and watched must be at least as long, or getView throws for the later
 * positions. Rows alternate between two theme colors, and every size is derived from
 * AndroidHelper.Width.
 */
package com.gallerel.adapters.adapters2.chef;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys2.chef.Chef2;

public class Chef2_Adapter extends BaseAdapter {
    private final Context context;
    private final DisplayImageOptions options_video;
    private final int itemHeight = AndroidHelper.Width / 7;
    /**
     * At a Width of 1080, rows are 154 px tall and thumbnails 216 by 120. The padding is 21 px and
     * the check column 72 px wide.
     */
    private final int thumbWidth = AndroidHelper.Width / 5;
    private final int thumbHeight = AndroidHelper.Width / 9;
    private final int padding = AndroidHelper.Width / 50;
    private final int checkWidth = AndroidHelper.Width / 15;
    private final float T_size;

    public Chef2_Adapter(Context context) {
        this.context = context;
        T_size = AndroidHelper.Width / 23;
        // Thumbnails get corners of radius Width / 40, follow EXIF orientation and are cached in
        // memory only. ic_empty shows while loading and on failure.
        options_video = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .displayer(new RoundedBitmapDisplayer(AndroidHelper.Width/40))
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .build();
    }

    @Override
    public int getCount() {
        return Chef2.name.length;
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
        // Centering places the 120 px tall thumbnail and check column in the middle of the 154 px
        // tall text.
        main.setGravity(Gravity.CENTER);

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight,1);
        textView.setLayoutParams(params);
        textView.setText(Chef2.name[position]);
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        textView.setTextSize(COMPLEX_UNIT_PX, T_size);
        textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        AppCompatImageView imageView = new AppCompatImageView(context);
        params = new LinearLayout.LayoutParams(thumbWidth,thumbHeight);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The end padding is taken from the 216 px box, and FIT_XY stretches the image into the
        // 195 px that remain.
        imageView.setPadding(0,0,padding,0);
        // The id is placed between a fixed prefix and suffix to form the image address.
        AndroidHelper.imageLoader.displayImage("https://i.ytimg.com/vi/"+Chef2.ids[position]+"/mqdefault.jpg", imageView,options_video,null);

        if (position % 2 == 0)
            main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));


        AppCompatImageView imageView2 = new AppCompatImageView(context);
        params = new LinearLayout.LayoutParams(checkWidth,thumbHeight);
        imageView2.setLayoutParams(params);
        imageView2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView2.setPadding(padding,0,0,0);
        // A watched entry shows ic_correct, tinted with the theme's progress color through SRC_IN,
        // which keeps the drawable's shape but replaces its colors. Otherwise ic_empty is shown.
        // The column keeps its fixed 72 px width either way, so names line up across rows.
        if(Chef2.watched[position]) {
            imageView2.setImageResource(R.drawable.ic_correct);
            imageView2.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        }else
            imageView2.setImageResource(R.drawable.ic_empty);



        // The check mark comes first along the row, then the name, then the thumbnail at the end.
        main.addView(imageView2);
        main.addView(textView);
        main.addView(imageView);

        return main;
    }
}
