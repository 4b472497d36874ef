/*
 * Lists the devices of one room in a three-column grid and records which of them the user selects.
 * init loads the room's devices from the WGCacheManager cache and pre-selects any whose device ID
 * appears in selectedDevs for that room. On dismiss, the selected items are written back to
 * selectedDevs under the same room, replacing the old entry, and resultListener is told. Example:
 * room 4 holds devices 10, 11 and 12 and selectedDevs maps 4 to [11], so 11 starts selected. If
 * the user also picks 12, dismissing stores [11, 12].
 */
package cn.jalvirex.dalletra3g.widget.node;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;
import android.widget.PopupWindow;

import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.binding.DevPopBinding;
import cn.jalvirex.dalletra3g.ui.adapter.DevPopAdapter;
import cn.jalvirex.dalletra3g.utils.FullyGridLayoutManager;
import cn.jalvirex.dalletra3g.viewmodel.DevPopItem;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DevSelectPresenter
{
    private DevSelectPopup popup;

    private CustomRecyclerView recyclerView;

    private DevPopAdapter adapter;

    private List<DevPopItem> items;

    public ObservableField<String> title = new ObservableField<>();

    /**
     * Room whose devices are listed and under which the selection is stored; init reads it, so the
     * default 0 applies if it is not set beforehand.
     */
    public ObservableInt roomId = new ObservableInt();

    /**
     * Selections kept per room ID across popups; each dismiss replaces the entry for the current
     * room.
     */
    public Map<Integer, List<V3_0DevInfo>> selectedDevs;

    public DevSelectResultListener resultListener;

    public void init(DevSelectPopup popup, DevPopBinding binding, BaseActivity activity)
    {
        this.popup = popup;

        recyclerView = binding.recyclerDev;

        items = new ArrayList<>();

        adapter = new DevPopAdapter(items);

        // Three devices per row.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(activity, 3));
        recyclerView.setAdapter(adapter);

        adapter.bindToRecyclerView(recyclerView);

        List<V3_0DevInfo> devs = WGCacheManager.getInstance().getDevices(roomId.get());

        for (int i = 0; i < devs.size(); i++)
        {
            DevPopItem item = new DevPopItem();

            item.devName.set(devs.get(i).getName());

            item.devInfo = devs.get(i);
            item.setMac(devs.get(i).getMac(), 1);

            // Matching is by device ID, so a stored device is recognised even when it is a
            // different object from the cached one.
            if (selectedDevs != null && selectedDevs.get(roomId.get()) != null)
            {
                List<V3_0DevInfo> selectDevs = selectedDevs.get(roomId.get());

                for (int j = 0; j < selectDevs.size(); j++)
                {
                    V3_0DevInfo dev = selectDevs.get(j);

                    if (dev.getDevID() == devs.get(i).getDevID())
                    {
                        item.isSelect.set(true);
                    }
                }
            }

            items.add(item);
        }

        // A single refresh after the whole list is filled.
        adapter.notifyDataSetChanged();

        popup.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                // Builds the new selection from the items' isSelect flags, in list order. If
                // nothing is selected, an empty list is stored under roomId rather than the entry
                // being removed.
                List<V3_0DevInfo> selects = new ArrayList<V3_0DevInfo>();

                for (int i = 0; i < items.size(); i++)
                {
                    if (items.get(i).isSelect.get())
                    {
                        selects.add(items.get(i).devInfo);
                    }
                }

                selectedDevs.put(roomId.get(), selects);

                if (resultListener != null)
                {
                    resultListener.onResult();
                }
            }
        });
    }

    public void onCloseClick(View view)
    {
        popup.dismiss();
    }

    public void setResultListener(DevSelectResultListener resultListener)
    {
        this.resultListener = resultListener;
    }

    public interface DevSelectResultListener
    {
        void onResult();
    }
}
