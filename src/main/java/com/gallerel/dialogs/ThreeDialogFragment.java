/*
 * Three-button dialog with no title bar. The host sets a title and three labels, and onCreateView
 * restores them from saved state when present. It themes the title and buttons from the Style
 * arrays indexed by AndroidHelper.X and sends all three buttons to one listener. That listener
 * turns the pressed view's id into 1, 2 or 3, passes it with the title to the host's
 * ThreeDialogListener, and then dismisses the dialog.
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

public class ThreeDialogFragment extends DialogFragment {

    /**
     * These fields belong to each instance and are kept across recreation. Set the title and all
     * three labels before show().
     */
    private String DialogBoxTitle;
    private String button1Text;
    private String button2Text;
    private String button3Text;

    /**
     * One listener serves all three buttons. The host activity must implement ThreeDialogListener,
     * or the cast throws on click.
     */
    private final View.OnClickListener btnListener = v -> {
        ThreeDialogFragment.ThreeDialogListener activity = (ThreeDialogFragment.ThreeDialogListener) getActivity();
        // Starts at 3, so a view with none of the three ids is reported as button 3.
        int btnNum = 3;
        if (v.getId() == R.id.btn1)
            btnNum = 1;
        else if (v.getId() == R.id.btn2)
            btnNum = 2;
        else if (v.getId() == R.id.btn3)
            btnNum = 3;
        //noinspection ConstantConditions
        activity.onFinishThreeDialog(btnNum, DialogBoxTitle);
        dismiss();
    };

    public void setDialogTitle(String Title) {
        DialogBoxTitle = Title;
    }

    /**
     * The labels map in order to btn1, btn2 and btn3. A null label leaves that button's text
     * empty.
     */
    public void setbutoms(String button1, String button2, String button3) {
        button1Text = button1;
        button2Text = button2;
        button3Text = button3;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("DialogBoxTitle", DialogBoxTitle);
        outState.putString("button1Text", button1Text);
        outState.putString("button2Text", button2Text);
        outState.putString("button3Text", button3Text);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A recreated instance starts with all four fields null, so the saved values take the
        // place of the setter calls.
        if (savedInstanceState != null) {
            DialogBoxTitle = savedInstanceState.getString("DialogBoxTitle");
            button1Text = savedInstanceState.getString("button1Text");
            button2Text = savedInstanceState.getString("button2Text");
            button3Text = savedInstanceState.getString("button3Text");
        }
        //noinspection ConstantConditions
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.three_dialogfragment, container);

        // The body height is 40% of AndroidHelper.Width, for example 288 px when Width is 720.
        rootView.findViewById(R.id.root0).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 4 * AndroidHelper.Width / 10));
        rootView.findViewById(R.id.root0).setBackgroundResource(Style.dialog_home_main[AndroidHelper.X]);

        CustomTextView btn1 = rootView.findViewById(R.id.btn1);
        CustomTextView btn2 = rootView.findViewById(R.id.btn2);
        CustomTextView btn3 = rootView.findViewById(R.id.btn3);

        CustomTextView text_name = rootView.findViewById(R.id.text_name);

        btn1.setOnClickListener(btnListener);
        btn2.setOnClickListener(btnListener);
        btn3.setOnClickListener(btnListener);

        text_name.setText(DialogBoxTitle);
        btn1.setText(button1Text);
        btn2.setText(button2Text);
        btn3.setText(button3Text);

        // Unlike the buttons, the title gets only a text color and no Style background.
        text_name.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        btn1.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        btn1.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        btn2.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        btn2.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        btn3.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        btn3.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        return rootView;
    }

    /**
     * id is 1, 2 or 3 according to the button pressed. title is this dialog's title.
     */
    public interface ThreeDialogListener {
        void onFinishThreeDialog(int id, String title);
    }
}
