package unnamed;

/** Names a cached file by the hash code of its URI. */
public class HashKeyGenerator implements FileNameGenerator {
    @Override
    public String generate(String mediaId) {
        return String.valueOf(mediaId.hashCode());
    }
}
