/*
 * Static helpers for deleting, creating, copying and writing files. Every copy method ends in
 * copyStreams, which takes FileChannels from the two streams and hands them to copyFileChannels
 * for one transferTo call. Both layers close what they are given, so callers must not reuse the
 * streams, channels or descriptors afterwards. Copy targets are first created by getOrCreateFile,
 * which also makes missing parent folders. joinPath builds the combined paths with the platform
 * separator.
 */
package unnamed;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * 操作文件或文件夹的相关工具
 */
public class FileUtils3 {

     /**
      * 删除单个文件
      *
      * @param targetFile 要删除的文件
      * @return 文件不存在或者删除成功，返回 True
      */
     public static boolean deleteFile(File targetFile) {
         if (targetFile.exists()) {
             return targetFile.delete();
         }
         return true;
     }

    /**
     * 以字节为单位复制单个文件，将指定的源文件复制到该抽象路径名指示的文件中
     *
     * @param sourcePath 要复制的目标文件路径
     * @param targetPath 要复制到的文件路径
     * @return 复制结束且通道成功关闭时返回 true
     * @throws FileNotFoundException 找不到文件
     */
    public static boolean copyFileByPath(String sourcePath, String targetPath) throws FileNotFoundException {
        // The target and its parent folders are created before the copy. A missing source makes
        // the FileInputStream constructor throw FileNotFoundException.
        return copyFileStreams(new File(sourcePath), getFile(targetPath));
    }

    /**
     * 以字节为单位复制单个文件，将指定的源文件复制到该抽象路径名指示的文件中
     *
     * @param sourceParentPath 要复制的文件所在的文件夹
     * @param sourceName 要复制的文件名
     * @param targetParentPath 要复制到的文件夹
     * @param targetName 要复制出的名字
     */
    public static boolean copyFileByDirAndName(String sourceParentPath, String sourceName, String targetParentPath, String targetName) throws FileNotFoundException {
        return copyFileStreams(new File(joinPath(sourceParentPath,sourceName)), getFileInDir(targetParentPath,targetName));
    }


