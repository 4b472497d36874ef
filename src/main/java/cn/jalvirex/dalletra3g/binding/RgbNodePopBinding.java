/*
 * Binds the rgb_node_pop layout to an RgbNodeController handler. The constructor maps the root
 * LinearLayout and the horizontal list, then marks everything dirty so that a first binding pass
 * runs. setHandler, or setVariable with id 43, stores the handler, sets dirty bit 0x1 and requests
 * a rebind; executeBindings then puts a click listener on the root that forwards to the handler's
 * onCancelClick. mDirtyFlags is the state both sides share: the setters set bits in it under
 * synchronized(this), and each binding pass reads and clears it in one step.
 */
package cn.jalvirex.dalletra3g.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.widget.rgb.pop.HorizontalListView;

public class RgbNodePopBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id ll_horizontal to slot 1 of the array that mapBindings fills. Slot 0 is the
     * root, so the array has two entries.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_horizontal, 1);
    }
    // views
    public final HorizontalListView horizontalList;
    /**
     * The root LinearLayout has no id, so it is reached through slot 0. It is the view that gets
     * the cancel click listener.
     */
    private final android.widget.LinearLayout mboundView0;
    // variables
    private cn.jalvirex.dalletra3g.widget.node.RgbNodeController mHandler;
    /**
     * Cached listener. It is created in the first binding pass that sees a non-null handler, and
     * later passes reuse it with the latest handler.
     */
    private cn.jalvirex.dalletra3g.binding.RgbNodePopBinding.NodeClickListener mNodeClickListener;
    /**
     * Bit 0x1 means the handler changed and bit 0x2 means a full rebind was requested. The start
     * value of -1 makes hasPendingBindings report true until a pass clears the flags.
     */
    private long mDirtyFlags = -1L;

    public RgbNodePopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that this layout observes no fields, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.horizontalList = (cn.jalvirex.dalletra3g.widget.rgb.pop.HorizontalListView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag from the root once the root has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, because executeBindings tests the mask 0x3: either this
                // bit or the handler bit rebuilds the click listener.
                mDirtyFlags = 2;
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
        // Only variable id 43 is accepted. Any other id leaves the binding unchanged and returns
        // false. For id 43, a value of the wrong type fails at the cast.
        boolean variableSet = true;
        switch(variableId) {
            case 43 :
                setHandler((cn.jalvirex.dalletra3g.widget.node.RgbNodeController) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandler(cn.jalvirex.dalletra3g.widget.node.RgbNodeController Handler) {
        // The field is written before the flag is set under the lock. The new handler takes effect
        // only in the next executeBindings pass, not at once.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public cn.jalvirex.dalletra3g.widget.node.RgbNodeController getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change that arrives during this pass
            // sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.jalvirex.dalletra3g.widget.node.RgbNodeController handler = mHandler;
        android.view.View.OnClickListener handlerOnCancelClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the listener stays null, so the root's click listener is
                // removed rather than left pointing at an old handler.
                if (handler != null) {
                    // read handler::onCancelClick
                    handlerOnCancelClickAndroidViewViewOnClickListener = (((mNodeClickListener == null) ? (mNodeClickListener = new NodeClickListener()) : mNodeClickListener).withHandler(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setHandler(h), dirtyFlags is 0x1; 0x1 & 0x3 is non-zero, so the root
            // gets the shared listener bound to h.
            this.mboundView0.setOnClickListener(handlerOnCancelClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class NodeClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.widget.node.RgbNodeController mHandler;
        /**
         * Returns null for a null handler, so the result can go straight to setOnClickListener and
         * remove the listener.
         */
        public NodeClickListener withHandler(cn.jalvirex.dalletra3g.widget.node.RgbNodeController handler) {
            this.mHandler = handler;
            if (handler == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Assumes withHandler stored a non-null handler; the binding installs this listener
            // only in that case.
            this.mHandler.onCancelClick(arg0);
        }
    }
    // Inflate
    public static RgbNodePopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RgbNodePopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates rgb_node_pop under the given parent and
        // returns the binding for it.
        return (RgbNodePopBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.rgb_node_pop, root, attachToRoot, bindingComponent);
    }
    public static RgbNodePopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RgbNodePopBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the root through bind, which checks its tag.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.rgb_node_pop, null, false), bindingComponent);
    }
    public static RgbNodePopBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RgbNodePopBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the rgb_node_pop layout marker, so a view from another
        // layout cannot be bound here.
        if (!"layout/rgb_node_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RgbNodePopBinding(bindingComponent, view);
    }
}
