/*
 * Binds the home_center_pop layout to a RoomMenuController by giving seven text views click
 * listeners that forward to the controller's create, move, rename, photo, delete and close
 * handlers. The constructor finds the views, and invalidateAll then marks the binding dirty so the
 * framework runs executeBindings. executeBindings copies and clears mDirtyFlags under the object
 * lock, then attaches the listeners. Each listener is a small stub class kept in a field and
 * pointed at the current view model on every pass, not created again. A new view model, set
 * through setViewModel or setVariable, sets bit 0x1 and asks for another pass; invalidateAll sets
 * bit 0x2.
 */
package cn.jalvirex.dalletra3g.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.widget.node.RoomMenuController;

public class HomeCenterPopBinding extends android.databinding.ViewDataBinding {

    /**
     * This layout includes no other layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Puts ll_home_pop in slot 8 of the bindings array, so mapBindings finds that view even
        // though it has no binding expression, and it is exposed as llHomePop.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_home_pop, 8);
    }

    private final TextView textView1;
    private final TextView textView2;
    private final TextView textView3;
    private final TextView textView4;
    private final TextView textView5;
    private final TextView textView6;
    private final TextView textView7;
    public final LinearLayout llHomePop;
    private final RelativeLayout root;
    // Determines if a change needs to be applied.
    private long mDirtyFlags = -1L;
    /**
     * This is the current view model; while it is null, executeBindings hands every text view a
     * null listener.
     */
    private RoomMenuController viewModel;
    /**
     * The six stubs are created on the first pass that has a non-null view model and are reused
     * after that, each keeping the most recent controller it was given.
     */
    private OnClickC onClickC;
    private OnClickF onClickF;
    private OnClickD onClickD;
    private OnClickB onClickB;
    private OnClickE onClickE;
    private OnClickA onClickA;

