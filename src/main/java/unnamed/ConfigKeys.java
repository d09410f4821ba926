/*
 * Groups key constants into sets of four and two; each value is decoded once, when its interface
 * is initialised.
 */
package unnamed;

public interface ConfigKeys {
    interface QuadKeys {
        String FIRST = StringDecoder.decode("");
        String SECOND = StringDecoder.decode("");
        String THIRD = StringDecoder.decode("");
        String FOURTH = StringDecoder.decode("");
    }

    interface PairKeys {
        String FIRST = StringDecoder.decode("");
        String SECOND = StringDecoder.decode("");
    }
}
