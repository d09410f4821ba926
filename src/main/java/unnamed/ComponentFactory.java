/*
 * Static factory that returns a new PrimaryComponent or SecondaryComponent on each call; the
 * private constructor blocks instantiation.
 */
package unnamed;

public class ComponentFactory implements DownloadCallbackExt {
    private ComponentFactory() {
    }

    public static PrimaryComponent createPrimary() {
        return new PrimaryComponent();
    }

    public static SecondaryComponent createSecondary() {
        return new SecondaryComponent();
    }
}
