/*
 * Hex and string helpers: decimal-to-hex conversion, zero padding, reversing the byte order of hex
 * text, CRC16, and conversion between byte arrays and uppercase hex.
 */
package cn.dalletra.lettinsdk.util;

@SuppressWarnings("ALL")
public class HexUtils {
    public static String toHexIfLong(String data) {
        // Parses data as a decimal long and returns lowercase hex, e.g. "255" gives "ff"; null or
        // non-numeric input lands in the catch and returns null.
        try {
            if (Long.valueOf(data) instanceof Long) {
                return Long.toHexString(Long.valueOf(data));
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public static String padLeft(String str, int length, boolean ifLeft) {
        // Adds zeros until length is reached: ("7", 3, true) gives "007" and false gives "700".
        // Null counts as empty, and a string already at or past length comes back unchanged.
        str = str == null ? "" : str;
        int strLen = str.length();
        StringBuffer buffer = new StringBuffer();
        try {
            for (int i = 0; i < length - strLen; i++) {
                buffer.append("0");
            }
            if (ifLeft) {
                return buffer.append(str).toString();
            } else {
                return buffer.insert(0, str).toString();
            }
        } catch (Exception e) {
            return str;
        }
    }

    /**
     * 将16进制字符串切换一下大小端
     *      00020304
     * =>   04030200
     */
    public static String reverseHexPairs(String origin) {
        // Null or odd-length input is returned as is. Walking from the end, each even step appends
        // the two characters ending at index, so "0A0B" becomes "0B0A".
        if (origin != null && origin.length() % 2 == 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < origin.length(); i++) {
                if (i == origin.length() - 1) {
                    break;
                }
                int index = origin.length() - 1 - i;

                if (i % 2 == 0) {
                    sb.append(origin.charAt(index - 1));
                    sb.append(origin.charAt(index));
                }
            }
            return sb.toString();
        }
        return origin;
    }

    /**
     * 计算前num个字节的CRC16（多项式0xA001）
     */
    public static int crc16(byte[] data, byte num) {
        // Starts at 0xFFFF and shifts right, XORing 0xA001 whenever the low bit is set, with no
        // final XOR. num is a byte, so at most 127 leading bytes are covered, and data must hold
        // at least num bytes.
        int crcValue = 0xFFFF;
        byte serial = 0;
        byte loop = 0;
        for (serial = 0; serial < num; serial++) {
            crcValue = crcValue ^ (data[serial] & 0xFF);
            for (loop = 0; loop < 8; loop++) {
                if (((crcValue) & 1) == 1) {
                    crcValue = (crcValue >> 1) ^ (0xA001);
                } else {
                    crcValue = crcValue >> 1;
                }
            }
        }
        return crcValue;
    }

    public static final String bytesToHexUpper(byte[] array) {
        // Each byte yields two uppercase digits, with a leading 0 for values below 0x10.
        StringBuffer sb = new StringBuffer(array.length);
        String temp;
        for (int i = 0; i < array.length; i++) {
            temp = Integer.toHexString(0xFF & array[i]);
            if (temp.length() < 2) {
                sb.append(0);
            }
            sb.append(temp.toUpperCase());
        }
        return sb.toString();
    }

    /**
     16进制字符串转换成byte数组
     @param arg 待转换字符串
     */
    public static byte[] hexToBytes( String arg ) throws IllegalArgumentException {
        // Odd lengths throw IllegalArgumentException, and a non-hex pair throws
        // NumberFormatException from parseInt. The ++i inside the loop consumes the second digit,
        // so i advances by two per byte.
        if ( arg.length() % 2 != 0 ) {
            throw new IllegalArgumentException();
        }
        byte[] bytes = new byte[arg.length()/2];
        int i = 0, j = 0;
        char[] chars = arg.toCharArray();
        for ( ; i < arg.length(); i++, j++ ) {
            bytes[j] = new Integer( Integer.parseInt( "" +chars[i] + chars[++i], 16) & 0xFF ).byteValue();
        }
        return bytes;
    }
}
