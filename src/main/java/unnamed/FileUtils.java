package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 文件相关工具类
 */
public class FileUtils {

    public static final long BYTES_PER_GB = 1024 * 1024 * 1024;
    public static final long BYTES_PER_MB = 1024 * 1024;
    public static final long BYTES_PER_KB = 1024;

    private static final int BUFFER_SIZE = 8192;

    /**
     * 进度回调接口（值为已完成、当前任务总量）
     */
    public interface ProgressListener {
        public void onProgress(long progress, long max);
    }

    /**
     * 根据uri获取文件路径
     */
    public static String getFilePathFromUri(Uri mUri, Context mContext) {
        String path = null;

        if (null != mUri) {
            String scheme = mUri.getScheme();
            if (StringDecoder.decode("").equalsIgnoreCase(scheme)) {
                String[] filePathColumns = {StringDecoder.decode("")};
                Cursor c = mContext.getContentResolver().query(
                        mUri, filePathColumns, null, null, null);
                if (c != null && c.moveToNext()) {
                    int columnIndex = c.getColumnIndex(StringDecoder.decode(""));
                    path = c.getString(columnIndex);
                }
            } else if (StringDecoder.decode("").equalsIgnoreCase(scheme)) {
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

        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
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
        if (source.exists() && source.canRead()) {
            FileInputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                inputStream = new FileInputStream(sourcePath);
                outputStream = new FileOutputStream(dstPath);
                int length = -1;
                byte[] buf = new byte[1024];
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
        BigDecimal s = new BigDecimal((double) space);
        if (space < BYTES_PER_KB) {
            sizeResult[1] = StringDecoder.decode("");
        } else if (space < BYTES_PER_MB) {
            s = new BigDecimal(space / (float) BYTES_PER_KB);
            sizeResult[1] = StringDecoder.decode("");
        } else if (space < BYTES_PER_GB) {
            s = new BigDecimal(space / (float) BYTES_PER_MB);
            sizeResult[1] = StringDecoder.decode("");
        } else {
            s = new BigDecimal(space / (float) BYTES_PER_GB);
            sizeResult[1] = StringDecoder.decode("");
        }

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
                long progress = 0;
                inputStream = new FileInputStream(src);
                outputStream = new FileOutputStream(dest);
                int length = -1;
                byte[] buf = new byte[1024];
                while ((length = inputStream.read(buf)) != -1) {
                    outputStream.write(buf, 0, length);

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
}
