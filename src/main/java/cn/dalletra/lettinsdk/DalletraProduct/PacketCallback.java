/*
 * Receiver contract for gateway replies: parsed package, raw bytes, bytes with sender address, or
 * error.
 */
package cn.dalletra.lettinsdk.DalletraProduct;

import cn.dalletra.lettinsdk.DalletraModel.RecivePakage;

public interface PacketCallback {
     void handleRecved(byte[] data, String ip, int port);
     void handleRecvedData(RecivePakage jsonbean);
     void handleRecvedData(byte[] data);
     void onError();

}
