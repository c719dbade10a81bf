/*
 * Produces the cells of a puzzle level grid from four parallel star-state arrays: positions up to
 * lock_number show a thumbnail from Puzzle_list.links_smoll_pic above four stars, and later
 * positions show a single tinted lock. All dimensions derive from AndroidHelper.Width in the
 * constructor, and theme colours come from Style arrays indexed by AndroidHelper.X. Every getView
 * call builds a fresh view tree without reusing convertView.
 */
package com.gallerel.adapters.adapters4;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys4.puzzle.Puzzle_list;

public class Puzzle1_Adapter extends BaseAdapter {
	/**
	 * Parallel per-level flags; getCount uses stat1's length, so stat2 through stat4 must be no
	 * shorter or the star lookups throw.
	 */
	private final boolean[] stat1;
	private final boolean[] stat2;
	private final boolean[] stat3;
	private final boolean[] stat4;
	/**
	 * Last unlocked position, compared with a strict greater-than: lock_number 4 leaves positions
	 * 0 to 4 open and locks 5 onward.
	 */
	private final int lock_number;
	private final int H; // ارتفاع العنصر
	private final int W; // عرض الأزرار
	private final int W2; // عرض الأيقونة
	private final int p; // المسافة الداخلية بين العناصر
	private final Context context;
	private final DisplayImageOptions options_video;

	public Puzzle1_Adapter(Context context, boolean[] stat1, boolean[] stat2, boolean[] stat3, boolean[] stat4, int lock_number) {
		this.stat1 = stat1; // مصفوفة الحالة 1
		this.stat2 = stat2; // مصفوفة الحالة 2
		this.stat3 = stat3; // مصفوفة الحالة 3
		this.stat4 = stat4; // مصفوفة الحالة 4
		this.lock_number = lock_number; // عدد الأقفال
		// Truncating integer fractions of the width: at Width 720, H is 144, W is 43 (from 43.2),
		// W2 is 100 (from 100.8) and p is 3 (from 3.6).
		this.H = AndroidHelper.Width / 5; // ارتفاع العنصر
		this.W = AndroidHelper.Width * 6 / 100; // عرض العنصر
		this.W2 = AndroidHelper.Width * 14 / 100; // عرض العنصر
		this.p = AndroidHelper.Width * 5 / 1000; // المسافة الداخلية بين العناصر
		this.context = context; // تعيين السياق
		// Thumbnails get rounded corners of radius Width/80 (9 px at width 720) and placeholder
		// drawables while loading, for an empty URI and on failure; they are cached in memory
		// only.
		this.options_video = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_empty)
				.displayer(new RoundedBitmapDisplayer(AndroidHelper.Width / 80))
				.cacheInMemory(true)
				.cacheOnDisk(false)
				.build();
	}

	@Override
	public int getCount() {
		// Locked cells are counted too, so the grid size depends on stat1 alone.
		return stat1.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A locked cell is a single H-high image; no thumbnail or stars are built for it.
		if (position > lock_number) {
			// إنشاء نموذج التخطيط (RelativeLayout) لكل عنصر في الشبكة.
			RelativeLayout rl = new RelativeLayout(context);
			rl.setPadding(p, p, p, p);

			// إنشاء AppCompatImageView لعرض صورة قفل
			AppCompatImageView button = new AppCompatImageView(context);
			// W padding on all sides leaves a smaller area for the lock drawable, and
			// CENTER_INSIDE keeps it centred without upscaling.
			button.setPadding(W, W, W, W);
			button.setImageResource(R.drawable.ic_lock);
			button.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
			button.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, H));
			button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			// Locked cells alternate two fixed colour literals by parity rather than the Style
			// list colours.
			if (position % 2 == 0) button.setBackgroundColor(Color.parseColor("#88dedede"));
			else button.setBackgroundColor(Color.parseColor("#88ffffff"));
			rl.addView(button);
			return rl;
		} else {
			LinearLayout ll = new LinearLayout(context);
			ll.setPadding(p, p, p, p);
			// Vertical order follows the addView calls at the end: the thumbnail box comes first
			// and the star row sits beneath it.
			ll.setOrientation(LinearLayout.VERTICAL);

			LinearLayout ll1 = new LinearLayout(context);
			ll1.setOrientation(LinearLayout.HORIZONTAL);
			ll1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, W));

			// إنشاء أربعة أزرار (button1، button2، button3، button4) ووضعها في LinearLayout الثانية.
			AppCompatImageView button1 = new AppCompatImageView(context);
			// MATCH_PARENT width with equal weight 1 gives each of the four stars a quarter of the
			// row.
			button1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, W, 1f));
			button1.setScaleType(ImageView.ScaleType.FIT_CENTER);
			button1.setPadding(p, p, p, p);
			// The tint persists through the later setImageResource call, so the star appears in
			// the progress colour whichever state is chosen.
			button1.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

			AppCompatImageView button2 = new AppCompatImageView(context);
			button2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, W, 1f));
			button2.setScaleType(ImageView.ScaleType.FIT_CENTER);
			button2.setPadding(p, p, p, p);
			button2.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

			AppCompatImageView button3 = new AppCompatImageView(context);
			button3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, W, 1f));
			button3.setScaleType(ImageView.ScaleType.FIT_CENTER);
			button3.setPadding(p, p, p, p);
			button3.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

			AppCompatImageView button4 = new AppCompatImageView(context);
			button4.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, W, 1f));
			button4.setScaleType(ImageView.ScaleType.FIT_CENTER);
			button4.setPadding(p, p, p, p);
			button4.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

			// إنشاء ImageView لعرض الصورة باستخدام Universal Image Loader.
			RelativeLayout rl = new RelativeLayout(context);
			// The box is W2 tall with centred gravity, so the W2 by W2 square image sits in the
			// middle of the full-width row.
			rl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, W2));
			rl.setGravity(Gravity.CENTER);

			ImageView imageView = new ImageView(context);
			imageView.setLayoutParams(new RelativeLayout.LayoutParams(W2, W2));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setPadding(p, p, p, p);//تحديد المسافة الداخلية

			try {
				// Exceptions from the URL lookup or the load call, such as an index past the end
				// of links_smoll_pic, are dropped, so the cell is still returned.
				AndroidHelper.imageLoader.displayImage(Puzzle_list.links_smoll_pic[position], imageView, options_video, null);
			} catch (Exception e) {
			}

			// تعيين صورة مختلفة للأزرار حسب حالة الإحصائيات.
			if (stat1[position]) button1.setImageResource(R.drawable.ic_star_on);
			else button1.setImageResource(R.drawable.ic_star_off);
			if (stat2[position]) button2.setImageResource(R.drawable.ic_star_on);
			else button2.setImageResource(R.drawable.ic_star_off);
			if (stat3[position]) button3.setImageResource(R.drawable.ic_star_on);
			else button3.setImageResource(R.drawable.ic_star_off);
			if (stat4[position]) button4.setImageResource(R.drawable.ic_star_on);
			else button4.setImageResource(R.drawable.ic_star_off);
			// Thumbnail box and star row share one Style colour per cell, alternating between the
			// two list colours on even and odd positions.
			if (position % 2 == 0) {
				rl.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
				ll1.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
			} else {
				rl.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
				ll1.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
			}
			rl.addView(imageView);

			// Insertion order fixes the stars left to right as stat1 through stat4.
			ll1.addView(button1);
			ll1.addView(button2);
			ll1.addView(button3);
			ll1.addView(button4);

			ll.addView(rl);
			ll.addView(ll1);

			return ll;
		}
	}

}