    public HomeCenterPopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that this layout observes no fields.
        super(bindingComponent, root, 0);
        // Collects 9 views: slot 0 is the root, slots 1 to 7 are the text views and slot 8 is
        // ll_home_pop from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llHomePop = (LinearLayout) bindings[8];
        this.root = (RelativeLayout) bindings[0];
        // Each found view's binding tag is cleared once the view is captured.
        this.root.setTag(null);
        this.textView1 = (TextView) bindings[1];
        this.textView1.setTag(null);
        this.textView2 = (TextView) bindings[2];
        this.textView2.setTag(null);
        this.textView3 = (TextView) bindings[3];
        this.textView3.setTag(null);
        this.textView4 = (TextView) bindings[4];
        this.textView4.setTag(null);
        this.textView5 = (TextView) bindings[5];
        this.textView5.setTag(null);
        this.textView6 = (TextView) bindings[6];
        this.textView6.setTag(null);
        this.textView7 = (TextView) bindings[7];
        this.textView7.setTag(null);
        // Stores this binding on the root view, so a later lookup for that view returns this
        // object.
        setRootTag(root);
        // rebind dirty flags --- 2.
        invalidateAll();
    }

    // Whether any dirty flags are still waiting to be bound.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This read uses the same lock as executeBindings and the setters, so it sees a bit
            // set during a pass.
            return mDirtyFlags != 0;
        }
    }

    // Sets a layout variable by its id; 43 is the view model.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An id other than 43 changes nothing and returns false, which tells the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        switch (variableId) {
            case 43:
                setViewModel((RoomMenuController) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(RoomMenuController viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 marks the view model as changed, notifyPropertyChanged(43) informs observers
            // of this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public RoomMenuController getViewModel() {
        return viewModel;
    }

    // No observable fields are bound in this layout.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observed change causes a rebind in this layout.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    // Applies the pending bindings to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives while views are being
            // updated sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomMenuController viewModel = this.viewModel;

        OnClickC viewModelRen = null;
        OnClickE viewModelMove = null;
        OnClickD viewModelPho = null;
        OnClickF viewModelClose = null;
        OnClickB viewModelDel = null;
        OnClickA viewModelCre = null;
        // Mask 0x3 covers the view-model bit 0x1 and the invalidateAll bit 0x2. After construction
        // the flags are 0x2, so the first pass binds every listener.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null view model every local stays null, and the views below receive null
            // listeners.
            if (viewModel != null) {
                // read viewModel::onRenameClick
                if (onClickC == null) {
                    onClickC = new OnClickC();
                }
                // Returns the stub itself when the controller is non-null, so the same listener
                // object stays on the view across passes.
                viewModelRen = onClickC.setViewModel(viewModel);
                // read viewModel::onCloseClick
                if (onClickF == null) {
                    onClickF = new OnClickF();
                }
                viewModelClose = onClickF.setViewModel(viewModel);
                // read viewModel::onPhotoClick
                if (onClickD == null) {
                    onClickD = new OnClickD();
                }
                viewModelPho = onClickD.setViewModel(viewModel);
                // read viewModel::onDeleteClick
                if (onClickB == null) {
                    onClickB = new OnClickB();
                }
                viewModelDel = onClickB.setViewModel(viewModel);
                // read viewModel::onMoveClick
                if (onClickE == null) {
                    onClickE = new OnClickE();
                }
                viewModelMove = onClickE.setViewModel(viewModel);
                // read viewModel::onCreateClick
                if (onClickA == null) {
                    onClickA = new OnClickA();
                }
                viewModelCre = onClickA.setViewModel(viewModel);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs under the same mask as the block above, so replacing the view model with
            // null removes the old listeners from the views.
            this.textView1.setOnClickListener(viewModelCre);
            this.textView2.setOnClickListener(viewModelMove);
            this.textView3.setOnClickListener(viewModelRen);
            this.textView4.setOnClickListener(viewModelPho);
            this.textView5.setOnClickListener(viewModelDel);
            this.textView6.setOnClickListener(viewModelDel);
            this.textView7.setOnClickListener(viewModelClose);
        }
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the flags instead of ORing them; 0x2 alone still passes both 0x3 checks, so
            // nothing pending is skipped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public static HomeCenterPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HomeCenterPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true.
        return (HomeCenterPopBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.home_center_pop, root, attachToRoot, bindingComponent);
    }

    public static HomeCenterPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HomeCenterPopBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.home_center_pop, null, false), bindingComponent);
    }

    public static HomeCenterPopBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HomeCenterPopBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root inflated for this binding carries the tag layout/home_center_pop_0; any other
        // view, including one with a null tag, is rejected with a RuntimeException.
        if (!"layout/home_center_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeCenterPopBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickA implements View.OnClickListener {
        /**
         * Holds the controller from the most recent setViewModel call.
         */
        private RoomMenuController viewModel;

        /**
         * Stores the controller and returns this stub, or null when the controller is null, so
         * executeBindings can pass the result straight to setOnClickListener.
         */
        public OnClickA setViewModel(RoomMenuController viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the controller's create handler.
            this.viewModel.onCreateClick(arg0);
        }
    }

    /**
     * Works like OnClickA but forwards to onDeleteClick.
     */
    public static class OnClickB implements View.OnClickListener {
        private RoomMenuController viewModel;

        public OnClickB setViewModel(RoomMenuController viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onDeleteClick(arg0);
        }
    }

    /**
     * Works like OnClickA but forwards to onRenameClick.
     */
    public static class OnClickC implements View.OnClickListener {
        private RoomMenuController viewModel;

        public OnClickC setViewModel(RoomMenuController viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onRenameClick(arg0);
        }
    }

    /**
     * Works like OnClickA but forwards to onPhotoClick.
     */
    public static class OnClickD implements View.OnClickListener {
        private RoomMenuController viewModel;

        public OnClickD setViewModel(RoomMenuController viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onPhotoClick(arg0);
        }
    }

    /**
     * Works like OnClickA but forwards to onMoveClick.
     */
    public static class OnClickE implements View.OnClickListener {
        private RoomMenuController viewModel;

        public OnClickE setViewModel(RoomMenuController viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onMoveClick(arg0);
        }
    }

    /**
     * Works like OnClickA but forwards to onCloseClick.
     */
    public static class OnClickF implements View.OnClickListener {
        private RoomMenuController viewModel;

        public OnClickF setViewModel(RoomMenuController viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onCloseClick(arg0);
        }
    }
}
