/*
 * Single-button dialog with no title bar. The host supplies a title and a button label through
 * setDialogTitle and setbutoms. onCreateView fills in and themes the views from the Style arrays
 * indexed by AndroidHelper.X. A press reports the title to the host's OneDialogListener and then
 * dismisses the dialog. Both strings go into the saved state and are read back, so a recreated
 * dialog shows the same text.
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

public class OneDialogFragment extends DialogFragment {

    /**
     * These fields belong to each instance and are kept across recreation, so setDialogTitle and
     * setbutoms must be called before show().
     */
    private String DialogBoxTitle;
    private String buttonText;

    /**
     * The host activity must implement OneDialogListener, or this cast throws ClassCastException
     * on the first press. The host is called before dismiss.
     */
    private final View.OnClickListener btnListener = v -> {
        OneDialogFragment.OneDialogListener activity = (OneDialogFragment.OneDialogListener) getActivity();
        //noinspection ConstantConditions
        activity.onFinishOneDialog(DialogBoxTitle);
        dismiss();
    };

    public void setDialogTitle(String Title) {
        DialogBoxTitle = Title;
    }

    public void setbutoms(String button1) {
        buttonText = button1;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("DialogBoxTitle", DialogBoxTitle);
        outState.putString("buttonText", buttonText);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the system recreates the fragment, the new instance starts with null fields, so the
        // saved bundle supplies the text instead of the setters.
        if (savedInstanceState != null) {
            DialogBoxTitle = savedInstanceState.getString("DialogBoxTitle");
            buttonText = savedInstanceState.getString("buttonText");
        }
        //noinspection ConstantConditions
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.one_dialogfragment, container);

        // The body height is 40% of AndroidHelper.Width, for example 432 px when Width is 1080, so
        // it scales with screen width rather than height.
        rootView.findViewById(R.id.root0).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 4 * AndroidHelper.Width / 10));
        rootView.findViewById(R.id.root0).setBackgroundResource(Style.dialog_home_main[AndroidHelper.X]);

        CustomTextView btn1 = rootView.findViewById(R.id.btn1);

        btn1.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        btn1.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        btn1.setOnClickListener(btnListener);

        btn1.setText(buttonText);

        CustomTextView text_name = rootView.findViewById(R.id.text_name);
        text_name.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        text_name.setText(DialogBoxTitle);

        return rootView;
    }

    /**
     * Implemented by the host activity. It is called once per button press, with this dialog's
     * title.
     */
    public interface OneDialogListener {
        void onFinishOneDialog(String title);
    }
}
