/*
 * Holds four string constants, each set by StringCodec.decode when the nested interface is
 * initialized.
 */
package unnamed;

public interface StringKeys {
    interface Names {
        String PRIMARY = StringCodec.decode("");
        String SECONDARY = StringCodec.decode("");
        String TERTIARY = StringCodec.decode("");
        String QUATERNARY = StringCodec.decode("");
    }
}
