/*
 * Models a bid request for fastjson (de)serialization, where each @JSONField name sets the JSON
 * key that can differ from the Java field name. The top-level object holds impressions, device,
 * app, currency list and buyer extension data, each as a public static nested class. Fields marked
 * @Nullable may be absent, while primitive ints fall back to zero.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 请求
 */
public class BidRequest {
    /**
     * Serialized under the key id, not requestId.
     */
    @JSONField(name = "id")
    public String requestId;

    @JSONField(name = "imp")
    public List<Imp> imp;

    @JSONField(name = "device")
    public Device device;

    @JSONField(name = "app")
    public App app;

    /**
     * Nullable, so the currency list may be omitted entirely rather than sent empty.
     */
    @JSONField(name = "cur")
    @Nullable
    public List<String> cur;

    @JSONField(name = "ext")
    public BidExt ext;

    public static class Imp {

        @JSONField(name = "id")
        public String impId;

        @JSONField(name = "tagid")
        public String tagId;

        /**
         * Nullable, so an impression can carry no video block.
         */
        @Nullable
        @JSONField(name = "video")
        public Video video;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        public static class Video {
            @JSONField(name = "w")
            public int width;

            @JSONField(name = "h")
            public int height;

            /**
             * Boxed Integer, so a missing duration stays null instead of becoming zero as the int
             * width and height would.
             */
            @Nullable
            @JSONField(name = "minduration")
            public Integer minDuration;

            @Nullable
            @JSONField(name = "maxduration")
            public Integer maxDuration;
        }
    }

    public static class App {

        @JSONField(name = "id")
        public String appId;

        @Nullable
        @JSONField(name = "name")
        public String name;

        @JSONField(name = "bundle")
        public String bundle;
    }

    public static class Device {

        @JSONField(name = "ua")
        public String userAgent;

        @Nullable
        @JSONField(name = "geo")
        public Geo geo;

        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "ipv6")
        public String ipv6;

        @Nullable
        @JSONField(name = "devicetype")
        public String deviceType;

        @Nullable
        @JSONField(name = "make")
        public String make;

        @Nullable
        @JSONField(name = "model")
        public String model;

        @Nullable
        @JSONField(name = "os")
        public String os = StringDecoder.decode("");

        @Nullable
        @JSONField(name = "osv")
        public String osVersion;

        @Nullable
        @JSONField(name = "language")
        public String language;

        /**
         * Primitive int, so a missing h reads as 0.
         */
        @JSONField(name = "h")
        public int height;

        @JSONField(name = "w")
        public int width;

        /**
         * Also a primitive int that defaults to 0 when absent.
         */
        @JSONField(name = "connectiontype")
        public int connectionType;

        @JSONField(name = "ifa")
        public String ifa;

        @JSONField(name = "ext")
        public DeviceExt ext;

        public static class Geo {
            @JSONField(name = "lat")
            public String lat;

            /**
             * Named lon in Java because long is a reserved word, but written under the JSON key
             * long.
             */
            @JSONField(name = "long")
            public String lon;

            @JSONField(name = "country")
            public String country;
        }

        public static class DeviceExt {
            @JSONField(name = "android_id")
            public String androidId;

            @JSONField(name = "oaid")
            public String oaid;

            /**
             * The time zone is kept as a raw string and may be null.
             */
            @Nullable
            @JSONField(name = "time_zone")
            public String timeZone;
        }
    }

    public static class BidExt {

        @JSONField(name = "buyer_id")
        public String buyerId;

        @Nullable
        @JSONField(name = "opensdk_ver")
        public String opensdkVer;

        /**
         * Boxed Boolean, so null means unknown, distinct from false.
         */
        @Nullable
        @JSONField(name = "support_h265")
        public Boolean supportH265;

        @Nullable
        @JSONField(name = "wx_installed")
        public Boolean wxInstalled;

        @Nullable
        @JSONField(name = "support_splash_zoomout")
        public Boolean supportSplashZoomout;
    }
}
