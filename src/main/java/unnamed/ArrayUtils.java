package unnamed;

public final class ArrayUtils {

	/**
	 * Binary search over the first {@code size} elements of a sorted array.
	 * Returns the index of {@code value}, or the bitwise complement of the
	 * insertion point if it is not present.
	 */
	public static int binarySearch(int[] array, int size, int value) {

		int lo = 0;
		int hi = size - 1;

		while (lo <= hi) {
			final int mid = (lo + hi) >>> 1;
			final int midVal = array[mid];

			if (midVal < value) {
				lo = mid + 1;
			} else if (midVal > value) {
				hi = mid - 1;
			} else {
				return mid; // value found
			}
		}
		return ~lo; // value not present
	}

	public static final Object[] EMPTY_OBJECT = new Object[0];

	public static final boolean[] EMPTY_BOOLEAN = new boolean[0];

	public static final int[] EMPTY_INT = new int[0];

	public static final long[] EMPTY_LONG = new long[0];

	public static <T> T[] concat(T[] first, T[] second, Class<T> type) {
		return com.google.common.collect.ObjectArrays.concat(first, second, type);
	}
}
