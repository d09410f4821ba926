package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;
import com.google.common.collect.Ordering;
import com.google.common.math.IntMath;

import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * A mutable object which aggregates the smallest or largest values seen so far.  This is often
 * preferable to sorting or consing up intermediate lists.
 * <p>
 * <p>This class uses an approximate in-place selection algorithm.
 */
@GwtCompatible
public final class TopKCollector<T> {

    /**
     * Returns a {@code TopKCollector} which will aggregate the {@code k} smallest elements according to
     * the natural ordering of the elements.
     *
     * @param k the number of elements to keep, must not be negative
     */
    public static <T extends Comparable<? super T>> TopKCollector<T> least(int k) {
        return least(k, Ordering.natural());
    }

    /**
     * Returns a {@code TopKCollector} which will aggregate the {@code k} smallest elements according to
     * the specified {@code comparator}.
     *
     * @param k          the number of elements to keep, must not be negative
     * @param comparator the ordering of the elements
     */
    public static <T> TopKCollector<T> least(int k, Comparator<? super T> comparator) {
        return new TopKCollector<T>(comparator, k);
    }

    /**
     * Returns a {@code TopKCollector} which will aggregate the {@code k} largest elements according to
     * the natural ordering of the elements.
     *
     * @param k the number of elements to keep, must not be negative
     */
    public static <T extends Comparable<? super T>> TopKCollector<T> greatest(int k) {
        return greatest(k, Ordering.natural());
    }

    /**
     * Returns a {@code TopKCollector} which will aggregate the {@code k} largest elements according to
     * the specified {@code comparator}.
     *
     * @param k          the number of elements to keep, must not be negative
     * @param comparator the ordering of the elements
     */
    public static <T> TopKCollector<T> greatest(int k, Comparator<? super T> comparator) {
        return new TopKCollector<T>(Ordering.from(comparator).reverse(), k);
    }

    private final Comparator<? super T> comparator;
    private final int capacity;
    private final T[] buffer;
    private int size;
    private T threshold;
    /**
     * Constructs a new accumulator using the given comparator and capacity.
     */
    private TopKCollector(Comparator<? super T> comparator, int capacity) {
        this.comparator = Preconditions.checkNotNull(comparator, "comparator");
        this.capacity = capacity;
        Preconditions.checkArgument(capacity >= 0, "k must be nonnegative, was %s", capacity);
        this.buffer = (T[]) new Object[capacity * 2];
        this.size = 0;
        this.threshold = null;
    }

    private void swap(int i, int j) {
        T tmp = buffer[i];
        buffer[i] = buffer[j];
        buffer[j] = tmp;
    }

    /**
     * Partitions the elements between {@code left} and {@code right} around the value at
     * {@code pivotIndex}: all elements less than the pivot end up to its left, all others to its
     * right. Assumes {@code left <= pivotIndex <= right}.
     *
     * @return the new pivot
     */
    private int partition(int left, int right, int pivotIndex) {
        T pivotValue = buffer[pivotIndex];
        buffer[pivotIndex] = buffer[right];
        int pivotNewIndex = left;
        for (int i = left; i < right; i++) {
            if (comparator.compare(buffer[i], pivotValue) < 0) {
                swap(pivotNewIndex, i);
                pivotNewIndex++;
            }
        }
        buffer[right] = buffer[pivotNewIndex];
        buffer[pivotNewIndex] = pivotValue;
        return pivotNewIndex;
    }

    /**
     * Shrinks the full buffer down to the {@code capacity} smallest elements by repeated
     * partitioning. After a bounded number of iterations the remaining range is sorted instead.
     */
    private void trim() {
        /*
         * At first, left == 0 and right is the index of the last element.
         * In every iteration the middle element of [left, right] is used as pivot, and the search
         * space shrinks to the side that still contains index `capacity`.
         */
        int left = 0;
        int right = 2 * capacity - 1;
        int minThreshold = 0;
        int maxTrim = IntMath.log2(right - left, RoundingMode.CEILING) * 3;
        int iteration = 0;
        while (left < right) {
            int pivotIndex = (left + right + 1) >>> 1;
            int pivotNewIndex = partition(left, right, pivotIndex);
            if (pivotNewIndex > capacity) {
                right = pivotNewIndex - 1;
            } else if (pivotNewIndex < capacity) {
                left = Math.max(pivotNewIndex, left + 1);
                minThreshold = pivotNewIndex;
            } else {
                break;
            }
            if (++iteration >= maxTrim) {
                Arrays.sort(buffer, left, right, comparator);
                break;
            }
        }
        // keep only the first capacity elements and find the greatest of them
        size = capacity;
        threshold = buffer[minThreshold];
        for (int i = minThreshold + 1; i < capacity; i++) {
            if (comparator.compare(buffer[i], threshold) > 0) {
                threshold = buffer[i];
            }
        }
    }

    /**
     * Returns the top {@code k} elements offered to this accumulator (or all elements if fewer than
     * {@code k} have been offered), as an immutable list sorted from least to greatest according to
     * the comparator used.
     */
    public List<T> toSortedList() {
        Arrays.sort(buffer, 0, size, comparator);
        if (size > capacity) {
            Arrays.fill(buffer, capacity, buffer.length, null);
            size = capacity;
            threshold = buffer[size - 1];
        }
        return Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(buffer, size)));
    }

    /**
     * Adds the given values to this accumulator.
     */
    public void addAll(Iterable<? extends T> elements) {
        addAll(elements.iterator());
    }

    /**
     * Adds the given value to this accumulator.
     */
    public void add(T value) {
        if (capacity == 0) {
            return;
        }
        if (size == 0) {
            buffer[0] = value;
            threshold = value;
            size = 1;
        } else if (size < capacity) {
            buffer[size++] = value;
            if (comparator.compare(value, threshold) > 0) {
                threshold = value;
            }
        } else if (comparator.compare(value, threshold) < 0) {
            // Otherwise, we can ignore elements we don't care about.
            buffer[size++] = value;
            if (size == 2 * capacity) {
                // We've filled the buffer here, so trim it down before adding more elements.
                trim();
            }
        }
    }

    /**
     * Adds the given values to this accumulator.
     */
    public void addAll(Iterator<? extends T> values) {
        while (values.hasNext()) {
            add(values.next());
        }
    }

    /**
     * Adds the contents of the given accumulator to this accumulator.
     *
     * @param other the other accumulator
     * @return this accumulator
     */
    public TopKCollector<T> merge(TopKCollector<T> other) {
        for (int i = 0; i < other.size; i++) {
            add(other.buffer[i]);
        }
        return this;
    }
}
