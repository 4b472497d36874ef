/*
 * Serves as the binding model for the room action menu. Each action click first dismisses the
 * ScenePopup2 given through setPopup, then forwards to the RoomActionListener if one is set. The
 * close click only calls the DismissCallback, which lets ScenePopup2 animate out before it
 * dismisses.
 */
package cn.jalvirex.dalletra3g.widget.node;

import android.view.View;

public class RoomMenu {

    private ScenePopup2 popup; // 场景管理弹窗实例
    private RoomActionListener actionListener; // 按钮行为回调接口实例
    private DismissCallback dismissCallback; // 关闭功能菜单回调接口实例

    public void setPopup(ScenePopup2 popup) {
        this.popup = popup;
    }

    // 新增点击
    public void onCreateClick(View view){
        // The popup is dismissed even when no listener is set, and setPopup must have been called
        // first.
        popup.dismiss();
        if(actionListener != null){
            actionListener.CreateRoom();
        }
    }
    // 删除点击
    public void onDeleteClick(View view){
        popup.dismiss();
        if(actionListener != null){
            actionListener.DeleteRoom();
        }
    }
    // 重命名点击
    public void onRenameClick(View view){
        popup.dismiss();
        if(actionListener != null){
            actionListener.RenameRoom();
        }
    }
    // 移动点击
    public void onMoveClick(View view){
        popup.dismiss();
        if(actionListener != null){
            actionListener.MoveRoom();
        }
    }
    // 关闭点击
    public void onCloseClick(View view){
        // There is no dismiss here: ScenePopup2 installs this callback to run its slide-out
        // animation and dismiss once the animation finishes.
        if(dismissCallback != null){
            dismissCallback.onDismiss();
        }
    }

    // 设置按钮回调监听
    public void setActionListener(RoomActionListener actionListener) {
        this.actionListener = actionListener;
    }

    // 顶部展开功能菜单监听
    public interface RoomActionListener {
        void CreateRoom();
        void DeleteRoom();
        void RenameRoom();
        void MoveRoom();
    }

    // 设置关闭回调监听
    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    // 关闭按钮触发动作监听
    public interface DismissCallback {
        void onDismiss();
    }

}
