/*
 * Null-safe equality: same reference, both null, or a.equals(b).
 */
package unnamed;

public final class ObjectUtils {

	public static boolean objectsEqual(Object a, Object b) {
		return a == b || (a != null && a.equals(b));
	}
}
