/*
 * Shows the user's bound devices in a list. init connects an empty item list to the adapter and
 * the RecyclerView, then asks the service for the bound devices. On success, each HttpBindDevice
 * becomes a BindLeboItem with its host name and an icon chosen by whether its MAC is a gateway.
 * The item is flagged as current when its MAC equals the app's own MAC address. On failure, an
 * error snackbar appears over the list.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.binding.ActivityBindLeboBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.HttpBindDevice;
import cn.jalvirex.dalletra3g.ui.adapter.BindLeboAdapter;
import cn.jalvirex.dalletra3g.utils.DeviceResources;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BindLeboViewModel extends BaseViewModel {

    private BindLeboAdapter adapter;
    private CustomRecyclerView recyclerView;
    private ArrayList<BindLeboItem> bindLeboItems;

    public BindLeboViewModel(ViewDataBinding binding) {
        super(binding);
    }

    /**
     * 初始化操作
     */
    @Override
    public void init() {
        ((ActivityBindLeboBinding) mBinding).setViewModel(this);

        recyclerView = ((ActivityBindLeboBinding) mBinding).recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        // The adapter keeps this same list object, so items added to it later in the callback
        // appear once notifyDataSetChanged runs.
        bindLeboItems = new ArrayList<>();
        adapter = new BindLeboAdapter(bindLeboItems);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        final DalletraServiceImpl dalletraService = new DalletraServiceImpl();
        dalletraService.fetchBoundDevices(getUser(), new ResultCallback<List<HttpBindDevice>>() {
            @Override
            public void exception(Throwable throwable) {
                SnackbarUtils.showError(recyclerView);
            }

            @Override
            public void receiveDataSuccess(List<HttpBindDevice> data) {
                super.receiveDataSuccess(data);
                // A null result leaves the list empty and skips the refresh; an empty result still
                // refreshes but shows nothing.
                if (data != null) {
                    for (HttpBindDevice device : data) {
                        BindLeboItem bindLeboItem = new BindLeboItem();
                        bindLeboItem.name.set(device.getHostName());
                        if (DeviceResources.isGateway(device.getMac()))
                            bindLeboItem.url.set(R.mipmap.device_icon_box);
                        else bindLeboItem.url.set(R.mipmap.device_icon_lebo);
                        // The null check comes first, so a device without a MAC is never marked
                        // current; every device whose MAC matches is flagged, not just the first.
                        if (device.getMac() != null && device.getMac().equals(AppConstants.getMacAddress()))
                            bindLeboItem.isCurent.set(true);
                        // Each item gets the user, the activity and its source device, so it can
                        // act on that device by itself.
                        bindLeboItem.setBaseActivity(getUser(), mBaseActivity, device);
                        bindLeboItems.add(bindLeboItem);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


}
