package unnamed;

/** Provider of one item view type of a multi-type list (as ItemProviderRegistry keys them). */
public interface ItemProvider {
    int getViewType();
}
