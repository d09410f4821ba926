package unnamed;

/** Names a cached file by the hash code of its URI. */
public class HashKeyGenerator implements KeyGenerator2 {
    @Override
    public String generate(String mediaId) {
        return String.valueOf(mediaId.hashCode());
    }
}
