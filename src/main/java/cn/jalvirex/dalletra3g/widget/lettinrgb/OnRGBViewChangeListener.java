package cn.jalvirex.dalletra3g.widget.lettinrgb;

/**
 * 彩色灯控制板视图改变回调监听器
 */

public interface OnRGBViewChangeListener {

    /**
     * 节点分组回调
     *
     * @param node         颜色节点
     * @param collideNode  发生碰撞的节点
     * @param currentGroup 当前分组
     */
    void onGroupMerged(ColorBubble node, ColorBubble collideNode, GroupBubble currentGroup);
}
