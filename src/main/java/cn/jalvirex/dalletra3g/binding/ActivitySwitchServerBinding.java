/*
 * Binds the switch-server layout to a SwitchServerViewmodel. The viewmodel's isNotFromGuide flag
 * switches the visibility of nine views, its area string fills areaText, and clicks on areaLayout
 * are forwarded to the viewmodel's onAreaClick. A change can arrive through setViewmodel or
 * through an onFieldChange callback from a registered observable. Either way it sets a bit in
 * mDirtyFlags and the base class schedules a rebind. executeBindings then takes and clears those
 * bits and reapplies only the view groups whose bits are set. The static inflate and bind methods
 * create instances, and the constructor calls invalidateAll so that the first pass applies
 * everything.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.SwitchServerViewmodel;

/**
 * Holds final references to the layout's views, captured once in the constructor. Only wheelView
 * is exposed to callers.
 */
public class ActivitySwitchServerBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the wheel view's resource id to index 12 of the bindings array, so mapBindings finds
     * that view by id. Unlike the other views, its tag is not cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.wheelview_single, 12);
    }

    // views
    private final LinearLayout rootLayout;
    private final TextView areaText;
    private final LinearLayout areaLayout;
    private final View viewTop;
    private final View viewBottom;
    private final View viewMiddle;
    private final TextView labelOne;
    private final TextView labelTwo;
    private final TextView labelThree;
    private final View divider;
    private final TextView labelFour;
    private final View divider2;
    // variables
    private SwitchServerViewmodel viewmodel;
    // listeners
    private OnAreaClickListener areaClickListener;
    /**
     * Dirty bits are 0x1 for isNotFromGuide changed, 0x2 for viewmodel set or changed, 0x4 for
     * area changed and 0x8 for full invalidation. The field starts as all ones, but the
     * constructor's invalidateAll replaces it with 0x8. Any nonzero value means a pass of
     * executeBindings is pending.
     */
    private long mDirtyFlags = -1L;

    public final cn.jalvirex.dalletra3g.widget.whileView.WheelListView wheelView;

    public ActivitySwitchServerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots used with updateRegistration: 0 is
        // isNotFromGuide, 1 is the viewmodel and 2 is area.
        super(bindingComponent, root, 3);
        // Collects the inflated tree into a 13-slot array, with tagged views at their indices and
        // the wheel view at 12. The casts below depend on the layout matching these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each captured view has its lookup tag cleared once it is held in a field.
        this.rootLayout.setTag(null);
        this.viewTop = (View) bindings[1];
        this.viewTop.setTag(null);
        this.viewBottom = (View) bindings[10];
        this.viewBottom.setTag(null);
        this.viewMiddle = (View) bindings[11];
        this.viewMiddle.setTag(null);
        this.labelOne = (TextView) bindings[2];
        this.labelOne.setTag(null);
        this.labelTwo = (TextView) bindings[3];
        this.labelTwo.setTag(null);
        this.labelThree = (TextView) bindings[4];
        this.labelThree.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.areaLayout = (LinearLayout) bindings[6];
        this.areaLayout.setTag(null);
        this.areaText = (TextView) bindings[7];
        this.areaText.setTag(null);
        this.labelFour = (TextView) bindings[8];
        this.labelFour.setTag(null);
        this.divider2 = (View) bindings[9];
        this.divider2.setTag(null);
        this.wheelView = (cn.jalvirex.dalletra3g.widget.whileView.WheelListView) bindings[12];
        // Records this binding on the root view so the data binding utilities can find it again
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit. 0x8 alone matches every mask tested in
                // executeBindings (0xf, 0xb, 0xe and 0xa), so the next pass rewrites all bound
                // views.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 69 is this layout's viewmodel. Any other id returns false to signal it
        // was not accepted, and a value of the wrong type fails the cast with ClassCastException.
        switch(variableId) {
            case 69 : {
                setViewmodel((SwitchServerViewmodel) variable);
                return true;
            }
        }
        return false;
    }

    public void setViewmodel(SwitchServerViewmodel viewmodel) {
        // Moves the slot 1 listener from the previous viewmodel to the new one. Later whole-object
        // changes on it then arrive as onFieldChange with localFieldId 1.
        updateRegistration(1, viewmodel);
        this.viewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 69 changed, then schedules the rebind
        // that consumes bit 0x2.
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public SwitchServerViewmodel getViewmodel() {
        return viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNotFromGuide((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodel((SwitchServerViewmodel) object, fieldId);
            case 2 :
                return onChangeArea((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotFromGuide(ObservableBoolean NotFromGuide, int fieldId) {
        // Only fieldId 0, the id an observable reports when its whole value changes, sets the
        // dirty bit. Other ids return false and cause no rebind. The two handlers below follow the
        // same rule.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(SwitchServerViewmodel viewmodel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeArea(ObservableField<String> Area, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a change reported while the views are
            // being updated sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // GONE when the screen was not opened from the guide, else VISIBLE
        int notFromGuideGoneVisibility = 0;
        // VISIBLE when the screen was not opened from the guide, else GONE
        int notFromGuideVisibleVisibility = 0;
        android.databinding.ObservableBoolean viewmodelNotFromGuide = null;
        cn.jalvirex.dalletra3g.viewmodel.SwitchServerViewmodel viewmodel = this.viewmodel;
        java.lang.String viewmodelAreaGet = null;
        OnAreaClickListener viewmodelOnAreaClick = null;

        // Values are read only for the masks that need them: 0xb covers 0x1, 0x2 and 0x8, 0xe
        // covers 0x2, 0x4 and 0x8, and 0xa covers 0x2 and 0x8. For example, an area change alone
        // (0x4) skips the visibility and listener work and only refreshes the text.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isNotFromGuide
                    viewmodelNotFromGuide = viewmodel.isNotFromGuide;
                }
                // Keeps slot 0 pointed at whatever observable the current viewmodel holds. Passing
                // null unregisters the previous one.
                updateRegistration(0, viewmodelNotFromGuide);

                // With no viewmodel or no observable, this stays false. labelOne, labelTwo and
                // both dividers are then shown, and the other five views are hidden.
                boolean notFromGuide = false;
                if (viewmodelNotFromGuide != null) {
                    // read viewmodel.isNotFromGuide.get()
                    notFromGuide = viewmodelNotFromGuide.get();
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(notFromGuide) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // The two values are always opposites, so each view below belongs to exactly one
                // of the two groups.
                notFromGuideGoneVisibility = notFromGuide ? View.GONE : View.VISIBLE;
                notFromGuideVisibleVisibility = notFromGuide ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                android.databinding.ObservableField<java.lang.String> viewmodelArea = null;
                if (viewmodel != null) {
                    // read viewmodel.area
                    viewmodelArea = viewmodel.area;
                }
                // Slot 2 follows the current viewmodel's area observable in the same way as slot
                // 0.
                updateRegistration(2, viewmodelArea);

                // A null viewmodel or area leaves viewmodelAreaGet null, and that null is what is
                // passed to the text adapter below.
                if (viewmodelArea != null) {
                    // read viewmodel.area.get()
                    viewmodelAreaGet = viewmodelArea.get();
                }
            }
            // The listener object is created once and reused across passes. When the viewmodel is
            // null, none is built and null is set on areaLayout below.
            if ((dirtyFlags & 0xaL) != 0 && viewmodel != null) {
                // read viewmodel::onAreaClick
                viewmodelOnAreaClick = areaClickListener == null ? (areaClickListener = new OnAreaClickListener()) : areaClickListener;
                viewmodelOnAreaClick = viewmodelOnAreaClick.setViewmodel(viewmodel);
            }
        }
        // notFromGuide true shows viewTop, viewBottom, viewMiddle, labelThree and labelFour, and
        // hides labelOne, labelTwo, divider and divider2. False swaps the two groups.
        if ((dirtyFlags & 0xbL) != 0) {
            this.viewTop.setVisibility(notFromGuideVisibleVisibility);
            this.viewBottom.setVisibility(notFromGuideVisibleVisibility);
            this.viewMiddle.setVisibility(notFromGuideVisibleVisibility);
            this.labelOne.setVisibility(notFromGuideGoneVisibility);
            this.labelTwo.setVisibility(notFromGuideGoneVisibility);
            this.labelThree.setVisibility(notFromGuideVisibleVisibility);
            this.divider.setVisibility(notFromGuideGoneVisibility);
            this.labelFour.setVisibility(notFromGuideVisibleVisibility);
            this.divider2.setVisibility(notFromGuideGoneVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.areaLayout.setOnClickListener(viewmodelOnAreaClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, viewmodelAreaGet);
        }
    }

    /**
     * Inflates activity_switch_server through DataBindingUtil with the default component. The
     * four-argument form lets a caller supply its own component.
     */
    public static ActivitySwitchServerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySwitchServerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySwitchServerBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.activity_switch_server, root, attachToRoot, bindingComponent);
    }
    public static ActivitySwitchServerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySwitchServerBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and wraps the root through bind.
        return bind(inflater.inflate(R.layout.activity_switch_server, null, false), bindingComponent);
    }
    public static ActivitySwitchServerBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySwitchServerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_switch_server_0. A view from any other
        // layout throws RuntimeException before any indices are cast.
        if (!"layout/activity_switch_server_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySwitchServerBinding(bindingComponent, view);
    }

    /**
     * Adapts View.OnClickListener to the viewmodel's onAreaClick. One instance is cached in
     * areaClickListener and pointed at the current viewmodel on each pass.
     */
    public static class OnAreaClickListener implements View.OnClickListener{
        private SwitchServerViewmodel viewmodel;
        public OnAreaClickListener setViewmodel(SwitchServerViewmodel value) {
            this.viewmodel = value;
            // Returning null for a null viewmodel makes the caller install no listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewmodel.onAreaClick(arg0);
        }
    }
}
