/*
 * Keeps the views of the item_share_list layout in step with a ShareListItemViewModel. Each of
 * eight observable fields, and the view model itself, owns one bit in mDirtyFlags, and a change to
 * any of them sets that bit and asks for a rebind. executeBindings takes and clears the whole mask
 * under the object lock, then re-reads only the fields whose bits are set. It re-registers those
 * fields for change events and pushes their values into the progress bar, text views and click
 * listeners. Four text views also write edited text back into click, like, number and deadTime
 * through inverse-binding callbacks. The static inflate and bind factories are the entry points,
 * and bind rejects a root view whose tag does not match this layout.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel;

public class ShareListItemBinding extends ViewDataBinding {
    /**
     * The layout pulls in no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id rather than by a
     * binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Receives both the progress value and the valid flag from the view model.
     */
    public final cn.jalvirex.dalletra3g.utils.CustomerCircleProgressBar progressBar;
    public final LinearLayout itemLayout;
    public final LinearLayout editLayout;
    public final LinearLayout likeLayout;
    public final LinearLayout numberLayout;
    public final LinearLayout qrLayout;
    public final LinearLayout removeLayout;
    /**
     * Root ScrollView in slot 0; it is captured only so its binding tag can be cleared.
     */
    private final ScrollView mboundView0;
    /**
     * Shares the edit-share click listener with editLayout.
     */
    private final LinearLayout mboundView1;
    public final TextView clickText;
    public final TextView likeText;
    public final TextView roomNameText;
    public final TextView numberText;
    public final TextView descriptionText;
    public final TextView placeholderText;
    public final TextView deadTimeText;
    // variables
    private cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel mViewModel;
    // listeners
    private ItemClickListener itemListener;
    /**
     * Like itemListener, each stub below is created on the first rebind that has a non-null view
     * model, and is reused and re-pointed afterwards.
     */
    private NumberClickListener numberListener;
    private RemoveClickListener removeListener;
    private LikeClickListener likeListener;
    private EditShareClickListener editShareListener;
    private QrClickListener qrListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener clickCallback = new android.databinding.InverseBindingListener() {
        // Runs after the text in clickText changes. It reads the text back and stores it in
        // viewModel.click, and does nothing when the view model or its click field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.click.get()
            //         is viewModel.click.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(clickText);
            // viewModel
            cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel viewModel = mViewModel;
            // viewModel.click
            android.databinding.ObservableField<java.lang.String> viewModelClick = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.click != null
            boolean viewModelClickJavaLangObjectNull = false;



            // Null guards: with no view model bound yet, an edit in the view is simply dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelClick = viewModel.click;

                viewModelClickJavaLangObjectNull = (viewModelClick) != (null);
                if (viewModelClickJavaLangObjectNull) {




                    // Setting the field notifies its observers, which include this binding under
                    // local id 6, so bit 0x40 is set and a rebind of clickText follows.
                    viewModelClick.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener likeCallback = new android.databinding.InverseBindingListener() {
        // Same write-back as clickCallback, from likeText into viewModel.like.
        @Override
        public void onChange() {
            // Inverse of viewModel.like.get()
            //         is viewModel.like.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(likeText);
            // viewModel
            cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel viewModel = mViewModel;
            // viewModel.like != null
            boolean viewModelLikeJavaLangObjectNull = false;
            // viewModel.like
            android.databinding.ObservableField<java.lang.String> viewModelLike = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLike = viewModel.like;

                viewModelLikeJavaLangObjectNull = (viewModelLike) != (null);
                if (viewModelLikeJavaLangObjectNull) {




                    viewModelLike.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener numberCallback = new android.databinding.InverseBindingListener() {
        // Same write-back as clickCallback, from numberText into viewModel.number.
        @Override
        public void onChange() {
            // Inverse of viewModel.number.get()
            //         is viewModel.number.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(numberText);
            // viewModel.number != null
            boolean viewModelNumberJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel viewModel = mViewModel;
            // viewModel.number
            android.databinding.ObservableField<java.lang.String> viewModelNumber = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNumber = viewModel.number;

                viewModelNumberJavaLangObjectNull = (viewModelNumber) != (null);
                if (viewModelNumberJavaLangObjectNull) {




                    viewModelNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener deadTimeCallback = new android.databinding.InverseBindingListener() {
        // Same write-back as clickCallback, from deadTimeText into viewModel.deadTime.
        @Override
        public void onChange() {
            // Inverse of viewModel.deadTime.get()
            //         is viewModel.deadTime.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(deadTimeText);
            // viewModel.deadTime
            android.databinding.ObservableField<java.lang.String> viewModelDeadTime = null;
            // viewModel
            cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel viewModel = mViewModel;
            // viewModel.deadTime != null
            boolean viewModelDeadTimeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDeadTime = viewModel.deadTime;

                viewModelDeadTimeJavaLangObjectNull = (viewModelDeadTime) != (null);
                if (viewModelDeadTimeJavaLangObjectNull) {




                    viewModelDeadTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // placeholderText is located through this entry at slot 15, which is why its tag is never
        // cleared in the constructor.
        sViewsWithIds.put(R.id.tv_swipe, 15);
    }

    public ShareListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 9 is the number of local observable ids this binding uses, 0 to 8, one per field
        // plus the view model.
        super(bindingComponent, root, 9);
        // 16 slots, indexes 0 to 15, one per view listed below.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.progressBar = ((cn.jalvirex.dalletra3g.utils.CustomerCircleProgressBar) bindings[2]);
        // Each tagged view has its binding tag cleared once it has been captured.
        this.progressBar.setTag(null);
        this.itemLayout = ((LinearLayout) bindings[9]);
        this.itemLayout.setTag(null);
        this.editLayout = ((LinearLayout) bindings[6]);
        this.editLayout.setTag(null);
        this.likeLayout = ((LinearLayout) bindings[11]);
        this.likeLayout.setTag(null);
        this.numberLayout = ((LinearLayout) bindings[7]);
        this.numberLayout.setTag(null);
        this.qrLayout = ((LinearLayout) bindings[13]);
        this.qrLayout.setTag(null);
        this.removeLayout = ((LinearLayout) bindings[14]);
        this.removeLayout.setTag(null);
        this.mboundView0 = ((ScrollView) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((LinearLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.clickText = ((TextView) bindings[10]);
        this.clickText.setTag(null);
        this.likeText = ((TextView) bindings[12]);
        this.likeText.setTag(null);
        this.roomNameText = ((TextView) bindings[5]);
        this.roomNameText.setTag(null);
        this.numberText = ((TextView) bindings[8]);
        this.numberText.setTag(null);
        this.descriptionText = ((TextView) bindings[4]);
        this.descriptionText.setTag(null);
        this.placeholderText = ((TextView) bindings[15]);
        // placeholderText is skipped here; its tag is left as the layout set it.
        this.deadTimeText = ((TextView) bindings[3]);
        this.deadTimeText.setTag(null);
        setRootTag(root);
        // Schedules the first complete bind, so nothing is shown until executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x200 is set, but every mask tested in executeBindings includes 0x200. A
                // full invalidation therefore refreshes every view, and it is also the only case
                // that attaches the text watchers.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still owed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 56 is the id of the viewModel variable. Any other id returns false, telling the
            // caller this layout has no such variable.
            case 56 :
                setViewModel((cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel ViewModel) {
        // Observes the new view model under local id 8; updateRegistration drops the registration
        // held on the previous one.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is included in every per-field mask, so a new view model makes all fields and
            // listeners re-read. It does not re-attach the text watchers, which read mViewModel at
            // the moment of each edit.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRoomName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLike((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDescription((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeProgress((android.databinding.ObservableFloat) object, fieldId);
            case 5 :
                return onChangeIsValid((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeClick((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDeadTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModel((cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNumber(android.databinding.ObservableField<java.lang.String> ViewModelNumber, int fieldId) {
        // fieldId 0 is the whole-object notification that ObservableField and the primitive
        // observables send on set. Any other property id is ignored and returns false, so no
        // rebind is requested.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRoomName(android.databinding.ObservableField<java.lang.String> ViewModelRoomName, int fieldId) {
        // Same pattern as onChangeNumber, for roomName, bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLike(android.databinding.ObservableField<java.lang.String> ViewModelLike, int fieldId) {
        // Same pattern as onChangeNumber, for like, bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDescription(android.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        // Same pattern as onChangeNumber, for description, bit 0x8.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProgress(android.databinding.ObservableFloat ViewModelProgress, int fieldId) {
        // Same pattern as onChangeNumber, for progress, bit 0x10.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsValid(android.databinding.ObservableBoolean ViewModelIs_valid, int fieldId) {
        // Same pattern as onChangeNumber, for is_valid, bit 0x20.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeClick(android.databinding.ObservableField<java.lang.String> ViewModelClick, int fieldId) {
        // Same pattern as onChangeNumber, for click, bit 0x40.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDeadTime(android.databinding.ObservableField<java.lang.String> ViewModelDeadTime, int fieldId) {
        // Same pattern as onChangeNumber, for deadTime, bit 0x80.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel ViewModel, int fieldId) {
        // Only a whole-object notification on the view model marks it dirty. A notification for
        // one of its properties is ignored here, because the fields are observed separately.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives while this method
        // runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        ShareListItemViewModel viewModel = mViewModel;
        // viewModel.number
        ObservableField<String> viewModelNumber = null;
        // viewModel.number.get()
        String viewModelNumberGet = null;
        // viewModel.roomName
        ObservableField<String> viewModelRoomName = null;
        // viewModel.roomName.get()
        String viewModelRoomNameGet = null;
        // viewModel.like
        ObservableField<String> viewModelLike = null;
        // viewModel.like.get()
        String viewModelLikeGet = null;
        // viewModel.description
        ObservableField<String> viewModelDescription = null;
        // viewModel.description.get()
        String viewModelDescriptionGet = null;
        // viewModel.progress
        ObservableFloat viewModelProgress = null;
        // viewModel.progress.get()
        float viewModelProgressGet = 0f;
        // viewModel.is_valid
        ObservableBoolean viewModelIs_valid = null;
        // viewModel.is_valid.get()
        boolean viewModelIsValidGet = false;
        // viewModel.click
        ObservableField<String> viewModelClick = null;
        // viewModel.click.get()
        String viewModelClickGet = null;
        // viewModel.deadTime
        ObservableField<String> viewModelDeadTime = null;
        // viewModel.deadTime.get()
        String viewModelDeadTimeGet = null;
        // viewModel::onClick
        View.OnClickListener viewModelOnClickAndroidViewViewOnClickListenerNull0 = null;
        // viewModel::onEditShare
        View.OnClickListener viewModelOnClickAndroidViewViewOnClickListenerNull1 = null;
        // viewModel::onClickLike
        View.OnClickListener viewModelOnClickAndroidViewViewOnClickListenerNull2 = null;
        // viewModel::onClickNumber
        View.OnClickListener viewModelOnClickAndroidViewViewOnClickListenerNull3 = null;
        // viewModel::onClickQr
        View.OnClickListener viewModelOnClickAndroidViewViewOnClickListenerNull = null;
        // viewModel::onRemove
        View.OnClickListener viewModelOnClickAndroidViewViewOnClickListenerNull4 = null;

        // 0x3ff covers all ten bits, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x301 is the number bit plus the view-model and full-refresh bits. For example, if
            // only like changed (0x4), this block is skipped and numberText is left untouched.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    viewModelNumber = viewModel.number;
                }
                // Registration happens even when the field is null, so an observer left on a
                // previous view model's field is dropped.
                updateRegistration(0, viewModelNumber);

                if (viewModelNumber != null) {
                    viewModelNumberGet = viewModelNumber.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    viewModelRoomName = viewModel.roomName;
                }
                updateRegistration(1, viewModelRoomName);

                if (viewModelRoomName != null) {
                    viewModelRoomNameGet = viewModelRoomName.get();
                }
            }
            // With a null view model the listener locals stay null, and the setOnClickListener
            // calls below then clear every listener.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                // listener stubs are created once and rebound to the current view model
                viewModelOnClickAndroidViewViewOnClickListenerNull0 = (((itemListener == null) ? (itemListener = new ItemClickListener()) : itemListener).setViewModel(viewModel));
                // Each setViewModel returns its own stub here, because the view model is known to
                // be non-null.
                viewModelOnClickAndroidViewViewOnClickListenerNull3 = (((numberListener == null) ? (numberListener = new NumberClickListener()) : numberListener).setViewModel(viewModel));
                viewModelOnClickAndroidViewViewOnClickListenerNull4 = (((removeListener == null) ? (removeListener = new RemoveClickListener()) : removeListener).setViewModel(viewModel));
                viewModelOnClickAndroidViewViewOnClickListenerNull2 = (((likeListener == null) ? (likeListener = new LikeClickListener()) : likeListener).setViewModel(viewModel));
                viewModelOnClickAndroidViewViewOnClickListenerNull1 = (((editShareListener == null) ? (editShareListener = new EditShareClickListener()) : editShareListener).setViewModel(viewModel));
                viewModelOnClickAndroidViewViewOnClickListenerNull = (((qrListener == null) ? (qrListener = new QrClickListener()) : qrListener).setViewModel(viewModel));
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    viewModelLike = viewModel.like;
                }
                updateRegistration(2, viewModelLike);

                if (viewModelLike != null) {
                    viewModelLikeGet = viewModelLike.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    viewModelDescription = viewModel.description;
                }
                updateRegistration(3, viewModelDescription);

                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // progress keeps 0f when the view model or field is null.
                if (viewModel != null) {
                    viewModelProgress = viewModel.progress;
                }
                updateRegistration(4, viewModelProgress);

                if (viewModelProgress != null) {
                    viewModelProgressGet = viewModelProgress.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // is_valid keeps false when the view model or field is null.
                if (viewModel != null) {
                    viewModelIs_valid = viewModel.is_valid;
                }
                updateRegistration(5, viewModelIs_valid);

                if (viewModelIs_valid != null) {
                    viewModelIsValidGet = viewModelIs_valid.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    viewModelClick = viewModel.click;
                }
                updateRegistration(6, viewModelClick);

                if (viewModelClick != null) {
                    viewModelClickGet = viewModelClick.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    viewModelDeadTime = viewModel.deadTime;
                }
                updateRegistration(7, viewModelDeadTime);

                if (viewModelDeadTime != null) {
                    viewModelDeadTimeGet = viewModelDeadTime.get();
                }
            }
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.progressBar.setProgress(viewModelProgressGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // The valid flag is applied to the same progress bar through a static binding helper.
            cn.jalvirex.dalletra3g.utils.PickerBindings.IndexedPickerBindings.setValid(this.progressBar, viewModelIsValidGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.itemLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerNull0);
            this.editLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerNull1);
            this.likeLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerNull2);
            this.numberLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerNull3);
            this.qrLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerNull);
            this.removeLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerNull4);
            // The container reuses the edit-share listener, so a tap on it acts like a tap on
            // editLayout.
            this.mboundView1.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerNull1);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.clickText, viewModelClickGet);
        }
        // Reached only on a full invalidation. The watchers are attached once and then read
        // mViewModel on each edit, so they do not need re-attaching when the view model changes.
        if ((dirtyFlags & 0x200L) != 0) {

            // Only the after-change hook is set, and it runs the matching inverse callback that
            // writes the text back.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.clickText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, clickCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.likeText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, likeCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.numberText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, numberCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deadTimeText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, deadTimeCallback);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeText, viewModelLikeGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.roomNameText, viewModelRoomNameGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, viewModelNumberGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.deadTimeText, viewModelDeadTimeGet);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel value;
        /**
         * Stores the target and returns null when it is null, so the view ends up with no click
         * listener rather than one that forwards to nothing.
         */
        public ItemClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap to the view model that was set at the last rebind.
            this.value.onClick(arg0); 
        }
    }
    /**
     * Forwards taps to onClickNumber on the stored view model.
     */
    public static class NumberClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel value;
        public NumberClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickNumber(arg0); 
        }
    }
    /**
     * Forwards taps to onRemove on the stored view model.
     */
    public static class RemoveClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel value;
        public RemoveClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRemove(arg0); 
        }
    }
    /**
     * Forwards taps to onClickLike on the stored view model.
     */
    public static class LikeClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel value;
        public LikeClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLike(arg0); 
        }
    }
    /**
     * Forwards taps to onEditShare on the stored view model.
     */
    public static class EditShareClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel value;
        public EditShareClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEditShare(arg0); 
        }
    }
    /**
     * Forwards taps to onClickQr on the stored view model.
     */
    public static class QrClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel value;
        public QrClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickQr(arg0); 
        }
    }
    /**
     * Uses the default binding component.
     */
    public static ShareListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShareListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for it.
        return (ShareListItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.item_share_list, root, attachToRoot, bindingComponent);
    }
    public static ShareListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShareListItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.item_share_list, null, false), bindingComponent);
    }
    public static ShareListItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShareListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag that marks this layout. Any other view, including one
        // without a tag, throws a RuntimeException before a binding is built.
        if (!"layout/item_share_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.number
        flag 1 (0x2L): viewModel.roomName
        flag 2 (0x4L): viewModel.like
        flag 3 (0x8L): viewModel.description
        flag 4 (0x10L): viewModel.progress
        flag 5 (0x20L): viewModel.is_valid
        flag 6 (0x40L): viewModel.click
        flag 7 (0x80L): viewModel.deadTime
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
