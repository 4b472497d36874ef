package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.GuideModel;

public class GuideNewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    private GuideModel viewModel;
    private long dirtyFlags = -1L;

    private final RelativeLayout rootLayout;
    public final TextView txtAppVersion;
    public final SurfaceView videoView;
    public final TextView copyRightText;

    static {
        viewsWithIds.put(R.id.txt_app_version, 2);
        viewsWithIds.put(R.id.videoview, 3);
    }
    public GuideNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.copyRightText = (TextView) bindings[1];
        this.copyRightText.setTag(null);
        this.txtAppVersion = (TextView) bindings[2];
        this.videoView = (SurfaceView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 17 is the only variable id accepted; any other id returns false and nothing is
            // stored.
            case 17 : {
                setViewModel((GuideModel) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setViewModel( GuideModel viewModel) {
        // Observing the model in slot 0 routes its later change notices through onFieldChange to
        // onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public GuideModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot number given to updateRegistration; returning true
                // makes the base class schedule a rebind.
                return onChangeViewModel((GuideModel) object, fieldId);
            case 1 :
                return onChangeCopyRight((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(GuideModel ViewModel, int fieldId) {
        // Only field id 0 marks the model dirty; any other id returns false and leaves dirtyFlags
        // as it is.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCopyRight(ObservableField<String> CopyRight, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock, so a change that arrives during this pass
        // sets fresh flags and is bound on the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GuideModel viewModel = this.viewModel;
        String viewModelCopyRightString = null;
        ObservableField<String> viewModelCopyRight = null;

        if ((dirtyFlags & 7) != 0) {


            if (viewModel != null) {
                // read viewModel.copyRight
                viewModelCopyRight = viewModel.copyRight;
            }
            updateRegistration(1, viewModelCopyRight);


            if (viewModelCopyRight != null) {
                // read viewModel.copyRight.get()
                viewModelCopyRightString = viewModelCopyRight.get();
            }
        }
        if ((dirtyFlags & 7) != 0) {

            TextViewBindingAdapter.setText(this.copyRightText, viewModelCopyRightString);
        }
    }
    public static GuideNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GuideNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (GuideNewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_guide_new, root, attachToRoot, bindingComponent);
    }
    public static GuideNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static GuideNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_guide_new, null, false), bindingComponent);
    }
    public static GuideNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GuideNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag matches this layout; any other view, including one with a
        // null tag, raises a RuntimeException.
        if (!"layout/activity_guide_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuideNewBinding(bindingComponent, view);
    }
}
