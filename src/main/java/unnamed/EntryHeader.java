package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// Reads one fixed-size entry of the table described by the header.
public class EntryHeader extends ElfSection {

    public EntryHeader(ElfFile elf, ElfHeader header, long index) throws IOException {
        // Allocate a buffer that is explicitly in the right endian.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Offset in the file where the entry starts.
        long entryOffset = header.offset + index * header.entrySize;
        type = elf.readUInt32(buffer, entryOffset);
        offset = elf.readUInt32(buffer, entryOffset + 4);
        vaddr = elf.readUInt32(buffer, entryOffset + 8);
        memsz = elf.readUInt32(buffer, entryOffset + 20);
    }
}
