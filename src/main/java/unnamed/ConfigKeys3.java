/*
 * Groups shared keys and integer settings into nested interfaces: string keys for paths, sharing,
 * parameters and accounts, plus two identical enabled=1 and disabled=0 pairs.
 */
package unnamed;

public interface ConfigKeys3 {

    interface PathKeys {
        /**
         * Keys built by StringDecoder.decode are set when the interface initializes, so unlike the
         * int values they are not compile-time constants and cannot be switch labels.
         */
        String pathKeyOne = StringDecoder.decode("");
        String pathKeyTwo = StringDecoder.decode("");
        String pathKeyThree = StringDecoder.decode("");
    }

    interface ToggleValues {
        int enabledToggle = 1;
        int disabledToggle = 0;
    }

    interface FlagValues {
        int enabledFlag = 1;
        int disabledFlag = 0;
    }

    interface ShareKeys {
        String shareKeyName = StringDecoder.decode("");
    }

    interface ParamKeys {
        String paramKeyOne = StringDecoder.decode("");
        String paramKeyTwo = StringDecoder.decode("");
        String paramKeyThree = StringDecoder.decode("");
        String paramKeyFour = StringDecoder.decode("");
    }

    interface AccountKeys {
        String accountKeyName = StringDecoder.decode("");
    }
}
