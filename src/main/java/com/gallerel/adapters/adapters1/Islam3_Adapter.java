/*
 * Supplies a list view of video rows from three static arrays in Islam3, all read at the same
 * position: name for the title, ids for the thumbnail and watched for a check mark. getCount
 * follows name, so ids and watched must be at least as long and must be assigned before the list
 * draws. Each getView builds a new row of check mark, title and thumbnail. The thumbnail is
 * fetched through AndroidHelper.imageLoader with options built once in the constructor.
 */
package com.gallerel.adapters.adapters1;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.TypedValue;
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
import com.gallerel.activitys.activitys1.islam.Islam3;

public class Islam3_Adapter extends BaseAdapter {
    /**
     * All sizes derive from the screen width at construction. For 1080 px: row height 154,
     * thumbnail 216×120, padding 21, check-mark width 72.
     */
    private final int itemHeight = AndroidHelper.Width / 7;
    private final int imageWidth = AndroidHelper.Width / 5, imageHeight = AndroidHelper.Width / 9;
    private final int padding = AndroidHelper.Width / 50;
    private final float T_size;
    private final Context context;
    private final int checkWidth = AndroidHelper.Width / 15;
    /**
     * Shows ic_empty while loading, for an empty URI and on failure. Corners are rounded by
     * Width/40, images are cached in memory only, and EXIF orientation is taken into account.
     */
    private final DisplayImageOptions options_video;

    public Islam3_Adapter(Context context) {
        this.context = context;
        // Width/23 truncates to 46 at 1080 px, a little smaller than the other lists' titles.
        T_size = AndroidHelper.Width / 23;
        // ImageLoader
        options_video = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .displayer(new RoundedBitmapDisplayer(AndroidHelper.Width / 40))
                .cacheInMemory(true).cacheOnDisk(false).considerExifParams(true).build();
    }

    @Override
    public int getCount() {
        return Islam3.name.length;
    }

    @Override
    public Object getItem(int i) {
        return "";
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Centring matters because the children differ in height: the title is itemHeight tall,
        // while the thumbnail and check mark use imageHeight.
        linearLayout.setGravity(Gravity.CENTER);

        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight, 1));
        textView.setText(Islam3.name[i]);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        // video thumbnail
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setPadding(0, 0, padding, 0);
        // The URL is built on i.ytimg.com from the id at position i and requests the mqdefault
        // thumbnail. The loader falls back to ic_empty if the request fails.
        AndroidHelper.imageLoader.displayImage("https://i.ytimg.com/vi/" + Islam3.ids[i] + "/mqdefault.jpg", imageView, options_video, null);

        if (i % 2 == 0)
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        // watched marker
        AppCompatImageView check = new AppCompatImageView(context);
        check.setLayoutParams(new LinearLayout.LayoutParams(checkWidth, imageHeight));
        check.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        check.setPadding(padding, 0, 0, 0);
        // SRC_IN keeps the icon's shape but paints it in the activitys_progress colour. Unwatched
        // rows get ic_empty in the same fixed-width slot.
        if (Islam3.watched[i]) {
            check.setImageResource(R.drawable.ic_correct);
            check.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        } else
            check.setImageResource(R.drawable.ic_empty);

        // The add order sets the row order, following the row's layout direction: check mark, then
        // title, then thumbnail.
        linearLayout.addView(check);
        linearLayout.addView(textView);
        linearLayout.addView(imageView);
        return linearLayout;
    }
}
