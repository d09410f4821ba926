/*
 * Reads one 4-byte value from the index-th section header entry, in the header's byte order, and
 * stores it as this symbol's value.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ValueEntry extends ElfReader.ElfSymbol {

  public ValueEntry(ElfFile f, ElfReader.ElfHeader h, int index) throws IOException {
    ByteBuffer buf = ByteBuffer.allocate(4);
    // Byte order follows the file's header flag.
    buf.order(h.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    // 4-byte word at offset 28 of the indexed table entry
    this.value = f.readUInt32(buf, h.sectionHeaderOffset + index * h.sectionHeaderEntrySize + 28L);
  }
}
