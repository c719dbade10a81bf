package com.gallerel.activitys.activitys6.converting;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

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
 * Converts area, length, weight and temperature between the units listed in G, using a keypad that
 * writes into e1 and shows the result in e2.
 */
public class Converting2 extends AppCompatActivity {

	/**
	 * Counts decimal points typed into e1 and is kept at 0 or 1, so the dot key adds at most one
	 * point; it is reset wherever e1 is cleared or its point is removed.
	 */
	private int count1 = 0;
	private EditText e1, e2;
	private Spinner s1, s2;
	/**
	 * Static, so the chosen category outlives this activity and is restored by
	 * dSpinner1.setSelection(num) the next time it is created. Its value indexes name, the switch
	 * that fills G, and the switch in onClick that picks evaluate1 to evaluate4, so all three must
	 * keep the same order.
	 */
	public static int num = 0;
	private String G[];
	private final String[] name = {"المساحة", "الطول", "الوزن", "الحرارة"};
	CustomTextView text_spinner1, text_spinner2;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.convert2);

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

		// Width is 60% of the screen with a 20% left margin, which centres the title; on a 1080 px
		// wide, 2000 px tall screen that is 648 px wide, 216 px in, and 110 px tall.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
		layoutParams.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
		findViewById(R.id.text_name).setLayoutParams(layoutParams);

		text_spinner1 = findViewById(R.id.text_spinner1);
		text_spinner2 = findViewById(R.id.text_spinner2);

		//النص الذي فوق القائمه
		final CustomTextView text_name2 = findViewById(R.id.text_name2);

		// 40% width with a 30% left margin leaves the box centred; for 1080 px that is 432 px wide
		// starting at 324 px. The right margin of 9.3% is about 100 px.
		layoutParams = new LinearLayout.LayoutParams(AndroidHelper.Width * 4 / 10, AndroidHelper.Height * 55 / 1000);
		layoutParams.setMargins(AndroidHelper.Width * 3 / 10, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 93 / 1000, 0);
		text_name2.setLayoutParams(layoutParams);

		e1 = findViewById(R.id.item1);
		e2 = findViewById(R.id.item2);
		s1 = findViewById(R.id.spinner1);
		s2 = findViewById(R.id.spinner2);
		final Spinner dSpinner1 = findViewById(R.id.dSpinner1);

		// Both the category list and the unit lists centre their text in the closed spinner and in
		// its drop-down rows.
		@SuppressLint("ResourceType") ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, name) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return setCentered(super.getView(position, convertView, parent));
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				return setCentered(super.getDropDownView(position, convertView, parent));
			}

			private View setCentered(View view) {
				TextView textView = view.findViewById(android.R.id.text1);
				textView.setGravity(Gravity.CENTER);
				return view;
			}
		};
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dSpinner1.setAdapter(adapter);
		//عند النقر على النص الذي يعلوا قائمة Spinner يتم فتح القائمه
		text_name2.setOnClickListener(view -> dSpinner1.performClick());

		// Changing the category swaps the unit list and empties both fields, because a number
		// typed for one kind of unit means nothing in another.
		dSpinner1.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {
				try {
					num = dSpinner1.getSelectedItemPosition();
					text_name2.setText("☰      " + name[num]);

					// The order of each unit list must match the case numbers in the matching
					// evaluate method, since the spinner position is passed straight in as
					// convert_from and convert_to.
					switch (num) {
						case 0:
							String str[] = {"مليمتر مربع", "سنتيمتر مربع", "متر مربع", "كيلومتر مربع", "فدان", "هكتار"};
							G = str;
							break;
						case 1:
							String str1[] = {"نانومتر", "مليمتر", "سنتيمتر", "متر", "كيلومتر", "إنش", "قدم", "ياردة", "ميل"};
							G = str1;
							break;
						case 2:
							String str2[] = {"مليغرام", "سينتيغرام", "ديسيغرام", "غرام", "كيلوغرام", "طن", "رطل", "أونصة"};
							G = str2;
							break;
						case 3:
							String str3[] = {"درجة مئوية", "فهرنهايت", "كلفن"};
							G = str3;
							break;
					}

					// The decimal counter goes back to 0 together with e1, otherwise the next dot
					// would be refused.
					e1.setText("");
					e2.setText("");
					count1 = 0;

					ArrayAdapter<String> adap = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, G) {
						@Override
						public View getView(int position, View convertView, ViewGroup parent) {
							return setCentered(super.getView(position, convertView, parent));
						}

						@Override
						public View getDropDownView(int position, View convertView, ViewGroup parent) {
							return setCentered(super.getDropDownView(position, convertView, parent));
						}

						private View setCentered(View view) {
							TextView textView = view.findViewById(android.R.id.text1);
							textView.setGravity(Gravity.CENTER);
							return view;
						}
					};
					adap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					// One adapter backs both unit spinners, so "from" and "to" always offer the
					// same units.
					s1.setAdapter(adap);
					s2.setAdapter(adap);

					// Both units return to the first entry, so an old position beyond the end of a
					// shorter list is never kept.
					s1.setSelection(0);
					s2.setSelection(0);
				} catch (Exception ignored) {
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		// Selecting the stored category here fires the listener above, which fills G and the unit
		// adapters before any unit is read.
		dSpinner1.setSelection(num);

		//عند النقر على النص الذي يعلوا قائمة Spinner يتم فتح القائمه
		text_spinner1.setOnClickListener(view -> s1.performClick());
		//عند النقر على النص الذي يعلوا قائمة Spinner يتم فتح القائمه
		text_spinner2.setOnClickListener(view -> s2.performClick());

		// Picking a unit relabels the text above the spinner and recomputes at once by clicking
		// equal. If G has not been filled yet, the lookup throws and the exception is ignored.
		s1.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {
				try {
					text_spinner1.setText("☰  " + G[s1.getSelectedItemPosition()]);
					findViewById(R.id.equal).performClick();
				} catch (Exception ignored) {
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		s2.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {
				try {
					text_spinner2.setText("☰  " + G[s2.getSelectedItemPosition()]);
					findViewById(R.id.equal).performClick();
				} catch (Exception ignored) {
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		set_style();
	}

	/**
	 * One handler for every keypad button, told apart by view id; each digit key appends to e1.
	 */
	@SuppressLint("NonConstantResourceId")
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.num0:
				e1.setText(e1.getText() + "0");
				break;
			case R.id.num1:
				e1.setText(e1.getText() + "1");
				break;
			case R.id.num2:
				e1.setText(e1.getText() + "2");
				break;
			case R.id.num3:
				e1.setText(e1.getText() + "3");
				break;
			case R.id.num4:
				e1.setText(e1.getText() + "4");
				break;
			case R.id.num5:
				e1.setText(e1.getText() + "5");
				break;
			case R.id.num6:
				e1.setText(e1.getText() + "6");
				break;
			case R.id.num7:
				e1.setText(e1.getText() + "7");
				break;
			case R.id.num8:
				e1.setText(e1.getText() + "8");
				break;
			case R.id.num9:
				e1.setText(e1.getText() + "9");
				break;
			case R.id.dot:
				// A second dot is ignored while count1 is 1.
				if (count1 == 0) {
					e1.setText(e1.getText() + ".");
					count1++;
				}
				break;
			case R.id.equal:
				// An empty or unparsable e1 makes parseDouble throw, and the catch then clears e2
				// instead of showing a stale result.
				try {
					double number1;
					int convert_from = s1.getSelectedItemPosition();
					int convert_to = s2.getSelectedItemPosition();
					number1 = Double.parseDouble(e1.getText().toString());
					// The result is shown through plain string concatenation of a double, so very
					// large or very small values appear in exponent form, such as 1.0E9.
					switch (num) {
						case 0:
							number1 = evaluate1(convert_from, convert_to, number1);
							e2.setText("" + number1);
							break;
						case 1:
							number1 = evaluate2(convert_from, convert_to, number1);
							e2.setText("" + number1);
							break;
						case 2:
							number1 = evaluate3(convert_from, convert_to, number1);
							e2.setText("" + number1);
							break;
						case 3:
							number1 = evaluate4(convert_from, convert_to, number1);
							e2.setText("" + number1);
							break;
					}
				} catch (Exception e) {
					e2.setText("");
				}
				break;
			case R.id.clear:
				e1.setText("");
				e2.setText("");
				count1 = 0;
				break;
			case R.id.backSpace:
				if (e1.length() != 0) {
					String string = e1.getText().toString();
					// Deleting the trailing point allows a new point to be typed.
					if (string.endsWith(".")) {
						count1 = 0;
					}
					string = string.substring(0, string.length() - 1);
					e1.setText(string);
				}
				break;
		}
	}

	//============ المساحة من مربع واحد إلى آخر ===============
	public double evaluate1(int convert_from, int convert_to, double number1) {
		// Every conversion goes through square metres: first from the source unit to square
		// metres, then from square metres to the target unit. Index 2 is square metres, so the
		// first step keeps the value as it is and the second switch has no case 2.
		ConvertingUnits.Area ar = new ConvertingUnits.Area();
		// With an index outside 0 to 5, the first switch leaves this at 0.0 and 0.0 is what gets
		// converted.
		double answer = 0.0;

		//إذا كانت كلا الوحدتان ما نريد من نوع و احد فإن النتيجة تأخذ نفس القيمة المدخلة
		if (convert_from == convert_to)
			return number1;

		switch (convert_from) {
			case 0: //محول من مليمتر مربع إلى متر مربع
				answer = ar.sqMilliToMeter(number1);
				break;

			case 1: //محول من سنتيمتر مربع إلى متر مربع
				answer = ar.sqCentiToMeter(number1);

				break;
			case 2: //محول من متر مربع
				answer = number1;

				break;
			case 3: //محول من كيلومتر مربع إلى متر مربع
				answer = ar.sqKiloToMeter(number1);

				break;
			case 4: //محول من فدان
				answer = ar.AcreToMeter(number1);

				break;
			case 5: //محول من هكتار
				answer = ar.HectareToMeter(number1);

				break;
		}

		switch (convert_to) {
			case 0: //محول إلى مليمتر مربع
				answer = ar.sqMeterToMilli(answer);

				break;
			case 1: //محول إلى سنتيمتر مربع
				answer = ar.sqMeterToCenti(answer);

				break;
			case 3: //محول إلى كيلومتر مربع
				answer = ar.sqMeterToKilo(answer);

				break;
			case 4: //محول إلى فدان
				answer = ar.sqMeterToAcre(answer);

				break;
			case 5: //محول إلى هكتار
				answer = ar.sqMeterToHectare(answer);

				break;
		}

		return answer;
	}

	// *** هذه الدالة تحول الطول من متر إلى متر أو من أي وحدة أخرى إلى أخرى بشرط تحويلة الأولى متر ***
	//========== الطول من مقياس إلى آخر ==========
	public double evaluate2(int convert_from, int convert_to, double number1) {
		// Goes through metres, which is index 3. For example, 12 inches (index 5) to feet (index
		// 6) becomes 0.3048 m and then 1 foot.
		ConvertingUnits.Length lg = new ConvertingUnits.Length();
		double answer = 0.0;

		//إذا كانت كلا الوحدتان ما نريد من نوع و احد فإن النتيجة تأخذ نفس القيمة المدخلة
		if (convert_from == convert_to)
			return number1;

		switch (convert_from) {
			case 0: //محول من نانومتر إلى متر
				answer = lg.NanoToMeter(number1);
				break;
			case 1: //محول من مليمتر إلى متر
				answer = lg.MilliToMeter(number1);

				break;
			case 2: //محول من سنتيمتر إلى متر
				answer = lg.CentiToMeter(number1);

				break;
			case 3: //محول من متر
				answer = number1;

				break;
			case 4: //محول من كيلومتر إلى متر
				answer = lg.KiloToMeter(number1);

				break;
			case 5: //محول من إنش
				answer = lg.InchToMeter(number1);

				break;
			case 6: //محول من قدم لمتر
				answer = lg.FootToMeter(number1);

				break;
			case 7: //محول من يادره
				answer = lg.YardToMeter(number1);

				break;
			case 8: //محول من ميل
				answer = lg.MileToMeter(number1);
				break;
		}

		switch (convert_to) {
			case 0: //محول من متر إلى نانومتر
				answer = lg.MeterToNano(answer);
				break;
			case 1: //محول من متر إلى مليمتر
				answer = lg.MeterToMilli(answer);
				break;
			case 2: //محول من متر إلى سنتمتر
				answer = lg.MeterToCenti(answer);
				break;
			case 4: //محول من متر إلى كيلومتر
				answer = lg.MeterToKilo(answer);
				break;
			case 5: //محول من متر إلى إنش
				answer = lg.MeterToInch(answer);
				break;
			case 6: //محول من متر إلى قدم
				answer = lg.MeterToFoot(answer);
				break;
			case 7: //محول من متر إلى يادره
				answer = lg.MeterToYard(answer);
				break;
			case 8: //محول من متر إلى ميل
				answer = lg.MeterToMile(answer);
				break;
		}
		return answer;
	}

	//============ الوزن من كيلوجرام إلى آخر =============
	public double evaluate3(int convert_from, int convert_to, double number1) {
		// Goes through kilograms, which is index 4. That is why case 4 in the first switch copies
		// the value and the second switch leaves it out.
		ConvertingUnits.Weight we = new ConvertingUnits.Weight();
		double answer = 0.0;

		//إذا كانت كلا الوحدتان ما نريد من نوع و احد فإن النتيجة تأخذ نفس القيمة المدخلة
		if (convert_from == convert_to)
			return number1;

		switch (convert_from) {
			case 0: //محول من مليجرام إلى كيلوجرام
				answer = we.MilliToKilo(number1);
				break;
			case 1: //محول من سنتيجرام إلى كيلوجرام
				answer = we.CentiToKilo(number1);
				break;
			case 2: //محول من ديجرام إلى كيلوجرام
				answer = we.DeciToKilo(number1);
				break;
			case 3: //محول من غرام إلى كيلوجرام
				answer = we.GramToKilo(number1);
				break;
			case 4: //محول من kg إلى kg
				answer = number1;
				break;
			case 5: //محول من طن إلى kg
				answer = we.MetricTonnesToKilo(number1);
				break;
			case 6: //محول من رطل إلى kg
				answer = we.PoundsToKilo(number1);
				break;
			case 7: //محول من أوقية إلى كيلوجرام
				answer = we.OuncesToKilo(number1);
				break;
		}

		switch (convert_to) {
			case 0: //محول من kg إلى مليجرام
				answer = we.KiloToMilli(answer);
				break;
			case 1: //محول من kg إلى سنتيجرام
				answer = we.KiloToCenti(answer);
				break;
			case 2: //محول من kg إلى ديجرام
				answer = we.KiloToDeci(answer);
				break;
			case 3: //محول من kg إلى غرام
				answer = we.KiloToGram(answer);
				break;
			case 5: //محول من kg إلى طن
				answer = we.KiloToMetricTonnes(answer);
				break;
			case 6: //محول من kg إلى رطل
				answer = we.KiloToPounds(answer);
				break;
			case 7: //محول من kg إلى أونس
				answer = we.KiloToOunces(answer);
				break;
		}

		return answer;
	}

	//============== الحرارة من كلفن إلى آخر ==============
	public double evaluate4(int convert_from, int convert_to, double number1) {
		// Goes through kelvin, which is index 2. For example, 212 °F (index 1) to °C (index 0)
		// becomes 373.15 K and then 100 °C.
		ConvertingUnits.Temperature ct = new ConvertingUnits.Temperature();
		double answer = 0.0;

		//إذا كانت كلا الوحدتان ما نريد من نوع و احد فإن النتيجة تأخذ نفس القيمة المدخلة
		if (convert_from == convert_to)
			return number1;

		switch (convert_from) {
			case 0: //محول من سلسيوس إلى كلفن
				answer = ct.CelsiTokelvin(number1);
				break;

			case 1: //محول من فهرنهايت إلى كلفن
				answer = ct.FerToKelvin(number1);
				break;

			case 2: //محول من كلفن
				answer = number1;
				break;
		}

		switch (convert_to) {
			case 0: //محول من كلفن إلى سلسيوس
				answer = ct.KelvinToCelsi(answer);
				break;
			case 1: //محول من كلفن إلى فهرنهايت
				answer = ct.KelvinToFer(answer);
				break;
		}

		return answer;
	}

	/**
	 * Back closes this screen; returning false still lets the system handle the key as well.
	 */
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

	/**
	 * Every Style lookup uses the same AndroidHelper.X index, so each Style array used here needs
	 * an entry at that position.
	 */
	void set_style() {
		Window window = getWindow();  //لجعل لون شريط الحالة مشابها للبرنامج
		// Status and navigation bar colours are parsed from strings, so each entry must be a
		// colour string that Color.parseColor accepts, or it throws.
		window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
		window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
		findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

		findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

		findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

		findViewById(R.id.text_spinner1).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_spinner1)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

		findViewById(R.id.text_spinner2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_spinner2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

		// The digit and dot keys use a fixed background, while equal takes its background from the
		// current style.
		findViewById(R.id.num1).setBackgroundResource(R.drawable.but_game2_back1);
		findViewById(R.id.num2).setBackgroundResource(R.drawable.but_game2_back1);
		findViewById(R.id.num3).setBackgroundResource(R.drawable.but_game2_back1);
		findViewById(R.id.num4).setBackgroundResource(R.drawable.but_game2_back1);
		findViewById(R.id.num5).setBackgroundResource(R.drawable.but_game2_back1);
		findViewById(R.id.num6).setBackgroundResource(R.drawable.but_game2_back1);
		findViewById(R.id.num7).setBackgroundResource(R.drawable.but_game2_back1);
		findViewById(R.id.num8).setBackgroundResource(R.drawable.but_game2_back1);
		findViewById(R.id.num9).setBackgroundResource(R.drawable.but_game2_back1);
		findViewById(R.id.num0).setBackgroundResource(R.drawable.but_game2_back1);
		findViewById(R.id.dot).setBackgroundResource(R.drawable.but_game2_back1);

		findViewById(R.id.equal).setBackgroundResource(Style.but_game[AndroidHelper.X]);
		findViewById(R.id.clear).setBackgroundResource(R.drawable.but_game_back2);
		findViewById(R.id.backSpace).setBackgroundResource(R.drawable.but_game_back2);

		((CustomButton) findViewById(R.id.num1)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		((CustomButton) findViewById(R.id.num2)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		((CustomButton) findViewById(R.id.num3)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		((CustomButton) findViewById(R.id.num4)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		((CustomButton) findViewById(R.id.num5)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		((CustomButton) findViewById(R.id.num6)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		((CustomButton) findViewById(R.id.num7)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		((CustomButton) findViewById(R.id.num8)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		((CustomButton) findViewById(R.id.num9)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		((CustomButton) findViewById(R.id.num0)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		((CustomButton) findViewById(R.id.dot)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		((CustomButton) findViewById(R.id.equal)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		((CustomButton) findViewById(R.id.clear)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		((CustomButton) findViewById(R.id.backSpace)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
	}

}
