package unnamed;

import java.io.IOException;

/**
 * An ELF file as its readers see it: the file header (per class, 32 or 64 bit) and the program
 * headers ("sections"), dynamic entries and section-header words it hands out by index.
 */
public interface ElfReader {

    abstract class ElfHeader {
        public boolean bigEndian;
        public int type;
        public long programHeaderOffset;
        public long sectionHeaderOffset;
        public int programHeaderEntrySize;
        public int programHeaderCount;
        public int sectionHeaderEntrySize;
        public int sectionHeaderCount;
        public int sectionNameIndex;

        /** The program header at {@code index}. */
        public abstract ElfSection getSection(long index) throws IOException;

        /** The {@code index}-th entry of the dynamic array starting at file offset {@code offset}. */
        public abstract ElfDynamic getDynamic(long offset, int index) throws IOException;

        /** The info word of the section header at {@code index}. */
        public abstract ElfSymbol getSymbol(int index) throws IOException;
    }

    abstract class ElfSection {
        public long type;
        public long offset;
        public long vaddr;
        public long size;
        public long nameIndex;
        public long flags;
        public long address;
        public long link;
    }

    abstract class ElfDynamic {
        public long tag;
        public long value;
    }

    abstract class ElfSymbol {
        public long value;
    }
}
