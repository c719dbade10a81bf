/*
 * Evaluates typed arithmetic. onClick builds the expression text in e1 one key at a time; on
 * equal, a fresh Parser walks that text once, left to right, through sum, product, power and atom,
 * and format turns the double into display text for e2. The parser reports every invalid input by
 * throwing, and any exception from parsing, the maths checks or formatting ends up as an error
 * message in e2. set_style colours the key grid by each key's label.
 */
package com.gallerel.activitys.activitys6.calculator;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomButton;
import com.gallerel.custom.CustomTextView;

/**
 * A scientific calculator: the keypad (wired from the layout with android:onClick, as in
 * Converting2) writes the expression into e1, and equal evaluates it into e2. Angles are in
 * degrees.
 */
public class ScientificCal extends AppCompatActivity {

	private EditText e1, e2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.calculator);

		AdView mAdView = findViewById(R.id.adView1);
		mAdView.loadAd(new AdRequest.Builder().build());
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				mAdView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdFailedToLoad(LoadAdError errorcode) {
				super.onAdFailedToLoad(errorcode);
			}

			@Override
			public void onAdClosed() {
			}
		});

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
		layoutParams.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
		findViewById(R.id.text_name).setLayoutParams(layoutParams);

		e1 = findViewById(R.id.item1);
		e2 = findViewById(R.id.item2);
		set_style();
	}

	/**
	 * One handler for every key, told apart by view id. Digits, operators and functions append
	 * their text to the expression.
	 */
	@SuppressLint("NonConstantResourceId")
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.equal:
				try {
					// A new Parser for each press, so its cursor starts at 0; any exception, such
					// as the ArithmeticException for division by zero, shows "خطأ" instead of a
					// number.
					e2.setText(format(new Parser(e1.getText().toString()).parse()));
				} catch (Exception e) {
					e2.setText("خطأ");
				}
				break;
			case R.id.clear:
				e1.setText("");
				e2.setText("");
				break;
			case R.id.backSpace:
				String string = e1.getText().toString();
				if (string.length() != 0) {
					// A function name is removed together with its bracket, as it was typed.
					int cut = 1;
					// For example "2sin(" loses four characters and becomes "2", while "2+" loses
					// only the "+".
					for (String f : new String[]{"sin(", "cos(", "tan(", "log(", "ln(", "√("}) {
						if (string.endsWith(f)) cut = f.length();
					}
					e1.setText(string.substring(0, string.length() - cut));
				}
				break;
			default:
				// The key label is appended as typed, so labels must match the parser's tokens
				// such as ×, ÷, π and √; the six function keys add "(" to form the tokens, like
				// "sin(" and "√(", that atom recognises.
				e1.setText(e1.getText() + ((CustomButton) v).getText().toString()
						+ (v.getId() == R.id.sin || v.getId() == R.id.cos || v.getId() == R.id.tan || v.getId() == R.id.log || v.getId() == R.id.ln || v.getId() == R.id.sqrt ? "(" : ""));
				break;
		}
	}

	/** Whole results without a decimal part, others to ten significant digits. */
	static String format(double d) {
		if (Double.isNaN(d) || Double.isInfinite(d)) throw new ArithmeticException();
		// Whole values below 1e15 in size print without a decimal part, so 4.0 shows as "4"; all
		// others go through %g.
		if (d == Math.rint(d) && Math.abs(d) < 1e15) return String.valueOf((long) d);
		// Locale.US fixes the decimal separator as '.', which the regexes below look for; %.10g
		// keeps ten significant digits, so 0.1+0.2 becomes "0.3000000000".
		String s = String.format(java.util.Locale.US, "%.10g", d);
		// In exponent form, the zeros before the e are removed together with an optional dot:
		// "1.234500000e+20" becomes "1.2345e+20".
		if (s.contains("e")) return s.replaceAll("\\.?0+e", "e");
		// Trailing zeros go first and then a bare dot, so "0.3000000000" becomes "0.3".
		return s.contains(".") ? s.replaceAll("0+$", "").replaceAll("\\.$", "") : s;
	}

	/** Recursive-descent evaluation of + − × ÷ ^, brackets, √ sin cos tan log ln and π. */
	static class Parser {
		private final String s;
		/**
		 * Cursor into s shared by all parse methods; each method consumes what it recognises and
		 * leaves p just past it.
		 */
		private int p;

		Parser(String s) {
			this.s = s;
		}

		double parse() {
			double v = sum();
			// Input left over after the top-level sum, such as the ")" in "2)", makes the whole
			// expression invalid.
			if (p != s.length()) throw new IllegalArgumentException(s);
			return v;
		}

		private boolean eat(String t) {
			if (s.startsWith(t, p)) {
				p += t.length();
				return true;
			}
			return false;
		}

		private double sum() {
			double v = product();
			while (true) {
				if (eat("+")) v += product();
				else if (eat("-")) v -= product();
				else return v;
			}
		}

		private double product() {
			double v = power();
			while (true) {
				// Besides × and ÷, a factor that starts with "(", π, √ or a letter is multiplied
				// in with no operator, at the same precedence as ×.
				if (eat("×")) v *= power();
				else if (eat("÷")) {
					double d = power();
					if (d == 0) throw new ArithmeticException("/0");
					v /= d;
				} else if (p < s.length() && (s.charAt(p) == '(' || s.charAt(p) == 'π' || s.charAt(p) == '√' || Character.isLetter(s.charAt(p))))
					v *= power(); // 2π, 3(4), 2sin(30)
				else return v;
			}
		}

		private double power() {
			// Unary signs bind looser than ^ because each wraps a whole power: "-2^2" is -(2^2) =
			// -4, and "--3" is 3.
			if (eat("-")) return -power();
			if (eat("+")) return power();
			double v = atom();
			// The exponent is itself a power, which makes ^ right-associative and lets it carry a
			// sign: "2^3^2" = 2^9 = 512, and "2^-1" = 0.5.
			if (eat("^")) return Math.pow(v, power());
			return v;
		}

		private double atom() {
			// A missing ")" is tolerated, so "(1+2" gives 3.
			if (eat("(")) {
				double v = sum();
				eat(")");
				return v;
			}
			if (eat("π")) return Math.PI;
			if (eat("√(")) return check(Math.sqrt(bracket()));
			if (eat("sin(")) return round(Math.sin(Math.toRadians(bracket())));
			if (eat("cos(")) return round(Math.cos(Math.toRadians(bracket())));
			if (eat("tan(")) {
				double a = bracket();
				// Rejects angles whose remainder by 180 is ±90, such as 90, 270 or -90; there
				// Math.tan would return a huge finite number instead of failing.
				if (Math.abs(a % 180) == 90) throw new ArithmeticException("tan 90");
				return round(Math.tan(Math.toRadians(a)));
			}
			// log and ln give -Infinity for 0 and NaN for negatives, as √ does for negatives;
			// check turns all of these into an ArithmeticException.
			if (eat("log(")) return check(Math.log10(bracket()));
			if (eat("ln(")) return check(Math.log(bracket()));
			// A number is the longest run of digits and dots starting at p; if there is none, as
			// in "2+×3", or it has two dots, Double.parseDouble throws NumberFormatException.
			int start = p;
			while (p < s.length() && (Character.isDigit(s.charAt(p)) || s.charAt(p) == '.')) p++;
			return Double.parseDouble(s.substring(start, p));
		}

		/** The rest of a function's argument; its closing bracket may be left out at the end. */
		private double bracket() {
			double v = sum();
			eat(")");
			return v;
		}

		private static double check(double v) {
			if (Double.isNaN(v) || Double.isInfinite(v)) throw new ArithmeticException();
			return v;
		}

		/** sin 30 is 0.5, not 0.49999999999999994. */
		private static double round(double v) {
			// Rounds to twelve decimal places: 0.49999999999999994 × 1e12 rounds to 500000000000,
			// giving 0.5, and cos 90 (about 6e-17) becomes 0.
			return Math.rint(v * 1e12) / 1e12;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().gc();
	}

	void set_style() {
		Window window = getWindow();
		window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
		window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
		findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

		findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

		// Digits and the dot on the light keys, operators and functions on the dark ones, equal in
		// the style's colour.
		ViewGroup keys = findViewById(R.id.lin_keys);
		for (int r = 0; r < keys.getChildCount(); r++) {
			ViewGroup row = (ViewGroup) keys.getChildAt(r);
			for (int k = 0; k < row.getChildCount(); k++) {
				CustomButton key = (CustomButton) row.getChildAt(k);
				String t = key.getText().toString();
				// The key's own label picks its drawable: a single digit or "." gets the light
				// key, and anything else gets the dark one.
				key.setBackgroundResource(t.matches("[0-9.]") ? R.drawable.but_game2_back1 : R.drawable.but_game_back2);
				key.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
			}
		}
		// Runs after the loop so that equal's style background replaces the dark one the loop gave
		// it.
		findViewById(R.id.equal).setBackgroundResource(Style.but_game[AndroidHelper.X]);
	}

}
