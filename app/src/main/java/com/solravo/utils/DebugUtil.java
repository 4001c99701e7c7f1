/*
 * Gathers bytes in one static buffer shared by all callers and writes it to a file on demand.
 * addBytes appends a text prefix, a byte block and a text suffix after the existing content; save
 * writes the buffer only when it is non-empty and then empties it; saveByteToFile creates the
 * parent directories and writes the bytes.
 */
package com.solravo.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DebugUtil {

    public static byte[] testTempResult = new byte[0];
    public static boolean isWatchDebug = false;

    public static void addBytes(String s1, byte[] b1, String s2) {
        // Length is the sum of the four parts, e.g. a 4-byte buffer plus "ab", 3 bytes and "c"
        // gives 10; strings use the platform default charset.
        byte[] invert = new byte[testTempResult.length + s1.getBytes().length + b1.length + s2.getBytes().length];
        System.arraycopy(testTempResult, 0, invert, 0, testTempResult.length);
        System.arraycopy(s1.getBytes(), 0, invert, testTempResult.length, s1.getBytes().length);
        System.arraycopy(b1, 0, invert, testTempResult.length + s1.getBytes().length, b1.length);
        System.arraycopy(s2.getBytes(), 0, invert, testTempResult.length + s1.getBytes().length + b1.length, s2.getBytes().length);
        testTempResult = invert;
    }

    public static boolean save(File file) {
        if (testTempResult.length != 0) {
            saveByteToFile(testTempResult, file);
            // The buffer is emptied whatever saveByteToFile returns, and true means only that
            // there was data to write.
            testTempResult = new byte[0];
            return true;
        }
        return false;
    }

    public static boolean saveByteToFile(byte[] byt, File file) {

        File parentFile = file.getParentFile();
        // Missing parent directories are created so the output stream can open the file.
        if (!parentFile.exists() || !parentFile.isDirectory()) {
            parentFile.mkdirs();
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            bos.write(byt);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bos.writeTo(fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // Reached only after the write and flush succeed; an IOException is printed and leads
            // to false.
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

}
