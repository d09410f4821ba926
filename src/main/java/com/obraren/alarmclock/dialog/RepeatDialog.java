/*
 * Lets the user choose the weekdays an alarm repeats on by editing the list returned by
 * AlarmClockViewModel.getSelectedDays. onCreate fetches that list and fills seven checkbox flags
 * from it before onCreateDialog passes them to a multi-choice dialog. Each tick or untick then
 * adds or removes a 1-based day number and re-sorts the list. Confirm and cancel only notify the
 * RepeatListener that onAttach requires the host activity to implement.
 */
package com.obraren.alarmclock.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.obraren.alarmclock.viewmodel.AlarmClockViewModel;
import com.obraren.weather.R;

import java.util.Collections;
import java.util.List;

import unnamed.LogUtil;
import unnamed.StringDecoder;

public class RepeatDialog extends DialogFragment {
    /**
     * Neither callback carries the chosen days; only the list obtained from the view model holds
     * the selection.
     */
    public interface RepeatListener {
        void onRepeatConfirmed();
        void onRepeatCancelled();
    }

    /**
     * One flag per row of the week array: index 0 to 6 stands for day numbers 1 to 7.
     */
    private boolean[] checkedItems;
    /**
     * Holds day numbers from 1 to 7 and is re-sorted after every click; a value outside that range
     * makes updateCheckedItems index out of bounds.
     */
    private List<Integer> selectedDays;
    private RepeatDialog.RepeatListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // The cast fails if the host activity does not implement RepeatListener; the rethrown
            // exception is prefixed with the context's description.
            listener = (RepeatDialog.RepeatListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + StringDecoder.decode(""));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The provider is scoped to the activity, so the view model is the one the activity itself
        // gets, not a new one for this fragment.
        AlarmClockViewModel alarmClockViewModel = new ViewModelProvider(requireActivity())
                .get(AlarmClockViewModel.class);
        // Must come before updateCheckedItems, which iterates this list.
        selectedDays = alarmClockViewModel.getSelectedDays();

        // The size is fixed at seven, one flag for each row the week array is expected to have.
        checkedItems = new boolean[7];
        // Runs only once, so the initial ticks show the list as it stood when the fragment was
        // created.
        updateCheckedItems();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        builder.setTitle(R.string.setting_repeat)
                .setMultiChoiceItems(R.array.week, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // which is the 0-based row, so row 0 maps to day 1; ticking row 2, for
                        // example, adds 3.
                        if (isChecked) {
                            selectedDays.add(which + 1);
                        } else if (selectedDays.contains(which + 1)) {
                            // The cast to Integer selects remove(Object), which removes by value;
                            // without it remove(int) would remove by index, so unticking row 2
                            // would remove the element at index 3.
                            selectedDays.remove((Integer) (which + 1));
                        }
                        // Keeps the list ascending whatever order the boxes are clicked in;
                        // ticking day 5 and then day 2 gives [2, 5].
                        Collections.sort(selectedDays);
                        LogUtil.info(StringDecoder.decode(""),
                                StringDecoder.decode("")+selectedDays.toString());
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                // Add action buttons
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int id) {
                        // Only notifies; the additions and removals were already applied to the
                        // list during the clicks.
                        listener.onRepeatConfirmed();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int id) {
                        // The dialog itself does not undo the changes already made to the list
                        // before notifying.
                        listener.onRepeatCancelled();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                    }
                })
                .setCancelable(true);

        return builder.create();
    }

    /**
     * Only sets flags and never clears them; the list [1, 3] sets indexes 0 and 2 and leaves the
     * other five unchanged.
     */
    public void updateCheckedItems() {
        for (int selectedDay : selectedDays) {
            checkedItems[selectedDay - 1] = true;
        }
    }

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
