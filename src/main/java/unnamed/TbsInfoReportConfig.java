package unnamed;

public class TbsInfoReportConfig extends PrefsEditor {
    public TbsInfoReportConfig() {
        super("gamemoneysdk_sdk_tbs_info_report");
    }
}
