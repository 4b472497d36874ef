/*
 * Wraps the gallery layout, whose content is a MyRecyclerView exposed as recyclerView, and keeps a
 * GalleryViewModel handed in through setViewModel or setVariable. The binding is created by the
 * static inflate or bind methods, and bind insists the root carries this layout's marker tag. A
 * dirty-flag mask, read and written only under the instance lock, records pending work.
 * invalidateAll and view-model change callbacks set it, hasPendingBindings reports it, and
 * executeBindings resets it to zero without touching the views.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.photopicker.MyRecyclerView;
import cn.jalvirex.dalletra3g.viewmodel.GalleryViewModel;

public class GalleryBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The recycler's view id goes to slot 1 of the mapBindings result; slot 0 holds the root.
        viewsWithIds.put(R.id.rcv, 1);
    }
    // views
    public final MyRecyclerView recyclerView;
    // variables
    private GalleryViewModel viewModel;

    private final LinearLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public GalleryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Read from the id-mapped slot, so its tag is left as it is, unlike the root's.
        this.recyclerView = (MyRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is overwritten rather than combined, so after this call 0x2 is the only bit
            // set until another change arrives.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has consumed the last invalidation or view-model change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Any variable id other than this one yields false, so the caller can tell that the
            // value was not consumed.
            case 15 :
                setViewModel((GalleryViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(GalleryViewModel viewModel) {
        // The assignment alone does not mark anything dirty or trigger a rebind.
        this.viewModel = viewModel;
    }

    public GalleryViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model; its field 0 changing raises bit 0x1.
                return onChangeViewModel((GalleryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(GalleryViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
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
            // The mask is taken and zeroed atomically, so changes that come in later are kept for
            // the next pass; nothing is bound from the copy.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static GalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (GalleryBinding)DataBindingUtil.inflate(inflater, R.layout.activity_gallery, root, attachToRoot, bindingComponent);
    }
    public static GalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static GalleryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the inflated root goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_gallery, null, false), bindingComponent);
    }
    public static GalleryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GalleryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root that lacks this layout's marker tag and reports the actual tag in the
        // RuntimeException.
        if (!"layout/activity_gallery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryBinding(bindingComponent, view);
    }

}
