/*
 * Binds the activity_change_lebo_name layout to a ChangeLeboNameViewModel in both directions. The
 * view model's leboName, changeName and topHint fields fill leboNameText, nameEdit and
 * topHintText, and edits in nameEdit are written back into changeName through nameWatcher. Each
 * ObservableField sits in its own observation slot (0 leboName, 2 changeName, 3 topHint), and the
 * view model sits in slot 1. A set on one field comes back through onFieldChange and sets only
 * that field's dirty bit: 0x1, 0x4 or 0x8. Bit 0x2 marks a new view model, and bit 0x10 marks a
 * full invalidate. executeBindings then re-reads and redisplays just the fields whose mask
 * matches.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChangeLeboNameViewModel;
import cn.jalvirex.dalletra3g.widget.ClearEditText;

/**
 * Holds the name-editing views, the current view model and the text watcher that copies edits
 * back.
 */
public class ChangeLeboNameBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // guideLayout is found by its id at slot 4; the other slots are found through tags.
        sViewsWithIds.put(R.id.ll_guide_change_lebo_name, 4);
    }

    // views
    public final ClearEditText nameEdit;
    public final LinearLayout guideLayout;
    private final LinearLayout rootLayout;
    private final TextView topHintText;
    private final TextView leboNameText;
    // variables
    private ChangeLeboNameViewModel viewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener nameWatcher = new android.databinding.InverseBindingListener() {
            // Runs whenever nameEdit's text changes, after the watcher is installed in
            // executeBindings.
            @Override
            public void onChange() {
                // Writes the edited text back into viewModel.changeName
                java.lang.String text = TextViewBindingAdapter.getTextString(nameEdit);
                cn.jalvirex.dalletra3g.viewmodel.ChangeLeboNameViewModel viewModel = ChangeLeboNameBinding.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // When the view model or its changeName field is null, the edit is dropped instead
                // of throwing.
                if (viewModelJavaLangObjectNull) {
                    android.databinding.ObservableField<java.lang.String> viewModelChangeName = viewModel.changeName;

                    // The same flag variable is reused for the second null check, on the field
                    // itself.
                    viewModelJavaLangObjectNull = (viewModelChangeName) != (null);
                    if (viewModelJavaLangObjectNull) {
                        // This set marks bit 0x4 and rebinds nameEdit with the same text, which
                        // TextViewBindingAdapter.setText leaves alone when the contents are
                        // unchanged, so the edit does not loop.
                        viewModelChangeName.set(text);
                    }
                }
            }
        };
    /**
     * Bits: 0x1 leboName, 0x2 view model, 0x4 changeName, 0x8 topHint, 0x10 full invalidate.
     */
    private long mDirtyFlags = -1L;

    public ChangeLeboNameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four observation slots: 0 leboName, 1 view model, 2 changeName, 3 topHint.
        super(bindingComponent, root, 4);

        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        nameEdit = (ClearEditText) bindings[3];
        this.nameEdit.setTag(null);
        guideLayout = (LinearLayout) bindings[4];
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        topHintText = (TextView) bindings[1];
        this.topHintText.setTag(null);
        leboNameText = (TextView) bindings[2];
        this.leboNameText.setTag(null);
        setRootTag(root);
        // invalidate flags to trigger change listeners if needed
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 matches every mask in executeBindings, so everything is rebound and the text
            // watcher is installed.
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
        // 69 is the binding id of the view model variable
        if (69 == variableId) {
            setViewModel((ChangeLeboNameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChangeLeboNameViewModel viewModel) {
        // Slot 1 watches the view model object itself, so a whole-object change sets bit 0x2 and
        // re-reads all three fields.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    public ChangeLeboNameViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration; each slot routes to the
        // handler that sets that slot's own bit.
        switch (localFieldId) {
            case 0:
                return onChangeLeboName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModel((ChangeLeboNameViewModel) object, fieldId);
            case 2:
                return onChangeChangeName((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeTopHint((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLeboName(ObservableField<String> LeboName, int fieldId) {
        // Only fieldId 0, meaning the value was replaced, sets the bit; any other id returns
        // false.
        switch (fieldId) {
            // 0 means every property changed
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(ChangeLeboNameViewModel ViewModel, int fieldId) {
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

    private boolean onChangeChangeName(ObservableField<String> ChangeName, int fieldId) {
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

    private boolean onChangeTopHint(ObservableField<String> TopHint, int fieldId) {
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
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLeboNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTopHint = null;
        java.lang.String viewModelTopHintGet = null;
        cn.jalvirex.dalletra3g.viewmodel.ChangeLeboNameViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelLeboName = null;
        java.lang.String viewModelChangeNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelChangeName = null;

        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x13 is leboName, view model or invalidate. For example, leboName.set gives
                // flags 0x1, which matches 0x13 but neither 0x16 nor 0x1a, so only leboNameText is
                // refreshed.
                if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.leboName
                        viewModelLeboName = viewModel.leboName;
                    }
                    // Re-registering on every read moves slot 0 to the current view model's field;
                    // passing null leaves the slot unwatched.
                    updateRegistration(0, viewModelLeboName);

                    if (viewModelLeboName != null) {
                        // read viewModel.leboName.get()
                        viewModelLeboNameGet = viewModelLeboName.get();
                    }
                }
                if ((dirtyFlags & 0x16L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.changeName
                        viewModelChangeName = viewModel.changeName;
                    }
                    // Keeps slot 2 on the current changeName field so edits written by nameWatcher
                    // are observed.
                    updateRegistration(2, viewModelChangeName);

                    if (viewModelChangeName != null) {
                        // read viewModel.changeName.get()
                        viewModelChangeNameGet = viewModelChangeName.get();
                    }
                }
                // 0x1a is topHint, view model or invalidate.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.topHint
                        viewModelTopHint = viewModel.topHint;
                    }
                    updateRegistration(3, viewModelTopHint);

                    if (viewModelTopHint != null) {
                        // read viewModel.topHint.get()
                        viewModelTopHintGet = viewModelTopHint.get();
                    }
                }
        }
        // A null field or view model puts null text into nameEdit.
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, viewModelChangeNameGet);
        }
        // The watcher is installed only on a full invalidate, so it is added at construction and
        // on explicit invalidateAll calls, not on every field change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameWatcher);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.topHintText, viewModelTopHintGet);
        }
        // Runs last, but each view update depends only on its own mask, so the order between them
        // does not matter.
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.leboNameText, viewModelLeboNameGet);
        }
    }

    public static ChangeLeboNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChangeLeboNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ChangeLeboNameBinding) android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.activity_change_lebo_name, root, attachToRoot, bindingComponent);
    }

    public static ChangeLeboNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChangeLeboNameBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.activity_change_lebo_name, null, false), bindingComponent);
    }

    public static ChangeLeboNameBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChangeLeboNameBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_change_lebo_name carries this tag; any other view is rejected
        // with a RuntimeException.
        if (!"layout/activity_change_lebo_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangeLeboNameBinding(bindingComponent, view);
    }
}
