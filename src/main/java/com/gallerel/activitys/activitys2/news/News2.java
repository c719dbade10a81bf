/*
 * Lists the entries of one JSON asset and opens an entry's "link" in a viewer app when it is
 * tapped. The file is picked by the static poz, which News1 sets, as news/(poz+1).json. Its "item"
 * array goes into the static newspaper, which the click handler reads. A spinner of twelve names
 * sits behind the text_name2 label; choosing a name updates poz and the label, then reloads the
 * list from the matching file. set_style colours the screen from the Style arrays indexed by
 * AndroidHelper.X.
 */
package com.gallerel.activitys.activitys2.news;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters2.news.News2Adapter;
import com.gallerel.custom.CustomTextView;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class News2 extends AppCompatActivity {
   private ListView islam_List;
       @Override
       protected void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);

           this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
           
           setContentView(R.layout.news2);
           // Spinner index i maps to asset news/(i+1).json, so this array's order must match the
           // numbering of the asset files.
           final String names[]={"الإمارات","السعودية","مصر","الأردن","لبنان","سوريا","العراق","عمان","الكويت","المغرب","تونس","الجزائر"};
           AdView adView = (AdView) findViewById(R.id.adView1);
           adView.loadAd(new AdRequest.Builder().build());
           adView.setAdListener(new AdListener() {
               @Override
               public void onAdLoaded() {
                  // The banner is made visible only after an ad has actually been received.
                  adView.setVisibility(View.VISIBLE);
               }

               @Override
               public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                   super.onAdFailedToLoad(adError);
               }

               @Override
               public void onAdClosed() {

               }
           });
           

           // 60% width plus a 20% left margin leaves 20% on the right, centring the title, e.g.
           // 648 px wide at left 216 on a 1080-wide screen.
           LinearLayout.LayoutParams layer3 =
                   new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10,
                           AndroidHelper.Height * 55 / 1000);
           layer3.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
           findViewById(R.id.text_name).setLayoutParams(layer3);
           


           CustomTextView text_name2 = (CustomTextView) findViewById(R.id.text_name2);
           LinearLayout.LayoutParams layerUr =
                   new LinearLayout.LayoutParams(AndroidHelper.Width * 7 / 10,
                           AndroidHelper.Height * 55 / 1000);
           // 70% width plus a 15% margin on each side also centres the spinner label. Its top
           // margin is Height/75, e.g. 1920/75 = 25 px.
           layerUr.setMargins(AndroidHelper.Width * 15 / 100, AndroidHelper.Height / 75, 0, 0);
           text_name2.setLayoutParams(layerUr);
           


           islam_List = (ListView) findViewById(R.id.sora_List);
           LinearLayout.LayoutParams layer =
                   new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                           FrameLayout.LayoutParams.MATCH_PARENT, 1f);
           // Side margins of 9.3% each (100 px at width 1080), with weight 1 so the list fills the
           // remaining height.
           layer.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100,
                   AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100);
           findViewById(R.id.Relative_sora_List).setLayoutParams(layer);
           


           islam_List.setOnItemClickListener((parent, view, poz2, id) -> {
               try {
                   // Reads "link" from the entry at the tapped row of newspaper. If newspaper is
                   // null, the row has no entry, or the link is missing or no activity handles it,
                   // the exception is caught and nothing happens.
                   Uri uri = Uri.parse(newspaper.getJSONObject(poz2).getString("link"));
                   Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                   startActivity(intent);
               } catch (Exception e) {

               }
           });
           try {
               InputStream is;

               is = getResources().getAssets().open("news/" + (poz + 1) + ".json");
               JSONObject obj_quran = new JSONObject(AndroidHelper.convertStreamToString(is));

               // newspaper is set before the adapter is created, so the list and the click handler
               // both see the newly loaded file.
               newspaper = obj_quran.getJSONArray("item");
               
               
               News2Adapter quranAdapter = new News2Adapter(News2.this);
               islam_List.setAdapter(quranAdapter);
           } catch (Exception e) {
               // A missing asset or malformed JSON only shows a long toast, and no adapter is set
               // on this first load.
               Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG)
                       .show();
           }
           

           Spinner dSpinner1 = (Spinner) findViewById(R.id.dSpinner1);
           ArrayAdapter<String> spinnerArrayAdapter =
                   new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names) {
                       @Override
                       public View getView(int position, View convertView, ViewGroup parent) {
                           // Both the closed spinner and its dropdown rows go through setCentered,
                           // so their text is centred the same way.
                           return setCentered(super.getView(position, convertView, parent));
                       }

                       @Override
                       public View getDropDownView(int position, View convertView, ViewGroup parent) {
                           return setCentered(super.getDropDownView(position, convertView, parent));
                       }

                       private View setCentered(View view) {
                           ((TextView) view.findViewById(android.R.id.text1))
                                   .setGravity(Gravity.CENTER);
                           return view;
                       }
                   };

           spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
           dSpinner1.setAdapter(spinnerArrayAdapter);
           


           // Tapping the label opens the spinner's dropdown, so the label acts as the spinner's
           // visible face.
           text_name2.setOnClickListener(v -> dSpinner1.performClick());
           


           dSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
               public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                   try {
                      // poz is updated before the file is read, so the name shown and the file
                      // loaded both use the same index.
                      poz = dSpinner1.getSelectedItemPosition();
                       // The label shows a menu glyph, six spaces, then the chosen name, e.g.
                       // index 1 shows the second entry of names.
                       text_name2.setText("☰      " + names[poz]);
                       try {
                           InputStream is;

                           is = getResources().getAssets().open("news/" + (poz + 1) + ".json");
                           JSONObject obj_quran = new JSONObject(AndroidHelper.convertStreamToString(is));

                           newspaper = obj_quran.getJSONArray("item");
                           

                           News2Adapter quranAdapter = new News2Adapter(News2.this);
                           islam_List.setAdapter(quranAdapter);
                       } catch (Exception e) {
                           // A failed reload shows a toast and keeps the adapter that was already
                           // set, which may still hold the previous file's rows.
                           Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG)
                                   .show();
                       }
                   } catch (Exception e) {

                   }

               }

               public void onNothingSelected(AdapterView<?> adapterView) {

                    }
           });
           


           // Sets the spinner to the poz that News1 chose, so the label and list match the file
           // opened above. The selection callback may read that same file once more.
           dSpinner1.setSelection(poz);
           


           // Runs after islam_List and text_name2 exist, since it styles both.
           set_style();

       }

       @Override
      public boolean onKeyDown(int keyCode, KeyEvent event) {
          // Back simply finishes; false is returned for every key.
          if (keyCode == KeyEvent.KEYCODE_BACK) { finish(); }
          return false;
      }
      @Override
      public void onDestroy() {
          super.onDestroy();
          Runtime.getRuntime().gc();

          }
   /**
    * Same theme rules as the list screen: AndroidHelper.X must be a valid index into every Style
    * array used, including the two spinner arrays.
    */
   void set_style(){
       Window window = getWindow();
       window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
       window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
   findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
   

   findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
   ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
   

   findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);



   islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
   // Divider thickness is Height/550 px, e.g. 3 px at height 1920.
   islam_List.setDividerHeight(AndroidHelper.Height /550);
   

   findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
   ((CustomTextView)findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

}
/**
 * Shared with News1, which writes it before starting this activity. Here it is both the spinner
 * index and the asset number minus one, so it should stay within 0 to 11 for names[poz] to work.
 */
public static int poz=0;
   /**
    * Null until a file has been read. It holds the current file's "item" array, whose entries are
    * expected to carry a "link" string.
    */
   public static JSONArray newspaper = null;
   
   
}
