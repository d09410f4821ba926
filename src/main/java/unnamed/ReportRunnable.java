/*
 * When run, sends the current device info through ReportSender.
 */
package unnamed;

public final class ReportRunnable implements Runnable {
    @Override
    public void run() {
        ReportSender.send(DeviceInfoUtil.getDeviceInfo());
    }
}
