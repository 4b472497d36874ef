/*
 * Shows four fixed server regions in a RecyclerView, pre-checks the one whose name matches the
 * stored area name, and acts on a tap. Each row is a MyAreaItem whose is_visible flag is its
 * checked state, and a property callback on that flag reports changes back to this view model. A
 * tap sets the flag, which leads to chooseArea: it points the SDK ConfigStore at a base URL, saves
 * the region name and code, returns the name in the result intent and closes the screen. checkItem
 * clears the previously checked row using last_index. setflag builds the list, so it must be
 * called after init.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ActivityChooseAreaBinding;
import cn.jalvirex.dalletra3g.binding.ItemChooseAreaBinding;
import cn.jalvirex.dalletra3g.ui.adapter.DalletraBaseQuickAdapter;
import cn.jalvirex.dalletra3g.ui.adapter.DalletraViewHolder;
import cn.jalvirex.dalletra3g.ui.dialog.LoadingDialog;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseAreaViewModel extends BaseViewModel implements ActionBarClickListener {


    public ChooseAreaViewModel(ViewDataBinding mBinding) {
        super(mBinding);
    }

    /**
     * View ids routed in onActionBarClick; all three of them simply close the screen.
     */
    public static final int ACTION_GO_BACK_IMG = 1;
    public static final int ACTION_GO_BACK_TXT = 2;
    public static final int ACTION_MAKE_SURE = 3;

    /**
     * Extra key under which chooseArea puts the chosen region's display name in the result intent.
     */
    public static final String INTENT_CHOOSE_AREA = "intent_choose_area";

    private LoadingDialog wait;
    /**
     * The stored area name, compared against the row display names to decide which row starts
     * checked.
     */
    String flag;
    /**
     * Index of the currently checked row, which is also its position in models. It stays 0 when no
     * name matches, so row 0 is then treated as the previous row.
     */
    public int last_index;
    @Override
    public void init() {
        ((ActivityChooseAreaBinding) mBinding).setViewModel(this);

    }


    List<MyAreaItem> models;

    MyAreaAdapter adapter;

    RecyclerView rcv;

    /**
     * Creates the empty models list and binds the adapter to it; it must run before setData adds
     * rows.
     */
    private void initDatas() {
        rcv = ((ActivityChooseAreaBinding) mBinding).recyclerView;
        models = new ArrayList<>();
        adapter = new MyAreaAdapter(models);
        rcv.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        rcv.setAdapter(adapter);
        adapter.bindToRecyclerView(rcv);
    }

    private void setData() {
        String uri = null;
        String name = null;
        // Builds the four rows in a fixed order, where index i equals the row's position in
        // models. checkItem relies on this through models.get(last_index).
        for (int i = 0; i < 4; i++) {
            final MyAreaItem item = new MyAreaItem();
            switch (i) {
                case 0:
                    name = mBaseActivity.getString(R.string.china_server_name);
                    uri = "1";
                    break;
                case 1:
                    name = mBaseActivity.getString(R.string.asia_server_name);
                    uri = "2";
                    break;
                case 2:
                    name = mBaseActivity.getString(R.string.north_america_server_name);
                    uri = "2";
                    break;
                case 3:
                    name = mBaseActivity.getString(R.string.north_europe_server_name);
                    uri = "2";
                    break;
            }
            // A row click goes to checkItem, and only a change to checked goes on to chooseArea; a
            // change to unchecked is ignored.
            item.setData(name, uri, i, new MyItemCallback() {
                @Override
                public void onItemClick(MyAreaItem model) {
                    checkItem(model);
                }

                @Override
                public void onItemChecked(MyAreaItem model, boolean isChecked) {
                    if (isChecked) {
                        ChooseAreaViewModel.this.chooseArea(model);
                    }
                }
            });
            // The matching row gets a fresh checked flag through setIsChecked, and last_index
            // records its position.
            if (flag != null && name.equals(flag)) {
                item.setIsChecked(true);
                last_index = item.index;
            }
            models.add(item);
        }
        adapter.setNewData(models);
    }


    /**
     * When a different row is tapped, the old row's flag is set false. That change fires its
     * callback with false, which is ignored. For example, with last_index 0 and a tap on row 2,
     * row 0 is unchecked and refreshed, then last_index becomes 2.
     */
    private void checkItem(final MyAreaItem model) {
        if (last_index != model.index) {
            models.get(last_index).is_visible.set(false);
            mBaseActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The refresh and the update of last_index are posted to the UI thread, so
                    // last_index changes only after the old row is redrawn.
                    adapter.notifyItemChanged(last_index);
                    adapter.notifyItemRangeChanged(last_index, 1);
                    last_index = model.index;
                }
            });

        }
    }

    /**
     * Index 0 selects one base URL and indexes 1 to 3 share another. The saved code is index plus
     * one ("1" to "4"), which is separate from the uri values set in setData.
     */
    private void chooseArea(MyAreaItem model) {
        Intent data = new Intent();
        CommonUtils.showSnackbar(mBaseView, mBaseActivity.getString(R.string.save_suc));
        switch (model.index) {
            case 0:
                ConfigStore.getInstance().setBaseUrl("https://cn.api.example/");
                DalletraUtils.CommonUtils.saveServerArea(model.name.get(), "1");
                break;
            case 1:
                ConfigStore.getInstance().setBaseUrl("https://en.api.example/");
                DalletraUtils.CommonUtils.saveServerArea(model.name.get(), "2");
                break;
            case 2:
                ConfigStore.getInstance().setBaseUrl("https://en.api.example/");
                DalletraUtils.CommonUtils.saveServerArea(model.name.get(), "3");
                break;
            case 3:
                ConfigStore.getInstance().setBaseUrl("https://en.api.example/");
                DalletraUtils.CommonUtils.saveServerArea(model.name.get(), "4");
                break;
        }
        data.putExtra(INTENT_CHOOSE_AREA, model.name.get());
        // -1 is Activity.RESULT_OK; the caller reads the region name from INTENT_CHOOSE_AREA.
        mBaseActivity.setResult(-1, data);
        // The screen closes 500 ms later, and the save snackbar shows during that time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBaseActivity.unregister();
            }
        }, 500);
    }



    @Override
    public void onActionBarClick(View v) {
        switch (v.getId()) {
            case ACTION_GO_BACK_TXT:
            case ACTION_GO_BACK_IMG:
                mBaseActivity.unregister();
                break;
            case ACTION_MAKE_SURE:
                mBaseActivity.unregister();
                break;
            default:
                break;
        }
    }

    /**
     * The pre-check name comes from DalletraUtils.CommonUtils.getServerAreaName, and the list is
     * then built in order: initDatas, then setData.
     */
    public void setflag(String str) {
        flag = DalletraUtils.CommonUtils.getServerAreaName(mBaseActivity);
        initDatas();
        setData();
    }

    public interface MyItemCallback {
        void onItemClick(MyAreaItem model);

        void onItemChecked(MyAreaItem model, boolean isChecked);
    }

    public class MyAreaAdapter extends DalletraBaseQuickAdapter<MyAreaItem> {
        public MyAreaAdapter(List<MyAreaItem> datas) {
            super(R.layout.item_choose_area, datas);
        }

        @Override
        protected void convert(DalletraViewHolder helper, MyAreaItem item) {
            // Each row binds the item twice: once through the generic setVariable with a binding
            // id, and once through the typed setItem.
            helper.getDataBinding().setVariable(27, item);
            ((ItemChooseAreaBinding) helper.getDataBinding()).setItem(item);
        }
    }

    /**
     * Row model; is_visible is the checked flag, and changes to it are reported through callback.
     */
    public class MyAreaItem {
        public ObservableField<String> name;
        public ObservableField<String> uri;
        public ObservableBoolean is_visible;
        public int index;
        MyItemCallback callback;

        /**
         * Creates all the observables and attaches the listener, so it must run before any other
         * MyAreaItem method.
         */
        public void setData(String name, String uri, int index, MyItemCallback callback) {
            this.callback = callback;
            this.index = index;
            this.name = new ObservableField<String>(name);
            this.uri = new ObservableField<String>(uri);
            is_visible = new ObservableBoolean(false);
            setListener();
        }

        /**
         * The callback is attached to the current is_visible instance. Any change, to true or to
         * false, is reported with the new value.
         */
        private void setListener() {
            is_visible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    callback.onItemChecked(MyAreaItem.this, is_visible.get());
                }
            });
        }

        /**
         * Setting the flag to true fires onItemChecked (and so chooseArea) before onItemClick
         * reaches checkItem. ObservableBoolean notifies only when its value actually changes, so
         * tapping the row that is already checked does not call chooseArea again.
         */
        public void onItemClick(View v) {
            is_visible.set(true);
            callback.onItemClick(this);
        }

        /**
         * Replaces the flag instance rather than calling set, so no callback fires while rows are
         * built. A listener is then attached to the new instance.
         */
        public void setIsChecked(Boolean flag) {
            is_visible = new ObservableBoolean(flag);
            setListener();
        }
    }
}
