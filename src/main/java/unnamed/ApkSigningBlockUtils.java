/*
 * Reads one ID-keyed value from the signing block of an APK file. The file is opened read-only,
 * the block is located and parsed into an ID-to-buffer map, and the requested ID is looked up. Its
 * bytes are then copied out and can be decoded as UTF-8 text. Any failure along the way, whether
 * an unreadable file, no block or no such ID, comes back as null rather than an exception. Each
 * call reopens and reparses the file, since nothing is cached.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class ApkSigningBlockUtils {

    private ApkSigningBlockUtils() {
    }

    /**
     * Returns null when the block is absent. UTF-8 is a charset every Java platform must support,
     * so the catch branch does not fire in practice.
     */
    public static String readBlockAsString(File apkFile, int blockId) {
        byte[] blockBytes = readBlockBytes(apkFile, blockId);
        if (blockBytes == null) {
            return null;
        }
        String value = null;
        try {
            value = new String(blockBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Both the channel and the file are closed in finally, and each close failure is ignored, so
     * the handles are released whether parsing succeeded or threw.
     */
    private static Map<Integer, ByteBuffer> readIdValuePairs(File apkFile) {
        RandomAccessFile apk = null;
        FileChannel apkChannel = null;
        Map<Integer, ByteBuffer> idValuePairs = null;
        try {
            apk = new RandomAccessFile(apkFile, "r");
            apkChannel = apk.getChannel();
            // The locator returns a pair, and only its first element is passed on to the ID-value
            // parser.
            ByteBuffer eocd = ApkSigningBlockLocator.findSigningBlock(apkChannel).getFirst();
            idValuePairs = ApkSigningBlockLocator.findIdValues(eocd);
        } catch (SignatureNotFoundException | IOException e) {
            // no signing block could be read; null is returned
        } finally {
            if (apkChannel != null) {
                try {
                    apkChannel.close();
                } catch (IOException ignored) {
                }
            }
            if (apk != null) {
                try {
                    apk.close();
                } catch (IOException ignored) {
                }
            }
        }
        return idValuePairs;
    }

    /**
     * Null means either no signing block could be read or the block has no entry under blockId.
     */
    public static byte[] readBlockBytes(File apkFile, int blockId) {
        Map<Integer, ByteBuffer> kvMap = readIdValuePairs(apkFile);
        if (kvMap == null) {
            return null;
        }
        ByteBuffer channelMap = kvMap.get(blockId);
        if (channelMap == null) {
            return null;
        }
        return toByteArray(channelMap);
    }

    /**
     * Copies only the bytes between position and limit, shifted by arrayOffset because the buffer
     * may view part of a larger array, and leaves the buffer's position unchanged. For example,
     * arrayOffset 100, position 8 and limit 24 copy indices 108 up to 124 exclusive, which is 16
     * bytes.
     */
    private static byte[] toByteArray(ByteBuffer bb) {
        byte[] buf = bb.array();
        int start = bb.arrayOffset();
        return Arrays.copyOfRange(buf, start + bb.position(), start + bb.limit());
    }
}
