/*
 * Screen model for choosing lights in one room and passing the chosen devices on to the colour
 * screen. setData loads the room's devices from WGCacheManager into DeviceItemViewModel rows,
 * which are shown in a three-column grid. Each row's onSelect callback moves the shared pickNum
 * counter up or down, while the select-all and cancel-all actions overwrite every row and the
 * counter at once. A callback on pickNum keeps the confirm icon, the "(picked/total)" text and
 * isSelectAll in step with the counter. The confirm action (id 1) gathers the selected devices and
 * navigates to ActivityRgb with them.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ActivityPickLightsToOptBinding;
import cn.jalvirex.dalletra3g.ui.activity.ActivityPickLightsToOpt;
import cn.jalvirex.dalletra3g.ui.activity.ActivityRgb;
import cn.jalvirex.dalletra3g.ui.adapter.HomeDevAdapter;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PickLightsToOptViewModel extends BaseViewModel implements ActionBarClickListener {

    /**
     * True only after setData has added at least one device; pickAll and cancleAll do nothing
     * while it is false.
     */
    public ObservableBoolean isEnble;
    /**
     * Number of selected rows, kept by single-step changes from row callbacks and by setSelect; it
     * is never recounted from the rows themselves.
     */
    public ObservableInt pickNum;
    public ObservableField<String> pickNumTxt;
    public ObservableBoolean isSelectAll;
    private CustomRecyclerView recyclerView;
    private List<DeviceItemViewModel> itemViewModels;
    private HomeDevAdapter adapter;
    private int roomId;

    public PickLightsToOptViewModel(ViewDataBinding dataBinding) {
        super(dataBinding);

        // Needs pickNum to exist already at this point, since init() is what creates it.
        // ObservableInt only notifies when the value actually changes, so setting the same count
        // again does not rerun this callback.
        pickNum.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The confirm icon switches between two images depending on whether anything is
                // selected; id 1 is the same slot that addRightImage registers in init().
                if (pickNum.get()>0){
                    ((ActivityPickLightsToOpt) mBaseActivity).replaceRightImage(1,1,R.mipmap.home_icon_confirm_normal);
                }else{
                    ((ActivityPickLightsToOpt) mBaseActivity).replaceRightImage(1,1,R.mipmap.home_icon_confirm_highlight);
                }
                pickNumTxt.set("（"+pickNum.get()+"/"+itemViewModels.size()+"）");
                // Example: with 5 rows, reaching 5 picks sets isSelectAll to true and shows （5/5）;
                // dropping back to 4 sets it to false again.
                if (pickNum.get() == itemViewModels.size()){
                    isSelectAll.set(true);
                }else{
                    isSelectAll.set(false);
                }
            }
        });
    }

    @Override
    public void onActionBarClick(View v) {
        // Id 1 is the confirm image added in init().
        switch (v.getId()) {
            case 1:
                // Nothing happens when no row is selected.
                if (pickNum.get()>0){
                    ArrayList<V3_0DevInfo> selectDevs = new ArrayList<>();
                    // Selected devices keep the grid's order and are sent as an ArrayList extra
                    // under the key data.
                    for (DeviceItemViewModel viewModel : itemViewModels) {
                        if (viewModel.isSelect.get()){
                            selectDevs.add(viewModel.v3_0DevInfo);
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("data", selectDevs);
                    mBaseActivity.navigate(ActivityRgb.class, intent,false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void init() {
        ((ActivityPickLightsToOptBinding) mBinding).setViewModel(this);
        recyclerView = ((ActivityPickLightsToOptBinding) mBinding).recyclerPickDevice;

        pickNum =new ObservableInt();
        pickNumTxt = new ObservableField<>();
        isSelectAll = new ObservableBoolean();
        isEnble = new ObservableBoolean();
        itemViewModels=new ArrayList<>();
        // The adapter wraps itemViewModels directly, so later additions to that list only need a
        // notify call to appear.
        adapter = new HomeDevAdapter(itemViewModels);

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        ((ActivityPickLightsToOpt) mBaseActivity).postBackgroundResource(R.drawable.bg_home_leve12);
        ((ActivityPickLightsToOpt) mBaseActivity).titleBgColor = R.color.colorTitleBgTranslateBlack_50;
        ((ActivityPickLightsToOpt) mBaseActivity).titleTextColor = R.color.color_white;
        ((ActivityPickLightsToOpt) mBaseActivity).addRightImage(1, R.mipmap.home_icon_confirm_highlight);
        ((ActivityPickLightsToOpt) mBaseActivity).setStatusBarColor2(true,mBaseActivity.getResources().getColor(R.color.colorTitleBgTranslateBlack_50));
        ((ActivityPickLightsToOpt) mBaseActivity).updateTitle();
    }

    /**
     * Appends one row per cached device of the room; existing rows are not cleared first. A null
     * list from the cache leaves everything untouched, including isEnble and the counter text.
     */
    public void setData(int roomId){
        this.roomId = roomId;
        List<V3_0DevInfo> devList = WGCacheManager.getInstance().getDevices(roomId);
        if (devList != null) {
            for (V3_0DevInfo v3_0DevInfo : devList) {
                DeviceItemViewModel viewModel = new DeviceItemViewModel();
                viewModel.devName.set(v3_0DevInfo.getName());
                viewModel.mac.set(v3_0DevInfo.getMac());
                viewModel.devId.set(v3_0DevInfo.getDevID());
                viewModel.onAndOff.set(v3_0DevInfo.getOn_Off());
                viewModel.devState.set(-1);
                viewModel.v3_0DevInfo = v3_0DevInfo;
                viewModel.setBaseActivity(mBaseActivity);
                viewModel.setLumenance(v3_0DevInfo.getLuminance(),"",0L);
                viewModel.roomId.set(v3_0DevInfo.getRoomID().intValue());
                // Only onSelect is acted on; the other callbacks are left empty on this screen.
                viewModel.setListner(new DeviceItemViewModel.devListner() {
                    @Override
                    public void onItemClick(View view, int postion) {

                    }

                    @Override
                    public void onSelect(boolean isChecked,int id,View v) {
                        // Each toggle moves the counter by one, which fires the pickNum callback
                        // set up in the constructor.
                        int count = pickNum.get();
                        if (isChecked){
                            pickNum.set(count+1);
                        }else{
                            pickNum.set(count-1);
                        }
                    }

                    @Override
                    public void onOnAndOff(int devId) {

                    }

                    @Override
                    public void onFlagClick(int roomId, int id) {

                    }
                });
                itemViewModels.add(viewModel);
            }
            if (itemViewModels.size()>0){
                isEnble.set(true);
            }else{
                isEnble.set(false);
            }
            adapter.notifyDataSetChanged();
            // Set directly because pickNum is unchanged here, so its callback would not fire to
            // fill in the total.
            pickNumTxt.set("（"+pickNum.get()+"/"+itemViewModels.size()+"）");
        }
    }

    public void pickAll(View view){
        if (isEnble.get()){
            setSelect(true);
        }
    }

    public void cancleAll(View view){
        if (isEnble.get()){
            setSelect(false);
        }
    }

    /**
     * Marks every row the same way and redraws each one with the row as payload, then jumps the
     * counter to the full count or to 0. Example: with 3 rows, pickAll gives pickNum 3 and the
     * text （3/3）.
     */
    public void setSelect(boolean isSelect){
        for (DeviceItemViewModel viewModel : itemViewModels) {
            viewModel.isSelect.set(isSelect);
            adapter.notifyItemChanged(itemViewModels.indexOf(viewModel),viewModel);
        }
        // Set here as well because, when pickNum already holds the target value, its callback does
        // not fire.
        this.isSelectAll.set(isSelect);
        if (isSelect){
            pickNum.set(itemViewModels.size());
        }else{
            pickNum.set(0);
        }
    }
}
