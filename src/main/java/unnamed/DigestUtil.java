/*
 * Computes message digests of files and strings, using an algorithm named by a decoded string, and
 * turns them into text. Files become zero-padded hexadecimal, while strings go through a
 * per-nibble table that gives two entries per byte. Both methods catch every exception and print
 * it instead of throwing.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class DigestUtil {
  /**
   * 计算文件摘要，失败时返回 null
   *
   * @param file
   * @return
   */
  public static String fileDigest(File file) {
    String value = null;
    FileInputStream in = null;
    try {
      in = new FileInputStream(file);
      // The whole file is mapped read-only and fed to the digest in one update; map rejects sizes
      // above Integer.MAX_VALUE, so such files end in the catch and return null.
      MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
      MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode("fHwN"));
      digest.update(byteBuffer);
      byte[] hash = digest.digest();
      // Signum 1 keeps the number positive whatever the top bit is, and a width of two digits per
      // byte restores leading zeros, e.g. a 16-byte hash is formatted with %032x.
      BigInteger bi = new BigInteger(1, hash);
      value = String.format("%0" + hash.length * 2 + "x", bi);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (null != in) {
        try {
          in.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return value;
  }

  public static String bytesToString(byte[] bytes) {
    StringBuffer digestStr = new StringBuffer();
    for (byte byteData : bytes) {
      String str = byteToString(byteData);
      digestStr.append(str);
    }

    return digestStr.toString();
  }

  /**
   * 计算字符串摘要，失败时返回原字符串
   *
   * @param s
   * @return
   */
  public static String digestString(String s) {
    String digest = null;
    try {
      // If the digest step then throws, this copy is what gets returned.
      digest = new String(s);
      digest = bytesToString(MessageDigest.getInstance(StringDecoder.decode("fHwN")).digest(digest.getBytes()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return digest;
  }

  // 按每 4 位取值索引的字符表
  private static final String[] NIBBLE_STRINGS = {
      StringDecoder.decode("AQ=="), StringDecoder.decode("AA=="), StringDecoder.decode("Aw=="), StringDecoder.decode("Ag=="),
      StringDecoder.decode("BQ=="), StringDecoder.decode("BA=="), StringDecoder.decode("Bw=="), StringDecoder.decode("Bg=="),
      StringDecoder.decode("CQ=="), StringDecoder.decode("CA=="), StringDecoder.decode("UA=="),
      StringDecoder.decode("Uw=="), StringDecoder.decode("Ug=="), StringDecoder.decode("VQ=="),
      StringDecoder.decode("VA=="), StringDecoder.decode("Vw==")
  };

  private static String byteToString(byte paramByte) {
    // Bytes are signed, so -1 becomes 255 here, giving table indexes 15 and 15; without this shift
    // the index would be negative.
    int x = paramByte;
    if (x < 0) {
      x += 256;
    }
    int i = x / 16;
    int j = x % 16;
    return new StringBuilder().append(NIBBLE_STRINGS[i]).append(NIBBLE_STRINGS[j]).toString();
  }
}
