/*
 * Binds the dev_pop layout to a DevSelectPresenter: the presenter's title ObservableField fills
 * titleText, and a click on actionText calls the presenter's onCloseClick. The setter and the
 * title callback only set bits in mDirtyFlags (bit 0 title, bit 1 presenter, bit 2 all) and
 * request a rebind. executeBindings snapshots and clears those bits under the lock and writes only
 * the affected views. borderView and recyclerDev are mapped for callers and receive no bound
 * values here.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;
import cn.jalvirex.dalletra3g.widget.node.DevSelectPresenter;

public class DevPopBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids place the border view at bindings[3] and the recycler at bindings[4].
        sViewsWithIds.put(R.id.view_border_scen_pop, 3);
        sViewsWithIds.put(R.id.recycler_dev_pop, 4);
    }
    // views
    public final TextView actionText;
    public final View borderView;
    public final CustomRecyclerView recyclerDev;
    private final RelativeLayout root;
    private final TextView titleText;
    // variables
    private DevSelectPresenter viewModel;
    // listeners
    private DevClickListenerImpl devClickListener;
    // dirty bits: 0 title, 1 view model, 2 invalidate all
    private long mDirtyFlags = -1L;

    public DevPopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, for the title, and five mapped views.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.actionText = ((TextView) bindings[2]);
        this.actionText.setTag(null);
        this.borderView = ((View) bindings[3]);
        this.recyclerDev = ((CustomRecyclerView) bindings[4]);
        this.root = ((RelativeLayout) bindings[0]);
        this.root.setTag(null);
        this.titleText = ((TextView) bindings[1]);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 passes both masks used in executeBindings (0x7 and 0x6), so the title and
                // the listener are both refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 43 is accepted. Any other id returns false.
            case 43 :
                setViewModel((DevSelectPresenter) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(DevSelectPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 1 is in both masks, so a new presenter rereads its title and rebuilds the click
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public DevSelectPresenter getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the title field registered in executeBindings.
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-value notification, marks the title dirty.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Copying and clearing under the lock lets a title change that arrives mid-pass set a
            // fresh bit and trigger another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        DevClickListenerImpl devClickListenerImpl = null;
        DevSelectPresenter viewModel = this.viewModel;

        // Any of the three bits rereads the title. With a null presenter or a null field, the text
        // is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Registers slot 0 on the current presenter's title, so later set() calls arrive
                // at onFieldChange with id 0.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        // Only a presenter change or a full invalidation touches the listener. A title change
        // (0x1) leaves the click wiring as it is.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    if (devClickListener == null) {
                        devClickListener = new DevClickListenerImpl();
                    }
                    // With a null presenter devClickListenerImpl stays null, so the
                    // setOnClickListener call below removes actionText's click handler.
                    devClickListenerImpl = devClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.actionText.setOnClickListener(devClickListenerImpl);
        }
    }

    public static DevPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DevPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (DevPopBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.dev_pop, root, attachToRoot, bindingComponent);
    }
    public static DevPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DevPopBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.dev_pop, null, false), bindingComponent);
    }
    public static DevPopBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DevPopBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/dev_pop_0 is accepted. Any other view, including one with no
        // tag, throws.
        if (!"layout/dev_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DevPopBinding(bindingComponent, view);
    }
    public static class DevClickListenerImpl implements android.view.View.OnClickListener{
        private DevSelectPresenter value;
        public DevClickListenerImpl setValue(DevSelectPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the result can clear the click listener
            // directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // actionText clicks call the presenter's onCloseClick.
            this.value.onCloseClick(arg0); 
        }
    }
}
