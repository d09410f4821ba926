package unnamed;

public interface KeyGenerator2 {

    String generate(String mediaId);
}
