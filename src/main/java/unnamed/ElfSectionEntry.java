/*
 * Reads a few fields of one section header entry from an ELF file, using the byte order that the
 * file header declares.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfSectionEntry extends ElfReader.ElfSection {
    public ElfSectionEntry(ElfFile elfFile, ElfReader.ElfHeader header, long id) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // The entry starts id entry-sizes past the section header table. With the table at 64 and
        // 64-byte entries, id 2 starts at byte 192. The one 8-byte buffer is reused for every
        // read.
        final long offset = header.sectionHeaderOffset + id * header.sectionHeaderEntrySize;
        this.nameIndex = elfFile.readUInt32(buffer, offset);
        this.flags = elfFile.readLong(buffer, offset + 8);
        this.address = elfFile.readLong(buffer, offset + 16);
        this.link = elfFile.readLong(buffer, offset + 40);
    }
}
