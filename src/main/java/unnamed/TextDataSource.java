/*
 * Collects text in a StringBuilder and serves it as a stream body. openSourceStream and
 * getSourceLength each encode the current text as UTF-8, so the length counts bytes, not
 * characters.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * 文本数据源
 *
 */
public class TextDataSource extends DecryptedStreamBody {
    private StringBuilder buffer;

    public TextDataSource() {
        buffer = new StringBuilder();
    }

    /**
     * 添加文本
     *
     * @param text 要添加的文本
     */
    public TextDataSource appendText(String text) {
        buffer.append(text);
        return this;
    }

    @Override
    public InputStream openSourceStream() throws Throwable {
        byte[] data = buffer.toString().getBytes("utf-8");
        return new ByteArrayInputStream(data);
    }

    @Override
    public long getSourceLength() throws Throwable {
        // Re-encodes on each call; text appended between this call and openSourceStream makes the
        // length and the stream disagree.
        return buffer.toString().getBytes("utf-8").length;
    }

    @Override
    public String toString() {
        return buffer.toString();
    }

}
