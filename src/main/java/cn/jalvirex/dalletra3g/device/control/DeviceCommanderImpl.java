/*
 * Sends lamp commands (on, off, brightness and colour, mode, scene value and timed control) to a
 * lighting product along one of two routes. On the local route the method first needs
 * refreshProduct() to return non-null, then calls product. turnOn, turnOff, setBrightnessAndColor
 * and ledMode make that call on AppState's executor, while ledValue, ledControl and setColor make
 * it on the calling thread. The int the product reports is posted to mainHandler for the caller's
 * callback. On the server route, a task on AppState's settings holder first fills the shared
 * currentUser field from the login user if it is null. It then stores a mac and a PacketFactory
 * command JSON on it, sends it with ConfigStore.requestCommand and hands the reply to
 * postResponse. ledMode and setColor choose the route from AppConstants.isDisconnected() instead
 * of an isLocal flag.
 */
package cn.jalvirex.dalletra3g.device.control;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.DalletraModel.RecivePakage;
import cn.dalletra.lettinsdk.DalletraProduct.LeboCallbacks;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.command.PacketFactory;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.HttpBaseModel;
import cn.jalvirex.dalletra3g.service.BaseApi;

import java.io.IOException;

/**
 * Every method reports only through callback. On both routes a null callback means the command is
 * still sent but no success result is delivered.
 */
public class DeviceCommanderImpl extends BaseApi implements DeviceCommander {

