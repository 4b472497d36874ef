/*
 * Binds the pop_notification layout to a NotificationItem: the item's title and content go into
 * two text views, and its two action labels go onto two buttons whose clicks are forwarded to the
 * item. Nothing inside the item is observed, and onFieldChange always returns false. Views
 * therefore change only after setItem sets bit 0x1 or invalidateAll sets 0x2 and executeBindings
 * runs. Either bit rewrites all five values and both listeners together.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.widget.node.NotificationItem;

public class NotificationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final Button firstButton;
    public final Button secondButton;
    private final LinearLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;
    /**
     * May be null; the next pass then writes null into both texts and both button labels and
     * removes both click listeners.
     */
    private NotificationItem item;
    private ItemClickListener firstListener;
    private ActionClickListener secondListener;
    /**
     * Guarded by synchronized(this); the initial -1 is replaced with 0x2 by the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public NotificationBinding(DataBindingComponent bindingComponent,
                               View root) {
        // No observable slots, so no change callback from the item ever reaches this binding.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds);
        this.firstButton = (Button) bindings[3];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[4];
        this.secondButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText = (TextView) bindings[2];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[1];
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 41 is the variable id for item; any other id is reported as not handled.
            case 41:
                setItem((NotificationItem) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(NotificationItem item) {
        this.item = item;
        synchronized (this) {
            // A changed item only takes effect once this is followed by a pass, which
            // requestRebind schedules.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public NotificationItem getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String itemSecondActionGet = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NotificationItem item = this.item;
        String itemFirstActionGet;
        String itemContentGet;
        String itemTitleGet;
        ItemClickListener itemClick;
        ActionClickListener actionClick;
        // 0x1: item changed, 0x2: full rebind
        if ((dirtyFlags & 0x3L) != 0L && item != null) {
            itemFirstActionGet = item.getFirstAction();
            itemContentGet = item.getContent();
            itemTitleGet = item.getTitle();
            if (firstListener == null) {
                firstListener = new ItemClickListener();
            }
            itemClick = firstListener.bind(item);
            if (secondListener == null) {
                secondListener = new ActionClickListener();
            }
            actionClick = secondListener.bind(item);
            // itemSecondActionGet gets its null default at its declaration, so only this branch
            // overrides it.
            itemSecondActionGet = item.getSecondAction();
        } else {
            actionClick = null;
            itemClick = null;
            itemTitleGet = null;
            itemContentGet = null;
            itemFirstActionGet = null;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // firstButton shows the first action and calls onItemClick; secondButton shows the
            // second action and calls onActionClick.
            TextViewBindingAdapter.setText(this.firstButton, itemFirstActionGet);
            this.firstButton.setOnClickListener(itemClick);
            TextViewBindingAdapter.setText(this.secondButton, itemSecondActionGet);
            this.secondButton.setOnClickListener(actionClick);
            // firstText receives the content and secondText the title.
            TextViewBindingAdapter.setText(this.firstText, itemContentGet);
            TextViewBindingAdapter.setText(this.secondText, itemTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class ActionClickListener implements View.OnClickListener {
        private NotificationItem item;

        /**
         * Returns null for a null item so setOnClickListener clears the click; otherwise the same
         * instance is reused with its new target.
         */
        public ActionClickListener bind(NotificationItem item) {
            this.item = item;
            return (item == null) ? null : this;

        }

        @Override
        public void onClick(View arg0) {
            // Reached from secondButton.
            this.item.onActionClick(arg0);
        }
    }
    public static class ItemClickListener implements View.OnClickListener {
        private NotificationItem item;

        public ItemClickListener bind(NotificationItem item) {
            this.item = item;
            return (item == null) ? null : this;

        }

        @Override
        public void onClick(View arg0) {
            // Reached from firstButton.
            this.item.onItemClick(arg0);
        }
    }
    public static NotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates pop_notification through DataBindingUtil, which creates this binding for the
        // inflated root.
        return (NotificationBinding) DataBindingUtil.inflate(inflater, R.layout.pop_notification, root, attachToRoot, bindingComponent);
    }

    public static NotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NotificationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the root to bind, which checks the root's tag.
        return bind(inflater.inflate(R.layout.pop_notification, null, false), bindingComponent);
    }

    public static NotificationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NotificationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag is accepted; any other view fails with a
        // RuntimeException.
        if (!"layout/pop_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotificationBinding(bindingComponent, view);
    }
}
