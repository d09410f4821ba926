package unnamed;

/** GroMore 聚合下实际出广告的平台编号 → 本 SDK 的广告源类型 */
public class ChannelResolver {

    /** 编号依 GroMore 的 AdNetworkPlatformId：1 穿山甲，3 优量汇，6 百度，7 快手；其余不识别时为 null */
    public static String resolveSourceId(int channelId) {
        switch (channelId) {
            case 1:
                return "CSJ";
            case 3:
                return "GDT";
            case 6:
                return "baidu";
            case 7:
                return "KuaiShou";
            default:
                return null;
        }
    }
}
