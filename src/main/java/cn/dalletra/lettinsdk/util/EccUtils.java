/*
 * Provides elliptic-curve encryption, signing and scalar/point derivation over the curve held in
 * CurveParams, plus AES-CCM encryption and random key strings in AesCipher. EcdsaSigner methods
 * are static and share one static curve field, which most of them reassign before use. Encryption
 * picks a random scalar k, writes kG as a prefixed x coordinate, and XORs the message hex with a
 * hash-based keystream built from k times the public point. Signing hashes the message and has
 * CurveParams.computeSignature fill a CipherState with r and s. AesCipher runs AES in CCM mode
 * with a 128-bit tag under a class-wide lock.
 */
package cn.dalletra.lettinsdk.util;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Random;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.params.KeyParameter;

public class EccUtils {

    public static class EcdsaSigner {
        /**
         * Static and shared by every instance and every static method; the constructor and most
         * methods replace it, and encodePoint reads it without setting it.
         */
        private static CurveParams curve;

        public EcdsaSigner() {
            curve = CurveParams.create();
        }

        /**
         * Builds 64 hex digits, each drawn by SecureRandom from the 16-character table, so the
         * result lies in 0 to 2^256 - 1.
         */
        public static BigInteger randomBigInteger() {
            String randomValue = "";
            char charset[] = new char[]{
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'
            };
            int charsetLength = charset.length;
            SecureRandom secureRandom = new SecureRandom();
            for (int i = 0; i < 64; ++i) {
                int randomIndex = secureRandom.nextInt(charsetLength);
                randomValue += charset[randomIndex];
            }
            return new BigInteger(randomValue, 16);
        }

        /**
         * Returns null for null or empty input; with an odd length the last character is dropped,
         * since the byte count is length / 2.
         */
        public static byte[] hexToBytes(String hex) {
            byte[] bytes = null;
            if (hex == null || hex.length() < 1) return null;
            bytes = new byte[hex.length() / 2];
            for (int i = 0; i < (hex.length() / 2); ++i) {
                // Parses each pair as an int from 0 to 255 and narrows it to a signed byte, so
                // "FF" becomes 255 and then -1.
                bytes[i] = Integer.valueOf(
                    hex.substring(i * 2, i * 2 + 2),
                    16
                ).byteValue();
            }
            return bytes;
        }

        /**
         * Returns null for a null or empty key or message; otherwise returns the bytes of the
         * 66-hex-digit C1 string followed by the masked message hex.
         */
        public static byte[] encrypt(String publicKey, String message) throws IOException {
            // Initialize curve.
            curve = new CurveParams();
            // Defaulting result to null.
            byte[] cipherBytes = null;
            // Validate input.
            if (publicKey == null || publicKey.length() == 0
                    || message == null || message.length() == 0) {
                return cipherBytes;
            }
            // Decode provided public key.
            org.bouncycastle.math.ec.ECPoint publicPoint = decodePoint(publicKey);
            // Generate ephemeral key.
            BigInteger ephemeralKey = randomBigInteger();
            // Calculate C1 coordinates.
            String xdata1 = encodePoint(ephemeralKey);
            // Uses the same ephemeralKey as encodePoint, so the receiver's point matches the
            // keystream point.
            String xdata2 = encryptData(publicPoint, ephemeralKey, message);
            // C1 comes first; a reader must take the first 66 hex digits, or 33 bytes, as the
            // prefixed x coordinate.
            String cipherText = xdata1 + xdata2;
            cipherBytes = hexToBytes(cipherText);
            return cipherBytes;
        }

