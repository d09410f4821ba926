/*
 * Reads an ELF file through a FileChannel and lists the names its dynamic section marks as needed
 * libraries. readHeader checks the identification bytes and picks a 32- or 64-bit header, which
 * supplies section and dynamic entries. getSectionNames walks those entries, maps the string-table
 * address to a file offset and reads each name. All reads go through readFully with positioned
 * channel reads, and the channel stays open until close is called.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ElfFile implements Closeable, ElfReader {
    private final int elfMagic = 0x464C457F;
    private final FileChannel channel;

    public ElfFile(File file) throws FileNotFoundException {
        if (file == null || !file.exists())
            throw new IllegalArgumentException("File is null or does not exist");

        FileInputStream in = new FileInputStream(file);
        // Only the channel is kept; closing it in close() also closes this stream.
        channel = in.getChannel();
    }

    /**
     * Returns the offset for the first type-1 entry whose range vaddr..vaddr + size, inclusive at
     * both ends, holds vma; e.g. vaddr 0x10000, offset 0x1000, vma 0x10200 gives 0x1200. No match
     * throws IllegalStateException.
     */
    private long vmaToFileOffset(ElfHeader header, long sectionCount, long vma) throws IOException {
        for (long i = 0; i < sectionCount; i++) {
            ElfSection sec = header.getSection(i);
            // only loadable segments
            if (sec.type != 1L)
                continue;

            long vaddr = sec.vaddr;

            if (vaddr <= vma && vma <= vaddr + sec.size)
                return vma - vaddr + sec.offset;
        }
        throw new IllegalStateException("Could not map vma to file offset!");
    }

    /**
     * Loops because one channel read may return fewer than count bytes. buff needs a capacity of
     * at least count, end of file throws EOFException, and position returns to 0 so the caller's
     * get starts at the first byte.
     */
    public void readFully(ByteBuffer buff, long pos, int count) throws IOException {
        ((Buffer) buff).position(0);
        ((Buffer) buff).limit(count);

        long bytesRead = 0;
        while (bytesRead < count) {
            int x = channel.read(buff, pos + bytesRead);

            if (x == -1)
                throw new EOFException();

            bytesRead += x;
        }
        ((Buffer) buff).position(0);
    }

    @Override
    public void close() throws IOException {
        this.channel.close();
    }

    public long readUInt32(ByteBuffer buff, long pos) throws IOException {
        readFully(buff, pos, 4);
        // The mask avoids sign extension, so bytes FF FF FF FF give 4294967295, not -1.
        return ((long) buff.getInt()) & 0xFFFFFFFFL;
    }

    public long readLong(ByteBuffer buff, long pos) throws IOException {
        readFully(buff, pos, 8);
        return buff.getLong();
    }

    public int readUInt16(ByteBuffer buff, long pos) throws IOException {
        readFully(buff, pos, 2);
        return buff.getShort() & 0xFFFF;
    }

    /**
     * Each byte becomes one char with no decoding, so only single-byte text comes back intact;
     * reaching end of file before a zero byte throws EOFException.
     */
    public String readCString(ByteBuffer buff, long pos) throws IOException {
        StringBuilder str = new StringBuilder();

        while (true) {
            short b = this.readUInt8(buff, pos++);

            if (b == 0)
                return str.toString();

            str.append((char) b);
        }
    }

    /**
     * Byte 4 selects 32-bit (1) or 64-bit (2), and byte 5 equal to 2 means big-endian; any other
     * class value throws.
     */
    public ElfHeader readHeader() throws IOException {
        channel.position(0);

        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.order(ByteOrder.LITTLE_ENDIAN);

        long mag = readUInt32(bb, 0);

        if (mag != elfMagic)
            throw new IllegalArgumentException("Invalid ELF Magic!");

        short klass = readUInt8(bb, 0x04);
        boolean bigEndian = readUInt8(bb, 0x05) == 0x02;

        switch (klass) {
            case 1:
                return new Elf32Header(bigEndian, this);
            case 2:
                return new Elf64Reader(bigEndian, this);
        }
        throw new IllegalStateException("Invalid class type!");
    }

    public short readUInt8(ByteBuffer buff, long pos) throws IOException {
        readFully(buff, pos, 1);
        return (short) (buff.get() & 0xFF);
    }

    public List<String> getSectionNames() throws IOException {
        channel.position(0);

        List<String> strings = new ArrayList<>();

        ElfHeader h = readHeader();

        ByteBuffer buff = ByteBuffer.allocate(8);
        buff.order(h.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        long sectionCount = h.programHeaderCount;
        // the real count is kept in the first section header
        if (sectionCount == 0xFFFFL)
            sectionCount = h.getSymbol(0).value;

        // Zero means no type-2 section was found, and the method then returns an empty
        // unmodifiable list.
        long dynStart = 0;
        for (long i = 0; i < sectionCount; i++) {
            ElfSection sec = h.getSection(i);

            if (sec.type == 2L) {
                dynStart = sec.offset;
                break;
            }
        }

        if (dynStart == 0)
            return Collections.unmodifiableList(strings);

        // read dynamic section (section type = 2)
        List<Long> offsets = new ArrayList<>();
        long strTblOffset = 0;
        int i = 0;

        // Reads entries by index up to and including the tag-0 terminator; if tag 5 appears more
        // than once, the last value wins.
        while (true) {
            ElfDynamic dyn = h.getDynamic(dynStart, i);

            // needed library name
            if (dyn.tag == 1L)
                offsets.add(dyn.value);
            // string table address
            else if (dyn.tag == 5L)
                strTblOffset = dyn.value;

            i++;

            // end of the dynamic array
            if (dyn.tag == 0L)
                break;
        }

        if (strTblOffset == 0)
            throw new IllegalStateException("String table offset not found!");

        // The tag-5 value is a memory address, so it becomes a file offset before each name is
        // read at its tag-1 value plus that offset.
        strTblOffset = vmaToFileOffset(h, sectionCount, strTblOffset);

        for (Long offset : offsets) {
            String str = readCString(buff, offset + strTblOffset);
            strings.add(str);
        }

        return strings;
    }
}
