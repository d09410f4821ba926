package unnamed;

import java.util.concurrent.TimeUnit;

/** An app whose ad was clicked and whose install AdInstallTracker waits for (stored as JSON by Gson). */
public class PendingInstall {

    /** How long after the click an install still counts for the ad (chosen: not in the source). */
    private static final long EXPIRY_MS = TimeUnit.DAYS.toMillis(1);

    private String packageName;
    private long timestamp;
    /** The clicked ad's StatisticsAdBean as JSON. */
    private String adBean;

    public boolean isExpired() {
        return System.currentTimeMillis() - timestamp > EXPIRY_MS;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getAdBean() {
        return adBean;
    }

    public void setAdBean(String adBean) {
        this.adBean = adBean;
    }

    @Override
    public String toString() {
        return packageName + "@" + timestamp;
    }
}
