/*
 * Click handler for the photo-source popup. Each of the three buttons passes the popup to the
 * matching PhotoChooserListener method and then dismisses it. A click does nothing, and the popup
 * stays open, until both the listener and the popup are set; PicChoosePopup sets the popup in its
 * constructor.
 */
package cn.jalvirex.dalletra3g.widget.node;

import android.view.View;

public class PhotoChooser
{
    public PicChoosePopup popup;

    PhotoChooserListener listener;

    public void setPopup(PicChoosePopup popup)
    {
        this.popup = popup;
    }

    public PicChoosePopup getPopup()
    {
        return popup;
    }

    public PhotoChooser(PhotoChooserListener listener)
    {
        this.listener = listener;
    }

    public void onTakePhotoClick(View view)
    {
        if (listener != null && popup != null)
        {
            // The listener runs before dismissal, so the popup is still showing when it is called.
            listener.onGotoTakePhoto(popup);
            popup.dismiss();
        }
    }

    public void onGalleryClick(View view)
    {
        if (listener != null && popup != null)
        {
            listener.onGotoGallery(popup);
            popup.dismiss();
        }
    }

    public void onCancelClick(View view)
    {
        if (listener != null && popup != null)
        {
            listener.onCancel(popup);
            popup.dismiss();
        }
    }

    public interface PhotoChooserListener
    {
        void onGotoTakePhoto(PicChoosePopup popup);

        void onGotoGallery(PicChoosePopup popup);

        void onCancel(PicChoosePopup popup);
    }

}
