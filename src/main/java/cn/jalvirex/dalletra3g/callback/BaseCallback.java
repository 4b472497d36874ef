package cn.jalvirex.dalletra3g.callback;

/**
 * Marker interface at the root of the service interfaces (ApiListener).
 */
public interface BaseCallback {
}
