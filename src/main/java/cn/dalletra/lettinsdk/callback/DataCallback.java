/*
 * Hands received raw bytes to an implementer through one callback.
 */
package cn.dalletra.lettinsdk.callback;

public interface DataCallback {

    /**
     * <p>接收数据
     */
    void onDataReceived(byte[] data);
}
