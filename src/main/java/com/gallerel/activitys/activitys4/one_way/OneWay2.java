/*
 * Runs a one-stroke path puzzle on a grid: the player drags from the start cell through every free
 * cell exactly once, going around obstacle cells. set_game parses the current level into cellData,
 * builds one image view and one layout per cell, and seeds My_List_Step with the start cell. The
 * touch listener then extends or truncates that path, and set_img_now redraws its last two cells
 * as straight, corner or end pieces using the direction helpers. A level is won when the path
 * length equals win_num; this stores a per-level flag and coins in shared preferences and shows a
 * dialog whose callback advances level_id and may show an interstitial ad. Yes/no dialogs handle
 * replay and closing, and the help panel swaps visibility with the board.
 */
package com.gallerel.activitys.activitys4.one_way;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.OneDialogFragment;
import com.gallerel.dialogs.YesNoDialogFragment;

import java.io.InputStream;
import java.util.ArrayList;

public class OneWay2 extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener, OneDialogFragment.OneDialogListener {

	/**
	 * Grid size comes from the level string; win_num is how many cells the finished path must
	 * cover, which is the start cell plus every free cell.
	 */
	int columns,rows, win_num;

	RelativeLayout RL_game_play;

	ImageView [] cellImages;
	RelativeLayout[] cellLayouts;// 0=null  1=obj  2=start
	int[] cellData ;
	/**
	 * Set to 1 while a cell is on the current path; drag steps only enter free cells whose flag is
	 * 0, so no cell can be entered twice.
	 */
	int[] cellVisited;
	/**
	 * Scratch objects reused by inViewInBounds on every touch event, so hit tests allocate
	 * nothing.
	 */
	Rect outRect = new Rect();
	int[] location = new int[2];
	/**
	 * Cell indices of the drawn path in order: the start cell first, and last the cell that the
	 * next drag step must be adjacent to.
	 */
	ArrayList<Integer> My_List_Step = new ArrayList<>();

