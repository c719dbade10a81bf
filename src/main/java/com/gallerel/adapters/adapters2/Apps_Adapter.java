/*
 * Lists the entries of the JSON array My_Apps.apps as horizontal rows, each with a status mark,
 * the entry's name and a remotely loaded icon. getCount follows the array's current length, so the
 * array must be filled before the list asks for rows. getView reads the "icon", "name" and "link"
 * fields of the object at the position. It loads the icon through AndroidHelper.imageLoader with
 * the options built once in the constructor, and it picks the status mark from
 * AndroidHelper.isPackageExists.
 */
package com.gallerel.adapters.adapters2;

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
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys2.My_Apps;

public class Apps_Adapter extends BaseAdapter {

    private final Context context;
    /**
     * Display options shared by every icon: ic_empty shows while loading, for an empty URI and on
     * failure, and loaded images are cached in memory and on disk.
     */
    private final DisplayImageOptions options_video;

    private final float textSize;
    /**
     * Sizes derive from AndroidHelper.Width with integer division. At 1080 the row and the square
     * icon are 216 px, the status mark is 72 px wide and the padding is 18 px.
     */
    private final int rowHeight = AndroidHelper.Width / 5;
    private final int iconWidth = AndroidHelper.Width / 15;

    private final int padding = AndroidHelper.Width / 60;


    public Apps_Adapter(Context context) {

        this.context = context;
        textSize = AndroidHelper.Width / 21;

        options_video = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(true)
                .cacheOnDisk(true).build();

    }

    @Override
    public int getCount() {
        return My_Apps.apps.length();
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

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        if (position % 2 == 0) {
            layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        } else {
            layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        }


        TextView txt = new TextView(context);
        // Width MATCH_PARENT with weight 1 lets the name take whatever horizontal space the
        // fixed-size status mark and icon leave.
        txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight, 1));
        txt.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        txt.setGravity(Gravity.CENTER);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        txt.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));


        ImageView icon = new ImageView(context);
        icon.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, rowHeight));
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        icon.setPadding(padding, padding, padding, padding);


        AppCompatImageView download = new AppCompatImageView(context);
        download.setLayoutParams(new LinearLayout.LayoutParams(iconWidth, rowHeight));
        download.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        download.setPadding(padding, 0, 0, 0);


        // Steps run in order, and any exception skips the rest. A missing "icon" field leaves the
        // name unset and the status mark without an image, but the row is still returned.
        try {

            AndroidHelper.imageLoader.displayImage(My_Apps.apps.getJSONObject(position).getString("icon") , icon, options_video,null);


            txt.setText(My_Apps.apps.getJSONObject(position).getString("name"));

            // Tints whichever mark is set below with the Style progress colour, replacing the
            // drawable's own colours.
            download.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

            // Shows ic_correct when isPackageExists returns true for the entry's "link" value, and
            // ic_download otherwise.
            if (AndroidHelper.isPackageExists(My_Apps.apps.getJSONObject(position).getString("link"))) {
                download.setImageResource(R.drawable.ic_correct);
            } else {
                download.setImageResource(R.drawable.ic_download);
            }
        } catch (Exception e) {

        }


        // The order of these calls sets the order in the row: status mark, then name, then icon.
        layout.addView(download);
        layout.addView(txt);
        layout.addView(icon);


        return layout;
    }


}