        // 重载encrypt方法
        public byte[] encrypt(String publicKeyHex , byte[] message) throws IOException
        {
            // 初始化曲线
            curve = new CurveParams();

            // 默认结果为null
            byte[] result = null;

            // 验证输入
            if (publicKeyHex == null || publicKeyHex.length() == 0
                    || message == null || message.length == 0)
            {
                return result;
            }

            // 从公钥 Hex 解码出公钥点
            org.bouncycastle.math.ec.ECPoint publicKey = decodePoint(publicKeyHex);

            //  随机生成临时私钥 k，用于 ECC 加密流程
            BigInteger k = randomBigInteger();

            //  对 message 先转为 String，再进行加密运算
            String encrypted = encryptData(publicKey,k,new String(message, StandardCharsets.ISO_8859_1));
            // The message was mapped through ISO-8859-1, so each byte becomes one char from 0 to
            // 255; encryptData runs before encodePoint here, but both use k, so the layout matches
            // the static version.
            String xdata1 = encodePoint(k);
            String cipherText = xdata1 + encrypted;

            //  将hex转为字节返回
            result = hexToBytes(cipherText);
            return result;
        }

        /**
         * Returns null for a null or empty message, otherwise r followed by s, each left-padded to
         * 64 hex digits before conversion.
         */
        public static byte[] sign(byte[] message, BigInteger d) throws IOException
        {
            // initialize curve
            curve = new CurveParams();

            if (message == null || message.length == 0)
            {
                return null;
            }

            // The ByteUtils2.md5 digest is what computeSignature reads as an unsigned integer.
            final byte[] hash = ByteUtils2.md5(message);
            final CipherState c = new CipherState();

            // Compute the signature.
            curve.computeSignature(hash, d, c);

            // computeSignature only returns after writing non-zero r and s into c.
            final BigInteger r = c.r;
            BigInteger s = c.s;
            String rHex = r.toString(16);
            String sHex = s.toString(16);
            // Left padding gives r and s fixed widths, so a verifier can split the signature at
            // its midpoint.
            while (rHex.length() < 64)
            {
                rHex = "0" + rHex;
            }

            while (sHex.length() < 64)
            {
                sHex = "0" + sHex;
            }

            byte[] rBytes = ByteUtils2.hexToBytes(rHex);
            byte[] sBytes = ByteUtils2.hexToBytes(sHex);

            byte[] signatureBytes = ByteUtils2.concatBytes(rBytes, sBytes);

            return signatureBytes;
        }

        /**
         * Returns a value in 0 to n/2 - 1 (floor division) derived from a and b alone, so equal
         * inputs always give equal scalars.
         */
        public static BigInteger deriveScalar(String a, String b)
        {
            // Only creates the curve when none exists yet, since it reads only n, which every
            // CurveParams has the same.
            if (curve == null)
            {
                curve = new CurveParams();
            }

            // Derive key material using an iterative hash-based method.
            String bArray = "";

            BigInteger i = BigInteger.ONE;
            // Runs twice, round 0 and 16, with counters "00000001" and "00000002" padded in
            // decimal, and joins both hash outputs.
            for (int round = 0; round < 32; round += 16)
            {
                String iStr = i.toString(10);
                while (iStr.length() < 8)
                {
                    iStr = "0" + iStr;
                }

                bArray = bArray + ByteUtils2.md5OfHex(ByteUtils2.charsToHex(a + b) + iStr);
                i = i.add(BigInteger.ONE);
            }

            return new BigInteger(bArray, 16).mod(curve.n.divide(BigInteger.ONE.add(BigInteger.ONE)));
        }

        /**
         * Expects at least 66 characters: the first two are skipped, 2 to 65 are x, and the rest
         * is y; a shorter string throws StringIndexOutOfBoundsException.
         */
        public static org.bouncycastle.math.ec.ECPoint decodePoint(String data)
        {
            curve = CurveParams.create();

            String sx = data.substring(2, 66);
            String sy = data.substring(66, data.length());

            BigInteger x = new BigInteger(sx, 16);
            BigInteger y = new BigInteger(sy, 16);

            return curve.curveInstance.createPoint(x, y);
        }

        /**
         * Returns integer times the base point on a freshly created curve.
         */
        public static org.bouncycastle.math.ec.ECPoint multiplyBase(BigInteger integer)
        {
            curve = new CurveParams();

            return curve.basePoint.multiply(integer);
        }

