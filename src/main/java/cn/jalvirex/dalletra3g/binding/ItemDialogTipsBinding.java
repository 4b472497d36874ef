/*
 * Binds a tips dialog: a title, a message and two buttons filled from the handler's model, with
 * each button's clicks sent to the handler. The handler itself is the observed object: setHandler
 * registers it under local field 0 and sets dirty bit 1, and a whole-object change notification
 * from it sets the same bit. On any set bit, executeBindings reads model once and rewrites all
 * four texts and both listeners together. The model's own fields are not observed, so their
 * changes reach the views only after a handler notification or a full rebind.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.ui.dialog.DialogTipsModel;
import cn.jalvirex.dalletra3g.ui.dialog.TipsDialogViewModel;

public class ItemDialogTipsBinding extends android.databinding.ViewDataBinding{
  
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private TipsDialogViewModel handler;
    /**
     * One reusable listener per button: listener forwards to onNegativeClick, listener1 to
     * onPositiveClick.
     */
    private OnClickListenerImpl listener;
    private OnClickListenerImpl1 listener1;
    private long mDirtyFlags = -1L;
    public final Button firstButton;
    public final Button secondButton;
    private final LinearLayout rootLayout;
    public final TextView messageText;
    public final TextView titleText;

    public ItemDialogTipsBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, filled by the handler that setHandler registers.
        super(bindingComponent, root, 1);
        // Five slots: root at 0, title 1, message 2, first button 3, second button 4, all located
        // through binding tags that are cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.firstButton = ((Button)bindings[3]);
        this.firstButton.setTag((Object)null);
        this.secondButton = ((Button)bindings[4]);
        this.secondButton.setTag((Object)null);
        this.rootLayout = ((LinearLayout)bindings[0]);
        this.rootLayout.setTag((Object)null);
        this.messageText = ((TextView)bindings[2]);
        this.messageText.setTag((Object)null);
        this.titleText = ((TextView)bindings[1]);
        this.titleText.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 2 is the full-rebind bit; it passes the 3 mask just as a handler change does.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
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
        switch(variableId) {
        case 66:
            setHandler((cn.jalvirex.dalletra3g.ui.dialog.TipsDialogViewModel)variable);
            break;
        default:
            variableSet = false;
        }

        return variableSet;
    }

    public void setHandler(cn.jalvirex.dalletra3g.ui.dialog.TipsDialogViewModel _handler) {
        // Registration comes first, so the new handler is observed and the old one released before
        // the rebind runs; a null handler only unregisters.
        updateRegistration(0, _handler);
        this.handler = _handler;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // 66 is the same id setVariable accepts for the handler.
        this.notifyPropertyChanged(66);
        this.requestRebind();
    }

    public TipsDialogViewModel getHandler() {
        return this.handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return onChangeHandler((TipsDialogViewModel)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeHandler(TipsDialogViewModel observable, int fieldId) {
        switch(fieldId) {
        // Only the all-properties id 0 marks the binding dirty; a notification for a single
        // property id is ignored and returns false.
        case 0:
            synchronized(this) {
                mDirtyFlags |= 1L;
            }

            return true;
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        String firstButtonTextStr = null;
        String messageTextStr = null;
        String secondButtonTextStr = null;
        String titleTextStr = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Read once into a local, so one pass works with a single handler even if setHandler runs
        // meanwhile.
        cn.jalvirex.dalletra3g.ui.dialog.TipsDialogViewModel handler = this.handler;
        cn.jalvirex.dalletra3g.binding.ItemDialogTipsBinding.OnClickListenerImpl1 handlerOnPositiveClickAndroidViewViewOnClickListenerImpl1 = null;
        DialogTipsModel handlerModel = null;
        cn.jalvirex.dalletra3g.binding.ItemDialogTipsBinding.OnClickListenerImpl handlerOnNegativeClickAndroidViewViewOnClickListenerImpl = null;

        if((dirtyFlags & 3L) != 0L) {
            if(handler != null) {
                // The model is taken straight from the handler's field and not registered, so it
                // is sampled only at bind time.
                handlerModel = handler.model;
                if(this.listener == null) {
                    this.listener = new cn.jalvirex.dalletra3g.binding.ItemDialogTipsBinding.OnClickListenerImpl();
                }

                // setValue returns null only for a null handler, which cannot reach this branch,
                // so both listeners come back non-null here.
                handlerOnNegativeClickAndroidViewViewOnClickListenerImpl = this.listener.setValue(handler);
                if(this.listener1 == null) {
                    this.listener1 = new cn.jalvirex.dalletra3g.binding.ItemDialogTipsBinding.OnClickListenerImpl1();
                }

                handlerOnPositiveClickAndroidViewViewOnClickListenerImpl1 = this.listener1.setValue(handler);
            }

            // A handler whose model is null leaves all four strings null, so the views are blanked
            // while both listeners stay attached.
            if(handlerModel != null) {
                firstButtonTextStr = handlerModel.getPositiveText();
                messageTextStr = handlerModel.getMessage();
                secondButtonTextStr = handlerModel.getNegativeText();
                titleTextStr = handlerModel.getTitle();
            }
        }

        // The first button shows the negative action, the second one the positive action
        if((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.firstButton, secondButtonTextStr);
            this.firstButton.setOnClickListener(handlerOnNegativeClickAndroidViewViewOnClickListenerImpl);
            this.secondButton.setOnClickListener(handlerOnPositiveClickAndroidViewViewOnClickListenerImpl1);
            TextViewBindingAdapter.setText(this.secondButton, firstButtonTextStr);
            // With no handler at all, every text and both listeners are set to null in this block.
            TextViewBindingAdapter.setText(this.messageText, messageTextStr);
            TextViewBindingAdapter.setText(this.titleText, titleTextStr);
        }

    }

    public static ItemDialogTipsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemDialogTipsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passing the parent lets LayoutInflater apply the root's layout params; attachToRoot
        // decides whether the view is also added to it.
        return (ItemDialogTipsBinding)DataBindingUtil.inflate(inflater, R.layout.item_dialog_tips, root, attachToRoot, bindingComponent);
    }

    public static ItemDialogTipsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemDialogTipsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_dialog_tips, (ViewGroup)null, false), bindingComponent);
    }

    public static ItemDialogTipsBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemDialogTipsBinding bind(View view, DataBindingComponent bindingComponent) {
        if(!"layout/item_dialog_tips_0".equals(view.getTag())) {
            // The tag string marks this layout's root; a view inflated from any other layout is
            // rejected with an exception.
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemDialogTipsBinding(bindingComponent, view);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private TipsDialogViewModel value;

        @Override
        public void onClick(View arg0) {
            // Assumes value is non-null, which holds because setValue returns null instead of this
            // for a null handler.
            value.onNegativeClick(arg0);
        }

        public cn.jalvirex.dalletra3g.binding.ItemDialogTipsBinding.OnClickListenerImpl setValue(TipsDialogViewModel value) {
            this.value = value;
            return this.value == null?null:this;
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private TipsDialogViewModel value;

        @Override
        public void onClick(View arg0) {
            value.onPositiveClick(arg0);
        }

        public cn.jalvirex.dalletra3g.binding.ItemDialogTipsBinding.OnClickListenerImpl1 setValue(TipsDialogViewModel value) {
            this.value = value;
            // Same contract as the negative listener: a null handler means no listener is
            // installed.
            return this.value == null?null:this;
        }
    }
}
