/*
 * View model for the room menu popup, HomeCenterPopup. Each action handler dismisses the popup
 * first and then forwards to the RoomMenuListener when one is set; no busy flag gates any of them.
 * Close instead forwards to RoomMenuCallback, which HomeCenterPopup installs to animate the menu
 * before dismissing. setPopup must be called before any action click.
 */
package cn.jalvirex.dalletra3g.widget.node;

import android.view.View;

public class RoomMenuController {
    private HomeCenterPopup popup;
    private RoomMenuListener listener;
    private RoomMenuCallback callback;

    public void setPopup(HomeCenterPopup popup) {
        this.popup = popup;
    }


    /**
     * Dismisses before notifying, so the listener runs after dismiss has been called; a popup that
     * was never set causes a NullPointerException here.
     */
    public void onCreateClick(View v) {
        popup.dismiss();
        if (listener != null) {
            listener.CreateRoom();
        }
    }

    public void onDeleteClick(View v) {
        popup.dismiss();
        if (listener != null) {
            listener.DeleteRoom();
        }
    }

    public void onRenameClick(View v) {
        popup.dismiss();
        if (listener != null) {
            listener.RenameRoom();
        }
    }

    public void onPhotoClick(View v) {
        popup.dismiss();
        if (listener != null) {
            listener.OnPhotoClick();
        }
    }

    public void onMoveClick(View v) {
        popup.dismiss();
        if (listener != null) {
            listener.MoveRoom();
        }
    }


    /**
     * Does not touch the popup; with no callback set, close does nothing.
     */
    public void onCloseClick(View v) {
        if (callback != null)
            callback.onAction();
    }

    public void setListener(RoomMenuListener listener) {
        this.listener = listener;
    }

    public void setCallback(RoomMenuCallback callback) {
        this.callback = callback;
    }

    public interface RoomMenuListener {
        void CreateRoom();

        void DeleteRoom();

        void RenameRoom();

        void OnPhotoClick();

        void MoveRoom();
    }

    public interface RoomMenuCallback {
        void onAction();
    }

}
