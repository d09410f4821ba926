/*
 * A placeholder ad source for the given source type, with no behaviour added.
 */
package unnamed;

/** 兜底广告源：平台 SDK 不在时代替它，永不就绪 */
public class FallbackAdSource extends PlaceholderAdSource {
    public FallbackAdSource(String sourceType) {
        super(sourceType);
    }
}
