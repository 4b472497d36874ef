/*
 * Binds the Wi-Fi popup's name field and buttons. The rename and password buttons call the
 * WifiActionListener and then dismiss the popup, and the close button goes to a WifiCloseListener.
 * Each call is skipped when its target is null, so clicks before setup do nothing. WifiPopup sets
 * both the popup and the close listener.
 */
package cn.jalvirex.dalletra3g.widget.node;

import android.databinding.ObservableField;
import android.view.View;

public class WifiPopViewModel
{
    private WifiPopup popup;

    private WifiActionListener listener;

    private WifiCloseListener closeListener;

    public ObservableField<String> wifiName = new ObservableField<>();

    public  void setPopup(WifiPopup popup)
    {
        this.popup = popup;
    }

    /**
     * Does not dismiss; the close listener set by WifiPopup animates first and dismisses
     * afterwards.
     */
    public void onCloseClick(View view)
    {
        if(closeListener!=null)
        {
            closeListener.onClose();
        }
    }

    public void setListener(WifiActionListener listener)
    {
        this.listener = listener;
    }

    public void onChangeNameClick(View view)
    {
        if (listener != null)
        {
            // The listener runs before dismissal and receives the clicked view.
            listener.onChangeWifiName(view);
        }

        if(popup!=null)
        {
            popup.dismiss();
        }
    }

    public void onChangePwdClick(View view)
    {
        if (listener != null)
        {
            listener.onChanWifiPwd(view);
        }

        if(popup!=null)
        {
            popup.dismiss();
        }
    }

    public void setCloseListener(WifiCloseListener closeListener)
    {
        this.closeListener = closeListener;
    }

    public interface WifiActionListener
    {
        void onChangeWifiName(View view);

        void onChanWifiPwd(View view);
    }

    public interface WifiCloseListener
    {
        void onClose();
    }
}
