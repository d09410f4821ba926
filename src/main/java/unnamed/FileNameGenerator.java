/*
 * Maps a key to the file name the disk cache stores it under.
 */
package unnamed;

public interface FileNameGenerator {

    String generate(String mediaId);
}
