/*
 * Binds the confirm-room layout's two bottom buttons to a GuideConfirmRoomModel by installing
 * click listeners that forward to the model's onBottomLeftClick and onBottomRightClick. setModel
 * and the model's change callback set dirty bit 0x1, invalidateAll sets 0x2, and executeBindings
 * uses either one to reinstall the listeners. Each listener object is created once and reused,
 * with only its model reference swapped. The recycler, top text and bottom navigation layout are
 * exposed as fields and not bound here.
 */
package cn.jalvirex.dalletra3g.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.GuideConfirmRoomModel;

public class ActivityConfirmRoomActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 are found by id; slots 0 to 2 are tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_guide_top, 3);
        sViewsWithIds.put(R.id.recycler_guide_room, 4);
        sViewsWithIds.put(R.id.rl_guide_bottom_navagation, 5);
    }
    // views
    public final RecyclerView recyclerGuideRoom;
    public final RelativeLayout rlGuideBottomNavigation;
    public final TextView txtGuideTop;
    private final LinearLayout rootLayout;
    private final TextView btnBottomLeft;
    private final TextView btnBottomRight;
    // variables
    private GuideConfirmRoomModel model;
    /**
     * 0x1 means the model was set or changed, and 0x2 means rebind all. The constructor's
     * invalidateAll replaces the -1 start value.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private BottomRightClickListener bottomRightListener;
    private BottomLeftClickListener bottomLeftListener;

    public ActivityConfirmRoomActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the model at local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnBottomLeft = (TextView) bindings[1];
        this.btnBottomLeft.setTag(null);
        this.btnBottomRight = (TextView) bindings[2];
        this.btnBottomRight.setTag(null);
        this.recyclerGuideRoom = (RecyclerView) bindings[4];
        this.rlGuideBottomNavigation = (RelativeLayout) bindings[5];
        this.txtGuideTop = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask just like 0x1, so a full rebind and a model change do
            // the same work.
            mDirtyFlags = 0x2L;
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
        // Only variable id 17 is handled; any other id returns false.
        switch (variableId) {
            case 17 :
                setModel((GuideConfirmRoomModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(GuideConfirmRoomModel Model) {
        // Moves the slot-0 listener to the new model so its whole-object change notifications
        // reach onChangeModel.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public GuideConfirmRoomModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((GuideConfirmRoomModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(GuideConfirmRoomModel Model, int fieldId) {
        // Only fieldId 0, a change of the whole model, marks the binding dirty. Notifications for
        // single properties return false, since executeBindings uses only the model reference.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        cn.jalvirex.dalletra3g.binding.ActivityConfirmRoomActivityBinding.BottomLeftClickListener modelOnBottomLeftClickJavaLangObjectAndroidViewViewAndroidViewViewNullLocalVariable = null;
        cn.jalvirex.dalletra3g.binding.ActivityConfirmRoomActivityBinding.BottomRightClickListener modelOnBottomRightClickJavaLangObjectAndroidViewViewAndroidViewViewNullLocalVariable = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final cn.jalvirex.dalletra3g.viewmodel.GuideConfirmRoomModel model = this.model;


        // With a null model, both locals stay null, so the buttons' click listeners are cleared
        // below.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
                if (bottomRightListener == null) {
                    modelOnBottomRightClickJavaLangObjectAndroidViewViewAndroidViewViewNullLocalVariable = new BottomRightClickListener();
                    bottomRightListener = modelOnBottomRightClickJavaLangObjectAndroidViewViewAndroidViewViewNullLocalVariable;
                } else {
                    modelOnBottomRightClickJavaLangObjectAndroidViewViewAndroidViewViewNullLocalVariable = bottomRightListener;
                }
                // For the non-null model checked above, setModel returns the listener itself.
                modelOnBottomRightClickJavaLangObjectAndroidViewViewAndroidViewViewNullLocalVariable = modelOnBottomRightClickJavaLangObjectAndroidViewViewAndroidViewViewNullLocalVariable.setModel(model);

                if (bottomLeftListener == null) {
                    modelOnBottomLeftClickJavaLangObjectAndroidViewViewAndroidViewViewNullLocalVariable = new BottomLeftClickListener();
                    bottomLeftListener = modelOnBottomLeftClickJavaLangObjectAndroidViewViewAndroidViewViewNullLocalVariable;
                } else {
                    modelOnBottomLeftClickJavaLangObjectAndroidViewViewAndroidViewViewNullLocalVariable = bottomLeftListener;
                }
                modelOnBottomLeftClickJavaLangObjectAndroidViewViewAndroidViewViewNullLocalVariable = modelOnBottomLeftClickJavaLangObjectAndroidViewViewAndroidViewViewNullLocalVariable.setModel(model);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs outside the model check, so a null model removes the listeners instead of
            // leaving ones tied to an old model.
            this.btnBottomLeft.setOnClickListener(modelOnBottomLeftClickJavaLangObjectAndroidViewViewAndroidViewViewNullLocalVariable);
            this.btnBottomRight.setOnClickListener(modelOnBottomRightClickJavaLangObjectAndroidViewViewAndroidViewViewNullLocalVariable);
        }
    }
    // Listener Stub Implementations
    public static class BottomLeftClickListener implements android.view.View.OnClickListener{
        /**
         * onClick calls this directly, so the listener must be attached only while it is non-null;
         * executeBindings ensures this by giving the button null otherwise.
         */
        private GuideConfirmRoomModel value;
        /**
         * Returns null for a null model, so the result can be set straight onto a view to clear
         * its listener.
         */
        public BottomLeftClickListener setModel(GuideConfirmRoomModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onBottomLeftClick(view);
        }
    }
    /**
     * Same pattern as BottomLeftClickListener, forwarding clicks to onBottomRightClick.
     */
    public static class BottomRightClickListener implements android.view.View.OnClickListener{
        private GuideConfirmRoomModel value;
        public BottomRightClickListener setModel(GuideConfirmRoomModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onBottomRightClick(view);
        }
    }
    public static ActivityConfirmRoomActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConfirmRoomActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityConfirmRoomActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.activity_confirm_room_activity, root, attachToRoot, bindingComponent);
    }
    public static ActivityConfirmRoomActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConfirmRoomActivityBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks and binds the resulting view.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.activity_confirm_room_activity, null, false), bindingComponent);
    }
    public static ActivityConfirmRoomActivityBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConfirmRoomActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the layout's root carries this tag. Any other view fails here instead of causing
        // wrong casts in the constructor.
        if (!"layout/activity_confirm_room_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfirmRoomActivityBinding(bindingComponent, view);
    }
}
