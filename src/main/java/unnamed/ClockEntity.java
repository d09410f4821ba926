/*
 * Room entity for one row of clock_table: hour, minute, label, snooze minutes, enabled and vibrate
 * flags, and a ringtone string. Room reads and writes the private fields through the matching
 * getters and setters, and toString renders every field as one line.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "clock_table")
public class ClockEntity {

    /**
     * Generated by Room on insert; a value of 0 is treated as unset, so a new row receives the
     * next id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "clock_id")
    private int clockId;

    /**
     * No range checks are made here; hour and minute are stored as given.
     */
    private int hour;
    private int minute;
    private String label;
    private int snoozeMinutes;
    private boolean enabled;
    private boolean vibrate;
    private String ringtone;

    public String getRingtone() {
        return ringtone;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setSnoozeMinutes(int minutes) {
        this.snoozeMinutes = minutes;
    }
    public void setClockId(int clockId){
        this.clockId = clockId;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getMinute() {
        return minute;
    }

    public int getHour() {
        return hour;
    }

    public int getClockId() {
        return clockId;
    }

    public int getSnoozeMinutes() {
        return snoozeMinutes;
    }

    public void setRingtone(String ringtone) {
        this.ringtone = ringtone;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @NonNull
    @Override
    public String toString() {
        // Each field value follows a separator from StringDecoder.decode; ringtone and label are
        // each followed by a closing quote, and the text ends with a brace.
        return StringDecoder.decode("") + clockId + StringDecoder.decode("") + minute
                + StringDecoder.decode("") + snoozeMinutes + StringDecoder.decode("") + hour
                + StringDecoder.decode("") + vibrate + StringDecoder.decode("") + ringtone + "'"
                + StringDecoder.decode("") + label + "'" + StringDecoder.decode("")
                + enabled + "}";
    }
}
