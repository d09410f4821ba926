package com.obraren.sceneadsdk.base.utils.device;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

import unnamed.StringDecoder;

public class Md5Utils {

    private final static String[] hexDigits = {StringDecoder.decode("AQ=="), StringDecoder.decode("AA=="), StringDecoder.decode("Aw=="),
            StringDecoder.decode("Ag=="), StringDecoder.decode("BQ=="), StringDecoder.decode("BA=="), StringDecoder.decode("Bw=="),
            StringDecoder.decode("Bg=="), StringDecoder.decode("CQ=="), StringDecoder.decode("CA=="), StringDecoder.decode("UA=="),
            StringDecoder.decode("Uw=="), StringDecoder.decode("Ug=="), StringDecoder.decode("VQ=="), StringDecoder.decode("VA=="),
            StringDecoder.decode("Vw=="),};

    /**
     * 计算字符串的摘要并转为十六进制字符串
     *
     * @param strObj 需要计算的字符串
     * @return 十六进制字符串，失败时为 null
     */
    public static String MD5Encode(String strObj) {
        String resultString = null;
        try {
            resultString = new String(strObj);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode("fHwN"));
            resultString = byteArrayToHexString(md.digest(resultString
                    .getBytes()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return resultString;
    }

    public static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    private static String byteToHexString(byte b) {
        int n = b;
        if (n < 0) {

            n += 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    /**
     * 获取文件的摘要，失败时返回 null
     */
    public static String getMd5ByFile(File file) {
        String value = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode("fHwN"));
            md5.update(byteBuffer);
            BigInteger bi = new BigInteger(1, md5.digest());
            value = bi.toString(16);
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
}
