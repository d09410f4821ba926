/*
 * Finds an APK's signing block and splits it into id-value entries. findSigningBlock reads the ZIP
 * End of Central Directory record at the file's tail to learn where the central directory starts.
 * It then reads the 24-byte footer just before that point (a size plus a 16-byte magic), reads the
 * whole block and checks that its leading size matches the footer. findIdValues walks the
 * length-prefixed entries between the 8-byte header and the footer into an insertion-ordered map.
 * All buffers are little-endian, and the returned slices share bytes with the block.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 找 APK 签名块（APK Signature Scheme v2）并拆出其中的 ID-值 对
 */
final class ApkSigningBlockLocator {

    /**
     * An EOCD record with no comment is 22 bytes long; its comment length is an unsigned 16-bit
     * field, which caps the comment at 65535 bytes.
     */
    private static final int ZIP_EOCD_MIN_SIZE = 22;
    private static final int ZIP_EOCD_REC_SIG = 0x06054b50;
    private static final int ZIP_EOCD_CENTRAL_DIR_OFFSET_FIELD_OFFSET = 16;
    private static final int ZIP_EOCD_COMMENT_LENGTH_FIELD_OFFSET = 20;
    private static final int UINT16_MAX_VALUE = 0xffff;
    /**
     * The two halves of the block's 16-byte magic, as read little-endian at footer offsets 8 and
     * 16.
     */
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    /**
     * The 8-byte leading size plus the 24-byte footer.
     */
    private static final int APK_SIG_BLOCK_MIN_SIZE = 32;

    private ApkSigningBlockLocator() {
    }

    /**
     * 返回签名块（小端）与它在文件中的起点
     */
    static Pair2<ByteBuffer, Long> findSigningBlock(FileChannel channel) throws IOException, SignatureNotFoundException {
        long centralDirOffset = findCentralDirStartOffset(channel);
        if (centralDirOffset < APK_SIG_BLOCK_MIN_SIZE) {
            throw new SignatureNotFoundException("APK too small for APK Signing Block");
        }
        ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        channel.position(centralDirOffset - footer.capacity());
        readFully(channel, footer);
        if (footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) {
            throw new SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
        }
        long sizeInFooter = footer.getLong(0);
        // The size field counts everything except itself, so the block spans size + 8 bytes; the
        // upper bound keeps that sum within int.
        if (sizeInFooter < footer.capacity() || sizeInFooter > Integer.MAX_VALUE - 8) {
            throw new SignatureNotFoundException("APK Signing Block size out of range: " + sizeInFooter);
        }
        int totalSize = (int) (sizeInFooter + 8);
        // Example: a central directory at 10,000 and a footer size of 4,088 give a 4,096-byte
        // block starting at 5,904.
        long blockOffset = centralDirOffset - totalSize;
        if (blockOffset < 0) {
            throw new SignatureNotFoundException("APK Signing Block offset out of range: " + blockOffset);
        }
        ByteBuffer block = ByteBuffer.allocate(totalSize).order(ByteOrder.LITTLE_ENDIAN);
        channel.position(blockOffset);
        readFully(channel, block);
        long sizeInHeader = block.getLong(0);
        if (sizeInHeader != sizeInFooter) {
            throw new SignatureNotFoundException("APK Signing Block sizes in header and footer do not match");
        }
        // readFully flipped the buffer, so it is returned at position 0.
        return Pair2.of(block, blockOffset);
    }

