/*
 * Binds a photo grid cell, made of an image, a checkbox and a RelativeLayout root, to an
 * RGBPhotoItemViewModel with two-way checkbox state. In the forward direction, setViewModel and
 * changes to the observed pic and isCheck fields set bits in mDirtyFlags. executeBindings then
 * loads the picture through RGBPhotoItemViewModel.setSrc, sets the checked state, and installs a
 * reusable click handler on the image that calls onCheck. In the reverse direction, mCheckListener
 * is attached to the checkbox when the full-rebind bit 8 is set. It copies the checkbox's checked
 * state into viewModel.isCheck whenever the adapter reports a change.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.RGBPhotoItemViewModel;

public class RgbPhotoItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private RGBPhotoItemViewModel mViewModel;
    private CheckClickHandler mCheckHandler;
    // Writes the checkbox state back into the view model
    private InverseBindingListener mCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checkBoxIsCheck = RgbPhotoItemBinding.this.checkBox.isChecked();
            ObservableBoolean isCheck = null;
            boolean viewModelIsCheckSet = false;
            RGBPhotoItemViewModel viewModel = RgbPhotoItemBinding.this.mViewModel;
            boolean viewModelIsCheckJavaLangObjectNull = viewModel != null;
            if (viewModelIsCheckJavaLangObjectNull) {
                isCheck = viewModel.isCheck;
                viewModelIsCheckSet = isCheck != null;
            }
            if (viewModelIsCheckSet) {
                isCheck.set(checkBoxIsCheck);
            }
        }
    };
    // Dirty bits: 1 = pic, 2 = isCheck, 4 = view model, 8 = checkbox listeners
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    private final ImageView picView;
    private final CheckBox checkBox;

    public RgbPhotoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed slots: 0 for pic and 1 for isCheck.
        super(bindingComponent, root, 2);
        // Three slots: root layout at 0, image at 1, checkbox at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.picView = (ImageView) bindings[1];
        this.picView.setTag(null);
        this.checkBox = (CheckBox) bindings[2];
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 falls inside every mask executeBindings tests (15, 13, 14, 12, 8). No other method
            // sets bit 8, so only this path re-attaches the checkbox listeners.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 52 is accepted; other ids return false.
            case 52:
                setViewModel((RGBPhotoItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(RGBPhotoItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 lies inside masks 13, 14 and 12 but not 8, so a new view model refreshes the
            // image, the check state and the click handler, while the checkbox listener stays as
            // it is.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public RGBPhotoItemViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot numbers match the updateRegistration calls: 0 is pic and 1 is isCheck.
            case 0:
                return onChangePic((ObservableField) object, fieldId);
            case 1:
                return onChangeIsCheck((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePic(ObservableField<String> Pic, int fieldId) {
        switch (fieldId) {
            // Bit 1 is caught only by mask 13, so only the image is reloaded.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeIsCheck(ObservableBoolean IsCheck, int fieldId) {
        switch (fieldId) {
            // Bit 2 is caught only by mask 14, so only the checked state is rewritten.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together under the lock keeps changes made during the
            // pass for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelPicGet = null;
        boolean viewModelIsCheckGet = false;
        RGBPhotoItemViewModel viewModel = this.mViewModel;
        CheckClickHandler viewModelOnCheckAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 15) != 0) {
            // Mask 13 is pic (1), view model (4) and full rebind (8). Example: with the flags at 2
            // (only isCheck changed), 2 & 13 = 0 skips the image, 2 & 14 = 2 rewrites the
            // checkbox, and 2 & 12 = 0 leaves the click handler untouched.
            if ((dirtyFlags & 13) != 0) {
                ObservableField<String> observableField = null;
                if (viewModel != null) {
                    observableField = viewModel.pic;
                }
                // Moves slot 0's observation to the current pic field; null stops observing the
                // previous one.
                updateRegistration(0, observableField);
                if (observableField != null) {
                    viewModelPicGet = observableField.get();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableBoolean observableField = null;
                if (viewModel != null) {
                    observableField = viewModel.isCheck;
                }
                // Moves slot 1's observation to the current isCheck field, which is how writes
                // made by mCheckListener come back through onChangeIsCheck.
                updateRegistration(1, observableField);
                if (observableField != null) {
                    viewModelIsCheckGet = observableField.get();
                }
            }
            // The handler is built and re-pointed only when a view model exists; otherwise the
            // listener local stays null.
            if ((dirtyFlags & 12) != 0 && viewModel != null) {
                CheckClickHandler handler;
                if (this.mCheckHandler == null) {
                    handler = new CheckClickHandler();
                    this.mCheckHandler = handler;
                } else {
                    handler = this.mCheckHandler;
                }
                viewModelOnCheckAndroidViewViewOnClickListener = handler.setViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 12) != 0) {
            // A null view model clears the image's click listener.
            this.picView.setOnClickListener(viewModelOnCheckAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 13) != 0) {
            RGBPhotoItemViewModel.setSrc(this.picView, viewModelPicGet);
        }
        if ((dirtyFlags & 14) != 0) {
            // Defaults to unchecked when the view model or its isCheck field is missing.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelIsCheckGet);
        }
        if ((dirtyFlags & 8) != 0) {
            // Passes no plain change listener and mCheckListener as the inverse-binding listener,
            // so checkbox changes flow back into the view model.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener) null, this.mCheckListener);
        }
    }

    public static RgbPhotoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RgbPhotoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RgbPhotoItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_rgb_photo, root, attachToRoot, bindingComponent);
    }

    public static RgbPhotoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RgbPhotoItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_rgb_photo, null, false), bindingComponent);
    }

    public static RgbPhotoItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RgbPhotoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails the check and throws with the tag that was found.
        if ("layout/item_rgb_photo_0".equals(view.getTag())) {
            return new RgbPhotoItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Forwards image clicks to onCheck of the view model it was last given; executeBindings
     * installs it only with a non-null view model.
     */
    public static class CheckClickHandler implements View.OnClickListener {
        private RGBPhotoItemViewModel viewModel;

        @Override
        public void onClick(View arg0) {
            this.viewModel.onCheck(arg0);
        }

        public CheckClickHandler setViewModel(RGBPhotoItemViewModel value) {
            this.viewModel = value;
            // Returns null for a null view model, so the caller installs no listener.
            return value == null ? null : this;
        }
    }
}
