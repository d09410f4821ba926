/*
 * Reads one 8-byte dynamic entry as two 32-bit fields in the header's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A simple ELF dynamic entry (8 bytes long - tag, value).
 */
public class OffsetEntry extends ElfReader.ElfDynamic {
    public OffsetEntry(ElfFile file, ElfReader.ElfHeader header, long offset, int pos)
            throws IOException {

        ByteBuffer buf = ByteBuffer.allocate(4);
        if (header.bigEndian) {
            buf.order(ByteOrder.BIG_ENDIAN);
        } else {
            buf.order(ByteOrder.LITTLE_ENDIAN);
        }
        // Entries are 8 bytes apart: offset 256 with pos 3 reads the tag at 280 and the value at
        // 284.
        long newOffset = offset + pos * 8;
        tag = file.readUInt32(buf, newOffset);
        value = file.readUInt32(buf, newOffset + 4);
    }
}
