/*
 * Checks that compareTo on the two ecpm entry types is antisymmetric. Each pair differs in
 * platform, code id or ad type, while every entry carries the same ecpm "10", so the order rests
 * on those other fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** 下发的 ecpm 配置按 ConcurrentSkipListSet 排序：两条记录比较的结果须正反相反 */
public class AdEcpmResponseTest {

    @Test
    public void adIdEntriesOfDifferentPlatformsOrCodesOrderOneWay() {
        AdEcpmResponse.AdIdEcpm csj = adId("CSJ", "101");
        AdEcpmResponse.AdIdEcpm gdt = adId("GDT", "101");
        AdEcpmResponse.AdIdEcpm csj2 = adId("CSJ", "102");

        // If csj.compareTo(gdt) is 1, gdt.compareTo(csj) must be -1; only the signs are compared,
        // so the magnitudes may differ.
        assertEquals(-Integer.signum(csj.compareTo(gdt)), Integer.signum(gdt.compareTo(csj)));
        assertEquals(-Integer.signum(csj.compareTo(csj2)), Integer.signum(csj2.compareTo(csj)));
    }

    @Test
    public void seriesEntriesOfDifferentAdTypesOrderOneWay() {
        AdEcpmResponse.SeriesEcpm banner = series(1);
        AdEcpmResponse.SeriesEcpm video = series(2);

        assertEquals(-Integer.signum(banner.compareTo(video)), Integer.signum(video.compareTo(banner)));
    }

    private static AdEcpmResponse.AdIdEcpm adId(String platform, String codeId) {
        AdEcpmResponse.AdIdEcpm entry = new AdEcpmResponse.AdIdEcpm();
        entry.adPlatform = platform;
        entry.codeId = codeId;
        entry.ecpm = "10";
        return entry;
    }

    private static AdEcpmResponse.SeriesEcpm series(int adType) {
        AdEcpmResponse.SeriesEcpm entry = new AdEcpmResponse.SeriesEcpm();
        entry.adType = adType;
        entry.ecpm = "10";
        return entry;
    }
}
