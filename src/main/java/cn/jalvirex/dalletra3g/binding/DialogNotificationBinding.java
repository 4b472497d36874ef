/*
 * Drives the update/notification dialog's views from an UpdateDialogViewModel and sends button
 * clicks and typed text back to it. Every dirty bit is a slot index: setViewModel sets bit 18,
 * onFieldChange sets the changed observable's bit, and invalidateAll sets all 20 bits.
 * executeBindings takes the bits under the lock and re-reads and re-registers the 18 fields of the
 * view model. It rewrites every bound property whichever bit was set. Click listeners are
 * re-attached only on a model change or full rebind, and the text watcher only on a full rebind.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.ui.dialog.UpdateDialogViewModel;

/**
 * Binding of dialog_notification (NotificationDialog) to UpdateDialogViewModel (variable
 * "notice", id 41): title, status, progress, description, code input and the two buttons.
 * Local fields 0 to 17 are the view model's observables in the order of OBSERVABLES, 18 is the
 * view model itself; any change re-reads them all.
 */
public class DialogNotificationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views reached by id fill slots 12 to 20; slots 0 to 5 come from the layout's tags, which
        // the constructor clears.
        sViewsWithIds.put(R.id.status_label, 12);
        sViewsWithIds.put(R.id.progress_layout, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
        sViewsWithIds.put(R.id.progress_label, 15);
        sViewsWithIds.put(R.id.speed_text, 16);
        sViewsWithIds.put(R.id.token_input, 17);
        sViewsWithIds.put(R.id.token_button, 18);
        sViewsWithIds.put(R.id.cancel_button, 19);
        sViewsWithIds.put(R.id.sure_button, 20);
    }

    private static final int VARIABLE_NOTICE = 41;
    private static final int FIELD_VIEW_MODEL = 18;
    /**
     * 0xFFFFF, bits 0 to 19: one per slot 0 to 18, plus bit 19, which only a full invalidation
     * sets.
     */
    private static final long DIRTY_ALL = (1L << 20) - 1;

    public final LinearLayout root;
    private final ImageView iconImage;
    private final TextView titleView;
    private final TextView descView;
    private final LinearLayout tokenRow;
    private final ImageView closeButton;
    public final TextView statusLabel;
    public final LinearLayout progressLayout;
    public final SeekBar progressBar;
    public final TextView progressLabel;
    public final TextView speedText;
    public final EditText tokenInput;
    public final Button tokenButton;
    public final Button cancelButton;
    public final Button sureButton;

    private UpdateDialogViewModel viewModel;
    /**
     * -1 until the constructor's invalidateAll replaces it with DIRTY_ALL.
     */
    private long dirtyFlags = -1L;

    /**
     * Created once per binding, these listeners read the current viewModel at click time. They are
     * attached or detached, not recreated, when the model changes, and a click after the model is
     * cleared does nothing.
     */
    private final View.OnClickListener sureListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (viewModel != null) {
                viewModel.onSureClick(v);
            }
        }
    };
    private final View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (viewModel != null) {
                viewModel.onCancelClick(v);
            }
        }
    };
    private final View.OnClickListener tokenListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (viewModel != null) {
                viewModel.onGetTokenClick(v);
            }
        }
    };

    // Inverse binding: the typed code goes back into viewModel.errorText.
    private final InverseBindingListener tokenInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each text change in tokenInput; with no view model, or no errorText
            // field, the typed text is dropped.
            String text = TextViewBindingAdapter.getTextString(tokenInput);
            UpdateDialogViewModel vm = viewModel;
            // Setting errorText fires slot 16, which schedules a rebind that writes the same text
            // back into tokenInput.
            if (vm != null && vm.errorText != null) {
                vm.errorText.set(text);
            }
        }
    };

    public DialogNotificationBinding(DataBindingComponent bindingComponent, View root) {
        // 19 observable slots: 0 to 17 for the view model's fields and 18 for the view model.
        super(bindingComponent, root, 19);
        // 21 view slots, indices 0 to 20, matching the highest id-mapped index, 20.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.descView = (TextView) bindings[3];
        this.descView.setTag(null);
        this.tokenRow = (LinearLayout) bindings[4];
        this.tokenRow.setTag(null);
        this.closeButton = (ImageView) bindings[5];
        this.closeButton.setTag(null);
        this.statusLabel = (TextView) bindings[12];
        this.progressLayout = (LinearLayout) bindings[13];
        this.progressBar = (SeekBar) bindings[14];
        this.progressLabel = (TextView) bindings[15];
        this.speedText = (TextView) bindings[16];
        this.tokenInput = (EditText) bindings[17];
        this.tokenButton = (Button) bindings[18];
        this.cancelButton = (Button) bindings[19];
        this.sureButton = (Button) bindings[20];
        setRootTag(root);
        // Sets DIRTY_ALL, so the first pass also attaches the click listeners and the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; DIRTY_ALL already holds every bit, so no pending bit is
            // lost.
            dirtyFlags = DIRTY_ALL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is not handled and returns false.
        if (variableId == VARIABLE_NOTICE) {
            setViewModel((UpdateDialogViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(UpdateDialogViewModel viewModel) {
        // Slot 18 watches the view model itself; a whole-object change (field id 0) sets bit 18,
        // which re-attaches the click listeners.
        updateRegistration(FIELD_VIEW_MODEL, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L << FIELD_VIEW_MODEL;
        }
        notifyPropertyChanged(VARIABLE_NOTICE);
        super.requestRebind();
    }

    public UpdateDialogViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is a change of the whole observable.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= FIELD_VIEW_MODEL) {
            synchronized (this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the given default when the field is null, which also covers a null view model
     * because every field local is null then.
     */
    private static boolean get(ObservableBoolean field, boolean absent) {
        return field != null ? field.get() : absent;
    }

    private static String get(ObservableField<String> field) {
        return field != null ? field.get() : null;
    }

    private static int visibleIf(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A rebind with no bits pending writes nothing.
        if (dirtyFlags == 0) {
            return;
        }
        UpdateDialogViewModel vm = this.viewModel;
        ObservableBoolean visible = vm != null ? vm.visible : null;
        ObservableBoolean loading = vm != null ? vm.loading : null;
        ObservableBoolean showDownload = vm != null ? vm.showDownload : null;
        ObservableBoolean showPercent = vm != null ? vm.showPercent : null;
        ObservableBoolean showRetry = vm != null ? vm.showRetry : null;
        ObservableBoolean showProgress = vm != null ? vm.showProgress : null;
        ObservableBoolean showCancel = vm != null ? vm.showCancel : null;
        ObservableBoolean canSure = vm != null ? vm.canSure : null;
        ObservableBoolean canCancel = vm != null ? vm.canCancel : null;
        ObservableInt iconRes = vm != null ? vm.iconRes : null;
        ObservableField<String> statusText = vm != null ? vm.statusText : null;
        ObservableField<String> percentText = vm != null ? vm.percentText : null;
        ObservableField<String> titleText = vm != null ? vm.titleText : null;
        ObservableField<String> descText = vm != null ? vm.descText : null;
        ObservableField<String> cancelText = vm != null ? vm.cancelText : null;
        ObservableField<String> sureText = vm != null ? vm.sureText : null;
        ObservableField<String> errorText = vm != null ? vm.errorText : null;
        ObservableField<String> tokenText = vm != null ? vm.tokenText : null;
        // Re-registering on each pass follows the view model's current field objects; a null field
        // clears that slot.
        updateRegistration(0, visible);
        updateRegistration(1, loading);
        updateRegistration(2, showDownload);
        updateRegistration(3, showPercent);
        updateRegistration(4, showRetry);
        updateRegistration(5, showProgress);
        updateRegistration(6, showCancel);
        updateRegistration(7, canSure);
        updateRegistration(8, canCancel);
        updateRegistration(9, iconRes);
        updateRegistration(10, statusText);
        updateRegistration(11, percentText);
        updateRegistration(12, titleText);
        updateRegistration(13, descText);
        updateRegistration(14, cancelText);
        updateRegistration(15, sureText);
        updateRegistration(16, errorText);
        updateRegistration(17, tokenText);

        // Defaults with no view model: dialog visible; token row, speed text, percent label, icon,
        // close button and cancel button gone; both buttons enabled.
        root.setVisibility(visibleIf(get(visible, true)));
        // "loading" is the code-input mode of the dialog.
        tokenRow.setVisibility(visibleIf(get(loading, false)));
        speedText.setVisibility(visibleIf(get(showDownload, false)));
        progressLabel.setVisibility(visibleIf(get(showPercent, false)));
        // Without cancel text only the sure button shows.
        cancelButton.setVisibility(visibleIf(!get(showRetry, true)));
        iconImage.setVisibility(visibleIf(get(showProgress, false)));
        closeButton.setVisibility(visibleIf(get(showCancel, false)));
        sureButton.setEnabled(get(canSure, true));
        cancelButton.setEnabled(get(canCancel, true));
        // A missing iconRes passes 0 to setAlertPic.
        UpdateDialogViewModel.setAlertPic(iconImage, iconRes != null ? iconRes.get() : 0);
        TextViewBindingAdapter.setText(statusLabel, get(statusText));
        TextViewBindingAdapter.setText(progressLabel, get(percentText));
        TextViewBindingAdapter.setText(titleView, get(titleText));
        TextViewBindingAdapter.setText(descView, get(descText));
        // Hidden for null or empty text: null or "" gives GONE, any non-empty text gives VISIBLE.
        descView.setVisibility(visibleIf(get(descText) != null && get(descText).length() > 0));
        TextViewBindingAdapter.setText(cancelButton, get(cancelText));
        TextViewBindingAdapter.setText(sureButton, get(sureText));
        // errorText feeds the code input in both directions, together with tokenInputAttrChanged.
        TextViewBindingAdapter.setText(tokenInput, get(errorText));
        TextViewBindingAdapter.setText(tokenButton, get(tokenText));
        // Bit 18 alone, as after setViewModel, re-attaches the listeners, and DIRTY_ALL includes
        // bit 18 too. A null view model detaches all four, and the close button shares
        // cancelListener.
        if ((dirtyFlags & (1L << FIELD_VIEW_MODEL)) != 0 || dirtyFlags == DIRTY_ALL) {
            sureButton.setOnClickListener(vm != null ? sureListener : null);
            cancelButton.setOnClickListener(vm != null ? cancelListener : null);
            closeButton.setOnClickListener(vm != null ? cancelListener : null);
            tokenButton.setOnClickListener(vm != null ? tokenListener : null);
        }
        // Only an exact DIRTY_ALL attaches the watcher, so it is set on the first pass and after
        // invalidateAll, but not after field or model changes alone.
        if (dirtyFlags == DIRTY_ALL) {
            TextViewBindingAdapter.setTextWatcher(tokenInput, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    tokenInputAttrChanged);
        }
    }

    public static DialogNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and creates this binding.
        return (DialogNotificationBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_notification, root, attachToRoot, bindingComponent);
    }

    public static DialogNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogNotificationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent the view is inflated, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.dialog_notification, null, false), bindingComponent);
    }

    public static DialogNotificationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogNotificationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected before any child is cast.
        if (!"layout/dialog_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogNotificationBinding(bindingComponent, view);
    }
}
