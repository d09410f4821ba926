/*
 * Holds the alarm editor's state and passes saves, updates and deletes to the repository. The
 * chosen repeat days and label live here between calls. loadAlarm fills them from a stored alarm,
 * and buildDisplayInfo reads the days to describe the next ring. saveAlarm writes them into the
 * alarm, packing the days into its hour field as a bit mask, and then clears them.
 */
package com.obraren.alarmclock.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClockEntity;
import unnamed.AlarmClockRepository;
import unnamed.AlarmDisplayInfo;
import unnamed.LogUtil;
import unnamed.ScheduleTimeUtils;
import unnamed.StringDecoder;

public class AlarmClockViewModel extends AndroidViewModel {
    private final AlarmClockRepository repository;
    private final LiveData<List<ClockEntity>> alarms;
    private List<Integer> selectedDays;
    private String alarmLabel;

    public AlarmClockViewModel(@NonNull Application application) {
        super(application);
        repository = new AlarmClockRepository(application);
        alarms = repository.getAlarmsLiveData();
        selectedDays = new ArrayList<>();
    }

    // One binary digit per day 1..7, day 1 being the most significant bit
    private int computeRepeatMask() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            if (selectedDays.contains(i + 1)) {
                s.append(1);
            } else {
                s.append(0);
            }
        }
        // Example: days 1 and 7 give "1000001", which parses to 65; day 3 alone gives "0010000",
        // or 16; no days gives 0.
        return Integer.parseUnsignedInt(s.toString(), 2);
    }

    public LiveData<List<ClockEntity>> getAlarms() {
        LogUtil.log(StringDecoder.decode(""), alarms.toString());
        return alarms;
    }

    public String getAlarmLabel() {
        return alarmLabel;
    }

    public void setAlarmLabel(String label) {
        this.alarmLabel = label;
    }



    /**
     * Returns the live list itself, so callers change the selection by editing it.
     */
    public List<Integer> getSelectedDays() {
        return selectedDays;
    }

    public void clearSelection() {
        selectedDays.clear();
        alarmLabel = null;
    }

    /**
     * A zero mask leaves selectedDays unchanged, so days from an earlier selection remain unless
     * clearSelection ran first.
     */
    public ClockEntity loadAlarm(int id) {
        ClockEntity alarm = repository.getAlarm(id);
        alarmLabel = alarm.getLabel();
        int mask = alarm.getHour();
        if (mask != 0)
            selectedDays = ScheduleTimeUtils.decodeDayMask(mask);
        return alarm;
    }

    public AlarmDisplayInfo buildDisplayInfo(int alarmHour, int minuteOfHour) {
        AlarmDisplayInfo info = new AlarmDisplayInfo();
        LogUtil.log(StringDecoder.decode(""), "" + selectedDays.size());
        // With no days chosen, the countdown is to the next daily occurrence and no day text is
        // set.
        if (selectedDays.size() == 0) {
            info.setDuration(ScheduleTimeUtils.formatDuration(
                    ScheduleTimeUtils.millisUntilDaily(alarmHour, minuteOfHour)
            ));
        } else {
            info.setDuration(ScheduleTimeUtils.formatDuration(
                    ScheduleTimeUtils.millisUntilNextWeekday(
                            alarmHour, minuteOfHour, selectedDays
                    )));
            info.setDays(ScheduleTimeUtils.formatDays(selectedDays));
        }
        return info;
    }

    public void updateAlarm(ClockEntity alarm) {
        repository.update(alarm);
    }

    public void deleteAlarm(ClockEntity alarm) {
        repository.delete(alarm);
    }

    public void saveAlarm(ClockEntity alarm) {
        // With no days chosen, the alarm keeps its existing hour value.
        if (selectedDays.size() > 0)
            alarm.setHour(computeRepeatMask());

        alarm.setLabel(alarmLabel);
        alarm.setVibrate(true);

        LogUtil.log(StringDecoder.decode(""), StringDecoder.decode("") + alarm.getClockId());
        // An id of 0 marks a new alarm to insert; any other id updates the stored row.
        if (alarm.getClockId() != 0) {
            LogUtil.log(StringDecoder.decode(""),StringDecoder.decode(""));
            repository.update(alarm);
        } else {
            LogUtil.log(StringDecoder.decode(""),StringDecoder.decode(""));
            repository.insert(alarm);
        }
        // Resetting here makes the next edit start with no days and no label.
        clearSelection();
    }

}