        /**
         * Same derivation and reduction as deriveScalar, then multiplied by the base point, so the
         * result equals multiplyBase(deriveScalar(a, b)).
         */
        public static org.bouncycastle.math.ec.ECPoint hashToPoint(String a, String b)
        {
            curve = new CurveParams();

            // Derive key material using an iterative hash-based method.
            String bArray = "";

            BigInteger i = BigInteger.ONE;
            for (int round = 0; round < 32; round += 16)
            {
                String iStr = i.toString(10);
                while (iStr.length() < 8)
                {
                    iStr = "0" + iStr;
                }

                bArray = bArray + ByteUtils2.md5OfHex(ByteUtils2.charsToHex(a + b) + iStr);
                i = i.add(BigInteger.ONE);
            }

            BigInteger hash = new BigInteger(bArray, 16);
            hash = hash.mod(curve.n.divide(BigInteger.ONE.add(BigInteger.ONE)));

            return curve.basePoint.multiply(hash);
        }

        /**
         * Needs curve to be set beforehand; both encrypt methods set it first, and a null curve
         * throws NullPointerException here.
         */
        public static String encodePoint(BigInteger random)
        {
            org.bouncycastle.math.ec.ECPoint C1 = curve.basePoint.multiply(random);

            // Compute C1 coordinates.
            String xx1 = C1.normalize().getAffineXCoord().toBigInteger().toString(16);
            // Pads x to 64 hex digits, so the result is always "02" or "03" plus 64 digits, 66 in
            // all.
            while (xx1.length() < 64)
            {
                xx1 = "0" + xx1;
            }

            String yy1 = C1.normalize().getAffineYCoord().toBigInteger().toString(16);

            String pre = "";

            String lastChar = yy1.substring(yy1.length() - 1, yy1.length());
            lastChar = lastChar.toUpperCase();
            // Parity comes from the last hex digit of y; for example, a y ending in 'a' gives 10,
            // which is even, so the prefix is "02".
            boolean isEven = Integer.valueOf(Integer.parseInt(lastChar, 16)) % 2 == 0;
            if (isEven)
            {
                pre = "02";
            } else
            {
                pre = "03";
            }

            // Convert C1 coordinates to string.
            String xdata1 = pre + xx1;

            return xdata1;
        }

        /**
         * Masks data by XOR with a keystream taken from random times publicKey and returns a hex
         * string at least hexDigits + 2 long.
         */
        public static String encryptData(org.bouncycastle.math.ec.ECPoint publicKey, BigInteger random, String data)
        {
            org.bouncycastle.math.ec.ECPoint C2 = publicKey.multiply(random);

            // Convert text to hex string.
            String sourceHex = ByteUtils2.charsToHex(data);

            String dStr = "" + sourceHex;

            // Two hex digits per input char; for "ab" this is 4, so the keystream is 6 hex digits
            // long.
            int hexDigits = data.length() * 2;
            String keyDer = keyDerivation(hexDigits + 2, C2);
            BigInteger dValue = new BigInteger(dStr, 16);
            BigInteger kdValue = new BigInteger(keyDer, 16);
            // BigInteger.toString drops leading zeros, so the padding below restores the fixed
            // width.
            String t = kdValue.xor(dValue).toString(16);

            while (t.length() < hexDigits + 2)
            {
                t = "0" + t;
            }

            return t;
        }

        /**
         * Returns exactly length hex digits, built by hashing padded x||y with a counter and
         * truncating.
         */
        private static String keyDerivation(int length, org.bouncycastle.math.ec.ECPoint C2)
        {
            // Compute C2 coordinates.
            String xx2 = C2.normalize().getAffineXCoord().toBigInteger().toString(16);
            // Both coordinates are padded to 64 digits, so the hash input is a fixed 128-digit
            // prefix plus counter.
            while (xx2.length() < 64)
            {
                xx2 = "0" + xx2;
            }

            String yy2 = C2.normalize().getAffineYCoord().toBigInteger().toString(16);
            while (yy2.length() < 64)
            {
                yy2 = "0" + yy2;
            }

            String xYStr = xx2 + yy2;

            // Derive key material using an iterative hash-based method.
            String encodedString = "";

            BigInteger i = BigInteger.ONE;
            while (encodedString.length() < length)
            {
                // The counter is padded in hex here, unlike the decimal counter in deriveScalar;
                // counter 10 gives "0000000a" here but "00000010" there.
                String iStr = i.toString(16);
                while (iStr.length() < 8)
                {
                    iStr = "0" + iStr;
                }

                encodedString = encodedString + ByteUtils2.md5OfHex(xYStr + iStr);
                i = i.add(BigInteger.ONE);
            }

            // Hashing stops once length is reached, and the overshoot from the last hash is cut
            // off.
            return encodedString.substring(0, length);
        }
    }

