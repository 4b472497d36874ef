package cn.jalvirex.dalletra3g.utils.crypto;

import java.math.BigInteger;

import org.bouncycastle.b.a.h;

public class EciesContext {
    public h firstPoint;
    public h secondPoint;
    public BigInteger coordX;
    public BigInteger coordY;
    public byte[] plainBytes;
    public byte[] cipherBytes;
    public byte[] keyBytes;
    public byte[] macBytes;
    public BigInteger scalar;

    public EciesContext() {
    }
}
