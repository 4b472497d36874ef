/*
 * Lists the Wi-Fi networks the device reports and starts a wired connection, feeding the
 * choose-and-connect screen through data binding. init must run first: it creates the
 * DeviceSyncImpl, the observable flags, and the RecyclerView whose WifiAdapter wraps
 * wifiItemViewModels, then calls initData. initData waits two seconds and requests a scan. It then
 * filters and sorts the results, appends one WifiItemViewModel per kept network to that shared
 * list, and tells the adapter to redraw. connectByLine sends a configure request for the access
 * point and opens the connection display screen only when the reply's relay flag is 1.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.dalletra.lettinsdk.DalletraModel.RecivePakage;
import cn.dalletra.lettinsdk.DalletraModel.RecivePakage.Arrs;
import cn.dalletra.lettinsdk.util.MacUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.device.control.DeviceSync;
import cn.jalvirex.dalletra3g.device.control.DeviceSyncImpl;
import cn.jalvirex.dalletra3g.binding.ActivityWifiChooseCoonectBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.ui.activity.ActivityWifiConnectDisplay;
import cn.jalvirex.dalletra3g.ui.adapter.WifiAdapter;
import cn.jalvirex.dalletra3g.utils.HexUtils;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * wifi连接
 */
public class WifiChooseAndConnectViewModel extends BaseViewModel {

    /**
     * Holds the same list instance as wifiItemViewModels, so rows appear once that list is filled
     * and notifyDataSetChanged runs.
     */
    private WifiAdapter adapter;

    private List<WifiItemViewModel> wifiItemViewModels;

    private RecyclerView recyclerView;
    /**
     * True when MacUtils reports the stored MAC address as a linked device; it is set only once,
     * in init.
     */
    public ObservableBoolean isAccessLinConnect;
    /**
     * Used for scanning; connectByLine sends its request through a separate new DeviceSyncImpl.
     */
    private DeviceSync leboV3DalletraControl;
    /**
     * Snapshot of the AppState relay state taken at the end of init; a value of 2 makes
     * connectByLine return early.
     */
    public ObservableInt relayState;
    /**
     * True only when the Ethernet state read in init equals 1.
     */
    public ObservableBoolean isNeedsLine;


    public WifiChooseAndConnectViewModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {
        // Must exist before initData, because the delayed scan uses this field.
        leboV3DalletraControl = new DeviceSyncImpl();
        ((ActivityWifiChooseCoonectBinding) mBinding).setViewModel(this);
        isNeedsLine = new ObservableBoolean();
        isNeedsLine.set(AppState.getEtherState() == 1);
        isAccessLinConnect = new ObservableBoolean();
        relayState = new ObservableInt();
        recyclerView = ((ActivityWifiChooseCoonectBinding) mBinding).recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        wifiItemViewModels = new ArrayList<>();
        adapter = new WifiAdapter(wifiItemViewModels);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        isAccessLinConnect.set(MacUtils.isLinkedDevice(AppConstants.getMacAddress()));
        // Returns at once; the scan itself runs later on mHandler.
        initData();
        relayState.set(AppState.getRelayState());
    }

