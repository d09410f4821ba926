/*
 * Builds a text summary of WiFi networks. When WiFi is enabled it first adds the connected
 * network's SSID and BSSID. It then adds up to five scan results after sorting them with
 * WifiScanResultComparator. collectInfo returns whatever was built before any failure, or an empty
 * string.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Wifi扫描结果
 */
public class WifiScanInfoProvider extends BaseInfoItem {
    /**
     * The order this comparator gives decides which five scan results are kept.
     */
    private Comparator<ScanResult> signalComparator = new WifiScanResultComparator(this);

    public WifiScanInfoProvider(Context _ctx, int _weight) {
        super(_ctx, _weight);
    }

    @Override
    public com.xiaomi.xmpush.thrift.d getInfoType() {
        return com.xiaomi.xmpush.thrift.d.WIFI;
    }

    @Override
    public int getItemId() {
        return 8;
    }

    @Override
    public String collectInfo() {
        StringBuilder wifi = new StringBuilder();
        try {
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.isWifiEnabled()) {
                WifiInfo currentWifi = wifiManager.getConnectionInfo();
                if (currentWifi != null) {
                    // The connected network ends with "|", which sets it apart from the scan list
                    // that follows.
                    wifi.append(currentWifi.getSSID()).append(",").append(currentWifi.getBSSID()).append("|");
                }
            }

            // Scan results are read even when WiFi is reported disabled.
            List<ScanResult> list = wifiManager.getScanResults();
            if (!CollectionUtils.isEmpty(list)) {
                // Sorts the returned list in place before taking the first five.
                Collections.sort(list, signalComparator);
                for (int i = 0; i < Math.min(5, list.size()); i++) {
                    ScanResult s = list.get(i);
                    // ";" separates entries, and a null entry still gets its separator, e.g.
                    // "a,b,-40;;c,d,-60".
                    if (i > 0) {
                        wifi.append(";");
                    }
                    if (s != null) {
                        wifi.append(s.SSID).append(",").append(s.BSSID).append(",").append(s.level);
                    }
                }
            }
        } catch (Throwable ex) {
        }
        return wifi.toString();
    }
}
