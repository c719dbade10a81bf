/*
 * Shows a pushed message as a dialog with a title, a body, an optional picture and one or two
 * buttons, each button tied to an action string. setDialog fills the string fields, and
 * onSaveInstanceState and onCreateView carry them across recreation as one string array.
 * onCreateView sizes and themes the views and starts an asynchronous image load; the load
 * callbacks store the bitmap in B1 and set push_pic's visibility. A button click goes to click,
 * which reads the action's prefix and then opens a link, shares text, shares the picture, opens a
 * numbered screen through Go or Go_num, or closes the dialog. Sharing the picture asks for the
 * storage permission first, then writes a JPEG and sends it through a FileProvider URI.
 */
package com.gallerel.dialogs;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys1.Allah;
import com.gallerel.activitys.activitys1.Masbaha;
import com.gallerel.activitys.activitys1.Qebla;
import com.gallerel.activitys.activitys1.Sadaka;
import com.gallerel.activitys.activitys1.Today;
import com.gallerel.activitys.activitys1.Zakat;
import com.gallerel.activitys.activitys1.azkar.Azkar1;
import com.gallerel.activitys.activitys1.hadeth.Hadeth1;
import com.gallerel.activitys.activitys1.islam.Islam1;
import com.gallerel.activitys.activitys1.prophets.Prophets1;
import com.gallerel.activitys.activitys1.quran.Quran1;
import com.gallerel.activitys.activitys1.quran.Quran_Search;
import com.gallerel.activitys.activitys1.quran.Quran_Sound;
import com.gallerel.activitys.activitys1.quran.Quran_Sourah;
import com.gallerel.activitys.activitys1.quran.Quran_Tafseer;
import com.gallerel.activitys.activitys1.quran.Quran_Translate;
import com.gallerel.activitys.activitys2.Dictionary;
import com.gallerel.activitys.activitys2.In_This_Day;
import com.gallerel.activitys.activitys2.My_Apps;
import com.gallerel.activitys.activitys2.Status;
import com.gallerel.activitys.activitys2.adab.Adab1;
import com.gallerel.activitys.activitys2.amthal.Amthal1;
import com.gallerel.activitys.activitys2.chef.Chef1;
import com.gallerel.activitys.activitys2.dream.Dream1;
import com.gallerel.activitys.activitys2.food.Food1;
import com.gallerel.activitys.activitys2.hekam.Hekam1;
import com.gallerel.activitys.activitys2.messegat.Messegat1;
import com.gallerel.activitys.activitys2.money.Money1;
import com.gallerel.activitys.activitys2.names.Names1;
import com.gallerel.activitys.activitys2.news.News1;
import com.gallerel.activitys.activitys2.pic.Pic1;
import com.gallerel.activitys.activitys2.you_know.You_know1;
import com.gallerel.activitys.activitys3.Bmi;
import com.gallerel.activitys.activitys3.Woman;
import com.gallerel.activitys.activitys3.calories.Calories1;
import com.gallerel.activitys.activitys3.doc.Doc2;
import com.gallerel.activitys.activitys3.esaf.Esaf1;
import com.gallerel.activitys.activitys3.gym.Gym1;
import com.gallerel.activitys.activitys3.herbs.Herbs1;
import com.gallerel.activitys.activitys3.teb.Teb1;
import com.gallerel.activitys.activitys4.Jokes;
import com.gallerel.activitys.activitys4.football.Football1;
import com.gallerel.activitys.activitys4.four.FourWord2;
import com.gallerel.activitys.activitys4.puzzle.Puzzle_list;
import com.gallerel.activitys.activitys4.sudoku.Sudoku1;
import com.gallerel.activitys.activitys4.xo.Xo1;
import com.gallerel.activitys.activitys5.Clock;
import com.gallerel.activitys.activitys5.Monaspat;
import com.gallerel.activitys.activitys5.Moon;
import com.gallerel.activitys.activitys5.Weather;
import com.gallerel.activitys.activitys5.age.Age;
import com.gallerel.custom.CustomTextView;
import com.gallerel.setting.Set_Azan;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

/**
 * Only setDialog and the "push" array restored in onCreateView assign the text fields, so a fresh
 * instance has nothing to show until one of them has run.
 */
public class PushDialogFragment extends DialogFragment {

    /**
     * Held by each instance and kept across recreation. setDialog must run before the dialog is
     * shown.
     */
    private String DialogBoxText,DialogBoxTitle,but1,but2,Pic_url,but1_action1,but1_action2;
    /**
     * Stays null until the loader's completion callback delivers the raw bitmap, and the
     * picture-sharing path compresses this object, not the view's drawable.
     */
    private Bitmap B1;
    /**
     * Its visibility records the load state: INVISIBLE while loading, VISIBLE once loaded, GONE on
     * failure or when there is no URL. click reads this state before it allows a picture share.
     */
    private ImageView push_pic;

