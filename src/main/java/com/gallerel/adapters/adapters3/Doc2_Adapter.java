/*
 * Lists the entries of the JSON array Doc2.series. Each row shows a video thumbnail beside two
 * stacked lines taken from the entry's "name" and "doctor" fields. The thumbnail URL is built from
 * the entry's "video" field and loaded by the shared AndroidHelper.imageLoader with the options
 * set up in the constructor. All sizes are fractions of AndroidHelper.Width, and colours come from
 * Style arrays indexed by AndroidHelper.X.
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
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys3.doc.Doc2;

public class Doc2_Adapter extends BaseAdapter {

    private final Context context;
    private final int W;
    private final int H;
    private final int p;

    private final float T_size;

    private final DisplayImageOptions options_video;

    public Doc2_Adapter(Context context) {
        // With a width of 1080 this gives a 378 by 216 thumbnail and 7 pixels of padding (1080 /
        // 150 = 7.2, rounded down).
        W = AndroidHelper.Width * 35 / 100;
        H = AndroidHelper.Width * 20 / 100;
        p = AndroidHelper.Width / 150;

        T_size = AndroidHelper.Width / 24;

        // A stub drawable shows while loading, and ic_empty shows for an empty URI or a failed
        // load. Corners are rounded with radius Width / 40, and images are cached in memory only,
        // never on disk.
        options_video = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .displayer(new RoundedBitmapDisplayer(AndroidHelper.Width / 40))
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .build();

        this.context = context;
    }

    @Override
    public int getCount() {
        // The count is read from the static array on each call, so it follows whatever Doc2.series
        // holds when the list asks.
        return Doc2.series.length();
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

        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams LayoutParams1 = new LinearLayout.LayoutParams(W, H);
        imageView.setLayoutParams(LayoutParams1);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setPadding(p, p, p, p);

        LinearLayout Layout2 = new LinearLayout(context);
        Layout2.setOrientation(LinearLayout.VERTICAL);
        // Weight 1 lets the text column fill the width left over after the fixed-width thumbnail.
        LinearLayout.LayoutParams LayoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, H, 1);
        Layout2.setLayoutParams(LayoutParams2);

        TextView textView = new TextView(context);
        // Both lines have weight 1 inside the vertical column, so they split the row height H
        // evenly.
        LinearLayout.LayoutParams LayoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        textView.setLayoutParams(LayoutParams3);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        TextView textView2 = new TextView(context);
        LinearLayout.LayoutParams LayoutParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        textView2.setLayoutParams(LayoutParams4);
        textView2.setGravity(Gravity.CENTER);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        textView2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView2.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        // The three reads run in order inside one try. A missing "video" field therefore also
        // leaves name and doctor blank, and since every exception is swallowed, the row still
        // appears with empty text.
        try {
            AndroidHelper.imageLoader.displayImage("https://img.youtube.com/vi/" + Doc2.series.getJSONObject(position).getString("video") + "/mqdefault.jpg", imageView, options_video, null);
            textView.setText(Doc2.series.getJSONObject(position).getString("name"));
            textView2.setText(Doc2.series.getJSONObject(position).getString("doctor"));
        } catch (Exception ignored) {}

        if (position % 2 == 0)
            main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        Layout2.addView(textView);
        Layout2.addView(textView2);
        // The text column is added first, so it comes before the thumbnail in layout order.
        main.addView(Layout2);
        main.addView(imageView);

        return main;
    }
}
