package cn.jalvirex.dalletra3g.device.control;

import cn.dalletra.lettinsdk.DalletraModel.RecivePakage;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.service.ApiListener;

/**
 * Device list sync and queries against the connected product. When refreshProduct() returns null,
 * these calls do nothing and never call back. Results are posted to mainHandler before reaching
 * the callback.
 */
public interface DeviceSync extends ApiListener {

    /**
     * start syncing the devices of the product,
     * devices not yet cached are stored in the cache
     *
     */
    void syncDevices(final ResultCallback<Integer> callback);

    /**
     * stop the device sync
     *
     */
    void stopSync(final ResultCallback<Integer> callback);

    /**
     * get the Wi-Fi networks the gateway sees
     *
     */
    void scanWifiNetworks(final ResultCallback<RecivePakage> callback);

    /**
     * configure the gateway's network
     *
     */
    void configureWifi(String bssid, String key, String apName, int opt, int direction, ResultCallback<RecivePakage> callback);

    /**
     *  send raw data
     *
     */
    void sendRaw(String action, String cmd, final ResultCallback callback);

    /**
     * query connect state
     *
     */
    void queryConnectState(ResultCallback<Integer> callback);
}
