/*
 * Wraps the inflated web page layout so callers can reach its ProgressBar and WebView fields
 * directly after inflate or bind. The constructor maps the views, then invalidateAll sets the
 * full-rebind bit and requests a rebind. executeBindings only takes and clears the dirty bits, so
 * hasPendingBindings turns false after the first pass.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.WebViewModel;

/**
 * Binds the web page layout: a root LinearLayout, a ProgressBar and a WebView exposed by id. No
 * expression reads the view model, so a rebind updates no view.
 */
public class ActivityWebviewBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 of the mapped-view array. Slot 0 is the root, so mapBindings needs 3 slots.
        viewsWithIds.put(R.id.progress_bar, 1);
        viewsWithIds.put(R.id.web_view, 2);
    }
    // views
    public final ProgressBar progressBar;
    public final WebView webView;
    // variables
    private WebViewModel viewModel;

    private final LinearLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public ActivityWebviewBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot (0), used for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.progressBar = (ProgressBar) bindings[1];
        this.webView = (WebView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Slot 0 is the root view itself, so this clears the layout tag that bind() checks, and a
        // second bind() on the same root throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 bit is dropped; either way the flags stay
        // nonzero until executeBindings runs.
        synchronized (this) {
            // Bit 0x2 is the full-rebind bit. Bit 0x1 marks a view-model change.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 71, telling the caller the variable is not part of
        // this layout.
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 71 belongs to this layout.
            case 71 :
                setViewModel((WebViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(WebViewModel viewModel) {
        // Keeps the reference only: no observable registration and no rebind follow, so setting it
        // changes no view.
        this.viewModel = viewModel;
    }

    public WebViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((WebViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property ids other than 0 return false and leave the flags unchanged.
     */
    private boolean onChangeViewModel(WebViewModel ViewModel, int fieldId) {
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
        // Clearing under the lock keeps hasPendingBindings consistent with a concurrent
        // invalidateAll or field change.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityWebviewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_webview, root, attachToRoot, bindingComponent);
    }
    public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent the layout is inflated directly and must then pass the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_webview, null, false), bindingComponent);
    }
    public static ActivityWebviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout has a different tag, or none, and is rejected with
        // RuntimeException before any view is cast.
        if (!"layout/activity_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebviewBinding(bindingComponent, view);
    }

}
