package unnamed;

import java.io.File;
import java.io.IOException;

// Simple handler that does nothing to the file.
public class NoOpFileHandler implements FileProcessor {
  @Override
  public void process(File file) throws IOException {
  }
}
