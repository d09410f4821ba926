package unnamed;

/** Base of the content lists ({@link DefaultContentList}, {@link DefaultContentAdapter}); they add nothing to it. */
public abstract class ContentListBase {
}
