package unnamed;

/**
 * Decides whether a single item passes the filter.
 */
public interface ItemFilter
{
    boolean test(Item item);
}
