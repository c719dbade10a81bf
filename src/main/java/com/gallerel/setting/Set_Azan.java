/*
 * Screen that lets the user choose an alert sound from six bundled raw resources or from one audio
 * file picked from storage, preview it, and switch five per-prayer flags on or off. Each choice is
 * written both to static fields of AndroidHelper and to the "awqati" SharedPreferences, so other
 * screens see it at once and it survives a restart. onCreate sizes the views from
 * AndroidHelper.Width and Height, builds the spinner list, adding a seventh entry when a saved
 * file still resolves, and calls set_style last because it needs the views already bound. A picked
 * file comes back through onActivityResult under request code 10, and getFilePath turns its Uri
 * into a path from which the display name is taken. The confirm button goes on only when a saved
 * city exists; otherwise it offers to open Set_Location.
 */
package com.gallerel.setting;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.gallerel.AndroidHelper;
import com.gallerel.MainActivity;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomButton;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.YesNoDialogFragment;

import java.io.File;

public class Set_Azan extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener {
    /**
     * Sound chooser. Its position is the index into the names list and is mirrored in
     * AndroidHelper.azan_num and the "azan2_num" preference.
     */
    private Spinner Spinner2;
    private ImageView play_but;
    /**
     * City is the saved city string ("-" when none is stored); azan_add_sound is the saved Uri
     * string of the user's own sound ("" when none).
     */
    private String City,azan_add_sound;
    /**
     * Sound currently being previewed. It is replaced on each play, so the old one is stopped
     * first to keep only one sound playing.
     */
    Ringtone ringtone;
    /**
     * One flag per prayer, each mirrored in an AndroidHelper boolean and a "check_*" preference.
     */
    AppCompatCheckBox checkBox_fajr,checkBox_zuhr,checkBox_asr,checkBox_muqrep,checkBox_esha;

