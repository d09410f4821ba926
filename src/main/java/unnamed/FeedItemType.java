/*
 * String constants for feed item kinds: image layouts, video orientations, and a catch-all
 * "other".
 */
package unnamed;

public interface FeedItemType {
    String OTHER = "other";
    String THREE_IMAGE = "three_image";
    String VERTICAL_VIDEO = "vertical_video";
    String HORIZONTAL_VIDEO = "horizontal_video";
    String BIG_IMAGE = "big_image";
    String SMALL_IMAGE = "small_image";
}
