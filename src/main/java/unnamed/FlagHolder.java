/*
 * Keeps a device switch and a second switch in step: whenever the value being stored or returned
 * differs from the second switch, FlagSync.sync is called with that value first.
 */
package unnamed;

/**
 * 读写开关状态，状态变化时同步
 */
public class FlagHolder implements BaseDownloadCallback {
    public static void setFlag(boolean status) {
        if (status != DeviceSwitches.isDeviceSwitch2On()) {
            FlagSync.sync(status);
        }
        DeviceSwitches.setDeviceSwitch(status);
    }

    public static boolean getFlag() {
        if (DeviceSwitches.isDeviceSwitchOn() != DeviceSwitches.isDeviceSwitch2On()) {
            FlagSync.sync(DeviceSwitches.isDeviceSwitchOn());
        }
        return DeviceSwitches.isDeviceSwitchOn();
    }
}
