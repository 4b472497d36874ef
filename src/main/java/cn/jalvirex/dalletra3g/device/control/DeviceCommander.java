package cn.jalvirex.dalletra3g.device.control;

import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.service.ApiListener;

/**
 * Control API operations.
 * Local commands go straight to the connected product, the others through the server.
 *
 */
public interface DeviceCommander extends ApiListener {
    /**
     * Turn lamps on, by mac address
     *
     * @param isLocal Whether to send to the connected product instead of the server
     * @param mac The mac address
     */
    void turnOn(boolean isLocal, final int[] roomIds, final int[] devIds, final String mac, final ResultCallback<Integer> callback);

    /**
     * Turn lamps off, by mac address
     *
     * @param isLocal Whether to send to the connected product instead of the server
     * @param mac The mac address
     */
    void turnOff(boolean isLocal, final int[] roomIds, final int[] devIds, final String mac, final ResultCallback<Integer> callback);


    /**
     * Send the lamp control command (LedContrl opt 5, or opt 7 with a time)
     *
     */
    void ledControl(boolean isLocal, final int[] devIds, final int time, final int value, final boolean timerOpt, final ResultCallback<Integer> callback);
    /**
     * Switch lamps on at a brightness and colour (ledControlWithArrays)
     *
     * @param mac The mac address
     */
    void setBrightnessAndColor(boolean isLocal, final String mac, final int[] roomIds, final int[] devIds, final int brightness, final int color, final int value, final ResultCallback<Integer> callback);

    /**
     * Send command to the device of the stored mac address
     *
     */
    void ledMode(final int[] roomIds, final ResultCallback<Integer> callback);
    /**
     * Set colour and brightness (ledColor) on the device of the stored mac address,
     * locally only while the product is connected
     *
     */
    void setColor(final int[] roomIds, final int[] devIds, final int brightness, final int color, final ResultCallback<Integer> callback);

    /**
     * Run a scene: send the LedContrl value command (ledValue)
     *
     * @param mac The mac address
     */
    void ledValue(boolean isLocal, String mac, long sceneId, int[] roomIds, final ResultCallback<Integer> callback);


}
