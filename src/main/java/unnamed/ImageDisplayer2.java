package unnamed;

import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

/** Universal-Image-Loader's bitmap displayer, under the name these copies use. */
public interface ImageDisplayer2 extends BitmapDisplayer {
}
