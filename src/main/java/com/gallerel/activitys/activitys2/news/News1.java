/*
 * Shows a portrait screen whose list is filled by News1Adapter, and opens News2 when a row is
 * tapped. The tapped position goes into the static News2.poz, which News2 reads to choose its data
 * file. While the screen is open, an interstitial ad loads into a field. A back press shows that
 * ad if it is ready, then closes the screen. A banner ad is shown once it loads, view sizes are
 * computed as fractions of AndroidHelper.Width and Height, and set_style applies the colour theme
 * picked by AndroidHelper.X.
 */
package com.gallerel.activitys.activitys2.news;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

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
import com.gallerel.adapters.adapters2.news.News1Adapter;
import com.gallerel.custom.CustomTextView;

public class News1 extends AppCompatActivity {
   private ListView islam_List;
   /**
    * Null until loading succeeds, and set back to null when the ad is shown or fails to load, so
    * onKeyDown shows it at most once.
    */
   private InterstitialAd interstitial;
       @Override
       protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       
       this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
       
       setContentView(R.layout.news1);
       
       InterstitialAd.load(News1.this,"ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
           @Override
           public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
               interstitial = interstitialAd;
               interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                   @Override
                   public void onAdDismissedFullScreenContent() {
                   
                   }
    
                   @Override
                   public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        
                   }
    
                   @Override
                   public void onAdShowedFullScreenContent() {
                       // Cleared as soon as the ad is on screen, so a later back press does not
                       // try to show the same single-use ad again.
                       interstitial = null;
        
                   }
               });
        
           }
    
           @Override
           public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
               // With no ad held, onKeyDown skips showing and simply finishes.
               interstitial = null;
           }
       });
       
       
       AdView adView = (AdView)findViewById(R.id.adView1);
         adView.loadAd(new AdRequest.Builder().build());
         adView.setAdListener(new AdListener(){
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
      
       
       // 60% width plus a 20% left margin leaves 20% on the right, which centres the title. On a
       // 1080x1920 screen this gives 648x105 px at left 216, top 38, because integer division
       // drops fractions (1920*55/1000 = 105.6 becomes 105).
       LinearLayout.LayoutParams layerUr=new LinearLayout.LayoutParams(AndroidHelper.Width*6/10,AndroidHelper.Height*55/1000);
       layerUr.setMargins(AndroidHelper.Width*2/10,AndroidHelper.Height*2/100, 0, 0);
       findViewById(R.id.text_name).setLayoutParams(layerUr);
       
       
       
       
       
       
       
        islam_List=(ListView)findViewById(R.id.sora_List);
       
       
       
       
       
       
       LinearLayout.LayoutParams layer1=new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,1f);
       // Each side margin is 9.3% of the width, e.g. 1080*93/1000 = 100 px. Weight 1 lets the list
       // container take the remaining height.
       layer1.setMargins(AndroidHelper.Width*93/1000,AndroidHelper.Height*2/100, AndroidHelper.Width*93/1000, AndroidHelper.Height*2/100);
       findViewById(R.id.Relative_sora_List).setLayoutParams(layer1);
       
       
       
       islam_List.setOnItemClickListener((parent, view, poz1, id) -> {
           try {
               // The row index must be stored in News2.poz before startActivity, because News2
               // reads it in onCreate to open news/(poz+1).json and to preselect its spinner. For
               // example, row 0 loads news/1.json.
               News2.poz=poz1;
               Intent intent = new Intent(News1.this, News2.class);
               startActivity(intent);
           }catch (Exception e){
    
           }
       });
       
       
       
       
       
       
       
       
       
       
       News1Adapter quranAdapter = new News1Adapter(News1.this);
       islam_List.setAdapter(quranAdapter);
       
       
       
       
       
       
       
       
       
       
       // Runs last because it styles islam_List's divider, which needs the list to be looked up
       // first.
       set_style();

   }
   
   
   @Override
      public boolean onKeyDown(int keyCode, KeyEvent event) {
          if (keyCode == KeyEvent.KEYCODE_BACK) {
              // Shows the interstitial only when one is loaded. Either way the activity finishes,
              // and false is returned for every key.
              if(interstitial!=null)
                  interstitial.show(News1.this);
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
    * Every Style array here is indexed by AndroidHelper.X, so X has to be a valid index in each of
    * them. The divider is Height/550 px thick, e.g. 1920/550 = 3.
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
   islam_List.setDividerHeight(AndroidHelper.Height /550);

}
   
   
}
