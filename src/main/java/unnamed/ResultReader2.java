package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads a text result from its source on another thread (ResultReaderTask): the text read, and whether it is
 * done, are set under the result lock; threads waiting for it are woken through the done lock.
 */
public class ResultReader2 {
    private final InputStream source;
    private final Object resultLock = new Object();
    private final Object doneLock = new Object();
    private String result;
    private boolean done;

    public ResultReader2(InputStream source) {
        this.source = source;
    }

    static InputStream getSource(ResultReader2 reader) {
        return reader.source;
    }

    static Object getResultLock(ResultReader2 reader) {
        return reader.resultLock;
    }

    static Object getDoneLock(ResultReader2 reader) {
        return reader.doneLock;
    }

    static void setResult(ResultReader2 reader, String result) {
        reader.result = result;
    }

    static void setDone(ResultReader2 reader, boolean done) {
        reader.done = done;
    }

    static String readResult(ResultReader2 reader, InputStream source) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(source))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(line);
            }
        } catch (IOException e) {
            return null;
        }
        return text.toString();
    }
}
