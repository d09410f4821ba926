package unnamed;

/** An item an {@link ItemFilter} passes or rejects. */
public class Item {
}
