/*
 * Binds the safety-guide layout to a GuideSafetyViewModel, so txtError shows the model's error
 * string and takes its colour from the isError flag. Three slots are observed: the model in 0, its
 * error field in 1 and its isError field in 2. Each change handler sets its own flag in
 * dirtyFlags, and executeBindings masks those flags to redo the text only, the colour only, or
 * both. llGuideSafety, the hint text and the two GridPasswordView fields are plain references that
 * are never written here.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.GuideSafetyViewModel;
import cn.jalvirex.dalletra3g.widget.password.GridPasswordView;

public class GuideSafetyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 2 to 5 of the bindings array come from these ids; slots 0 and 1 are the root and
     * txtError.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    private GuideSafetyViewModel viewModel;
    /**
     * Flag 1 marks the view model, 2 the error field, 4 the isError field and 8 a full
     * invalidation; -1 sets every flag so the first pass binds both text and colour.
     */
    private long dirtyFlags = -1L;

    public final LinearLayout llGuideSafety;
    private final LinearLayout rootLayout;
    public final GridPasswordView pwGuideSafety1;
    public final GridPasswordView pwGuideSafety2;
    public final TextView txtGuideSafetyHint1;
    public final TextView txtError;

    static {
        viewsWithIds.put(R.id.ll_guide_safety, 2);
        viewsWithIds.put(R.id.txt_guide_safty_hint1, 3);
        viewsWithIds.put(R.id.pw_guide_safty1, 4);
        viewsWithIds.put(R.id.pw_guide_safty2, 5);
    }
    public GuideSafetyBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves three observed slots: the model, its error field and its isError field.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.llGuideSafety = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pwGuideSafety1 = (GridPasswordView) bindings[4];
        this.pwGuideSafety2 = (GridPasswordView) bindings[5];
        this.txtGuideSafetyHint1 = (TextView) bindings[3];
        this.txtError = (TextView) bindings[1];
        this.txtError.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 8 falls inside both masks 0xb and 0xd, so a full invalidation reruns both the
            // text binding and the colour binding.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 69 is the only variable id accepted here; other ids return false.
            case 69 : {
                setViewModel((GuideSafetyViewModel) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setViewModel( GuideSafetyViewModel viewModel) {
        // Observing the model in slot 0 sends its change notices to onChangeViewModel, which sets
        // flag 1 and so refreshes both text and colour.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public GuideSafetyViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot number passed to updateRegistration; unknown slots return
        // false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((GuideSafetyViewModel) object, fieldId);
            case 1 :
                return onChangeError((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeIsError((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(GuideSafetyViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeError(ObservableField<String> Error, int fieldId) {
        // As in the other handlers, only field id 0 is acted on; flag 2 falls only inside the text
        // mask 0xb.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsError(ObservableBoolean IsError, int fieldId) {
        switch (fieldId) {
            // Flag 4 falls only inside the colour mask 0xd, so an isError change recolours
            // txtError without rewriting its text.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so changes made during this pass set fresh flags
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GuideSafetyViewModel viewModel = this.viewModel;
        String viewModelErrorString = null;
        ObservableField<String> viewModelError = null;
        int textViewTxtErrorAndroidColorIsErrorViewModelIsErrorColorColorTxtCrashNormalColorColorTxtSecond = 0;
        boolean viewModelIsError = false;
        ObservableBoolean viewModelIsError2 = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb covers flags 1, 2 and 8, the inputs of the error text; an error change sets 2,
            // and 2 & 0xb = 2 runs this block while 2 & 0xd = 0 skips the colour block.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.error;
                }
                // Re-registers slot 1 on every pass, so after the model is replaced its new error
                // field is the one observed.
                updateRegistration(1, viewModelError);

                if (viewModelError != null) {
                    // read viewModel.error.get()
                    viewModelErrorString = viewModelError.get();
                }
            }
            // 0xd covers flags 1, 4 and 8, the inputs of the colour; an isError change sets 4,
            // which passes this test but not 0xb.
            if ((dirtyFlags & 0xdL) != 0) {

                // With a null model the isError field stays null and the flag stays false, which
                // selects the second colour.
                if (viewModel != null) {
                    // read viewModel.isError
                    viewModelIsError2 = viewModel.isError;
                }
                updateRegistration(2, viewModelIsError2);

                if (viewModelIsError2 != null) {
                    // read viewModel.isError.get()
                    viewModelIsError = viewModelIsError2.get();
                }
                // These flags are set on the local copy only; this.dirtyFlags is not touched.
                if ((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsError) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read viewModel.isError.get() ? @color/color_txt_crash_normal : @color/color_txt_second
                textViewTxtErrorAndroidColorIsErrorViewModelIsErrorColorColorTxtCrashNormalColorColorTxtSecond = viewModelIsError ? getColorFromResource(txtError, R.color.color_txt_crash_normal) : getColorFromResource(txtError, R.color.color_txt_second);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With a null model or a null error field, this sets the text to null.
            TextViewBindingAdapter.setText(this.txtError, viewModelErrorString);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Applies the resolved colour int, read through txtError's resources, as the text
            // colour.
            this.txtError.setTextColor(textViewTxtErrorAndroidColorIsErrorViewModelIsErrorColorColorTxtCrashNormalColorColorTxtSecond);
        }
    }
    public static GuideSafetyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GuideSafetyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (GuideSafetyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_guide_safety, root, attachToRoot, bindingComponent);
    }
    public static GuideSafetyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static GuideSafetyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_guide_safety, null, false), bindingComponent);
    }
    public static GuideSafetyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GuideSafetyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag matches this layout; any other view raises a
        // RuntimeException.
        if (!"layout/activity_guide_safety_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuideSafetyBinding(bindingComponent, view);
    }
}
