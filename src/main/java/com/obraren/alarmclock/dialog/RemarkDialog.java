/*
 * Shows a dialog with an editable text field for a remark and hands the entered text back to the
 * host activity. The host must implement RemarkListener, which onAttach checks. setRemark must be
 * called before the dialog is built for its value to pre-fill the field. Confirm passes the
 * field's current text to the listener and cancel only dismisses. Button clicks and the overridden
 * lifecycle callbacks are also reported to the Sensors Data tracking helpers.
 */
package com.obraren.alarmclock.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public class RemarkDialog extends DialogFragment {
    /**
     * Implemented by the host activity; receives the field's text as it stands when confirm is
     * pressed, which may be empty.
     */
    public interface RemarkListener {
        void onRemarkSubmitted(String remark);
    }

    /**
     * Assigned only in onAttach from the attaching context, so the confirm button depends on
     * onAttach having run first.
     */
    private RemarkListener listener;
    /**
     * Read once in onCreateDialog, so changing it after the dialog is created does not change the
     * text shown.
     */
    private String remark;

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // The cast fails when the host does not implement RemarkListener; the rethrown
            // exception starts with the context's own description so the failing host can be
            // identified.
            listener = (RemarkListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + StringDecoder.decode(""));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The parent is null and attach is false because the builder adds this view to the dialog
        // itself through setView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.remark_dialog, null, false);

        EditText editText = view.findViewById(R.id.remark_text);
        editText.setText(remark);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        builder.setTitle(R.string.clock_setting_tag)
                .setView(view)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int id) {
                        // The text is read at click time, so the listener gets whatever the user
                        // typed rather than the value given to setRemark.
                        listener.onRemarkSubmitted(editText.getText().toString());
                        SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel dismisses without calling the listener, so nothing is reported
                        // back.
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                    }
                })
                .setCancelable(true);

        return builder.create();

    }

    /**
     * Each tracking override from here on calls the superclass first and only then reports to the
     * fragment tracking helper, so the fragment's normal lifecycle handling runs unchanged.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
