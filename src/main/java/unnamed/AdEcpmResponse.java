/*
 * Holds an eCPM response mapped by fastjson into two public lists, one per ad code and one per ad
 * type. Both element classes are Comparable, so sorting a list groups entries by their key fields
 * and puts the newest execTime first within each group.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AdEcpmResponse {

    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpmList;

    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;


    public static class AdIdEcpm implements Comparable<AdIdEcpm> {

        @JSONField(name = "adPlatform")
        public String adPlatform;

        @JSONField(name = "execTime")
        public long execTime;

        @JSONField(name = "codeId")
        public String codeId;

        @JSONField(name = "ecpm")
        public String ecpm;

        @Override
        public int compareTo(AdIdEcpm other) {
            if (this == other) {
                return 0;
            }

            // Orders by platform, then by codeId. A null platform on the other entry ranks this
            // entry after it.
            if (!adPlatform.equals(other.adPlatform)) {
                return other.adPlatform == null ? 1 : adPlatform.compareTo(other.adPlatform);
            }

            if (!codeId.equals(other.codeId)) {
                return other.codeId == null ? 1 : codeId.compareTo(other.codeId);
            }

            // The arguments are reversed, so later times sort first. For example, execTime 200
            // against 100 gives compare(100, 200) = -1, and 200 comes first.
            return Long.compare(other.execTime, this.execTime);
        }
    }

    public static class SeriesEcpm implements Comparable<SeriesEcpm> {

        @JSONField(name = "execTime")
        public long execTime;

        @JSONField(name = "ecpm")
        public String ecpm;

        @JSONField(name = "adType")
        public int adType;

        @Override
        public int compareTo(SeriesEcpm other) {
            if (this == other) {
                return 0;
            }

            if (this.adType != other.adType) {
                return Integer.compare(this.adType, other.adType);
            }

            return Long.compare(other.execTime, this.execTime);
        }

    }
}
