package unnamed;

/** Brings the synced copy of the device switch (device_switch2) to the given state. */
public final class FlagSync {
    private FlagSync() {
    }

    public static void sync(boolean status) {
        DeviceSwitches.setDeviceSwitch2(status);
    }
}
