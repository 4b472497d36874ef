/*
 * Binds a popup layout to a ScenePopController: the controller's observable title fills a
 * TextView, and the close button's click is forwarded to the controller. setModel and title
 * changes OR bits into dirtyFlags and request a rebind. executeBindings then takes and clears the
 * bits under the lock and writes the title and listener only when their inputs changed. The border
 * view and the recycler view are only exposed as fields, with nothing bound to them.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;
import cn.jalvirex.dalletra3g.widget.node.ScenePopController;

public class ScenPopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to array slots 3 and 4. These views are found by id rather than by binding
     * tag, so their tags are left alone below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private ScenePopController model;
    private CloseClickListener closeClickListener;
    public final TextView closeButton;
    private final RelativeLayout rootLayout;
    public final cn.jalvirex.dalletra3g.widget.CustomRecyclerView recyclerView;
    private final TextView titleText;
    public final View backgroundView;
    // dirty bits: 0x1 title, 0x2 model, 0x4 invalidate all
    private long dirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.view_border_scen_pop, 3);
        sViewsWithIds.put(R.id.recycler_scen_pop, 4);
    }

    public ScenPopBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, number 0, for the title.
        super(bindingComponent, root, 1);
        // Five views: 0 root, 1 title, 2 close button, 3 border, 4 recycler.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView)bindings[1];
        this.titleText.setTag(null);
        this.recyclerView = (CustomRecyclerView)bindings[4];
        this.closeButton = (TextView)bindings[2];
        this.closeButton.setTag(null);
        this.backgroundView = (View)bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
                // Only variable id 43 is handled; any other id returns false.
                case 43 :
                    setModel((ScenePopController) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    /**
     * Flags only 0x2. The next pass re-registers slot 0 against the new controller's title and
     * replaces the close listener.
     */
    public void setModel(ScenePopController Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public ScenePopController getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the title dirty; any other id returns false and sets no bit.
     */
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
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
        // Taking and clearing the bits under the lock keeps a change made during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String TitleAndroidDatabindingObservableFieldsGet = null;
        CloseClickListener CloseClickListener0 = null;
        ObservableField<String> Title = null;
        ScenePopController model = this.model;

        // 0x7 is any bit, so the title is reread and re-registered on every pass. A null model or
        // null field gives null text.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (model != null) {
                        Title = model.title;
                    }
                    updateRegistration(0, Title);
                    TitleAndroidDatabindingObservableFieldsGet = Title != null ? Title.get() : null;
            // The listener is rebuilt only for a new model or invalidate; a title-only change
            // (0x1) leaves the current handler in place.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (model != null) {
                        // A single listener instance is reused across passes. With a null model
                        // the local listener stays null, which clears the handler below.
                        CloseClickListener cachedCloseListener = (closeClickListener == null) ? (closeClickListener = new CloseClickListener()) : closeClickListener;
                        CloseClickListener0 = cachedCloseListener.setValue(model);
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(titleText, TitleAndroidDatabindingObservableFieldsGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            closeButton.setOnClickListener(CloseClickListener0);
        }
    }

    public static ScenPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ScenPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ScenPopBinding)DataBindingUtil.inflate(inflater, R.layout.scen_pop, root, attachToRoot, bindingComponent);
    }
    public static ScenPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ScenPopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.scen_pop, null, false), bindingComponent);
    }
    public static ScenPopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ScenPopBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged as this layout is accepted; anything else throws.
        if (!"layout/scen_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScenPopBinding(bindingComponent, view);
    }
    /**
     * Forwards the close button's click to model.onCloseClick. setValue returns null for a null
     * model so that setting the listener removes the handler instead.
     */
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private ScenePopController model;
        public CloseClickListener setValue(ScenePopController model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onCloseClick(arg0);
        }
    }
}