    /**
     * 将指定输入流读取到给定的输出流中,操作完成后关闭所有流
     *
     * @param source
     *          指定输入
     * @param dest
     *          指定输出
     * @return 复制结束且通道成功关闭时返回 true，出现异常返回 false
     */
    public static boolean copyStreams(FileInputStream source,
                                      FileOutputStream dest) {
        try {
            // Any exception here, including one from getChannel, becomes false. The finally block
            // still closes both streams.
            return copyFileChannels(source.getChannel(), dest.getChannel());
        } catch (Exception e) {
            return false;
        } finally {
            try {
                source.close();
                dest.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 连接父路径和文件路径
     *
     * @param parentDir 父目录
     * @param fileName  文件名
     * @return 连接后的路径
     */
    public static String joinPath(String parentDir, String fileName) {
        String fs = File.separator;
        //如果父目录结尾就是分隔符
        if (parentDir.endsWith(fs)) return parentDir + fileName;
        return parentDir + fs + fileName;
    }


    /**
     * 以指定路径判断文件实体是否存在
     *
     * @param filePath 文件路径
     * @return 文件存在返回 true
     */
    public static boolean isFileExists(String filePath) {
        File file = new File(filePath);
        if (file.exists()) return true;
        return false;

    }


    /**
     * 将指定文件复制到目标文件中,操作完成后关闭所有流
     *
     * @param source 指定输入
     * @param dest   指定输出
     * @return 复制结束且通道成功关闭时返回 true
     */
    public static boolean copyFileStreams(File source,
                                    File dest) throws FileNotFoundException {
        // Arguments are evaluated left to right, so a missing source throws before the destination
        // stream is opened, and the target is not truncated in that case.
        return copyStreams(new FileInputStream(source), new FileOutputStream(dest));
    }

    /**
     * 通过 file path 获取文件实体，若文件或文件夹不存在，则会创建
     *
     * @param filePath 文件路径
     * @return File
     */
    public static File getOrCreateFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            // A trailing separator marks a folder. When mkdirs succeeds, the path exists, so
            // createNewFile below is skipped.
            if (filePath.endsWith(File.separator)) {  // 如果用户是想创建一个文件夹
                file.mkdirs();
            } else {
                // The parent is everything before the last separator, e.g. "/a/b/c.txt" gives
                // "/a/b".
                String fatherPath = filePath.substring(0, filePath.lastIndexOf(File.separator));
                File fatherPathFile = new File(fatherPath);
                if (!fatherPathFile.exists()) {  // 如果父文件夹不存在
                    fatherPathFile.mkdirs();// 则创建父文件夹
                }
            }
        }

        //创建文件
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return file;
    }

    //通过 file path 得到 File 的名字
    public static String getFileName(String filePath) {
        int index = filePath.lastIndexOf(File.separator);
        // With no separator, lastIndexOf is -1 and the whole path comes back. A path ending in a
        // separator gives an empty name.
        return filePath.substring(index + 1);
    }

    /**
     * 复制完成后关闭两个Stream
     *
     * @param source
     *            源FileDescriptor
     * @param dest
     *            目标FileDescriptor
     * @return 复制结束且通道成功关闭时返回 true
     */
    public static boolean copyFileDescriptors(FileDescriptor source,
                                              FileDescriptor dest) {
        // Streams wrapping the two descriptors are passed to copyStreams, which closes them when
        // done.
        return copyStreams(new FileInputStream(source), new FileOutputStream(dest));
    }

    /**
     * 获取文件实体，若文件或文件夹不存在，则会创建
     */
    public static File getFile(String filePath) {
        return getOrCreateFile(filePath);
    }

    /**
     * 删除单个文件
     *
     * @param sPath 要删除的文件路径
     * @return 文件不存在或者删除成功，返回 True
     */
    public static boolean deleteFileByPath(String sPath) {
        return deleteFile(new File(sPath));
    }

    /**
     * 创建文件夹
     */
    public static void createDirectory(String filePath) {
        new File(filePath).mkdirs();
    }

    /**
     * 获取文件实体，若文件或文件夹不存在，则会创建
     */
    public static File getFileInDir(String sourceParentPath, String targetName) {
        return getOrCreateFile(joinPath(sourceParentPath,targetName));
    }

    /**
     * 复制FileChannel的内容，完成后关闭两个FileChannel
     *
     * @param source
     *            源FileChannel
     * @param dest
     *            目标FileChannel
     * @return 通道成功关闭时返回 true
     */
    public static boolean copyFileChannels(FileChannel source, FileChannel dest) {
        try {
            try {
                // The source is sent from position 0 for its full size in a single transferTo
                // call. An IOException is printed and the method goes on to close both channels.
                source.transferTo(0, source.size(), dest);

            } catch (IOException e) {
                e.printStackTrace();
            }
        } finally {
            try {
                source.close();
                dest.close();
                // Because this return sits in finally, the result reflects only whether both
                // channels closed, not whether the transfer ran.
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * 获取文件实体，若文件或文件夹不存在，则会创建
     */
    public static File getOrCreateFileInDir(String filePath, String targetName) {
        return getOrCreateFile(joinPath(filePath,targetName));
    }

    /**
     * 文字写入文件
     *
     * @param text 要写入的文字
     * @param file 目标文件
     */
    public static boolean writeStringToFile(String text, File file) {

        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // With append set to false, existing content is replaced. If write throws, close is
            // skipped and false is returned.
            FileWriter fileOutputStream = new FileWriter(file, false);

            fileOutputStream.write(text);
            fileOutputStream.flush();
            fileOutputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Accepts one File, one String path, or two Strings joined as parent folder and name. Any
     * other argument count throws UnknownError. A single argument of another type gives false, and
     * two non-String arguments fail the cast with ClassCastException.
     */
    public static boolean exists2(Object... objects) {

        File file = null;

        if (objects.length == 1) {
            if (objects[0] instanceof File) {
                file = (File) objects[0];
            } else if (objects[0] instanceof String) {
                file = new File((String) objects[0]);
            }
        } else if (objects.length == 2) {
            file = new File(joinPath((String) objects[0], (String) objects[1]));
        } else {
            throw new UnknownError();
        }
        if (null != file) {
            return file.exists();
        }

        return false;

    }
}
