/*
 * Shows nine fixed rows, each a centred label beside a square picture from the app's drawables.
 * The label comes from n and the picture from srs, matched by index. Pictures are loaded through
 * the shared AndroidHelper.imageLoader with memory-only caching, and ic_empty shows while loading
 * or on failure. Heights, padding and text size are fractions of AndroidHelper.Width, and colours
 * come from Style arrays indexed by AndroidHelper.X.
 */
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
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;

public class Gym1_Adapter extends BaseAdapter {

    private final Context context;
    private final String[] n;
    private final int[] srs;
    private final int H;
    private final int p;

    private final float T_size;

    private final DisplayImageOptions options_empty;

    public Gym1_Adapter(Context context) {
        n = new String[]{"الصدر", "الظهر", "الباي سبس", "التراي سبس", "السواعد", "الأكتاف", "المعدة", "السمانة", "فخد أمامي"};
        // This array must keep the same length and order as n. getCount uses n.length, so a
        // shorter srs would throw in getView.
        srs = new int[]{R.drawable.gym1, R.drawable.gym2, R.drawable.gym3, R.drawable.gym4, R.drawable.gym5, R.drawable.gym6, R.drawable.gym7, R.drawable.gym8, R.drawable.gym9};
        // At a width of 1080 this gives 216-pixel rows and images, 18-pixel padding and 49 px
        // text.
        H = AndroidHelper.Width / 5;
        p = AndroidHelper.Width / 60;

        T_size = AndroidHelper.Width / 22;

        options_empty = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .build();

        this.context = context;
    }

    @Override
    public int getCount() {
        return n.length;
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
        // Only the right side of the row is padded, by the same p used around the image.
        main.setPadding(0, 0, p, 0);

        if (position % 2 == 0)
            main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        TextView mTextView = new TextView(context);
        LinearLayout.LayoutParams LayoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, H, 1);
        mTextView.setLayoutParams(LayoutParams1);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        mTextView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        mTextView.setText(n[position]);
        mTextView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        ImageView imageView = new ImageView(context);
        // The image sits in a square H by H box. FIT_XY below stretches the drawable to fill the
        // box inside its padding, ignoring the drawable's aspect ratio.
        LinearLayout.LayoutParams LayoutParams2 = new LinearLayout.LayoutParams(H, H);
        imageView.setLayoutParams(LayoutParams2);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setPadding(p, p, p, p);

        AndroidHelper.imageLoader.displayImage("drawable://" + srs[position], imageView, options_empty, null);

        main.addView(mTextView);
        main.addView(imageView);

        return main;
    }
}
