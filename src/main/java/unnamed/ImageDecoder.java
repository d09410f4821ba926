package unnamed;

/** Decodes an image into a bitmap (Universal-Image-Loader's ImageDecoder). */
public interface ImageDecoder extends com.nostra13.universalimageloader.core.decode.ImageDecoder {
}
