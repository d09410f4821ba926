/*
 * Counts by increment or by adding any long, and reports the total through sum.
 */
package unnamed;

public interface LongCounter {
     void add(long x);
      void increment();
      long sum();
}
