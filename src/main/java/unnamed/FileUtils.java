/*
 * Static file helpers for an Android app: resolving a Uri to a path, recursively sizing and
 * deleting files and directories, copying files and streams with optional progress callbacks,
 * formatting byte counts with units, appending text lines and timestamped log lines, reading a
 * file into a string, and saving bitmaps to a path or to the media gallery. Failures are mostly
 * caught and printed or logged, and reported as false, null or an empty result rather than thrown.
 * getSize and calculateSize recurse into each other to size directory trees.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 文件相关工具类
 */
public class FileUtils {

    /**
     * The product 1073741824 still fits in an int before widening to long, so it does not
     * overflow.
     */
    public static final long BYTES_PER_GB = 1024 * 1024 * 1024;
    public static final long BYTES_PER_MB = 1024 * 1024;
    public static final long BYTES_PER_KB = 1024;

    /**
     * Buffer size for the stream copies; the file-to-file copies use 1024-byte buffers instead.
     */
    private static final int BUFFER_SIZE = 8192;

    /**
     * 进度回调接口（值为已完成、当前任务总量）
     */
    public interface ProgressListener {
        /**
         * Called after each chunk with the running byte count and the max value the caller passed
         * in, unchanged.
         */
        public void onProgress(long progress, long max);
    }

    /**
     * 根据uri获取文件路径
     */
    public static String getFilePathFromUri(Uri mUri, Context mContext) {
        String path = null;

        // A null Uri yields null, and so does a scheme that matches neither decoded name.
        if (null != mUri) {
            String scheme = mUri.getScheme();
            if (StringDecoder.decode("").equalsIgnoreCase(scheme)) {
                String[] filePathColumns = {StringDecoder.decode("")};
                // Queries a single column and reads it from the first row only; a null cursor or
                // an empty result leaves the path null.
                Cursor c = mContext.getContentResolver().query(
                        mUri, filePathColumns, null, null, null);
                if (c != null && c.moveToNext()) {
                    int columnIndex = c.getColumnIndex(StringDecoder.decode(""));
                    path = c.getString(columnIndex);
                }
            } else if (StringDecoder.decode("").equalsIgnoreCase(scheme)) {
                // For the second scheme the Uri's own path component is returned without any
                // lookup.
                path = mUri.getPath();
            }
        }
        return path;
    }

    /**
     * 把字节数转换为mb数
     *
     * @param bytes
     * @return 转换后的mb数
     */
    public static float bytesToMegabytes(long bytes) {
        long mb = 1024L * 1024L;
        // Multiplying by 10 before integer division keeps one decimal place, truncated: 1572864
        // bytes gives 15728640 / 1048576 = 15, then 1.5; 1100000 bytes gives 10, then 1.0.
        return ((bytes * 10L) / mb) / 10f;
    }