    public void initData() {
        // The loading indicator stays up until either scan callback dismisses it.
        showLoading();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                leboV3DalletraControl.scanWifiNetworks(new cn.jalvirex.dalletra3g.callback.ResultCallback<RecivePakage>() {
                    @Override
                    public void exception(Throwable e) {
                        // On a failed scan the list keeps its current rows and no message is
                        // shown.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void receiveDataSuccess(RecivePakage data) {
                        super.receiveDataSuccess(data);
                        dismissLoadingDialog();

                        // Stays empty when data or its obj is null, so the code below adds no rows
                        // but still refreshes the adapter.
                        ArrayList<Arrs> arrses = new ArrayList<>();
                        if (data != null) {
                            if (data.getObj() != null) {
                                arrses.addAll(data.getObj().getArr());
                            }
                        }

                        if (arrses != null) {
                            // 过滤掉leboWifi
                            Iterator<Arrs> iterator = arrses.iterator();
                            while (iterator.hasNext()) {
                                Arrs arrs = iterator.next();
                                if (arrs.getSSID().contains("LEBO")) {
                                    iterator.remove();
                                }
                            }
                            // 根据信号排序
                            Collections.sort(arrses, new Comparator<Arrs>() {
                                @Override
                                public int compare(Arrs o1, Arrs o2) {
                                    return o2.getRSSI().intValue() - o1.getRSSI().intValue();
                                }
                            });

                            for (Arrs arrs : arrses) {
                                // Entries whose enc is exactly "wep" get no row. Other spellings
                                // of that value still pass.
                                if(!arrs.getEnc().equals("wep")) {
                                WifiItemViewModel model = new WifiItemViewModel();
                                // SSIDs starting with "0x" are treated as hex. The text after the
                                // two-character prefix goes to HexUtils.fromHex, and the result
                                // becomes the displayed name.
                                if (arrs.getSSID().startsWith("0x")) {
                                    String ascii = HexUtils.fromHex(arrs.getSSID().substring(2));
                                    model.wifiName.set(ascii);
                                } else {
                                    model.wifiName.set(arrs.getSSID());
                                }

                                // Writes the display name back into arrs, so the current-SSID
                                // check and the data attached to the row both use the decoded
                                // form.
                                arrs.setSSID(model.wifiName.get());
                                if (arrs.getSSID().equals(AppState.getCurrentSsid())) {
                                    model.isCureent.set(true);
                                }

                                model.setBaseActivity(mBaseActivity);
                                model.rssi.set(arrs.getRSSI().intValue());
                                model.setData(arrs);
                                // Only an enc of exactly "NONE" marks the network as open. Any
                                // other value marks it as encrypted.
                                if (arrs.getEnc().equals("NONE")) {
                                    model.isEncry.set(false);
                                } else {

                                    model.isEncry.set(true);
                                }

                                // Rows are appended to whatever the list already holds; nothing
                                // here clears it.
                                wifiItemViewModels.add(model);
                                }
                            }
                            // One full redraw after all rows are added.
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }, 2000);
    }


    /**
     * Does nothing when the Ethernet state is 0 or relayState is 2. Otherwise it sends a configure
     * request built around the current access-point SSID.
     */
    public void connectByLine(final View view) {
        if(AppState.getEtherState() == 0 || relayState.get() == 2){
            return;
        }
        // Built now but used only on success: the display screen receives "opt" 0, "setEth" 1 and
        // this Arrs.
        Intent   intent = new Intent();
        Arrs arrs = new Arrs();
        arrs.setSSID(AppState.getApSsid());
        intent.putExtra("opt", 0);
        intent.putExtra("setEth", 1);
        intent.putExtra("data", arrs);
        showLoading();
        // BSSID and password are read from a new Arrs on which only the SSID was set. A null or
        // empty ap name is sent as "", followed by the fixed arguments 0 and 1.
        new DeviceSyncImpl().configureWifi(arrs.getBSSID(), arrs.getWifiPwd(), (arrs.getApName()!=null &&!TextUtils.isEmpty(arrs.getApName()))?arrs.getApName():"", 0, 1, new ResultCallback<RecivePakage>() {
            @Override
            public void exception(Throwable e) {
                SnackbarUtils.showFailure(view);
                dismissLoadingDialog();
            }

            @Override
            public void receiveDataSuccess(RecivePakage data) {
                super.receiveDataSuccess(data);
                dismissLoadingDialog();
                // A missing relay object, a missing flag, or any flag other than 1 all show the
                // same failure text.
                RecivePakage.relay result = data.getRelay();
                if (result == null) {
                    SnackbarUtils.show(view,"连接失败");
                    return;
                }

                Integer v = result.getFlag();
                if (v == null) {
                    SnackbarUtils.show(view,"连接失败");
                } else {
                    if (v.intValue() == 1) {
                        mBaseActivity.navigate(ActivityWifiConnectDisplay.class, intent, false);
                    } else {
                        SnackbarUtils.show(view,"连接失败");
                    }
                }
                }
        });
    }


}
