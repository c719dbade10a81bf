/*
 * Two-button confirm dialog with no title bar. The host sets the title and the yes and no labels,
 * and onCreateView restores them after recreation. It themes both buttons the same way from the
 * Style arrays indexed by AndroidHelper.X and attaches one listener to both. A press reports true
 * for the yes button and false otherwise, together with the title, to the host's
 * YesNoDialogListener, and then dismisses the dialog.
 */
package com.gallerel.dialogs;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;

public class YesNoDialogFragment extends DialogFragment {

    /**
     * These fields belong to each instance and are kept across recreation, so set the title and
     * both labels before show().
     */
    private String DialogBoxTitle;
    private String yesButtonText;
    private String noButtonText;

    private final View.OnClickListener btnListener = v -> {
        // Only the btnYes id counts as yes. btnNo, or any other view, gives false.
        boolean result = v.getId() == R.id.btnYes;
        // The host activity must implement YesNoDialogListener, or this cast throws on click.
        YesNoDialogFragment.YesNoDialogListener activity = (YesNoDialogFragment.YesNoDialogListener) getActivity();
        //noinspection ConstantConditions
        activity.onFinishYesNoDialog(result, DialogBoxTitle);
        dismiss();
    };

    public void setDialogTitle(String Title) {
        DialogBoxTitle = Title;
    }

    /**
     * The first argument labels btnYes and the second labels btnNo.
     */
    public void setbutoms(String button1, String button2) {
        yesButtonText = button1;
        noButtonText = button2;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("DialogBoxTitle", DialogBoxTitle);
        outState.putString("yesButtonText", yesButtonText);
        outState.putString("noButtonText", noButtonText);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores the strings the setters supplied before the system recreated the dialog,
        // because the new instance's fields start out null.
        if (savedInstanceState != null) {
            DialogBoxTitle = savedInstanceState.getString("DialogBoxTitle");
            yesButtonText = savedInstanceState.getString("yesButtonText");
            noButtonText = savedInstanceState.getString("noButtonText");
        }
        //noinspection ConstantConditions
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.yes_no_dialogfragment, container);

        // The body height is 40% of AndroidHelper.Width, for example 400 px when Width is 1000.
        rootView.findViewById(R.id.root0).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 4 * AndroidHelper.Width / 10));
        rootView.findViewById(R.id.root0).setBackgroundResource(Style.dialog_home_main[AndroidHelper.X]);

        CustomTextView btnYes = rootView.findViewById(R.id.btnYes);
        CustomTextView btnNo = rootView.findViewById(R.id.btnNo);

        CustomTextView text_name = rootView.findViewById(R.id.text_name);

        btnYes.setOnClickListener(btnListener);
        btnNo.setOnClickListener(btnListener);

        text_name.setText(DialogBoxTitle);
        text_name.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        btnYes.setText(yesButtonText);
        btnNo.setText(noButtonText);

        btnNo.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        btnNo.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        btnYes.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        btnYes.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        return rootView;
    }

    /**
     * Called once per press, with result true for yes and the dialog's title.
     */
    public interface YesNoDialogListener {
        void onFinishYesNoDialog(boolean result, String title);
    }
}
