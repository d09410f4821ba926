/*
 * Eager singleton that passes a built request config to a target's setConfig; a null target is
 * skipped without error.
 */
package unnamed;

/**
 * 把建好的网络配置交给目标客户端
 */
public class ReportDispatcher {
    private static final ReportDispatcher instance = new ReportDispatcher();

    public static ReportDispatcher getInstance() {
        return instance;
    }

    public void dispatch(ReportTarget target, ReportRequest reportRequest) {
        if (target != null) {
            target.setConfig(reportRequest);
        }
    }
}
