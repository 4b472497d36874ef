/*
 * Static helpers that convert between bytes, integers, binary and hex strings, compute MD5 and
 * SHA-1 digests, and assemble or parse the byte frames exchanged with a device. The int and short
 * conversions default to big-endian, and a reverse flag switches them to little-endian. Frames are
 * built in two ways. buildFrame, reached through pack, lays out cmd, Tid, prefix, sid, a length
 * and a JSON payload. wrapPayload and encode instead prefix a 2-byte total length and append a
 * checksum from Checksum.calculate. extractPayload and extractUtf8Payload read a frame whose
 * payload length sits at bytes 22 and 23, with the payload from byte 24; nextTid owns lastTid, the
 * only non-final static field.
 */
package cn.dalletra.lettinsdk.util;

import android.text.TextUtils;
import android.util.Log;

import cn.dalletra.lettinsdk.DalletraModel.CmdJson;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.command.CommandCodes;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("ALL")
public class ByteUtils2 {

    /**
     * 二进制字符串转换成字节
     * @param binStr 0，1组成的字符串
     * @return
     */
    public static byte binaryStringToByte(String binStr) {
        // Any input that is null or not exactly 4 or 8 characters long falls through and yields 0;
        // characters other than 0 and 1 make parseInt throw NumberFormatException.
        byte b = 0;
        if (null != binStr) {
            int length = binStr.length();
            if (length == 4 || length == 8) {
                if (length == 8) {
                    if (binStr.charAt(0) == '0') {
                        b = (byte) Integer.parseInt(binStr, 2);
                    } else {
                        // A leading 1 marks a negative value: "10000001" parses to 129, and 129 -
                        // 256 gives -127, the same two's-complement byte.
                        b = (byte) (Integer.parseInt(binStr, 2) - 256);
                    }
                } else {
                    // Four bits always fit in the low nibble, so "1010" becomes 10 with no sign
                    // handling.
                    b = (byte) Integer.parseInt(binStr, 2);
                }
            }
        }
        return b;
    }

    /**
     * 4个字节转换成int
     * 直接按照[01 0 0 0]的32bit来，超过32bit不考虑
     * @param b0
     * @param b1
     * @param b2
     * @param b3
     * @return
     */
    public static int bytesToInt(byte b0, byte b1, byte b2, byte b3) {
        return bytesToInt(b0, b1, b2, b3, false);
    }

    /**
     * Masking each byte with 0xff stops sign extension before shifting. For 01 02 03 04, reverse
     * false gives 0x01020304 and reverse true gives 0x04030201.
     */
    public static int bytesToInt(byte b0, byte b1, byte b2, byte b3, boolean reverse) {
        if (reverse) {
            return ((b0 & 0xff) | (b1 & 0xff) << 8 | (b2 & 0xff) << 16 | (b3 & 0xff) << 24);
        } else {
            return (b3 & 0xff | (b2 & 0xff) << 8 | (b1 & 0xff) << 16 | (b0 & 0xff) << 24);
        }
    }

    /**
     * 将int转换成4个字节
     * @param num 最大不要超过int，否则直接[01 1 1 1]省略掉，号留下了[01 0 0 0]
     * @return
     */
    public static byte[] intToBytes(int num) {
        return intToBytes(num, false);
    }

    /**
     * Fills a new 4-byte array; reverse false puts the most significant byte first, so 0x01020304
     * becomes 01 02 03 04, while reverse true writes 04 03 02 01.
     */
    public static byte[] intToBytes(int num, boolean reverse) {
        byte[] bytes = new byte[4];
        if (reverse) {
            bytes[0] = (byte) (num & 0xff);
            bytes[1] = (byte) ((num >> 8) & 0xff);
            bytes[2] = (byte) ((num >> 16) & 0xff);
            bytes[3] = (byte) ((num >> 24) & 0xff);
        } else {
            bytes[3] = (byte) (num & 0xff);
            bytes[2] = (byte) ((num >> 8) & 0xff);
            bytes[1] = (byte) ((num >> 16) & 0xff);
            bytes[0] = (byte) ((num >> 24) & 0xff);
        }
        return bytes;
    }