    /**
     * Stores the seven strings as given. onCreateView calls length() on pic_url and b2 and replace
     * on text, and click calls string methods on the chosen action, so none of these may be null.
     * An empty pic_url hides the picture and an empty b2 hides the second button.
     */
    public void setDialog(String Title, String text, String pic_url,String b1,String b2,String b1_action1,String b1_action2) {
        DialogBoxTitle = Title;
        DialogBoxText = text;
        but1=b1;
        but2=b2;
        Pic_url=pic_url;
        but1_action1=b1_action1;
        but1_action2=b1_action2;
    }
    /**
     * Both buttons share this listener. btnYes runs the first action and any other view id, here
     * btnNo, runs the second. An exception from click, such as a NumberFormatException from a
     * malformed number or a null activity, is caught, so a bad action does nothing instead of
     * ending the app.
     */
    private final View.OnClickListener btnListener = view -> {
        int id = view.getId();
        try {
            if (id == R.id.btnYes) {
                click(but1_action1);
            } else {
                click(but1_action2);
            }
        }catch (Exception ignored){
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The array order matches setDialog's parameter order, and onCreateView passes it back by
        // index 0 to 6, so both sides must change together. B1 is not saved, so after recreation
        // the picture is fetched again.
        outState.putStringArray("push", new String[]{DialogBoxTitle, DialogBoxText, Pic_url, but1, but2, but1_action1, but1_action2});
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A recreated instance starts with null fields, so they must be refilled here before the
        // code below reads DialogBoxText, Pic_url and but2.
        if (savedInstanceState != null) {
            String[] push = savedInstanceState.getStringArray("push");
            setDialog(push[0], push[1], push[2], push[3], push[4], push[5], push[6]);
        }
        // The title feature has to be requested before the content is set, which is why this comes
        // before inflation. getDialog() is non-null only when the fragment is shown as a dialog.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.puch_dialogfragment, container);
        // The root spans the full width and 70 percent of AndroidHelper.Height in integer math; a
        // 2000 px height gives 1400 px.
        rootView.findViewById(R.id.root0).setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, AndroidHelper.Height*7/10));

        // AndroidHelper.X selects the theme, and every Style array used below is indexed by it, so
        // X must be within range for each of those arrays.
        rootView.findViewById(R.id.root0).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        CustomTextView Title=rootView.findViewById(R.id.text_name);
        push_pic=rootView.findViewById(R.id.push_pic);
        CustomTextView body=rootView.findViewById(R.id.text1);
        CustomTextView btnYes = rootView.findViewById(R.id.btnYes);
        CustomTextView btnNo = rootView.findViewById(R.id.btnNo);
        btnYes.setOnClickListener(btnListener);
        btnNo.setOnClickListener(btnListener);


        // Newlines are removed first and then each period becomes a line break. For example,
        // "a.b\nc." becomes "a.bc." and then "a\nbc\n", which shows as "a", then "bc", then an
        // empty line.
        body.setText(DialogBoxText.replace("\n",""). replace(".","\n"));
        Title.setText(DialogBoxTitle);
        btnYes.setText(but1);
        // The title is 45 percent of the screen width, with a margin of 1 percent of the height
        // above and below. On a 1080 by 2000 screen that is 486 px wide with 20 px margins.
        LinearLayout.LayoutParams L1 = new LinearLayout.LayoutParams(AndroidHelper.Width*45/100, WRAP_CONTENT);
        L1.setMargins(0, AndroidHelper.Height/100,0,  AndroidHelper.Height/100);
        Title.setLayoutParams(L1);


        // With a URL, the view keeps its space but stays hidden until the listener below sets its
        // final visibility.
        if(Pic_url.length()>0){
            push_pic.setVisibility(View.INVISIBLE);
            // The stub drawable covers the loading, empty-URI and failure states. Corners are
            // rounded by Width/40, which is 27 px on a 1080 px screen. Neither memory nor disk
            // caching is used, so each showing downloads the picture again.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.ic_stub)
                    .showImageForEmptyUri(R.drawable.ic_stub)
                    .showImageOnFail(R.drawable.ic_stub)
                    .displayer(new RoundedBitmapDisplayer(AndroidHelper.Width/40))
                    .cacheInMemory(false)
                    .cacheOnDisk(false)
                    .build();
            AndroidHelper.imageLoader.displayImage(Pic_url, push_pic, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // GONE also releases the picture's space in the layout, and any later share
                    // attempt shows the "not loaded" toast instead.
                    push_pic.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // B1 is assigned before the view becomes VISIBLE, so once click sees VISIBLE,
                    // B1 already holds the bitmap.
                    B1=loadedImage;
                    push_pic.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {   }
            });

