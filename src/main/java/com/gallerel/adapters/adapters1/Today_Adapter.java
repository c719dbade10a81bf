/*
 * Builds one list row per entry of the shared JSON array Today.today, showing a label that is
 * shown or hidden, the entry's title and a rounded thumbnail, in that order. The constructor sizes
 * everything from AndroidHelper.Width and prepares one set of image-loader options that is reused
 * for every row. getView then reads the "pic_smoll", "ads" and "title" fields of the entry at the
 * row's position.
 */
package com.gallerel.adapters.adapters1;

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

import androidx.core.content.res.ResourcesCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys1.Today;

public class Today_Adapter extends BaseAdapter {
    private final Context context;
    private final int rowHeight = AndroidHelper.Width / 8;
    final float T_size;
    private final DisplayImageOptions options_empty;
    final float T_size2;
    private final int padding;

    public Today_Adapter(Context context) {
        this.context = context;
        T_size = AndroidHelper.Width / 20;
        T_size2 = AndroidHelper.Width / 35;
        padding = AndroidHelper.Width / 90;
        // The radius is just under half the side of the square image, so thumbnails look almost
        // circular. At Width 1080, rowHeight is 135, 135 / 2 = 67 and 1080 / 200 = 5, giving a
        // radius of 62.
        int cornerRadius = rowHeight / 2 - (AndroidHelper.Width / 200);
        // The same placeholder is shown while loading, for an empty URI and on failure. Memory and
        // disk caching let rows that scroll back into view reuse the bitmap.
        options_empty = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .displayer(new RoundedBitmapDisplayer(cornerRadius))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    @Override
    public int getCount() {
        return Today.today.length();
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
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setPadding(padding, padding, padding, padding);
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);

        if (position % 2 == 0) {
            mainLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        } else {
            mainLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        }

        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight, 1));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(rowHeight, rowHeight));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // If the entry or its "pic_smoll" key is missing, the load is skipped entirely and the
        // image view stays blank without the placeholder.
        try {
            AndroidHelper.imageLoader.displayImage(Today.today.getJSONObject(position).getString("pic_smoll"), imageView, options_empty, null);
        } catch (Exception ignored) {
        }
        TextView textView2 = new TextView(context);
        textView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, rowHeight));
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
        textView2.setTextColor(Color.parseColor(Style.activitys_color3[AndroidHelper.X]));
        textView2.setText("إعلان ");
        textView2.setTypeface(ResourcesCompat.getFont(context, R.font.swissra_bold));
        // INVISIBLE rather than GONE keeps the label's width reserved, so titles line up whether
        // or not the row is marked.
        textView2.setVisibility(View.INVISIBLE);
        // The flag and the title share one try block, so if "ads" is missing or not an int the
        // title is never set. Only a value above 0 shows the label.
        try {
            if (Today.today.getJSONObject(position).getInt("ads") > 0) {
                textView2.setVisibility(View.VISIBLE);
            }
            textView.setText(Today.today.getJSONObject(position).getString("title"));
        } catch (Exception ignored) {
        }
        // Children appear as label, title, image, and the title's weight of 1 fills the space
        // between the two fixed-width views.
        mainLayout.addView(textView2);
        mainLayout.addView(textView);
        mainLayout.addView(imageView);
        return mainLayout;
    }
}
