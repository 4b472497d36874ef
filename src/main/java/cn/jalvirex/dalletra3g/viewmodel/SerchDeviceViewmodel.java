/*
 * Runs a device-search screen. It starts a search, polls for updated device tables every two
 * seconds, shows the device count, and when the user leaves it stops the search and then either
 * ends the screen or opens ActivityMoveDev. onResum sends start code 1, through LeboV1 when
 * AppConstants.isDisconnected() is true or through DatabaseServiceImpl otherwise, and the first
 * answer starts the polling runnable. Each tick runs refreshData or findHttpLebo, chosen by the
 * same check, and both always end in finish(). onDestroy sends stop code 0 and stores in isClose
 * and isFinish what the next finish() should do: stop polling, then unregister or navigate.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import cn.dalletra.lettinsdk.DalletraModel.DalletraUser;
import cn.dalletra.lettinsdk.DalletraModel.RecivePakage;
import cn.dalletra.lettinsdk.DalletraProduct.LeboCallbacks;
import cn.dalletra.lettinsdk.DalletraProduct.LeboV1;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0DBTableVersion;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.binding.ActivitySerchDeviceBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.device.control.DeviceSync;
import cn.jalvirex.dalletra3g.device.control.DeviceSyncImpl;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.model.HttpLoginSuccess;
import cn.jalvirex.dalletra3g.ui.activity.ActivityMoveDev;
import cn.jalvirex.dalletra3g.ui.activity.ActivitySerchDevice;
import cn.jalvirex.dalletra3g.ui.dialog.NormalDialog;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * View model set on ActivitySerchDeviceBinding, and also the action-bar listener whose ids 0 and 1
 * lead to leaving or going on.
 */
public class SerchDeviceViewmodel extends BaseViewModel implements ActionBarClickListener {
    /**
     * Filled from the "isFromGuide" intent extra. It decides whether leaving asks for confirmation
     * and whether confirm goes on to ActivityMoveDev.
     */
    public ObservableBoolean isFromGuide;
    /**
     * When true, finish() stops polling and opens ActivityMoveDev. It is set only from onDestroy
     * replies and cleared in onResum.
     */
    public ObservableBoolean isClose;
    /**
     * True until the first answer to the start command. It makes polling start once per onResum,
     * and it tells onDestroy replies to call finish() themselves, because no tick is running.
     */
    public ObservableBoolean isFirst;
    /**
     * When true, finish() unregisters the activity and stops polling. It is checked before
     * isClose, so it wins if both are set.
     */
    public ObservableBoolean isFinish;
    public ObservableField<String> buttnName;
    private ImageView mImageScan;
    private Runnable runnable;
    /**
     * Total cached device count, sent as the second argument of both the start and stop commands
     * and re-read after each successful sync.
     */
    public int defaultNum;
    /**
     * Text form of the number of cached devices returned by getDevices(4097), the same value later
     * sent as the "roomId" extra.
     */
    public ObservableField<String> findNum;

    /**
     * Keeps ticks from overlapping: while a refresh or fetch is in flight, later ticks skip their
     * work. Every exit path of refreshData and findHttpLebo clears it.
     */
    public ObservableBoolean isProcessing;
    private DeviceSync leboV3DalletraControl;
    public ObservableBoolean isEn;

    /**
     * Rebuilt on each fetch in findHttpLebo. It holds version rows only for tables whose MAC
     * matches this device and is passed to saveTables.
     */
    private List<V3_0DBTableVersion> v30DbTableVersions;
    private List<RecivePakage.Arrs> datas;

    public SerchDeviceViewmodel(ViewDataBinding binding) {
        super(binding);
    }