    /**
     * Resolves a document, content or file Uri to a filesystem path, or null when none can be
     * found. Document Uris are first mapped to a provider table plus an optional "_id=?"
     * selection, then every content Uri is resolved by reading the DATA column of the first row.
     */
    public static String getFilePath(Context context, Uri uri)
    {
        String selection = null;
        String[] selectionArgs = null;
        // selection and selectionArgs stay null unless the media branch sets them, so other
        // content Uris are queried without a filter.
        if (DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The id is "<volume>:<relative path>"; only the part after the colon is kept, so
                // "vol:Music/a.mp3" becomes "<external storage dir>/Music/a.mp3".
                final String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // Downloads documents carry a numeric id. It is re-rooted onto the public
                // downloads table and then queried below like any content Uri. A non-numeric id
                // gives null.
                try {
                    uri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // A media id such as "audio:42" is split into the table type "audio" and the row
                // id "42", which becomes the single selection argument.
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // If the type is none of the three, uri is still the document Uri, yet this filter
                // is applied to it anyway.
                selection = "_id=?";
                selectionArgs = new String[] {split[1]};
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Files.FileColumns.DATA};
            Cursor cursor = null;
            try {
                // Any failure here (null cursor, missing DATA column) is swallowed and ends in the
                // null return below.
                cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            }
        }
        else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // Plain file Uris already carry the path.
            return uri.getPath();
        }
        return null;
    }

    /**
     * The three helpers below classify a document Uri only by its provider authority.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Stops a running preview when the screen leaves the foreground and resets the button to its
     * play icon so the two stay in step.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Errors are ignored here, so a failing stop still lets the pause finish.
            if (ringtone.isPlaying())
            {
                ringtone.stop();
                play_but.setImageResource(R.drawable.ic_play);
            }
        }catch (Exception f) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_azan);
        // تصميم الاكتيفتي

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        params.setMargins(AndroidHelper.Width *  2 / 10, AndroidHelper.Height *  2 / 100,0, 0);
        findViewById(R.id.text_name).setLayoutParams(params);

        RelativeLayout.LayoutParams params_Relative_sora_List = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidHelper.Width * 85/100);
        // With Width 1080 this list box is 918 px tall with 56 px side margins.
        params_Relative_sora_List.setMargins(AndroidHelper.Width * 52 / 1000, 0,AndroidHelper.Width * 52 / 1000, 0);
        params_Relative_sora_List.addRule(RelativeLayout.CENTER_IN_PARENT);
        findViewById(R.id.Relative_sora_List).setLayoutParams(params_Relative_sora_List);

        Uri notification = Uri.parse("android.resource://" + getPackageName() + "/2131755008");
        // A ringtone is built up front so the play button and onPause can call isPlaying/stop
        // before anything has been previewed.
        ringtone = RingtoneManager.getRingtone(getApplicationContext(),notification );

        SharedPreferences sharedPref = getSharedPreferences("awqati", Context.MODE_PRIVATE);
        // Both values are read once here; City is read again when the confirm button is pressed.
        azan_add_sound = sharedPref.getString("azan_add_sound","");
        City = sharedPref.getString("city", "-");
        play_but = findViewById(R.id.play_but);
        // The button toggles the preview: stop and show play, or start the current choice and show
        // pause.
        play_but.setOnClickListener(v -> {
                    if(ringtone.isPlaying())
                    {
                        ringtone.stop();
                        play_but.setImageResource(R.drawable.ic_play);
                    }
                    else {
                        // index 6 is the user's own added sound
                        if(AndroidHelper.azan_num == 6) play2();
                        else play(AndroidHelper.azan_num,Set_Azan.this);
                        play_but.setImageResource(R.drawable.ic_pause);
                    }
                }
        );
        // Picking a file needs the storage permission. Without it a dialog asks for it under
        // request code 1, and the user must press the button again once it has been granted.
        findViewById(R.id.add_sound).setOnClickListener(v -> {
                    if (checkIfAlreadyhavePermission()) {//تمت الموافقة

                        Intent intent = new Intent();
                        intent.setType("audio/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        // Request code 10 is the value onActivityResult checks to take the chosen
                        // file.
                        startActivityForResult(Intent.createChooser(intent, "Select Audio "), 10);
                    } else {    // لم يتم الموافقة .. وجب طلب الموافقة

                        ContextThemeWrapper ctw = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                        alertDialogBuilder.setTitle("تشغيل ملف الصوت");
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setMessage("التطبيق بحاجة إلى سماحية للقراءة من كرت الذاكرة");
                        alertDialogBuilder.setPositiveButton("اعطاء سماحية التخزين", (dialog, id) -> ActivityCompat.requestPermissions(this,
                                new String[] {
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                }, 1));
                        alertDialogBuilder.setNegativeButton("لاحقاً", (dialog, i) -> {
                            try {
                                dialog.cancel();
                            } catch (Exception exo) {

                            }
                        });
                        alertDialogBuilder.show();
                    }
                }
        );

        Spinner2 = findViewById(R.id.Spinner2);
        findViewById(R.id.Relativ_Spinner).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,AndroidHelper.Height * 55 / 1000,1));

        // A new choice stops any preview, resets the icon and saves the position at once, so
        // leaving the screen any other way still keeps it.
        Spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                try {
                    ringtone.stop();
                    play_but.setImageResource(R.drawable.ic_play);
                    AndroidHelper.azan_num = Spinner2.getSelectedItemPosition();
                    SharedPreferences sharedPref = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("azan2_num", AndroidHelper.azan_num);
                    editor.apply();
                }catch (Exception ee)
                {

                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {    }
        });

        checkBox_fajr = (AppCompatCheckBox) findViewById(R.id.checkBox5);
        checkBox_zuhr = (AppCompatCheckBox) findViewById(R.id.checkBox4);
        checkBox_asr = (AppCompatCheckBox) findViewById(R.id.checkBox3);
        checkBox_muqrep = (AppCompatCheckBox) findViewById(R.id.checkBox2);
        checkBox_esha = (AppCompatCheckBox) findViewById(R.id.checkBox1);

        // Boxes are set from the stored flags before their listeners are attached, so these
        // initial values do not trigger a preference write.
        checkBox_fajr.setChecked(AndroidHelper.check_fajr);
        checkBox_zuhr.setChecked(AndroidHelper.check_zuhr);
        checkBox_asr.setChecked(AndroidHelper.check_asr);
        checkBox_muqrep.setChecked(AndroidHelper.check_muqrep);
        checkBox_esha.setChecked(AndroidHelper.check_esha);

        // Each listener below updates its static flag and persists it under the matching "check_*"
        // key.
        checkBox_fajr.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AndroidHelper.check_fajr = isChecked;
            SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = prefs.edit();
            editor1.putBoolean("check_fajr", AndroidHelper.check_fajr);
            editor1.apply();
        });

        checkBox_zuhr.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AndroidHelper.check_zuhr = isChecked;
            SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = prefs.edit();
            editor1.putBoolean("check_zuhr", AndroidHelper.check_zuhr);
            editor1.apply();
        });

        checkBox_asr.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AndroidHelper.check_asr = isChecked;
            SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = prefs.edit();
            editor1.putBoolean("check_asr", AndroidHelper.check_asr);
            editor1.apply();
        });

        checkBox_muqrep.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AndroidHelper.check_muqrep = isChecked;
            SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = prefs.edit();
            editor1.putBoolean("check_muqrep", AndroidHelper.check_muqrep);
            editor1.apply();
        });

        checkBox_esha.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AndroidHelper.check_esha = isChecked;
            SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = prefs.edit();
            editor1.putBoolean("check_esha", AndroidHelper.check_esha);
            editor1.apply();
        });

        CustomButton okk_but = findViewById(R.id.okk_but);
        okk_but.setOnClickListener(view -> {
            // Read again here, so a city saved in Set_Location while this screen was open is seen.
            // The default "-" has length 1, so with no saved city the dialog is shown.
            City = sharedPref.getString("city", "-");
            if(City.length() > 5)
            {
                // Hands off to the main screen's click handler before closing this one.
                MainActivity.click_azan.performClick();
                finish();
            }
            else
                showYesNoDialog("يرجى ضبط مدينتك الحالية\n حتى يتمكن التطبيق من ضبط أوقات الصلاة بشكل دقيق","تحديد المدينة","لاحقاً",false);
        });
        // mutate() gives this button its own drawable state, so the color filter does not tint
        // other views that share the same background.
        okk_but.getBackground().mutate().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#cfcac2"), PorterDuff.Mode.SRC));
        String[] Names = {"الأذان المكي", "الأذان المدني", "الأذان الدمشقي الجماعي", "الأذان بصوت الشيخ مشاري العفاسي","الأذان بصوت الشيخ ناصر القضامي","الأذان بصوت الشيخ منصور الزهراني"};
        // Strings of length 2 or less, including the "" default, mean no user sound was saved.
        if (azan_add_sound.length() > 2 )
        {
            if (checkIfAlreadyhavePermission()) {//تمت الموافقة

                Uri newSound = Uri.parse(azan_add_sound);
                String path = getFilePath(this, newSound);
                // A null path becomes an empty File, which does not exist, so it falls into the
                // reset branch.
                File file = new File(path == null ? "" : path);

                if (file.exists()) {
                    // The file name, with ".mp3" or ".MP3" removed, becomes the seventh entry;
                    // "MyAzan.mp3" shows as "MyAzan".
                    Names = new String[]{"الأذان المكي", "الأذان المدني", "الأذان الدمشقي الجماعي", "الأذان بصوت الشيخ مشاري العفاسي","الأذان بصوت الشيخ ناصر القضامي","الأذان بصوت الشيخ منصور الزهراني", file.getName().replace(".mp3", "").replace(".MP3", "")};
                }
                else {
                    // The saved sound is gone, so the choice falls back to the first bundled sound
                    // and is saved again.
                    AndroidHelper.azan_num = 0;
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("azan2_num", AndroidHelper.azan_num);
                    editor.apply();
                }
            } else {    // لم يتم الموافقة .. وجب طلب الموافقة
                // Without permission only six names are listed, so a stored index of 6 is reset to
                // 0 to keep setSelection within the list.
                if (AndroidHelper.azan_num >= Names.length) AndroidHelper.azan_num = 0;

                ContextThemeWrapper ctw = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                alertDialogBuilder.setTitle("تشغيل ملف الصوت");
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setMessage("التطبيق بحاجة إلى سماحية للقراءة من كرت الذاكرة");
                alertDialogBuilder.setPositiveButton("اعطاء سماحية التخزين", (dialog, id) -> ActivityCompat.requestPermissions(this,
                        new String[] {
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, 1));
                alertDialogBuilder.setNegativeButton("لاحقاً", (dialog, i) -> {
                    try {
                        dialog.cancel();
                    } catch (Exception exo) {

                    }
                });
                alertDialogBuilder.show();
            }
        }
        // Items are centered, bold and colored from the current theme index AndroidHelper.X.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Names) {
            public View getView(int position, View convertView, ViewGroup parent) {
                return setCentered(super.getView(position, convertView, parent));
            }
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return setCentered(super.getDropDownView(position, convertView, parent));
            }
            private View setCentered(View view) {
                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                textView.setGravity(Gravity.CENTER);
                textView.setTypeface(null, Typeface.BOLD);
                textView.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner2.setAdapter(adapter);
        // azan_num must be below the adapter's size here; the branches above reset it to 0 in the
        // cases they handle.
        Spinner2.setSelection(AndroidHelper.azan_num);

        // Runs last because it tints checkboxes and play_but, which are only bound above.
        set_style();
    }

    /**
     * Previews the user's own sound straight from the saved Uri string; any failure, such as a Uri
     * that no longer opens, leaves it silent.
     */
    void play2()
    {
        try {
            ringtone.stop();
            Uri newSound = Uri.parse(azan_add_sound);
            ringtone = RingtoneManager.getRingtone(getApplicationContext(),newSound );
            ringtone.play();
        }catch (Exception ff)
        {
        }

    }
    /**
     * Previews a bundled sound: num indexes the raw resource list, e.g. 2 selects R.raw.azan3,
     * which is turned into an android.resource Uri. Errors, including an index outside the seven
     * entries, are swallowed.
     */
    void play(int num,Context context)
    {
        try {
            ringtone.stop();
            int[] rawid = new int[]{R.raw.azan1, R.raw.azan2,R.raw.azan3,R.raw.azan4,R.raw.azan5,R.raw.azan6,R.raw.azan1};
            Uri notification = Uri.parse("android.resource://" + context.getPackageName() + "/" + rawid[num]);
            ringtone = RingtoneManager.getRingtone(getApplicationContext(),notification );
            ringtone.play();
        }catch (Exception ff)
        {
        }    }
    /**
     * Shows the app's yes/no dialog with text as its title and the two button labels; is controls
     * whether it can be dismissed without an answer.
     */
    private void showYesNoDialog(String text, String buton_yes,String buton_no,boolean is)
    {
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment editNameDialogFragment = new YesNoDialogFragment();
        editNameDialogFragment.setCancelable(is);
        editNameDialogFragment.setDialogTitle(text);
        editNameDialogFragment.setbutoms(buton_yes,buton_no);
        editNameDialogFragment.show(fm, "Yes/No Dialog");
    }

    /**
     * onFinishYesNoDialog is this activity's implementation of the dialog's listener: yes opens
     * the location screen, no closes this screen without going on.
     */
    @Override
    public void onFinishYesNoDialog(boolean result, String TAG) {
        if(result)
        {
            try
            {
                startActivity(new Intent(this,Set_Location.class));
            }catch (Exception e)
            {
            }
        }
        else
        {
            finish();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the file picker started with request code 10 are handled.
        if (resultCode == RESULT_OK && requestCode == 10) {
            try {
                String[] Azan_Name_Array_Add = {"الأذان المكي", "الأذان المدني","الأذان الدمشقي الجماعي","الأذان بصوت الشيخ مشاري العفاسي","الأذان بصوت الشيخ ناصر القضامي","الأذان بصوت الشيخ منصور الزهراني",""};
                Uri newSound = data.getData();
                // The Uri string is stored before the path is resolved, so the choice is kept even
                // if the steps below fail.
                azan_add_sound = newSound.toString();
                SharedPreferences sharedPref = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("azan_add_sound", azan_add_sound);
                editor.apply();
                // If the path cannot be resolved, new File(null) throws, the catch skips the
                // adapter change, and the spinner keeps its old list.
                File file = new File(getFilePath(this, newSound));
                // Only lowercase ".mp3" is removed here, unlike the list built in onCreate.
                Azan_Name_Array_Add[6] = file.getName().replace(".mp3", "");
                final String[] Azan_Name_Array = Azan_Name_Array_Add;

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Azan_Name_Array) {
                    public View getView(int position, View convertView, ViewGroup parent) {
                        return setCentered(super.getView(position, convertView, parent));
                    }

                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        return setCentered(super.getDropDownView(position, convertView, parent));
                    }

                    private View setCentered(View view) {
                        TextView textView = (TextView) view.findViewById(android.R.id.text1);
                        textView.setGravity(Gravity.CENTER);
                        return view;
                    }
                };
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                Spinner2.setAdapter(adapter);
                // Selecting the new seventh entry lets the spinner listener record 6 as the
                // current choice.
                Spinner2.setSelection(6);
            } catch (Exception fr) {
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == 100) {
            if (grantResults.length > 0) {
                boolean locationPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            }
        }
    }
    /**
     * Storage permission is checked both before opening the picker and before reading a stored
     * file.
     */
    private boolean checkIfAlreadyhavePermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Applies the current theme: every color or background comes from a Style array indexed by
     * AndroidHelper.X, so that index must be valid for all of these arrays.
     */
    void set_style()
    {
        Window window = getWindow();
        window.setStatusBarColor( Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor( Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        checkBox_fajr.setButtonTintList(ColorStateList.valueOf(Color.parseColor(Style.activitys_progress[AndroidHelper.X])));
        checkBox_zuhr.setButtonTintList(ColorStateList.valueOf(Color.parseColor(Style.activitys_progress[AndroidHelper.X])));
        checkBox_asr.setButtonTintList(ColorStateList.valueOf(Color.parseColor(Style.activitys_progress[AndroidHelper.X])));
        checkBox_muqrep.setButtonTintList(ColorStateList.valueOf(Color.parseColor(Style.activitys_progress[AndroidHelper.X])));
        checkBox_esha.setButtonTintList(ColorStateList.valueOf(Color.parseColor(Style.activitys_progress[AndroidHelper.X])));
         findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

        ((CustomTextView) findViewById(R.id.ttt1)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.ttt2)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.ttt3)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.ttt4)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.ttt5)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

        ((CustomButton) findViewById(R.id.okk_but)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        ((CustomButton) findViewById(R.id.add_sound)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        // SRC_IN tints only the icon's opaque pixels.
        play_but.setColorFilter(Color.parseColor(Style.activitys_progress2[AndroidHelper.X]), android.graphics.PorterDuff.Mode.SRC_IN);
    }
}
