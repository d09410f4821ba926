package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.IOException;

/**
 * Splits incoming chars into lines and passes each completed line, together with its line ending,
 * to {@link #handleLine(String, String)}.
 *
 * <p>Supported line endings are lf {@code \n}, cr {@code \r} and crlf {@code \r\n}. A cr that is
 * immediately followed by an lf is treated as a single line ending. A trailing cr is held back
 * until the next char is known or {@link #flush()} is called.
 */
@GwtIncompatible
public abstract class LineBuffer {
  /** Unprocessed buffered data. */
  private StringBuilder buffer = new StringBuilder();

  /** Whether this buffer saw a cr character since the last line. */
  private boolean sawCarriageReturn;

  /**
   * This method is called when a line of input has been received.
   *
   * @param line the contents of the line, not including any line-ending characters
   * @param end the line ending that was encountered (lf, cr, crlf or "")
   */
  public abstract void handleLine(String line, String end) throws IOException;

  /**
   * Passes the buffered line to {@link #handleLine(String, String)} and resets the buffer.
   *
   * @param sawNewline whether the line ending contains an lf
   * @return the value of {@code sawNewline}
   */
  @CanIgnoreReturnValue
  private boolean endLine(boolean sawNewline) throws IOException {
    String separator = sawCarriageReturn ? (sawNewline ? "\r\n" : "\r") : (sawNewline ? "\n" : "");
    handleLine(buffer.toString(), separator);
    buffer = new StringBuilder();
    sawCarriageReturn = false;
    return sawNewline;
  }

  /**
   * Indicates that the input is finished.
   *
   * <p>Any pending data, or a pending cr, is passed to {@link #handleLine(String, String)}.
   */
  public void flush() throws IOException {
    if (sawCarriageReturn || buffer.length() > 0) {
      endLine(false);
    }
  }

  /** Handles a chunk of input, calling {@link #handleLine(String, String)} for each complete line */
  public void write(char[] cbuf, int off2, int len2) throws IOException {
    int pos = off2;

    // If the previous chunk ended with a \r, skip over an \n if immediately following it.
    if (sawCarriageReturn && len2 > 0) {
      if (endLine(cbuf[pos] == '\n')) {
        pos++;
      }
    }

    // Start of the next line of data to process.
    int lineStart = pos;

    for (int i = pos; i < off2 + len2; i++) {
      switch (cbuf[i]) {
        case '\n':
          buffer.append(cbuf, lineStart, i - lineStart);
          endLine(true);
          lineStart = i + 1;
          break;

        case '\r':
          buffer.append(cbuf, lineStart, i - lineStart);
          sawCarriageReturn = true;
          if (i + 1 < off2 + len2 && endLine(cbuf[i + 1] == '\n')) {
            i++; // saw a \n
          }
          lineStart = i + 1;
          break;

        default:
          // Just put this char in the buffer.
      }
    }

    // Keep the rest of the chunk until its line end arrives.
    buffer.append(cbuf, lineStart, off2 + len2 - lineStart);
  }
}
