/*
 * A nonogram puzzle screen: it reads the solution grid from the static Nonogram2.map, builds row
 * and column clues from it, and lets the player mark each cell as filled or crossed. Every tap
 * updates my_level_map and re-checks that cell's row and column against their clues, toggling a
 * tick per line. When every tick shows, the level counts as solved, coins may be awarded, and the
 * solved flag is stored in the "awqati" preferences. onCreate must run set_buts before the cell
 * and clue loops, and set_style after the clue texts are set, because it reads their lengths.
 */
package com.gallerel.activitys.activitys4.nonogram;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys4.Coins;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.OneDialogFragment;
import com.gallerel.dialogs.YesNoDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class Nonogram3 extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener
        , OneDialogFragment.OneDialogListener {
/**
 * Clue text views: nums[0..level_num-1] hold row clues and nums[level_num..2*level_num-1] hold
 * column clues; trues uses the same indexing for the tick shown when that line matches.
 */
private CustomTextView coins_but;
	private TextView[] nums;
	private int coins;
	private ImageView[] trues;
	private ImageView ctrlx, ctrl;
/**
 * Board side length; cell i sits in row i / level_num and column i % level_num.
 */
private int level_num;
	/**
	 * Cell views in row-major order, so buts[i], level_map[i] and my_level_map[i] all describe the
	 * same cell.
	 */
	private ImageView[] buts;
	String[] level_map;
	/**
	 * Current marking mode: "1" fills a cell, "2" crosses it; the same strings are stored in
	 * my_level_map.
	 */
	String my_set = "1";
	/**
	 * Size in pixels used for the tick icons, the clue text and, halved, for cell padding and
	 * control margins.
	 */
	float T_size = 0;
	/**
	 * Player's marks per cell: "0" empty, "1" filled, "2" crossed.
	 */
	String[] my_level_map;
	ScrollView ScrollView_how;

	@Override
	public void onResume() {
		try {
			// Re-read on every resume so coins bought in the Coins screen show up when returning;
			// any exception during the refresh is ignored.
			coins = getSharedPreferences("awqati", 0).getInt("coins", 50);
			coins_but.setText(coins + " \u0646\u0642\u0637\u0629");
		} catch (Exception e) {
		}
		super.onResume();
	}

	@SuppressLint("SourceLockedOrientationActivity")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.nonogram3);
		
		final AdView adView = (AdView) this.findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());
        // The banner stays in its layout visibility until an ad loads, then is shown.
        adView.setAdListener(new AdListener() {
            
            @Override
            public void onAdLoaded() {       
                adView.setVisibility(View.VISIBLE); 
            }
            
            @Override
            public void onAdFailedToLoad(LoadAdError adRequest) {
            	super.onAdFailedToLoad(adRequest);
            }
            
            @Override
            public void onAdClosed() {
            
            }
        });
		// the board is square, so its side is the root of the cell count
		level_num = (int) Math.sqrt(Nonogram2.map.length());
		 {
			// Larger boards get a smaller divisor per cell; e.g. a width of 1080 with level_num 5
			// gives 1080 / 4.2 / 5 ≈ 51.4, and level_num 10 gives 1080 / 2.5 / 10 = 43.2.
			if (level_num == 5) {
				T_size=(float) (AndroidHelper.Width/ 4.2/ level_num);
			}	
			else if (level_num == 6) {
				T_size=(float) (AndroidHelper.Width/ 3.5/ level_num);
			}	
			else if (level_num == 7) {
				T_size=(float) (AndroidHelper.Width/ 3.3 / level_num);
			}	
			else if (level_num == 8) {
				T_size=(float) (AndroidHelper.Width / 3.0/ level_num);
			}	
			else if (level_num == 9) {
				T_size=(float) (AndroidHelper.Width / 3.0/ level_num);
			}
	else if (level_num == 10) {
		T_size=(float) (AndroidHelper.Width / 2.5/ level_num);
	}
			else if (level_num == 11) {
				T_size=(float) (AndroidHelper.Width / 2.7/ level_num);
			}
			else if (level_num == 12) {
				T_size=(float) (AndroidHelper.Width / 2.5/ level_num);
			}
			else if (level_num == 13) {
				T_size=(float) (AndroidHelper.Width / 2.5/ level_num);
			}
	else if (level_num == 14) {
		T_size=(float) (AndroidHelper.Width / 2.5/ level_num);
			}
			 else {
				T_size=(float) (AndroidHelper.Width / 2.5/ level_num);
			 }
		}
		 ScrollView_how = (ScrollView) findViewById(R.id.ScrollView_how);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AndroidHelper.Width *
				(6) / 10, AndroidHelper.Height * 55 / 1000);
		params.setMargins(0, (int) AndroidHelper.Height / 100, 0, 0);
		findViewById(R.id.text_name).setLayoutParams(params);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(AndroidHelper.Width *
				95 /100, ViewGroup.LayoutParams.WRAP_CONTENT);
		params2.setMargins(0, (int) AndroidHelper.Height / 100, 0, 0);
		findViewById(R.id.sudoku3_top).setLayoutParams(params2);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(AndroidHelper.Width *
				45 /100, ViewGroup.LayoutParams.WRAP_CONTENT);
		params3.setMargins(0, (int) AndroidHelper.Height / 100, 0, 0);
		findViewById(R.id.name_level).setLayoutParams(params3);
		// The puzzle area is a square 97% of the screen width on both sides.
		findViewById(R.id.nono_game).setLayoutParams(new LinearLayout.LayoutParams(AndroidHelper.Width *
				97 /100, AndroidHelper.Width * 97 / 100));
		// Size labels indexed by Nonogram1.Difficulty; the level shown to the player is
		// Nonogram2.level plus one.
		String[] pl={
				"5 \u2716 5",
				"6 \u2716 6",
				"7 \u2716 7",
				"8 \u2716 8",
				"9 \u2716 9",
				"10 \u2716 10",
				"11 \u2716 11",
				"12 \u2716 12",
		};
		((CustomTextView) findViewById(R.id.name_level)).setText("\u0627\u0644\u0645\u0631\u062d\u0644\u0629" +
				" " + (Nonogram2.level + 1) + " - " + pl[Nonogram1.Difficulty]);
			coins_but = (CustomTextView) findViewById(R.id.coins_but);
			coins = getSharedPreferences("awqati", 0).getInt("coins", 50);
			coins_but.setText(coins + " \u0646\u0642\u0637\u0629");
			// While the how-to panel is open, this button only closes it; otherwise it opens the
			// Coins screen.
			coins_but.setOnClickListener(v -> {
				if (findViewById(R.id.ScrollView_how).getVisibility() == View.VISIBLE)
					findViewById(R.id.ScrollView_how).setVisibility(View.GONE);
				else
					startActivity(new Intent(this, Coins.class));
			});
		// A hint costs 5 coins, so below 5 the player gets the dialog that leads to buying coins,
		// and only otherwise the confirmation whose yes answer calls put_help.
		findViewById(R.id.help).setOnClickListener(v -> {
			if (findViewById(R.id.ScrollView_how).getVisibility() == View.VISIBLE)
				findViewById(R.id.ScrollView_how).setVisibility(View.GONE);
			else
				if (coins < 5)
					showYesNoDialog(
							"\u0644\u064a\u0633 \u0644\u062f\u064a\u0643 \u0631\u0635\u064a\u062f \u0643\u0627\u0641\u064a \u0645\u0646 \u0627\u0644\u0646\u0642\u0627\u0637" + "\n" +
									"\u0648\u0636\u0639 \u0645\u0631\u0628\u0639 \u0641\u064a \u0645\u0643\u0627\u0646\u0647 \u0627\u0644\u0635\u062d\u064a\u062d \u064a\u062d\u062a\u0627\u062c" + " " + "5" + " " + "\u0646\u0642\u0627\u0637"
							, "\u0632\u064a\u0627\u062f\u0629 \u0639\u062f\u062f \u0627\u0644\u0646\u0642\u0627\u0637", "\u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u0623\u0645\u0631"
							, true);
				else {
					showYesNoDialog("\u0647\u0644 \u062a\u0631\u064a\u062f \u0648\u0636\u0639 \u0645\u0631\u0628\u0639 \u0641\u064a \u0645\u0643\u0627\u0646\u0647 \u0627\u0644\u0635\u062d\u064a\u062d" + "\n" +
									"\u0645\u0642\u0627\u0628\u0644" + " " + "5" + " " + "\u0646\u0642\u0627\u0637"
							, "\u0648\u0636\u0639 \u0645\u0631\u0628\u0639", "\u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u0623\u0645\u0631"
							, true);
				}
		});
		findViewById(R.id.how_to_play).setOnClickListener(v -> {
			if (findViewById(R.id.ScrollView_how).getVisibility() == View.GONE)
				findViewById(R.id.ScrollView_how).setVisibility(View.VISIBLE);
			else
				findViewById(R.id.ScrollView_how).setVisibility(View.GONE);
		});
		// An empty listener still makes the panel clickable, so taps on it are consumed rather
		// than passed to the board beneath.
		findViewById(R.id.ScrollView_how).setOnClickListener(v -> {
		});
		level_map = new String[Nonogram2.map.length()];
		 my_level_map = new String[Nonogram2.map.length()];
		buts = new ImageView[Nonogram2.map.length()];
		// One clue and one tick per row plus one per column.
		nums = new TextView[level_num +  level_num];
		trues = new ImageView[level_num +  level_num];
		ctrlx = (ImageView) findViewById(R.id.ctrlx);
		ctrl = (ImageView) findViewById(R.id.ctrl);
		int i2 = AndroidHelper.Width / 50;
		int i3 = (int) (T_size / 2);
		LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
				AndroidHelper.Width * 13
						/ 100, AndroidHelper.Width * 13 / 100);
		// Both mode buttons share one params object sized 13% of the screen width.
		params5.setMargins(i3, i3 * 3, i3, i3);
		ctrlx.setLayoutParams(params5);
		ctrl.setLayoutParams(params5);
		ctrlx.setPadding(i2,i2,i2,i2);
		ctrl.setPadding(i2,i2,i2,i2);
		ctrlx.setImageResource(R.drawable.ic_xo_x);
		ctrlx.setColorFilter(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]),
				PorterDuff.Mode.SRC_IN);
		ctrl.setBackgroundResource(Style.but_game[AndroidHelper.X]);
		ctrlx.setBackgroundResource(R.drawable.but_game1_back1);
		// Switching to fill mode moves the highlighted background from the cross button to the
		// fill button; tapping the already active mode does nothing.
		ctrl.setOnClickListener(v -> {
			if (!my_set.contains("1")) {
				my_set = "1";
				ctrl.setBackgroundResource(Style.but_game[AndroidHelper.X]);
				ctrlx.setBackgroundResource(R.drawable.but_game1_back1);
			}
		});
		ctrlx.setOnClickListener(v -> {
			if (my_set.contains("1")) {
				my_set = "2";
				ctrlx.setBackgroundResource(Style.but_game[AndroidHelper.X]);
				ctrl.setBackgroundResource(R.drawable.but_game1_back1);
			}
		});
		// Must run before the loop below, which dereferences buts, nums and trues.
		set_buts();
		for (int i = 0; i < buts.length; i++) {
			final int i1 = i;
			buts[i].setOnClickListener(v -> Click(i1));
			buts[i].setBackgroundResource(R.drawable.but_game1_back1);
			buts[i].setColorFilter(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]),
					PorterDuff.Mode.SRC_IN);
			buts[i].setPadding(i3,i3,i3,i3);
			// Solution cells come one character per cell from Nonogram2.map, in the same row-major
			// order as buts.
			level_map[i] = String.valueOf(Nonogram2.map.charAt(i));
			my_level_map[i] = "0";
		}
		// Row clues use the horizontal form and column clues the vertical, newline-separated form
		// of get_nums.
		for (int i = 0; i < level_num; i++) {
			nums[i].setText(get_nums(false,get_row(i)));
			nums[level_num + i].setText(get_nums(true,get_line(i)));
		}
		set_style();
	}

	/**
	 * Collects the solution characters of row nu by scanning the whole grid; with level_num 5, row
	 * 1 is cells 5 to 9.
	 */
	String get_row(int nu){
		String r1="";
		for (int i = 0; i < level_map.length; i++) {
			if (i / level_num == nu) {
				r1+= level_map[i];
			}
		}
		return r1;
	}
	/**
	 * Collects the solution characters of column nu; with level_num 5, column 1 is cells 1, 6, 11,
	 * 16 and 21.
	 */
	String get_line(int nu){
		String r1="";
		for (int i = 0; i < level_map.length; i++) {
			if (i % level_num == nu) {
				r1+= level_map[i];
			}
		}
		return r1;
	}
	/**
	 * Tapping a cell that already holds the current mode clears it back to "0"; any other tap
	 * overwrites it with the current mode, so a crossed cell becomes filled in one tap while fill
	 * mode is active.
	 */
	void  Click(int but_num ){
		if (my_level_map[but_num].contains(my_set)) {
			buts[but_num].setBackgroundResource(R.drawable.but_game1_back1);
			buts[but_num].setImageResource(R.drawable.ico_ss);
			my_level_map[but_num] = "0";
			check_ok_row(but_num);
		}
		else {
			if (my_set.contains("1")) {
				buts[but_num].setImageResource(R.drawable.ico_ss);
				buts[but_num].setBackgroundResource(Style.but_game[AndroidHelper.X]);
			}
			else {
				buts[but_num].setImageResource(R.drawable.ic_xo_x);
				buts[but_num].setBackgroundResource(R.drawable.but_game1_back1);
			}
			my_level_map[but_num] = my_set;
			check_ok_row(but_num);
		}
	}

	/**
	 * The layout holds a fixed 15 by 15 cell grid (ids no1 to no225) and 15 row clue slots (nums1
	 * to nums15) plus 15 column slots (nums16 to nums30); slots beyond level_num are hidden
	 * through their RL wrappers.
	 */
	void set_buts() {
		int i1 = 0;
		for (int i = 0; i < 15; i++) {
			if(i<level_num) {
				nums[i] = (TextView) findViewById
						(getResources().getIdentifier("nums" + (i + 1), "id",
								getPackageName()));
				trues[i] = (ImageView) findViewById
						(getResources().getIdentifier("true" + (i + 1), "id",
								getPackageName()));
			}
			else {
				findViewById
						(getResources().getIdentifier("RL" + (i + 1), "id",
								getPackageName())).setVisibility(View.GONE);
			}
		}
		for (int i = 0; i < 15; i++)
			if(i<level_num) {
				nums[level_num + i] = (TextView) findViewById
						(getResources().getIdentifier("nums" + (i + 16), "id",
								getPackageName()));
				trues[level_num + i] = (ImageView) findViewById
						(getResources().getIdentifier("true" + (i + 16), "id",
								getPackageName()));
			}
			else{
				findViewById
						(getResources().getIdentifier("RL" + (i + 16), "id",
								getPackageName())).setVisibility(View.GONE);

			}
		// Only layout cells whose row and column are both below level_num are kept, so i1 yields
		// compact row-major indices; with level_num 5, layout id no17 (row 1, column 1 of the 15
		// grid) becomes buts[6] = 1 * 5 + 1.
		for (int i = 0; i < 225; i++) {
			if((i%15)<level_num&&(i/15)<level_num)
				buts[i1++] = (ImageView) findViewById
						(getResources().getIdentifier("no" + (i + 1), "id",
								getPackageName()));
			else
				findViewById
						(getResources().getIdentifier("no" + (i + 1), "id",
								getPackageName())).setVisibility(View.GONE);
		}
	}

	/**
	 * Builds a clue from a row or column string. A run starts at a '1' and counts the following
	 * "1" characters (a cross, "2", ends the run), which are zeroed so they are not counted again. "11011" gives "2  2  "
	 * in row form, or "\n2\n2" in column form. An empty or all-zero string gives "". Every
	 * character must be a digit, or Integer.valueOf throws.
	 */
	String  get_nums(boolean become_sp_des, String val_to_me){
		// Each character is parsed as a digit; crosses ("2") and empties ("0") both end a run
		// because only 1 is counted.
		int[] dd=new int[val_to_me.length()];
		for(int i=0;i<val_to_me.length();i++){
			dd[i]=Integer.valueOf(String.valueOf(val_to_me.charAt(i)));
		}
		String re="";
		int x;
		for(int i=0;i<dd.length;i++){
			if(dd[i]==1){
				x=0;
				// Counted cells are set to 0, so when the outer loop reaches the rest of the same
				// run it skips them.
				for(int i1=i;i1<dd.length;i1++){
					if(dd[i1]==1){
						x++;
						dd[i1]=0;
					}
					else
						break;
				}
				if(become_sp_des)
					re+="\n"+x;
				else
					re+=x+"  ";
			}
		}
		return re;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the how-to panel is open, back only closes it; otherwise a non-cancelable dialog
		// asks before closing the game.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (findViewById(R.id.ScrollView_how).getVisibility() == View.VISIBLE)
				findViewById(R.id.ScrollView_how).setVisibility(View.GONE);
			else {
				showYesNoDialog("\u0647\u0644 \u062a\u0631\u064a\u062f \u0625\u063a\u0644\u0627\u0642 \u0627\u0644\u0644\u0639\u0628\u0629 \u061f", "\u0646\u0639\u0645",
						"\u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u0623\u0645\u0631", false);
			}
		}
		// Always reports the key event as not consumed.
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().gc();
	}

	/**
	 * Rebuilds the player's marks for the row and column through cell sp and compares them with
	 * the clue texts using the same get_nums format. A line matches whenever its fill runs equal
	 * the clue, even if the filled cells differ from level_map.
	 */
	void check_ok_row(int sp) {
		String op ="";
		String op1 ="";
		for (int i = 0; i < my_level_map.length; i++) {
			// Both strings are gathered in one pass: op gets the row of sp, op1 its column.
			if(i/level_num==sp/level_num) {
				op+= my_level_map[i];
			}
			if(i%level_num==sp%level_num) {
				op1+= my_level_map[i];
			}
		}
		int x=1;
		if(nums[sp / level_num].getText().toString().equals(get_nums(false,op)))
		trues[sp / level_num].setVisibility(View.VISIBLE);
			else
		trues[sp / level_num].setVisibility(View.GONE);
		if(nums[(sp%level_num) + level_num].getText().toString().equals(get_nums(true,op1)))
			trues[(sp%level_num) + level_num].setVisibility(View.VISIBLE);
			else
		trues[(sp%level_num) + level_num].setVisibility(View.GONE);
		// The puzzle counts as solved only when no tick is hidden, row or column.
		for (int i = 0; i < trues.length; i++) {
			if (trues[i].getVisibility() == View.GONE)
				x = 0;
		}
				if(x==1) {
					SharedPreferences Shared_P = getSharedPreferences("awqati", 0);
					// Coins are given only while the solved flag for this difficulty and level is
					// unset; that flag is written later in onFinishOneDialog, so a replayed level
					// shows the win dialog without a reward.
					if( Shared_P.getBoolean("nonogram_" + Nonogram1.Difficulty + "_" + Nonogram2.level, false))
						showOneDialog("\u0623\u062d\u0633\u0646\u062a", "\u0627\u0644\u0645\u0631\u062d\u0644\u0629 \u0627\u0644\u062a\u0627\u0644\u064a\u0629", false);

					else {

						showOneDialog("\u0623\u062d\u0633\u0646\u062a"
								+ "\n" + "\u0644\u0642\u062f \u062d\u0635\u0644\u062a \u0639\u0644\u0649" + " 5 " + "\u0646\u0642\u0627\u0637",
								"\u0627\u0644\u0645\u0631\u062d\u0644\u0629 \u0627\u0644\u062a\u0627\u0644\u064a\u0629", false);
						// The award is added to the in-memory count and written back to the
						// preferences straight away.
						coins += 5;
						SharedPreferences.Editor editor = Shared_P.edit();
						editor.putInt("coins", coins);
						editor.apply();
						coins_but.setText(coins + " \u0646\u0642\u0637\u0629");
					}
				}
	}
	void set_style() {
		Window window = Nonogram3.this.getWindow();
		window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
		window.setNavigationBarColor
				(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
		findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
		findViewById(R.id.text_name).setBackgroundResource
				(Style.activitys_back_titel[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_name)).setTextColor
				(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		coins_but.setBackgroundResource
				(Style.activitys_back_Spinner[AndroidHelper.X]);

		findViewById(R.id.how_to_play).setBackgroundResource
				(Style.activitys_back_Spinner[AndroidHelper.X]);
		findViewById(R.id.name_level).setBackgroundResource
				(Style.activitys_back_titel[AndroidHelper.X]);
		findViewById(R.id.help).setBackgroundResource
				(Style.activitys_back_Spinner[AndroidHelper.X]);

		coins_but.setTextColor
				(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		((CustomTextView) findViewById(R.id.how_to_play)).setTextColor
				(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		((CustomTextView) findViewById(R.id.name_level)).setTextColor
				(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		((CustomTextView) findViewById(R.id.help)).setTextColor
				(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		// Row ticks align to the bottom of their container and column ticks to the top; each group
		// shares one params object.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) T_size,
				(int) T_size);
		params.setMargins((AndroidHelper.Width /100),0,0,AndroidHelper.Width /100);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams((int) T_size,
				(int) T_size);
		params1.setMargins((AndroidHelper.Width /100),AndroidHelper.Width /100,0,0);
		for (int i = 0; i < level_num; i++) {
			trues[i].setLayoutParams(params);
			trues[level_num + i].setLayoutParams(params1);
		}
		for (int i = 0; i < nums.length; i++) {
			trues[i].setImageResource(R.drawable.ic_correct);
			trues[i].setColorFilter(Color.parseColor
					(Style.activitys_text_titel[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
			// Ticks start hidden, except for lines with an empty clue, which already match.
			// The others appear only after check_ok_row matches a line.
			trues[i].setVisibility(nums[i].getText().length() == 0 ? View.VISIBLE : View.GONE);
			nums[i].setTextColor
					(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
			nums[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		}
	}
	/**
	 * Shows a single-button dialog; its title comes back in onFinishOneDialog to tell which dialog
	 * closed.
	 */
	private void showOneDialog(String dialogTitle, String bu, boolean cancelable) {
		FragmentManager fm = getSupportFragmentManager();
		OneDialogFragment One1DialogFragment = new OneDialogFragment();
		One1DialogFragment.setCancelable(cancelable);
		One1DialogFragment.setDialogTitle(dialogTitle);
		One1DialogFragment.setbutoms(bu);
		One1DialogFragment.show(fm, "One Dialog");
	}

	@Override
	public void onFinishOneDialog(String dialogTitle) {
		// Both win dialogs from check_ok_row start with the same fragment, so either one marks the
		// level solved, fires the stored Nonogram2.click view and closes this screen.
		if (dialogTitle.contains("\u0623\u062d\u0633\u0646\u062a")) {
			SharedPreferences.Editor editor = getSharedPreferences("awqati",
					0).edit();
			editor.putBoolean("nonogram_" + Nonogram1.Difficulty + "_" + Nonogram2.level, true);
			editor.apply();
			Nonogram2.click.performClick();
			finish();
		}
	}
	/**
	 * Walks a random permutation of the cells and reveals the first one still clickable whose
	 * solution is "1"; a cell the player already filled correctly can be picked too.
	 */
	void put_help(){
		int[] nu = Random_Array(buts.length);
		int x = 0;
		for (x = 0; x < buts.length; x++) {
			if (buts[nu[x]].isClickable()&&level_map[nu[x]].contains("1")) {
				break;
			}
		}
		// no filled cell is left to reveal
		if (x == buts.length)
			return;
		// The revealed cell is locked against further taps and forced to filled, then its row and
		// column are re-checked, which may complete the puzzle.
		buts[nu[x]].setClickable(false);
		buts[nu[x]].setImageResource(R.drawable.ic_correct);
		buts[nu[x]].setBackgroundResource(Style.but_game[AndroidHelper.X]);
		my_level_map[nu[x]]="1";
		check_ok_row(nu[x]);
		SharedPreferences Shared_P2 = getSharedPreferences("awqati", 0);
		SharedPreferences.Editor editor2 = Shared_P2.edit();
		// The 5-coin charge is taken only after a cell was revealed; callers reach this only
		// through the confirmation shown when coins are at least 5.
		coins-=5;
		editor2.putInt("coins",coins);
		editor2.apply();
		coins_but.setText(coins+" \u0646\u0642\u0637\u0629");
	}
	/**
	 * Shows a two-button dialog; the title string is what onFinishYesNoDialog matches on to decide
	 * the action.
	 */
	private void showYesNoDialog(String dialogTitle, String b1, String b2, boolean cancelable) {
		FragmentManager fm = getSupportFragmentManager();
		YesNoDialogFragment yesNoDialogFragment = new YesNoDialogFragment();
		yesNoDialogFragment.setCancelable(cancelable);
		yesNoDialogFragment.setDialogTitle(dialogTitle);
		yesNoDialogFragment.setbutoms(b1, b2);
		yesNoDialogFragment.show(fm, "Yes/No Dialog");
	}


	@Override
	public void onFinishYesNoDialog(boolean isYes, String dialogTitle) {
		// Dispatches by a fragment of the dialog title: the low-coin dialog opens coin purchase
		// through coins_but, the hint confirmation calls put_help, and the close-game dialog
		// finishes the activity.
		if (dialogTitle.contains("\u0644\u064a\u0633 \u0644\u062f\u064a\u0643")) {
			if (isYes) {
				coins_but.performClick();
			}
		}
		else if (dialogTitle.contains("\u0647\u0644 \u062a\u0631\u064a\u062f \u0648\u0636\u0639")) {
			if (isYes) {
				put_help();
			}
		}
		else if (dialogTitle.contains("\u0625\u063a\u0644\u0627\u0642")) {
			if (isYes)
				finish();
		}
	}
	/**
	 * Returns a random permutation of 0 to s-1 by repeatedly removing a random element from a list
	 * of the remaining indices; each index appears exactly once, and s of 0 gives an empty array.
	 */
	int[] Random_Array(int s) {
		int[] numlist=new int[s];
		List<Integer> list = new ArrayList<>();
		int random;
		for(int i = 0; i<s; i++) {
			list.add(i);
		}
		for(int i = 0; i<s; i++) {
			// Math.random() is below 1, so random is always a valid index into the shrinking list;
			// with 3 items left and a draw of 0.7 it picks index 2.
			random = (int)(list.size()*Math.random());
			numlist[i]=list.get(random);
			list.remove(random);
		}
		return numlist;
	}

}
