package cn.jalvirex.dalletra3g.callback;

/**
 * 回调标记接口
 */
public interface Callback2 {
}
