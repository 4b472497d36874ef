/*
 * Builds Base64 key and signature strings for the user and for each address in
 * AppState.getAddressArray(), all from one nonce, and hands them to a KeyCallback. EciesCipher
 * derives a public point and a signing scalar from each (nonce, secret) pair: the user's secret is
 * bytes and each device's secret is its address. Device entries are joined with commas in address
 * order. The callbacks fire synchronously, only after every string has been built.
 */
package cn.jalvirex.dalletra3g.utils;

import android.util.Base64;

import cn.dalletra.lettinsdk.util.ByteUtils2;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.utils.crypto.EciesCipher;

import org.bouncycastle.math.ec.ECPoint;

import java.io.IOException;
import java.math.BigInteger;

public class CredentialSigner {
	public static void generateCredentials(String nonce, String bytes, KeyCallback keyCallback) {
		String[] uuids=AppState.getAddressArray();
		//user public key
		ECPoint pub = EciesCipher.deriveKeyPoint(nonce, bytes);
		//device public keys
		ECPoint[] devices=new ECPoint[uuids.length];
		for (int i=0;i< uuids.length;i++){
			devices[i]=EciesCipher.deriveKeyPoint(nonce,uuids[i]);
		}

		//public key result: 0x04 || x || y, coordinates padded to 64 hex digits
		String px = pub.normalize().getAffineXCoord().toBigInteger().toString(16);
		String py = pub.normalize().getAffineYCoord().toBigInteger().toString(16);
		// toString(16) drops leading zeros, so an x of 0x1f comes out as "1f" and is padded to 62
		// zeros plus "1f"; without padding the y bytes would shift and the key length would vary.
		while (px.length() < 64) {
			px = "0" + px;
		}
		while (py.length() < 64) {
			py = "0" + py;
		}
		byte[] pre = new byte[1];
		pre[0] = 0x04;
		byte[] pubString = ByteUtils2.concatBytes(pre, ByteUtils2.hexToBytes(px));
		pubString = ByteUtils2.concatBytes(pubString, ByteUtils2.hexToBytes(py));

		String publicKey=Base64.encodeToString(pubString,Base64.NO_WRAP);
		String deviceKeys="";
		for (int i=0;i<devices.length;i++){
			px=devices[i].normalize().getAffineXCoord().toBigInteger().toString(16);
			py=devices[i].normalize().getAffineYCoord().toBigInteger().toString(16);
			while (px.length() < 64) {
				px = "0" + px;
			}
			while (py.length() < 64) {
				py = "0" + py;
			}
			pubString = ByteUtils2.concatBytes(pre, ByteUtils2.hexToBytes(px));
			byte[] pubStringY=ByteUtils2.hexToBytes(py);
			try {
				// Only the last entry lacks a comma, so three addresses give "k0,k1,k2", and an
				// empty address array leaves deviceKeys as "".
				if (i < devices.length -1 ) {
					deviceKeys += Base64.encodeToString(ByteUtils2.concatBytes(pubString, pubStringY), Base64.NO_WRAP) + ",";
				}else{
					deviceKeys += Base64.encodeToString(ByteUtils2.concatBytes(pubString, pubStringY), Base64.NO_WRAP) ;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		String sign="";
		BigInteger r = EciesCipher.deriveScalar(nonce, bytes);
		try {
			sign = Base64.encodeToString(EciesCipher.signMd5(nonce.getBytes(), r), Base64.NO_WRAP);
		} catch (IOException e) {
			e.printStackTrace();
		}
		BigInteger[] bigIntegers = new BigInteger[uuids.length];
		String deviceSign="";
		for (int i = 0; i < bigIntegers.length; i++) {
			bigIntegers[i] = EciesCipher.deriveScalar(nonce, uuids[i]);
			try {
				// Each device signs the same nonce bytes, taken in the default charset, with the
				// scalar derived from its own address, so signatures line up with deviceKeys by
				// position.
				byte[] data1=EciesCipher.signMd5(nonce.getBytes(), bigIntegers[i]);
				if (i < bigIntegers.length -1 ) {
					deviceSign += Base64.encodeToString(data1, Base64.NO_WRAP) + ",";
				}else {
					deviceSign += Base64.encodeToString(data1, Base64.NO_WRAP) ;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Callbacks run on the calling thread in this order: address string, user key, device
		// keys, user signature, device signatures.
		if (AppState.getFormattedAddresses()!=null){
			keyCallback.onMd5UUID(AppState.getFormattedAddresses());
		}
		if (publicKey!=null){
			keyCallback.onPwdForUser(publicKey);
		}
		if (deviceKeys!=null) {
			keyCallback.onPwdForDevice(deviceKeys);
		}
		// If signMd5 throws IOException, sign stays "" and that empty string is still
		// passed on.
		if (sign!=null) {
			keyCallback.onSignUsernameForUser(sign);
		}
		if (deviceSign!=null) {
			keyCallback.onSignUsernameForDevice(deviceSign);
		}
 	}

	public interface  KeyCallback {
		void onPwdForUser(String pssUser);
		void onPwdForDevice(String pssDevice);
		void onSignUsernameForUser(String signUser);
		void onSignUsernameForDevice(String signDevice);
        void onMd5UUID(String md5Uuid);
	}
}