    /**
     * Each instance rebuilds every parameter from the hex strings, so separate instances hold
     * equal values.
     */
    public static class CurveParams {
        /** Underlying curve parameters. */
        public final String[] params = {
            // SM2 recommended 256-bit prime curve (GB/T 32918.5): p, a, b, n, Gx, Gy
            "FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFF",
            "FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFC",
            "28E9FA9E9D9F5E344D5A9E4BCF6509A7F39789F515AB8F92DDBCBD414D940E93",
            "FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFF7203DF6B21C6052B53BBF40939D54123",
            "32C4AE2C1F1981195F9904466A39C9948FE30BBFF2660BE1715A4589334C74C7",
            "BC3736A2F4F6779C59BDCEE36B692153D0A9877CC62A474002DF32E52139F0A0"
        };

        // Calculated curve parameters.
        public final BigInteger p = new BigInteger(params[0], 16);
        public final BigInteger a = new BigInteger(params[1], 16);
        public final BigInteger b = new BigInteger(params[2], 16);
        public final BigInteger n = new BigInteger(params[3], 16);
        /**
         * Cofactor of 1, so every curve point other than infinity lies in the subgroup of order n.
         */
        public final BigInteger h = BigInteger.ONE;
        public final org.bouncycastle.math.ec.ECCurve curveInstance = new org.bouncycastle.math.ec.ECCurve.Fp(p, a, b);
        public final BigInteger gx = new BigInteger(params[4], 16);
        public final BigInteger gy = new BigInteger(params[5], 16);
        /**
         * Built from curveInstance, so basePoint's arithmetic uses p, a and b above.
         */
        public final org.bouncycastle.math.ec.ECPoint basePoint = curveInstance.createPoint(gx, gy);

        public static CurveParams create() {
            return new CurveParams();
        }

        /**
         * Writes r and s into state only after both checks pass, retrying with a new nonce
         * otherwise.
         */
        public void computeSignature(
            byte[] hash,
            BigInteger d,
            CipherState state) {

            // Signum 1 makes the hash a non-negative integer even when its first byte has the high
            // bit set.
            BigInteger hashBi = new BigInteger(1, hash);

            BigInteger r;
            BigInteger k;

            for (; ; ) {
                k = randomNonce();
                org.bouncycastle.math.ec.ECPoint u = this.basePoint.multiply(k);

                BigInteger uX = u.normalize().getAffineXCoord().toBigInteger();
                // r = (e + x1) mod n, where x1 is the x coordinate of kG.
                r = hashBi.add(uX).mod(this.n);
                if (r.equals(BigInteger.ZERO)) {
                    continue;
                }

                // If r + k equals n, the nonce is discarded and the loop draws again.
                BigInteger s = r.add(k);
                if (s.equals(this.n)) {
                    continue;
                }

                // s = (1 + d)^-1 * (k - r*d) mod n; modInverse throws ArithmeticException when d +
                // 1 is a multiple of n.
                s = k.subtract(d.multiply(r));
                s = s.mod(this.n);
                s = d.add(BigInteger.ONE).modInverse(this.n).multiply(s);
                s = s.mod(this.n);

                if (!s.equals(BigInteger.ZERO)) {
                    state.r = r;
                    state.s = s;
                    break;
                }
            }
        }

