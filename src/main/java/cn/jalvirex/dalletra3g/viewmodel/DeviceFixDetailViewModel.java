/*
 * Shows a device's details and saves a new name for it. setDevInfo fills the read-only fields and
 * the editable name from a V3_0DevInfo. The constructor's callback on edtName enables and colours
 * the save button that init adds, and ByteLimitWatcher reverts input the character filter rejects.
 * Tapping the save button (action id 1) sends an edit to V3_0DevInfo and, on success, updates the
 * cached device name and calls unregister on the activity.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ActivityFixDevDetailBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.ui.activity.ActivityDevFixDetailInfo;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.DeviceResources;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;
import cn.jalvirex.dalletra3g.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class DeviceFixDetailViewModel extends BaseViewModel implements ActionBarClickListener {
    public ObservableField<String> mac = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    /**
     * Editable device name that the save sends; name instead holds the type text from
     * DeviceResources.
     */
    public ObservableField<String> edtName = new ObservableField<>();
    public ObservableInt img = new ObservableInt();
    public ObservableField<String> power = new ObservableField<>();
    /**
     * Save button in the action bar, assigned in init and toggled by the edtName callback.
     */
    private BGABadgeTextView right;
    private ClearEditText clearEditText;

    /**
     * Device being edited; null until setDevInfo receives a non-null record.
     */
    private V3_0DevInfo devInfo;

    public void setDevInfo(V3_0DevInfo devInfo) {
        // A null record is ignored and leaves the earlier values in place.
        if (devInfo == null) return;
        this.devInfo = devInfo;
        mac.set(devInfo.getMac());
        // The power and type texts are stored with one leading space.
        power.set(" " + DeviceResources.getDevicePower(devInfo.getMac()));
        name.set(" " + DeviceResources.getDeviceName(devInfo.getMac()));
        edtName.set(devInfo.getName());
        // getDeviceIcon gets true only when getOn_Off returns 1.
        img.set(DeviceResources.getDeviceIcon(devInfo.getMac(), 1002, devInfo.getOn_Off() == 1));
    }

    @BindingAdapter("devInfoImg")
    public static void loadDevInfo(ImageView imageView,
                                           int imgRsid) {
        imageView.setImageResource(imgRsid);
    }

    public DeviceFixDetailViewModel(ViewDataBinding viewBinding) {
        super(viewBinding);
        // Registered after init, which the base constructor runs, has assigned right. The callback
        // watches edtName, the editable name.
        edtName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // An empty edtName disables and greys the button; any other value, even one made
                // only of spaces, enables it, and the click handler then rejects the blank case.
                if (edtName != null && !TextUtils.isEmpty(edtName.get())) {
                    right.setClickable(true);
                    right.setEnabled(true);
                    right.setTextColor(mContext.getResources().getColor(R.color.color_theme_normal));
                } else {
                    right.setClickable(false);
                    right.setEnabled(false);
                    right.setTextColor(mContext.getResources().getColor(R.color.color_txt_second));
                }
            }
        });
    }


    @Override
    public void init() {
        ((ActivityFixDevDetailBinding) mBinding).setViewModel(this);

         // Added with action id 1, which onActionBarClick handles.
         right = (BGABadgeTextView) ((ActivityDevFixDetailInfo) mBaseActivity).addRightText(1, getResorce(R.string.save), R.color.color_theme_normal, 16, true);
         clearEditText = ((ActivityFixDevDetailBinding) mBinding).nameEdit;
        // The wrapped watcher is empty, so only the filtering in ByteLimitWatcher takes effect.
        clearEditText.addTextChangedListener(new ByteLimitWatcher(clearEditText, new TextWatcher() {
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
    }

    @Override
    public void onActionBarClick(View view) {
        switch (view.getId()) {
            case 1:
                // Trimming here rejects names made only of whitespace, which the edtName callback
                // still lets through.
                if (edtName.get() == null || TextUtils.isEmpty(edtName.get().trim())) {
                    SnackbarUtils.showWarning(view, R.string.dev_detail_input_hint);
                    return;
                }

                List<DbInfoModel> list = new ArrayList<>();
                DbInfoModel Dbmodel = new DbInfoModel();
                // Without devInfo, the request carries a model with neither a device id nor a
                // name.
                if (devInfo != null) {
                    Dbmodel.setDevID(devInfo.getDevID());
                    Dbmodel.setName(edtName.get());
                }
                list.add(Dbmodel);
                DatabaseServiceImpl serviceImpl = new DatabaseServiceImpl();
                // Action 2 edits the existing row in V3_0DevInfo; the button stays enabled and no
                // loading dialog is shown while the request runs.
                serviceImpl.editDatabase(2, "V3_0DevInfo", list, new ResultCallback<List<DbInfoModel>>() {
                    @Override
                    public void exception(Throwable E) {
                        // Only error code 10012 gets the no-permission dialog; every other failure
                        // shows a warning snackbar and leaves the screen open.
                        if (E instanceof DalletraException && ((DalletraException) E).getErrorCode() == 10012) {
                            showSingleBtnDialog(R.string.first_no_permission_notice);
                        } else {
                            SnackbarUtils.showWarning(view, R.string.dev_detail_failed);
                        }
                    }

                    @Override
                    public void receiveDataSuccess(List<DbInfoModel> models) {
                        super.receiveDataSuccess(models);
                        if (models != null) {
                            // The cache entry is keyed by the device id from devInfo, not by the
                            // ids in the returned models.
                            WGCacheManager.getInstance().updateDevInfo(WGCacheManager.UPDATE, "DevID", edtName.get(), null, "Name", "" + devInfo.getDevID());

                        }
                        // unregister is called whether or not models is null.
                        mBaseActivity.unregister();

                    }
                });
                break;
        }


    }

    // Reverts the text to the last accepted value when it contains characters the filter removes
    public class ByteLimitWatcher implements TextWatcher {

        private EditText editText;
        private TextWatcher watcher;
        String str;
        /**
         * Last text accepted by the filter, restored when a change is rejected; null before any
         * accepted change.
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


                // The whole current text is sanitized. For example, if curentStr is "ab" and the
                // new text contains a character the filter removes, temp and str differ and "ab"
                // is restored.
                str = AppConstants.sanitizeAlnumChinese(temp.toString());
                if (!temp.equals(str)) {
                    Logger.debug("curent__" + curentStr + "__" + editText.getText().toString(), new Object[0]);
                    if (!editText.getText().toString().equals(curentStr)) {
                        // This setText re-enters onTextChanged; the restored text then passes the
                        // filter, so the nested call only records it again.
                        editText.setText(curentStr);
                        // The cursor is placed at the length of the sanitized text.
                        editText.setSelection(str.length());
                    }
                } else {
                    curentStr = str;
                }
                // The inner watcher is called after the check, for accepted and rejected changes
                // alike.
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
