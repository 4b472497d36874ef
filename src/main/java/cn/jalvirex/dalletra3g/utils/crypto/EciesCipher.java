/*
 * Performs public-key encryption, MD5-based signing and hash-based key derivation on the curve
 * from CurveParams, working in hex strings throughout. For encryption, it decodes the recipient's
 * point P, picks a random scalar b and computes the shared point b·P. The output is the compressed
 * encoding of b·G, followed by "FF" plus the plaintext hex XORed with a key stream kdf derives
 * from that shared point. Every public method reassigns the static curve before use, and the
 * private helpers read it.
 */
package cn.jalvirex.dalletra3g.utils.crypto;

import cn.dalletra.lettinsdk.util.EccUtils;
import cn.dalletra.lettinsdk.util.EccUtils.CurveParams;
import cn.dalletra.lettinsdk.util.ByteUtils2;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.bouncycastle.math.ec.ECPoint;

public class EciesCipher {
    /**
     * Static and shared; encodePublicKey reads it without setting it, so it relies on a public
     * method having assigned it first.
     */
    private static CurveParams curve;

    public EciesCipher(){
        curve=CurveParams.create();
    }

    public static byte[] encryptText(String pubkey, String password) throws IOException {
        byte[] ret=null;
        curve=CurveParams.create();
        // Null or empty input returns null rather than throwing.
        if(pubkey==null || pubkey.length()==0 || password==null || password.length()==0)return ret;
        ECPoint decodePubKey;
        BigInteger b;
        decodePubKey = decodePublicKey(pubkey);
        b = EccUtils.EcdsaSigner.randomBigInteger();
        // The ciphertext is 66 hex digits of compressed point, then clen+2 hex digits; a 5-char
        // password gives 66+12 = 78 hex digits, which is 39 bytes.
        String cipher = encodePublicKey(b) + encryptBlock(decodePubKey, b, password);
        ret= ByteUtils2.hexToBytes(cipher);
        return ret;
    }

    public static byte[] encryptBytes(String pubkey, byte[] data) throws IOException{
        byte[] ret=null;
        curve=CurveParams.create();
        if(pubkey==null || pubkey.length()==0 || data==null || data.length==0) return ret;
        ECPoint decodePubKey;
        BigInteger b;
        decodePubKey = decodePublicKey(pubkey);
        b = EccUtils.EcdsaSigner.randomBigInteger();
        // ISO-8859-1 maps each byte to one char, so the string length equals data.length.
        String cipher = encodePublicKey(b) + encryptBlock(decodePubKey, b, new String(data, StandardCharsets.ISO_8859_1));
        ret= ByteUtils2.hexToBytes(cipher);
        return ret;
    }

    public static byte[] signMd5(byte[] data, BigInteger privateKey) throws IOException {
        curve=CurveParams.create();
        byte[] ret=null;
        if(data==null || data.length==0)return ret;
        // The MD5 digest is signed, not the data itself.
        byte[] digest=ByteUtils2.md5(data);
        EccUtils.CipherState ec;
        ec=new EccUtils.CipherState();
        curve.computeSignature(digest,privateKey,ec);
        BigInteger r = ec.r;
        BigInteger s = ec.s;
        String sr=r.toString(16);
        String ss=s.toString(16);
        // r and s are left-padded to 64 hex digits each, so a short value such as 1f becomes 62
        // zeros then 1f, and the result is 32 bytes plus 32 bytes.
        while(sr.length()<64){
            sr="0"+sr;
        }
        while(ss.length()<64){
            ss="0"+ss;
        }
        ret=ByteUtils2.concatBytes(ByteUtils2.hexToBytes(sr),ByteUtils2.hexToBytes(ss));
        return ret;
    }

    public static BigInteger deriveScalar(String pubkey, String signature){
        curve=CurveParams.create();
        BigInteger factor,t;
        factor=BigInteger.ONE;
        t=BigInteger.ONE;
        String fpart="";
        // two hash rounds with an 8-digit decimal counter
        for(int i=0;i<32;i+=16){
            String p=factor.toString(10);
            while(p.length()<8){
                p="0"+p;
            }
            fpart+=ByteUtils2.md5OfHex(ByteUtils2.charsToHex(pubkey+signature)+p);
            factor=factor.add(t);
        }
        // Reduces the value modulo n/2 (integer division), giving a scalar in [0, n/2).
        return new BigInteger(fpart, 16).mod(curve.n.divide(BigInteger.ONE.add(BigInteger.ONE)));
    }

