/*
 * Stores cached files on disk, one file per key, named by a FileNameGenerator. Files go in the
 * cache folder or, when that folder can't be created, in a reserve folder. Writes go to a .tmp
 * sibling first and are renamed into place only on success, so a failed write leaves no file under
 * the key's name. get only maps a key to its File and does not check that the file exists.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Disk cache of files in one folder (a reserve folder when the first can't be written), each named by the
 * key generator from its key.
 */
public abstract class FileBase implements DiskCache {

    /**
     * The 32 KB buffer is used both by the buffered output stream and by the copy loop.
     */
    private static final int BUFFER_SIZE = 32 * 1024;
    private static final String TEMP_SUFFIX = ".tmp";

    protected final File cacheDir;
    protected final File reserveCacheDir;
    protected final FileNameGenerator fileNameGenerator;

    public FileBase(File cacheDir) {
        this(cacheDir, null);
    }

    public FileBase(File cacheDir, File reserveCacheDir) {
        // Default names are the key's hashCode in decimal, so keys with equal hash codes, such as
        // "Aa" and "BB" (both 2112), share one file.
        this(cacheDir, reserveCacheDir, key -> String.valueOf(key.hashCode()));
    }

    public FileBase(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        // The reserve folder may be null, and then getFile always stays with cacheDir.
        if (cacheDir == null || fileNameGenerator == null) {
            throw new IllegalArgumentException("cacheDir and fileNameGenerator must not be null");
        }
        this.cacheDir = cacheDir;
        this.reserveCacheDir = reserveCacheDir;
        this.fileNameGenerator = fileNameGenerator;
    }

    @Override
    public File getDirectory() {
        return cacheDir;
    }

    @Override
    public File get(String key) {
        return getFile(key);
    }

    @Override
    public boolean putStream(String key, InputStream is, IoUtils.CopyListener listener) throws IOException {
        File imageFile = getFile(key);
        File tmpFile = new File(imageFile.getAbsolutePath() + TEMP_SUFFIX);
        boolean loaded = false;
        try {
            OutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), BUFFER_SIZE);
            try {
                // copyStream returns false when the copy is stopped, for example through the
                // listener, and the temp file is then deleted. The input stream is not closed
                // here.
                loaded = IoUtils.copyStream(is, os, listener, BUFFER_SIZE);
            } finally {
                IoUtils.closeSilently(os);
            }
        } finally {
            // A failed rename also counts as failure. An exception thrown above reaches this point
            // with loaded still false, so the temp file is removed before the exception
            // propagates.
            if (loaded && !tmpFile.renameTo(imageFile)) {
                loaded = false;
            }
            if (!loaded) {
                tmpFile.delete();
            }
        }
        return loaded;
    }

    @Override
    public boolean putBitmap(String key, Bitmap bitmap) throws IOException {
        File imageFile = getFile(key);
        File tmpFile = new File(imageFile.getAbsolutePath() + TEMP_SUFFIX);
        OutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), BUFFER_SIZE);
        boolean savedSuccessfully = false;
        try {
            // PNG is lossless, so the quality value 100 does not change the output.
            savedSuccessfully = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } finally {
            IoUtils.closeSilently(os);
            if (savedSuccessfully && !tmpFile.renameTo(imageFile)) {
                savedSuccessfully = false;
            }
            if (!savedSuccessfully) {
                tmpFile.delete();
            }
        }
        // The caller's bitmap is recycled after a save attempt that returns normally, whether it
        // succeeded or not, so it must not be drawn afterwards.
        bitmap.recycle();
        return savedSuccessfully;
    }

    @Override
    public boolean remove(String key) {
        // Returns false when the file is absent or can't be deleted.
        return getFile(key).delete();
    }

    @Override
    public void close() {
    }

    @Override
    public void clear() {
        // Only the primary folder is cleared, never the reserve one; listFiles returns null when
        // the folder is missing.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    protected File getFile(String key) {
        String fileName = fileNameGenerator.generate(key);
        File dir = cacheDir;
        // The folder is created on demand, so even get can create directories. If neither folder
        // can be made, the path still points into cacheDir and a later write fails.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            if (reserveCacheDir != null && (reserveCacheDir.exists() || reserveCacheDir.mkdirs())) {
                dir = reserveCacheDir;
            }
        }
        return new File(dir, fileName);
    }
}
