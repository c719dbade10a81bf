/*
 * Shows a portrait list of entries fetched from a web service for one of twenty-one fixed labels
 * chosen in a spinner, and opens a tapped entry's video id through a vnd.youtube intent. The
 * static num carries the chosen position: Doc1 sets it before starting this screen, onCreate
 * passes it to the spinner, and each selection writes it back before launching get_list. get_list
 * downloads on a background thread, parses the response into the static series array that the
 * click handler reads, and installs a fresh Doc2_Adapter. Short or failing responses are retried
 * while a counter stays below ten. Layout sizes and colours follow the same AndroidHelper and
 * Style rules as Doc1.
 */
package com.gallerel.activitys.activitys3.doc;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters3.Doc2_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONArray;

public class Doc2 extends AppCompatActivity {
    /**
     * This is a zero-based spinner position. Because it is static, it survives between screens,
     * and it also decides the type parameter of the request.
     */
    public static int num;
    /**
     * Holds the parsed response for the current selection; the item click reads a "video" string
     * from the object at the tapped position.
     */
    public static JSONArray series;
    /**
     * Counts the retries made by get_list. It is compared with 10 before each new attempt and is
     * only ever increased.
     */
    int cout_request=0;

    private ListView islam_List;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.doc2);

        AdView mAdView = (AdView) findViewById(R.id.adView1);
        mAdView.loadAd(new AdRequest.Builder().build());
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdClosed() {
            }
        });



        LinearLayout.LayoutParams params_t=new LinearLayout.LayoutParams((int)(AndroidHelper.Width*6/10), (int)(AndroidHelper.Height*55/1000));
        params_t.setMargins((int)(AndroidHelper.Width*2/10),(int)(AndroidHelper.Height*2/100), 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params_t);

        CustomTextView text_name2=(CustomTextView)findViewById(R.id.text_name2);
        // The selector label spans 70% of width with a 15% left margin, so it is centred;
        // Height/75 gives its top margin.
        params_t=new LinearLayout.LayoutParams((int)(AndroidHelper.Width*7/10), (int)(AndroidHelper.Height*55/1000));
        params_t.setMargins((int)(AndroidHelper.Width*15/100),(int)(AndroidHelper.Height/75), 0, 0);
        text_name2.setLayoutParams(params_t);



        islam_List=(ListView)findViewById(R.id.sora_List);

        LinearLayout.LayoutParams params2=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,1);
        params2.setMargins((int)(AndroidHelper.Width*5/100),(int)(AndroidHelper.Height/75),(int)(AndroidHelper.Width*5/100),(int)(AndroidHelper.Height*2/100));
        findViewById(R.id.Relative_sora_List).setLayoutParams(params2);

        // Positions map one-to-one onto series. Any exception, such as a missing "video" key or no
        // app to handle the intent, ends the click with no effect.
        islam_List.setOnItemClickListener((parent,view,position,id)->{
            try {
                String video_id = series.getJSONObject(position).getString("video");
                // The vnd.youtube scheme hands the id to whichever app handles it, and the extras
                // are passed along for that app to read.
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("vnd.youtube:" + video_id));
                i.putExtra("VIDEO_ID", video_id);
                i.putExtra("force_fullscreen",true);
                startActivity(i);
            } catch (Exception e) {

            }
        });

        // Order matters: each label's index plus one becomes the type sent to the server, so
        // inserting or reordering entries changes which data each label loads.
        String[] Arry_s1={"تجميل","نسائية وتوليد",
                "أطفال",
                "عينية",
                "نفسية",
                "أسنان",
                "داخلية",
                "قلبية",
                "عصبية",
                "جلدية",
                "هضمية",
                "أنف أذن وحنجرة",
                "عظمية",
                "معالجة فيزيائية",
                "جراحة",
                "غدد وسكرية",
                "صدرية",
                "كلية وبولية",
                "تغذية",
                "أمراض الدم",
                "طب بيطري"};
        Spinner pSpinner=(Spinner)findViewById(R.id.dSpinner1);

        ArrayAdapter<String> dataAdapter1=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,Arry_s1){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return setCentered(super.getView(position, convertView, parent));
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return setCentered(super.getDropDownView(position, convertView, parent));
            }

            // Centres the text of both the closed spinner and its drop-down rows. It relies on the
            // stock layouts exposing android.R.id.text1.
            private View setCentered(View view) {

                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                tv.setGravity(Gravity.CENTER);

                return view;
            }
        };
        dataAdapter1.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        pSpinner.setAdapter(dataAdapter1);
        // Tapping the styled label opens the spinner's picker through performClick.
        text_name2.setOnClickListener((view)->{
            pSpinner.performClick();
        });


        pSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                try {
                    // num must be updated before get_list runs, because doInBackground builds the
                    // request from it.
                    num= pSpinner.getSelectedItemPosition();
                    text_name2.setText("☰   "+Arry_s1[num]);

                    // The list is cleared and the loading view shown before the request, so old
                    // rows do not stay visible under the new label.
                    findViewById(R.id.loading).setVisibility(View.VISIBLE);
                    islam_List.setAdapter(null);
                    if(AndroidHelper.checkInternetConnection()){
                        new get_list().execute();
                    }else {
                        findViewById(R.id.loading).setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                    }


                } catch (Exception e) {
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Restores the position set by Doc1 or last used here; the selection listener then
        // performs the fetch for it.
        pSpinner.setSelection(num);



        set_style();



    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // Clears the image loader's memory cache before finishing. As in Doc1, every key
            // returns false.
            ImageLoader imageLoader=ImageLoader.getInstance();
            imageLoader.clearMemoryCache();
            finish();
        }
        return false;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    void set_style(){
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        islam_List.setDividerHeight(AndroidHelper.Height/550);


        ((MKLoader)findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));



        // The spinner label takes its own background and text colour from the Style arrays at the
        // same index.
        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));


    }


    /**
     * Each instance runs once. Retries create new instances rather than re-executing this one,
     * since an AsyncTask can execute only a single time.
     */
    class get_list extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            String result = "";
            try {
                // num is zero-based, while the server types start at 1 and are wrapped in A: num 0
                // requests type A1A, and num 20 requests A21A.
                String address="https://app.example/api/doctors/get_vid_by_type.php?type=A"+(num+1)+"A";
                result = HttpClass.data(address);
            } catch (Exception ignored) {
            }
            // Any exception leaves the empty string, which fails the length check in onPostExecute
            // and leads to a retry.
            return result;
        }

        @Override
        protected void onPostExecute(String result) {

            try {
                // A response of ten characters or fewer is treated as a failure. Anything longer
                // is parsed, and a parse error falls into the catch block, which retries under the
                // same limit.
                if(result.length()>10){
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    series = new JSONArray(result);
                    // series is assigned before the new adapter is created and installed.
                    Doc2_Adapter adapter=new Doc2_Adapter(Doc2.this);
                    islam_List.setAdapter(adapter);
                } else if(cout_request<10){
                    // retry up to 10 times on a short or failed response
                    cout_request++;
                    new get_list().execute();
                }else {
                    // Once the counter has reached 10, an error toast is shown and no further
                    // request is made.
                    Toast.makeText(getApplicationContext(), "حدث خطأ" , Toast.LENGTH_LONG).show();
                }
            }catch (Exception e){
                if(cout_request<10){
                    cout_request++;
                    new get_list().execute();
                }else {
                    Toast.makeText(getApplicationContext(), "حدث خطأ" , Toast.LENGTH_LONG).show();
                }
            }

        }

    }

}