        /**
         * Rejection sampling over n's bit length gives a value uniform in 1 to n - 1.
         */
        private BigInteger randomNonce() {
            SecureRandom secureRandom = new SecureRandom();
            BigInteger candidate;
            do {
                candidate = new BigInteger(this.n.bitLength(), secureRandom);
            } while (candidate.signum() == 0 || candidate.compareTo(this.n) >= 0);
            return candidate;
        }
    }

    /**
     * computeSignature fills r and s, and sign reads them back.
     */
    public static class CipherState {
        // Cipher parameters
        public byte[] cipherBytes;
        public byte[] keyBytes;
        public byte[] macBytes;
        public byte[] ivBytes;

        // Point values
        public org.bouncycastle.math.ec.ECPoint pointC1;
        public org.bouncycastle.math.ec.ECPoint pointC2;

        // Scalar values
        public BigInteger k;
        public BigInteger r;
        public BigInteger s;
    }

    /**
     * 加解密
     */
    public static class AesCipher
    {
        /**
         * Returns null on a bad tag or a null or empty input, as crypt does.
         */
        public static synchronized byte[] decrypt(final byte[] secret, final String dataKey) throws Exception
        {
            return crypt(false, secret, dataKey);
        }

        public static synchronized byte[] encrypt(final byte[] image, final String dataKey) throws IOException
        {
            return crypt(true, image, dataKey);
        }

        /**
         * synchronized on the class, so all encrypt and decrypt calls run one at a time.
         */
        private static synchronized byte[] crypt(final boolean doEncrypt, final byte[] secret, final String key) throws IOException
        {
            // A null input, null key or empty key gives null with no exception.
            if (secret == null || key == null || key.equals(""))
            {
                return null;
            }

            byte[] out = null;
            try
            {
                // Key bytes come from the platform default charset, and AES needs 16, 24 or 32 of
                // them; a 128-bit MAC means 16 tag bytes.
                final org.bouncycastle.crypto.params.AEADParameters params = new org.bouncycastle.crypto.params.AEADParameters(new KeyParameter(key.getBytes()), 128, getIv(), new byte[0]);

                final org.bouncycastle.crypto.modes.CCMBlockCipher cipher = new org.bouncycastle.crypto.modes.CCMBlockCipher(new org.bouncycastle.crypto.engines.AESEngine());
                if (doEncrypt)
                {
                    cipher.init(true, params);
                    // Encrypting adds the 16-byte tag, so 10 input bytes give 26 output bytes.
                    out = new byte[cipher.getOutputSize(secret.length)];
                    int bytesWritten = cipher.processBytes(secret, 0, secret.length, out, 0);
                    bytesWritten += cipher.doFinal(out, bytesWritten);

                } else
                {
                    cipher.init(false, params);
                    // Decrypting strips the tag; a failed tag check throws
                    // InvalidCipherTextException, which is caught below.
                    out = new byte[cipher.getOutputSize(secret.length)];
                    int bytesWritten = cipher.processBytes(secret, 0, secret.length, out, 0);
                    bytesWritten += cipher.doFinal(out, bytesWritten);


                    String sBuf = "";

                    for (int m = 0; m < out.length; m++) {
                        int b = out[m];
                        int length = b & 0xFF;
                        String ss = Integer.toHexString(length);
                        sBuf = sBuf + ss;
                    }

                }
                return out;
            } catch (final IllegalStateException e)
            {
                e.printStackTrace();
            } catch (final InvalidCipherTextException e)
            {
                e.printStackTrace();
            }
            // Reached only after a caught exception; other exceptions, such as a bad key length,
            // propagate.
            return null;
        }

        /**
         * Returns a new 13-byte array on every call, which is a nonce length CCM accepts.
         */
        static byte[] getIv()
        {
            return new byte[]{
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00
            };
        }

        /**
         * Hashes prefix, prepends the fixed literal, and hashes again, so the same prefix always
         * yields the same key.
         */
        public static String buildKey(final String prefix)
        {
            return ByteUtils2.md5Digest("Light&Effect" + ByteUtils2.md5Digest(prefix, 16), 16);
        }

