/*
 * Supplies the bytes and length of a local file to the DecryptedStreamBody base; a file must be
 * set through either setter before a stream or length is asked for.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class FileByteSource extends DecryptedStreamBody {
    private File file;

    public void setFile(File file) {
        this.file = file;
    }

    public void setFilePath (String path) {
        file = new File(path);
    }

    @Override
    public InputStream openSourceStream() throws Throwable {
        // Each call opens a new stream on the file, and the caller owns and closes it.
        return new FileInputStream(file);
    }

    @Override
    public long getSourceLength() throws Throwable {
        return file.length();
    }

    @Override
    public String toString() {
        return file.toString();
    }
}
