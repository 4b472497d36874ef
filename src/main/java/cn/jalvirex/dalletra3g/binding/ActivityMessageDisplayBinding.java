/*
 * Binds the message display layout to a MessageDisplayViewModel and puts the view model's content
 * string into contentText. Slot 0 observes the view model and slot 1 its content field, the
 * reverse of the view model's slot in the other bindings. A change in either, or a full
 * invalidate, sets a bit in mDirtyFlags, and executeBindings then re-reads content and sets the
 * text. A null view model or content field leaves the text null. The static inflate and bind
 * methods create the binding, and bind checks the root's layout tag first.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.MessageDisplayViewModel;

public class ActivityMessageDisplayBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; both the root and contentText are found by binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private MessageDisplayViewModel viewModel;
    // Bit flags marking which bindings must be re-evaluated
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    private final TextView contentText;

    @Override
    protected boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        // Slot 0 is the view model and slot 1 its content field; returning true lets the base
        // class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((MessageDisplayViewModel) field, fieldId);
            case 1 :
                return onContentChange((ObservableField<String>) field, fieldId);
            default:
                return false;
        }
    }
    private boolean onViewModelChange(MessageDisplayViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onContentChange(ObservableField<String> content, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full bit 0x4, which falls inside the 0x7 mask that executeBindings
                // tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 69 is the id of the viewModel variable; other ids return false and change nothing.
            case 69 :
                setViewModel((MessageDisplayViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MessageDisplayViewModel viewModel) {
        // Here the view model takes slot 0, so its dirty bit is 0x1.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public MessageDisplayViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock means a change during this pass sets new bits for
            // a later pass.
            mDirtyFlags = 0;
        }
        String contentContent = null;
        MessageDisplayViewModel viewModel = this.viewModel;
        ObservableField<String> contentContent1 = null;

        // Any of the three bits triggers the same work, since content is the only bound value.
        if ((dirtyFlags & 0x7L) != 0) {
            contentContent1 = ((viewModel != null) ? viewModel.content : null);
            // Registering again keeps slot 1 on the content field of the current view model;
            // replacing the view model moves it to the new field.
            updateRegistration(1, contentContent1);


            // Example: content.set with a new string fires slot 1 and sets 0x2, and this pass
            // reads that string into contentText.
            contentContent = ((contentContent1 != null) ? contentContent1.get() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, contentContent);
        }
    }

    public ActivityMessageDisplayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed slots, the view model and its content field.
        super(bindingComponent, root, 2);
        // Collects 2 views, both by tag, with no id map.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[1];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityMessageDisplayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageDisplayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_message_display, root, attachToRoot, bindingComponent);
    }
    public static ActivityMessageDisplayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageDisplayBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_message_display, null, false), bindingComponent);
    }
    public static ActivityMessageDisplayBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageDisplayBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other tag, including none, throws a
        // RuntimeException.
        if (!"layout/activity_message_display_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageDisplayBinding(bindingComponent, view);
    }
}
