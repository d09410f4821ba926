/*
 * Parses a 64-bit ELF file header at the fixed ELF64 offsets, then reads program headers, dynamic
 * entries and section-header info words by index. Every read goes through the ElfFile with a fresh
 * 8-byte buffer set to the file's byte order. For that reason bigEndian must be set before any
 * read.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The file header of a 64-bit ELF file and its 64-bit program headers, dynamic entries and section headers. */
public class Elf64Reader extends ElfReader.ElfHeader {

    private final ElfFile reader;

    public Elf64Reader(boolean bigEndian, ElfFile reader) throws IOException {
        // Set first because newBuffer, used in the next step, depends on it.
        this.bigEndian = bigEndian;
        this.reader = reader;
        ByteBuffer buffer = newBuffer();
        this.type = reader.readUInt16(buffer, 16);
        // ELF64 widens e_phoff and e_shoff to 8 bytes each, which is why the later header fields
        // sit at 54 to 62.
        this.programHeaderOffset = reader.readLong(buffer, 32);
        this.sectionHeaderOffset = reader.readLong(buffer, 40);
        this.programHeaderEntrySize = reader.readUInt16(buffer, 54);
        this.programHeaderCount = reader.readUInt16(buffer, 56);
        this.sectionHeaderEntrySize = reader.readUInt16(buffer, 58);
        this.sectionHeaderCount = reader.readUInt16(buffer, 60);
        this.sectionNameIndex = reader.readUInt16(buffer, 62);
    }

    private ByteBuffer newBuffer() {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        return buffer;
    }

    @Override
    public ElfReader.ElfSection getSection(long index) throws IOException {
        ByteBuffer buffer = newBuffer();
        // The entry address works like this: offset 64, entry size 56 and index 2 give 64 + 112 =
        // 176. The fields read are p_type, p_offset, p_vaddr and the word at +40, which is p_memsz
        // in ELF64.
        long start = programHeaderOffset + index * programHeaderEntrySize;
        ElfReader.ElfSection section = new ElfReader.ElfSection() { };
        section.type = reader.readUInt32(buffer, start);
        section.offset = reader.readLong(buffer, start + 8);
        section.vaddr = reader.readLong(buffer, start + 16);
        section.size = reader.readLong(buffer, start + 40);
        return section;
    }

    @Override
    public ElfReader.ElfDynamic getDynamic(long offset, int index) throws IOException {
        ByteBuffer buffer = newBuffer();
        // Each ELF64 dynamic entry is a 64-bit tag followed by a 64-bit value, 16 bytes in all.
        long start = offset + index * 16L;
        ElfReader.ElfDynamic dynamic = new ElfReader.ElfDynamic() { };
        dynamic.tag = reader.readLong(buffer, start);
        dynamic.value = reader.readLong(buffer, start + 8);
        return dynamic;
    }

    @Override
    public ElfReader.ElfSymbol getSymbol(int index) throws IOException {
        ElfReader.ElfSymbol symbol = new ElfReader.ElfSymbol() { };
        // Byte 44 of a 64-bit section header is sh_info. The long cast keeps index times entry
        // size from overflowing int.
        symbol.value = reader.readUInt32(newBuffer(), sectionHeaderOffset + index * (long) sectionHeaderEntrySize + 44);
        return symbol;
    }
}
