/*
 * Drives the screen that creates a room or renames a room, a device or a snapshot, and saves the
 * result through DatabaseServiceImpl. init wires the binding, the name field's character filter
 * and a three-column icon grid. setIsEdite must follow init, because it sets the mode flags,
 * title, hint and icon items and adds the save button. Each change to name runs justInput, which
 * enables or greys the save button; a tap on that button (action id 1) runs onActionBarClick and
 * then createAndEdite. The flags isFromDev, isFromScreen and isEdite, in that order of priority,
 * decide which id field, table and cache update are used.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ActivityCreateRoomBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.ui.activity.ActivityCreateAndEditeRoom;
import cn.jalvirex.dalletra3g.ui.adapter.ItemAdapter;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.DeviceResources;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;
import cn.jalvirex.dalletra3g.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class CreateRoomViewModel extends BaseViewModel implements ActionBarClickListener {


    private RecyclerView recyclerView;
    private ClearEditText editText;
    private ItemAdapter adapter;
    /**
     * Backing list shared with the adapter; items are added to it in place, so the adapter shows
     * them only after notifyDataSetChanged.
     */
    private List<ItemViewModel> itemViewModels;
    public ObservableField<String> name;
    public ObservableField<String> iconTips;
    public ObservableField<String> hint;
    /**
     * True only while name is non-empty; justInput keeps it in step with the save button.
     */
    public ObservableBoolean isEnble;
    public ObservableBoolean isEdite = new ObservableBoolean();
    public ObservableBoolean isFromDev;
    public ObservableInt id = new ObservableInt(0);
    /**
     * Icon id of the selected item, recorded by createAndEdite for the cache update; stays -1
     * until then.
     */
    private int iconId = -1;
    /**
     * Created in init and written by setIsEdite, so that call must come after init.
     */
    private ObservableBoolean isFromScreen;
    /**
     * Icon ids for scene mode; setIsEdite replaces the array according to type, and any other type
     * keeps the current array.
     */
    private int[] sceneIconId = new int[]{0, 1, 2, 3, 4, 5, 6, 7};
    /**
     * Save button in the action bar; null until setIsEdite adds it, which is why justInput checks
     * it.
     */
    private BGABadgeTextView textSave;

    public CreateRoomViewModel(ViewDataBinding viewBinding) {
        super(viewBinding);
    }

    @Override
    public void init() {

        // The observables are created before setViewModel and before the callback below is
        // registered on name, so neither sees a null field.
        isFromScreen = new ObservableBoolean();
        name = new ObservableField<>();
        isEnble = new ObservableBoolean();
        isFromDev = new ObservableBoolean();
        iconTips = new ObservableField<>();
        hint = new ObservableField<>();

        ((ActivityCreateRoomBinding) mBinding).setViewModel(this);

        recyclerView = ((ActivityCreateRoomBinding) mBinding).recyclerView;
        editText = ((ActivityCreateRoomBinding) mBinding).etName;

        // The wrapped watcher does nothing, so only ByteLimitWatcher's reverting of rejected input
        // takes effect.
        editText.addTextChangedListener(new ByteLimitWatcher(editText, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        }));

        //设置布局管理器
        recyclerView.setLayoutManager(new GridLayoutManager(mBaseActivity, 3));
        // The adapter starts empty; setIsEdite fills this same list later.
        itemViewModels = new ArrayList<>();
        adapter = new ItemAdapter(itemViewModels);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        //监听EditText变化
        name.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any change of name, including the one setIsEdite makes, re-evaluates the save
                // button.
                justInput();
            }
        });
    }

    /**
     * Enables the save button for a non-empty name and greys it otherwise, recolouring action-bar
     * item 1, the id that onActionBarClick handles. Before setIsEdite has created textSave, only
     * isEnble changes.
     */
    public void justInput() {

        if (name != null && !TextUtils.isEmpty(name.get())) {
            isEnble.set(true);
            if (textSave != null) {
                textSave.setEnabled(true);
                textSave.setClickable(true);
                ((ActivityCreateAndEditeRoom) mBaseActivity).replaceRightText(1, 1, R.string.save, R.color.color_theme_normal, 16);
            }

        } else {
            isEnble.set(false);
            if (textSave != null) {
                textSave.setEnabled(false);
                textSave.setClickable(false);
                ((ActivityCreateAndEditeRoom) mBaseActivity).replaceRightText(1, 1, R.string.save, R.color.color_txt_second, 16);
            }
        }
    }

    @Override
    public void onActionBarClick(View view) {
        switch (view.getId()) {
            case 1:

                // The button is disabled first so that a second tap cannot start another save
                // while this one runs; the illegal-character exit and the failure callbacks
                // re-enable it.
                view.setEnabled(false);
                view.setClickable(false);
                if (name != null && !TextUtils.isEmpty(name.get())) {
                    // The name is accepted only if sanitizing leaves it unchanged; for example, if
                    // the filter removes one character, the strings differ and the save is
                    // refused. An empty name skips this check, and createAndEdite then returns
                    // after dismissing the loading dialog.
                    String s = AppConstants.sanitizeAlnumChinese(name.get());
                    if (!name.get().equals(s)) {

                        SnackbarUtils.showMessage(view, "不能包涵非法字符！");
                        view.setEnabled(true);
                        view.setClickable(true);
                        return;
                    }
                }
                showLoading();
                createAndEdite(view);
                break;

        }
    }


    /**
     * Must be called after init. The title and hint follow this priority: device rename, then
     * scene, then room edit, then room creation. The icon grid shows scene icons only when
     * isFromScreen is true and shows the 26 room icons otherwise, so device mode also gets the
     * room icons.
     */
    public void setIsEdite(boolean Edite, String name, int id, boolean isFromScreen, boolean isDev, int type) {

        this.isFromScreen.set(isFromScreen);
        isEdite.set(Edite);
        this.name.set(name);
        this.id.set(id);
        isFromDev.set(isDev);
        isEnble.set(false);
        // textSave was still null when this.name was set above, so that change updated only
        // isEnble; the justInput call at the end applies the initial name to this button.
        textSave = (BGABadgeTextView) ((ActivityCreateAndEditeRoom) mBaseActivity).addRightText(1, getResorce(R.string.save), R.color.color_theme_normal, 16, false);
        textSave.setEnabled(false);
        textSave.setClickable(false);
        if (isDev) {
            ((ActivityCreateAndEditeRoom) mBaseActivity).setTitle(getResorce(R.string.rename_dev_title));
            hint.set(getResorce(R.string.rename_dev_input_hint));
        } else if (isFromScreen) {
            ((ActivityCreateAndEditeRoom) mBaseActivity).setTitle(R.string.rename_mood_title);
            hint.set(getResorce(R.string.rename_mood_input_hint));
            iconTips.set(getResorce(R.string.rename_mood_choose_icon));
        } else if (Edite) {
            iconTips.set(getResorce(R.string.rename_room_select_icon));
            hint.set(getResorce(R.string.rename_room_input_hint));
            ((ActivityCreateAndEditeRoom) mBaseActivity).setTitle(getResorce(R.string.rename_room_titile));
        } else {
            iconTips.set(getResorce(R.string.rename_room_select_icon));
            hint.set(getResorce(R.string.rename_room_input_hint));
            ((ActivityCreateAndEditeRoom) mBaseActivity).setTitle(getResorce(R.string.first_create_room_title));
        }
        Logger.debug("isFromScren__" + isFromScreen, new Object[0]);
        if (isFromScreen) {
            // type picks the scene icon ids: 0 gives ten ids from 0 to 9, 1 gives eight ids from 0
            // to 7, and 2 gives six ids from 1 to 6; any other value keeps the previous array.
            switch (type) {
                case 0:
                    sceneIconId = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
                    break;
                case 1:
                    sceneIconId = new int[]{0, 1, 2, 3, 4, 5, 6, 7};
                    break;
                case 2:
                    sceneIconId = new int[]{1, 2, 3, 4, 5, 6};
                    break;
            }


            for (int i = 0; i < sceneIconId.length; i++) {
                ItemViewModel itemViewModel = new ItemViewModel();
                // The first item starts selected, so a save made without tapping an icon still has
                // one.
                if (i == 0) {
                    itemViewModel.isSelect.set(true);
                }
                itemViewModel.setIcon(sceneIconId[i], false, type);

                itemViewModel.setItemViewModels(itemViewModels);
                itemViewModels.add(itemViewModel);
            }
        } else {

            // Room mode shows 26 icons with ids 1 to 26 and names from DeviceResources.roomNames
            // at indexes 0 to 25, so that array needs at least 26 entries.
            for (int i = 0; i < 26; i++) {
                ItemViewModel itemViewModel = new ItemViewModel();

                itemViewModel.setIcon(i + 1, true, 0);
                itemViewModel.Name.set(DeviceResources.roomNames[i]);
                if (i == 0) {
                    itemViewModel.isSelect.set(true);
                }

                itemViewModel.setItemViewModels(itemViewModels);
                itemViewModels.add(itemViewModel);
            }
        }
        // Items were appended to the shared list, so the adapter must be told to redraw.
        adapter.notifyDataSetChanged();
        justInput();
    }

    /**
     * Sends one DbInfoModel holding the name, the selected icon and the id for the current mode,
     * with action 2 when editing and 1 when creating. On failure the callback restores the button;
     * on success it updates the cache and calls unregister.
     */
    public void createAndEdite(View v) {
        if (name == null || TextUtils.isEmpty(name.get())) {
           dismissLoadingDialog();
            return;
        }
        List<DbInfoModel> list = new ArrayList<>();
        DbInfoModel Dbmodel = new DbInfoModel();
        // If several items are selected, the last one wins; if none is, the model's icon stays
        // unset and iconId keeps its previous value.
        for (ItemViewModel item : itemViewModels) {
            if (item.isSelect.get()) {
                Dbmodel.setIconID(item.iconId.get());
                iconId = item.iconId.get();
            }
        }
        // The id goes into exactly one field, with device before scene and scene before room; the
        // table name below follows the same order.
        if (isFromDev.get()) {
            Dbmodel.setDevID(id.get());
        } else if (isFromScreen.get()) {
            Dbmodel.setSnapShortID((long) id.get());
        } else {
            Dbmodel.setRoomID(id.get());
        }
        Dbmodel.setName(name.get());
        list.add(Dbmodel);
        int ac = isEdite.get() ? 2 : 1;
        String tableName = isFromDev.get() ? "V3_0DevInfo" : (isFromScreen.get() ? "V3_0SnapshotInfo" : "V3_0RoomInfo");
        DatabaseServiceImpl serviceImpl = new DatabaseServiceImpl();
        serviceImpl.editDatabase(ac, tableName, list, new ResultCallback<List<DbInfoModel>>() {
            @Override
            public void exception(Throwable E) {
                v.setEnabled(true);
                v.setClickable(true);
                dismissLoadingDialog();
                if (E instanceof DalletraException) {
                    // Error code 10012 shows a no-permission dialog and code 5 a name-in-use
                    // dialog; any other failure, whether a DalletraException or not, shows a
                    // generic error snackbar.
                    if (((DalletraException) E).getErrorCode() == 10012) {
                        showSingleBtnDialog(R.string.first_no_permission_notice);
                        return;
                    } else if (((DalletraException) E).getErrorCode() == 5) {
                        showSingleBtnDialog(R.string.rename_dev_name_in_use);
                        return;
                    }
                }
                SnackbarUtils.showError(v);
            }

            @Override
            public void receiveDataSuccess(List<DbInfoModel> models) {
               super.receiveDataSuccess(models);
               dismissLoadingDialog();
                if (models != null) {
                    for (DbInfoModel tModel : models) {
                        // Only edits refresh the cache for each returned model; the device update
                        // writes the name only, while the scene and room updates also write
                        // iconId.
                        if (isEdite.get()) {
                            if (isFromDev.get()) {
                                WGCacheManager.getInstance().updateDevInfo(WGCacheManager.UPDATE, "DevID", name.get(), null, "Name", "" + tModel.getDevID());
                            } else if (isFromScreen.get()) {
                                WGCacheManager.getInstance().updateScreenInfo("SnapShortID", "" + tModel.getSnapShortID(), name.get(), iconId, "Name", "IconID");
                            } else {
                                WGCacheManager.getInstance().updateRoomInfo("RoomID", "" + tModel.getRoomID(), name.get(), iconId, "Name", "IconID");
                            }
                        }
                    }
                    // Messages follow the device, scene, edit priority; only a new room reaches
                    // the last branch, which also adds the returned models to the room cache.
                    if (isFromDev.get()) {
                        SnackbarUtils.showMessage(v, R.string.rename_dev_sucess);
                    } else if (isFromScreen.get()) {
                        SnackbarUtils.showMessage(v, R.string.rename_mood_sucess);
                    } else if (isEdite.get()) {
                        SnackbarUtils.showMessage(v, R.string.rename_room_sucess);
                    } else {
                        WGCacheManager.getInstance().addData("V3_0RoomInfo", models, 1);
                        SnackbarUtils.showMessage(v, R.string.first_create_room_sucess);
                    }
                    // unregister runs on mHandler 500 ms after the success snackbar is shown.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBaseActivity.unregister();
                        }
                    }, 500);
                } else {
                    // A null result counts as failure: the button is re-enabled and a failure
                    // dialog is shown.
                    v.setEnabled(true);
                    v.setClickable(true);
                    showSingleBtnDialog(R.string.rename_dev_faild);
                }
            }
        });
    }


    // Reverts the text to the last accepted value when it contains characters the filter removes
    public class ByteLimitWatcher implements TextWatcher {

        private EditText editText;
        /**
         * Inner watcher that every callback is forwarded to.
         */
        private TextWatcher watcher;
        /**
         * Sanitized form of the latest text.
         */
        String str;
        /**
         * Last text that passed the filter unchanged, used as the value to revert to; null until
         * the first accepted change.
         */
        String curentStr;

        public ByteLimitWatcher(EditText et, TextWatcher curWatcher) {
            editText = et;
            watcher = curWatcher;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (watcher != null) {
                watcher.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (s != null) {
                //直接在onTextChanged处理

                String temp = editText.getText().toString();


                // The whole text is sanitized on each change. For example, with curentStr "ab", a
                // change that the filter shortens makes temp differ from str, so the field is
                // reset to "ab".
                str = AppConstants.sanitizeAlnumChinese(temp.toString());
                if (!temp.equals(str)) {
                    Logger.debug("curent__" + curentStr + "__" + editText.getText().toString(), new Object[0]);
                    // setText fires onTextChanged again; this guard, together with the restored
                    // text already passing the filter, keeps that nested call from reverting
                    // again.
                    if (!editText.getText().toString().equals(curentStr)) {
                        editText.setText(curentStr);
                        // The cursor goes to the length of the sanitized new text, not of the
                        // restored one.
                        editText.setSelection(str.length());
                    }
                } else {
                    curentStr = str;
                }
                // Forwarded for accepted and reverted changes alike.
                if (watcher != null) {
                    watcher.onTextChanged(s, start, before, count);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (watcher != null) {
                watcher.afterTextChanged(s);
            }
        }
    }
}
