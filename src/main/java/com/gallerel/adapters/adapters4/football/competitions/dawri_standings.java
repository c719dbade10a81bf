/*
 * Builds one horizontal row for each entry of the shared static list Competitions.standings_row,
 * for display in a list view. An entry whose type contains "group" becomes a single full-width
 * caption. Every other entry reads its team's figures from the object that the entry's id selects
 * in Competitions.standings, and shows them as fixed-width cells divided by thin dark bars. Both
 * collections must be filled before the list is shown, because getCount and getView read them
 * directly on every call. With the same size and pd, the cells line up under the header columns
 * that dawri_top builds.
 */
package com.gallerel.adapters.adapters4.football.competitions;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.activitys.activitys4.football.Competitions;

public class dawri_standings extends BaseAdapter 
{
	
	/**
	 * Used to create every view in getView.
	 */
	private final Context context;
	/**
	 * Base cell width in pixels; each data cell is w wide, except the team name (2w) and the rank
	 * cell, which fills the rest of the row.
	 */
	private final int w;
	/**
	 * Row height, computed as w*3/2 in integer arithmetic: size 41 gives 123/2 = 61.
	 */
	private final int h;
	/**
	 * Thickness in pixels of the dark separator bars, also used as padding for the group caption
	 * and the badge.
	 */
	private final int p;
	/**
	 * Text size in pixels, computed as w/2.3 in double arithmetic: size 46 gives 20.0.
	 */
	private final float T_size;
	private final DisplayImageOptions options_football;
	/**
	 * size and pd are pixel values, since every text size is applied with COMPLEX_UNIT_PX.
	 */
	public dawri_standings(int size,int pd,Context context)
	{
		this.context = context;
		w = size;
		h = w * 3 / 2;
		p = pd;
		T_size = (float) (w/2.3);
		// The ic_empty drawable stands in for a team badge while it loads, when the URI is empty
		// and when loading fails; images are cached in memory only, not on disk.
		options_football = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_empty).showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_empty).cacheInMemory(true).cacheOnDisk(false).build();
	}
	  @Override
	  public int getCount() 
	  {
		// Group captions and team rows are counted together, because both are held in the same
		// shared list.
		return Competitions.standings_row.size();
	  }

	  @Override
	  public Object getItem(int position) 
	  {
	    // No item object is exposed; callers must read Competitions.standings_row themselves.
	    return "";
	  }

	  @Override
	  public long getItemId(int position) 
	  {
	    // The position doubles as the id, so an id stays stable only while the list keeps its
	    // order.
	    return position;
	  }

	@Override
	  public View getView(int position, View convertView, ViewGroup parent) 
	  {
		  // convertView is never reused: each call builds a fresh row, so no state from an earlier
		  // row carries into this one.
		  LinearLayout List_item = new LinearLayout(context);
		  List_item.setOrientation(LinearLayout.HORIZONTAL);
		  List_item.setGravity(Gravity.CENTER);
		try
		{	
			// The test uses contains, not equals, so any type string that holds "group" takes the
			// caption path.
			if(Competitions.standings_row.get(position).type.contains("group"))
			{
				 TextView uality= new TextView(context);
				// MATCH_PARENT with weight 1 lets the caption span the whole row instead of one
				// cell.
				uality.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,h,1));
				uality.setGravity(Gravity.CENTER);
				uality.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
				uality.setPadding(p, p, p, p);
				uality.setTextColor(Color.parseColor("#1d1d1c"));
				// #CAFFFFFF is white with alpha 0xCA, so whatever is behind the list shows faintly
				// through every cell.
				uality.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
				uality.setText(Competitions.standings_row.get(position).text);
				List_item.addView(uality);
			}
			else
			{
				TextView points= new TextView(context);
				points.setLayoutParams(new LinearLayout.LayoutParams(w,h));
				points.setGravity(Gravity.CENTER);
				points.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
				points.setTextColor(Color.parseColor("#1d1d1c"));
				// Each sN view is a bar p wide in the text colour, serving as a vertical grid line
				// between two cells.
				View s1 = new View(context);
				s1.setLayoutParams(new LinearLayout.LayoutParams(p,h));
				s1.setBackgroundColor(Color.parseColor("#1d1d1c"));
				 TextView total_goals= new TextView(context);
				total_goals.setLayoutParams(new LinearLayout.LayoutParams(w,h));
				total_goals.setGravity(Gravity.CENTER);
				total_goals.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
				total_goals.setTextColor(Color.parseColor("#1d1d1c"));
				View s2 = new View(context);
				s2.setLayoutParams(new LinearLayout.LayoutParams(p,h));
				s2.setBackgroundColor(Color.parseColor("#1d1d1c"));
				 TextView team_vs= new TextView(context);
				team_vs.setLayoutParams(new LinearLayout.LayoutParams(w,h));
				team_vs.setGravity(Gravity.CENTER);
				team_vs.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
				team_vs.setTextColor(Color.parseColor("#1d1d1c"));
				View s3 = new View(context);
				s3.setLayoutParams(new LinearLayout.LayoutParams(p,h));
				s3.setBackgroundColor(Color.parseColor("#1d1d1c"));
				 TextView team_for= new TextView(context);
				team_for.setLayoutParams(new LinearLayout.LayoutParams(w,h));
				team_for.setGravity(Gravity.CENTER);
				team_for.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
				team_for.setTextColor(Color.parseColor("#1d1d1c"));
				View s4 = new View(context);
				s4.setLayoutParams(new LinearLayout.LayoutParams(p,h));
				s4.setBackgroundColor(Color.parseColor("#1d1d1c"));
				 TextView lost= new TextView(context);
				lost.setLayoutParams(new LinearLayout.LayoutParams(w,h));
				lost.setGravity(Gravity.CENTER);
				lost.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
				lost.setTextColor(Color.parseColor("#1d1d1c"));
				View s5 = new View(context);
				s5.setLayoutParams(new LinearLayout.LayoutParams(p,h));
				s5.setBackgroundColor(Color.parseColor("#1d1d1c"));
				 TextView draw= new TextView(context);
				draw.setLayoutParams(new LinearLayout.LayoutParams(w,h));
				draw.setGravity(Gravity.CENTER);
				draw.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
				draw.setTextColor(Color.parseColor("#1d1d1c"));
				View s6 = new View(context);
				s6.setLayoutParams(new LinearLayout.LayoutParams(p,h));
				s6.setBackgroundColor(Color.parseColor("#1d1d1c"));
				 TextView wins= new TextView(context);
				wins.setLayoutParams(new LinearLayout.LayoutParams(w,h));
				wins.setGravity(Gravity.CENTER);
				wins.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
				wins.setTextColor(Color.parseColor("#1d1d1c"));
				View s7 = new View(context);
				s7.setLayoutParams(new LinearLayout.LayoutParams(p,h));
				s7.setBackgroundColor(Color.parseColor("#1d1d1c"));
				 TextView matches= new TextView(context);
				matches.setLayoutParams(new LinearLayout.LayoutParams(w,h));
				matches.setGravity(Gravity.CENTER);
				matches.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
				matches.setTextColor(Color.parseColor("#1d1d1c"));
				View s8 = new View(context);
				s8.setLayoutParams(new LinearLayout.LayoutParams(p,h));
				s8.setBackgroundColor(Color.parseColor("#1d1d1c"));
				 TextView name= new TextView(context);
				// The name cell is two cells wide; with the w-wide badge and the p-wide bar after
				// it, 3w+p of the row goes to the team before the rank cell takes what is left.
				name.setLayoutParams(new LinearLayout.LayoutParams(w*2,h));
				name.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
				name.setGravity(Gravity.CENTER);
				name.setTextColor(Color.parseColor("#1d1d1c"));
				 ImageView logo= new ImageView(context);
				logo.setLayoutParams(new LinearLayout.LayoutParams(w,h));
				logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
				// Right padding of p keeps the badge clear of the bar that follows it.
				logo.setPadding(0, 0, p, 0);
				View s9 = new View(context);
				s9.setLayoutParams(new LinearLayout.LayoutParams(p,h));
				s9.setBackgroundColor(Color.parseColor("#1d1d1c"));
				 TextView srt= new TextView(context);
				// The rank cell takes whatever width remains, so its width depends on the parent
				// rather than on w.
				srt.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,h));
				srt.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
				srt.setTextColor(Color.parseColor("#1d1d1c"));
				srt.setGravity(Gravity.CENTER);
				points.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
				total_goals.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
				team_vs.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
				team_for.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
				lost.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
				draw.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
				wins.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
				matches.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
				name.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
				srt.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
				logo.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
				// Every figure is read as a string from the team's object; getString throws when a
				// key is absent, which sends control to the catch below.
				points.setText(Competitions.standings.getJSONObject(Competitions.standings_row.get(position).id).getString("overall_league_PTS"));
				// The goal difference is computed rather than read: GF "30" and GA "12" give 30 -
				// 12 = 18, and + "" turns it into text; a non-numeric value throws
				// NumberFormatException.
				total_goals.setText(Integer.parseInt(Competitions.standings.getJSONObject(Competitions.standings_row.get(position).id).getString("overall_league_GF")) - Integer.parseInt(Competitions.standings.getJSONObject(Competitions.standings_row.get(position).id).getString("overall_league_GA")) + "");
				team_vs.setText(Competitions.standings.getJSONObject(Competitions.standings_row.get(position).id).getString("overall_league_GA"));
				team_for.setText(Competitions.standings.getJSONObject(Competitions.standings_row.get(position).id).getString("overall_league_GF"));
				lost.setText(Competitions.standings.getJSONObject(Competitions.standings_row.get(position).id).getString("overall_league_L"));
				draw.setText(Competitions.standings.getJSONObject(Competitions.standings_row.get(position).id).getString("overall_league_D"));
				wins.setText(Competitions.standings.getJSONObject(Competitions.standings_row.get(position).id).getString("overall_league_W"));
				// Games played are read from the key overall_league_payed, exactly as spelled
				// here.
				matches.setText(Competitions.standings.getJSONObject(Competitions.standings_row.get(position).id).getString("overall_league_payed"));
				name.setText(Competitions.standings.getJSONObject(Competitions.standings_row.get(position).id).getString("team_name"));
				srt.setText(Competitions.standings.getJSONObject(Competitions.standings_row.get(position).id).getString("overall_league_position"));
				// The badge is loaded asynchronously through the shared image loader into logo,
				// with no listener; the ic_empty placeholder shows until the image arrives.
				AndroidHelper.imageLoader.displayImage(Competitions.standings.getJSONObject(Competitions.standings_row.get(position).id).getString("team_badge"), logo, options_football, null);
				// The cells are added in this order: points, goal difference, against, for, lost,
				// drawn, won, played, name, badge, rank. This is the same sequence as the header
				// in dawri_top.
				List_item.addView(points);
				List_item.addView(s1);
				List_item.addView(total_goals);
				List_item.addView(s2);
				List_item.addView(team_vs);
				List_item.addView(s3);
				List_item.addView(team_for);
				List_item.addView(s4);
				List_item.addView(lost);
				List_item.addView(s5);
				List_item.addView(draw);
				List_item.addView(s6);
				List_item.addView(wins);
				List_item.addView(s7);
				List_item.addView(matches);
				List_item.addView(s8);
				List_item.addView(name);
				List_item.addView(logo);
				List_item.addView(s9);
				List_item.addView(srt);				
			}
		  }
		  catch (Exception e) 
		  {
			// a row with missing or malformed data is shown with what was built so far
		  }
		  // The row is returned whether or not the try block completed.
		  return List_item;
	  }
	  

}
