/*
 * Holds the state and click handlers bound into the device-management popup and forwards room
 * actions to a RoomActionListener. Every room action first dismisses the popup. Delete and rename
 * then reach the listener only while roomSelected is true, while create and move need no
 * selection. The close button goes through closeListener, which DevManagerPopup sets to run its
 * closing animation before dismissing.
 */
package cn.jalvirex.dalletra3g.widget.node;

import android.databinding.ObservableBoolean;
import android.view.View;

public class DevManagerViewModel
{
    private DevManagerPopup popup;

    private RoomActionListener listener;

    private DevManagerCloseListener closeListener;

    public ObservableBoolean createVisible = new ObservableBoolean();

    public ObservableBoolean deleteVisible = new ObservableBoolean();

    public ObservableBoolean roomSelected = new ObservableBoolean();

    public ObservableBoolean onlineVisible = new ObservableBoolean();

    public void setPopup(DevManagerPopup popup)
    {
        this.popup = popup;
    }

    /**
     * popup must be set before any click arrives; the DevManagerPopup constructor does this.
     */
    public void onCreateClick(View view)
    {
        popup.dismiss();

        if (listener != null)
        {
            listener.CreateRoom();
        }
    }

    public void onDeleteClick(View view)
    {
        popup.dismiss();

        // With no room selected the popup still closes, but nothing else happens.
        if (roomSelected.get())
        {
            if (listener != null)
            {
                listener.DeleteRoom();
            }
        }
    }

    public void onRenameClick(View view)
    {
        popup.dismiss();

        if (roomSelected.get())
        {
            if (listener != null)
            {
                listener.RenameRoom();
            }
        }
    }

    public void onMoveClick(View view)
    {
        popup.dismiss();

        if (listener != null)
        {
            listener.MoveRoom();
        }
    }

    /**
     * Does not dismiss directly; the close listener animates first and decides when the window
     * goes away.
     */
    public void onCloseClick(View view)
    {
        if (closeListener != null)
        {
            closeListener.onClose();
        }
    }

    public void setListener(RoomActionListener listener)
    {
        this.listener = listener;
    }

    public void setCloseListener(DevManagerCloseListener closeListener)
    {
        this.closeListener = closeListener;
    }

    public interface RoomActionListener
    {
        void CreateRoom();

        void DeleteRoom();

        void RenameRoom();

        void MoveRoom();
    }

    public interface DevManagerCloseListener
    {
        void onClose();
    }
}
