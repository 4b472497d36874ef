/*
 * Binds one item_timer_choose_dev_pop row to a TimerLightSceneRoomItemPopViewModel. The is_checked
 * field drives a check box in both directions, dev_name fills a text view, and the int res is
 * passed to the model's static setImage for the image view. Changes to the model or its fields OR
 * bits into mDirtyFlags under the object lock and request a rebind. executeBindings takes and
 * clears the mask, then updates only the views whose masks match. The inverse listener that copies
 * the box's state back into is_checked is attached only on a full invalidate.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.TimerLightSceneRoomItemPopViewModel;

public class TimerChooseDevPopBinding
        extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all four views are found by their binding tags, and only checkBox is exposed
     * to callers.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final CheckBox checkBox;
    private final RelativeLayout rootLayout;
    private final ImageView imageView;
    private final TextView textView;
    // variables
    private TimerLightSceneRoomItemPopViewModel viewModel;
    // listeners
    // writes the check box state back into viewModel.is_checked
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        // When the model or its is_checked field is null, the new state is dropped. Otherwise,
        // setting the field can notify onChangeIsChecked, which raises 0x2 and starts a rebind
        // that calls setChecked with the state the box already holds.
        @Override
        public void onChange() {
            boolean isChecked = checkBox.isChecked();
            // viewModel
            TimerLightSceneRoomItemPopViewModel viewModelIsCheckedBooleanJavaLangObjectNullViewModel = viewModel;
            // viewModel != null
            boolean viewModelIsCheckedBooleanJavaLangObjectNullViewModelJavaLangObjectNull = (viewModelIsCheckedBooleanJavaLangObjectNullViewModel) != (null);
            // viewModel.is_checked
            ObservableBoolean viewModelIsChecked = null;
            // viewModel.is_checked != null
            boolean viewModelIsCheckedJavaLangObjectNull = false;

            if (viewModelIsCheckedBooleanJavaLangObjectNullViewModelJavaLangObjectNull) {
                viewModelIsChecked = viewModelIsCheckedBooleanJavaLangObjectNullViewModel.is_checked;

                viewModelIsCheckedJavaLangObjectNull = (viewModelIsChecked) != (null);
            }
            if (viewModelIsCheckedJavaLangObjectNull) {
                viewModelIsChecked.set(isChecked);
            }
        }
    };
    /**
     * Every bit stays set until the constructor's invalidateAll replaces the mask with 0x10.
     */
    private long mDirtyFlags = -1L;

    public TimerChooseDevPopBinding(DataBindingComponent bindingComponent, View root) {
        // There are four observable slots, 0 to 3, matching onFieldChange; the 4 passed to
        // mapBindings is the number of views.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The check box is at bindings index 1, and the root is at index 0.
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.textView = (TextView) bindings[3];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask below, so a full invalidate rewrites all three views and
            // re-attaches the check listener; field bits already pending are replaced.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 8 is accepted, the same id that notifyPropertyChanged announces
            // below; any other id returns false.
            case 8: {
                setViewModel((TimerLightSceneRoomItemPopViewModel) variable);
                variableSet = true;
                break;
            }
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TimerLightSceneRoomItemPopViewModel viewModel) {
        // Slot 0 watches the model object itself. Because 0x1 is in every field mask (0x13, 0x15
        // and 0x19), a new model re-reads all three fields.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public TimerLightSceneRoomItemPopViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n raises bit 1 << n; for example, slot 3 (res) raises 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TimerLightSceneRoomItemPopViewModel) object, fieldId);
            case 1:
                return onChangeIsChecked((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeDevName((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeRes((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(TimerLightSceneRoomItemPopViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the row dirty, and the three other handlers keep the same rule,
        // each with its own bit.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIsChecked(ObservableBoolean IsChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDevName(ObservableField<String> DevName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRes(ObservableInt Res, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen under the lock, so a change made while views are being
            // written is kept for the next pass.
            mDirtyFlags = 0;
        }
        TimerLightSceneRoomItemPopViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelIsChecked = null;
        boolean viewModelIsCheckedGet = false;
        String viewModelDevNameGet;
        int viewModelResGet;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x13 joins is_checked (0x2), the model (0x1) and the full invalidate (0x10). For
            // example, a dev_name change raises 0x4: 0x4 & 0x13 is 0 but 0x4 & 0x15 is 0x4, so
            // only the text view is rewritten.
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    viewModelIsChecked = viewModel.is_checked;
                }
                // Registering null when the model or field is missing clears slot 1, so a previous
                // model's is_checked no longer triggers rebinds.
                updateRegistration(1, viewModelIsChecked);

                if (viewModelIsChecked != null) {
                    // read viewModel.is_checked.get()
                    viewModelIsCheckedGet = viewModelIsChecked.get();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                ObservableField<String> viewModelDevName;
                if (viewModel != null) {
                    viewModelDevName = viewModel.dev_name;
                } else {
                    viewModelDevName = null;
                }
                updateRegistration(2, viewModelDevName);

                if (viewModelDevName != null) {
                    // read viewModel.dev_name.get()
                    viewModelDevNameGet = viewModelDevName.get();
                } else {
                    viewModelDevNameGet = null;
                }
            } else {
                viewModelDevNameGet = null;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableInt viewModelRes;
                if (viewModel != null) {
                    viewModelRes = viewModel.res;
                } else {
                    viewModelRes = null;
                }
                updateRegistration(3, viewModelRes);

                if (viewModelRes != null) {
                    // read viewModel.res.get()
                    viewModelResGet = viewModelRes.get();
                } else {
                    // A missing model or res field sends 0 to setImage.
                    viewModelResGet = 0;
                }
            } else {
                viewModelResGet = 0;
            }
        } else {
            viewModelResGet = 0;
            viewModelIsCheckedGet = false;
            viewModelDevNameGet = null;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelIsCheckedGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // This installs checkedListener as the inverse listener with no ordinary check
            // listener. Because only 0x10 enables this write, a new model or a field change keeps
            // the listener installed earlier.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener) null, checkedListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The image view and the res value, or 0, go to the model class's static setImage.
            TimerLightSceneRoomItemPopViewModel.setImage(this.imageView, viewModelResGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelDevNameGet);
        }
    }

    public static TimerChooseDevPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TimerChooseDevPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TimerChooseDevPopBinding) DataBindingUtil.inflate(inflater, R.layout.item_timer_choose_dev_pop, root, attachToRoot, bindingComponent);
    }

    public static TimerChooseDevPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TimerChooseDevPopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then passes through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.item_timer_choose_dev_pop, null, false), bindingComponent);
    }

    public static TimerChooseDevPopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TimerChooseDevPopBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; any other view throws a
        // RuntimeException that reports the tag found.
        if (!"layout/item_timer_choose_dev_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TimerChooseDevPopBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.is_checked
        flag 2 (0x4L): viewModel.dev_name
        flag 3 (0x8L): viewModel.res
        flag 4 (0x10L): null
    flag mapping end*/
}