            // If the title contains that word, the picture takes all remaining height through
            // weight 1. Otherwise its height is fixed at 20 percent of the screen height, 400 px
            // on a 2000 px screen. In both branches the side and top margins are Height/90, which
            // is 22 px for 2000.
            if(DialogBoxTitle.contains("صورة")){
                LinearLayout.LayoutParams L2 = new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1);
                L2.setMargins(AndroidHelper.Height/90, AndroidHelper.Height/90,  AndroidHelper.Height/90, 0);
                push_pic.setLayoutParams(L2);
            }else {
                LinearLayout.LayoutParams L2 = new LinearLayout.LayoutParams(MATCH_PARENT, AndroidHelper.Height*2 / 10);
                L2.setMargins(AndroidHelper.Height/90, AndroidHelper.Height/90,  AndroidHelper.Height/90, 0);
                push_pic.setLayoutParams(L2);
            }

        }else push_pic.setVisibility(View.GONE);
        // The second button is styled only when it has text. btnYes is styled further down
        // whatever its text.
        if(but2.length()>0){
            btnNo.setText(but2);
            btnNo.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
            btnNo.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        }else btnNo.setVisibility(View.GONE);

        // Color.parseColor throws IllegalArgumentException on a malformed string, so each Style
        // text-color entry for index X must be a valid color such as "#RRGGBB".
        Title.setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        Title.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        rootView.findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        body.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        btnYes.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        btnYes.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        return rootView;
    }

    /**
     * If the storage permission is held, this saves B1 under a "yyyyMMdd_HHmmss" timestamp name
     * and shares it. Otherwise it explains why and asks for the permission with request code 100,
     * and onRequestPermissionsResult shares the picture once it is granted.
     */
    private void shaer_pic() {
        try {
            if (checkIfAlreadyhavePermission()) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                shaer_pic(B1, dateFormat.format(new Date()));
            } else {
                // This explanation dialog cannot be cancelled by touching outside or pressing
                // back, so the user must pick one of its two buttons. Choosing "later" only closes
                // it and leaves the push dialog open.
                Context wrapper = new ContextThemeWrapper(getContext(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
                AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
                builder.setTitle("تحميل الصور");
                builder.setCancelable(false);
                builder.setMessage("التطبيق بحاجة إلى سماحية للتحميل على كرت الذاكرة");
                // Calling the fragment's requestPermissions sends the answer to this fragment's
                // onRequestPermissionsResult, where code 100 is matched.
                builder.setPositiveButton("اعطاء سماحية التخزين", (dialogInterface, i) -> requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100));
                builder.setNegativeButton("لاحقاً", (dialogInterface, i) -> {
                    try {
                        dialogInterface.cancel();
                    } catch (Exception ignored) {
                    }
                });
                builder.show();
            }
        } catch (Exception ignored) {
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 100 is handled here. The picture is B1, the bitmap kept when it
        // loaded (the ImageView holds the rounded drawable of the displayer, not a BitmapDrawable).
        if (requestCode == 100) {
            // An empty grantResults array, which means the request was interrupted, or a denial
            // shares nothing and shows no message.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                shaer_pic(B1, dateFormat.format(new Date()));
            }
        }
    }
    /**
     * requireNonNull throws when the fragment has no context; the try block in the no-argument
     * shaer_pic catches that.
     */
    private boolean checkIfAlreadyhavePermission() {
        int result = ContextCompat.checkSelfPermission(Objects.requireNonNull(getContext()), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Action formats: "link_<uri>" opens a URI, any string containing "shpic" shares the picture,
     * and "sh_<template>" shares text. In a template, 'title' and 'text' in single quotes become
     * the title and the body as displayed, and then each "line" becomes a newline. For example,
     * sh_'title'line'text' with title T and text "a.b" gives "T\na\nb". Because "line" is replaced
     * last, that word inside the inserted title or body also turns into a newline. "gonum_" and
     * "go_" open screens.
     */
    private void click(String action) {
        // Tests run in this order, and the first match wins. "shpic" is matched anywhere in the
        // string, so "sh_shpic" shares the picture and not text. Only the final branch closes the
        // dialog; every matched action leaves it open. Any unmatched string, including an empty
        // one, dismisses it.
        if(action.startsWith("link_")){
            try {
                // replace removes every occurrence of "link_", not only the leading one, so the
                // same text inside the URI is removed too.
                String link=action.replace("link_","");
                Uri uri = Uri.parse(link);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                if(link.contains("market://details?id="))goToMarket.setPackage("com.android.vending");
                else if(link.contains("fb://"))goToMarket.setPackage("com.facebook.katana");
                Objects.requireNonNull(getActivity()).startActivity(goToMarket);

            } catch (ActivityNotFoundException ignored) {

            }
        }else if(action.contains("shpic")){
            // 0 is View.VISIBLE, which only the load-complete callback sets, so B1 is non-null
            // here.
            if(push_pic.getVisibility()==0){
                shaer_pic();
            }else Toast.makeText(getActivity(),"لم يتم تحميل الصورة\n" +
                    "الرجاء الانتظار حتى تتحمل الصورة",Toast.LENGTH_LONG).show();

        }
        else if(action.startsWith("sh_"))
            AndroidHelper.share(action.replace("sh_","").replace("'title'",DialogBoxTitle).
                            replace("'text'",DialogBoxText.replace("\n",""). replace(".","\n")).
                            replace("line","\n")
                    , Objects.requireNonNull(getActivity()));
        else if(action.startsWith("gonum_")){
            // "gonum_0_5" loses its prefix and splits on underscores into chek 0 and num 5. A
            // missing second part throws ArrayIndexOutOfBoundsException and non-digits throw
            // NumberFormatException; btnListener catches both.
            Go_num(Integer.valueOf(action.replace("gonum_","").split("_")[0]), Integer.valueOf(action.replace("gonum_","").split("_")[1]));
        }
        else if(action.startsWith("go_")){
            // For example, "go_12" passes 12 to Go. Whatever follows the prefix must parse as an
            // integer.
            Go(Integer.valueOf(action.replace("go_","")));
        }

        else dismiss();
    }




    /**
     * Maps a screen number to an activity started from this fragment, and the dialog stays open
     * afterwards. A number with no case, such as 41 or 53, starts nothing and shows nothing.
     */
    private void Go(int chek){
        switch (chek) {
            case 0:
                startActivity(new Intent(getActivity(), Quran1.class));
                break;
            case 1:
                startActivity(new Intent(getActivity(), Quran_Sound.class));
                break;
            case 2:
                startActivity(new Intent(getActivity(), Quran_Tafseer.class));
                break;
            case 3:
                startActivity(new Intent(getActivity(), Quran_Translate.class));
                break;
            case 4:
                startActivity(new Intent(getActivity(), Quran_Search.class));
                break;
            case 5:
                startActivity(new Intent(getActivity(), Azkar1.class));
                break;
            case 6:
                startActivity(new Intent(getActivity(), Hadeth1.class));
                break;
            case 7:
                // The Qibla screen needs a compass, so without FEATURE_SENSOR_COMPASS a toast is
                // shown instead.
                if (Objects.requireNonNull(getActivity()).getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)) {
                    startActivity(new Intent(getActivity(), Qebla.class));

                } else {
                    Toast.makeText(getActivity(), "جهازك لا يدعم تحديد اتجاه القبلة لأنه لا يحتوي على حساس بوصلة", Toast.LENGTH_LONG).show();
                }
                break;
            case 8:
                startActivity(new Intent(getActivity(), Prophets1.class));
                break;
            case 9:
                startActivity(new Intent(getActivity(), Zakat.class));
                break;
            case 10:
                startActivity(new Intent(getActivity(), Allah.class));
                break;
            case 11:
                startActivity(new Intent(getActivity(), Masbaha.class));
                break;
            case 12:
                startActivity(new Intent(getActivity(), Set_Azan.class));
                break;
            case 13:
                startActivity(new Intent(getActivity(), Sadaka.class));
                break;
            case 14:
                // Online-only screens show a no-connection toast instead of opening. Cases 14, 16,
                // 17, 19, 20, 26, 29, 30, 35, 39, 40, 46 and 47 all use this same check.
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getActivity(), Islam1.class));
                } else {
                    Toast.makeText(getActivity(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
                break;

            case 15:
                startActivity(new Intent(getActivity(), Dictionary.class));
                break;
            case 16:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getActivity(), Pic1.class));
                } else {
                    Toast.makeText(getActivity(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
                break;
            case 17:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getActivity(), Adab1.class));
                } else {
                    Toast.makeText(getActivity(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
                break;
            case 18:
                startActivity(new Intent(getActivity(), In_This_Day.class));
                break;
            case 19:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getActivity(), Chef1.class));
                } else {
                    Toast.makeText(getActivity(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
                break;
            case 20:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getActivity(), Food1.class));
                } else {
                    Toast.makeText(getActivity(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
                break;
            case 21:
                startActivity(new Intent(getActivity(), Names1.class));
                break;
            case 22:
                startActivity(new Intent(getActivity(), Dream1.class));
                break;
            case 23:
                startActivity(new Intent(getActivity(), Hekam1.class));
                break;
            case 24:
                startActivity(new Intent(getActivity(), You_know1.class));
                break;
            case 25:
                startActivity(new Intent(getActivity(), Amthal1.class));
                break;
            case 26:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getActivity(), News1.class));
                } else {
                    Toast.makeText(getActivity(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
                break;
            case 27:
                startActivity(new Intent(getActivity(), Messegat1.class));
                break;
            case 28:
                startActivity(new Intent(getActivity(), Status.class));
                break;
            case 29:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getActivity(), Money1.class));
                } else {
                    Toast.makeText(getActivity(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
                break;
            case 30:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getActivity(), My_Apps.class));
                } else {
                    Toast.makeText(getActivity(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
                break;
            case 31:
                startActivity(new Intent(getActivity(), Woman.class));
                break;
            case 32:
                startActivity(new Intent(getActivity(), Gym1.class));
                break;
            case 33:
                startActivity(new Intent(getActivity(), Esaf1.class));
                break;
            case 34:
                startActivity(new Intent(getActivity(), Teb1.class));
                break;
            case 35:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getActivity(), Doc2.class));
                } else {
                    Toast.makeText(getActivity(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
                break;
            case 36:
                startActivity(new Intent(getActivity(), Herbs1.class));
                break;
            case 37:
                startActivity(new Intent(getActivity(), Calories1.class));
                break;
            case 38:
                startActivity(new Intent(getActivity(), Bmi.class));
                break;
            case 39:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getActivity(), Football1.class));
                } else {
                    Toast.makeText(getActivity(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
                break;
            case 40:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getActivity(), Jokes.class));
                } else {
                    Toast.makeText(getActivity(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
                break;


            case 43:
                startActivity(new Intent(getActivity(), Xo1.class));
                break;
            case 44:
                startActivity(new Intent(getActivity(), Sudoku1.class));
                break;

            case 45:
                startActivity(new Intent(getActivity(), FourWord2.class));
                break;
            case 46:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getActivity(), Puzzle_list.class));
                } else {
                    Toast.makeText(getActivity(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
                break;
            case 47:
                if (AndroidHelper.checkInternetConnection()) {
                    startActivity(new Intent(getActivity(), Weather.class));
                } else {
                    Toast.makeText(getActivity(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
                break;
            case 48:
                startActivity(new Intent(getActivity(), Monaspat.class));
                break;
            case 49:
                startActivity(new Intent(getActivity(), Clock.class));
                break;

            case 50:
                startActivity(new Intent(getActivity(), Age.class));
                break;
            case 51:
                startActivity(new Intent(getActivity(), Moon.class));
                break;
            case 52:
                startActivity(new Intent(getActivity(), Today.class));
                break;

        }
    }
    /**
     * Writes the bitmap as JPEG at quality 100 to title.jpg in the activity's external cache
     * directory, then offers it through a share chooser. A null bitmap, a write failure, or a file
     * the provider cannot map ends in the catch, which only prints the stack trace.
     */
    void shaer_pic(Bitmap bitmap,String title) {
        try {
            File f = new File(Objects.requireNonNull(getActivity()).getExternalCacheDir(), File.separator + title + ".jpg");
            FileOutputStream outputStream = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            // The file is made world-readable as well as shared through the URI grant below.
            f.setReadable(true, false);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority must match a FileProvider declared for this app whose paths cover the
            // external cache directory; otherwise getUriForFile throws IllegalArgumentException.
            Uri rUri= FileProvider.getUriForFile(getActivity(), "com.gallerel.provider", f);
            intent.putExtra(Intent.EXTRA_STREAM,rUri);
            // This grant lets the receiving app open the content URI without holding a storage
            // permission itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/jpg");
            startActivity(Intent.createChooser(intent, "Share image via"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only chek 0 is handled. num goes to Quran_Sourah through its static sora_num field instead
     * of an intent extra, so the field must be set before startActivity. Any other chek does
     * nothing.
     */
    private void Go_num(int chek, int num) {
        if (chek == 0) {
            Quran_Sourah.sora_num = num;
            startActivity(new Intent(getActivity(), Quran_Sourah.class));
        }
    }
}