    /**
     *将2个字节转换成short
     * @param b0
     * @param b1
     * @return
     */
    public static short bytesToShort(byte b0, byte b1) {
        return bytesToShort(b0, b1, false);
    }

    /**
     * Reads two bytes as an unsigned big-endian value in 0..65535, unlike bytesToShort, which can
     * go negative: FF FE gives 65534 here.
     */
    public static int unsignedBytesToInt(byte b0, byte b1) {
            return ((b0 & 0xff)) * 256 + ((b1 & 0xff));
        }

    /**
     * The combined value is cast to short, so FF FE yields -2; reverse true treats b0 as the low
     * byte instead.
     */
    public static short bytesToShort(byte b0, byte b1, boolean reverse) {
        if (reverse) {
            return (short) ((b0 & 0xff) | ((b1 & 0xff) << 8));
        } else {
            return (short) ((b1 & 0xff) | ((b0 & 0xff) << 8));
        }
    }

    /**
     * 将short转换成2个字节
     * @param num 最大不要超过short，否则直接[0,1,1,1,1....1,1,1]省略掉，号留下了[0,1,0,0,0...0,0,0]
     * @return
     */
    public static byte[] shortToBytes(short num) {
        return shortToBytes(num, false);
    }

    /**
     * Masking with 0xffff before shifting keeps the sign out of the high byte: -2 (0xFFFE) becomes
     * FF FE big-endian, or FE FF with reverse.
     */
    public static byte[] shortToBytes(short num, boolean reverse) {
        byte[] bytes = new byte[2];
        if (reverse) {
            bytes[0] = (byte) (num & 0xff);
            bytes[1] = (byte) (((num & 0xffff) >> 8) & 0xff);
        } else {
            bytes[1] = (byte) (num & 0xff);
            bytes[0] = (byte) (((num & 0xffff) >> 8) & 0xff);
        }
        return bytes;
    }

    /**
     * fflush()
     */
    public static void flushStdout() {
        System.out.flush();
    }

    /**
     * 将byte数组每个数都转换成以:分割的两位十六进制值
     * @param bytes
     * @return
     */
    public static String bytesToColonHex(byte[] bytes) {
        // Returns an empty string for null; otherwise each byte becomes two lowercase hex digits
        // joined by colons, so {0x0A, 0xFF} gives "0a:ff".
        StringBuffer sb = new StringBuffer("");
        if (bytes == null) {
            return sb.toString();
        }
        for (int i = 0; i < bytes.length; i ++) {
            int temp = bytes[i] & 0xff;
            if (temp < 16) {
                sb.append("0" + Integer.toHexString(temp));
            } else {
                sb.append(Integer.toHexString(temp));
            }
            if (i != bytes.length - 1) {
                sb.append(":");
            }
        }
        return sb.toString();
    }

    /**
     * Null or empty input yields null. The result always has eight bytes, taken from the first
     * eight colon-separated tokens; extra tokens are ignored and fewer make strings[i] throw
     * ArrayIndexOutOfBoundsException.
     */
    public static byte[] colonHexToBytes(String colonHex) {
        byte[] bytes = null;
        if (colonHex != null && !TextUtils.isEmpty(colonHex)) {
            String[] strings = colonHex.split(":");
            bytes = new byte[8];
            for (int i = 0; i < 8; i ++) {
                bytes[i] = (byte) Integer.parseInt(strings[i], 16);
            }
        }
        return bytes;
    }

    /**
     * 以级别1调用printf
     * @param format
     * @param args
     */
    public static void printf(String format, Object... args) {
        printfAtLevel(1, format, args);
    }

    /**
     * 以级别给printf加了个开关, 不打印额外的堆栈信息
     * @param level
     * @param format
     * @param args
     */
    public static void printfAtLevel(int level, String format, Object... args) {
        // Levels of zero or below suppress output entirely; printf always passes 1.
        if (level > 0) {
            System.out.printf(format, args);
        }
    }

    public static void logSdk(String msg) {
        Log.i("DalletraSDK", msg);
    }

