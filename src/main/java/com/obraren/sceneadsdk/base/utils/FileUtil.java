/*
 * Static helpers for gzip compression and decompression of byte arrays, plus small file checks.
 * The gzip helpers catch IOException themselves and return a fallback instead of throwing.
 */
package com.obraren.sceneadsdk.base.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** 文件与 gzip 工具 */
public class FileUtil {

    public static byte[] getGZIPBytes(byte[] data) {
        if (data == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            // If the write fails, the input comes back uncompressed, so the result alone does not
            // tell the caller whether it was gzipped.
            return data;
        }
        // This reads the bytes only after try-with-resources has closed the gzip stream, which
        // writes the trailer; reading before that would give an incomplete archive.
        return out.toByteArray();
    }

    public static String getUnZipString(byte[] data) {
        // Null data throws a NullPointerException from ByteArrayInputStream, which is not caught
        // here. Data without a gzip header fails with an IOException and yields null.
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // read returns -1 at the end of the stream, so the > 0 test ends the loop there.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public static long getFileSize(File file) {
        return file != null && file.exists() ? file.length() : 0L;
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Returns false both when the file is absent and when the delete fails.
        return file.exists() && file.delete();
    }

    /** A byte count as text with its unit, e.g. 1536 gives "1.5KB". */
    public static String convertStorage(long size) {
        return unnamed.FileUtils.formatSize(size);
    }
}
