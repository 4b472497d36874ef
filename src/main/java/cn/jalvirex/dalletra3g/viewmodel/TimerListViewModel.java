/*
 * View model for the timer list screen. init binds itself, sets up the RecyclerView and its
 * adapter, and loads every cached trigger as an ItemTimerViewModel row. It also subscribes to
 * database status events for the trigger table, reloading everything on an add and removing one
 * row on a delete. Action bar clicks either toggle edit mode or open the add-timer screen. Row
 * callbacks go to updateItem, which sends a delete or a state save to the database service, then
 * on success updates the local cache, or on failure shows an error and rolls the switch back. Each
 * row's index must match its position in models, because both paths look rows up by it.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.DalletraModel.DbStatusModel;
import cn.dalletra.lettinsdk.event.EventCallback;
import cn.dalletra.lettinsdk.db.MyDataManager;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0TriggerInfo;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.binding.TimerActivityBinding;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.ui.activity.ActivityTimerAdd;
import cn.jalvirex.dalletra3g.ui.activity.ActivityTimerList;
import cn.jalvirex.dalletra3g.ui.adapter.TimerListAdapter;
import cn.jalvirex.dalletra3g.ui.dialog.TipsDialog;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;

import java.util.ArrayList;
import java.util.List;

public class TimerListViewModel extends BaseViewModel implements ActionBarClickListener {
    /**
     * Shared with the adapter through setNewData; setData replaces it with a new list on every
     * reload.
     */
    public List<ItemTimerViewModel> models;
    TimerListAdapter adapter;
    /**
     * Set to false when no triggers remain after a load or a delete.
     */
    public ObservableBoolean is_data_exit;
    List<V3_0TriggerInfo> data;
    public boolean is_change_status = false;
    boolean status_eidt;
    RecyclerView recyclerView;


    public TimerListViewModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {
        ((TimerActivityBinding) mBinding).setViewModel(this);
        recyclerView = ((TimerActivityBinding) mBinding).recyclerView;
        // initData must come first, because setData uses the is_data_exit and adapter that
        // initData creates.
        initData();
        setData();
        // 1004 reloads the whole list, 1003 removes the deleted trigger
        AppState.getRequestManager().subscribe(mBaseActivity, DbStatusModel.class, new EventCallback<DbStatusModel>() {
            @Override
            public void call(final DbStatusModel dbStatusModel) {
                if (dbStatusModel != null) {
                    if (dbStatusModel.getTableName().equals("V3_0TriggerInfo")) {
                        // An add reloads the whole list from the cache instead of inserting a
                        // single row.
                        if (dbStatusModel.getOpt() == WGCacheManager.ADD) {
                            setData();
                        } else if (dbStatusModel.getOpt() == WGCacheManager.DELETE) {
                            if (dbStatusModel != null && !DalletraUtils.CommonUtils.isEmptyList(dbStatusModel.getGetList()) && !DalletraUtils.CommonUtils.isEmptyList(models)) {
                                try {
                                    // Only the first changed record is handled; a failed cast is
                                    // caught below.
                                    V3_0TriggerInfo item = (V3_0TriggerInfo) dbStatusModel.getGetList().get(0);
                                    for(ItemTimerViewModel model:models){
                                        if(item!=null&&String.valueOf(item.getTriggerID()).equals(String.valueOf(model.item.getTriggerID()))){
                                            // Removes by the stored position and notifies that
                                            // same position. The break stops iteration right after
                                            // the list changes, so the for-each loop does not go
                                            // on over the modified list.
                                            models.remove(model.index.get());
                                            adapter.notifyItemRemoved(model.index.get());
                                            break;
                                        }
                                    }
                                    // Renumbers the rows after a removal: rows 0, 1, 2 with row 1
                                    // deleted become 0, 1.
                                    if (!DalletraUtils.CommonUtils.isEmptyList(models)) {
                                        for (int i = 0; i < models.size(); i++) {
                                            models.get(i).index.set(i);
                                        }
                                    } else {
                                        if(is_data_exit!=null){
                                            is_data_exit.set(false);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                    if(!dbStatusModel.getTableName().equals("V3_0TriggerInfo")){

                    }

                }
            }
        });
    }

    @Override
    public void onActionBarClick(View v) {
        switch (v.getId()) {
            // Both edit buttons flip the static ActivityTimerList.isEditMode and this model's
            // status_eidt together, then push the new state to every row.
            case 123:
                ((ActivityTimerList) mBaseActivity).clearRightActions();
                ((ActivityTimerList) mBaseActivity).initViews().setVisibility(View.VISIBLE);
                ((ActivityTimerList) mBaseActivity).initFragment().setVisibility(View.VISIBLE);
                ActivityTimerList.isEditMode = !ActivityTimerList.isEditMode;
                status_eidt = !status_eidt;
                changeStatus(status_eidt);
                break;
            case 122:
                ((ActivityTimerList) mBaseActivity).clearRightActions();
                ((ActivityTimerList) mBaseActivity).updateButtonBackgrounds().setVisibility(View.VISIBLE);
                ActivityTimerList.isEditMode = !ActivityTimerList.isEditMode;
                status_eidt = !status_eidt;
                changeStatus(status_eidt);
                break;
            case 121:
                Intent intent = new Intent(mBaseActivity, ActivityTimerAdd.class);
                // Opens the add screen with request code 119.
                mBaseActivity.startActivityForResult(intent, 119);
                break;

        }
    }

    /**
     * With no adapter or no rows, only is_change_status is recorded. Otherwise every row's edit
     * flag is set and the whole list is redrawn.
     */
    public void changeStatus(boolean eidt) {
        is_change_status = eidt;
        if (adapter != null && !DalletraUtils.CommonUtils.isEmptyList(this.models)) {
            for (int i = 0; i < models.size(); i++) {
                models.get(i).is_status_edit.set(eidt);
            }
            adapter.notifyDataSetChanged();

        }
    }

    private void initData() {
        is_data_exit = new ObservableBoolean(true);
        status_eidt = false;
        models = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        recyclerView.setHasFixedSize(true);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setRemoveDuration(300L);
        animator.setAddDuration(800L);
        recyclerView.setItemAnimator(animator);
        // runOnUiThread runs the block at once when already on the UI thread, so in that case the
        // adapter exists before setData runs.
        mBaseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter = new TimerListAdapter(models);
                recyclerView.setAdapter(adapter);
            }
        });
    }

    private void setData() {
        data = DalletraUtils.CacheQueryUtils.getAllTriggers();
        // The new list means row indexes restart at 0 and match list positions.
        models = new ArrayList<>();
        if (!DalletraUtils.CommonUtils.isEmptyList(data)) {
            is_data_exit.set(true);
            for (int i = 0; i < data.size(); i++) {
                setItem(i, data.get(i));
            }
            mBaseActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.setNewData(models);
                }
            });
        } else {
            // The empty case passes the empty list to the adapter directly instead of posting it
            // to the UI thread.
            adapter.setNewData(models);
            is_data_exit.set(false);
        }
    }

    /**
     * i becomes the row's index. The row's callbacks route saves and deletes to updateItem, dialog
     * dismissal to the UI thread, and editing to ActivityTimerAdd.
     */
    private void setItem(int i, V3_0TriggerInfo v3_0TriggerInfo) {
        ItemTimerViewModel model = new ItemTimerViewModel();
        model.setData(mBaseActivity, i, v3_0TriggerInfo, new ItemTimerViewModel.ItemCallback() {
            @Override
            public void update(ItemTimerViewModel model, int code, boolean state_on, boolean is_remove, boolean is_on_off, boolean is_name_changed, V3_0TriggerInfo item) {
                // Only code, state_on and the row are used from the callback's arguments.
                updateItem(code, state_on, model);

            }

            @Override
            public void onRemoveCancel(TipsDialog dialogTips) {
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.dismissDialog(dialogTips);
                    }
                });
            }

            @Override
            public void goToEditTimer(ItemTimerViewModel model) {
                // Sets the static edit flag before navigating and passes the trigger under the
                // "itent_item_need_to_edit" key.
                ActivityTimerAdd.isEdit = true;
                Intent intent = new Intent();
                intent.putExtra("itent_item_need_to_edit", model.item);
                mBaseActivity.navigate(ActivityTimerAdd.class, intent, false);
            }
        });
        models.add(model);
    }

    // code 0 deletes the trigger, code 2 saves its on/off state
    private void updateItem(final int code, boolean state_on, final ItemTimerViewModel model) {
        // A single-element request list; its position is also read back in the success path.
        final ArrayList myModel = new ArrayList<>();
        DbInfoModel model2 = new DbInfoModel();
        // A non-numeric id_triger throws NumberFormatException before anything is sent.
        model2.setTriggerID(Integer.valueOf(model.id_triger));
        // A delete (code 0) carries only the trigger ID. A state save copies the whole trigger
        // with the new state, 1 for on and 0 for off, and type fixed to 0.
        if (code == 2) {
            model2.setName(model.item.getName());
            model2.setDuration(model.item.getDuration());
            if (state_on) {
                model2.setState(1);
            } else {
                model2.setState(0);
            }
            model2.setType(0);
            model2.setRepeatDays(model.item.getRepeatDays());
            model2.setStartTime(model.item.getStartTime());
            model2.setConfiguration(model.item.getConfiguration());
            model2.setSnapShortID(model.item.getSnapShortID());
            model2.setConfiguration(model.item.getConfiguration());
        }
        myModel.add(model2);
        new DatabaseServiceImpl().editDatabase(code, "V3_0TriggerInfo", myModel, new ResultCallback<List<DbInfoModel>>() {
            @Override
            public void receiveDataSuccess(List<DbInfoModel> list) {
                super.receiveDataSuccess(list);
                // After a successful delete, the dialog is dismissed and the trigger is removed
                // from the local cache by TriggerID. The ID array has one entry per request
                // element, which is one here.
                if (code == 0) {
                    CommonUtils.dismissDialog(dialog);
                    int[] ints = new int[myModel.size()];
                    for (Object item : myModel) {
                        ints[myModel.indexOf(item)] = ((DbInfoModel) item).getTriggerID();
                    }
                    WGCacheManager.getInstance().deleteData(V3_0TriggerInfo.class, "TriggerID", ints);

                } else {
                    // After a successful save, the row's trigger takes the new state, and the
                    // request model is passed to MyDataManager.updateRoomInfo keyed by TriggerID.
                    if (!DalletraUtils.CommonUtils.isEmptyList(models)){
                        if(state_on){
                            models.get(model.index.get()).item.setState(1);
                        }else{
                            models.get(model.index.get()).item.setState(0);

                        }
                    }
                    MyDataManager.updateRoomInfo("TriggerID", "" + ((DbInfoModel) myModel.get(0)).getTriggerID(), (DbInfoModel) myModel.get(0), WGCacheManager.QUERY);

                }
            }

            @Override
            public void exception(Throwable throwable) {
                // Error 10012 shows a notice. For a delete it returns here, and for a state save
                // the switch is still rolled back below.
                if (throwable instanceof DalletraException) {
                    if ((((DalletraException) throwable).getErrorCode()) == 10012) {
                        showSingleBtnDialog(R.string.first_no_permission_notice);
                        if (code == 0) {
                            return;
                        }
                    }
                }
                // A failed delete without error 10012 shows the delete error.
                if (code == 0) {
                    CommonUtils.showSnackbar(mBaseView, mBaseActivity.getString(R.string.delete_error));
                } else {
                    // Roll the switch back to its previous state
                    if (state_on) {
                        // Rolls back by setting the opposite of the requested state, then redraws
                        // that row on the UI thread.
                        models.get(model.index.get()).setIs_status_on(false);
                    } else {
                        models.get(model.index.get()).setIs_status_on(true);

                    }
                    mBaseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemChanged(model.index.get());
                        }
                    });
                    CommonUtils.showSnackbar(mBaseView, mBaseActivity.getString(R.string.save_error));
                }

            }
        });

    }

    /**
     * Shows the message from the "intent_error_limits" extra; a null Intent throws
     * NullPointerException.
     */
    public void onErrorresult(Intent data) {
        String msg = data.getStringExtra("intent_error_limits");
        CommonUtils.showSnackbar(mBaseView, msg);
    }
}
