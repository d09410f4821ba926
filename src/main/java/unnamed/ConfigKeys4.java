/*
 * Groups string constants into a root key plus two nested sets, one of parameter keys and one of
 * result keys, so callers can refer to them by name. Every value comes from StringDecoder.decode
 * at initialization rather than from a literal. None of them is therefore a compile-time constant,
 * and reading a field runs the decoder when its interface is first initialized. The nested
 * interfaces initialize separately from the outer one and from each other.
 */
package unnamed;

public interface ConfigKeys4 {
    /**
     * Interface fields are implicitly public, static and final, so this is assigned once, when
     * ConfigKeys4 itself is initialized; reading only ParamKeys or ResultKeys fields does not
     * trigger it.
     */
    String rootKey = StringDecoder.decode("");

    /**
     * Thirty-three parameter key constants; the first read of any one of them decodes all of them,
     * in declaration order, as ParamKeys initializes.
     */
    interface ParamKeys {
        String paramKey01 = StringDecoder.decode("");
        String paramKey02 = StringDecoder.decode("");
        String paramKey03 = StringDecoder.decode("");
        String paramKey04 = StringDecoder.decode("");
        String paramKey05 = StringDecoder.decode("");
        String paramKey06 = StringDecoder.decode("");
        String paramKey07 = StringDecoder.decode("");
        String paramKey08 = StringDecoder.decode("");
        String paramKey09 = StringDecoder.decode("");
        String paramKey10 = StringDecoder.decode("");
        String paramKey11 = StringDecoder.decode("");
        String paramKey12 = StringDecoder.decode("");
        String paramKey13 = StringDecoder.decode("");
        String paramKey14 = StringDecoder.decode("");
        String paramKey15 = StringDecoder.decode("");
        String paramKey16 = StringDecoder.decode("");
        String paramKey17 = StringDecoder.decode("");
        String paramKey18 = StringDecoder.decode("");
        String paramKey19 = StringDecoder.decode("");
        String paramKey20 = StringDecoder.decode("");
        String paramKey21 = StringDecoder.decode("");
        String paramKey22 = StringDecoder.decode("");
        String paramKey23 = StringDecoder.decode("");
        String paramKey24 = StringDecoder.decode("");
        String paramKey25 = StringDecoder.decode("");
        String paramKey26 = StringDecoder.decode("");
        String paramKey27 = StringDecoder.decode("");
        String paramKey28 = StringDecoder.decode("");
        String paramKey29 = StringDecoder.decode("");
        String paramKey30 = StringDecoder.decode("");
        String paramKey31 = StringDecoder.decode("");
        String paramKey32 = StringDecoder.decode("");
        String paramKey33 = StringDecoder.decode("");
    }

    /**
     * Twenty-eight result key constants, resolved the same way as ParamKeys but independently of
     * it, so using one set never decodes the other.
     */
    interface ResultKeys {
        String resultKey01 = StringDecoder.decode("");
        String resultKey02 = StringDecoder.decode("");
        String resultKey03 = StringDecoder.decode("");
        String resultKey04 = StringDecoder.decode("");
        String resultKey05 = StringDecoder.decode("");
        String resultKey06 = StringDecoder.decode("");
        String resultKey07 = StringDecoder.decode("");
        String resultKey08 = StringDecoder.decode("");
        String resultKey09 = StringDecoder.decode("");
        String resultKey10 = StringDecoder.decode("");
        String resultKey11 = StringDecoder.decode("");
        String resultKey12 = StringDecoder.decode("");
        String resultKey13 = StringDecoder.decode("");
        String resultKey14 = StringDecoder.decode("");
        String resultKey15 = StringDecoder.decode("");
        String resultKey16 = StringDecoder.decode("");
        String resultKey17 = StringDecoder.decode("");
        String resultKey18 = StringDecoder.decode("");
        String resultKey19 = StringDecoder.decode("");
        String resultKey20 = StringDecoder.decode("");
        String resultKey21 = StringDecoder.decode("");
        String resultKey22 = StringDecoder.decode("");
        String resultKey23 = StringDecoder.decode("");
        String resultKey24 = StringDecoder.decode("");
        String resultKey25 = StringDecoder.decode("");
        String resultKey26 = StringDecoder.decode("");
        String resultKey27 = StringDecoder.decode("");
        String resultKey28 = StringDecoder.decode("");
    }
}