    public static ECPoint decodePublicKey(String publicKey) {
        curve=CurveParams.create();
        // Expects 2 prefix characters, 64 hex digits of x, then y as the rest; the prefix is
        // skipped unchecked, so "04"+x+y of 130 chars gives a 64-digit y.
        String sx=publicKey.substring(2, 66);
        String sy=publicKey.substring(66,publicKey.length());
        BigInteger bx=new BigInteger(sx, 16);
        BigInteger by=new BigInteger(sy, 16);
        return curve.curveInstance.createPoint(bx,by);
    }

    public static ECPoint derivePublicKey(BigInteger privateKey){
        curve=CurveParams.create();
        return curve.basePoint.multiply(privateKey);
    }
    /**
     * Uses the same derivation as deriveScalar and multiplies the result by the base point, so
     * deriveKeyPoint(p, s) equals deriveScalar(p, s)·G.
     */
    public static ECPoint deriveKeyPoint(String pubkey, String signature){
        curve=CurveParams.create();
        BigInteger factor,b1,t;
        factor=BigInteger.ONE;
        t=BigInteger.ONE;
        String fpart="";
        // two hash rounds with an 8-digit decimal counter
        for(int i=0;i<32;i+=16){
            String p=factor.toString(10);
            while(p.length()<8){
                p="0"+p;
            }
            fpart+=ByteUtils2.md5OfHex(ByteUtils2.charsToHex(pubkey+signature)+p);
            factor=factor.add(t);
        }
        b1 = new BigInteger(fpart, 16).mod(curve.n.divide(BigInteger.ONE.add(BigInteger.ONE)));
        return curve.basePoint.multiply(b1);
    }


    // compressed point encoding: "02"/"03" by parity of y, then x padded to 64 hex digits
    private static String encodePublicKey(BigInteger v) {
        ECPoint rdmIvPubKey;
        rdmIvPubKey=curve.basePoint.multiply(v);
        String sx=rdmIvPubKey.normalize().getAffineXCoord().toBigInteger().toString(16);
        while(sx.length()<64){
            sx="0"+sx;
        }
        String sy=rdmIvPubKey.normalize().getAffineYCoord().toBigInteger().toString(16);
        // Keeps only the last hex digit of y, whose parity is y's parity; for example, a final 'A'
        // (10) is even and gives the prefix "02".
        sy=sy.substring(sy.length()-1,sy.length()).toUpperCase();
        if(Integer.valueOf(Integer.parseInt(sy, 16))%2==0){
            sx="02"+sx;
        }else{
            sx="03"+sx;
        }
        return sx;
    }

    private static String encryptBlock(ECPoint keyPoint, BigInteger a, String pwd) {
        ECPoint pl=keyPoint.multiply(a);
        // Counts hex digits, two per character; the extra 2 covers the "FF" prefix.
        int clen=pwd.length()*2;
        pwd=ByteUtils2.charsToHex(pwd);
        String ght="FF"+pwd;
        String sghpwd=kdf(clen+2,pl);
        BigInteger bghpwd=new BigInteger(sghpwd, 16);
        // The BigInteger XOR drops leading zeros, so the loop below pads the result back to clen+2
        // digits.
        BigInteger bgkxor=bghpwd.xor(new BigInteger(ght, 16));
        String sgkxor=bgkxor.toString(16);
        while(sgkxor.length()<clen+2){
            sgkxor="0"+sgkxor;
        }
        return sgkxor;
    }

    // derives a hex key stream of the given length from the point's coordinates
    private static String kdf(int length, ECPoint pl) {
        BigInteger factor;
        BigInteger increase= BigInteger.ONE;
        // x and y are each padded to 64 hex digits and joined into 128 digits. Each round appends
        // the MD5 of that string plus an 8-digit hex counter starting at 1, adding 32 digits, and
        // the result is cut to length; length 12 uses one round.
        String coordsHex=pl.normalize().getAffineXCoord().toBigInteger().toString(16);
        while(64>coordsHex.length()){
            coordsHex="0"+coordsHex;
        }
        String tmpstr=pl.normalize().getAffineYCoord().toBigInteger().toString(16);
        while(64>tmpstr.length()){
            tmpstr="0"+tmpstr;
        }
        coordsHex=coordsHex+tmpstr;
        String temp="";
        while(temp.length()<length){
            factor=increase;
            String factors=factor.toString(16);
            while(8>factors.length()){
                factors="0"+factors;
            }
            tmpstr=coordsHex+factors;
            tmpstr=ByteUtils2.md5OfHex(tmpstr);
            temp+=tmpstr;
            increase=increase.add(BigInteger.ONE);
        }
        temp=temp.substring(0,length);
        return temp;
    }
}
