package unnamed;

/** The ad configuration an ad request works from (AdRequestCallback hands it out). */
public class AdConfig {
}
