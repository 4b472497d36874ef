// Stand-in for the Lebo lamp gateway device (not part of the app): its wire side (frames, checksum,
// AES-CCM, the SM2 key exchange and signatures), written from the byte
// layout the SDK reads, without any of the app's or SDK's classes.
package standin.gateway;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CCMBlockCipher;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.math.ec.ECPoint;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Frames the app sends: {@code [len:2][mac:8][code:2][body][crc:2]}; once a session key is agreed,
 * {@code [len|0x8000:2][AES-CCM(mac..body + seq:2)][crc(cipher):2]}.
 * Frames the gateway sends: {@code [len:2][mac:8][0][code:2][body][crc:2]}, encrypted the same way
 * (without the seq). A JSON page body is {@code [Cmd:2][Tid:2][pages:2][index:2][len:2][page]} from
 * the app and {@code [Cmd:2][Tid:2][0][pages:2][index:2][len:2][page]} from the gateway, so its JSON
 * starts at offset 24. The checksum is CRC-16/MODBUS, high byte first.
 */
final class GatewayWire {
    static final int CODE_ECC = 0x0301;
    static final int CODE_AES_KEY = 0x0302;
    static final int CODE_HEARTBEAT = 0x0072;
    static final int CODE_JSON = 0x0410;
    static final int PAGE_SIZE = 450;

    /** SM2 recommended curve, the one the app's ECC code uses. */
    static final X9ECParameters SM2 = GMNamedCurves.getByName("sm2p256v1");

    private GatewayWire() {
    }

    /** One frame read from the app: its code and what follows the code. */
    static final class Msg {
        final int code;
        final byte[] body;

        Msg(int code, byte[] body) {
            this.code = code;
            this.body = body;
        }
    }