	private InterstitialAd interstitial;
	/**
	 * Zero-based and static, so the value outlives this activity instance; it picks the line of
	 * the level file, the label number and the preference key.
	 */
	public static int level_id = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.one_way2);

		AdRequest adRequest = new AdRequest.Builder().build();
		// The loaded ad is kept until shown; clearing the reference once it shows lets
		// onFinishOneDialog test for null to know whether an ad is ready.
		InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
				OneWay2.this.interstitial = interstitialAd;
				OneWay2.this.interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
					}

					@Override
					public void onAdShowedFullScreenContent() {
						OneWay2.this.interstitial = null;
					}
				});

			}

			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				OneWay2.this.interstitial = null;
			}
		});

		final AdView adView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		adView.loadAd(adRequest1);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
			}

			@Override
			public void onAdLoaded() {
				// The banner becomes visible only after an ad has actually loaded.
				adView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				super.onAdFailedToLoad(loadAdError);
			}
		});

		//Top
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10,
				AndroidHelper.Height * 55 / 1000);
		// The title takes 60% of the screen width and 5.5% of its height; the 20% left margin
		// centres it.
		params.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
		findViewById(R.id.text_name).setLayoutParams(params);
		params = new LinearLayout.LayoutParams(AndroidHelper.Width * 95 / 100,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(AndroidHelper.Width * 25 / 1000, AndroidHelper.Height / 100, 0, 0);
		findViewById(R.id.sudoku3_top).setLayoutParams(params);

		RL_game_play=(RelativeLayout)findViewById(R.id.RL_game_play);
		// One listener covers the whole board, so a drag is followed across cells by hit-testing
		// raw screen coordinates rather than by per-cell listeners.
		findViewById(R.id.RL_game_play).setOnTouchListener(onTouchListener());

		findViewById(R.id.replay).setOnClickListener((view) -> {
			// While help is showing, replay only closes it; a restart is offered only when the
			// board is visible.
			if(findViewById(R.id.ScrollView_how).getVisibility()==View.VISIBLE){
				findViewById(R.id.ScrollView_how).setVisibility(View.GONE);
				RL_game_play.setVisibility(View.VISIBLE);
			}else
				showYesNoDialog("هل تريد إعادة المرحلة ؟","نعم","لا",true);
		});
		findViewById(R.id.how_to_play).setOnClickListener((view) -> {
			if(findViewById(R.id.ScrollView_how).getVisibility()==View.VISIBLE){
				findViewById(R.id.ScrollView_how).setVisibility(View.GONE);
				RL_game_play.setVisibility(View.VISIBLE);
			}else {
				findViewById(R.id.ScrollView_how).setVisibility(View.VISIBLE);
				RL_game_play.setVisibility(View.GONE);
			}
		});
		findViewById(R.id.ScrollView_how).setOnClickListener((view) -> {
			findViewById(R.id.ScrollView_how).setVisibility(View.GONE);
			RL_game_play.setVisibility(View.VISIBLE);
		});
		findViewById(R.id.ScrollView_how).setVisibility(View.GONE);
		set_game();
		set_style();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first closes the help panel; only from the board does it ask whether to close.
			if(findViewById(R.id.ScrollView_how).getVisibility()==View.VISIBLE){
				findViewById(R.id.ScrollView_how).setVisibility(View.GONE);
				RL_game_play.setVisibility(View.VISIBLE);
			}else
				showYesNoDialog("هل تريد إغلاق اللعبة ؟","نعم","إلغاء الأمر",false);
		}
		
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().gc();
	}

	/**
	 * Rebuilds the board for level_id and empties the path, so the same call serves first load,
	 * replay and moving to the next level.
	 */
	void set_game() {
		((CustomTextView)findViewById(R.id.name_level)).setText("المرحلة "+(level_id+1));
		RL_game_play.removeAllViews();
		My_List_Step.clear();
		// Fallback level, kept when the asset can't be read; the format is columns, rows, then one
		// digit per cell, row by row.
		String level_Data = "6,6,001111000000000010000020010000000111";
		try {
			InputStream is = getResources().getAssets().open("cities/li.txt");
			String text = AndroidHelper.convertStreamToString(is);
			// Each level is one line of the asset; if level_id is past the last line, the index
			// throws, the catch swallows it, and the fallback stays.
			level_Data=text.split("\n")[level_id];
		} catch (Exception e) {	}
		columns = Integer.parseInt(level_Data.split(",")[0]);
		rows = Integer.parseInt(level_Data.split(",")[1]);
		win_num = 0;
		// The digit string must hold at least columns*rows digits: extra digits are ignored, and
		// too few make charAt throw in the loop below.
		String arr = level_Data.split(",")[2];

		cellLayouts= new RelativeLayout[columns*rows];
		cellImages= new ImageView[cellLayouts.length];
		cellData = new int[cellLayouts.length];
		cellVisited = new int[cellLayouts.length];

		// Cells are square and fill 88% of the width; for example, a width of 1080 with 6 columns
		// gives 950/6 = 158 px per cell, and x is 64 px of padding.
		int cell_h_w = AndroidHelper.Width *88/100 / columns;
		int x = AndroidHelper.Width*6/100;
		RelativeLayout.LayoutParams params;
		// The board height is the rows plus top and bottom padding; with 6 rows of 158 px and x =
		// 64 this gives 948 + 128 = 1076 px.
		params = new RelativeLayout.LayoutParams(AndroidHelper.Width, (cell_h_w * (rows) + (x) + (x)));
		params.setMargins(0, AndroidHelper.Height * 2 / 100, 0, 0);
		findViewById(R.id.RL_game_play).setLayoutParams(params);
		findViewById(R.id.RL_game_play).setPadding(x, x, x, 0);

		int[] obj = {R.drawable.obj1, R.drawable.obj2, R.drawable.obj3,
				R.drawable.obj4, R.drawable.obj5, R.drawable.obj6, R.drawable.obj7};

		for (int i = 0; i < cellImages.length; i++) {
			cellData[i] = Integer.parseInt(String.valueOf(arr.charAt(i)));
			cellVisited[i] = 0;
			cellImages[i] = new ImageView(getApplicationContext());
			cellLayouts[i] = new RelativeLayout(getApplicationContext());

			params = new RelativeLayout.LayoutParams(cell_h_w, cell_h_w);
			// Cell i sits at column i % columns and row i / columns; with 6 columns, cell 8 gets
			// margins of 2 cells left and 1 cell down.
			params.setMargins((i % columns) * cell_h_w, (i / columns) * cell_h_w, 0, 0);
			cellLayouts[i].setLayoutParams(params);
			// Both views share one params object, so the image view used for hit tests covers
			// exactly the visible cell.
			cellImages[i].setLayoutParams(params);

			if (cellData[i] == 1) {
				// Each obstacle gets one of the seven drawables at random; only its background
				// changes, and cellData keeps the value 1.
				int n = (int) (Math.random() * 7);
				cellLayouts[i].setBackgroundResource(obj[n]);
				cellLayouts[i].setRotation(0);
			} else if (cellData[i] == 2) {
				// The start cell seeds the path and counts toward win_num, because the path length
				// includes it.
				My_List_Step.add(i);
				cellLayouts[i].setBackgroundResource(R.drawable.obj0);// start
				cellLayouts[i].setRotation(0);
				win_num++;
			}else{
				win_num++;
				cellLayouts[i].setBackgroundResource(R.drawable.square_rounded);
			}

			// The layout is added after the image, so it draws on top and carries all of the path
			// artwork.
			RL_game_play.addView(cellImages[i]);
			RL_game_play.addView(cellLayouts[i]);
		}
	}

	private View.OnTouchListener onTouchListener() {
		return (v, event) -> {
			int x = (int)event.getRawX();
			int y = (int)event.getRawY();
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// A press counts only on a cell already on the path; the path is cut back to
					// that cell so the player continues from there. Pressing the start cell leaves
					// only the start cell.
					for (int i = 0 ; i < My_List_Step.size(); i++)
						if (inViewInBounds(cellImages[My_List_Step.get(i)], x, y)){
							cellVisited[My_List_Step.get(i)] = 1;
							clear_img(i);
							set_img_now();
							return true;
						}
					break;
				case MotionEvent.ACTION_MOVE:
					// Scans every cell for the one under the finger; the path always grows from
					// its last cell, whatever cell the drag began on.
					for (int i = 0 ; i < cellImages.length; i++)
						if (inViewInBounds(cellImages[i], x, y)){
							// Grows the path only onto an adjacent, free and unvisited cell;
							// obstacles and the start cell fail the cellData check.
							if (check_neighbor(My_List_Step.get(My_List_Step.size() - 1), i) && cellData[i] == 0 && cellVisited[i] == 0) {
								My_List_Step.add(i);
								cellVisited[i] = 1;
								set_img_now();

								// Equality means every free cell is covered, since each cell can
								// be added once.
								if (My_List_Step.size() == win_num) {
									SharedPreferences shared = getSharedPreferences("awqati", 0);
									SharedPreferences.Editor editor = shared.edit();
									// Coins are given only on the first win of a level: the
									// balance starts at 50 when unset and gains 5, and later wins
									// only show the message.
									if (!shared.getBoolean("One_Way_" + level_id, false)) {
										showOneDialog("أحسنت\nلقد وجت الطريق الصحيح\nلقد حصلت على 5 نقاط","المرحلة التالية",false);
										editor.putInt("coins", shared.getInt("coins", 50) + 5);
									} else
										showOneDialog("أحسنت\nلقد وجت الطريق الصحيح","المرحلة التالية",false);

									editor.putBoolean("One_Way_" + level_id, true);
									editor.apply();
								}
							}
							return true;
						}
					break;
			}
			// Returning true for every event, including ACTION_DOWN, keeps the following move
			// events coming to this listener.
			return true;
		};
	}

	/**
	 * A step of 1 counts only within one row, so row-end wraps are rejected; with 6 columns, cells
	 * 5 and 6 differ by 1 but sit in rows 0 and 1, so they are not neighbors.
	 */
	boolean check_neighbor(int start, int end){
		if(end - start == 1 || start-end == 1){
			if((end/columns == start/columns)){
				return true;
			}
		}
		if(start-end == columns || end - start == columns){
			return true;
		}
		return false;
	}

	/**
	 * Codes 1 to 4 mean end lies right, left, below or above start, and 0 means not adjacent;
	 * set_img_now passes (last, previous) to find where the tip's predecessor lies.
	 */
	int end_dirction(int start, int end){
		if(end - start == 1){//right
			return 1;
		}
		if(start -end == 1){//left
			return 2;
		}
		if(end - start == columns){//down
			return 3;
		}
		if(start - end == columns){//up
			return 4;
		}
		return 0;
	}

	/**
	 * Returns 1 or 2 for a straight horizontal or vertical run through current; codes 3 to 6 name
	 * corners by the pair of sides they join (3 left-down, 4 left-up, 5 right-down, 6 right-up),
	 * whichever way the path travels; 0 otherwise.
	 */
	int neighbor_dirction(int start, int current, int end){
		// straight horizontal
		if((start-end == 2)||(end-start == 2)){
			return 1;
		}
		// straight vertical
		else if((start-end == columns*2)||(end-start == columns*2)){
			return 2;
		}
		else if(current - start == 1){
			if(end - current == columns)
				return 3;
			else if(current - end == columns)//up
				return 4;
		}
		else if(start - current == 1){
			if(end - current == columns)//Down
				return 5;
			else if(current - end == columns)//Up
				return 6;
		}
		else if(current - start == columns){
			if(end - current == 1)//right
				return 6;
			else if(current - end == 1)//left
				return 4;
		}
		else if(start - current == columns){
			if(end - current == 1)//right
				return 5;
			else if(current - end == 1)//left
				return 3;
		}
		return 0;
	}

	/**
	 * Keeps path entries 0..p and resets every later cell to unvisited and blank; for example,
	 * with size 5 and p = 1, cells at entries 2, 3 and 4 are cleared and the size becomes 2.
	 */
	void clear_img(int p){
		for (int i = p+1 ; i < My_List_Step.size(); i++){
			cellVisited[My_List_Step.get(i)]= 0;
			cellLayouts[My_List_Step.get(i)].setBackgroundResource(R.drawable.square_rounded);
			cellLayouts[My_List_Step.get(i)].setRotation(0);
		}
		int size = My_List_Step.size();
		// The count is fixed before removing, and each removal takes the last element, so no
		// indices shift during the loop.
		for (int i = p+1 ; i < size; i++)
			My_List_Step.remove(My_List_Step.size()-1);
	}

	/**
	 * Redraws only the path tail: the second-to-last cell gets its straight or corner piece and
	 * the last cell gets an end cap, because earlier cells cannot change after a step or a cut.
	 */
	void set_img_now(){
		if(My_List_Step.size() > 2){
			int e = neighbor_dirction(My_List_Step.get(My_List_Step.size()-3),My_List_Step.get(My_List_Step.size()-2),My_List_Step.get(My_List_Step.size()-1));
			// Codes 1 and 2 give line2 at 0 or 90 degrees; corners 3 to 6 give line1 at 180, 270,
			// 90 or 0 degrees.
			if(e==1){
				cellLayouts[My_List_Step.get(My_List_Step.size()-2)].setBackgroundResource(R.drawable.line2);
				cellLayouts[My_List_Step.get(My_List_Step.size()-2)].setRotation(0);
			}else if(e==2){
				cellLayouts[My_List_Step.get(My_List_Step.size()-2)].setBackgroundResource(R.drawable.line2);
				cellLayouts[My_List_Step.get(My_List_Step.size()-2)].setRotation(90);
			}else if(e==3){
				cellLayouts[My_List_Step.get(My_List_Step.size()-2)].setBackgroundResource(R.drawable.line1);
				cellLayouts[My_List_Step.get(My_List_Step.size()-2)].setRotation(180);				
			}else if(e==4){
				cellLayouts[My_List_Step.get(My_List_Step.size()-2)].setBackgroundResource(R.drawable.line1);
				cellLayouts[My_List_Step.get(My_List_Step.size()-2)].setRotation(270);
			}else if(e==5){
				cellLayouts[My_List_Step.get(My_List_Step.size()-2)].setBackgroundResource(R.drawable.line1);
				cellLayouts[My_List_Step.get(My_List_Step.size()-2)].setRotation(90);			
			}else if(e==6){
				cellLayouts[My_List_Step.get(My_List_Step.size()-2)].setBackgroundResource(R.drawable.line1);
				cellLayouts[My_List_Step.get(My_List_Step.size()-2)].setRotation(0);
			}
			//end
			e = end_dirction(My_List_Step.get(My_List_Step.size()-1),My_List_Step.get(My_List_Step.size()-2));
			if (e==1){
				cellLayouts[My_List_Step.get(My_List_Step.size()-1)].setBackgroundResource(R.drawable.line3);
				cellLayouts[My_List_Step.get(My_List_Step.size()-1)].setRotation(180);
			}else if (e==2){
				cellLayouts[My_List_Step.get(My_List_Step.size()-1)].setBackgroundResource(R.drawable.line3);
				cellLayouts[My_List_Step.get(My_List_Step.size()-1)].setRotation(0);
			}else if (e==3){
				cellLayouts[My_List_Step.get(My_List_Step.size()-1)].setBackgroundResource(R.drawable.line3);
				cellLayouts[My_List_Step.get(My_List_Step.size()-1)].setRotation(-90);
			}else if (e==4){
				cellLayouts[My_List_Step.get(My_List_Step.size()-1)].setBackgroundResource(R.drawable.line3);
				cellLayouts[My_List_Step.get(My_List_Step.size()-1)].setRotation(90);
			}
		}else if(My_List_Step.size() > 1){
			int e = end_dirction(My_List_Step.get(My_List_Step.size()-1),My_List_Step.get(My_List_Step.size()-2));
			if (e==1){
				cellLayouts[My_List_Step.get(My_List_Step.size()-1)].setBackgroundResource(R.drawable.line3);
				cellLayouts[My_List_Step.get(My_List_Step.size()-1)].setRotation(180);
			}else if (e==2){
				cellLayouts[My_List_Step.get(My_List_Step.size()-1)].setBackgroundResource(R.drawable.line3);
				cellLayouts[My_List_Step.get(My_List_Step.size()-1)].setRotation(0);
			}else if (e==3){
				cellLayouts[My_List_Step.get(My_List_Step.size()-1)].setBackgroundResource(R.drawable.line3);
				cellLayouts[My_List_Step.get(My_List_Step.size()-1)].setRotation(-90);
			}else if (e==4){
				cellLayouts[My_List_Step.get(My_List_Step.size()-1)].setBackgroundResource(R.drawable.line3);
				cellLayouts[My_List_Step.get(My_List_Step.size()-1)].setRotation(90);
			}
		}
	}

	/**
	 * The view's drawing rect is shifted to screen position, so it matches the raw coordinates the
	 * touch listener passes in.
	 */
	private boolean inViewInBounds(View view, int x, int y){
		view.getDrawingRect(outRect);
		view.getLocationOnScreen(location);
		outRect.offset(location[0], location[1]);
		return outRect.contains(x, y);
	}

	private void showOneDialog(String msg, String t,boolean cancle) {
		FragmentManager fm = getSupportFragmentManager();
		OneDialogFragment editNameDialogFragment =new OneDialogFragment();
		editNameDialogFragment.setCancelable(cancle);
		editNameDialogFragment.setDialogTitle(msg);
		editNameDialogFragment.setbutoms(t);
		editNameDialogFragment.show(fm, "One Dialog");
	}
	
	@Override
	public void onFinishOneDialog(String tital) {
		if(tital.contains("أحسنت")){
			// On the last level, acknowledging the win closes the activity instead of advancing.
			if (OneWay2.level_id < OneWay1.max_level-1){
				OneWay2.level_id++;
				set_game();
				// The next board is built before the ad shows; the reference is cleared and a new
				// ad is requested for a later level.
				if (interstitial != null){
					interstitial.show(OneWay2.this);
					interstitial = null;
					AdRequest adRequest = new AdRequest.Builder().build();
					InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
						@Override
						public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
							OneWay2.this.interstitial = interstitialAd;
						}

						@Override
						public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
							OneWay2.this.interstitial = null;
						}
					});
				}
			}else{
				finish();
			}
		}
	}
	
	private void showYesNoDialog(String msg,String t1,String t2,boolean cancle) {
		FragmentManager fm = getSupportFragmentManager();
		YesNoDialogFragment editNameDialogFragment = new YesNoDialogFragment();
		editNameDialogFragment.setCancelable(cancle);
		editNameDialogFragment.setDialogTitle(msg);
		editNameDialogFragment.setbutoms(t1, t2);
		editNameDialogFragment.show(fm, "Yes/No Dialog");
	}

	@Override
	public void onFinishYesNoDialog(boolean yes, String tital) {
		// Dialogs are told apart by a word in their title text: restart rebuilds the current
		// level, and the close prompt finishes the activity.
		if(tital.contains("إعادة")){
			if(yes){
				set_game();
			}
		}else if(tital.contains("إغلاق")){
			if(yes){
				finish();
			}
		}
	}

	/**
	 * Every color and background is looked up in the Style arrays at the same index
	 * AndroidHelper.X, so all of these views change together.
	 */
	void set_style(){
		getWindow().setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
		getWindow().setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
		
		findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
		findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
		((CustomTextView)findViewById(R.id.text_name)).setTextColor(
				Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		findViewById(R.id.how_to_play).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		findViewById(R.id.name_level).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
		findViewById(R.id.replay).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		((CustomTextView)findViewById(R.id.how_to_play)).setTextColor(
				Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		((CustomTextView)findViewById(R.id.name_level)).setTextColor(
				Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		((CustomTextView)findViewById(R.id.replay)).setTextColor(
				Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
	}
}
