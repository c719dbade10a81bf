/*
 * Dialog with no title bar that shows the prayer alert text, plays the azan sound and reports back
 * to its host when its single button is pressed. onCreateView takes the title and text from
 * setDialog or from saved state and themes the views from the Style arrays indexed by
 * AndroidHelper.X. It then picks a sound: the user's stored file when AndroidHelper.azan_num is 6,
 * otherwise a bundled raw clip. The Ringtone it starts is kept in a field so that onDismiss can
 * stop it. The static getFilePath helpers turn a stored URI into a filesystem path so the file's
 * existence can be checked.
 */
package com.gallerel.dialogs;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;

import java.io.File;
import java.net.URISyntaxException;
import java.util.Objects;

public class AzanDialogFragment extends DialogFragment {

    /**
     * These fields belong to each instance and are kept across recreation. Both must be set
     * before onCreateView reads them.
     */
    private String DialogBoxTitle;
    private String DialogBoxText;
    /**
     * Raw URI string, read from preferences on each onCreateView call. play2 parses it again for
     * playback.
     */
    private String azan_add_sound;
    /**
     * Last sound started by play or play2, held so that onDismiss can stop it. It stays null if no
     * sound was started.
     */
    private Ringtone ringtone;

    /**
     * Casts the host activity to AzanDialogListener, so any activity showing this dialog must
     * implement it, or a click throws ClassCastException. The host is told first, and then dismiss
     * runs, which stops the ringtone.
     */
    private final View.OnClickListener btnListener = v -> {
        AzanDialogFragment.AzanDialogListener activity = (AzanDialogFragment.AzanDialogListener) getActivity();
        //noinspection ConstantConditions
        activity.onFinishOneDialog(DialogBoxTitle);
        dismiss();
    };

