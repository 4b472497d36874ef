/*
 * Defines an entry in a sectioned list. The two-argument constructor makes a header with its text
 * in head. The other constructor makes a row tied to a snapshot, a position and the shared list of
 * all rows. Clicking a row clears the selection, right-hand text and device list of every row in
 * that list, then toggles this row's selection. For type 0 or 1 the click also starts device
 * choosing, with the position as the request code.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.dalletra.lettinsdk.db.model.V3_0SnapshotInfo;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChooseDeviceInRoom;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;
import java.util.List;

public class MapSceneItem extends SectionEntity<MapSceneItem> {

    private BaseActivity activity;
    public int type;
    public ObservableField<String> head = new ObservableField<>();
    public ObservableBoolean isHeadNull = new ObservableBoolean();
    public ObservableBoolean isSelect = new ObservableBoolean();
    public ObservableField<String> itemName = new ObservableField<>();
    public ObservableField<String> rightStr = new ObservableField<>();
    public List<V3_0DevInfo> devInfos = new ArrayList<>();
    public ObservableInt position = new ObservableInt();
    public V3_0SnapshotInfo snapshotInfo;
    private List<MapSceneItem> items;

    public MapSceneItem(boolean isHeader, String header) {
        super(isHeader, header);
        head.set(header);

    }

    public MapSceneItem(List<MapSceneItem> items,V3_0SnapshotInfo snapshotInfo,int position) {
        super(false, "");
        this.items = items;
        this.snapshotInfo = snapshotInfo;
        this.position.set(position);
    }

    public void setBaseActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(View v) {
        // items is set only by the row constructor and activity only by setBaseActivity, so both
        // must be in place before a click. A header built with the other constructor has no list
        // to loop over.
        for (MapSceneItem item : items) {
            item.isSelect.set(false);
            item.rightStr.set("");
            item.devInfos.clear();
        }
        // When this row is in items, the loop has just cleared its flag, so the toggle always
        // leaves it selected.
        isSelect.set(!isSelect.get());
        if (type == 0 || type == 1)
            activity.startActivityForResult(new Intent(activity, ActivityChooseDeviceInRoom.class), position.get());
    }
}
