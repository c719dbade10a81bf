/*
 * Builds the preview cells for a style picker. Each position is mapped through a fixed order table
 * to a style index. That style's home image is loaded through the shared image loader, and a back0
 * overlay tinted with the style's text color is laid over it. All sizes are fixed fractions of the
 * screen width, taken once when the adapter is built. The cell whose style index equals
 * AndroidHelper.X gets the alternate background color.
 */
package com.gallerel.setting;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;

public class Style_Adapter extends BaseAdapter {
        private final Context context;
        private final DisplayImageOptions options_empty;
        /**
         * Display order: position i shows style poz[i], so position 0 shows style 3 and position 3
         * shows style 11. The table has 12 entries, so positions index it only from 0 to 11.
         */
        private final int[] poz={3,1,0,11,8,6,2,4,5,10,9,7};
        private final int gapWidth = AndroidHelper.Width * 10 / 100;
        /**
         * Sizes are integer fractions of AndroidHelper.Width, truncated by integer division. For a
         * width of 1080 the image is 270 by 378, padding is 21 and smallPadding is 5.
         */
        private final int imageWidth= AndroidHelper.Width *25/ 100;
        private final int imageHeight = AndroidHelper.Width *35/ 100;
        private final int padding = AndroidHelper.Width *20/1000;
        private final int smallPadding = AndroidHelper.Width *5/1000;

        Style_Adapter(Context context) {
            this.context = context;
            // Shows ic_empty while loading, for an empty URI and on failure. Corners are rounded
            // with a radius of Width/40, and bitmaps are cached in memory only.
            options_empty = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_empty)
                        .showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_empty)
                        .displayer(new RoundedBitmapDisplayer(AndroidHelper.Width / 40))
                        .cacheInMemory(true).cacheOnDisk(false).build();
        }



        //here we need the size of the array,
        //so we will return the array size...
        @Override
        public int getCount() {
            return Style.home_main.length;
        }

        @Override
        public Object getItem(int i) {
            return "";
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        // each cell shows a style preview with its tinted overlay; the current style is highlighted
        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {

            // convertView is ignored, so every call builds a new view tree. The outer layout's
            // small padding forms the gap around the inner colored item.
            RelativeLayout empty = new RelativeLayout(context);
            empty.setPadding(smallPadding,smallPadding,smallPadding,smallPadding);
            RelativeLayout item = new RelativeLayout(context);
            item.setPadding(padding,padding,padding,padding);
            item.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));

            final ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(imageWidth,imageHeight));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            try {
                 // Exceptions from the loader are swallowed here; the ic_empty placeholders from
                 // options_empty cover loading and failed loads.
                 AndroidHelper.imageLoader.displayImage("drawable://" + Style.home_main[poz[i]], imageView, options_empty, null);
            }
            catch (Exception E){}


            final ImageView imageView2 = new ImageView(context);
            imageView2.setLayoutParams(new LinearLayout.LayoutParams(imageWidth,imageHeight));
            imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView2.setImageResource(R.drawable.back0);
            // SRC_IN keeps back0's shape but replaces its colors with that style's
            // home_text_color, so the overlay shows the previewed style's text color.
            imageView2.setColorFilter(Color.parseColor(Style.home_text_color[poz[i]]), PorterDuff.Mode.SRC_IN);

            // Both background colors come from the current style X, not from poz[i]; only the
            // choice between itme1 and itme2 depends on whether this cell is the current style.
            if(poz[i]==AndroidHelper.X)
                item.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            else
                item.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));


            // No layout rules are set, so both images sit at the top-left of item. The tinted
            // overlay is added second, so it draws over the preview.
            item.addView(imageView);
            item.addView(imageView2);

            empty.addView(item);
            return empty;
        }
}
