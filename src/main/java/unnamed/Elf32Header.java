/*
 * Reads the fixed fields of a 32-bit ELF file header, using a byte order chosen from the file's
 * endianness. It then builds section, dynamic and symbol entry readers, each of which shares this
 * header and the same file reader.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf32Header extends ElfReader.ElfHeader {

    private final ElfFile reader;

    public Elf32Header(boolean bigEndian, ElfFile reader) throws IOException {
        this.bigEndian = bigEndian;
        this.reader = reader;
        // The buffer holds four bytes, which is the width of the largest field read here. Its byte
        // order must be set before the first read so that multi-byte values decode correctly.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(this.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Field offsets of the 32-bit ELF file header
        this.type = reader.readUInt16(buffer, 16);
        // In the 32-bit ELF layout, offsets 28 and 32 hold the program and section header table
        // offsets as 32-bit values.
        this.programHeaderOffset = reader.readUInt32(buffer, 28);
        this.sectionHeaderOffset = reader.readUInt32(buffer, 32);
        this.programHeaderEntrySize = reader.readUInt16(buffer, 42);
        this.programHeaderCount = reader.readUInt16(buffer, 44);
        this.sectionHeaderEntrySize = reader.readUInt16(buffer, 46);
        this.sectionHeaderCount = reader.readUInt16(buffer, 48);
        this.sectionNameIndex = reader.readUInt16(buffer, 50);
    }

    @Override
    public ElfReader.ElfSection getSection(long offset) throws IOException {
        return new EntryHeader(reader, this, offset);
    }

    @Override
    public ElfReader.ElfDynamic getDynamic(long offset, int count) throws IOException {
        return new OffsetEntry(reader, this, offset, count);
    }

    @Override
    public ElfReader.ElfSymbol getSymbol(int index) throws IOException {
        return new ValueEntry(reader, this, index);
    }
}
