/*
 * Declares a callback reporting a colour node's new state and whether it is a group.
 */
package cn.jalvirex.dalletra3g.widget.lettinrgb;

public interface OnNodeStateListener {

    /**
     * 颜色节点状态变化时回调。
     */
    void onNodeStateChanged(ColorBubble changedNode, int state, boolean isGroup);
}
