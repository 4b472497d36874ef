/*
 * Converts text to and from uppercase hex of its UTF-8 bytes. Both methods return null or empty
 * input as is.
 */
package cn.jalvirex.dalletra3g.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

public class HexUtils {
    private static String HEX_DIGITS = "0123456789ABCDEF";

    //Hex编码
    public static String toHex(String txt) {
        // Each byte becomes two digits, high nibble first. Masking with 0xF0 before shifting keeps
        // negative bytes in 0..15; for example, "é" is bytes C3 A9 and yields "C3A9".
        if(!TextUtils.isEmpty(txt)) {
            byte[] binaryData = null;
            try {
                binaryData = txt.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            StringBuilder hexBuilder = new StringBuilder(2 * binaryData.length);

            for (int i = 0; i < binaryData.length; ++i) {
                hexBuilder.append(HEX_DIGITS.charAt((binaryData[i] & 0xF0) >> 4)).append(HEX_DIGITS.charAt((binaryData[i] & 0xF) >> 0));
            }
            txt = hexBuilder.toString();

        }
        return txt;
    }

    //Hex解码
    public static String fromHex(String hexString){

        if(!TextUtils.isEmpty(hexString)) {
            // An odd trailing digit is ignored, and a pair that fails to parse leaves its byte 0
            // and is only logged. For example, "4142" decodes to "AB".
            byte[] bytes = new byte[hexString.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                try {
                    bytes[i] = (byte) (Integer.parseInt(hexString.substring(2 * i, 2 * i + 2), 16) & 0xFF);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // If decoding throws, the hex input itself is returned.
                hexString = new String(bytes, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hexString;
    }

}
