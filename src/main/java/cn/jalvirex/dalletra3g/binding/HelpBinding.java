/*
 * Exposes the PDFView inside the help layout's FrameLayout root and holds a HelpViewModel
 * reference. The model is only stored: nothing is read from it and no view is written, so
 * executeBindings does no more than take and clear the dirty flags. One observed slot is reserved,
 * and onChangeViewModel sets flag 1 when a model in that slot reports field id 0.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.HelpViewModel;

import com.github.barteksc.pdfviewer.PDFView;

public class HelpBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Gives the PDFView, found by id, slot 1 of the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    private HelpViewModel viewModel;
    /**
     * Flag 1 marks a model change and flag 2 a full invalidation; starting at -1 reports a pending
     * pass until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    private final FrameLayout rootLayout;
    public final PDFView pdfView;
    static {
        viewsWithIds.put(R.id.id_help_pdf, 1);
    }
    public HelpBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed slot, the one onFieldChange maps to onChangeViewModel.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.pdfView = (PDFView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // After this call, hasPendingBindings reports true until executeBindings clears the
            // flags.
            dirtyFlags = 2;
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
            // 69 is the only variable id accepted; others return false and nothing is stored.
            case 69 : {
                setViewModel((HelpViewModel) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setViewModel( HelpViewModel viewModel) {
        // Only stores the reference: it registers no slot, sets no flag and requests no rebind, so
        // setting the model leaves every view unchanged.
        this.viewModel = viewModel;
    }
    public HelpViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HelpViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HelpViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass: hasPendingBindings then returns false and
            // every view stays as laid out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static HelpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HelpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HelpBinding)DataBindingUtil.inflate(inflater, R.layout.activity_help, root, attachToRoot, bindingComponent);
    }
    public static HelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HelpBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_help, null, false), bindingComponent);
    }
    public static HelpBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HelpBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag matches this layout; any other view raises a
        // RuntimeException.
        if (!"layout/activity_help_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HelpBinding(bindingComponent, view);
    }
}
