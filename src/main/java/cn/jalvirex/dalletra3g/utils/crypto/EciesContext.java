/*
 * Holds the points, coordinates, byte buffers and scalar of one encryption as public mutable
 * fields; the no-argument constructor leaves them all null.
 */
package cn.jalvirex.dalletra3g.utils.crypto;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECPoint;

public class EciesContext {
    public ECPoint firstPoint;
    public ECPoint secondPoint;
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
