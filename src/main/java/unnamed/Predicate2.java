package unnamed;

public interface Predicate2<T> {
    /**
     * @return the result of evaluating the predicate on the input
     */
    boolean test(T input);
}
