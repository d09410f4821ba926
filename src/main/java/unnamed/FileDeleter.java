/*
 * Runnable that deletes the given file, ignoring both the result and any Throwable.
 */
package unnamed;

import java.io.File;

public final class FileDeleter implements Runnable {
    public final File file;

    public FileDeleter(File file) {
        this.file = file;
    }

    @Override
    public void run() {
        try {
            file.delete();
        } catch (Throwable ignored) {
        }

    }
}