        /**
         * Gives 16 ASCII letters and digits, which is 16 key bytes in any ASCII-compatible default
         * charset.
         */
        public static String randomKey()
        {
            return randomString(16);
        }

        private static String randomString(final int numOfChars)
        {
            return randomString(numOfChars, true, true);
        }

        private static String randomString(final int numOfChars, final boolean alpha, final boolean numeric)
        {
            return randomString(numOfChars, 0, 0, alpha, numeric);
        }

        private static String randomString(final int numOfChars,
                                           final int startOfChars,
                                           final int endOfChars,
                                           final boolean alpha,
                                           final boolean numeric)
        {
            final Random random = new SecureRandom();

            return randomString(numOfChars, startOfChars, endOfChars, alpha, numeric, null, random);
        }

        /**
         * Zero length gives "", and a negative length throws IllegalArgumentException.
         */
        public static String randomString(final int numOfChars,
                                           int startOfChars,
                                           int endOfChars,
                                           final boolean alpha,
                                           final boolean numeric,
                                           final char[] chars,
                                           final Random random)
        {
            if (numOfChars == 0)
            {
                return "";
            } else if (numOfChars < 0)
            {
                throw new IllegalArgumentException(
                    "Requested random string length " + numOfChars + " is less than 0.");
            }
            // The default range is ' ' up to 'z', a gap of 91; with neither alpha nor numeric, it
            // spans 0 to Integer.MAX_VALUE, and the char cast keeps the low 16 bits.
            if (startOfChars == 0 && endOfChars == 0)
            {
                endOfChars = 'z' + 1;
                startOfChars = ' ';
                if (!alpha && !numeric)
                {
                    startOfChars = 0;
                    endOfChars = Integer.MAX_VALUE;
                }
            }

            final char[] buffer = new char[numOfChars];

            int remaining = numOfChars;
            // nextInt throws IllegalArgumentException unless gap is positive.
            final int gap = endOfChars - startOfChars;

            while (true)
            {
                // Fills the buffer from the end; for length 3, it writes indexes 2, 1, 0 and then
                // stops when remaining is 0.
                if (remaining-- == 0)
                {
                    break;
                }
                char ch;
                if (chars == null)
                {
                    ch = (char) (random.nextInt(gap) + startOfChars);
                } else
                {
                    // With chars given, the range indexes into that array, offset by startOfChars.
                    ch = chars[random.nextInt(gap) + startOfChars];
                }
                // The character is kept if it is a letter while alpha is set, a digit while
                // numeric is set, or if neither flag is set.
                if (alpha && Character.isLetter(ch)
                    || numeric && Character.isDigit(ch)
                    || !alpha && !numeric)
                {
                    // A low surrogate goes at the current slot with a random high surrogate just
                    // before it; at index 0 there is no room, so the slot is redrawn.
                    if (ch >= '\uDC00' && ch <= '\uDFFF')
                    {
                        // A low surrogate needs room for a preceding high surrogate.
                        if (remaining == 0)
                        {
                            remaining++;
                        } else
                        {
                            buffer[remaining] = ch;
                            remaining--;
                            buffer[remaining] = (char) (0xd800 + random.nextInt(128));
                        }
                    } else if (ch >= '\uD800' && ch <= '\uDB7F')
                    {
                        // A high surrogate needs room for a following low surrogate.
                        if (remaining == 0)
                        {
                            remaining++;
                        } else
                        {
                            // With remaining at 2, index 2 gets a low surrogate and index 1 gets
                            // ch, keeping the high-then-low pair order.
                            buffer[remaining--] = (char) (0xdc00 + random.nextInt(128));
                            buffer[remaining] = ch;
                        }
                    } else if (ch < '\uD800' || ch > '\uDBFF')
                    {
                        // A char outside the surrogate ranges fills one slot.
                        buffer[remaining] = ch;
                    } else
                    {
                        // DB80 to DBFF are skipped and the slot is redrawn.
                        remaining++;
                    }
                } else
                {
                    // Incrementing undoes the decrement above, so a rejected character does not
                    // use up a slot.
                    remaining++;
                }
            }
            return new String(buffer);
        }
    }
}
