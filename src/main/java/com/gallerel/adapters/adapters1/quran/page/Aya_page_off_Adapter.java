/*
 * Feeds a list with one row per entry of the static Quran_Pages.ayas array, plus one extra row at
 * the end for page navigation. getView reads Quran_Pages.page, ayas and ayas_indes each time it
 * runs, so those statics must be filled before the list lays out. Ordinary rows overlay an index
 * number on a marker glyph beside the text. On page 605, row 0 is plain centered text instead. The
 * navigation row forwards taps to Quran_Pages.c1 or c2 through performClick, and every call builds
 * a fresh view tree without reusing convertView.
 */
package com.gallerel.adapters.adapters1.quran.page;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.activitys.activitys1.quran.Quran_Pages;

public class Aya_page_off_Adapter extends BaseAdapter {

	private final Context context;
	private final int width, padding, smallPadding, font_size;
	private final float ayaIndexTextSize, ayaTextSize;

	/**
	 * All spacing derives from width, using integer division before the float fields are assigned:
	 * width 90 gives padding 15, smallPadding 10, an index text size of 30 and a marker glyph size
	 * of 90.
	 */
	public Aya_page_off_Adapter(Context context, int width, int font_size) {
		this.width = width;
		padding = width / 6;
		smallPadding = width / 9;
		this.font_size = font_size;
		ayaIndexTextSize = width / 3;
		ayaTextSize = width;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The extra slot is the navigation row, which getView recognises as position ==
		// ayas.length.
		return Quran_Pages.ayas.length + 1;
	}

	@Override
	public Object getItem(int position) {
		// Rows carry no data object; everything getView shows comes from the Quran_Pages statics
		// by position.
		return "";
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LinearLayout singleAyaLayout;


		// On page 605, row 0 skips the index marker and is centered with padding on both sides.
		if (Quran_Pages.page == 605 && position == 0) {

			singleAyaLayout = new LinearLayout(context);
			singleAyaLayout.setPadding(padding, smallPadding, padding, smallPadding);
			singleAyaLayout.setOrientation(LinearLayout.HORIZONTAL);
			singleAyaLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			singleAyaLayout.setBackgroundColor(Color.parseColor("#000000"));


			TextView ayaTextTv = new TextView(context);
			LinearLayout.LayoutParams ayaTextLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
			ayaTextTv.setLayoutParams(ayaTextLp);
			ayaTextTv.setGravity(Gravity.CENTER);
			ayaTextTv.setTextColor(Color.parseColor("#eaeaea"));
			ayaTextTv.setText(Quran_Pages.ayas[position]);
			ayaTextTv.setTypeface(ResourcesCompat.getFont(context, R.font.uthmanii));
			ayaTextTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
			singleAyaLayout.addView(ayaTextTv);
		} else if (position == Quran_Pages.ayas.length) {
			// last row: page navigation

			singleAyaLayout = new LinearLayout(context);
			singleAyaLayout.setOrientation(LinearLayout.HORIZONTAL);
			singleAyaLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			singleAyaLayout.setBackgroundColor(Color.parseColor("#000000"));
			singleAyaLayout.setPadding(padding, padding, padding, padding);


			TextView nextPageText = new TextView(context);
			// Both side labels take a third of AndroidHelper.Width, and the page index gets weight
			// 1, so it fills whatever width remains.
			LinearLayout.LayoutParams nextTvLp = new LinearLayout.LayoutParams(AndroidHelper.Width / 3, LinearLayout.LayoutParams.WRAP_CONTENT);
			nextPageText.setLayoutParams(nextTvLp);
			nextPageText.setGravity(Gravity.CENTER);
			nextPageText.setText("الصفحة السابقة");
			nextPageText.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
			nextPageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (AndroidHelper.Width / 23));
			nextPageText.setPadding(0, smallPadding, 0, smallPadding);
			nextPageText.setBackgroundResource(R.drawable.activitys_spinner_back_black);
			nextPageText.setTextColor(Color.parseColor("#eaeaea"));

			TextView pageIndex = new TextView(context);
			LinearLayout.LayoutParams pageIndexLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
			pageIndex.setLayoutParams(pageIndexLp);
			pageIndex.setGravity(Gravity.CENTER);
			pageIndex.setText("- " + AndroidHelper.conv("" + Quran_Pages.page) + " - ");
			pageIndex.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
			pageIndex.setTextSize(TypedValue.COMPLEX_UNIT_PX, (AndroidHelper.Width / 19));
			pageIndex.setTextColor(Color.parseColor("#eaeaea"));


			TextView previousPageText = new TextView(context);
			LinearLayout.LayoutParams prevTvLp = new LinearLayout.LayoutParams(AndroidHelper.Width / 3, LinearLayout.LayoutParams.WRAP_CONTENT);
			previousPageText.setLayoutParams(prevTvLp);
			previousPageText.setGravity(Gravity.CENTER);
			previousPageText.setText("الصفحة التالية");
			previousPageText.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
			previousPageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (AndroidHelper.Width / 23));
			previousPageText.setPadding(0, smallPadding, 0, smallPadding);
			previousPageText.setBackgroundResource(R.drawable.activitys_spinner_back_black);
			previousPageText.setTextColor(Color.parseColor("#eaeaea"));


