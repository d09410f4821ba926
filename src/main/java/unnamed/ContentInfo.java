package unnamed;

/** A feed item as the content module hands it on (InfoDataWrapper wraps an InfoData as one). */
public interface ContentInfo {
}
