/*
 * Groups int bit constants into nested interfaces for log levels, a feature switch and access
 * modes.
 */
package unnamed;

public class Flags {

     public interface LogFlags {
         public static final int LEVEL_NONE = 0b0000;

         public static final int LEVEL_HIGH = 0b0011;

         /**
          * Sets the low five bits (31), so LEVEL_HIGH (3) & LEVEL_ALL == LEVEL_HIGH.
          */
         public static final int LEVEL_ALL = 0b11111;
    }

     public interface FeatureFlags {
         public static final int FEATURE_ENABLED = 0b1;
    }

    // 按位组合使用的标志位
    public interface AccessFlags {
        /**
         * One distinct bit per mode: MODE_R | MODE_W is 3.
         */
        public static final int MODE_W = 0b0001;
        public static final int MODE_R = 0b0010;
        public static final int MODE_X = 0b0100;
    }
}