			// INVISIBLE rather than GONE keeps the hidden label's width, so the page number stays
			// in the same place on the first and last pages. Page 1 hides the view held in
			// nextPageText, and page 605 hides the one in previousPageText.
			if (Quran_Pages.page == 1) {
				nextPageText.setVisibility(View.INVISIBLE);
				previousPageText.setOnClickListener(v -> Quran_Pages.c1.performClick());
			} else if (Quran_Pages.page == 605) {
				previousPageText.setVisibility(View.INVISIBLE);
				nextPageText.setOnClickListener(v -> Quran_Pages.c2.performClick());
			} else {
				nextPageText.setOnClickListener(v -> Quran_Pages.c2.performClick());
				previousPageText.setOnClickListener(v -> Quran_Pages.c1.performClick());
			}

			// previousPageText is added first, so it sits at the start of the row and nextPageText
			// sits at the end.
			singleAyaLayout.addView(previousPageText);
			singleAyaLayout.addView(pageIndex);
			singleAyaLayout.addView(nextPageText);
		} else {

			singleAyaLayout = new LinearLayout(context);
			singleAyaLayout.setOrientation(LinearLayout.HORIZONTAL);
			singleAyaLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			singleAyaLayout.setBackgroundColor(Color.parseColor("#000000"));
			// Start padding is 0 so the index marker sits at the row edge, while the text side
			// keeps the full padding.
			singleAyaLayout.setPadding(0, smallPadding, padding, smallPadding);

			// A RelativeLayout lets the marker glyph and the number overlap in the same
			// width-by-width square, where a LinearLayout would place them side by side.
			RelativeLayout ayaIndexLl = new RelativeLayout(context);

			TextView ayaDiamond = new TextView(context);
			LinearLayout.LayoutParams ayaDiamondLp = new LinearLayout.LayoutParams(width, width);
			ayaDiamond.setLayoutParams(ayaDiamondLp);
			ayaDiamond.setGravity(Gravity.CENTER);
			ayaDiamond.setTextColor(Color.parseColor("#eaeaea"));
			ayaDiamond.setText("۝");
			// The negative top padding shifts the glyph up by 47 percent of width: width 90 gives
			// 90*47/100 = 42, so the padding is -42 px.
			ayaDiamond.setPadding(0, -(this.width * 47) / 100, 0, 0);
			ayaDiamond.setTypeface(ResourcesCompat.getFont(context, R.font.uthmanii));
			ayaDiamond.setTextSize(TypedValue.COMPLEX_UNIT_PX, ayaTextSize);


			TextView ayaIndexTv = new TextView(context);
			LinearLayout.LayoutParams ayaIndexLp = new LinearLayout.LayoutParams(width, width);
			ayaIndexTv.setLayoutParams(ayaIndexLp);
			ayaIndexTv.setGravity(Gravity.CENTER);
			ayaIndexTv.setTextColor(Color.parseColor("#eaeaea"));
			// ayas_indes must be at least as long as ayas, and each entry needs a comma, because
			// the text after the first comma becomes the number shown. An entry without a comma
			// throws ArrayIndexOutOfBoundsException.
			ayaIndexTv.setText(AndroidHelper.conv(Quran_Pages.ayas_indes[position].split(",")[1]));
			ayaIndexTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ayaIndexTextSize);


			TextView ayaTextTv = new TextView(context);
			LinearLayout.LayoutParams ayaTextLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
			ayaTextTv.setLayoutParams(ayaTextLp);
			ayaTextTv.setGravity(Gravity.NO_GRAVITY);
			ayaTextTv.setTextColor(Color.parseColor("#eaeaea"));
			ayaTextTv.setText(Quran_Pages.ayas[position]);
			ayaTextTv.setTypeface(ResourcesCompat.getFont(context, R.font.uthmanii));
			ayaTextTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);

			ayaIndexLl.addView(ayaDiamond);
			ayaIndexLl.addView(ayaIndexTv);

			singleAyaLayout.addView(ayaIndexLl);
			singleAyaLayout.addView(ayaTextTv);
		}
		return singleAyaLayout;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}
}
