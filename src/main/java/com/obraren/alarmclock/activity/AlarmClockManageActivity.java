/*
 * Edits a single alarm and returns to the list with a summary of the next ring time. onCreate
 * binds views and wires listeners, and when the launching intent carries a non-zero id it fills
 * the form from the view model. Time changes, the repeat dialog and the remark dialog update the
 * form in place. The ringtone is chosen through a separate activity with request code 5, and its
 * result is held in the view model's label. Saving builds a new entity from the form, stores it,
 * sets RESULT_OK with the summary and finishes; the back button and unmatched clicks clear the
 * view model selection and finish without a result.
 */
package com.obraren.alarmclock.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.alarmclock.dialog.RemarkDialog;
import com.obraren.alarmclock.dialog.RepeatDialog;
import com.obraren.alarmclock.viewmodel.AlarmClockViewModel;
import com.obraren.common.view.CommonActionBar;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.R;
import com.obraren.weather.databinding.ActivityAlarmClockManageBinding;

import unnamed.LogUtil;
import unnamed.StringDecoder;
import unnamed.ClockEntity;
import unnamed.AlarmDisplayInfo;

public class AlarmClockManageActivity extends BaseLoadingActivity
        implements View.OnClickListener, RepeatDialog.RepeatListener, TimePicker.OnTimeChangedListener,
        RemarkDialog.RemarkListener {
    /**
     * Id of the alarm being edited, 0 for a new one; it is copied unchanged into the saved entity.
     */
    public int alarmId;
    private ActivityAlarmClockManageBinding binding;
    private RemarkDialog remarkDialog;
    private DialogFragment repeatDialog;
    private TimePicker timePicker;
    private TextView remarkText;
    private TextView ringtoneText;
    private TextView summaryText;
    private TextView repeatText;
    private CheckBox enabledCheckBox;
    private AlarmClockViewModel viewModel;
    private CommonActionBar actionBar;

    /**
     * Load the alarm into the form, or leave it blank if id is 0.
     */
    @SuppressLint("NewApi")
    private void loadAlarm(int id) {
        if (id != 0) {
            LogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""));
            ClockEntity alarm = viewModel.loadAlarm(id);
            // The picker hour is read from getMinute and the picker minute from getSnoozeMinutes;
            // onClick saves them through setMinute and setSnoozeMinutes, so both sides must keep
            // this same pairing.
            timePicker.setHour(alarm.getMinute());
            timePicker.setMinute(alarm.getSnoozeMinutes());
            updateTimeSummary(alarm.getMinute(), alarm.getSnoozeMinutes());

            String label = alarm.getLabel();
            // The label holds a ringtone URI string; null means the default ring music is shown.
            if (label != null) {
                Uri uri = Uri.parse(label);
                Ringtone ringtone = RingtoneManager.getRingtone(this, uri);
                ringtoneText.setText(ringtone.getTitle(this));
            } else {
                ringtoneText.setText(R.string.default_clock_ring_music);
            }
            enabledCheckBox.setChecked(alarm.isEnabled());
            // The remark field is read from getRingtone and written back with setRingtone in
            // onClick.
            remarkText.setText(alarm.getRingtone());
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        viewModel.clearSelection();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showRemarkDialog() {
        remarkDialog = new RemarkDialog();
        // Pre-fills the dialog with the remark currently shown on screen.
        remarkDialog.setRemark(remarkText.getText().toString());
        remarkDialog.show(getSupportFragmentManager(), StringDecoder.decode(""));
        // Not cancelable, so it closes only through onRemarkSubmitted, which dismisses it.
        remarkDialog.setCancelable(false);
    }

    private void showRepeatDialog() {
        repeatDialog = new RepeatDialog();
        repeatDialog.show(getSupportFragmentManager(), StringDecoder.decode(""));
        // Closes only through onRepeatConfirmed or onRepeatCancelled, both of which dismiss it.
        repeatDialog.setCancelable(false);
    }

    private void bindClickListeners() {
        binding.saveButton.setOnClickListener(this);
        binding.repeatLayout.setOnClickListener(this);
        binding.ringMusicLayout.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        // Each picker change refreshes the next-ring summary through onTimeChanged.
        timePicker.setOnTimeChangedListener(this);
        binding.tagLayout.setOnClickListener(this);
    }

    private void setupActionBar() {
        actionBar = findViewById(R.id.actionbar);
        actionBar.initDefaultStyle();
        actionBar.setTitle(StringDecoder.decode(""));
        actionBar.setUnderLineVisibility(View.GONE);
        actionBar.setBackButtonOnClickListener(this::onBackClick);
    }

    private void bindViews() {
        timePicker = binding.timePicker;
        summaryText = binding.nextRingTimeText;
        repeatText = binding.repeatText;
        ringtoneText = binding.ringMusicText;
        enabledCheckBox = binding.vibrateCheckBox;
        remarkText = binding.tagText;
    }

    private void updateTimeSummary(int hour, int minute) {
        // The view model derives both the summary and the repeat text from hour and minute; a null
        // repeat text is shown as repeat_once.
        AlarmDisplayInfo info = viewModel.buildDisplayInfo(hour, minute);
        LogUtil.d(StringDecoder.decode(""), info.getSummary());
        summaryText.setText(info.getSummary());

        if (info.getRepeatText() != null) {
            repeatText.setText(info.getRepeatText());
            LogUtil.d(StringDecoder.decode(""), info.getSummary());
        } else {
            repeatText.setText(R.string.repeat_once);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onRepeatConfirmed() {
        // The repeat choice changes the summary, so it is recomputed from the picker's current
        // time before the dialog closes.
        updateTimeSummary(timePicker.getHour(), timePicker.getMinute());
        repeatDialog.dismiss();
    }

    @Override
    public void onRepeatCancelled() {
        repeatDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 matches the ringtone request launched from onClick.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            Uri uri = data.getParcelableExtra(StringDecoder.decode(""));
            // A null URI resets the label to null and shows the default ring music name.
            if (uri != null) {
                LogUtil.d(StringDecoder.decode(""), uri.toString());
                String label = uri.toString();
                viewModel.setAlarmLabel(label);
                Ringtone ringtone = RingtoneManager.getRingtone(this, uri);
                ringtoneText.setText(ringtone.getTitle(this));
            } else {
                viewModel.setAlarmLabel(null);
                ringtoneText.setText(R.string.default_clock_ring_music);
            }
        }
    }

    @SuppressLint("NewApi")
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.setting_save) {
            LogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""));
            ClockEntity alarm = new ClockEntity();
            // A fresh entity is built on each save; only the fields set here come from the form.
            alarm.setClockId(alarmId);
            alarm.setMinute(timePicker.getHour());
            alarm.setSnoozeMinutes(timePicker.getMinute());
            alarm.setEnabled(enabledCheckBox.isChecked());
            alarm.setRingtone(remarkText.getText().toString());
            // The summary is computed before saving and sent back as the result extra, which the
            // list activity shows as a toast.
            String message = viewModel.buildDisplayInfo(timePicker.getHour(),
                    timePicker.getMinute()).getSummary();
            viewModel.saveAlarm(alarm);
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(""), message);
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.ring_repeat) {
            showRepeatDialog();
        } else if (id == R.id.clock_ring_music) {
            Intent intent = new Intent(StringDecoder.decode(""));
            String alarmRingtone = viewModel.getAlarmLabel();
            // The stored label, when present, is passed as a Uri extra on the request.
            if (alarmRingtone != null) {
                Uri uri = Uri.parse(alarmRingtone);
                intent.putExtra(StringDecoder.decode(""), uri);
            }
            startActivityForResult(intent, 5);
        } else if (id == R.id.clock_tag) {
            LogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""));
            showRemarkDialog();
        } else {
            // Any clicked view not matched above lands here and closes the screen like the back
            // button, without setting a result.
            viewModel.clearSelection();
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlarmClockManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(AlarmClockViewModel.class);
        bindViews();
        setupActionBar();
        bindClickListeners();
        // A missing extra defaults to 0, which leaves the form blank for a new alarm.
        alarmId = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        loadAlarm(alarmId);
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        updateTimeSummary(hourOfDay, minute);
    }

    @Override
    public void onRemarkSubmitted(String remark) {
        remarkText.setText(remark);
        // Dismissed here because the dialog was made non-cancelable in showRemarkDialog.
        remarkDialog.dismiss();
    }
}