    /**
     * Must run before onResum, which reads the observables, the image view and the runnable
     * created here.
     */
    @Override
    public void init() {
        ((ActivitySerchDeviceBinding) mBinding).setViewmodel(this);
        mImageScan = ((ActivitySerchDeviceBinding) mBinding).scanImage;
        isFromGuide = new ObservableBoolean();
        isFirst = new ObservableBoolean();
        isFinish = new ObservableBoolean();
        buttnName = new ObservableField<>();
        isProcessing = new ObservableBoolean();
        isEn = new ObservableBoolean();
        isClose = new ObservableBoolean();
        // True only when the stored language is exactly "en".
        isEn.set(AppState.getLanguage().equals("en"));
        findNum = new ObservableField<>();
        findNum.set("0");

        leboV3DalletraControl = new DeviceSyncImpl();

        if (mBaseActivity.getIntent() != null) {

            boolean isGuide = mBaseActivity.getIntent().getBooleanExtra("isFromGuide", false);
            isFromGuide.set(isGuide);
            // Outside the guide, the bottom button gets the finish label. In the guide the label
            // is empty and a right action-bar text with id 1 is added, which onActionBarClick
            // sends to onDestroy(true, false).
            if (!isGuide) {
                buttnName.set(getResorce(R.string.serch_dev_finish));
            } else {
                buttnName.set("");
                ((ActivitySerchDevice) mBaseActivity).addRightText(1, getResorce(R.string.dalletra_next),
                        R.color.color_theme_normal, 15, true);
            }

        }
        // Polling tick. It takes the same branch as onResum (local refreshData when disconnected,
        // server findHttpLebo otherwise) and reposts itself every time, so only
        // mHandler.removeCallbacks in finish() stops it.
        runnable = new Runnable() {
            @Override
            public void run() {
                if (AppConstants.isDisconnected()) {
                    refreshData();
                } else {
                    findHttpLebo();
                }
                mHandler.postDelayed(this, 2000); //每两秒执行一次runnable.
            }
        };
    }

    /**
     * Clears isClose and isFinish so flags left from an earlier stop cannot end the new search,
     * and sets isFirst so only the first answer starts polling.
     */
    public void onResum() {
        mImageScan.startAnimation(AnimationHelper.createRotation(true, -1, 0.0F, 360.0F, 1500));


        isClose.set(false);
        isFinish.set(false);
        isFirst.set(true);
        // Both counts are read from the cache before the start command, so the screen shows the
        // current number before any sync happens.
        defaultNum = WGCacheManager.getInstance().getDevices().size();
        findNum.set("" + WGCacheManager.getInstance().getDevices(4097).size());
        if (AppConstants.isDisconnected()) {
            try {
                new LeboV1().findDevices(1, defaultNum, new LeboCallbacks.StateCallback() {
                    @Override
                    public void handleState(RecivePakage recivePakage) {
                        // Answers that arrive after a stop has set a flag are ignored, so polling
                        // is not started for a screen that is leaving.
                        if (!isClose.get() && !isFinish.get()) {
                            if (isFirst.get()) {
                                isFirst.set(false);
                                mHandler.post(runnable);
                            }
                        }
                    }

                    @Override
                    public void onError() {
                        // On a failed start, neither flag is set yet, so finish() only dismisses
                        // the loading dialog; the error snackbar is shown on the scan image.
                        super.onError();
                        if (!isClose.get() && !isFinish.get()) {
                            finish();
                            SnackbarUtils.showError(mImageScan);
                        }
                    }
                });
            } catch (Exception e) {
                // A synchronous exception from findDevices is handled the same way as the error
                // callback.
                if (!isClose.get() && !isFinish.get()) {
                    finish();
                    SnackbarUtils.showError(mImageScan);
                }
            }
        } else {
            // The connected path sends the same start code 1 through DatabaseServiceImpl. Its
            // exception path calls finish() without a snackbar.
            new DatabaseServiceImpl().requestCmd(1, defaultNum, new ResultCallback<Integer>() {
                @Override
                public void exception(Throwable throwable) {
                    if (!isClose.get() && !isFinish.get()) {
                        finish();
                    }
                }

                @Override
                public void receiveDataSuccess(Integer integer) {
                    super.receiveDataSuccess(integer);
                    if (!isClose.get() && !isFinish.get()) {
                        if (isFirst.get()) {
                            isFirst.set(false);
                            mHandler.post(runnable);
                        }
                    }
                }
            });
        }
    }

    /**
     * In the guide, confirm takes the close path to ActivityMoveDev; otherwise it takes the finish
     * path.
     */
    public void confim(View view) {
        if (isFromGuide.get()) {
            onDestroy(true, false);
        } else {
            onDestroy(false, true);
        }
    }

