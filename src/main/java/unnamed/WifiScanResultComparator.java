/*
 * Orders scan results strongest signal first by comparing level, the dBm reading, in descending
 * order: -40 comes before -70.
 */
package unnamed;

import android.net.wifi.ScanResult;

import java.util.Comparator;

/** Wifi 扫描结果按信号从强到弱排 */
public class WifiScanResultComparator implements Comparator<ScanResult> {
    public final WifiScanInfoProvider provider;

    public WifiScanResultComparator(WifiScanInfoProvider provider) {
        this.provider = provider;
    }

    @Override
    public int compare(ScanResult a, ScanResult b) {
        return Integer.compare(b.level, a.level);
    }
}
