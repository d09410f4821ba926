package unnamed;

/** Says whether a string passes. */
public interface Filter {
    boolean accept(String str);
}
