package unnamed;

/** The view an {@link ObservableAdapter} creates for its pages. */
public interface PageChangeListener {
}
