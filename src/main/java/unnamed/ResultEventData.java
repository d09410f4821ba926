package unnamed;

/** The data a {@link ResultEvent} carries. */
public class ResultEventData {
}
