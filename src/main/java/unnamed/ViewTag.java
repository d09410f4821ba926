package unnamed;

/** The tag AppLog sets on a view it tracks: its priority and its size. */
public class ViewTag {
    public int priority;
    public int width;
    public int height;
}
