/*
 * Full-screen activity that opens over the lock screen and hosts an AzanDialogFragment built from
 * the launching intent's "time_t" extra. onCreate sets the window flags, sets the layout and then
 * shows the dialog. When the dialog's button is pressed, the dialog calls back into
 * onFinishOneDialog, which ends the activity.
 */
package com.gallerel.azan_alarm;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.gallerel.R;
import com.gallerel.dialogs.AzanDialogFragment;

public class Azan extends AppCompatActivity implements AzanDialogFragment.AzanDialogListener {

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        // requestWindowFeature only works before content is set, so this block must stay ahead of
        // setContentView. Any failure here is swallowed, and the activity still opens with the two
        // flags added above.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setFinishOnTouchOutside(false);
        } catch (Exception ignored) {
        }

        setContentView(R.layout.azan);

        // The launching intent must carry extras; if getExtras returns null, onCreate throws here.
        showPushYesNoDialog("تنبيه الآذان", "حان الآن موعد آذان " + getIntent().getExtras().getString("time_t"));
    }

    @SuppressWarnings("ConstantConditions")
    void showPushYesNoDialog(String title, String message) {
        FragmentManager manager = getSupportFragmentManager();
        AzanDialogFragment AzanDialogFragment = new AzanDialogFragment();
        // Not cancelable, so back presses and outside taps do not close the dialog.
        AzanDialogFragment.setCancelable(false);
        AzanDialogFragment.setDialog(title, message);
        AzanDialogFragment.show(manager, "Yes/No Dialog");
    }

    @Override
    public void onFinishOneDialog(String title) {
        // Closes the alarm screen. The dialog's listener calls dismiss right after this returns,
        // and that stops the ringtone.
        this.finish();
    }
}
