/*
 * Binds a four-option popup menu to a RoomMenu by wiring each option's click to one of its
 * methods: first to onMoveClick, second to onRenameClick, third to onDeleteClick, fourth to
 * onCloseClick. There are no observable fields, so only setModel or invalidateAll set dirty bits.
 * executeBindings then replaces all four listeners together, reusing one cached listener object
 * per option.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.widget.node.RoomMenu;

public class ScenePopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The options container is mapped to slot 5 by id; it is exposed as a field but nothing is
     * bound to it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on first use in executeBindings and reused afterwards, with only the RoomMenu
     * reference replaced on each pass.
     */
    private FourthOptionClickListener fourthOptionListener;
    private ThirdOptionClickListener thirdOptionListener;
    private FirstOptionClickListener firstOptionListener;
    public final LinearLayout optionsLayout;
    private final RelativeLayout rootLayout;
    private RoomMenu model;
    private SecondOptionClickListener secondOptionListener;
    // dirty bits: 0x1 model, 0x2 invalidate all
    private long dirtyFlags = -1;
    private final TextView secondOption;
    private final TextView firstOption;
    private final TextView thirdOption;
    private final TextView fourthOption;
    static {
        sViewsWithIds.put(R.id.ll_home_pop, 5);
    }

    public ScenePopBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so no field change ever reaches onFieldChange.
        super(bindingComponent, root, 0);
        // Six views: 0 root, 1 to 4 the four options in order, 5 the container.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.optionsLayout = (LinearLayout)bindings[5];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.firstOption = (TextView)bindings[1];
        this.firstOption.setTag(null);
        this.secondOption = (TextView)bindings[2];
        this.secondOption.setTag(null);
        this.thirdOption = (TextView)bindings[3];
        this.thirdOption.setTag(null);
        this.fourthOption = (TextView)bindings[4];
        this.fourthOption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which the 0x3 mask in executeBindings always matches, forcing a
                // full rebind.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                // Only id 43 is accepted; any other id returns false.
                case 43 :
                    setModel((cn.jalvirex.dalletra3g.widget.node.RoomMenu) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    /**
     * Flags 0x1 and requests a rebind; the new menu takes effect only when executeBindings runs.
     */
    public void setModel(RoomMenu Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public RoomMenu getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is registered to send changes here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step keeps a setModel call made during this
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FirstOptionClickListener ModelDispatchMoveClickAndroidViewViewOnClickListener = null;
        SecondOptionClickListener ModelDispatchRenameClickAndroidViewViewOnClickListener = null;
        ThirdOptionClickListener ModelDispatchDeleteClickAndroidViewViewOnClickListener = null;
        FourthOptionClickListener ModelDispatchCloseClickAndroidViewViewOnClickListener = null;
        cn.jalvirex.dalletra3g.widget.node.RoomMenu model = this.model;

        // 0x3 covers both bits, so every pass that runs rebuilds all four listeners together.
        if ((dirtyFlags & 0x3L) != 0) {

                    // A null model leaves all four locals null, so the calls below remove every
                    // option's handler.
                    if (model != null) {
                        SecondOptionClickListener modelDispatchRenameClickAndroidViewViewOnClickListener = (secondOptionListener == null) ? (secondOptionListener = new SecondOptionClickListener()) : secondOptionListener;
                        ModelDispatchRenameClickAndroidViewViewOnClickListener = modelDispatchRenameClickAndroidViewViewOnClickListener.setValue(model);

                        FourthOptionClickListener modelDispatchCloseClickAndroidViewViewOnClickListener = (fourthOptionListener == null) ? (fourthOptionListener = new FourthOptionClickListener()) : fourthOptionListener;
                        ModelDispatchCloseClickAndroidViewViewOnClickListener = modelDispatchCloseClickAndroidViewViewOnClickListener.setValue(model);

                        ThirdOptionClickListener modelDispatchDeleteClickAndroidViewViewOnClickListener = (thirdOptionListener == null) ? (thirdOptionListener = new ThirdOptionClickListener()) : thirdOptionListener;
                        ModelDispatchDeleteClickAndroidViewViewOnClickListener = modelDispatchDeleteClickAndroidViewViewOnClickListener.setValue(model);

                        FirstOptionClickListener modelDispatchMoveClickAndroidViewViewOnClickListener = (firstOptionListener == null) ? (firstOptionListener = new FirstOptionClickListener()) : firstOptionListener;
                        ModelDispatchMoveClickAndroidViewViewOnClickListener = modelDispatchMoveClickAndroidViewViewOnClickListener.setValue(model);
                    }
        }
        // The same mask as above, so handlers are replaced only after the listeners were rebuilt
        // or set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            firstOption.setOnClickListener(ModelDispatchMoveClickAndroidViewViewOnClickListener);
            secondOption.setOnClickListener(ModelDispatchRenameClickAndroidViewViewOnClickListener);
            thirdOption.setOnClickListener(ModelDispatchDeleteClickAndroidViewViewOnClickListener);
            fourthOption.setOnClickListener(ModelDispatchCloseClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * With a parent, DataBindingUtil inflates and binds in one step, attaching the view only if
     * attachToRoot is true.
     */
    public static ScenePopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ScenePopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ScenePopBinding)DataBindingUtil.inflate(inflater, R.layout.scene_pop, root, attachToRoot, bindingComponent);
    }
    public static ScenePopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflated without a parent and unattached, then bound through the tag check in bind.
     */
    public static ScenePopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.scene_pop, null, false), bindingComponent);
    }
    public static ScenePopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ScenePopBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged as this layout is accepted; any other view throws rather than being
        // mapped.
        if (!"layout/scene_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScenePopBinding(bindingComponent, view);
    }
    /**
     * The third option forwards its click to model.onDeleteClick. setValue returns null for a null
     * model so the handler is removed rather than kept with no menu.
     */
    public static class ThirdOptionClickListener implements android.view.View.OnClickListener{
        private RoomMenu model;
        public ThirdOptionClickListener setValue(RoomMenu model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onDeleteClick(arg0);
        }
    }

    /**
     * The fourth option forwards its click to model.onCloseClick, and returns null from setValue
     * for a null model.
     */
    public static class FourthOptionClickListener implements android.view.View.OnClickListener{
        private RoomMenu model;
        public FourthOptionClickListener setValue(RoomMenu model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onCloseClick(arg0);
        }
    }

    /**
     * The first option forwards its click to model.onMoveClick, and returns null from setValue for
     * a null model.
     */
    public static class FirstOptionClickListener implements android.view.View.OnClickListener{
        private RoomMenu model;
        public FirstOptionClickListener setValue(RoomMenu model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onMoveClick(arg0);
        }
    }

    /**
     * The second option forwards its click to model.onRenameClick, and returns null from setValue
     * for a null model.
     */
    public static class SecondOptionClickListener implements android.view.View.OnClickListener{
        private RoomMenu model;
        public SecondOptionClickListener setValue(RoomMenu model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onRenameClick(arg0);
        }
    }
}
