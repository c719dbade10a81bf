package com.gallerel.adapters.adapters3;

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
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;

public class Calories1_Adapter extends BaseAdapter {
    /**
     * This array has to match titles in length and order. If src is shorter, the lookup throws
     * inside the try before setText, leaving that row's title and image blank.
     */
    private final int[] src = {
            R.drawable.calories1,
            R.drawable.calories2,
            R.drawable.calories3,
            R.drawable.calories4,
            R.drawable.calories5,
            R.drawable.calories6,
            R.drawable.calories7,
            R.drawable.calories8,
            R.drawable.calories9,
            R.drawable.calories10,
            R.drawable.calories11,
            R.drawable.calories12,
            R.drawable.calories13,
            R.drawable.calories14
    };
    /**
     * Its length sets getCount, so it decides how many rows exist.
     */
    private final String[] titles = {"الخضار",
            "الفواكه",
            "اللحوم",
            "المشروبات",
            "الحبوب والبقول",
            "المنتجات النباتية والحيوانية",
            "الحلويات",
            "الزيوت",
            "التوابل والبهارات",
            "الأسماك والبحريات",
            "الوجبات السريعة",
            "الوجبات التقليدية",
            "بذور ومكسرات",
            "منوع"
    };
    /**
     * With Width 1080, the row height is 216 and the image width is 216 / 2 * 3 = 324, a 3:2
     * frame.
     */
    private final int itemHeight = AndroidHelper.Width / 5;
    /**
     * Dividing first truncates: an itemHeight of 215 gives 107 * 3 = 321 rather than 322.5.
     */
    private final int imageWidth = itemHeight / 2 * 3;
    private final int rightPadding = AndroidHelper.Width / 40;
    private final int padding = AndroidHelper.Width / 60;
    private final Context context;
    private final float T_size;
    private final DisplayImageOptions options_empty;

    public Calories1_Adapter(Context context) {
        this.context = context;
        T_size = AndroidHelper.Width / 22;
        // Corners are rounded with radius Width / 40, caching is in memory only, and one
        // placeholder covers loading, an empty address and failure.
        options_empty = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty) // resource or drawable
                .showImageForEmptyUri(R.drawable.ic_empty) // resource or drawable
                .showImageOnFail(R.drawable.ic_empty) // resource or drawable
                .displayer(new RoundedBitmapDisplayer(AndroidHelper.Width / 40))
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .build();
    }

    @Override
    public int getCount() {
        return titles.length;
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

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams layoutParams;
        TextView b = new TextView(context);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                itemHeight, 1);
        b.setLayoutParams(layoutParams);
        b.setGravity(Gravity.CENTER);
        b.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        b.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        b.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));


        // Even positions take the first color and odd positions the second.
        if (position % 2 == 0)
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        ImageView imageView = new ImageView(context);
        // The image is wider than it is tall, and the title takes the remaining width through its
        // weight of 1.
        layoutParams = new LinearLayout.LayoutParams(imageWidth, itemHeight);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setPadding(padding, padding, padding, padding);


        try {
            AndroidHelper.imageLoader.displayImage(
                    "drawable://" + src[position],
                    imageView,
                    options_empty,
                    null
            );
            b.setText(titles[position]);
        } catch (Exception ignored) {
        }


        linearLayout.addView(b);
        linearLayout.addView(imageView);

        return linearLayout;
    }
}
