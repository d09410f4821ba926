package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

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
import java.io.OutputStreamWriter;

public class FileUtils2 {

    public static long getSize(File file) {
        return calculateSize(file, null);
    }

    public static void appendToFile(String filePath, String content) {
        BufferedWriter out = null;
        File file = new File(filePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        try {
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
        appendToFile(filePath, DateFormatUtils.formatNow() + " " + content);
    }

    public static void saveBitmapToGallery(Context context, Bitmap bmp, boolean isShowToast, String filePath, String fileName, Bitmap.CompressFormat format) {
        File file = new File(filePath);
        try {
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
        String result = "";
        File file = new File(filePath);
        if (file.isDirectory()) {
            return result;
        }
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            InputStreamReader streamReader = new InputStreamReader(is);
            BufferedReader reader = new BufferedReader(streamReader);
            String line;
            while ((line = reader.readLine()) != null) {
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
        if (filePath != null && !"".equals(filePath.trim())) {
            File file = new File(filePath);
            if (file.exists()) {
                return file.delete();
            }
        }
        return false;
    }

    public static long calculateSize(File file, FilenameFilter filter) {

        long size = 0;
        if (file == null || !file.exists()) {
            return size;
        }
        if (file.isDirectory()) {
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
        return file.delete();
    }

    public static String getFileName(String filePath) {
        String[] names = filePath.split(StringDecoder.decode(""));
        if (names == null || names.length <= 0) {
            return null;
        }
        return names[names.length - 1];
    }
}
