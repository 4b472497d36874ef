/*
 * Shows a gateway's details, an image plus name, type, BSS id and MAC text, from a view model
 * built on observable fields. Each field has its own observable slot and dirty bit, and the view
 * model has one more. Setting the view model, a field change or invalidateAll marks bits and
 * requests a rebind. executeBindings then re-reads only the affected fields, re-registers them and
 * writes them into the matching views, passing the image value to a static loader on the view
 * model class.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DevGWInfoViewModel;

public class ActivityDevManagerGwinfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id lookup table, so all six views are found through their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView bssIdText;
    private final android.widget.ImageView gwImage;
    private final android.widget.TextView leboNameText;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView leboTypeText;
    private final android.widget.TextView macText;
    // variables
    private DevGWInfoViewModel viewModel;
    private long mDirtyFlags = -1;
    public ActivityDevManagerGwinfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six observable slots, 0 to 5, handled by onFieldChange.
        super(bindingComponent, root, 6);
        // Six bound views; the root layout is at index 0 and the image and texts at indices 1 to
        // 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bssIdText = (android.widget.TextView) bindings[4];
        this.bssIdText.setTag(null);
        this.gwImage = (android.widget.ImageView) bindings[1];
        this.gwImage.setTag(null);
        this.leboNameText = (android.widget.TextView) bindings[2];
        this.leboNameText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leboTypeText = (android.widget.TextView) bindings[3];
        this.leboTypeText.setTag(null);
        this.macText = (android.widget.TextView) bindings[5];
        this.macText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-rebind bit and is included in every mask in executeBindings.
            mDirtyFlags = 0x40L;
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
        // Only variable id 69 is accepted; any other id returns false.
        if (69 == variableId) {
            setViewModel((cn.jalvirex.dalletra3g.viewmodel.DevGWInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(cn.jalvirex.dalletra3g.viewmodel.DevGWInfoViewModel viewModel) {
        // Slot 1 watches the view model; its bit 0x2 is in every field mask, so replacing it
        // re-reads all five fields.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public DevGWInfoViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps slots to bits: 0 leboName→0x1, 1 viewModel→0x2, 2 mac→0x4, 3 leboType→0x8, 4
        // bssId→0x10, 5 img→0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeLeboName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((cn.jalvirex.dalletra3g.viewmodel.DevGWInfoViewModel) object, fieldId);
            case 2 :
                return onChangeMac((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLeboType((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBssId((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeImg((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeboName(android.databinding.ObservableField<java.lang.String> LeboName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(cn.jalvirex.dalletra3g.viewmodel.DevGWInfoViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMac(android.databinding.ObservableField<java.lang.String> Mac, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLeboType(android.databinding.ObservableField<java.lang.String> LeboType, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBssId(android.databinding.ObservableField<java.lang.String> BssId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeImg(android.databinding.ObservableInt Img, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock, so changes that arrive during this pass
            // are kept for the next one.
            mDirtyFlags = 0;
        }
        int viewModelImgJavaLangObjectNull = 0;
        java.lang.String viewModelLeboNameJavaLangObjectNull = null;
        android.databinding.ObservableField<java.lang.String> viewModelMac = null;
        cn.jalvirex.dalletra3g.viewmodel.DevGWInfoViewModel viewModel = this.viewModel;
        java.lang.String viewModelLeboTypeJavaLangObjectNull = null;
        java.lang.String viewModelMacJavaLangObjectNull = null;
        android.databinding.ObservableInt viewModelImg = null;
        java.lang.String viewModelBssIdJavaLangObjectNull = null;
        android.databinding.ObservableField<java.lang.String> viewModelBssId = null;
        android.databinding.ObservableField<java.lang.String> viewModelLeboName = null;
        android.databinding.ObservableField<java.lang.String> viewModelLeboType = null;

        // 0x7f covers every bit from 0x1 to 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x43 = leboName 0x1 + viewModel 0x2 + full 0x40. A change to mac alone (0x4) fails
            // this test and skips re-reading the name.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leboName
                        viewModelLeboName = viewModel.leboName;
                    }
                    // Slot 0 is moved to the current leboName field, or to null if the view model
                    // is null, so changes to an old field are no longer seen.
                    updateRegistration(0, viewModelLeboName);


                    if (viewModelLeboName != null) {
                        // read viewModel.leboName.get()
                        viewModelLeboNameJavaLangObjectNull = viewModelLeboName.get();
                    }
            }
            // 0x46 = viewModel 0x2 + mac 0x4 + full 0x40.
            if ((dirtyFlags & 0x46L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mac
                        viewModelMac = viewModel.mac;
                    }
                    updateRegistration(2, viewModelMac);


                    if (viewModelMac != null) {
                        // read viewModel.mac.get()
                        viewModelMacJavaLangObjectNull = viewModelMac.get();
                    }
            }
            // 0x4a = viewModel 0x2 + leboType 0x8 + full 0x40.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leboType
                        viewModelLeboType = viewModel.leboType;
                    }
                    updateRegistration(3, viewModelLeboType);


                    if (viewModelLeboType != null) {
                        // read viewModel.leboType.get()
                        viewModelLeboTypeJavaLangObjectNull = viewModelLeboType.get();
                    }
            }
            // 0x52 = viewModel 0x2 + bssId 0x10 + full 0x40.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bssId
                        viewModelBssId = viewModel.bssId;
                    }
                    updateRegistration(4, viewModelBssId);


                    if (viewModelBssId != null) {
                        // read viewModel.bssId.get()
                        viewModelBssIdJavaLangObjectNull = viewModelBssId.get();
                    }
            }
            // 0x62 = viewModel 0x2 + img 0x20 + full 0x40. The value stays 0 when the view model
            // or its img field is null.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.img
                        viewModelImg = viewModel.img;
                    }
                    updateRegistration(5, viewModelImg);


                    if (viewModelImg != null) {
                        // read viewModel.img.get()
                        viewModelImgJavaLangObjectNull = viewModelImg.get();
                    }
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The image is not set directly; the int read from img, 0 when absent, is handed to
            // loadDevManagerGW together with gwImage.
            cn.jalvirex.dalletra3g.viewmodel.DevGWInfoViewModel.loadDevManagerGW(this.gwImage, viewModelImgJavaLangObjectNull);
        }
        // Each text is written under the same mask that read it, so a null view model writes null
        // into all four text views.
        if ((dirtyFlags & 0x43L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.leboNameText, viewModelLeboNameJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.leboTypeText, viewModelLeboTypeJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bssIdText, viewModelBssIdJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.macText, viewModelMacJavaLangObjectNull);
        }
    }
    public static ActivityDevManagerGwinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDevManagerGwinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityDevManagerGwinfoBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_dev_manager_gwinfo, root, attachToRoot, bindingComponent);
    }
    public static ActivityDevManagerGwinfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDevManagerGwinfoBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_dev_manager_gwinfo, null, false), bindingComponent);
    }
    public static ActivityDevManagerGwinfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDevManagerGwinfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not match this layout.
        if (!"layout/activity_dev_manager_gwinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDevManagerGwinfoBinding(bindingComponent, view);
    }
}
