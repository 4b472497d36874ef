/*
 * Binds the loading dialog layout to a LoadingDialog.LoadingModel, showing the model's observable
 * text in a message view and hiding that view when the text is empty. setModel and the text
 * field's change callback set bits in dirtyFlags and request a rebind. executeBindings then clears
 * the bits and updates the message view. The loading icon is found by its id and exposed as a
 * public field but takes no data from the model. Instances come from the static inflate and bind
 * methods, which check the root view's layout tag.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.ui.dialog.LoadingDialog;

/**
 * Bits in dirtyFlags mean: 0x1 the text field changed, 0x2 the model was replaced, and 0x4 a full
 * refresh. 0x8 and 0x10 are set only on the local copy inside executeBindings.
 */
public class LoadingDialogBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps iv_loading to index 2, so mapBindings finds it by id instead of by a binding tag;
        // that is why its tag is not cleared below.
        sViewsWithIds.put(R.id.iv_loading, 2);
    }

    private final FrameLayout rootContainer;
    public final ImageView loadingIcon;
    private final TextView messageText;
    // variables
    private LoadingDialog.LoadingModel model;
    // bit set of bindings that still have to be applied
    private long dirtyFlags = -1L;

    public LoadingDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the model's text field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.loadingIcon = (android.widget.ImageView) bindings[2];
        this.rootContainer = (android.widget.FrameLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes the 0x7 mask in executeBindings, so the message view is fully
            // refreshed.
            dirtyFlags = 0x4L;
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
            // Only variable id 35 is accepted; any other id returns false.
            case 35:
                setModel((cn.jalvirex.dalletra3g.ui.dialog.LoadingDialog.LoadingModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(LoadingDialog.LoadingModel Model) {
        // The model itself is not registered, only its text field in executeBindings, so changes
        // to the model's other properties bring no rebind.
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public LoadingDialog.LoadingModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelMessage((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelMessage(ObservableField<String> ModelMessage, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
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
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change arriving during the update
            // triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.jalvirex.dalletra3g.ui.dialog.LoadingDialog.LoadingModel model = this.model;
        int modelMessageViewVISIBLEViewGONE = 0;
        ObservableField<String> modelMessage = null;
        boolean modelMessageEmpty = false;
        java.lang.String modelMessageGet = null;
        // 0x7 covers the text, model and full-refresh bits, so any of them rereads the message.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                // read model.message
                modelMessage = model.text;
            }
            // Points slot 0 at the current model's text field, or leaves it empty when there is no
            // model or no field.
            updateRegistration(0, modelMessage);
            if (modelMessage != null) {
                // read model.message.get()
                modelMessageGet = modelMessage.get();
            }
            // read model.message.get().empty
            modelMessageEmpty = TextUtils.isEmpty(modelMessageGet);
            if ((dirtyFlags & 0x7L) != 0) {
                if (modelMessageEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read model.message.get().empty ? View.GONE : View.VISIBLE
            modelMessageViewVISIBLEViewGONE = modelMessageEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Visibility and text are set together. A null model or empty text hides the view with
        // GONE and clears its text.
        if ((dirtyFlags & 0x7L) != 0) {
            this.messageText.setVisibility(modelMessageViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, modelMessageGet);
        }
    }

    public static LoadingDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LoadingDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (LoadingDialogBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.dialog_loading_layout, root, attachToRoot, bindingComponent);
    }

    public static LoadingDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LoadingDialogBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.dialog_loading_layout, null, false), bindingComponent);
    }

    public static LoadingDialogBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LoadingDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException naming the tag that
        // was found is thrown.
        if (!"layout/dialog_loading_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoadingDialogBinding(bindingComponent, view);
    }
}
