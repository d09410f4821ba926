package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ValueEntry extends ElfStructures.Entry {

  public ValueEntry(ElfFile f, ElfStructures.ElfHeader h, int index) throws IOException {
    ByteBuffer buf = ByteBuffer.allocate(4);
    buf.order(h.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    // 4-byte word at offset 28 of the indexed table entry
    this.value = f.readUInt32(buf, h.tableOffset + index * h.entrySize + 28L);
  }
}
