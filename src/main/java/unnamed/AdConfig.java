package unnamed;

/** The ad configuration an ad request works from (AdRequestCallback hands it out). */
public class AdConfig {

    /** The configuration in force; null until one is set, and callers then use their own sizes. */
    private static AdConfig instance;

    /** Accepted size of an express ad view, in dp. */
    private float width;
    private float height;

    public static AdConfig getInstance() {
        return instance;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
