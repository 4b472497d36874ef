/*
 * Declares the lamp search, connect and session operations, with results delivered through
 * ResultCallback; it also extends Callback2, so implementers take on that interface's methods as
 * well.
 */
package cn.jalvirex.dalletra3g.lamp.connect;

import cn.dalletra.lettinsdk.DalletraModel.DalletraController;
import cn.jalvirex.dalletra3g.callback.Callback2;
import cn.jalvirex.dalletra3g.callback.ResultCallback;

import java.util.List;

public interface LampConnectionApi extends Callback2 {
    void searchLamps(boolean localOnly, ResultCallback<List<DalletraController>> callback);
    void findLamps(ResultCallback<DalletraController> callback);
    void saveLamps(List<DalletraController> lampList, ResultCallback callback);
    void connectLamp(DalletraController controller, ResultCallback callback);
    void logout(ResultCallback callback);
}
