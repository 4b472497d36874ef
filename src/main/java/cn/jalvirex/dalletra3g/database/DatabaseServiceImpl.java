/*
 * Serves DatabaseService along two routes. Product calls go to the object returned by
 * refreshProduct(); the callbacks that report back repost each result or failure through
 * mainHandler before it reaches the ResultCallback, and an IOException thrown by the call goes to
 * postException. HTTP calls stamp the shared currentUser with the MAC and a CmdJson, upload it
 * through a new MultipartRequestImpl and keep the subscription in httpClient. The Deliver actions
 * route replies to deliverResponse and deliverError, and the Notify actions route them to
 * notifySuccess and notifyError. editDatabase picks its route from AppConstants.isDisconnected(),
 * requestCmd always uses HTTP, and parseDbInfos turns JSON replies into DbInfoModel lists.
 */
package cn.jalvirex.dalletra3g.database;

import android.content.Context;
import android.text.TextUtils;

import cn.dalletra.lettinsdk.DalletraConnect.DalletraHttpClient;
import cn.dalletra.lettinsdk.DalletraModel.CmdJson;
import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.DalletraModel.RecivePakage;
import cn.dalletra.lettinsdk.DalletraProduct.LeboCallbacks.ContextDbCallback;
import cn.dalletra.lettinsdk.DalletraProduct.LeboCallbacks.DbInfoCallback;
import cn.dalletra.lettinsdk.DalletraProduct.LeboCallbacks.IntCallback;
import cn.dalletra.lettinsdk.DalletraProduct.LeboCallbacks.IntValueCallback;
import cn.dalletra.lettinsdk.DalletraProduct.LeboCallbacks.SysDataCallback;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.command.CommandCodes;
import cn.dalletra.lettinsdk.command.PacketFactory;
import cn.dalletra.lettinsdk.util.ByteUtils2;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.service.BaseApi;
import cn.jalvirex.dalletra3g.request.MultipartRequestImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * <b>功能描述：</b>发送请求的实现<br>
 */

public class DatabaseServiceImpl extends BaseApi implements DatabaseService {


