package cn.jalvirex.dalletra3g.utils.crypto;

import cn.dalletra.lettinsdk.util.ByteUtils;
import cn.dalletra.lettinsdk.util.ByteUtils2;

import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.b.a.h;

public class EciesCipher {
    private static CurveParams curve;

    public EciesCipher(){
        curve=CurveParams.getInstance();
    }

    public static byte[] encryptText(String pubkey, String password) throws IOException {
        byte[] ret=null;
        curve=CurveParams.getInstance();
        if(pubkey==null || pubkey.length()==0 || password==null || password.length()==0)return ret;
        h decodePubKey;
        BigInteger b;
        decodePubKey = decodePublicKey(pubkey);
        b = ByteUtils.randomScalar();
        String cipher = encodePublicKey(b) + encryptBlock(decodePubKey, b, password);
        ret= ByteUtils.hexToBytes(cipher);
        return ret;
    }

    public static byte[] encryptBytes(String pubkey, byte[] data) throws IOException{
        byte[] ret=null;
        curve=CurveParams.getInstance();
        if(pubkey==null || pubkey.length()==0 || data==null || data.length==0) return ret;
        h decodePubKey;
        BigInteger b;
        decodePubKey = decodePublicKey(pubkey);
        b = ByteUtils.randomScalar();
        String cipher = encodePublicKey(b) + encryptBlock(decodePubKey, b, new String(data));
        ret= ByteUtils.hexToBytes(cipher);
        return ret;
    }

    public static byte[] encryptPayload(byte[] md5psd, BigInteger aesKey) throws IOException {
        curve=CurveParams.getInstance();
        byte[] ret=null;
        if(md5psd==null || md5psd.length==0)return ret;
        byte[] encryptMd5psd=ByteUtils2.digest(md5psd);
        EciesContext ec;
        ec=new EciesContext();
        curve.fillContext(encryptMd5psd,aesKey,ec);
        BigInteger x = ec.coordX;
        BigInteger y = ec.coordY;
        String sx=x.toString(16);
        String sy=y.toString(16);
        while(sx.length()<64){
            sx="0"+sx;
        }
        while(sy.length()<64){
            sy="0"+sy;
        }
        ret=ByteUtils.concat(ByteUtils.hexToBytes(sx),ByteUtils.hexToBytes(sy));
        return ret;
    }

    public static BigInteger deriveScalar(String pubkey, String sigle){
        curve=CurveParams.getInstance();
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
            fpart+=ByteUtils2.md5OfHex(ByteUtils.stringToHex(pubkey+sigle)+p);
            factor=factor.add(t);
        }
        b1 = ByteUtils.hexToBigInteger(fpart).mod(curve.order.divide(BigInteger.ONE.add(BigInteger.ONE)));
        return b1;
    }

    public static h decodePublicKey(String publicKey) {
        curve=CurveParams.getInstance();
        String sx=publicKey.substring(2, 66);
        String sy=publicKey.substring(66,publicKey.length());
        BigInteger bx=ByteUtils.hexToBigInteger(sx);
        BigInteger by=ByteUtils.hexToBigInteger(sy);
        return curve.ecCurve.b(bx,by);
    }

    public static h derivePublicKey(BigInteger pbkdf){
        curve=CurveParams.getInstance();
        return curve.basePoint.a(pbkdf);
    }
    public static h deriveKeyPoint(String pubkey, String signature){
        curve=CurveParams.getInstance();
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
            fpart+=ByteUtils2.md5OfHex(ByteUtils.stringToHex(pubkey+signature)+p);
            factor=factor.add(t);
        }
        b1 = ByteUtils.hexToBigInteger(fpart).mod(curve.order.divide(BigInteger.ONE.add(BigInteger.ONE)));
        h pt=curve.basePoint.a(b1);
        return pt;
    }


    // compressed point encoding: "02"/"03" by parity of y, then x padded to 64 hex digits
    private static String encodePublicKey(BigInteger v) {
        h rdmIvPubKey;
        rdmIvPubKey=curve.basePoint.a(v);
        String sx=rdmIvPubKey.g().a().toString(16);
        while(sx.length()<64){
            sx="0"+sx;
        }
        String sy=rdmIvPubKey.h().a().toString(16);
        sy=sy.substring(sy.length()-1,sy.length()).toUpperCase();
        if(Integer.valueOf(Integer.parseInt(sy, 16))%2==0){
            sx="02"+sx;
        }else{
            sx="03"+sx;
        }
        return sx;
    }

    private static String encryptBlock(h keyPoint, BigInteger a, String pwd) {
        h pl=keyPoint.a(a);
        int clen=pwd.length()*2;
        pwd=ByteUtils.stringToHex(pwd);
        String ght="FF"+pwd;
        String sghpwd=kdf(clen+2,pl);
        BigInteger bghpwd=ByteUtils.hexToBigInteger(sghpwd);
        BigInteger bgkxor=bghpwd.xor(ByteUtils.hexToBigInteger(ght));
        String sgkxor=bgkxor.toString(16);
        while(sgkxor.length()<clen+2){
            sgkxor="0"+sgkxor;
        }
        return sgkxor;
    }

    // derives a hex key stream of the given length from the point's coordinates
    private static String kdf(int length, h pl) {
        BigInteger factor;
        BigInteger increase= BigInteger.ONE;
        String md5como=pl.g().a().toString(16);
        while(64>md5como.length()){
            md5como="0"+md5como;
        }
        String tmpstr=pl.h().a().toString(16);
        while(64>tmpstr.length()){
            tmpstr="0"+tmpstr;
        }
        md5como=md5como+tmpstr;
        String temp="";
        while(temp.length()<length){
            factor=increase;
            String factors=factor.toString(16);
            while(8>factors.length()){
                factors="0"+factors;
            }
            tmpstr=md5como+factors;
            tmpstr=ByteUtils2.md5OfHex(tmpstr);
            temp+=tmpstr;
            increase=increase.add(BigInteger.ONE);
        }
        temp=temp.substring(0,length);
        return temp;
    }
}
