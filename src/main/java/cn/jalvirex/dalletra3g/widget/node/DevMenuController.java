/*
 * Acts as the data-binding view model for the device menu popup. Its action handlers dismiss the
 * popup and then forward to a DevMenuListener, while the close handler delegates to a
 * DevMenuCallback that DevPopup installs to animate itself away. setPopup must run before any
 * action click, since those handlers call dismiss without a null check. The busy flag gates save,
 * rename and delete.
 */
package cn.jalvirex.dalletra3g.widget.node;

import android.databinding.ObservableBoolean;
import android.view.View;

public class DevMenuController {
    private DevPopup popup;
    private DevMenuListener listener;
    private DevMenuCallback callback;
    /**
     * Observable so bound views can react to it; while true, save, rename and delete clicks do
     * nothing at all, not even dismiss the menu.
     */
    public ObservableBoolean busy = new ObservableBoolean();

    public void setPopup(DevPopup popup) {
        this.popup = popup;
    }

    public void setBusy(boolean busy) {
        this.busy.set(busy);
    }

    /**
     * Add and photo clicks are not gated by busy, unlike save, rename and delete.
     */
    public void onAddDevClick(View v) {
        popup.dismiss();
        if (listener != null) {
            listener.addDev();
        }
    }

    public void onPhotoClick2(View v) {
        popup.dismiss();
        if (listener != null) {
            listener.onPhotoClick();
        }
    }

    public void onSaveClick(View v) {
        // When busy is set, the click is dropped entirely rather than queued.
        if (!busy.get()) {
            popup.dismiss();
            if (listener != null) {
                listener.save();
            }
        }

    }

    public void onRenameClick(View v) {
        if (!busy.get()) {
            popup.dismiss();
            if (listener != null) {
                listener.rename();
            }
        }
    }

    public void onDeleteClick(View v) {
        if (!busy.get()) {
            popup.dismiss();
            if (listener != null) {
                listener.delete();
            }
        }

    }

    /**
     * Does not dismiss directly: the installed callback animates the menu and dismisses it when
     * done. If no callback is set, close does nothing.
     */
    public void onCloseClick(View v) {
        if (callback != null)
            callback.onAction();
    }

    public void setListener(DevMenuListener listener) {
        this.listener = listener;
    }

    public void setCallback(DevMenuCallback callback) {
        this.callback = callback;
    }

    public interface DevMenuListener {
        void addDev();

        void delete();

        void rename();

        void save();

        void onPhotoClick();
    }

    public interface DevMenuCallback {
        void onAction();
    }

}