    @Override
    public void fetchCount(final ResultCallback<Integer> cb) {
        // When refreshProduct() returns null the method returns without touching cb, so the caller
        // gets neither a result nor an error. The same holds in sendArrs, startSync, loadDbInfo
        // and the product branch of editDatabase.
        if (refreshProduct() != null) {


            try {
                // The int that querySyncFlag reports is handed to cb unchanged; its value is not
                // checked here.
                product.querySyncFlag(new IntCallback() {
                    @Override
                    public void handleResult(final int result) {
                        if (null != cb) {
                            // The result is reposted through mainHandler, so cb runs on that
                            // handler's thread rather than on the thread that invoked the product
                            // callback.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    cb.receiveDataSuccess(result);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError() {
                        // super.onError() runs first to keep the base callback's behaviour. cb
                        // then gets a bare Throwable that carries no message or cause, so the
                        // caller cannot tell why the call failed.
                        super.onError();
                        if (null != cb) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    cb.exception(new Throwable());
                                }
                            });
                        }
                    }
                });
            } catch (IOException e1) {
                // This branch covers only an IOException thrown while issuing the call; failures
                // reported later arrive through onError instead.
                postException(cb, e1);
            }
        }
    }


    @Override
    public void sendArrs(final Context applicationContext, List<CmdJson.Arr> list, final ResultCallback<Integer> cb) {
        if (refreshProduct() != null) {

            try {
                // The list is forwarded as given, with no check for empty or null. Only the int
                // result or onError of this SysDataCallback reaches cb.
                product.sendArrs(list, new SysDataCallback(applicationContext) {
                    @Override
                    public void handleResult(final int result) {
                        if (null != cb) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    cb.receiveDataSuccess(result);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError() {
                        super.onError();
                        if (null != cb) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    cb.exception(new Throwable());
                                }
                            });
                        }
                    }
                });
            } catch (IOException e1) {
                postException(cb, e1);
            }
        }
    }

    @Override
    public void startSync(final Context applicationContext, final ResultCallback<Integer> cb) {
        if (refreshProduct() != null) {

            try {
                // No onError override is given here. So cb hears only of a version result, or of
                // an IOException thrown by the call itself, and a failure reported through the
                // callback goes unanswered.
                product.queryDataSyncVersion(new ContextDbCallback(applicationContext) {
                    @Override
                    public void handleResult(final int result) {
                        if (null != cb) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    cb.receiveDataSuccess(result);
                                }
                            });
                        }
                    }
                });
            } catch (IOException e1) {
                postException(cb, e1);
            }
        }
    }


    @Override
    public void editDatabase(int opt, String tag, List<DbInfoModel> infoModels, final ResultCallback<List<DbInfoModel>> cb) {
        // True selects the product call below. False builds an EditDatabase command and uploads it
        // over HTTP, where deliverResponse parses the reply.
        if (AppConstants.isDisconnected()) {
            if (refreshProduct() != null) {

                // When verification is needed and isCloud is false, the call fails with
                // DalletraException(10012) and the product is never called.
                if (AppState.needsVertify() && !AppState.isCloud()) {
                    postException(cb, new DalletraException(10012));
                } else {
                    try {
                        product.editDatabase(opt, tag, infoModels, new DbInfoCallback() {
                            @Override
                            public void handleDbInfo(final int result, final List<DbInfoModel> dbInfos) {
                                if (null != cb) {
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only result 1 counts as success. Any other value
                                            // becomes the DalletraException code, e.g. 5 gives
                                            // DalletraException(5).
                                            if (result == 1) {
                                                cb.receiveDataSuccess(dbInfos);
                                            } else {
                                                // Here postException runs inside the Runnable that
                                                // was already posted, so the failure is reported
                                                // after the hop through mainHandler, like a success.
                                                postException(cb, new DalletraException(result));
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError() {
                                super.onError();
                                if (null != cb) {
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            cb.exception(new Throwable());
                                        }
                                    });
                                }
                            }
                        });
                    } catch (IOException e1) {
                        postException(cb, e1);
                    }
                }
            }
        } else {

            // currentUser is shared with requestCmd and filled lazily from AppState. A login user
            // must exist before this path runs, or the setMac call below has nothing to act on.
            if (null == currentUser) {
                currentUser = AppState.getLoginUser();
            }
            // The MAC and the command are written onto the shared currentUser right before
            // buildRequestBody reads it. Each later upload from this class overwrites both.
            currentUser.setMac(AppConstants.getMacAddress());
            // A new random short is drawn on every call and passed as the last constructor
            // argument.
            CmdJson cmdJson = new CmdJson("ReqA", "EditDatabase", CommandCodes.EDIT_DATABASE, "0", ByteUtils2.generateRandomShort());
            // tag, rows and opt go into the payload exactly as the caller passed them; opt and an
            // empty list are not checked here.
            CmdJson.obj obj = new CmdJson.obj();
            obj.setTag(tag);
            obj.setArr(infoModels);
            obj.setOpt(opt);
            cmdJson.setObj(obj);
            currentUser.setCmdJson(cmdJson);
            MultipartRequestImpl impl = new MultipartRequestImpl();
            Map<String, RequestBody> requestBody = DalletraHttpClient.getInstance().buildRequestBody(currentUser);

            // The subscription is kept in httpClient. On success DeliverResponseAction passes the
            // reply to deliverResponse; on error DeliverErrorAction passes it to deliverError,
            // both with the same cb.
            httpClient.add(impl.upload(requestBody)
                    .subscribe(DeliverResponseAction.of(this, cb), DeliverErrorAction.of(this, cb)));
        }
    }

    /**
     * Adds rows to a gateway table: the EditDatabase command with opt (1 = add).
     */
    public void addData(int opt, String tag, List<DbInfoModel> infoModels, final ResultCallback<List<DbInfoModel>> cb) {
        editDatabase(opt, tag, infoModels, cb);
    }

    /**
     * Changes rows of a gateway table: the EditDatabase command with opt (2 = update).
     */
    public void updateData(int opt, String tag, List<DbInfoModel> infoModels, final ResultCallback<List<DbInfoModel>> cb) {
        editDatabase(opt, tag, infoModels, cb);
    }

    /**
     * Writes the app's reserved data on the gateway (ReservedFieldEdit), as loadDbInfo does.
     */
    public void updateInfo(int dbInfoType, List<DbInfoModel> infoModels, final ResultCallback<Integer> cb) {
        loadDbInfo(dbInfoType, infoModels, cb);
    }

    /**
     * Handles each HTTP reply of editDatabase. data must be a JSON String because it is cast
     * before parsing. The list from parseDbInfos, which may be null, goes to receiveDataSuccess.
     * parseDbInfos may already have called cb.exception for failed entries, so cb can get
     * exceptions and then a success. Example: flags 1 and 3 under tag V3_0RoomInfo give one
     * exception and then a one-element list.
     */
    void deliverResponse(final ResultCallback cb, final Object data) {
        if (null != cb) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    RecivePakage recivePakage = JsonUtils.fromJson((String) data
                            , RecivePakage.class);

                    cb.receiveDataSuccess(parseDbInfos(recivePakage, cb));
                }
            });
        }
    }

    final void deliverError(final ResultCallback cb, Throwable throwable) {
        // Upload errors reach cb unchanged through postException; no reply is parsed.
        postException(cb, throwable);
    }

    @Override
    public void loadDbInfo(final int dbInfoType, final List<DbInfoModel> infoModels, final ResultCallback<Integer> cb) {
        if (refreshProduct() != null) {

            try {
                // editReservedField carries the type and the rows, and its answer arrives in
                // handleRecvedData below. cb is called only when this call throws IOException,
                // never on success and never on a callback error.
                product.editReservedField(dbInfoType, infoModels, new IntValueCallback() {

                    @Override
                    public void handleValue(final int result) {
                        // The result is not passed on to the callback.
                        if (null != cb) {
                        }
                    }

                    @Override
                    public void handleRecvedData(RecivePakage pakage) {
                        // super runs first so the base callback still handles the package. After
                        // that the only effect here is the cache update, and cb is not called.
                        super.handleRecvedData(pakage);

                        if (pakage != null) {
                            // getFlag() is a boxed value, so it is checked for null before the
                            // comparison with 1, which would otherwise throw on unboxing. A flag
                            // of null or 0 leaves the cache untouched.
                            if (pakage.getObj() != null && pakage.getObj().getFlag() != null
                                    && pakage.getObj().getFlag() == 1) {
                                WGCacheManager.getInstance().updateAppRes(pakage.getObj().getAppRes1());

                            }
                        }
                    }
                });
            } catch (IOException e1) {
                postException(cb, e1);
            }
        }
    }

    @Override
    public void requestCmd(int cmdcode, int type, final ResultCallback<Integer> res) {


        // Unlike editDatabase, this always uploads over HTTP, with no refreshProduct() check and
        // no isDisconnected() switch. It fills and overwrites the shared currentUser the same way.
        if (null == currentUser) {
            currentUser = AppState.getLoginUser();
        }

        currentUser.setMac(AppConstants.getMacAddress());

        // The command comes from PacketFactory for this cmdcode and type, and it replaces whatever
        // command an earlier request left on currentUser.
        currentUser.setCmdJson(PacketFactory.findDevParameter(cmdcode, type).getCmdJson());

        MultipartRequestImpl impl = new MultipartRequestImpl();
        Map<String, RequestBody> requestBody = DalletraHttpClient.getInstance().buildRequestBody(currentUser);

        // Success goes to notifySuccess and failure to notifyError through the Notify actions; the
        // reply body itself is never read.
        httpClient.add(impl.upload(requestBody)
                .subscribe(NotifySuccessAction.of(this, res), NotifyErrorAction.of(this, res)));

    }


    void notifySuccess(final ResultCallback cb, Object data) {
        if (null != cb) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {

                    // The response data is ignored. Every successful requestCmd upload reports the
                    // constant 1, whatever the server sent back.
                    cb.receiveDataSuccess(1);

                }
            });
        }
    }

    void notifyError(final ResultCallback cb, Throwable throwable) {
        // Upload errors of requestCmd are handled the same way as those of editDatabase in
        // deliverError.
        postException(cb, throwable);
    }


    /**
     * Returns null when the package, obj, tag or arr is missing, or when tag is empty, and returns
     * an empty list when arr is empty. Each entry whose flag is not 1 calls cb.exception at once,
     * e.g. flag 3 gives DalletraException(3, "3"), and the loop goes on. So cb must not be null
     * whenever such an entry can occur.
     */
    public List<DbInfoModel> parseDbInfos(RecivePakage recivePakage, ResultCallback<List<DbInfoModel>> cb) {
        List<DbInfoModel> arrs = null;
        if (recivePakage != null) {
            RecivePakage.ObjBean obj = recivePakage.getObj();
            if (obj != null) {

                String tag = obj.getTag();
                // tag is read once per reply, so every entry of one reply is copied by the same
                // branch below.
                if (tag != null && !TextUtils.isEmpty(tag)) {
                    List<RecivePakage.Arrs> arr = obj.getArr();
                    if (arr != null) {

                        // The list exists as soon as arr is non-null. So a reply whose entries all
                        // fail, or whose tag matches none of the branches, yields an empty list,
                        // not null.
                        arrs = new ArrayList<>();

                        for (RecivePakage.Arrs a : arr) {
                            int flag = a.getFlag();
                            if (flag == 1) {
                                DbInfoModel model = new DbInfoModel();

                                // These five fields are copied for every flag-1 entry; each tag
                                // branch then adds its own fields.
                                model.setOwner(a.getOwner());
                                model.setName(a.getName());
                                model.setIconID(a.getIconID());
                                model.setCreationTime(a.getCreationTime());
                                model.setCreator(a.getCreator());
                                // Only these five tags add the model to the result. A flag-1 entry
                                // under an unrecognised tag is built and then dropped, so two such
                                // entries give an empty list.
                                if (tag.equals("V3_0SnapshotInfo")) {
                                    model.setSnapShortID(a.getSnapShortID());
                                    model.setIsVisible(a.getIsVisible());
                                    model.setIsModification(a.getIsModification());
                                    model.setType(a.getType());
                                    model.setRoomIDs(a.getRoomIDs());
                                    model.setDevIDs(a.getDevIDs());
                                    arrs.add(model);
                                } else if (tag.equals("V3_0RoomInfo")) {
                                    model.setRoomID(a.getRoomID());
                                    arrs.add(model);
                                } else if (tag.equals("V3_0DevInfo")) {
                                    model.setDevID(a.getDevID());
                                    arrs.add(model);

                                } else if (tag.equals("V3_0TriggerInfo")) {
                                    model.setTriggerID(a.getTriggerID());
                                    model.setType(a.getType());
                                    model.setState(a.getState());
                                    model.setSnapShortID(a.getSnapShortID());
                                    model.setDuration(a.getDuration());
                                    model.setStartTime(a.getStartTime());
                                    model.setEndTime(a.getEndTime());
                                    model.setRepeatDays(a.getRepeatDays());
                                    model.setDate(a.getDate());
                                    model.setPriority(a.getPriority());
                                    model.setConfiguration(a.getConfiguration());
                                    arrs.add(model);
                                } else if (tag.equals("V3_0GWInfo")) {
                                    model.setOwner(a.getOwner());
                                    model.setGWVersion(a.getGWVersion());
                                    model.setFWVersion(a.getFWVersion());
                                    model.setDevVersion(a.getDevVersion());
                                    model.setMac(a.getMac());
                                    model.setName(a.getName());
                                    model.setApSSID(a.getApSSID());
                                    model.setCurrentWifiMac(a.getCurrentWifiMac());
                                    model.setConnectionState(a.getConnectionState());
                                    model.setSecurityState(a.getSecurityState());
                                    model.setConfiguration(a.getConfiguration());
                                    model.setRelayState(a.getRelayState());
                                    model.setEtherState(a.getEtherState());
                                    model.setIsSetSSIDKey(a.getIsSetSSIDKey());
                                    arrs.add(model);
                                }
                            } else {
                                cb.exception(new DalletraException(flag, "" + flag));
                            }

                        }

                    }
                }
            }

        }

        return arrs;
    }
}
