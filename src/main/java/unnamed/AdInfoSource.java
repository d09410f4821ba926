package unnamed;

/** Where an AdInfo2 takes its values from. */
public interface AdInfoSource {
    String getId();

    String getName();

    String getValue();

    String getCode();

    String getExtra();
}
