/*
 * Builds the single header row that sits above the standings rows, labelling each column in
 * Arabic. Cells are light grey text boxes separated by dark bars p wide. The goals and matches
 * headings are each a vertical block: a title w high, a bar p high, and a strip of sub-labels.
 * Points and ranking each span the full 2w height. Each block's width is computed from w and p so
 * that it equals the matching data cells plus the bars between them.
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
import android.widget.LinearLayout;
import android.widget.TextView;

public class dawri_top extends BaseAdapter 
{
	/**
	 * Used to create every view in getView.
	 */
	private final Context context;
	/**
	 * Unit cell width in pixels; the header heights are multiples of it.
	 */
	private final int w;
	/**
	 * Thickness in pixels of the separator bars.
	 */
	private final int p;
	/**
	 * Sub-label text size, computed as w/2.5 in double arithmetic: w 40 gives 16.0.
	 */
	private final float T_size;
	/**
	 * Title text size, w/2: w 40 gives 20.0, so titles are drawn larger than sub-labels.
	 */
	private final float T_size2;
	public dawri_top(int size,int pd,Context context)
	{
		w = size;
		p = pd;
		this.context = context;
		T_size = (float) (w/2.5);
		T_size2 = w / 2.0F;
	}
	  @Override
	  public int getCount() 
	  {
		// There is always exactly one row, because the header does not depend on any data.
		return 1;
	  }

	  @Override
	  public Object getItem(int position) 
	  {
	    return "";
	  }

	  @Override
	  public long getItemId(int position) 
	  {
	    return position;
	  }

	@Override
	  public View getView(int position, View convertView, ViewGroup parent) 
	  {		
		  // convertView is ignored and the whole header is rebuilt on every call.
		  LinearLayout List_item = new LinearLayout(context);
		  List_item.setOrientation(LinearLayout.HORIZONTAL);
		  TextView points= new TextView(context);
		  // A height of 2w spans both the title line and the sub-label line of the grouped
		  // columns; the label reads "points".
		  points.setLayoutParams(new LinearLayout.LayoutParams(w, w*2));
		  points.setText("نقاط");
		  points.setGravity(Gravity.CENTER);
		  points.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
		  points.setBackgroundColor(Color.parseColor("#dcdbdb"));
		  points.setTextColor(Color.parseColor("#1d1d1c"));
		  View s1 = new View(context);
		  s1.setLayoutParams(new LinearLayout.LayoutParams(p,w*2));
		  s1.setBackgroundColor(Color.parseColor("#1d1d1c"));
		  LinearLayout goals = new LinearLayout(context);
		  goals.setOrientation(LinearLayout.VERTICAL);
		  // w*3+p*2 holds three w-wide sub-labels and the two bars between them. With w 40 and p 2
		  // this gives 124, the same width as the difference, against and for cells of a standings
		  // row.
		  goals.setLayoutParams(new LinearLayout.LayoutParams(w*3+p*2, w*2));
		    TextView national_soccer= new TextView(context);
		    // The "goals" title takes one line w high; the bar and the sub-label strip below it
		    // fill the rest of the block.
		    national_soccer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, w));
		    national_soccer.setText("الأهداف");
		    national_soccer.setGravity(Gravity.CENTER);
		    national_soccer.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
		    national_soccer.setBackgroundColor(Color.parseColor("#dcdbdb"));
		    national_soccer.setTextColor(Color.parseColor("#1d1d1c"));
		    View s3 = new View(context);
			s3.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,p));
			s3.setBackgroundColor(Color.parseColor("#1d1d1c"));
		    LinearLayout down_goals = new LinearLayout(context);
		    down_goals.setOrientation(LinearLayout.HORIZONTAL);
		    down_goals.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, w));
		      TextView ftt= new TextView(context);
		      ftt.setLayoutParams(new LinearLayout.LayoutParams(w, w));
		      // Full-width minus and plus signs label the goal-difference column.
		      ftt.setText("－/＋");
		      ftt.setGravity(Gravity.CENTER);
		      ftt.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		      ftt.setBackgroundColor(Color.parseColor("#dcdbdb"));
		      ftt.setTextColor(Color.parseColor("#1d1d1c"));
		      View s11 = new View(context);
			  s11.setLayoutParams(new LinearLayout.LayoutParams(p,w));
			  s11.setBackgroundColor(Color.parseColor("#1d1d1c"));
		      TextView attt= new TextView(context);
		      attt.setLayoutParams(new LinearLayout.LayoutParams(w, w));
		      // عليه (against) and له (for) label goals conceded and goals scored, in the same
		      // order as the standings cells.
		      attt.setText("عليه");
		      attt.setGravity(Gravity.CENTER);
		      attt.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		      attt.setBackgroundColor(Color.parseColor("#dcdbdb"));
		      attt.setTextColor(Color.parseColor("#1d1d1c"));
		      View s12 = new View(context);
			  s12.setLayoutParams(new LinearLayout.LayoutParams(p,w));
			  s12.setBackgroundColor(Color.parseColor("#1d1d1c"));
		      TextView fttt= new TextView(context);
		      fttt.setLayoutParams(new LinearLayout.LayoutParams(w, w));
		      fttt.setText("له");
		      fttt.setGravity(Gravity.CENTER);
		      fttt.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		      fttt.setBackgroundColor(Color.parseColor("#dcdbdb"));
		      fttt.setTextColor(Color.parseColor("#1d1d1c"));
		    // The vertical block stacks its children top to bottom in the order they are added:
		    // title, horizontal bar, then sub-labels.
		    goals.addView(national_soccer);
		    down_goals.addView(ftt);
		    down_goals.addView(s11);
		    down_goals.addView(attt);
		    down_goals.addView(s12);
		    down_goals.addView(fttt);
		    goals.addView(s3);
		    goals.addView(down_goals);
		  View s2 = new View(context);
		  s2.setLayoutParams(new LinearLayout.LayoutParams(p,w*2));
		  s2.setBackgroundColor(Color.parseColor("#1d1d1c"));
		  LinearLayout match = new LinearLayout(context);
		  match.setOrientation(LinearLayout.VERTICAL);
		  // w*4+p*3 covers four sub-labels and three bars. With w 40 and p 2 this gives 166,
		  // matching the lost, drawn, won and played cells of a standings row.
		  match.setLayoutParams(new LinearLayout.LayoutParams(w*4+p*3,w*2));
		    TextView mc1= new TextView(context);
		    mc1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, w));
		    mc1.setText("المباريات");
		    mc1.setGravity(Gravity.CENTER);
		    mc1.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
		    mc1.setBackgroundColor(Color.parseColor("#dcdbdb"));
		    mc1.setTextColor(Color.parseColor("#1d1d1c"));
		    LinearLayout dm = new LinearLayout(context);
		    dm.setOrientation(LinearLayout.HORIZONTAL);
		    dm.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, w));
		      TextView daydreams= new TextView(context);
		      daydreams.setLayoutParams(new LinearLayout.LayoutParams(w, w));
		      // The sub-labels here read lost, drawn, won and played, left to right in the order
		      // they are added.
		      daydreams.setText("خسر");
		      daydreams.setGravity(Gravity.CENTER);
		      daydreams.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		      daydreams.setBackgroundColor(Color.parseColor("#dcdbdb"));
		      daydreams.setTextColor(Color.parseColor("#1d1d1c"));
		      View s5 = new View(context);
			  s5.setLayoutParams(new LinearLayout.LayoutParams(p,w));
			  s5.setBackgroundColor(Color.parseColor("#1d1d1c"));
		      TextView goals_e= new TextView(context);
		      goals_e.setLayoutParams(new LinearLayout.LayoutParams(w, w));
		      goals_e.setText("تعادل");
		      goals_e.setGravity(Gravity.CENTER);
		      goals_e.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		      goals_e.setBackgroundColor(Color.parseColor("#dcdbdb"));
		      goals_e.setTextColor(Color.parseColor("#1d1d1c"));
		      View s51 = new View(context);
			  s51.setLayoutParams(new LinearLayout.LayoutParams(p,w));
			  s51.setBackgroundColor(Color.parseColor("#1d1d1c"));
		      TextView goals_fo= new TextView(context);
		      goals_fo.setLayoutParams(new LinearLayout.LayoutParams(w, w));
		      goals_fo.setText("فاز");
		      goals_fo.setGravity(Gravity.CENTER);
		      goals_fo.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		      goals_fo.setBackgroundColor(Color.parseColor("#dcdbdb"));
		      goals_fo.setTextColor(Color.parseColor("#1d1d1c"));
		      View s52 = new View(context);
			  s52.setLayoutParams(new LinearLayout.LayoutParams(p,w));
			  s52.setBackgroundColor(Color.parseColor("#1d1d1c"));
		      TextView GO1= new TextView(context);
		      GO1.setLayoutParams(new LinearLayout.LayoutParams(w, w));
		      GO1.setText("لعب");
		      GO1.setGravity(Gravity.CENTER);
		      GO1.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		      GO1.setBackgroundColor(Color.parseColor("#dcdbdb"));
		      GO1.setTextColor(Color.parseColor("#1d1d1c"));
		    dm.addView(daydreams);
		    dm.addView(s5);
		    dm.addView(goals_e);
		    dm.addView(s51);
		    dm.addView(goals_fo);
		    dm.addView(s52);
		    dm.addView(GO1);
		    View s6 = new View(context);
			s6.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,p));
			s6.setBackgroundColor(Color.parseColor("#1d1d1c"));
		    match.addView(mc1);
		    match.addView(s6);
		    match.addView(dm);
		  View s4 = new View(context);
		  s4.setLayoutParams(new LinearLayout.LayoutParams(p,w*2));
		  s4.setBackgroundColor(Color.parseColor("#1d1d1c"));  
		  TextView ranking= new TextView(context);
		  // Ranking gets a fixed width of 4w, whereas the rank cell of a standings row fills
		  // whatever width is left.
		  ranking.setLayoutParams(new LinearLayout.LayoutParams(w*4, w*2));
		  ranking.setText("الترتيب");
		  ranking.setGravity(Gravity.CENTER);
		  ranking.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
		  ranking.setBackgroundColor(Color.parseColor("#dcdbdb"));
		  ranking.setTextColor(Color.parseColor("#1d1d1c"));
		  // The top-level order (points, goals, matches, ranking) follows the cell order of a
		  // standings row, with s1, s2 and s4 falling where that row has bars between the groups.
		  List_item.addView(points);
		  List_item.addView(s1);
		  List_item.addView(goals);
		  List_item.addView(s2);
		  List_item.addView(match);
		  List_item.addView(s4);
		  List_item.addView(ranking);
		  return List_item;
	  }
}