    /**
     * Document URIs are first rewritten according to their provider. After that, content URIs are
     * queried for the DATA column and the first row is returned, and file URIs return their path.
     * Anything else, or a failed query, gives null.
     */
    public static String getFilePath(Context context, Uri uri) throws URISyntaxException {
        String selection = null;
        String[] selectionArgs = null;

        if (DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                // For a document id such as primary:Music/a.mp3, split[1] is Music/a.mp3, which is
                // appended to the external storage root.
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The id must parse as a long. The rewritten URI goes on to the content query
                // below with no selection.
                uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // For example, audio:42 queries the audio table with _id=? and the argument 42. A
                // type other than the three shown keeps the document URI but still applies this
                // selection.
                selection = "_id=?";
                selectionArgs = new String[]{
                        split[1]
                };
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {
                    MediaStore.Images.Media.DATA
            };
            Cursor cursor;
            try {
                cursor = context.getContentResolver()
                        .query(uri, projection, selection, selectionArgs, null);
                // A null cursor or a missing column both land in the catch, and the method returns
                // null.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception ignored) {
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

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
     * Call this before show on a new instance. After recreation, the values come from the saved
     * state instead.
     */
    public void setDialog(String Title, String Text) {
        DialogBoxTitle = Title;
        DialogBoxText = Text;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (ringtone != null) {
            ringtone.stop();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Neither the ringtone nor the sound choice is saved, so a recreated dialog runs the sound
        // selection in onCreateView again.
        outState.putString("DialogBoxTitle", DialogBoxTitle);
        outState.putString("DialogBoxText", DialogBoxText);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            DialogBoxTitle = savedInstanceState.getString("DialogBoxTitle");
            DialogBoxText = savedInstanceState.getString("DialogBoxText");
        }
        //noinspection ConstantConditions
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.azan_dialogfragment, container);

        // The body height is 30% of AndroidHelper.Height, for example 600 px when Height is 2000.
        // X picks the theme entry in each Style array used below.
        rootView.findViewById(R.id.root0).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 3 * AndroidHelper.Height / 10));
        rootView.findViewById(R.id.root0).setBackgroundResource(Style.dialog_home_main[AndroidHelper.X]);

        CustomTextView text_name = rootView.findViewById(R.id.text_name);
        CustomTextView txt1 = rootView.findViewById(R.id.text1);
        CustomTextView btnYes = rootView.findViewById(R.id.btnYes);

        btnYes.setOnClickListener(btnListener);

        // Removes existing line breaks, then turns each period into a line break, so "a.b" shows
        // as two lines.
        txt1.setText(DialogBoxText.replace("\n", "").replace(".", "\n"));
        text_name.setText(DialogBoxTitle);
        btnYes.setText("إغلاق الآذان");

        // The title width is 45% of AndroidHelper.Width, for example 486 px for a Width of 1080,
        // with vertical margins of 1% of Height.
        LinearLayout.LayoutParams paramss1 = new LinearLayout.LayoutParams(45 * AndroidHelper.Width / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramss1.setMargins(0, AndroidHelper.Height / 100, 0, AndroidHelper.Height / 100);

        text_name.setLayoutParams(paramss1);

        text_name.setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        text_name.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        rootView.findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        txt1.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        btnYes.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        btnYes.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        //noinspection ConstantConditions
        SharedPreferences prefs = getContext().getSharedPreferences("awqati", Context.MODE_PRIVATE);
        // Defaults to the empty string, which fails the length check below and leads to a bundled
        // clip.
        azan_add_sound = prefs.getString("azan_add_sound", "");

        try {
            if (azan_add_sound.length() > 2 && AndroidHelper.azan_num == 6) {

                Uri uri = Uri.parse(azan_add_sound);
                // If getFilePath returns null, new File throws NullPointerException. The outer
                // catch then plays clip 0 and leaves azan_num unchanged.
                File file = new File(getFilePath(getContext(), uri));

                // The stored URI is played only when storage permission is granted and the file
                // exists. Otherwise the stored string is shown in a toast, slot 6 is replaced by 0
                // and saved under azan2_num, and clip 0 plays.
                if (checkIfAlreadyhavePermission() && file.exists()) {
                    play2();
                } else {

                    Toast.makeText(getContext(), azan_add_sound, Toast.LENGTH_LONG).show();

                    if (AndroidHelper.azan_num == 6) {
                        AndroidHelper.azan_num = 0;
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt("azan2_num", AndroidHelper.azan_num);
                        editor.apply();
                    }
                    play(AndroidHelper.azan_num);
                }
            } else {
                if (AndroidHelper.azan_num == 6) {
                    AndroidHelper.azan_num = 0;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("azan2_num", AndroidHelper.azan_num);
                    editor.apply();
                }
                play(AndroidHelper.azan_num);
            }
        } catch (Exception e) {
            play(0);
        }

        return rootView;
    }

    /**
     * Slots 0 to 5 map to azan1 through azan6, and slot 6 maps back to azan1. An index outside 0
     * to 6, or a playback failure, is swallowed and no sound plays.
     */
    private void play(int azan_num) {

        try {
            int[] ints = new int[]{R.raw.azan1, R.raw.azan2, R.raw.azan3, R.raw.azan4, R.raw.azan5, R.raw.azan6, R.raw.azan1};
            Uri alarmSound = Uri.parse("android.resource://" + Objects.requireNonNull(getContext()).getPackageName() + "/" + ints[azan_num]);
            ringtone = RingtoneManager.getRingtone(getContext(), alarmSound);
            ringtone.play();
        } catch (Exception e) {
        }
    }

    /**
     * Plays the stored URI directly. The path from getFilePath is used only for the existence
     * check.
     */
    private void play2() {

        try {
            Uri alarmSound = Uri.parse(azan_add_sound);
            ringtone = RingtoneManager.getRingtone(getContext(), alarmSound);
            ringtone.play();
        } catch (Exception e) {
        }
    }

    private boolean checkIfAlreadyhavePermission() {
        //noinspection ConstantConditions
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public interface AzanDialogListener {
        void onFinishOneDialog(String title);
    }
}