    static byte[] crc16(byte[] data, int off, int len) {
        int crc = 0xFFFF;
        for (int i = off; i < off + len; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return new byte[]{(byte) (crc >> 8), (byte) crc};
    }

    static byte[] ccm(boolean encrypt, byte[] key, byte[] data) throws Exception {
        CCMBlockCipher cipher = new CCMBlockCipher(new AESEngine());
        cipher.init(encrypt, new AEADParameters(new KeyParameter(key), 128, new byte[13], new byte[0]));
        byte[] out = new byte[cipher.getOutputSize(data.length)];
        int n = cipher.processBytes(data, 0, data.length, out, 0);
        n += cipher.doFinal(out, n);
        return Arrays.copyOf(out, n);
    }

    /** A gateway frame; encrypted when key is not null. */
    static byte[] frame(byte[] mac, int code, byte[] body, byte[] key) throws Exception {
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        plain.write(mac);
        plain.write(0);
        plain.write(code >> 8);
        plain.write(code);
        plain.write(body);
        byte[] content = key != null ? ccm(true, key, plain.toByteArray()) : plain.toByteArray();
        int len = content.length + 4;
        byte[] out = new byte[len];
        out[0] = (byte) ((len >> 8) | (key != null ? 0x80 : 0));
        out[1] = (byte) len;
        System.arraycopy(content, 0, out, 2, content.length);
        System.arraycopy(crc16(content, 0, content.length), 0, out, len - 2, 2);
        return out;
    }

    /** The pages of a JSON reply, each the body of one CODE_JSON frame. */
    static List<byte[]> jsonPages(int cmd, int tid, byte[] json) {
        int pages = Math.max(1, (json.length + PAGE_SIZE - 1) / PAGE_SIZE);
        List<byte[]> out = new ArrayList<>();
        for (int i = 0; i < pages; i++) {
            int from = i * PAGE_SIZE;
            int n = Math.min(PAGE_SIZE, json.length - from);
            byte[] body = new byte[11 + n];
            putShort(body, 0, cmd);
            putShort(body, 2, tid);
            putShort(body, 5, pages);
            putShort(body, 7, i);
            putShort(body, 9, n);
            System.arraycopy(json, from, body, 11, n);
            out.add(body);
        }
        return out;
    }

    /** Reads one whole frame from the app; null when its checksum or its encryption is wrong. */
    static Msg parse(byte[] frame, byte[] key) {
        int len = frame.length;
        if (len < 14) {
            return null;
        }
        byte[] crc = crc16(frame, 2, len - 4);
        if (crc[0] != frame[len - 2] || crc[1] != frame[len - 1]) {
            return null;
        }
        byte[] plain = Arrays.copyOfRange(frame, 2, len - 2);
        if ((frame[0] & 0x80) != 0) {
            if (key == null) {
                return null;
            }
            try {
                plain = ccm(false, key, plain);
            } catch (Exception e) {
                return null;
            }
            plain = Arrays.copyOf(plain, plain.length - 2);
        }
        if (plain.length < 10) {
            return null;
        }
        return new Msg(getShort(plain, 8), Arrays.copyOfRange(plain, 10, plain.length));
    }

    static int getShort(byte[] b, int off) {
        return ((b[off] & 0xFF) << 8) | (b[off + 1] & 0xFF);
    }

    static void putShort(byte[] b, int off, int v) {
        b[off] = (byte) (v >> 8);
        b[off + 1] = (byte) v;
    }

    static byte[] md5(byte[] data) {
        return digest("MD5", data);
    }

    static byte[] sha1(byte[] data) {
        return digest("SHA-1", data);
    }

    private static byte[] digest(String name, byte[] data) {
        try {
            return MessageDigest.getInstance(name).digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 04 || X || Y. */
    static byte[] encodePoint(ECPoint p) {
        return p.normalize().getEncoded(false);
    }

    static ECPoint decodePoint(String hex) {
        try {
            return SM2.getCurve().decodePoint(hex(hex));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Opens the app's 0x0302 key: C1 (compressed point k*G, 33 bytes), then C2 = (0 || text) XOR
     * KDF, KDF = MD5(X || Y || counter:4) for counter 1, 2 ... over k*P = d*C1. Null when it does
     * not open to printable text.
     */
    static String decryptKey(BigInteger d, byte[] cipher) {
        try {
            ECPoint shared = SM2.getCurve().decodePoint(Arrays.copyOf(cipher, 33)).multiply(d).normalize();
            byte[] c2 = Arrays.copyOfRange(cipher, 33, cipher.length);
            byte[] xy = Arrays.copyOfRange(encodePoint(shared), 1, 65);
            ByteArrayOutputStream kdf = new ByteArrayOutputStream();
            for (int i = 1; kdf.size() < c2.length; i++) {
                byte[] in = Arrays.copyOf(xy, 68);
                in[64] = (byte) (i >>> 24);
                in[65] = (byte) (i >>> 16);
                in[66] = (byte) (i >>> 8);
                in[67] = (byte) i;
                kdf.write(md5(in), 0, 16);
            }
            byte[] mask = kdf.toByteArray();
            byte[] text = new byte[c2.length - 1];
            for (int i = 0; i < text.length; i++) {
                text[i] = (byte) (c2[i + 1] ^ mask[i + 1]);
                if (text[i] < 0x20 || text[i] > 0x7E) {
                    return null;
                }
            }
            return (c2[0] ^ mask[0]) == 0 ? new String(text, StandardCharsets.US_ASCII) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The public key of a safety password: G times MD5(pw pw || 1) MD5(pw pw || 2) mod n/2. */
    static ECPoint passwordKey(String pw) {
        byte[] text = (pw + pw).getBytes(StandardCharsets.US_ASCII);
        byte[] h = new byte[32];
        for (int i = 1; i <= 2; i++) {
            byte[] in = Arrays.copyOf(text, text.length + 4);
            in[text.length + 3] = (byte) i;
            System.arraycopy(md5(in), 0, h, (i - 1) * 16, 16);
        }
        BigInteger d = new BigInteger(1, h).mod(SM2.getN().shiftRight(1));
        return SM2.getG().multiply(d).normalize();
    }

    /**
     * SM2-style check of a signature r || s (hex) over SHA-1(time + userMac + salt), hashed with MD5.
     */
    static boolean verify(ECPoint q, String time, String userMac, String salt, String signHex) {
        if (q == null || signHex == null || signHex.length() != 128) {
            return false;
        }
        BigInteger n = SM2.getN();
        BigInteger r = new BigInteger(signHex.substring(0, 64), 16);
        BigInteger s = new BigInteger(signHex.substring(64), 16);
        BigInteger e = new BigInteger(1, md5(sha1((time + userMac + salt).getBytes(StandardCharsets.UTF_8))));
        BigInteger t = r.add(s).mod(n);
        if (t.signum() == 0) {
            return false;
        }
        ECPoint p = SM2.getG().multiply(s).add(q.multiply(t)).normalize();
        return e.add(p.getAffineXCoord().toBigInteger()).mod(n).equals(r);
    }

    static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}
