package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// Reads one fixed-size entry of the table described by the header.
public class EntryHeader extends ElfReader.ElfSection {

    public EntryHeader(ElfFile elf, ElfReader.ElfHeader header, long index) throws IOException {
        // Allocate a buffer that is explicitly in the right endian.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Offset in the file where the entry starts.
        long entryOffset = header.programHeaderOffset + index * header.programHeaderEntrySize;
        type = elf.readUInt32(buffer, entryOffset);
        offset = elf.readUInt32(buffer, entryOffset + 4);
        vaddr = elf.readUInt32(buffer, entryOffset + 8);
        size = elf.readUInt32(buffer, entryOffset + 20);
    }
}