    public static boolean isEndBytes(byte b0, byte b1, byte b2) {
        // Masking lets negative bytes compare in 0..255; true only for that exact ordered triple.
        if (((b0 & 0xff) == 0x65) && ((b1 & 0xff) == 0x6e) && ((b2 & 0xff) == 0x64)) {
            return true;
        }else {
            return false;
        }
    }

    public static String byteToBinaryString(byte b) {
        // Builds eight characters from the most significant bit down, so 0x81 gives "10000001",
        // which binaryStringToByte turns back into the same byte.
        String binaryString ="" + (byte)((b >> 7) & 0x1) + (byte)((b >> 6) & 0x1)
                + (byte)((b >> 5) & 0x1) + (byte)((b >> 4) & 0x1)
                + (byte)((b >> 3) & 0x1) + (byte)((b >> 2) & 0x1)
                + (byte)((b >> 1) & 0x1) + (byte)((b >> 0) & 0x1);
        return binaryString;
    }

    private static byte[] aesEncrypt(String unused, byte[] value, byte[] keyBytes) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));

        return cipher.doFinal(value);
    }

    private static final String AES_ALGORITHM = "AES";
    private static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private static final int VERSION = 2;

    public static String bytesToHex(byte[] data) {
        // Each byte becomes two lowercase hex digits via byteToHex, with no separator; a null
        // array throws NullPointerException.
        StringBuffer md5str = new StringBuffer();
        // 把数组每一字节换成16进制连成md5字符串
        for (int i = 0; i < data.length; i++) {
            md5str.append(byteToHex(data[i]));
        }
        return md5str.toString();
    }

    public static String byteToHex(byte b) {
        // Adding 256 maps negative bytes into 0..255 so the quotient and remainder index
        // HEX_DIGITS: -1 becomes 255, giving "f" and "f".
        int digital = b;
        if (digital < 0) {
            digital += 256;
        }
        return HEX_DIGITS[digital / 16] + HEX_DIGITS[digital % 16];
    }

    private final static String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5", "6", "7", "8",
            "9", "a", "b", "c", "d", "e", "f" };

    /**
     * 将大写16进制字符串解码为字符串
     */
    public static String hexToString(String paramString) {
        // Expects uppercase hex digits in pairs; an odd trailing character is dropped because the
        // array holds length / 2 bytes. The bytes are turned into text with the platform default
        // charset.
        char[] arrayOfChar = paramString.toCharArray();
        byte[] arrayOfByte = new byte[paramString.length() / 2];
        for (int i = 0; i < arrayOfByte.length; i++) {
            arrayOfByte[i] = ((byte) (0xFF & "0123456789ABCDEF".indexOf(arrayOfChar[(i * 2)])
                    * 16 + "0123456789ABCDEF".indexOf(arrayOfChar[(i * 2 + 1)])));
        }
        return new String(arrayOfByte);
    }

    private void handleFrame(byte[] b) {
        /** Command ID */
        if (b == null || b.length < 17) {
            return;
        }
        // Only frames whose bytes 11 and 12 are 0x03 and 0x01 are handled; bytes 13..16 hold a
        // big-endian data length.
        if (b[11] == 0x03 && b[12] == 0x01) {
            /** data长度 */
            int _len = bytesToInt(b[13], b[14], b[15], b[16]);
            // Rejects a negative length (top bit set) and any length that would read past the
            // 17-byte header into missing data.
            if (_len < 0 || _len > b.length - 17) {
                return;
            }
            byte[] _data = new byte[_len];
            System.arraycopy(b, 17, _data, 0, _len);
            String hex = bytesToHex(_data);

            String prk = EccUtils.AesCipher.randomKey();
            try {
                buildEncryptedPayload(hex, prk);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public byte[] buildEncryptedPayload(String publicKey, String originalString) throws IOException {
        // Returns null when either string is null or empty. Otherwise a fresh random BigInteger is
        // drawn on each call, its encodePoint text is prepended to the encryptData output, and
        // hexToBytes parses the joined string, so both parts are consumed as hex text.
        if (publicKey == null || publicKey.length() == 0
                || originalString == null || originalString.length() == 0) {
            return null;
        }
        org.bouncycastle.math.ec.ECPoint publickeyVal = EccUtils.EcdsaSigner.decodePoint(publicKey);
        BigInteger privatekeyVal = EccUtils.EcdsaSigner.randomBigInteger();
        String result = EccUtils.EcdsaSigner.encodePoint(privatekeyVal)
                + EccUtils.EcdsaSigner.encryptData(publickeyVal, privatekeyVal, originalString);
        return hexToBytes(result);
    }

    /**
     * 计算16进制字符串所表示数据的MD5
     */
    public static String md5OfHex(String hexString) {
        // Decodes hex pairs into bytes (an odd trailing character is ignored), hashes them with
        // MD5 and returns 32 lowercase hex characters; a non-hex pair or any other exception
        // leaves the result null.
        int startPos = 0;
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte)Integer.parseInt(
                    hexString.substring(startPos, startPos + 2), 16);
            startPos += 2;
        }

        String md5Hex = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md5Hex = bytesToHex(md.digest(bytes));
        } catch (Exception e) {
        }
        return md5Hex;
    }

    /**
     * md5加密
     */
    public static byte[] md5(byte[] data) {
        // Returns the 16-byte digest, or null instead of throwing when MD5 is unavailable.
        MessageDigest digest;
        byte[] result = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            result = digest.digest(data);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * sha1加密
     */
    public static byte[] sha1(byte[] data) {
        // Same contract as md5: a 20-byte digest, or null when SHA-1 is unavailable.
        MessageDigest digest;
        byte[] result = null;
        try {
            digest = MessageDigest.getInstance("SHA-1");
            result = digest.digest(data);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * String->MD5 hex convert
     * */
    public static String md5Digest(String src, int outLen) {
        // Hashes the UTF-8 bytes of src and renders 32 lowercase hex characters, padding single
        // digits with 0. outLen 16 keeps characters 8..23, the middle 16; any other value returns
        // all 32. An empty string is returned if MD5 or UTF-8 is unavailable.
        String r = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(src.getBytes("UTF-8"));
            byte[] b = md.digest();

            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < b.length; i ++) {
                if (Integer.toHexString(b[i] & 0xFF).length() == 1) {
                    buf.append("0").append(Integer.toHexString(b[i] & 0xFF));
                } else {
                    buf.append(Integer.toHexString(b[i] & 0xFF));
                }
            }
            r = buf.toString();
            if (outLen == 16) {
                r = r.substring(8, 24);
            }
        } catch (NoSuchAlgorithmException e) {
            r = "";
        } catch (UnsupportedEncodingException e) {
            r = "";
        }
        return r;
    }

    /**
     * 字符转16进制
     * */
    public static String charsToHex(String key) {
        // Each char's code is appended in uppercase hex with no padding or separator, so "A1"
        // gives "4131", but a char below 0x10 contributes a single digit.
        String result = "";
        for (int i = 0; i < key.length(); i ++) {
            result += Integer.toHexString(key.charAt(i)).toUpperCase();// 16进制后大写
        }
        return result;
    }
    /**
     * int数据转换到16进制String
     * */
    public static String concatHex(int first, int middle, int last) {
        // No padding is added: (1, 31, 2) yields "1" + "1f" + "2" = "11f2", and a negative int
        // contributes eight digits.
        return Integer.toHexString(first) + Integer.toHexString(middle) + Integer.toHexString(last);
    }

    /**
     * 16进制字符串转换成byte[]
     * */
    public static byte[] hexToBytes(String hexString) {
        // Null or empty input gives null. Each pair may use either case of hex digits; an odd
        // trailing character is ignored, and byteValue turns "ff" into -1.
        if (hexString != null && hexString.length() >= 1) {
            byte[] bytes = new byte[hexString.length() / 2];
            for (int i = 0; i < hexString.length() / 2; i ++) {
                bytes[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
            }
            return bytes;
        }
        return null;
    }

    /**
     * byte数组合并
     * */
    public static byte[] concatBytes(byte[] dest, byte[] src) {
        // 合并后总长度
        if (dest != null && dest.length > 0) {
            byte[] mergedArray = new byte[dest.length + src.length];
            System.arraycopy(dest, 0, mergedArray, 0, dest.length);
            System.arraycopy(src, 0, mergedArray, dest.length, src.length);
            return mergedArray;
        }
        return src;
    }

    /**
     * URL编码
     * */
    public static String urlEncode(String str) throws UnsupportedEncodingException {
        return URLEncoder.encode(str,"UTF-8");
    }

    /**
     * 长整型转换成字节数组
     */
    public static byte[] longToBytes(long x) {
        // Big-endian: byte 0 takes bits 63..56, so 0x0102L becomes 00 00 00 00 00 00 01 02.
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i ++) {
            bytes[i] = (byte)(x >>> (56 - i * 8));
        }
        return bytes;
    }

    /**
     * toHexString
     */
    public static String toHexStringOrNull(byte[] bytesContent) {
        // Unlike bytesToHex, returns null for a null or empty array; other bytes become two
        // lowercase digits each.
        StringBuilder result = new StringBuilder("");
        String s;
        if (bytesContent != null && bytesContent.length > 0) {
            for (int i = 0; i < bytesContent.length; i++) {
                s = Integer.toHexString(bytesContent[i] & 0x000000FF);
                if (s.length() < 2) {
                    result.append(0);
                }
                result.append(s);
            }
            s = result.toString();
            return s;
        }
        return null;
    }

    /**
     * hex转utf8
     */
    public static String hexToUtf8String(String s) {
        String content = null;
        Log.i("WiFi_CFG", "" + s);
        // An optional 0x or 0X prefix is stripped before decoding.
        if (s.startsWith("0x") || s.startsWith("0X")){
            s = s.substring(2);
        }
        Log.i("WiFi_CFG 111", "" + s.length());

        // Odd lengths get one extra byte, but the loop only fills whole pairs, so that last byte
        // stays 0; a pair that is not hex also becomes 0 instead of failing.
        byte[] bs = new byte[s.length() / 2 + s.length() % 2];
        for (int i = 0; i < (s.length() / 2); i++) {
            String s1 = new String(s.substring(i * 2, (i + 1) * 2));
            try {
                int byteval = Integer.parseInt(s1, 16);
                bs[i] = (byte) (byteval);
            } catch (NumberFormatException e) {
                bs[i] = 0;
            }
        }

        try {
            content = new String(bs, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 整型转换成2字节数组
     */
    public static byte[] intToTwoBytes(int number){
        // Writes the low 16 bits big-endian, e.g. 300 gives 01 2C. For values of 255 or below,
        // negatives included, the high byte is forced to 0, so -1 gives 00 FF.
        byte[] res = new byte[2];
        if (number > 255) {
            res[1] = (byte) number;
            res[0] = (byte) (number >>> 8);
        } else {
            res[1] = (byte) number;
            res[0] = 0;
        }
        return res;
    }

    /**
     * 16进制字符串转换成byte[]
     * */
    public static byte[] hexStringToBytes(String hexString) {
        // Walks the string two characters at a time, so an odd length makes substring throw
        // StringIndexOutOfBoundsException; unlike hexToBytes, null input is not handled.
        List<Byte> bytes = new ArrayList<>();
        for (int i = 0; i < hexString.length(); i += 2) {
            bytes.add((byte) (Integer.parseInt(hexString.substring(i, i + 2), 16) & 0xff));
        }
        byte[] array = new byte[bytes.size()];
        for (int i = 0; i < bytes.size(); i++) {
            array[i] = bytes.get(i);
        }
        return array;
    }

    /**
     * 由随机数和当前秒数生成short
     */
    public static short generateRandomShort() {
        // shortA is 0..99. Every 0 character is removed from the current second before decoding,
        // so "30" becomes 3, "05" becomes 5 and "00" becomes empty and counts as 0; the sum lies
        // in 0..158.
        short shortA = (short) (Math.random() * 100);
        SimpleDateFormat dateFormat = new SimpleDateFormat("ss");
        String ss = dateFormat.format(Calendar.getInstance().getTime()).replaceAll("0", "");
        short shortB = TextUtils.isEmpty(ss) ? 0 : Short.decode(ss);
        return (short) (shortA + shortB);
    }

    /**
     * Seeded once at class load with currentTimeMillis modulo 32767, a value in 0..32766.
     */
    private static short lastTid = (short) (System.currentTimeMillis() % Short.MAX_VALUE);

    /**
     * The Tid of a new request, which its reply echoes: a counter seeded from the clock, 1..32767,
     * so that requests in flight at the same time get different Tids.
     */
    public static synchronized short nextTid() {
        // Taking the modulo before adding 1 wraps 32767 to 1, and a seed of 0 yields 1 on the
        // first call, so 0 is never returned.
        lastTid = (short) (lastTid % Short.MAX_VALUE + 1);
        return lastTid;
    }

    /**
     * The time-seeded Tid that PacketFactory stamps on each command.
     */
    public static short getTimeStamp() {
        return nextTid();
    }

    public static byte[] pack(short prefix, short sid, CmdJson cmdJson) {
        // The JSON text is encoded with the platform default charset, and cmd and Tid come from
        // the same CmdJson, so the header matches the serialized object.
        String json = com.alibaba.fastjson.JSON.toJSONString(cmdJson);
        byte[] jsonBytes = json.getBytes();
        return ByteUtils2.buildFrame(prefix, sid, jsonBytes, cmdJson.getCmd(), cmdJson.getTid());
    }

    /**
     * combine the payload
     *
     */
    public static byte[] buildFrame(short prefix, short sid, byte[] payload,
                                    short cmd, short cmdId) {
        // Layout, with every short big-endian: cmd at 0, cmdId at 2, prefix at 4, sid at 6,
        // payload length at 8 and payload from 10. A 5-byte payload yields 15 bytes with length
        // bytes 00 05.
        byte[] payloadBytes = new byte[payload.length];
        System.arraycopy(payload, 0, payloadBytes, 0, payload.length);

        byte[] cmdBytes = ByteUtils2.shortToBytes(cmd);
        byte[] cmdIDBytes = ByteUtils2.shortToBytes(cmdId);

        byte[] prefixBytes = ByteUtils2.shortToBytes(prefix);
        byte[] sidBytes = ByteUtils2.shortToBytes(sid);
        byte[] payLoadLength = ByteUtils2.shortToBytes((short)payloadBytes.length);
        byte[] allPayload = new byte[cmdBytes.length + cmdIDBytes.length
                + prefixBytes.length + sidBytes.length + payLoadLength.length + payloadBytes.length];
        System.arraycopy(cmdBytes, 0, allPayload, 0, cmdBytes.length);
        System.arraycopy(cmdIDBytes, 0, allPayload, cmdBytes.length, cmdIDBytes.length);

        System.arraycopy(prefixBytes, 0, allPayload, cmdBytes.length + cmdIDBytes.length, prefixBytes.length);
        System.arraycopy(sidBytes, 0, allPayload, cmdBytes.length + cmdIDBytes.length + prefixBytes.length, sidBytes.length);
        System.arraycopy(payLoadLength, 0, allPayload, cmdBytes.length + cmdIDBytes.length + prefixBytes.length + sidBytes.length,
                payLoadLength.length);
        System.arraycopy(payloadBytes, 0, allPayload, cmdBytes.length + cmdIDBytes.length + prefixBytes.length + sidBytes.length + payLoadLength.length,
                payloadBytes.length);

        Logger.log("拆包__" + payloadBytes.length + "__" + prefix + "___" + sid, new Object[0]);
        return allPayload;
    }

    public static String extractUtf8Payload(byte[] data) throws Exception {
        // Expects a 24-byte header with the payload length as an unsigned big-endian value at
        // bytes 22 and 23. Frames of 24 bytes or fewer, or whose declared length runs past the
        // end, give an empty string; bytes beyond the declared length are ignored.
        if (data.length > 24) {
            int dataLength = ByteUtils2.unsignedBytesToInt(data[22], data[23]);
            if (dataLength > data.length - 24) {
                return "";
            }
            byte[] payload = new byte[dataLength];
            System.arraycopy(data, 24, payload, 0, dataLength);
            try {
                return new String(payload, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Extract payload
     * */
    public static byte[] extractPayload(byte[] data) throws Exception {
        // Same header rules as extractUtf8Payload, but failures return null and the payload bytes
        // are returned raw.
        if (data.length > 24) {
            int dataLength = ByteUtils2.unsignedBytesToInt(data[22], data[23]);
            if (dataLength > data.length - 24) {
                return null;
            }
            byte[] payload = new byte[dataLength];
            System.arraycopy(data, 24, payload, 0, dataLength);
            return payload;
        }
        return null;
    }

    /**
     * 字符串文本格式化
     * */
    public static String insertColons(String hex) {
        // Inserts a colon before every third character, so "a1b2c3" becomes "a1:b2:c3"; an odd
        // trailing character stands alone after its colon, and empty input gives an empty string.
        String result = "";
        char[] cs = hex.toCharArray();
        for (int count = 0, index = 0; index < cs.length; index++) {
            if (count == 2) {
                result += ":";
                count = 0;
            }
            result += cs[index];
            count++;
        }
        return result;
    }

    /**
     * wrap payload
     */
    public static byte[] wrapPayload(byte[] checkSum, byte[] reserved, byte[] product_par) {
        // Defaults to a big-endian length field.
        boolean reverse = false;
        return wrapPayload(checkSum, reserved, product_par, reverse);
    }

    /**
     * wrap payload
     */
    public static byte[] wrapPayload(byte[] checkSum, byte[] reserved, byte[] product_par, boolean reverse) {
        return encodeFrame(checkSum, reserved, product_par, reverse);
    }

    /**
     * @param checkSum      CheckSum
     * @param reserved      Reserved
     * @param payload       Payload
     * @param littleEndian 长度字段的字节序，true为小端，false为大端
     * @return 返回payload封包后的byte帧
     */
    private static byte[] encodeFrame(byte[] checkSum, byte[] reserved, byte[] payload, boolean littleEndian) {
        byte[] messageContent;
        byte[] checkSumContent;
        if (payload != null) {
            // Concatenates checkSum, reserved and an optional payload, runs Checksum.calculate
            // over that block, then prefixes a 2-byte length that counts itself, the block and the
            // checksum. With 8 + 2 + 4 content bytes and a k-byte checksum, the length field holds
            // 16 + k.
            checkSumContent = new byte[checkSum.length + reserved.length + payload.length];
            System.arraycopy(checkSum, 0, checkSumContent, 0, checkSum.length);
            System.arraycopy(reserved, 0, checkSumContent, checkSum.length, reserved.length);
            System.arraycopy(payload, 0, checkSumContent, checkSum.length + reserved.length, payload.length);
        } else {
            checkSumContent = new byte[checkSum.length + reserved.length];
            System.arraycopy(checkSum, 0, checkSumContent, 0, checkSum.length);
            System.arraycopy(reserved, 0, checkSumContent, checkSum.length, reserved.length);
        }

        byte[] checksum = Checksum.calculate(checkSumContent);
        int bufLength = 2 + checkSumContent.length + checksum.length;
        int lenBufLen = 2;//两字节长度
        byte[] lenBuf = new byte[lenBufLen];
        // Only the low 16 bits of bufLength are written; littleEndian true puts the low byte
        // first, false puts it last.
        if (littleEndian) {
            for (int i = 0; i < lenBufLen; i++) {
                lenBuf[i] = (byte) ((bufLength >> (i * 8)) & (0x000000FF));
            }
        } else {
            for (int i = 0; i < lenBufLen; i++) {
                lenBuf[lenBufLen - 1 - i] = (byte) ((bufLength >> (i * 8)) & (0x000000FF));
            }
        }

        messageContent = new byte[lenBuf.length + checkSumContent.length + checksum.length];
        System.arraycopy(lenBuf, 0, messageContent, 0, lenBuf.length);
        System.arraycopy(checkSumContent, 0, messageContent, lenBuf.length, checkSumContent.length);
        System.arraycopy(checksum, 0, messageContent, lenBuf.length + checkSumContent.length, checksum.length);
        return messageContent;
    }

    public static byte[] encode(byte[] payload) {
        // Produces the same bytes as wrapPayload would for eight 0xFF bytes, the 0x0410 command
        // bytes and the payload: a big-endian length, the content and the checksum. A null payload
        // gives a frame without a payload section.
        byte[] cmdBytes = ByteUtils2.shortToBytes((short) 0x0410);
        byte[] splitBytes = ByteUtils2.colonHexToBytes("FF:FF:FF:FF:FF:FF:FF:FF");

        byte[] contentBytes;
        if (payload != null) {
            contentBytes = new byte[splitBytes.length + cmdBytes.length + payload.length];
            System.arraycopy(splitBytes, 0, contentBytes, 0, splitBytes.length);
            System.arraycopy(cmdBytes, 0, contentBytes, splitBytes.length, cmdBytes.length);
            System.arraycopy(payload, 0, contentBytes, splitBytes.length + cmdBytes.length, payload.length);
        } else {
            contentBytes = new byte[splitBytes.length + cmdBytes.length];
            System.arraycopy(splitBytes, 0, contentBytes, 0, splitBytes.length);
            System.arraycopy(cmdBytes, 0, contentBytes, splitBytes.length, cmdBytes.length);
        }
        byte[] checkSum = Checksum.calculate(contentBytes);
        int lenBufLen = 2;//两字节长度,大端
        // contentLength counts the two length bytes too, so it equals the size of lightBytes.
        int contentLength = 2 + contentBytes.length + checkSum.length;
        byte[] lenBuf = new byte[lenBufLen];
        for (int i = 0; i < lenBufLen; i++) {
            lenBuf[lenBufLen - 1 - i] = (byte) ((contentLength >> (i * 8)) & (0x000000FF));
        }
        byte[] lightBytes = new byte[contentLength];
        System.arraycopy(lenBuf, 0, lightBytes, 0, lenBuf.length);
        System.arraycopy(contentBytes, 0, lightBytes, lenBuf.length, contentBytes.length);
        System.arraycopy(checkSum, 0, lightBytes, lenBuf.length + contentBytes.length, checkSum.length);
        return lightBytes;
    }

    public static byte[] buildAddressedFrame(String ip, int command, byte[] content) {
        // ip goes through colonHexToBytes, so it needs at least eight colon-separated hex tokens
        // and only those eight bytes are used. command is prepended to content as a 4-byte
        // big-endian int, and CommandCodes.AES_KEY fills the reserved slot, giving length, 8
        // address bytes, 2 code bytes, 4 command bytes, content and checksum.
        byte[] cmdBytes = ByteUtils2.shortToBytes(CommandCodes.AES_KEY);
        byte[] splitBytes = ByteUtils2.colonHexToBytes(ip);

        byte[] wrappedContent = new byte[content.length + 4];

        byte[] tempReserved = ByteUtils2.intToBytes(command);
        System.arraycopy(tempReserved, 0, wrappedContent, 0, tempReserved.length);
        System.arraycopy(content, 0, wrappedContent, tempReserved.length, content.length);

        return wrapPayload(splitBytes, cmdBytes, wrappedContent);
    }

    /**
     * 当[18,19]的值不等于[20,21]的值加1时返回true
     */
    public boolean checkResponse(byte[] wifiResp) {
        // Frames of 24 bytes or fewer return false. The total and the zero-based index are read as
        // unsigned big-endian values: total 3 with index 1 gives 2 != 3, so true; index 2 gives 3,
        // so false.
        boolean checkres = false;
        int total = 1, packetNumber = 0, totalPackets, packetIndex;
        if (wifiResp.length > 24) {
            totalPackets = ByteUtils2.unsignedBytesToInt(wifiResp[18], wifiResp[19]);
            packetIndex = ByteUtils2.unsignedBytesToInt(wifiResp[20], wifiResp[21]);
            total = totalPackets;
            packetNumber = packetIndex;
            packetNumber++;
            if (packetNumber != total) {
                checkres = true;
                return checkres;
            }
        }
        return checkres;
    }

}
