/*
 * Shows the headStr text of an RGBPhotoItemViewModel in a single TextView that is also the layout
 * root. setViewModel and changes to the observed headStr field set bits in mDirtyFlags and request
 * a rebind. executeBindings snapshots and clears those bits, re-registers headStr as observed slot
 * 0 and writes its current value to the view; the value is null when the view model or field is
 * missing. The static inflate overloads all end in bind, which checks the root's layout tag before
 * constructing.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.RGBPhotoItemViewModel;

public class RgbPhotoHeadBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private RGBPhotoItemViewModel mViewModel;
    // Dirty bits: 1 = headStr, 2 = view model
    private long mDirtyFlags = -1;
    private final TextView headView;

    public RgbPhotoHeadBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, used for headStr.
        super(bindingComponent, root, 1);
        // A single slot: the root itself is the TextView at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.headView = (TextView) bindings[0];
        this.headView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside mask 7, so the first pass loads and writes the text.
            this.mDirtyFlags = 4;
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
            // Only variable id 51 is accepted; other ids return false.
            case 51:
                setViewModel((RGBPhotoItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(RGBPhotoItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 lies inside mask 7, so a new view model re-registers headStr and rewrites the
            // text.
            this.mDirtyFlags |= 2;
        }
        // Notifies property observers of this binding before scheduling executeBindings.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public RGBPhotoItemViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the headStr field registered in executeBindings.
            case 0:
                return onChangeHeadStr((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeadStr(ObservableField<String> HeadStr, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts; it sets bit 1 and returns true so the change is treated as
            // relevant.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing together under the lock means a change made during the pass
        // sets new bits rather than being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelHeadStrGet = null;
        RGBPhotoItemViewModel viewModel = this.mViewModel;
        // Mask 7 covers all three bits, so any change reloads the field. Example: headStr fires,
        // the flags are 1, and 1 & 7 = 1, so the value is re-read and written.
        if ((dirtyFlags & 7) != 0) {
            ObservableField<String> observableField = null;
            if (viewModel != null) {
                observableField = viewModel.headStr;
            }
            // Moves slot 0's observation to the current view model's headStr; null stops observing
            // the previous field.
            updateRegistration(0, observableField);
            if (observableField != null) {
                viewModelHeadStrGet = observableField.get();
            }
        }
        // Uses the same mask as the load above, so the text is written whenever the field was
        // re-read, including as null.
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.headView, viewModelHeadStrGet);
        }
    }

    public static RgbPhotoHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RgbPhotoHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RgbPhotoHeadBinding) DataBindingUtil.inflate(inflater, R.layout.item_rgb_photo_head, root, attachToRoot, bindingComponent);
    }

    public static RgbPhotoHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RgbPhotoHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_rgb_photo_head, null, false), bindingComponent);
    }

    public static RgbPhotoHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RgbPhotoHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails the check and throws with the tag that was found.
        if ("layout/item_rgb_photo_head_0".equals(view.getTag())) {
            return new RgbPhotoHeadBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
