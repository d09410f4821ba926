package unnamed;

/** Holder of the URL filters (FilterAdapter keeps the one it was made for). */
public class FilterHost {
}