    static Map<Integer, ByteBuffer> findIdValues(ByteBuffer signingBlock) throws SignatureNotFoundException {
        // 8 字节的大小头之后、24 字节的尾部之前是 ID-值 对
        ByteBuffer pairs = slice(signingBlock, 8, signingBlock.capacity() - 24);
        Map<Integer, ByteBuffer> idValues = new LinkedHashMap<>();
        int entryCount = 0;
        while (pairs.hasRemaining()) {
            entryCount++;
            // Each entry starts with an 8-byte length that covers the 4-byte id and the value, so
            // a length below 4 cannot hold the id.
            if (pairs.remaining() < 8) {
                throw new SignatureNotFoundException("Insufficient data to read size of APK Signing Block entry #" + entryCount);
            }
            long length = pairs.getLong();
            if (length < 4 || length > Integer.MAX_VALUE) {
                throw new SignatureNotFoundException("APK Signing Block entry #" + entryCount + " size out of range: " + length);
            }
            int len = (int) length;
            // Measured from just after the length field, before the id is read.
            int nextEntryPos = pairs.position() + len;
            if (len > pairs.remaining()) {
                throw new SignatureNotFoundException("APK Signing Block entry #" + entryCount + " size out of range: " + len);
            }
            int id = pairs.getInt();
            // Example: a length of 12 is a 4-byte id and an 8-byte value. A repeated id replaces
            // the earlier value but keeps its first position in the map.
            idValues.put(id, slice(pairs, pairs.position(), nextEntryPos));
            pairs.position(nextEntryPos);
        }
        return idValues;
    }

    private static long findCentralDirStartOffset(FileChannel channel) throws IOException {
        long fileSize = channel.size();
        if (fileSize < ZIP_EOCD_MIN_SIZE) {
            throw new IOException("APK too small for ZIP End of Central Directory (EOCD) record");
        }
        // The min keeps a small file from being read before offset 0: a 100-byte file allows a
        // 78-byte comment and reads all 100 bytes.
        int maxCommentLength = (int) Math.min(fileSize - ZIP_EOCD_MIN_SIZE, UINT16_MAX_VALUE);
        ByteBuffer buffer = ByteBuffer.allocate(ZIP_EOCD_MIN_SIZE + maxCommentLength).order(ByteOrder.LITTLE_ENDIAN);
        channel.position(fileSize - buffer.capacity());
        readFully(channel, buffer);
        // Candidates are tried from the end backwards. One counts only if its signature matches
        // and its own comment-length field equals the bytes after it, so signature bytes inside a
        // comment are passed over.
        for (int commentLength = 0; commentLength <= maxCommentLength; commentLength++) {
            int eocdStart = buffer.capacity() - ZIP_EOCD_MIN_SIZE - commentLength;
            if (buffer.getInt(eocdStart) == ZIP_EOCD_REC_SIG
                    && (buffer.getShort(eocdStart + ZIP_EOCD_COMMENT_LENGTH_FIELD_OFFSET) & 0xffff) == commentLength) {
                // Masked so the 32-bit offset field is read as unsigned.
                return buffer.getInt(eocdStart + ZIP_EOCD_CENTRAL_DIR_OFFSET_FIELD_OFFSET) & 0xffffffffL;
            }
        }
        throw new IOException("ZIP End of Central Directory (EOCD) record not found");
    }

    private static void readFully(FileChannel channel, ByteBuffer buffer) throws IOException {
        // A read can return fewer bytes than asked, so this loops; a negative result means the
        // file ended first.
        while (buffer.hasRemaining()) {
            if (channel.read(buffer) < 0) {
                throw new IOException("Unexpected end of file");
            }
        }
        // The flip makes the buffer readable from 0 up to what was filled.
        buffer.flip();
    }

    private static ByteBuffer slice(ByteBuffer source, int start, int end) {
        // Bounds are checked against capacity, not the current limit.
        if (start < 0 || end < start || end > source.capacity()) {
            throw new BufferUnderflowException();
        }
        int originalLimit = source.limit();
        int originalPosition = source.position();
        try {
            source.position(0);
            source.limit(end);
            // Start is set after the limit so that it always lies within it.
            source.position(start);
            ByteBuffer result = source.slice();
            // ByteBuffer.slice returns a big-endian buffer, so the source's byte order is copied
            // over.
            result.order(source.order());
            return result;
        } finally {
            // Restores the caller's limit before its position, because a position beyond the
            // current limit would be rejected.
            source.position(0);
            source.limit(originalLimit);
            source.position(originalPosition);
        }
    }
}
