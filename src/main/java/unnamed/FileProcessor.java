/*
 * Callback contract for work done on a single file that may fail with IOException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public interface FileProcessor {
    void process(File file) throws IOException;
}
