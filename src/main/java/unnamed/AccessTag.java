package unnamed;

/** Marks a constructor that another class may call in place of a private one; it carries nothing. */
public final class AccessTag {
}
