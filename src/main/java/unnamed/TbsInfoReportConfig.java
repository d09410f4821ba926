/*
 * InfocEvent subclass whose only configuration is one fixed event name.
 */
package unnamed;

public class TbsInfoReportConfig extends InfocEvent {
    public TbsInfoReportConfig() {
        super("gamemoneysdk_sdk_tbs_info_report");
    }
}
