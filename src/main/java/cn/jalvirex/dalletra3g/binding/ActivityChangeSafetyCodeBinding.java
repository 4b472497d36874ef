/*
 * Binds a change-safety-code screen to a ChangeSafetyCodeViewModel, showing its title tip, error
 * text, success tip, input area, password grid and forget link from six observable values. Each
 * observable sits in its own local slot, and a change to it sets one bit in mDirtyFlags.
 * requestRebind later runs executeBindings, which takes a snapshot of those bits, reads only the
 * values in dirty groups and writes them to the views. Bit 0x40 means a full refresh and is part
 * of every group mask, so invalidateAll recomputes every view.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChangeSafetyCodeViewModel;
import cn.jalvirex.dalletra3g.widget.password.GridPasswordView;

public class ActivityChangeSafetyCodeBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, for views that are found by id instead of by a
     * binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The loading icon has no bound expression, so it is found by its id and placed in slot 8,
        // the last of the nine slots passed to mapBindings.
        sViewsWithIds.put(R.id.ic_loading_change_safety, 8);
    }

    /**
     * The current view model, read once at the start of each executeBindings pass.
     */
    private ChangeSafetyCodeViewModel viewModel;
    /**
     * Kept between passes, so a listener object is created only the first time a view model is
     * bound.
     */
    private ForgetClickListener forgetListener;

    /**
     * Dirty bits are 0x1 isSucess, 0x2 type, 0x4 view model, 0x8 processing, 0x10 error, 0x20
     * titleTip and 0x40 full refresh. The starting value -1 marks everything until the
     * constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;
    public final ImageView loadingIcon;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView errorText;
    private final FrameLayout errorLayout;
    private final TextView successTipText;
    private final LinearLayout layoutInput;
    private final TextView forgetText;
    public final GridPasswordView passwordView;

    public ActivityChangeSafetyCodeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable slots, matching local ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6);
        // Collects the nine views of the layout into an array, by their binding tags or, for the
        // loading icon, by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        loadingIcon = (ImageView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.errorText = (TextView) bindings[2];
        this.errorText.setTag(null);
        this.errorLayout = (FrameLayout) bindings[3];
        this.errorLayout.setTag(null);
        this.successTipText = (TextView) bindings[5];
        this.successTipText.setTag(null);
        this.layoutInput = (LinearLayout) bindings[6];
        this.layoutInput.setTag(null);
        this.forgetText = (TextView) bindings[7];
        this.forgetText.setTag(null);
        this.passwordView = (GridPasswordView) bindings[4];
        this.passwordView.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        // Schedules the first pass so that every view gets its initial value.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 replaces the flags rather than being or-ed in; because it is in every group
            // mask, the next pass recomputes all groups.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change has been marked but not yet applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 53, the view model, is accepted; any other id returns false so the
            // caller knows this layout does not use it.
            case 53:
                setViewModel((ChangeSafetyCodeViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChangeSafetyCodeViewModel viewModel) {
        // Listens to the view model itself in slot 2, so its change notifications reach
        // onChangeViewModel.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is in every group mask, so a new view model refreshes all views on the next
            // pass.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 53 changed.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    public ChangeSafetyCodeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change from slot n to the handler that sets bit 1<<n: slot 2 is the view model
        // and the other slots are its fields.
        switch (localFieldId) {
            case 0:
                return onChangeIsSucess((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeType((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModel((ChangeSafetyCodeViewModel) object, fieldId);
            case 3:
                return onChangeProcessing((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeError((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeTitleTip((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsSucess(ObservableBoolean ViewModelIsSucess, int fieldId) {
        // Field id 0 means the whole observable changed; any other id is ignored and triggers no
        // rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeType(ObservableInt ViewModelType, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ChangeSafetyCodeViewModel viewModel, int fieldId) {
        // Only whole-object notifications from the view model set 0x4; notifications for single
        // properties return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeProcessing(ObservableBoolean ViewModelProcessing, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeError(ObservableField<String> ViewModelError, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTitleTip(ObservableField<String> ViewModelTitleTip, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means changes that arrive while views are
        // updated set fresh bits and get another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelErrorGet = null;
        java.lang.String ViewModelTitleTipGet = null;
        boolean ViewModelIsSucess = false;
        boolean ViewModelProcessingGet = false;
        boolean ViewModelErrorGetEmpty = false;
        int successTipVisibility = 0;
        int forgetVisibility = 0;
        int errorTextVisibility = 0;
        int errorLayoutVisibility = 0;
        int layoutInputVisibility = 0;
        int passwordVisibility = 0;
        int typeIsZero = 0;
        int type = 0;
        ForgetClickListener viewModelOnForgetClickAndroidViewViewAndroidDatabindingViewClick = null;
        ObservableField<java.lang.String> ViewModelError = null;
        ChangeSafetyCodeViewModel viewModel = this.viewModel;
        ObservableField<java.lang.String> ViewModelTitleTip = null;
        ObservableBoolean ViewModelProcessing = null;
        ObservableBoolean ViewModelIsSucess1 = null;
        ObservableInt ViewModelType = null;

        // 0x7f covers bits 0x1 through 0x40; if none is set, all the reads in this block are
        // skipped.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x4d groups isSucess (0x1), view model (0x4), processing (0x8) and full refresh
            // (0x40), the inputs that decide the success tip, input area and password visibility.
            if ((dirtyFlags & 0x4dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSucess
                    ViewModelIsSucess1 = viewModel.isSucess;
                }
                // Points slot 0 at whatever isSucess field the current view model holds (null if
                // none), so later changes to it set bit 0x1.
                updateRegistration(0, ViewModelIsSucess1);

                if (ViewModelIsSucess1 != null) {
                    // read viewModel.isSucess.get()
                    ViewModelIsSucess = ViewModelIsSucess1.get();
                }
                // These bits exist only in this local copy. 0x800 and 0x8000 mean isSucess is
                // false and processing must be read. 0x1000 and 0x10000 mean it is true and
                // processing can be skipped.
                if ((dirtyFlags & 0x4dL) != 0) {
                    if (ViewModelIsSucess) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                    }
                }
                // 0x45 leaves out processing, because the success tip depends only on isSucess and
                // the view model.
                if ((dirtyFlags & 0x45L) != 0) {
                    if (ViewModelIsSucess) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    // read viewModel.isSucess.get() ? View.VISIBLE : View.GONE
                    successTipVisibility = ViewModelIsSucess ? View.VISIBLE : View.GONE;
                }
            }
            // Forget link visibility depends only on type: type 0 gives VISIBLE, and type 2, for
            // example, gives GONE.
            if ((dirtyFlags & 0x46L) != 0) {

                if (viewModel != null) {
                    // read viewModel.type
                    ViewModelType = viewModel.type;
                }
                // Points slot 1 at the current type field so later changes set bit 0x2.
                updateRegistration(1, ViewModelType);

                if (ViewModelType != null) {
                    // read viewModel.type.get()
                    type = ViewModelType.get();
                }

                // read (viewModel.type.get()) == (0)
                typeIsZero = ((type) == (0)) ? 1 : 0;
                if ((dirtyFlags & 0x46L) != 0) {
                    if (typeIsZero != 0) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // read (viewModel.type.get()) == (0) ? View.VISIBLE : View.GONE
                forgetVisibility = typeIsZero != 0 ? View.VISIBLE : View.GONE;
            }
            // The listener is bound only when a view model is present; otherwise the variable
            // stays null and any earlier click listener is removed when forgetText is updated
            // below.
            if ((dirtyFlags & 0x44L) != 0 && viewModel != null) {
                // read viewModel::onForgetClick
                viewModelOnForgetClickAndroidViewViewAndroidDatabindingViewClick = ((forgetListener == null) ? (forgetListener = new ForgetClickListener()) : forgetListener).setViewModel(viewModel);
            }
            // 0x54 groups error (0x10), view model and full refresh.
            if ((dirtyFlags & 0x54L) != 0) {

                if (viewModel != null) {
                    // read viewModel.error
                    ViewModelError = viewModel.error;
                }
                // Points slot 4 at the current error field so later changes set bit 0x10.
                updateRegistration(4, ViewModelError);

                if (ViewModelError != null) {
                    // read viewModel.error.get()
                    ViewModelErrorGet = ViewModelError.get();
                }

                // read TextUtils.isEmpty(viewModel.error.get())
                ViewModelErrorGetEmpty = TextUtils.isEmpty(ViewModelErrorGet);
                // A null or empty error shows errorLayout and hides errorText; a non-empty message
                // such as "wrong code" does the reverse.
                if ((dirtyFlags & 0x54L) != 0) {
                    if (ViewModelErrorGetEmpty) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }
                // read TextUtils.isEmpty(viewModel.error.get()) ? View.VISIBLE : View.GONE
                errorLayoutVisibility = ViewModelErrorGetEmpty ? View.VISIBLE : View.GONE;
                // read TextUtils.isEmpty(viewModel.error.get()) ? View.GONE : View.VISIBLE
                errorTextVisibility = ViewModelErrorGetEmpty ? View.GONE : View.VISIBLE;
            }
            // 0x64 groups titleTip (0x20), view model and full refresh; with no view model the
            // title is set to null.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleTip
                    ViewModelTitleTip = viewModel.titleTip;
                }
                updateRegistration(5, ViewModelTitleTip);

                if (ViewModelTitleTip != null) {
                    // read viewModel.titleTip.get()
                    ViewModelTitleTipGet = ViewModelTitleTip.get();
                }
            }
        }
        // Processing is read only when isSucess was false (bit 0x800 or 0x8000), because a shown
        // success hides both input views whatever processing is.
        if ((dirtyFlags & 0x8800L) != 0) {

            if (viewModel != null) {
                // read viewModel.processing
                ViewModelProcessing = viewModel.processing;
            }
            // Points slot 3 at the current processing field; it is only registered on passes where
            // isSucess is false.
            updateRegistration(3, ViewModelProcessing);

            if (ViewModelProcessing != null) {
                // read viewModel.processing.get()
                ViewModelProcessingGet = ViewModelProcessing.get();
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (ViewModelProcessingGet) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (ViewModelProcessingGet) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            // While processing, layoutInput is shown and the password grid hidden; when not
            // processing it is the other way round.
            if ((dirtyFlags & 0x800L) != 0) {
                // read viewModel.processing.get() ? View.VISIBLE : View.GONE
                layoutInputVisibility = ViewModelProcessingGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                // read viewModel.processing.get() ? View.GONE : View.VISIBLE
                passwordVisibility = ViewModelProcessingGet ? View.GONE : View.VISIBLE;
            }
        }
        // Success overrides processing. isSucess true hides both views, while false keeps the
        // processing-based values; for example, processing true gives layoutInput VISIBLE and
        // passwordView GONE.
        if ((dirtyFlags & 0x4dL) != 0) {
            // read viewModel.isSucess.get() ? View.GONE : (processing-dependent visibility)
            layoutInputVisibility = ViewModelIsSucess ? View.GONE : layoutInputVisibility;
            passwordVisibility = ViewModelIsSucess ? View.GONE : passwordVisibility;
        }
        else {
            layoutInputVisibility = 0;
            passwordVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // Each view is written only when its group mask matches, so unrelated changes leave it
            // untouched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ViewModelTitleTipGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, ViewModelErrorGet);
            this.errorText.setVisibility(errorTextVisibility);
            this.errorLayout.setVisibility(errorLayoutVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.successTipText.setVisibility(successTipVisibility);
        }
        // This uses the same 0x4d mask as the computation above, so both visibilities are always
        // written together.
        if ((dirtyFlags & 0x4dL) != 0) {

            this.layoutInput.setVisibility(layoutInputVisibility);
            this.passwordView.setVisibility(passwordVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // The value is null when no view model is bound, which removes any earlier listener.
            this.forgetText.setOnClickListener(viewModelOnForgetClickAndroidViewViewAndroidDatabindingViewClick);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            this.forgetText.setVisibility(forgetVisibility);
        }
    }
    // Listener Stub Implementations

    public static class ForgetClickListener implements View.OnClickListener {
        /**
         * The view model that receives clicks through onForgetClick.
         */
        private ChangeSafetyCodeViewModel viewModel;

        /**
         * Returns null for a null view model so the caller installs no listener, and this
         * otherwise, so one instance is reused across passes.
         */
        public ForgetClickListener setViewModel(ChangeSafetyCodeViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Passes the clicked view on; a non-null view model must have been stored by
            // setViewModel first.
            this.viewModel.onForgetClick(view);
        }
    }
    /**
     * Inflates using the default binding component.
     */
    public static ActivityChangeSafetyCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangeSafetyCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates the layout and builds this binding for it.
        return (ActivityChangeSafetyCodeBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.activity_change_safety_code, root, attachToRoot, bindingComponent);
    }
    public static ActivityChangeSafetyCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangeSafetyCodeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.activity_change_safety_code, null, false), bindingComponent);
    }
    public static ActivityChangeSafetyCodeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangeSafetyCodeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag names the layout the view was inflated from; any other view is rejected
        // with a RuntimeException that shows its tag.
        if (!"layout/activity_change_safety_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangeSafetyCodeBinding(bindingComponent, view);
    }
}
