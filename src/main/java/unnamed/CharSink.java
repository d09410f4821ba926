/*
 * A character destination whose subclasses supply openWriter. Every write operation opens a new
 * writer, writes, and closes it before returning. Single writes and copies go through a Guava
 * Closer, so a failure in the body is the one thrown rather than one from closing. The line
 * writers use a buffered writer that try-with-resources closes.
 */
package unnamed;

import com.google.common.base.Preconditions;

import com.google.common.io.Closer;

import com.google.common.io.CharStreams;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.stream.Stream;

@GwtIncompatible
public abstract class CharSink {
  public abstract Writer openWriter() throws IOException;

  public Writer openBufferedWriter() throws IOException {
    Writer writer = openWriter();
    // Reuses a writer that is already buffered instead of wrapping it twice.
    return (writer instanceof BufferedWriter)
        ? (BufferedWriter) writer
        : new BufferedWriter(writer);
  }

  public void write(CharSequence charSequence) throws IOException {
    Preconditions.checkNotNull(charSequence);

    Closer closer = Closer.create();
    try {
      Writer out = closer.register(openWriter());
      out.append(charSequence);
      // Flushing inside the try makes a flush failure the main exception instead of a close-time
      // one.
      out.flush();
    } catch (Throwable e) {
      throw closer.rethrow(e);
    } finally {
      closer.close();
    }
  }

  @CanIgnoreReturnValue
  public long copyFrom(Readable readable) throws IOException {
    Preconditions.checkNotNull(readable);

    Closer closer = Closer.create();
    try {
      Writer writer = closer.register(openWriter());
      // Returns the number of chars copied, zero for an empty source.
      long copied = CharStreams.copy(readable, writer);
      writer.flush();
      return copied;
    } catch (Throwable e) {
      throw closer.rethrow(e);
    } finally {
      closer.close();
    }
  }

  @Beta
  public void writeLinesFromStream(Stream<? extends CharSequence> lines) throws IOException {
    // Uses the platform line separator from the line.separator property.
    writeLinesFromStream(lines, System.getProperty("line.separator"));
  }

  @Beta
  public void writeLinesFromStream(Stream<? extends CharSequence> lines, String lineSeparator) throws IOException {
    writeLinesFromIterator(lines.iterator(), lineSeparator);
  }

  public void writeLinesFromIterable(Iterable<? extends CharSequence> lines) throws IOException {
    writeLinesFromIterable(lines, System.getProperty("line.separator"));
  }

  public void writeLinesFromIterable(Iterable<? extends CharSequence> lines, String lineSeparator) throws IOException {
    writeLinesFromIterator(lines.iterator(), lineSeparator);
  }

  private void writeLinesFromIterator(Iterator<? extends CharSequence> lines, String lineSeparator) throws IOException {
    // A null separator is rejected before any writer is opened.
    Preconditions.checkNotNull(lineSeparator);
    try (Writer buf = openBufferedWriter()) {
      while (lines.hasNext()) {
        // The separator follows every line, the last one included, and closing the buffered writer
        // flushes it; with no lines nothing is written.
        buf.append(lines.next()).append(lineSeparator);
      }
    }
  }
}
