/*
 * Holds a default text constant, decoded through StringDecoder when first accessed.
 */
package unnamed;

public interface Constants2 {

	interface Defaults{
		String DEFAULT_TEXT = StringDecoder.decode("");
	}

}
