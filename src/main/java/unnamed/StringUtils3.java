/*
 * Static string helpers: null and ASCII checks, uppercase hex SHA-1 and MD5 digests over UTF-8
 * bytes, random alphanumeric strings, and joining arrays, collections or iterators with a
 * separator. joinArray and joinCollection delegate to joinRange and joinIterator.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

public class StringUtils3 {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * A null string counts as ASCII; any char above 127 gives false.
     */
    public static boolean isAscii(String str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); ++i) {
            char c = str.charAt(i);
            if (c < 0 || c > 127) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null input gives null here but "" from md5Hex; if the algorithm is unavailable, both return
     * the input unchanged.
     */
    public static String sha1Hex(String data) {
        if (data == null) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            messageDigest.update(utf8Bytes(data));
            byte digest[] = messageDigest.digest();
            String sha1 = String.format("%1$032X", new BigInteger(1, digest));
            return sha1;
        } catch (NoSuchAlgorithmException e) {
            return data;
        }
    }

    public static String md5Hex(String data) {
        if (data == null) {
            return "";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(utf8Bytes(data));
            byte digest[] = messageDigest.digest();
            // BigInteger with signum 1 reads the digest as unsigned, and %032X pads to 32 digits,
            // so leading zero bytes of the 16-byte MD5 digest still show.
            String md5 = String.format("%1$032X", new BigInteger(1, digest));
            return md5;
        } catch (NoSuchAlgorithmException e) {
            return data;
        }
    }

    public static byte[] utf8Bytes(String str) {
        try {
            return str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str.getBytes();
        }
    }

    /**
     * Picks each char from a 62-char alphabet with a new Random per call; count 0 gives "", and a
     * negative count throws NegativeArraySizeException.
     */
    public static String randomAlphanumeric(int count) {
        Random random = new Random();
        StringBuffer randomStrBuff = new StringBuffer();
        String[] rands = new String[count];
        int rand = 0;
        String str = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        for (int i = 0; i < count; i++) {
            rand = random.nextInt(str.length());
            rands[i] = str.charAt(rand) + "";
            randomStrBuff.append(rands[i]);
        }
        return randomStrBuff.toString();
    }

    public static String joinCollection(Collection<?> coll, String separator) {
        return coll == null ? null : joinIterator(coll.iterator(), separator);
    }

    /**
     * Joins array[startIndex..endIndex) with sep between entries; a null entry adds nothing but
     * keeps its separators, so ["a", null, "c"] with "," gives "a,,c". A null separator joins with
     * nothing, and an empty or reversed range gives "".
     */
    public static String joinRange(Object[] array, String separator, int startIndex, int endIndex) {
        String sep;
        if (array == null) {
            return null;
        }
        if (separator == null) {
            sep = "";
        } else {
            sep = separator;
        }
        int arraySize = endIndex - startIndex;
        if (arraySize <= 0) {
            return "";
        }
        // Buffer size only: count times (first element's length, or 16 if null, plus separator
        // length).
        int bufSize2 = arraySize * ((array[startIndex] == null ? 16 : array[startIndex].toString()
                .length()) + sep.length());
        StringBuffer buf = new StringBuffer(bufSize2);
        for (int i = startIndex; i < endIndex; i++) {
            if (i > startIndex) {
                buf.append(sep);
            }
            if (array[i] != null) {
                buf.append(array[i]);
            }
        }
        return buf.toString();
    }

    public static String joinArray(Object[] array, String separator) {
        return array == null ? null : joinRange(array, separator, 0, array.length);
    }

    public static String joinIterator(Iterator<?> iterator, String separator) {
        if (iterator == null) {
            return null;
        }
        if (!iterator.hasNext()) {
            return "";
        }
        Object first = iterator.next();
        // A single element is returned as its toString, or "" if null.
        if (!iterator.hasNext()) {
            return first == null ? "" : first.toString();
        }
        StringBuffer buf = new StringBuffer(256);
        if (first != null) {
            buf.append(first);
        }
        // Iterating [1, 2] with "-" gives "1-2"; a null separator concatenates directly.
        while (iterator.hasNext()) {
            if (separator != null) {
                buf.append(separator);
            }
            Object obj = iterator.next();
            if (obj != null) {
                buf.append(obj);
            }
        }
        return buf.toString();
    }
}
