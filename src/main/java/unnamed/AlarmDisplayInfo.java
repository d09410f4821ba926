package unnamed;

/**
 * What the alarm form shows for a chosen time: how long until it rings, and its repeat days
 * (null when it rings once).
 */
public class AlarmDisplayInfo {
    private String duration;
    private String days;

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getSummary() {
        return duration;
    }

    public String getRepeatText() {
        return days;
    }
}
