/*
 * Lists the entries of the JSON array Chef1.series. Each row pairs a title taken from key "n" with
 * a rounded-corner image loaded from the address under key "p". getCount and getView read the
 * static array on every call, so it must be set before the list is drawn. Rows alternate between
 * two theme colors. Images are cached on disk as well as in memory, and all sizes scale with
 * AndroidHelper.Width.
 */
package com.gallerel.adapters.adapters2.chef;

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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys2.chef.Chef1;

public class Chef1_Adapter extends BaseAdapter {
    private final Context context;
    private final int itemHeight = AndroidHelper.Width / 5;
    /**
     * The integer math halves before tripling. A Width of 1080 gives a row height of 216 and an
     * image width of 216 / 2 * 3 = 324, which is 1.5 times the row height. An odd height loses a
     * pixel: 215 gives 321.
     */
    private final int imageWidth = itemHeight/2*3;
    private final int imagePadding = AndroidHelper.Width / 60;
    float T_size;
    private final DisplayImageOptions options_video;

    public Chef1_Adapter(Context context) {
        this.context = context;
        // The text size is Width / 23 in integer division, so 46 px at a Width of 1080.
        T_size = AndroidHelper.Width / 23;
        // Corners are rounded with radius Width / 40, which is 27 px at 1080. ic_empty stands in
        // while loading and on failure.
        options_video = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .displayer(new RoundedBitmapDisplayer(AndroidHelper.Width/40))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    @Override
    public int getCount() {
        // A null series throws here, and an empty one gives no rows.
        return Chef1.series.length();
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
        if (position % 2 == 0){
            main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        }else{
            main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        }


        TextView textView = new TextView(context);
        // With weight 1, the title takes all the width left after the fixed 324 px image.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight,1);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        textView.setTextSize(COMPLEX_UNIT_PX, T_size);
        textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        AppCompatImageView imageView = new AppCompatImageView(context);
        params = new LinearLayout.LayoutParams(imageWidth,itemHeight);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An inset of Width / 60 (18 px at 1080) on every side keeps the center-cropped image
        // inside its 324 by 216 box.
        imageView.setPadding(imagePadding,imagePadding,imagePadding,imagePadding);

        try {
            // The image is requested before the title is set. A missing "p" key therefore leaves
            // both image and title empty, while a missing "n" still shows the image; the exception
            // is swallowed.
            AndroidHelper.imageLoader.displayImage(Chef1.series.getJSONObject(position).getString("p"), imageView,options_video,null);
            textView.setText(Chef1.series.getJSONObject(position).getString("n"));
        } catch (Exception ignored) {
        }

        // The title sits at the start of the row and the image at the end.
        main.addView(textView);
        main.addView(imageView);

        return main;
    }

}
