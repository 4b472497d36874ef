/*
 * Binds the activity_fix_dev_detail layout to a DeviceFixDetailViewModel. The editable name field
 * is kept two-way with edtName, the name and power texts are display-only, and the device image is
 * filled by the view model's static loadDevInfo from an integer. Each of the five observables has
 * its own local id and dirty bit. executeBindings re-reads a field only when that field's bit, the
 * view-model bit or the full-invalidate bit is set. Edits in nameEdit flow back into edtName
 * through editNameAttrChanged, whose text watcher is attached on the full bind.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DeviceFixDetailViewModel;
import cn.jalvirex.dalletra3g.widget.ClearEditText;

public class ActivityFixDevDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ClearEditText nameEdit;
    // Writes the edited text back into viewModel.edtName
    private InverseBindingListener editNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The edit is dropped when the view model or its edtName is null, so nothing is stored
            // until a view model with that field is bound.
            String editNameGet = TextViewBindingAdapter.getTextString(nameEdit);

            DeviceFixDetailViewModel viewModel = ActivityFixDevDetailBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelEdtName = viewModel.edtName;
                if (viewModelEdtName != null) {
                    viewModelEdtName.set(editNameGet);
                }
            }
        }
    };
    private DeviceFixDetailViewModel viewModel;
    // bit 0: edtName, bit 1: viewModel, bit 2: img, bit 3: power, bit 4: name, bit 5: invalidate all
    private long dirtyFlags = -1L;
    private final LinearLayout containerLayout;

    private final ImageView deviceImage;
    private final TextView nameText;
    private final TextView powerText;

    /**
     * Mapped indices are 0 container, 1 device image, 2 name text, 3 power text and 4 edit box;
     * the casts fail on any other view types. The 5 given to super matches the five observable
     * slots, local ids 0 to 4, handled in onFieldChange.
     */
    public ActivityFixDevDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 5);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        nameEdit = (ClearEditText) bindings[4];
        nameEdit.setTag(null);
        containerLayout = (LinearLayout) bindings[0];
        containerLayout.setTag(null);
        deviceImage = (ImageView) bindings[1];
        deviceImage.setTag(null);
        nameText = (TextView) bindings[2];
        nameText.setTag(null);
        powerText = (TextView) bindings[3];
        powerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 32 is bit 5, which is part of every field mask (0x23, 0x26, 0x2a, 0x32) and of the watcher
     * check 0x20. A full invalidation therefore refreshes every view and attaches the text
     * watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Only variable id 69 is handled; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 69:
                setViewModel((DeviceFixDetailViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Bit 1 is part of all four field masks, so binding a different view model re-reads edtName,
     * img, power and name on the next pass.
     */
    @SuppressWarnings("WeakerAccess")
    public void setViewModel(DeviceFixDetailViewModel viewModel) {
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    public DeviceFixDetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Each cast assumes the id was registered with the matching observable in executeBindings. Ids
     * outside 0 to 4 return false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEdtName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModel((DeviceFixDetailViewModel) object, fieldId);
            case 2:
                return onChangeImg((ObservableInt) object, fieldId);
            case 3:
                return onChangePower((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEdtName(ObservableField<String> EdtName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(DeviceFixDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeImg(ObservableInt object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePower(ObservableField<String> Power, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeName(ObservableField<String> Name, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Each field has its own block, guarded by a mask of its own bit plus 0x2 and 0x20. Example: a
     * power change sets 0x8. Since 0x8 & 0x2a is nonzero, power is re-read and powerText updated.
     * Since 0x8 & 0x23, 0x8 & 0x26 and 0x8 & 0x32 are all zero, the other views are left
     * untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and zero the flags under the lock, so a change during this pass sets new bits for
        // the next pass instead of being cleared.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String edtNameGet = null;
        String nameGet = null;
        String powerGet = null;
        int imgGet = 0;
        DeviceFixDetailViewModel viewModel = this.viewModel;
        ObservableField<String> edtName = null;
        ObservableInt img = null;
        ObservableField<String> name = null;
        ObservableField<String> power = null;
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x23L) != 0) {

                if (viewModel != null) {
                    // read viewModel.edtName
                    edtName = viewModel.edtName;
                }
                // Each observable is re-registered only when its own block runs. A null here, from
                // a null view model or field, stops watching that slot.
                updateRegistration(0, edtName);



                if (edtName != null) {
                    // read viewModel.edtName.get()
                    edtNameGet = edtName.get();
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {

                if (viewModel != null) {
                    // read viewModel.img
                    img = viewModel.img;
                }
                updateRegistration(2, img);



                // imgGet stays 0 when the view model or img is null, and that 0 is still passed to
                // loadDevInfo below.
                if (img != null) {
                    // read viewModel.img.get()
                    imgGet = img.get();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.power
                    power = viewModel.power;
                }
                updateRegistration(3, power);



                if (power != null) {
                    // read viewModel.power.get()
                    powerGet = power.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    name = viewModel.name;
                }
                updateRegistration(4, name);



                if (name != null) {
                    // read viewModel.name.get()
                    nameGet = name.get();
                }
            }
        }

        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, edtNameGet);
        }
        // Installed only on a full invalidation (bit 5), so one watcher feeds edits into edtName
        // through editNameAttrChanged for the life of the binding.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(nameEdit, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    editNameAttrChanged);
        }
        // Loading the image is left to the view model's static loadDevInfo, which gets the
        // ImageView and the integer read from img.
        if ((dirtyFlags & 0x26L) != 0) {
            DeviceFixDetailViewModel.loadDevInfo(this.deviceImage, imgGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.powerText, powerGet);
        }
    }

    public static ActivityFixDevDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFixDevDetailBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityFixDevDetailBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_fix_dev_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityFixDevDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFixDevDetailBinding inflate(LayoutInflater inflater,
                                                      DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_fix_dev_detail, null, false), bindingComponent);
    }

    public static ActivityFixDevDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry the tag layout/activity_fix_dev_detail_0. Any other tag throws
     * RuntimeException before any view is cast.
     */
    public static ActivityFixDevDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_fix_dev_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFixDevDetailBinding(bindingComponent, view);
    }
}
