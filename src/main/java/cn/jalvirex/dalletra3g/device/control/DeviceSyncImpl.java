/*
 * Drives the product's device discovery and a few gateway queries, reporting results on
 * mainHandler. syncDevices starts discovery from the cached device count and stores each reported
 * device that WGCacheManager does not yet hold. It keeps pendingOffset in step with the replies,
 * and a poll task restarts the sync after four minutes without a reply. stopSync sends the stop
 * request with that pendingOffset; on the reply it sets stopped and removes the poll task. The
 * Wi-Fi scan, Wi-Fi configuration and busy-query methods forward the product's answer to the
 * callback on mainHandler.
 */
package cn.jalvirex.dalletra3g.device.control;

import android.os.Handler;

import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.DalletraModel.RecivePakage;
import cn.dalletra.lettinsdk.DalletraProduct.LeboCallbacks;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.service.BaseApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DeviceSyncImpl extends BaseApi implements DeviceSync {
    /**
     * Number of cached devices taken when a sync starts; it is sent to findDevices and subtracted
     * from each reply's getNum().
     */
    private int deviceCount;
    /**
     * The pending timeout check on mainHandler. It is replaced on every syncDevices call, so only
     * the latest one stays posted.
     */
    private Runnable pollTask;
    /**
     * Starts as getNum() minus deviceCount and drops by one for each reported device that is
     * already cached. stopSync sends this value and reports it back.
     */
    private int pendingOffset = 0;
    /**
     * Time of the last reply, from System.currentTimeMillis(). Starting a sync also sets it, so
     * the timeout counts from the start.
     */
    private long lastReceiveTime = 0;
    /**
     * Set only when the product answers stopSync, and cleared by syncDevices; once it is true the
     * poll task stops rescheduling.
     */
    private boolean stopped = false;

    /**
     * 4 * 1000 * 60 = 240000 ms: four minutes without a reply before the sync restarts.
     */
    private static final int TIMEOUT_MS = 4 * 1000 * 60;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread. The object must be
     * created on a thread that has one, and all posted work, including callbacks, runs there.
     */
    public DeviceSyncImpl() {
        mainHandler = new Handler();
    }
    @Override
    public void syncDevices(final ResultCallback<Integer> callback) {
        // When refreshProduct() returns null, no sync starts and the callback is not called.
        if(refreshProduct() != null){
            deviceCount =  WGCacheManager.getInstance().getDevices().size();
            lastReceiveTime = System.currentTimeMillis();
            stopped = false;
            // Removing the old task first keeps repeated or restarted syncs from stacking several
            // timeout checks.
            if (pollTask != null) {
                mainHandler.removeCallbacks(pollTask);
            }
            // restarts the sync when nothing was received within TIMEOUT_MS
            pollTask = new Runnable() {
                @Override
                public void run() {
                    if (!stopped) {
                        // Checked every 4 * 1000 * 6 = 24000 ms. For example, a last reply 250000
                        // ms ago exceeds 240000 and calls syncDevices again, which rereads
                        // deviceCount and resets the timer. A gap of 100000 ms just reschedules
                        // the check.
                        if (System.currentTimeMillis() - lastReceiveTime > TIMEOUT_MS) {
                            syncDevices(callback);
                        } else {
                            mainHandler.postDelayed(this, 4 * 1000 * 6);
                        }
                    }
                }
            };
            mainHandler.postDelayed(pollTask, 4 * 1000 * 6);
            try {
                // Mode 1 starts discovery with the cached count; stopSync later sends mode 0.
                product.findDevices(1, deviceCount,new LeboCallbacks.StateCallback() {
                    @Override
                    public void handleState(final RecivePakage pakage) {
                            mainHandler.post(new Runnable() {

                                public void run() {
                                    // Updated for every reply, even one with no callback or no
                                    // device list, so any reply holds off the timeout.
                                    lastReceiveTime = System.currentTimeMillis();
                                    if (callback != null) {
                                        // A second post defers the parsing to a later message on
                                        // the same handler thread.
                                        mainHandler.post(new Runnable() {
                                                             @Override
                                                             public void run() {
                                                                 if (pakage != null) {
                                                                     RecivePakage.ObjBean model = pakage.getObj();
                                                                     if (model != null && model.getArr() != null) {
                                                                         Logger.log("_curent__" + pendingOffset + "___" + deviceCount + "__" + model.getNum());
                                                                         // For example, getNum() 10 with deviceCount 6 gives
                                                                         // 4. If the reply lists 3 devices and one is already
                                                                         // cached, it drops to 3 and the 2 new devices are
                                                                         // stored.
                                                                         pendingOffset = model.getNum() - deviceCount;
                                                                         List<DbInfoModel> arrs = new ArrayList<>();
                                                                         for (RecivePakage.Arrs item : model.getArr()) {
                                                                             // Devices are matched by devID; only those missing
                                                                             // from the cache are copied field by field into a
                                                                             // new DbInfoModel.
                                                                             if (WGCacheManager.getInstance().getDevicesById(item.getDevID()) == null) {
                                                                                 DbInfoModel v3_0DevInfo = new DbInfoModel();
                                                                                 v3_0DevInfo.setOwner(item.getOwner());
                                                                                 v3_0DevInfo.setMac(item.getMac());
                                                                                 v3_0DevInfo.setDevID(item.getDevID());
                                                                                 v3_0DevInfo.setName(item.getName());
                                                                                 v3_0DevInfo.setVersion(item.getVersion());
                                                                                 v3_0DevInfo.setRoomID(item.getRoomID());
                                                                                 v3_0DevInfo.setIconID(item.getIconID());
                                                                                 v3_0DevInfo.setOn_Off(item.getOn_Off());
                                                                                 v3_0DevInfo.setRGBw(item.getRGBw());
                                                                                 v3_0DevInfo.setBreath(item.getBreath());
                                                                                 v3_0DevInfo.setLuminance(item.getLuminance());
                                                                                 v3_0DevInfo.setDazzle(item.getDazzle());
                                                                                 v3_0DevInfo.setSnapshotID(item.getSnapshotID());
                                                                                 v3_0DevInfo.setShortID(item.getShortID());
                                                                                 arrs.add(v3_0DevInfo);
                                                                             }else{
                                                                                 pendingOffset--;
                                                                                Logger.log("DEVID__" + item.getDevID() + "___" + item.getName());
                                                                             }
                                                                         }
                                                                         // The batch is written even when it is empty, and
                                                                         // then the caller receives 1 together with the
                                                                         // current pendingOffset.
                                                                         WGCacheManager.getInstance().addData("V3_0DevInfo", arrs, 1);
                                                                         callback.receiveDataSuccess(1, pendingOffset);
                                                                     }
                                                                 }
                                                             }
                                                         }
                                        );
                                    }
                                }
                            });

                    }
                });
            } catch (final IOException e) {
                // The failure goes to postException and, when a callback is set, also straight to
                // callback.exception on mainHandler. The poll task posted above stays scheduled.
                postException(callback, e);
                if (callback != null)
                    mainHandler.post(new Runnable() {
                                         @Override
                                         public void run() {
                                             callback.exception(e);
                                         }
                                     }
                    );
            }
        }
    }

    /**
     * Sends mode 0 with the current pendingOffset. The poll task is removed when the product
     * answers, or when the request throws.
     */
    @Override
    public void stopSync(final ResultCallback<Integer> callback) {
        if(refreshProduct() != null)
            try {
                // Mode 0 carries pendingOffset as left by the last reply handled.
                product.findDevices(0, pendingOffset, new LeboCallbacks.StateCallback() {
                    @Override
                    public void handleState(RecivePakage pakage) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // stopped and the task removal change on the handler thread, the
                                // same thread the poll task runs on, so its next check sees them.
                                stopped = true;
                                if (pollTask != null) {
                                    mainHandler.removeCallbacks(pollTask);
                                }
                                if (callback != null) {
                                    // Reports 0 together with pendingOffset as it stood when the
                                    // reply was handled.
                                    callback.receiveDataSuccess(0,  pendingOffset);
                                }
                            }
                        });
                    }
                });
            } catch (final IOException e) {
                // On a send failure the poll task is removed, but stopped is left unchanged.
                mainHandler.removeCallbacks(pollTask);
                postException(callback, e);
                if (callback != null)
                    mainHandler.post(new Runnable() {
                                         @Override
                                         public void run() {
                                             callback.exception(e);
                                         }
                                     }
                    );
            }
    }

    @Override
    public void scanWifiNetworks(final ResultCallback<RecivePakage> callback) {
        if(refreshProduct() != null)
            try {
                // The scan reply package is forwarded as received, on mainHandler; only an
                // IOException from sending is reported.
                product.scanWifi(new LeboCallbacks.StateCallback() {
                    @Override
                    public void handleState(final RecivePakage pakage) {
                        if (callback != null)
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.receiveDataSuccess(pakage);
                                }
                            });
                    }
                });
            } catch (IOException e) {
                postException(callback, e);
            }
    }

    @Override
    public void configureWifi(String bssid, String key, String apName, int opt, int direction, final ResultCallback<RecivePakage> callback) {
        if(refreshProduct() != null)
            try {
                // All five arguments reach product.configureWifi unchanged, and the reply package
                // reaches the callback on mainHandler.
                product.configureWifi(bssid, key, apName, opt, direction, new LeboCallbacks.StateCallback() {
                    @Override
                    public void handleState(final RecivePakage pakage) {
                        if (callback != null)
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.receiveDataSuccess(pakage);
                                }
                            });
                    }
                });
            } catch (IOException e) {
                postException(callback, e);
            }
    }

    /**
     * The gateway's network settings (the WifiConfig command that configureWifi sends): opt 0 joins
     * the Wi-Fi network bssid with key (direction 1 switches to Ethernet instead), opt 1 sets the
     * gateway AP's key and opt 2 its name apName.
     */
    public void setWifi(String bssid, String key, String apName, int opt, int direction, final ResultCallback<RecivePakage> callback) {
        configureWifi(bssid, key, apName, opt, direction, callback);
    }

    @Override
    public void sendRaw(String action, String cmd, final ResultCallback callback) {
        if(refreshProduct() != null)
            try {
                product.readRawData(new LeboCallbacks.RawDataCallback(){
                    @Override
                    public void handleData(byte[] data) {

                    }
                });
            } catch (IOException e) {
                postException(callback, e);
            }
    }

    /**
     * Any Exception from queryGatewayBusy is reported, not only IOException.
     */
    @Override
    public void queryConnectState(final ResultCallback callback) {
        if(refreshProduct() != null)
            try {
                // The int from queryGatewayBusy is passed to the callback on mainHandler.
                product.queryGatewayBusy(new LeboCallbacks.IntCallback() {
                              @Override
                              public void handleResult(final int result) {
                                  if (callback != null)
                                      mainHandler.post(new Runnable() {
                                          @Override
                                          public void run() {
                                              callback.receiveDataSuccess(result);
                                          }
                                      });
                              }
                          }
                );
            } catch (Exception e) {
                postException(callback, e);

            }
    }
}
