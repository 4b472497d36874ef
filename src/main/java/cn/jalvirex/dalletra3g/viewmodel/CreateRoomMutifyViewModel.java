/*
 * Drives a screen that creates several rooms from preset names. `init` fills a three-column grid
 * with 26 items; each item holds a count and calls `judge` when clicked. `judge` enables the
 * action bar's next item only while some count is positive. `onMinNumClick` lowers the selected
 * counts. `next` expands the counts into room records, saves them through `DatabaseServiceImpl`,
 * caches the result and opens device search. Action bar id 0 asks for confirmation before calling
 * `unregister`.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ActivityCreateRoomMutifyBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.ui.activity.ActivityCreateRoomMutify;
import cn.jalvirex.dalletra3g.ui.activity.ActivitySerchDevice;
import cn.jalvirex.dalletra3g.ui.adapter.MutifyRoomAdapter;
import cn.jalvirex.dalletra3g.ui.dialog.NormalDialog;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.DeviceResources;
import cn.jalvirex.dalletra3g.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CreateRoomMutifyViewModel extends BaseViewModel implements ActionBarClickListener {

    private MutifyRoomAdapter adapter;
    private List<MutifyRoomItemViewModel> itemViewModels;
    private BGABadgeTextView right;
    private RecyclerView recyclerView;

    public CreateRoomMutifyViewModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {
        ((ActivityCreateRoomMutifyBinding)mBinding).setViewModel(this);
        // This item's id 1 is the one `onActionBarClick` sends to `next`. It starts disabled and
        // unclickable until `judge` finds a positive count.
        right = (BGABadgeTextView) ((ActivityCreateRoomMutify)mBaseActivity).addActionBarItem(1, getResorce(R
                .string.dalletra_next), R.color.color_txt_second, 15, true);
        right.setEnabled(false);
        right.setClickable(false);

        this.itemViewModels = new ArrayList<>();
        recyclerView = ((ActivityCreateRoomMutifyBinding)mBinding).recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        // Builds 26 items, so both name arrays need at least 26 entries. The first argument is `i
        // + 1`, so values run from 1 to 26. English names are used only when the language is
        // exactly "en".
        for (int i = 0; i < 26; i++) {
            MutifyRoomItemViewModel mutifyRoomItemViewModel = new MutifyRoomItemViewModel();
            if (AppState.getLanguage().equals("en")) {
                mutifyRoomItemViewModel.setData(i + 1, DeviceResources.roomNamesEn[i], 1);
            } else {
                mutifyRoomItemViewModel.setData(i + 1, DeviceResources.roomNames[i], 1);
            }
            // Every item gets the same shared list, which is still being filled while the loop
            // runs.
            mutifyRoomItemViewModel.setList(this.itemViewModels);
            mutifyRoomItemViewModel.setListner(new MutifyRoomItemViewModel.onItemListner() {
                @Override
                public void onClick(View view) {
                    judge();
                }
            });
            itemViewModels.add(mutifyRoomItemViewModel);
        }
        adapter = new MutifyRoomAdapter(itemViewModels);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
    }

    /**
     * Each selected item's count drops by one. At zero or below, the item is deselected, its count
     * is clamped to 0 and its label is cleared. Otherwise the label shows the new count; for
     * example, 3 becomes 2 and shows "2X".
     */
    public void onMinNumClick(View view) {
        for (MutifyRoomItemViewModel mutifyRoomItemViewModel : this.itemViewModels) {
            if (mutifyRoomItemViewModel.isSelect.get()) {
                mutifyRoomItemViewModel.num.set(mutifyRoomItemViewModel.num.get() - 1);
                if (mutifyRoomItemViewModel.num.get() <= 0) {
                    mutifyRoomItemViewModel.isSelect.set(false);
                    mutifyRoomItemViewModel.num.set(0);
                    mutifyRoomItemViewModel.numStr.set("");
                } else {
                    mutifyRoomItemViewModel.num.set(mutifyRoomItemViewModel.num.get());
                    mutifyRoomItemViewModel.numStr.set(mutifyRoomItemViewModel.num.get() + "X");
                }
            }
        }
        // Called last so the next button reflects the counts after the decrement.
        judge();
    }

    /**
     * Scans every item, and any count above zero is enough to enable the button. With no items, or
     * all counts at zero, the button is disabled again.
     */
    public void judge() {
        boolean isGo = false;
        for (MutifyRoomItemViewModel mutifyRoomItemViewModel : this.itemViewModels) {
            if (mutifyRoomItemViewModel.num.get() > 0) {
                isGo = true;
            }
        }
        if (isGo) {
            right.setTextColor(mContext.getResources().getColor(R.color.color_theme_normal));
            right.setClickable(true);
            right.setEnabled(true);
        } else {
            right.setTextColor(mContext.getResources().getColor(R.color.color_txt_second));
            right.setClickable(false);
            right.setEnabled(false);
        }
    }

    /**
     * Produces one record per unit of count, each with room id 0. The first copy keeps the plain
     * name and later copies append their loop index. For example, a count of 3 on "Bedroom" yields
     * "Bedroom", "Bedroom1" and "Bedroom2".
     */
    public void next(final View view) {
        showLoading();
        List<DbInfoModel> dbInfoModels = new ArrayList<>();
        for (MutifyRoomItemViewModel mutifyRoomItemViewModel : this.itemViewModels) {
            if (mutifyRoomItemViewModel.num != null && mutifyRoomItemViewModel.num.get() > 0) {
                for (int i = 0; i < mutifyRoomItemViewModel.num.get(); i++) {
                    DbInfoModel dbInfoModel = new DbInfoModel();
                    dbInfoModel.setIconID(mutifyRoomItemViewModel.iconId.get());
                    if (i > 0) {
                        dbInfoModel.setName(mutifyRoomItemViewModel.name.get() + i);
                    } else {
                        dbInfoModel.setName(mutifyRoomItemViewModel.name.get());
                    }
                    dbInfoModel.setRoomID(0);
                    dbInfoModels.add(dbInfoModel);
                }
            }
        }

        //点击几个得多创建几个房间
        new DatabaseServiceImpl().addData(1, "V3_0RoomInfo", dbInfoModels, new ResultCallback<List<DbInfoModel>>() {

            // Re-enables the action item that `onActionBarClick` disabled, so the user can retry.
            // A `DalletraException` with code 10012 shows a different message from all other
            // errors, and the loading dialog is closed in both branches.
            @Override
            public void exception(Throwable error) {
                view.setEnabled(true);
                view.setClickable(true);

                if (error instanceof DalletraException && ((DalletraException) error).getErrorCode()
                        == 10012) {
                    ToastUtils.showResToast(mBaseActivity, R.string.first_no_permission_notice);
                    dismissLoadingDialog();
                } else {
                    ToastUtils.showResToast(mBaseActivity, R.string.change_room_name_error);
                    dismissLoadingDialog();
                }
            }

            @Override
            public void receiveDataSuccess(List<DbInfoModel> data) {
                super.receiveDataSuccess(data);
                dismissLoadingDialog();
                if (data != null) {

                    WGCacheManager.getInstance().addData("V3_0RoomInfo", data, 1);
                    Intent i1 = new Intent();
                    i1.putExtra("isFromGuide", true);
                    mBaseActivity.navigate(ActivitySerchDevice.class, i1, true);
                } else {
                    view.setEnabled(true);
                    view.setClickable(true);
                    showSingleBtnDialog(R.string.change_room_name_error);
                }
            }
        });

    }

    /**
     * Id 0 shows a confirmation dialog whose positive button calls `unregister`. Id 1 disables the
     * item before calling `next`, which blocks repeat taps until a failure path re-enables it.
     */
    @Override
    public void onActionBarClick(View view) {
        switch (view.getId()) {
            case 0:
                NormalDialog normalDialog = new NormalDialog.NormalDialogBuilder(mContext)
                        .setPositiveTextRes(R.string.dialog_button_terminate)
                        .setNegativeTextRes(R.string.dialog_button_cancle)
                        .setTitleRes(R.string.dialog_title_Notice)
                        .setMessageRes(R.string.dialog_cancle_configration)
                        .build();
                normalDialog.show();
                normalDialog.getModel().setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBaseActivity.unregister();
                    }
                });
                break;
            case 1:
                view.setEnabled(false);
                view.setClickable(false);
                next(view);
                break;
            default:
                break;
        }
    }
}
