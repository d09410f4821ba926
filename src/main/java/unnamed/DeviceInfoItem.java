/*
 * Builds one device record from four identifiers: the WLAN MAC address, the subscriber id, the SIM
 * serial and the account names. collectInfo calls the four getters in a fixed order and joins
 * their results with "|". Each getter returns "off" when its constructor flag disables it, and ""
 * when the value is missing or reading it throws, so every identifier keeps its slot. Each value
 * present is sent as its MD5 and SHA-1 hex digests joined by a comma, never as raw text. The item
 * reports itself as info type DeviceBaseInfo with item id 13.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class DeviceInfoItem extends BaseInfoItem {
  /**
   * Set once by the constructor; each flag decides whether its getter reads anything or just
   * answers "off".
   */
  private boolean macEnabled;
  private boolean subscriberEnabled;
  private boolean simSerialEnabled;
  private boolean accountsEnabled;

  public DeviceInfoItem(Context context, int code, boolean macEnabled, boolean subscriberEnabled, boolean simEnabled, boolean accountsEnabled) {
    super(context, code);
    this.macEnabled = macEnabled;
    this.subscriberEnabled = subscriberEnabled;
    this.simSerialEnabled = simEnabled;
    this.accountsEnabled = accountsEnabled;
  }

  private String getMacInfo() {
    // When disabled, the slot is "off", which is distinct from "" (enabled but no value).
    if (!this.macEnabled) return "off";
    String result = "";
    try {
      String mac = getWlanMacAddress();
      if (!TextUtils.isEmpty(mac)) {
        result = StringUtils3.md5Hex(mac) + "," + StringUtils3.sha1Hex(mac);
      }
    } catch (Throwable ignored) {
    }
    return result;
  }

  @TargetApi(9)
  private String getWlanMacAddress() {
    // Tries WifiManager first and falls back to the network interface list when that gives
    // nothing.
    String mac = "";
    int sdk = Build.VERSION.SDK_INT;
    // Below API 23 the WifiManager still reports the real MAC address
    if (sdk < 23) {
      WifiManager wm = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
      WifiInfo wi = wm.getConnectionInfo();
      mac = wi.getMacAddress();
    }
    // A non-empty address from WifiManager wins; on API 23 and above mac is still "" here, so the
    // interface scan runs.
    if (!TextUtils.isEmpty(mac)) {
      return mac;
    }
    // NetworkInterface.getHardwareAddress exists only from API 9, so older devices stop with "".
    if (sdk < 9) {
      return "";
    }
    try {
      List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
      for (NetworkInterface intf : interfaces) {
        // Only the interface named wlan0 (any case) counts; the first match returns, even when its
        // address is null.
        if (!"wlan0".equalsIgnoreCase(intf.getName())) continue;
        byte[] hardwareAddress = intf.getHardwareAddress();
        if (hardwareAddress == null) {
          return "";
        }
        StringBuilder buf = new StringBuilder();
        for (byte b : hardwareAddress) {
          // Each byte becomes two hex digits plus a colon; a negative byte is formatted unsigned,
          // so bytes 0x0A and 0xFF give "0a:ff:".
          buf.append(String.format("%02x:", new Object[]{Byte.valueOf(b)}));
        }
        // Removes the trailing colon, turning "0a:ff:" into "0a:ff"; the check skips this for an
        // empty address array.
        if (buf.length() > 0) {
          buf.deleteCharAt(buf.length() - 1);
        }
        return buf.toString().toLowerCase();
      }
    } catch (Exception ex) {
      // Lookup failures are only printed, and the method falls through to "".
      ex.printStackTrace();
    }
    return "";
  }

  /**
   * Accounts are joined by ";", each as "md5,sha1", so two accounts give "m1,s1;m2,s2" and no
   * accounts give "".
   */
  private String getAccountsInfo(Context context) {
    if (!this.accountsEnabled) return "off";
    String result = "";
    try {
      for (String account : AccountUtil.getAccounts(context)) {
        if (!TextUtils.isEmpty(result)) {
          result = result + ";";
        }
        result = result + StringUtils3.md5Hex(account) +
            ","
            + StringUtils3.sha1Hex(account);
      }
    } catch (Throwable ignored) {
      // Unlike the other getters, any failure throws away the accounts already gathered and
      // returns "".
      return "";
    }
    return result;
  }

  private String getSimSerialInfo() {
    if (!this.simSerialEnabled) return "off";
    String result = "";
    try
    {
      String iccid = ((TelephonyManager)this.context.getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber();
      if (!TextUtils.isEmpty(iccid))
      {
        result = StringUtils3.md5Hex(iccid) + "," + StringUtils3.sha1Hex(iccid);
      }
    }
    catch (Throwable ignored) {}
    return result;
  }

  private String getSubscriberInfo()
  {
    if (!this.subscriberEnabled) return "off";
    String result = "";
    try
    {
      String imsi = ((TelephonyManager)this.context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
      if (!TextUtils.isEmpty(imsi))
      {
        result = StringUtils3.md5Hex(imsi) + "," + StringUtils3.sha1Hex(imsi);
      }
    }
    catch (Throwable ignored) {}
    return result;
  }

  @Override
  public com.xiaomi.xmpush.thrift.d getInfoType()
  {
    return com.xiaomi.xmpush.thrift.d.DeviceBaseInfo;
  }

  @Override
  public int getItemId()
  {
    return 13;
  }

  @Override
  public String collectInfo()
  {
    // The slot order mac|subscriber|simSerial|accounts is fixed. With every flag off the record is
    // "off|off|off|off".
    String mac = getMacInfo();
    String subscriberInfo = getSubscriberInfo();
    String simSerialInfo = getSimSerialInfo();
    String accountsInfo = getAccountsInfo(this.context);

    return mac + "|" + subscriberInfo
        + "|" + simSerialInfo + "|" + accountsInfo;
  }
}


/**
 * @Description mac/imsi/iccid/accounts information item
 **/