    @Override
    public void turnOn(boolean isLocal, final int[] roomIds, final int[] devIds, final String mac, final ResultCallback<Integer> callback) {
        // isLocal picks the route: true calls the product directly, false goes through the server.
        // With isLocal true and refreshProduct() returning null, nothing is sent and the callback
        // never fires.
        if (isLocal) {
            if(refreshProduct() != null) {
                // The ledOn call runs on the executor thread, not on the caller's thread.
                AppState.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            product.ledOn(roomIds, devIds, new LeboCallbacks.IntValueCallback() {
                                @Override
                                public void handleValue(final int value) {

                                    if (callback != null) {
                                        // The value is reposted to mainHandler, so the callback
                                        // runs on that handler's thread rather than on whichever
                                        // thread calls handleValue.
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                callback.receiveDataSuccess(value);
                                            }
                                        });
                                    }
                                }
                            });
                        } catch (IOException e) {
                            // Only IOException is caught here, and it is reported from the
                            // executor thread.
                            postException(callback, e);
                        }
                    }
                });
            }
        } else {
            // The server work runs as a task on AppState's settings holder, and requestCommand
            // returns the reply string within that task.
            AppState.getSettingsHolder().runTask(new Runnable() {
                @Override
                public void run() {
                    // currentUser is loaded from the login user only when it is still null, and is
                    // then reused. Each server call overwrites its mac and command JSON, so both
                    // setters must run before requestCommand reads the object.
                    if (currentUser == null)
                        currentUser = AppState.getLoginUser();
                    currentUser.setMac(mac);
                    // PacketFactory builds the ledOn command for this mac, rooms and devices; only
                    // its JSON text is kept on currentUser.
                    currentUser.setCmdJson(PacketFactory.ledOnParameter(mac, roomIds, devIds).getCmdJson());
                    // The second argument, 10 * 1000 = 10000, is the timeout handed to
                    // requestCommand.
                    String json = ConfigStore.getInstance().requestCommand(currentUser, 10 * 1000);
                    // The raw reply goes to postResponse, and the inner callback below handles its
                    // success and failure outcomes.
                    postResponse(json, new ResultCallback<HttpBaseModel<String>>() {
                        @Override
                        public void receiveDataSuccess(HttpBaseModel<String> obj) {
                            if (callback != null) {
                                // The model's obj is itself JSON: it is parsed again into a
                                // RecivePakage, and the flag inside that package's obj is what the
                                // caller receives. For example, an inner obj carrying flag 1
                                // yields receiveDataSuccess(1).
                                RecivePakage pakages = JsonUtils.fromJson(obj.getObj(), RecivePakage.class);
                                callback.receiveDataSuccess(pakages.getObj().getFlag());
                            }
                        }

                        @Override
                        public void exception(Throwable e) {
                            // Failures are forwarded and logged only when a callback was given.
                            if (callback != null) {
                                postException(callback, e);
                                Logger.log("throBle--" + e.getMessage());
                            }
                        }
                    });
                }
            });
        }

    }

    /**
     * This mirrors turnOn, using ledOff locally and ledOffParameter for the server.
     */
    @Override
    public void turnOff(boolean isLocal, final int[] roomIds, final int[] devIds, final String mac, final ResultCallback<Integer> callback) {
        if (isLocal) {
            if(refreshProduct() != null) {
                AppState.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            product.ledOff(roomIds, devIds, new LeboCallbacks.IntValueCallback() {
                                @Override
                                public void handleValue(final int value) {

                                    if (callback != null) {
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                callback.receiveDataSuccess(value);
                                            }
                                        });
                                    }
                                }
                            });
                        } catch (IOException e) {
                            postException(callback, e);
                        }
                    }
                });
            }
        } else {
            AppState.getSettingsHolder().runTask(new Runnable() {
                @Override
                public void run() {
                    if (currentUser == null)
                        currentUser = AppState.getLoginUser();
                    currentUser.setMac(mac);
                    // Same server sequence as turnOn, but with the ledOff packet; the mac set on
                    // currentUser is the caller's, not the stored one.
                    currentUser.setCmdJson(PacketFactory.ledOffParameter(mac, roomIds, devIds).getCmdJson());
                    String json = ConfigStore.getInstance().requestCommand(currentUser, 10 * 1000);
                    postResponse(json, new ResultCallback<HttpBaseModel<String>>() {
                        @Override
                        public void receiveDataSuccess(HttpBaseModel<String> obj) {
                            if (callback != null) {
                                RecivePakage pakages = JsonUtils.fromJson(obj.getObj(), RecivePakage.class);
                                callback.receiveDataSuccess(pakages.getObj().getFlag());
                            }
                        }

                        @Override
                        public void exception(Throwable e) {
                            if (callback != null) {
                                postException(callback, e);
                                Logger.log("throBle--" + e.getMessage());
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * The local route sends ledControlWithArrays on the executor. The server route builds the same
     * command with PacketFactory.ledControlWithArrays, which takes no mac, while currentUser still
     * carries the caller's mac.
     */
    @Override
    public void setBrightnessAndColor(boolean isLocal, final String mac, final int[] roomIds, final int[] devIds, final int brightness, final int color, final int value, final ResultCallback<Integer> callback) {
        if (isLocal) {
            if(refreshProduct() != null) {
                AppState.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            product.ledControlWithArrays(roomIds, devIds, brightness, color, value, new LeboCallbacks.IntValueCallback() {
                                @Override
                                public void handleValue(final int value) {

                                    if (callback != null) {
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Here value is the handleValue argument, which
                                                // shadows the method's value parameter, so the
                                                // product's reply is what gets reported.
                                                callback.receiveDataSuccess(value);
                                            }
                                        });
                                    }
                                }
                            });
                        } catch (IOException e) {
                            postException(callback, e);
                        }
                    }
                });
            }
        } else {
            AppState.getSettingsHolder().runTask(new Runnable() {
                @Override
                public void run() {
                    if (currentUser == null)
                        currentUser = AppState.getLoginUser();
                    currentUser.setMac(mac);
                    currentUser.setCmdJson(PacketFactory.ledControlWithArrays(roomIds, devIds, brightness, color, value).getCmdJson());
                    String json = ConfigStore.getInstance().requestCommand(currentUser, 10 * 1000);
                    postResponse(json, new ResultCallback<HttpBaseModel<String>>() {
                        @Override
                        public void receiveDataSuccess(HttpBaseModel<String> obj) {
                            if (callback != null) {
                                RecivePakage pakages = JsonUtils.fromJson(obj.getObj(), RecivePakage.class);
                                callback.receiveDataSuccess(pakages.getObj().getFlag());
                            }
                        }

                        @Override
                        public void exception(Throwable e) {
                            // Unlike turnOn and turnOff, a server failure here is forwarded
                            // without logging.
                            if (callback != null) {
                                postException(callback, e);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Takes no isLocal flag. AppConstants.isDisconnected() returning true selects the direct
     * product route, and false selects the server route with the mac from
     * AppConstants.getMacAddress().
     */
    @Override
    public void ledMode(final int[] roomIds, final ResultCallback<Integer> callback) {
        if (AppConstants.isDisconnected()) {
            if (refreshProduct() != null) {
                // As in turnOn, the local ledMode call runs on AppState's executor, and its result
                // is reposted to mainHandler.
                AppState.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            product.ledMode(roomIds, new LeboCallbacks.IntValueCallback() {
                                @Override
                                public void handleValue(final int value) {

                                    if (callback != null) {
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                callback.receiveDataSuccess(value);
                                            }
                                        });
                                    }
                                }
                            });
                        } catch (IOException e) {
                            postException(callback, e);
                        }
                    }
                });
            }

        } else {
            AppState.getSettingsHolder().runTask(new Runnable() {
                @Override
                public void run() {
                    if (currentUser == null)
                        currentUser = AppState.getLoginUser();
                    // Both the target mac and the packet use the stored mac read from
                    // AppConstants, not a caller argument.
                    currentUser.setMac(AppConstants.getMacAddress());
                    currentUser.setCmdJson(PacketFactory.ledModeParameter(AppConstants.getMacAddress(), roomIds).getCmdJson());
                    String json = ConfigStore.getInstance().requestCommand(currentUser, 10 * 1000);
                    postResponse(json, new ResultCallback<HttpBaseModel<String>>() {
                        @Override
                        public void receiveDataSuccess(HttpBaseModel<String> obj) {
                            if (callback != null) {
                                RecivePakage pakages = JsonUtils.fromJson(obj.getObj(), RecivePakage.class);
                                callback.receiveDataSuccess(pakages.getObj().getFlag());
                            }
                        }

                        @Override
                        public void exception(Throwable e) {
                            if (callback != null) {
                                postException(callback, e);
                            }
                        }
                    });
                }
            });

        }

    }

    /**
     * The local ledValue call is made on the calling thread, not on the executor, and its
     * IOException is reported from that thread. The remote path passes sceneId and roomIds
     * through to ledValueParameter for the given mac.
     */
    @Override
    public void ledValue(boolean isLocal, String mac, long sceneId, int[] roomIds, final ResultCallback<Integer> callback) {
        if (isLocal) {
            if(refreshProduct() != null) {
                try {
                    product.ledValue(sceneId, roomIds, new LeboCallbacks.IntValueCallback() {
                        @Override
                        public void handleValue(final int value) {
                            if (callback != null) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.receiveDataSuccess(value);
                                    }
                                });
                            }
                        }
                    });
                } catch (IOException e) {
                    postException(callback, e);
                }

            }
        } else {
            AppState.getSettingsHolder().runTask(new Runnable() {
                @Override
                public void run() {
                    if (currentUser == null)
                        currentUser = AppState.getLoginUser();
                    currentUser.setMac(mac);
                    // sceneId is a long here; sendSceneCommand passes its int id into this
                    // parameter.
                    currentUser.setCmdJson(PacketFactory.ledValueParameter(mac, sceneId, roomIds).getCmdJson());
                    String json = ConfigStore.getInstance().requestCommand(currentUser, 10 * 1000);
                    postResponse(json, new ResultCallback<HttpBaseModel<String>>() {
                        @Override
                        public void receiveDataSuccess(HttpBaseModel<String> obj) {
                            if (callback != null) {
                                RecivePakage pakages = JsonUtils.fromJson(obj.getObj(), RecivePakage.class);
                                callback.receiveDataSuccess(pakages.getObj().getFlag());
                            }
                        }

                        @Override
                        public void exception(Throwable e) {
                            if (callback != null) {
                                postException(callback, e);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Runs a scene (snapshot id) for the given rooms (null sends no room list): the LedContrl
     * value command that ledValue sends.
     */
    public void sendSceneCommand(boolean isLocal, String mac, int sceneId, int[] roomIds, final ResultCallback<Integer> callback) {
        // An int sceneId widens to long without change; for example, 42 reaches ledValue as 42L.
        ledValue(isLocal, mac, sceneId, roomIds, callback);
    }

    /**
     * The caller's isLocal flag, not isDisconnected(), picks the route, and the local call runs on
     * the calling thread. The server route sets the stored mac from AppConstants.getMacAddress()
     * on currentUser, while the ledControlParameter packet is built without any mac.
     */
    @Override
    public void ledControl(boolean isLocal, final int[] devIds, final int time, final int value, final boolean timerOpt, final ResultCallback<Integer> callback) {
        if (isLocal) {
            if (refreshProduct() != null) {
                try {
                    product.ledControl(devIds, time, value, timerOpt, new LeboCallbacks.IntValueCallback() {
                        @Override
                        public void handleValue(final int value) {

                            if (callback != null) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Here value is the handleValue argument, shadowing the
                                        // value parameter sent to the product, so the reply is
                                        // what reaches the callback.
                                        callback.receiveDataSuccess(value);
                                    }
                                });
                            }
                        }
                    });
                } catch (IOException e) {
                    postException(callback, e);
                }
            }

        } else {
            AppState.getSettingsHolder().runTask(new Runnable() {
                @Override
                public void run() {
                    if (currentUser == null)
                        currentUser = AppState.getLoginUser();
                    currentUser.setMac(AppConstants.getMacAddress());
                    currentUser.setCmdJson(PacketFactory.ledControlParameter(devIds, time, value, timerOpt).getCmdJson());
                    String json = ConfigStore.getInstance().requestCommand(currentUser, 10 * 1000);
                    postResponse(json, new ResultCallback<HttpBaseModel<String>>() {
                        @Override
                        public void receiveDataSuccess(HttpBaseModel<String> obj) {
                            if (callback != null) {
                                RecivePakage pakages = JsonUtils.fromJson(obj.getObj(), RecivePakage.class);
                                callback.receiveDataSuccess(pakages.getObj().getFlag());
                            }
                        }

                        @Override
                        public void exception(Throwable e) {
                            if (callback != null) {
                                postException(callback, e);
                            }
                        }
                    });

                }
            });
        }
    }

    /**
     * isDisconnected() picks the route, as in ledMode. The local command goes out only while
     * getConnectState() is 1. In any other state nothing is sent and the callback is not called.
     */
    @Override
    public void setColor(final int[] roomIds, final int[] devIds, final int brightness, final int color, final ResultCallback<Integer> callback) {
        if (AppConstants.isDisconnected()) {
            if (refreshProduct() != null) {
                if (product.getConnectState() == 1) {
                    try {
                        product.ledColor(roomIds, devIds, brightness, color, new LeboCallbacks.IntValueCallback() {
                            @Override
                            public void handleValue(final int value) {

                                if (callback != null) {
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.receiveDataSuccess(value);
                                        }
                                    });
                                }

                            }
                        });
                    } catch (IOException e) {
                        postException(callback, e);
                    }
                }
            }

        } else {
            // The server route runs whenever isDisconnected() is false, using the stored mac for
            // both currentUser and the packet.
            AppState.getSettingsHolder().runTask(new Runnable() {
                @Override
                public void run() {
                    if (currentUser == null)
                        currentUser = AppState.getLoginUser();
                    currentUser.setMac(AppConstants.getMacAddress());
                    // ledColorParameter takes roomIds before the mac, which is the reverse of
                    // ledModeParameter's order.
                    currentUser.setCmdJson(PacketFactory.ledColorParameter(roomIds, AppConstants.getMacAddress(), devIds, brightness, color).getCmdJson());

                    String json = ConfigStore.getInstance().requestCommand(currentUser, 10 * 1000);
                    postResponse(json, new ResultCallback<HttpBaseModel<String>>() {
                        @Override
                        public void receiveDataSuccess(HttpBaseModel<String> obj) {
                            if (callback != null) {
                                RecivePakage pakages = JsonUtils.fromJson(obj.getObj(), RecivePakage.class);
                                callback.receiveDataSuccess(pakages.getObj().getFlag());
                            }
                        }

                        @Override
                        public void exception(Throwable e) {
                            if (callback != null) {
                                postException(callback, e);
                            }
                        }
                    });
                }
            });

        }

    }

}
