/*
 * Pairs an ad's bean with its app package name and the wall-clock time the record was made. create
 * is the only way to get a record and returns null for a null bean or one without a package name,
 * so any record it returns has a package name.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;

/**
 * 广告的安装记录
 */
public class AdInstallRecord {

    private final long timestamp;
    public final StatisticsAdBean adBean;
    private final String packageName;

    private AdInstallRecord(StatisticsAdBean adInfoBean, long timestamp) {
        this.timestamp = timestamp;
        this.packageName = adInfoBean.getAdAppPackageName();
        this.adBean = adInfoBean;
    }

    public static AdInstallRecord create(StatisticsAdBean adBean) {
        if (adBean == null) {
            return null;
        }
        if (TextUtils.isEmpty(adBean.getAdAppPackageName())) {
            return null;
        }
        return new AdInstallRecord(adBean, System.currentTimeMillis());
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPackageName() {
        return packageName;
    }

}