    /**
     * Sends stop code 0. In every outcome (state, error or thrown exception) it copies the two
     * arguments into the fields only after the reply. If polling never started (isFirst still
     * true), it calls finish() directly. Otherwise the next tick that completes calls finish() and
     * acts on the stored flags. Example: in the guide with polling running, confirm calls
     * onDestroy(true, false), the stop reply sets isClose, and the next tick's fetch ends in
     * finish(), which opens ActivityMoveDev.
     */
    public void onDestroy(final boolean isClose, final boolean isFinish) {
        showLoading();
        mImageScan.clearAnimation();
        if (AppConstants.isDisconnected()) {
            try {
                new LeboV1().findDevices(0, defaultNum, new LeboCallbacks.StateCallback() {
                    @Override
                    public void handleState(RecivePakage recivePakage) {
                        Logger.debug("destroy__");
                        // The parameters shadow the fields, so the qualified this is needed to
                        // write to the fields.
                        SerchDeviceViewmodel.this.isClose.set(isClose);
                        SerchDeviceViewmodel.this.isFinish.set(isFinish);
                        if (isFirst.get()) {
                            finish();
                        }
                    }

                    @Override
                    public void onError() {
                        super.onError();
                        Logger.debug("onError");
                        SerchDeviceViewmodel.this.isClose.set(isClose);
                        SerchDeviceViewmodel.this.isFinish.set(isFinish);
                        if (isFirst.get()) {
                            finish();
                        }
                    }
                });
            } catch (Exception e) {
                SerchDeviceViewmodel.this.isClose.set(isClose);
                SerchDeviceViewmodel.this.isFinish.set(isFinish);
                Logger.debug("onError__" + e.getMessage());
                showLoading();
                if (isFirst.get()) {
                    finish();
                }
            }
        } else {
            // The connected path mirrors the disconnected one, using requestCmd with code 0.
            new DatabaseServiceImpl().requestCmd(0, defaultNum, new ResultCallback<Integer>() {
                @Override
                public void exception(Throwable throwable) {
                    SerchDeviceViewmodel.this.isClose.set(isClose);
                    SerchDeviceViewmodel.this.isFinish.set(isFinish);
                    showLoading();
                    if (isFirst.get()) {
                        finish();
                    }
                }

                @Override
                public void receiveDataSuccess(Integer integer) {
                    super.receiveDataSuccess(integer);
                    Logger.debug("destroy__");
                    SerchDeviceViewmodel.this.isClose.set(isClose);
                    SerchDeviceViewmodel.this.isFinish.set(isFinish);
                    if (isFirst.get()) {
                        finish();
                    }
                }
            });
        }


    }