    /**
     * 递归删除文件或者目录下的文件
     *
     * @param path 文件或者目录路径
     * @return true:删除成功，false：删除失败
     */
    public static boolean deleteRecursively(String path) {
        File file = new File(path);

        boolean result = false;

        // A missing path returns false without doing anything.
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // Stops at the first child that cannot be deleted and returns false; otherwise the
                // result is that of the last child, so an empty directory gives false, and the
                // directory entry itself is not deleted here.
                for (File child : files) {
                    result = deleteRecursively(child.getAbsolutePath());
                    if (!result) {
                        return false;
                    }
                }
            } else {
                return file.delete();
            }
        }

        return result;
    }

    /**
     * 复制文件
     *
     * @param sourcePath 源文件路径
     * @param dstPath    新文件路径
     * @return true：成功，false：失败
     */
    public static boolean copyFile(String sourcePath, String dstPath) {
        File source = new File(sourcePath);
        // A missing or unreadable source returns false before any destination file is opened.
        if (source.exists() && source.canRead()) {
            FileInputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                inputStream = new FileInputStream(sourcePath);
                outputStream = new FileOutputStream(dstPath);
                int length = -1;
                byte[] buf = new byte[1024];
                // read returns -1 at end of file; each pass writes only the bytes actually read.
                while ((length = inputStream.read(buf)) != -1) {
                    outputStream.write(buf, 0, length);
                }
                return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return false;
    }

    /**
     * 获取文件夹大小
     *
     * @param path 文件夹路径
     * @return 大小（单位byte）
     */
    public static long getFolderSize(String path) {
        File file = new File(path);

        long size = 0;

        if (file.exists()) {
            if (file.isDirectory()) {
                // Sizes add up recursively: a file contributes its length, a directory the sum of
                // its children, and a missing path 0.
                File[] files = file.listFiles();
                for (File child : files) {
                    size = size + getFolderSize(child.getAbsolutePath());
                }
            } else {
                size = size + file.length();
            }
        }
        return size;
    }

    /**
     * 返回文件大小，格式为"数字” + “单位”。
     *
     * @param space 文件大小（单位:byte)
     * @return 文件大小
     */
    public static String formatSize(long space) {
        // formatSizeWithScale always returns a two-element array, so number and unit are simply
        // joined, e.g. 1536 bytes becomes 1.5 followed by the unit chosen for the range below 1024
        // squared.
        String[] size = formatSizeWithScale(space, 1);
        if (size != null && size.length == 2) {
            return size[0] + size[1];
        }
        return null;
    }

    /**
     * 返回文件大小，结果为长度为2的字符串数组，下标0为大小的数字部分；下标1为单位部分。
     *
     * @param space 文件大小,单位：byte
     */
    public static String[] formatSizeParts(long space) {
        return formatSizeWithScale(space, 1);
    }

    /**
     * 带多少小数精度的大小返回。
     *
     * @param scale 精度，即小数点后几位
     */
    public static String[] formatSizeWithScale(long space, int scale) {
        String[] sizeResult = new String[2];
        // The range picks the divisor: below 1024 the byte count is used as is, below 1024 squared
        // it is divided by 1024, below 1024 cubed by 1024 squared, otherwise by 1024 cubed, each
        // with its own unit in index 1.
        BigDecimal s = new BigDecimal((double) space);
        if (space < BYTES_PER_KB) {
            sizeResult[1] = StringDecoder.decode("");
        } else if (space < BYTES_PER_MB) {
            // The division is done in float, so very large values lose precision before rounding.
            s = new BigDecimal(space / (float) BYTES_PER_KB);
            sizeResult[1] = StringDecoder.decode("");
        } else if (space < BYTES_PER_GB) {
            s = new BigDecimal(space / (float) BYTES_PER_MB);
            sizeResult[1] = StringDecoder.decode("");
        } else {
            s = new BigDecimal(space / (float) BYTES_PER_GB);
            sizeResult[1] = StringDecoder.decode("");
        }

        // Whole values print without a decimal point, e.g. 2048 bytes gives 2.0 and then "2";
        // others are rounded half-up to scale places, e.g. 1600 bytes gives 1.5625, shown as 1.6
        // with scale 1.
        if (s.doubleValue() % 1 == 0) {
            sizeResult[0] = String.valueOf((long) s.floatValue());
        } else {
            sizeResult[0] = String.valueOf(s.setScale(scale, RoundingMode.HALF_UP).floatValue());
        }

        return sizeResult;
    }

    /**
     * 复制文件并附带进度回调
     *
     * @param src  源文件
     * @param dest 源目的文件
     * @param max  总文件大小，一般情况下传 src.length() 即可
     * @return true: 复制成功; fasle: 复制失败
     */
    public static boolean copyFileWithProgress(File src, File dest, long max, ProgressListener progressListener) {
        if (src.exists() && src.canRead()) {
            FileInputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                // progress counts bytes written so far; reads of 1024, 1024 and 452 bytes report
                // 1024, 2048 and 2500 against the given max.
                long progress = 0;
                inputStream = new FileInputStream(src);
                outputStream = new FileOutputStream(dest);
                int length = -1;
                byte[] buf = new byte[1024];
                while ((length = inputStream.read(buf)) != -1) {
                    outputStream.write(buf, 0, length);

                    // Without a listener the copy runs the same but no running total is kept.
                    if (progressListener != null) {
                        progress += length;
                        progressListener.onProgress(progress, max);
                    }
                }
                return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return false;
    }

    /**
     * 复制流到文件
     *
     * @param dest  目的文件
     * @param input 输入流
     * @return true: 成功；false: 失败
     */
    public static boolean copyStreamToFile(File dest, InputStream input) {
        OutputStream bufferOutputStream = null;
        try {
            // Opening the destination truncates an existing file; the buffered wrapper batches the
            // writes.
            bufferOutputStream = new BufferedOutputStream(new FileOutputStream(dest));
            byte[] buf = new byte[BUFFER_SIZE];
            int len = -1;
            while ((len = input.read(buf, 0, BUFFER_SIZE)) != -1) {
                bufferOutputStream.write(buf, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // The input stream is closed here whether or not the copy succeeded, so callers
                // must not reuse it afterward.
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bufferOutputStream != null) {
                try {
                    bufferOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an IOException; the finally block has already closed both streams.
        return false;
    }

    /**
     * 复制流到文件并附带进度回调
     *
     * @param dest  目的文件
     * @param input 输入流
     * @param max   总文件大小
     * @return true: 成功；false: 失败
     */
    public static boolean copyStreamToFileWithProgress(File dest, InputStream input, long max, ProgressListener progressListener) {
        OutputStream bufferOutputStream = null;
        try {
            // Same loop as copyStreamToFile, with the running total passed to the listener after
            // each chunk.
            long progress = 0;
            bufferOutputStream = new BufferedOutputStream(new FileOutputStream(dest));
            byte[] buf = new byte[BUFFER_SIZE];
            int len = -1;
            while ((len = input.read(buf, 0, BUFFER_SIZE)) != -1) {
                bufferOutputStream.write(buf, 0, len);

                if (progressListener != null) {
                    progress += len;
                    progressListener.onProgress(progress, max);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bufferOutputStream != null) {
                try {
                    bufferOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public static long getSize(File file) {
        return calculateSize(file, null);
    }

    public static void appendToFile(String filePath, String content) {
        BufferedWriter out = null;
        File file = new File(filePath);
        // A missing file is created first; a failure is only logged and the append below is still
        // attempted.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        try {
            // Append mode keeps existing content; each call adds the text and then the platform
            // line separator.
            out = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(file, true)));
            out.write(content, 0, content.length());
            out.newLine();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        }
    }

    public static void appendLog(String filePath, String content) {
        // Prefixes the line with the current time from DateFormatUtils.formatNow and a space.
        appendToFile(filePath, DateFormatUtils.formatNow() + " " + content);
    }

    public static void saveBitmapToGallery(Context context, Bitmap bmp, boolean isShowToast, String filePath, String fileName, Bitmap.CompressFormat format) {
        File file = new File(filePath);
        try {
            // Creates missing parent directories and an empty target file; errors here are printed
            // and the write is still attempted.
            File fileDir = file.getParentFile();
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is passed to compress; the toast below is shown only if compression
            // reported success and isShowToast is true.
            boolean isSuccess = bmp.compress(format, 100, fos);
            try {
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if ((isSuccess) && isShowToast) ToastUtils.showShort(StringDecoder.decode(""));
            try {
                // After writing, the file is inserted into the media store under fileName and a
                // broadcast carrying a Uri built from a decoded prefix and the absolute path is
                // sent; both happen even when compression reported failure.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            context.sendBroadcast(new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + file.getAbsolutePath())));
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
    }

    public static String readFile(String filePath) {
        // Returns an empty string for a directory or an unreadable file; if reading fails midway,
        // the lines read so far are returned.
        String result = "";
        File file = new File(filePath);
        if (file.isDirectory()) {
            return result;
        }
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            // Decodes with the platform default charset.
            InputStreamReader streamReader = new InputStreamReader(is);
            BufferedReader reader = new BufferedReader(streamReader);
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line gets a trailing '\n', so a file with lines a and b reads back as
                // "a\nb\n" whatever line endings it used.
                result += line + '\n';
            }
        } catch (Exception e) {
            Log.d(StringDecoder.decode(""), e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Creates the directory tree if missing, then an empty file with a decoded name inside it
     * unless one already exists.
     */
    public static void createDirWithFile(String targetDirectory) {
        File file = new File(targetDirectory);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(targetDirectory, StringDecoder.decode(""));
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void saveBitmap(Bitmap bitmap, String savePath, Bitmap.CompressFormat format) {
        FileOutputStream fos = null;
        try {
            File file = new File(savePath);
            // Parent directories and the file are created only when the target does not exist yet;
            // opening the stream then truncates any existing content.
            if (!file.exists()) {
                try {
                    File fileDir = file.getParentFile();
                    if (fileDir != null && !fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    file.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            fos = new FileOutputStream(savePath);
            bitmap.compress(format, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Flush and close run in finally so the stream is released even when compress throws.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean deleteFile(String filePath) {
        // Null, empty or blank paths and missing files return false; a directory is passed to
        // File.delete, which succeeds only when it is empty.
        if (filePath != null && !"".equals(filePath.trim())) {
            File file = new File(filePath);
            if (file.exists()) {
                return file.delete();
            }
        }
        return false;
    }

    /**
     * A null or missing file counts as 0.
     */
    public static long calculateSize(File file, FilenameFilter filter) {

        long size = 0;
        if (file == null || !file.exists()) {
            return size;
        }
        if (file.isDirectory()) {
            // The filter applies only at this level: children are sized through getSize, which
            // passes no filter, so deeper levels are never filtered.
            File[] fileList = file.listFiles(filter);
            if (fileList != null) {
                for (File aFileList : fileList) {
                    size += getSize(aFileList);
                }
            }
        } else {
            size += file.length();
        }
        return size;
    }

    public static boolean deleteDirectory(String filePath) {
        // A missing path or a plain file returns false.
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File file = new File(filePath);
        if (!file.exists() || !file.isDirectory()) {
            return false;
        }
        boolean result = true;
        File[] fileList = file.listFiles();
        if (fileList != null) {
            for (File aFileList : fileList) {
                // Files go through deleteFile and subdirectories recurse; the first failure stops
                // the loop and the method returns false, leaving the remaining entries in place.
                if (aFileList.isFile()) {
                    result = deleteFile(aFileList.getAbsolutePath());
                    if (!result) {
                        break;
                    }
                } else {
                    result = deleteDirectory(aFileList.getAbsolutePath());
                    if (!result) {
                        break;
                    }
                }
            }
        }
        if (!result) {
            return false;
        }
        // Reached only when every child was removed, so the now empty directory itself is deleted.
        return file.delete();
    }

    public static String getFileName(String filePath) {
        // split treats the decoded separator as a regular expression; null is returned only when
        // it yields no pieces, otherwise the last piece.
        String[] names = filePath.split(StringDecoder.decode(""));
        if (names == null || names.length <= 0) {
            return null;
        }
        return names[names.length - 1];
    }
}
