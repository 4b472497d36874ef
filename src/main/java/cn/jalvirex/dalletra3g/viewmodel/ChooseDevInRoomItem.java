/*
 * Room row model for device selection, holding the room's devices with total and selected counts,
 * each as an int and as a string for text binding. setDevInfos fills the list and then calls
 * setSelect with the same list, so a room starts with all of its devices selected. setSelect
 * updates the selection count and the isSelect flag.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;

import java.util.List;

public class ChooseDevInRoomItem {
    public ObservableBoolean isSelect = new ObservableBoolean();
    public ObservableField<String> roomName = new ObservableField<>();
    public ObservableInt totalDevSize = new ObservableInt();
    public ObservableInt chooseDevSize = new ObservableInt();
    /**
     * String copies of the counts start at "0" so the layout can show them before any data
     * arrives.
     */
    public ObservableField<String> totalStr = new ObservableField<>("0");
    public ObservableField<String> selectStr = new ObservableField<>("0");
    public List<V3_0DevInfo> devInfos = new ObservableArrayList<>();
    public ObservableInt roomId = new ObservableInt();


    /**
     * A non-empty list replaces the stored devices and sets the selected count, for example 2
     * devices gives chooseDevSize 2 and selectStr "2". A null or empty list clears the devices and
     * resets the room to unselected with "0".
     */
    public void setSelect(List<V3_0DevInfo> devInfo) {
        if (devInfo != null && devInfo.size() != 0) {
            isSelect.set(true);
            int selectSize = devInfo.size();
            devInfos.clear();
            devInfos.addAll(devInfo);
            chooseDevSize.set(selectSize);

            selectStr.set(selectSize + "");
        } else {
            if (devInfos != null) {
                devInfos.clear();
                chooseDevSize.set(0);
                selectStr.set("0");
                isSelect.set(false);
            }
        }
    }

    /**
     * The devices are appended first, then setSelect clears and re-adds the same list, so devInfos
     * ends up equal to the argument. For example, 3 devices gives a total of 3 and a selection of
     * 3. A null argument is ignored.
     */
    public void setDevInfos(List<V3_0DevInfo> devInfos) {
        if (devInfos != null) {
            this.devInfos.addAll(devInfos);
            totalDevSize.set(devInfos.size());
            totalStr.set(devInfos.size() + "");
            setSelect(devInfos);
        }
    }
}