    @Override
    public void onActionBarClick(View v) {
        switch (v.getId()) {
            // Id 0 leaves the screen. In the guide a dialog is shown first, and only its positive
            // button calls onDestroy(false, true).
            case 0:
                if (isFromGuide.get()) {

                    final NormalDialog normalDialog = new NormalDialog.NormalDialogBuilder(mContext).setPositiveTextRes(R.string.dialog_button_terminate)
                            .setNegativeTextRes(R.string.dialog_button_cancle).setTitleRes(R.string.dialog_title_Notice)
                            .setMessageRes(R.string.dialog_cancle_configration).build();
                    normalDialog.show();
                    normalDialog.getModel().setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onDestroy(false, true);
                        }
                    });

                } else {
                    onDestroy(false, true);
                }
                break;
            // Id 1 is the right text added in init for the guide. It takes the close path to
            // ActivityMoveDev.
            case 1:
                onDestroy(true, false);
                break;
            default:
                break;
        }
    }

    /**
     * Disconnected tick. It sends the cache's query-table parameters and runs startSync only when
     * the result is 1, and it updates the counts only after a successful sync. Every path clears
     * isProcessing and calls finish(), which is how a pending stop from onDestroy is carried out.
     */
    public void refreshData() {
        if (!isProcessing.get()) {
            isProcessing.set(true);
            new DatabaseServiceImpl()
                    .sendArrs(mBaseActivity, WGCacheManager.getInstance().getQueryTableParameters(), new ResultCallback<Integer>() {
                        @Override
                        public void exception(Throwable throwable) {
                            isProcessing.set(false);
                            finish();
                        }

                        @Override
                        public void receiveDataSuccess(Integer integer) {
                            super.receiveDataSuccess(integer);
                            // Any result other than 1 ends the tick without syncing.
                            if (integer == 1) {
                                new DatabaseServiceImpl().startSync(mBaseActivity, new ResultCallback<Integer>() {
                                    @Override
                                    public void exception(Throwable throwable) {
                                        isProcessing.set(false);
                                        finish();

                                    }

                                    @Override
                                    public void receiveDataSuccess(Integer integer) {
                                        super.receiveDataSuccess(integer);
                                        isProcessing.set(false);
                                        defaultNum = WGCacheManager.getInstance().getDevices().size();
                                        findNum.set("" + WGCacheManager.getInstance().getDevices(4097).size());
                                        finish();

                                    }
                                });
                            } else {
                                isProcessing.set(false);
                                finish();
                            }
                        }
                    });
        }

    }

    /**
     * Connected tick. It rebuilds the user from the JSON stored under "dalletra_user_info" plus
     * the local MAC, fetches table models, and keeps only those addressed to this device. If no
     * user info parses, it ends the tick at once.
     */
    public void findHttpLebo() {
        if (!isProcessing.get()) {
            isProcessing.set(true);
            String str = AppState.getKeyValueStore().getString("dalletra_user_info");
            final HttpLoginSuccess httpLoginSuccess = JsonUtils.fromJson(str, HttpLoginSuccess.class);
            if (httpLoginSuccess != null) {
                DalletraUser user = new DalletraUser();
                user.setUserID(httpLoginSuccess.getId());
                user.setToken(httpLoginSuccess.getToken());
                user.setMac(AppConstants.getMacAddress());
                new DalletraServiceImpl().fetchTables(user, new ResultCallback<List<RecivePakage.TableModel>>() {
                    @Override
                    public void exception(Throwable throwable) {
                        isProcessing.set(false);
                        finish();
                    }

                    @Override
                    public void receiveDataSuccess(List<RecivePakage.TableModel> tableModels) {
                        super.receiveDataSuccess(tableModels);
                         // The lists are replaced on each fetch, so tables from an earlier tick
                         // are not saved again.
                         datas = new ArrayList<>();
                        v30DbTableVersions = new ArrayList<>();
                        for (RecivePakage.TableModel item : tableModels) {
                            RecivePakage.Arrs arrs = new RecivePakage.Arrs();
                            arrs.setTable_Name(item.getTable_name());
                            arrs.setTag(item.getTable_name());
                            arrs.setTable_Version(item.getTable_version());

                            V3_0DBTableVersion version = new V3_0DBTableVersion();
                            version.setTable_Name(item.getTable_name());
                            version.setTable_Version(item.getTable_version());
                            RecivePakage.TableData data = JsonUtils.fromJson(item.getTable_data(), RecivePakage.TableData.class);
                            // A table is kept only if its data parses with an obj and the item MAC
                            // equals the local MAC with colons removed. For example, local
                            // "AA:BB:CC:DD:EE:FF" matches item MAC "AABBCCDDEEFF". The version row
                            // takes its MAC from the parsed data, not from the item.
                            if (data != null && data.getObj() != null && item.getMac() != null && AppConstants.getMacAddress() != null &&
                                    item.getMac().equals(AppConstants.getMacAddress().replaceAll(":", ""))) {
                                arrs.setArr(data.getObj().getArr());
                                datas.add(arrs);
                                version.setMac(data.getMac());
                                v30DbTableVersions.add(version);
                            }
                        }

                        try {
                            // With no matching tables, the cache is left untouched and the counts
                            // stay as they were.
                            if (datas.size() > 0) {
                                // Versions are saved before sysData stores the table data. An
                                // exception from either is logged, and the tick still ends through
                                // finish().
                                WGCacheManager.getInstance().saveTables(v30DbTableVersions);
                                WGCacheManager.getInstance().sysData(datas,0);
                                isProcessing.set(false);

                                defaultNum = WGCacheManager.getInstance().getDevices().size();
                                findNum.set("" + WGCacheManager.getInstance().getDevices(4097).size());
                                finish();
                            } else {
                                isProcessing.set(false);
                                finish();
                            }
                        } catch (Exception e) {
                            Logger.debug("E-----" + e.getMessage());
                            isProcessing.set(false);
                            finish();
                        }

                    }
                });
            } else {
                isProcessing.set(false);
                finish();
            }
        }
    }

    /**
     * Called after every tick and every stop reply. With neither flag set it only dismisses the
     * loading dialog, so ticks before a stop leave the screen as it is.
     */
    public void finish() {
        dismissLoadingDialog();
        if (isFinish.get()) {
            mBaseActivity.unregister();
            mHandler.removeCallbacks(runnable);

        } else if (isClose.get()) {
            // Polling stops before navigation so no tick runs after moving on. The extras carry
            // 4097 as "roomId", the guide state, and -1 as "curentRoomId".
            mHandler.removeCallbacks(runnable);
            Intent intent = new Intent();
            intent.putExtra("roomId", 4097);
            intent.putExtra("isFromGuide", isFromGuide.get());
            intent.putExtra("curentRoomId", -1);
            mBaseActivity.navigate(ActivityMoveDev.class, intent, false);
        }
    }
}
