/*
 * Holds the bindable state of one row in an update list and decides what kind of row it is.
 * setData stores the entry, the whole list and the activity, then initData rebuilds every
 * observable: code 1 for an Android app entry, 2 for the gateway, router or coordinator, 3 for
 * other devices. Each kind chooses its title, version text and the updating and needs-update
 * flags. setDataBinding loads the logo once setData has run. Clicks are forwarded to
 * MyItemCallback, and compareTo orders rows by code.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.UpdateItemBinding;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.DevForUpdateModel;
import cn.jalvirex.dalletra3g.utils.TimeUtils;
import cn.jalvirex.dalletra3g.utils.DalletraUtils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.image.ImageLoader;

import java.util.List;

public class UpdateItemViewModel implements Comparable<UpdateItemViewModel> {

    public ObservableBoolean isUpdating;
    public ObservableField<String> desTitle;
    public ObservableField<String> name;
    public ObservableField<String> updateDes;
    public ObservableField<String> version;
    public ObservableField<String> time;
    public String devType;//设备类型
    public ObservableFloat progress;
    public ObservableBoolean isNeedToUpdate;
    public ObservableField<String> num;
    public ObservableField<String> numTotal;
    public ObservableBoolean isDesVisible;
    public ObservableBoolean isLineFirst;
    public ObservableBoolean isTimeVisible;

    public ObservableBoolean isVersionVisible;
    public ObservableBoolean isVersionDesVisible;
    public ObservableInt imgRes;
    public ObservableInt code;
    public ObservableBoolean is_update_all_visible;
    public ObservableBoolean is_update_all_enable;//只对升级所有设备的按钮有效
    public ImageView iv_logo;

    /**
     * Full list passed to setData; only the gateway branch scans it, and it scans every entry
     * rather than just this row's item.
     */
    public List<DevForUpdateModel.info> items;
    public DevForUpdateModel.info item;
    public int index;


    /**
     * onUpdate receives the row index together with this view model, while onUpdateAll receives
     * only the index.
     */
    public interface MyItemCallback {
        void onUpdate(int index, UpdateItemViewModel viewModel);

        void onUpdateAll(int index);
    }

    MyItemCallback callback;

    /**
     * The activity passed to this row's most recent setData call.
     */
    BaseActivity activity;

    /**
     * Must be called before setDataBinding, toCheckUpdate, toUpdateAll or compareTo, since those
     * read observables that initData creates; activity is needed to resolve strings whenever item
     * is non-null.
     */
    public void setData(int index, DevForUpdateModel.info item, List<DevForUpdateModel.info> items, BaseActivity activity) {
        this.items = items;
        this.item = item;
        this.activity = activity;
        this.index = index;
        initData();
    }

    private void initData() {

        // Every call replaces all observables with new instances, so state from an earlier setData
        // is dropped; progress starts at -1. With a null item, name, code, num and numTotal are
        // left unassigned.
        progress = new ObservableFloat(-1);
        imgRes = new ObservableInt(0);
        is_update_all_visible = new ObservableBoolean(true);
        is_update_all_enable = new ObservableBoolean(false);
        isDesVisible = new ObservableBoolean(false);
        isUpdating = new ObservableBoolean(false);
        isLineFirst = new ObservableBoolean(false);
        isNeedToUpdate = new ObservableBoolean(false);
        isVersionVisible = new ObservableBoolean(true);
        isVersionDesVisible = new ObservableBoolean(true);
        isTimeVisible = new ObservableBoolean(false);
        updateDes = new ObservableField<>();
        desTitle = new ObservableField<>();
        version = new ObservableField<>();
        time = new ObservableField<>();

        if (item != null) {

            // An empty time or the value "0" shows the unknown date; otherwise yyyyMMdd is
            // converted to yyyy-MM-dd, with a null conversion result also falling back to unknown.
            if (!CommonUtils.isEmptyValue(item.getTime())) {

                if (item.getTime().equals("0")) {
                    time.set(activity.getString(R.string.update_date, activity.getString(R.string.unknown)));
                } else {
                    String strData = TimeUtils.convertFormat(item.getTime(), "yyyyMMdd", "yyyy-MM-dd");
                    time.set(activity.getString(R.string.update_date, strData == null ? activity.getString(R.string.unknown) : strData));
                }

            } else {
                time.set(activity.getString(R.string.update_date, activity.getString(R.string.unknown)));
            }

            // A resource id of 0 leaves imgRes at 0, which setDataBinding treats as having no
            // logo.
            if (item.getRes() != 0) {
                imgRes.set(item.getRes());
            }

            updateDes.set("" + item.getUpdate_des());
            setDevType(item.getType());

            //判断是不是Android app的更新
            if (item.getName() != null && item.getName().toLowerCase().contains("app") && item.getType().equals("android")) {
                // App row: the name contains "app" in any case and the type is exactly "android".
                // The version is relversion alone, it needs an update only when status is "1", and
                // the update-all button is hidden.
                name = new ObservableField<>(item.getName());
                version = new ObservableField<>(item.getRelversion());
                code = new ObservableInt(1);
                desTitle.set(activity.getString(R.string.app));
                if (item.getStatus().equals("1")) {
                    isNeedToUpdate.set(true);
                }
                is_update_all_visible.set(false);

            } else {

                // Version shown is relversion plus "." plus version_gw, e.g. "2.1" and "15" give
                // "2.1.15"; a null relversion gives "3.0.15".
                String new_version = "";

                if (item.getRelversion() == null) {
                    new_version = "3.0." + item.getVersion_gw();
                } else {
                    new_version = item.getRelversion() + "." + item.getVersion_gw();
                }

                num = new ObservableField<>(item.getOn());
                numTotal = new ObservableField<>(item.getAll());

                // Gateway row: the name contains "router" or "coordinator" or equals the gateway
                // name, and the displayed name is always replaced by the gateway name.
                if (item.getName() != null && (item.getName().contains("router")
                        || item.getName().equals(AppConstants.getGatewayName()) || item.getName().contains("coordinator"))) {

                    name = new ObservableField<>(AppConstants.getGatewayName());
                    code = new ObservableInt(2);
                    desTitle.set(activity.getString(R.string.router));
                    is_update_all_visible.set(false);
                    if (!CommonUtils.isEmptyList(items)) {

                        // Flags are only ever set in this loop, never cleared, so one matching
                        // entry is enough. An entry with state_gw "1" marks updating at progress
                        // 90; otherwise version 120 against version_gw 115 marks an update as
                        // needed. Both values must parse as longs.
                        for (DevForUpdateModel.info info : items) {
                            if (info.getState_gw().equals("1")) {
                                isUpdating.set(true);
                                progress.set(90);
                            } else {
                                if (Long.valueOf(info.getVersion()) > Long.valueOf(info.getVersion_gw())) {
                                    isNeedToUpdate.set(true);
                                }
                            }

                        }
                    }

                } else {

                    // Device row: state_gw "1" means updating at progress 90 with no update
                    // needed. Otherwise an update is needed only when version_gw is below version,
                    // e.g. 5 against 7; equal values need none.
                    name = new ObservableField<>(item.getName());
                    code = new ObservableInt(3);
                    desTitle.set(activity.getString(R.string.device));
                    is_update_all_visible.set(true);

                    if (item.getState_gw().equals("1")) {
                        isNeedToUpdate.set(false);
                        isUpdating.set(true);
                        progress.set(90);
                    } else {

                        if (Long.valueOf(item.getVersion_gw()) >= Long.valueOf(item.getVersion())) {
                            isNeedToUpdate.set(false);
                        } else {
                            isNeedToUpdate.set(true);
                        }

                    }
                }

                // Only the gateway and device branches reach this; the app branch replaced the
                // version field with relversion instead.
                version.set(new_version);
            }
        }
    }

    /**
     * Loads the logo only when imgRes is non-zero; an entry whose name equals the app-name string
     * gets a plain image and all others get a circular one.
     */
    public void setDataBinding(UpdateItemBinding updateItemBinding) {

        iv_logo = updateItemBinding.logoView;
        if (item != null && imgRes != null && imgRes.get() != 0 && item.getName() != null) {

            if (item.getName().equals(activity.getString(R.string.update_name_app))) {
                ImageLoader.loadImage(activity, null, imgRes.get(), null, iv_logo);
            } else {
                ImageLoader.loadCircleImage(activity, null, imgRes.get(), null, iv_logo);
            }
        }

    }

    /**
     * 对外暴露，用来把设备信息项设为正在更新状态。
     *
     * @param isUpdating
     */
    public void setIsUpdating(boolean isUpdating) {

        // The null guards let this run before setData has created the observables; marking a row
        // as updating, or not, also always clears isNeedToUpdate.
        if (this.isUpdating == null) {
            this.isUpdating = new ObservableBoolean(false);
        }
        if (this.isNeedToUpdate == null) {
            this.isNeedToUpdate = new ObservableBoolean(false);
        }


        this.isNeedToUpdate.set(false);
        this.isUpdating.set(isUpdating);
    }

    /**
     * 去更新
     *
     * @param view
     */
    public void toUpdate(View view) {
        // Without a callback the click does nothing.
        if (callback != null) {
            callback.onUpdate(index, this);
        }
    }

    public void toCheckUpdate(View view) {
        isDesVisible.set(!isDesVisible.get());
    }

    public void toUpdateAll(View view) {

        // The update-all button is disabled even when no callback is set.
        is_update_all_enable.set(false);
        if (callback != null) {
            callback.onUpdateAll(index);
        }
    }

    public void setDevType(String type) {
        // String.valueOf turns a null type into the text "null" instead of storing null.
        this.devType = String.valueOf(type);

    }

    public void setCallback(MyItemCallback callback) {
        this.callback = callback;
    }

    @Override
    public int compareTo(@NonNull UpdateItemViewModel updateItemViewModel) {
        // Lower code sorts first, giving app (1), then gateway (2), then devices (3); rows with
        // equal codes compare as equal.
        if (updateItemViewModel.code.get() < this.code.get()) {
            return 1;
        }
        if (updateItemViewModel.code.get() > this.code.get()) {
            return -1;
        }
        return 0;
    }
}
