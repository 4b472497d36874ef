/*
 * Binds the views of a dialog layout to a SafetyPasswordViewModel and keeps them in sync with it.
 * Four observable fields of the view model, plus the view model itself, are registered under local
 * ids 0 to 4, and each change lands in onFieldChange, which sets one bit in dirtyFlags.
 * executeBindings later takes and clears those bits, recomputes text, visibility, colors and click
 * listeners only for the groups whose bits are set, and pushes them to the views. Text typed into
 * etInput flows back through inputChangedListener into the view model's password. The static
 * inflate and bind helpers create instances, and the nested click listeners forward clicks to the
 * current view model.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.ui.dialog.DialogModel;
import cn.jalvirex.dalletra3g.ui.dialog.SafetyPasswordViewModel;

/**
 * Binding for the dialog_normal_layout layout.
 */
public class DialogNormalLayoutBinding extends android.databinding.ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings gets no include information.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag; slots 19 and 20 follow the tagged views in slots 0 to 18, which is why mapBindings is
     * asked for 21 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // imgDialogRotate and recyclerView are located by id, so the constructor does not clear
        // their tags as it does for the tagged views.
        sViewsWithIds.put(R.id.img_dialog_roate, 19);
        sViewsWithIds.put(R.id.recyclerview, 20);
    }
    // views
    public final android.widget.ImageView imgDialogRotate;
    /**
     * The private views receive values only from executeBindings; callers cannot reach them
     * through this binding.
     */
    private final android.widget.FrameLayout flContainer;
    private final android.widget.ImageView ivIconLeft;
    private final android.widget.LinearLayout llButtons;
    private final android.widget.TextView tvTitle;
    private final android.widget.TextView tvSecondary;
    private final cn.jalvirex.dalletra3g.widget.MaxHeightView maxHeightView;
    private final android.view.View dividerTop;
    private final android.widget.Button btnPrimary;
    private final android.view.View dividerBottom;
    private final android.widget.ImageView ivBadge;
    private final android.widget.TextView tvSubtitle;
    private final android.widget.LinearLayout llProgress;
    private final android.widget.TextView tvHint;
    private final android.widget.TextView tvMessage;
    private final android.widget.TextView tvCounter;
    private final android.widget.FrameLayout flInputContainer;
    // variables
    private DialogNormalLayoutBinding.TertiaryClickListener tertiaryListener;
    /**
     * These three listener fields, together with tertiaryListener, start null and are created
     * lazily in executeBindings, then reused on later passes, so each binding keeps at most one
     * instance of each and only re-points it at the current view model.
     */
    private DialogNormalLayoutBinding.SecondaryClickListener secondaryListener;
    private DialogNormalLayoutBinding.PrimaryClickListener primaryListener;
    /**
     * May be null; executeBindings then falls back to null text, zero values and no click
     * listeners.
     */
    private cn.jalvirex.dalletra3g.ui.dialog.SafetyPasswordViewModel viewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener inputChangedListener = new android.databinding.InverseBindingListener() {

        // Runs when the text watcher installed in executeBindings reports an edit; it reads the
        // current text of etInput and writes it into the view model's password.
        @Override
        public void onChange() {
            // Push the edited text back into the view model
            java.lang.String etInputText = android.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // Copying the field into a local means the null check and the setPassword call see the
            // same reference, even if setViewModel swaps the field in between.
            cn.jalvirex.dalletra3g.ui.dialog.SafetyPasswordViewModel viewModel1 = viewModel;
            boolean viewModelJavaLangObjectNull = false;

            // With no view model, the edit is dropped and nothing is stored.
            viewModelJavaLangObjectNull = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel1.setPassword(((java.lang.String) (etInputText)));
            }
        }
    };
    /**
     * Starts as -1, with all bits set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to 0x20. Each read and write outside
     * executeBindings's local copy is guarded by synchronized(this).
     */
    private long dirtyFlags = -1;

    /**
     * These views are public so callers can reach them directly; the rest of their state comes
     * from executeBindings.
     */
    public final cn.jalvirex.dalletra3g.widget.ClearEditText etInput;
    public final android.widget.Button btnTertiary;
    public final cn.jalvirex.dalletra3g.widget.password.GridPasswordView passwordView;
    public final android.support.v7.widget.RecyclerView recyclerView;

    public DialogNormalLayoutBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 5 tells the base class how many observable slots to keep, matching local field ids 0
        // to 4 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // mapBindings walks the root and fills a 21-slot array with the views it finds by binding
        // tag or by the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.etInput = (cn.jalvirex.dalletra3g.widget.ClearEditText) bindings[8];
        // Clearing the binding tag frees the view's tag for other use once its slot has been
        // resolved.
        this.etInput.setTag(null);
        this.imgDialogRotate = (android.widget.ImageView) bindings[19];
        this.flContainer = (android.widget.FrameLayout) bindings[0];
        this.flContainer.setTag(null);
        this.ivIconLeft = (android.widget.ImageView) bindings[1];
        this.ivIconLeft.setTag(null);
        this.llButtons = (android.widget.LinearLayout) bindings[11];
        this.llButtons.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[12];
        this.tvTitle.setTag(null);
        this.tvSecondary = (android.widget.TextView) bindings[13];
        this.tvSecondary.setTag(null);
        this.maxHeightView = (cn.jalvirex.dalletra3g.widget.MaxHeightView) bindings[14];
        this.maxHeightView.setTag(null);
        this.dividerTop = (android.view.View) bindings[15];
        this.dividerTop.setTag(null);
        this.btnPrimary = (android.widget.Button) bindings[16];
        this.btnPrimary.setTag(null);
        this.dividerBottom = (android.view.View) bindings[17];
        this.dividerBottom.setTag(null);
        this.ivBadge = (android.widget.ImageView) bindings[2];
        this.ivBadge.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[3];
        this.tvSubtitle.setTag(null);
        this.llProgress = (android.widget.LinearLayout) bindings[4];
        this.llProgress.setTag(null);
        this.tvHint = (android.widget.TextView) bindings[5];
        this.tvHint.setTag(null);
        this.tvMessage = (android.widget.TextView) bindings[6];
        this.tvMessage.setTag(null);
        this.tvCounter = (android.widget.TextView) bindings[7];
        this.tvCounter.setTag(null);
        this.flInputContainer = (android.widget.FrameLayout) bindings[9];
        this.flInputContainer.setTag(null);
        this.btnTertiary = (android.widget.Button) bindings[18];
        this.btnTertiary.setTag(null);
        this.passwordView = (cn.jalvirex.dalletra3g.widget.password.GridPasswordView) bindings[10];
        this.passwordView.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[20];
        // Storing the binding on the root view lets later lookups on that view find this instance.
        setRootTag(root);
        // Schedules the first full bind, so the views show the view-model state as soon as a pass
        // runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the full-rebind bit, and each group mask tested in executeBindings
                // (0x31, 0x32, 0x34, 0x38, 0x30, 0x3c) includes it, so a full rebind recomputes
                // every group. Assigning rather than OR-ing drops any earlier bits, since 0x20
                // already covers them.
                dirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any invalidation until executeBindings takes the bits and clears
            // them to zero.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 9, the same id setViewModel passes to notifyPropertyChanged, is accepted; any
        // other id returns false so the caller knows the variable was not used here.
        boolean variableSet = true;
            switch (variableId) {
                case 9 :
                    setViewModel((cn.jalvirex.dalletra3g.ui.dialog.SafetyPasswordViewModel) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    /**
     * updateRegistration(4, ...) observes the new view model at slot 4 and drops the observation
     * of the previous one. Setting 0x10 marks every view-model-derived group dirty, because each
     * group mask includes 0x10.
     */
    public void setViewModel(cn.jalvirex.dalletra3g.ui.dialog.SafetyPasswordViewModel viewModel) {
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
                dirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that the view-model variable changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public cn.jalvirex.dalletra3g.ui.dialog.SafetyPasswordViewModel getViewModel() {
        return viewModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is viewModel.message, 1 is listType,
     * 2 is inputMode, 3 is state and 4 is the view model itself. A true return tells the base
     * class a rebind is needed; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelState((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelStep((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelProgress((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModel((cn.jalvirex.dalletra3g.ui.dialog.SafetyPasswordViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets bit 0x1; any other field id is ignored and
     * causes no rebind.
     */
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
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
    /**
     * Only fieldId 0 sets bit 0x2, which marks the listType group (mask 0x32) dirty.
     */
    private boolean onChangeViewModelState(android.databinding.ObservableInt ViewModelState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x4, which marks the inputMode-dependent groups (0x34 and 0x3c)
     * dirty.
     */
    private boolean onChangeViewModelStep(android.databinding.ObservableInt ViewModelStep, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x8, which marks the state-dependent groups (0x38 and 0x3c) dirty.
     */
    private boolean onChangeViewModelProgress(android.databinding.ObservableInt ViewModelProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only fieldId 0 on the view model sets 0x10; notifications for other fields of the view model
     * are ignored, so they do not refresh the views.
     */
    private boolean onChangeViewModel(cn.jalvirex.dalletra3g.ui.dialog.SafetyPasswordViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    // Dirty bits 0x1-0x10 mark changes of title, state, step, progress and the view model;
    // 0x20 forces a full rebind. Higher bits record which branch of a condition was taken.
    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock, so changes arriving while this pass runs
        // set fresh bits and trigger another pass instead of being lost. The high branch bits are
        // only ever set in this local copy.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each value below is computed only when its group bit is set, and the setters at the end
        // check the same mask, so a value reaches its view only on passes that recomputed it.
        ObservableField<String> viewModelTitle = null;
        int btnPrimaryVisibility = 0;
        int etInputVisibility = 0;
        boolean modelInputHintEmpty = false;
        int viewModelStepGet = 0;
        int llProgressVisibility = 0;
        int flInputContainerVisibility = 0;
        int progressIsOne = 0;
        int stepIsOne = 0;
        SafetyPasswordViewModel viewModel = this.viewModel;
        int progressIsMinusOne = 0;
        String viewModelPassword = null;
        int dividerBottomColor = 0;
        String modelMessage = null;
        TertiaryClickListener viewModelOnTertiaryClick = null;
        String modelTitle = null;
        int progressIsThree = 0;
        SecondaryClickListener viewModelOnSecondaryClick = null;
        int llButtonsVisibility = 0;
        String modelTertiaryText = null;
        int tvMessageVisibility = 0;
        PrimaryClickListener viewModelOnPrimaryClick = null;
        DialogModel viewModelModel = null;
        int dividerBottomVisibility = 0;
        String modelPrimaryText = null;
        int maxHeightViewVisibility = 0;
        int tvSubtitleVisibility;
        String viewModelTitleGet;
        int dividerTopColor;
        int btnTertiaryVisibility;
        int modelMaxLength;
        int tvHintVisibility;
        String modelInputHint;
        boolean modelTitleEmpty;
        ObservableInt viewModelStep;
        int viewModelProgressGet;
        ObservableInt viewModelProgress;
        // Any of the six low bits means at least one group needs work; otherwise every value takes
        // its default and no setter below runs.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // Title group: a message change, a new view model or a full rebind. Registering slot 0
            // on the current message field keeps it observed; passing null drops the old
            // observation, and the text then becomes null.
            if ((dirtyFlags & 0x31L) != 0L) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.message;
                }
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            // listType group. Example: listType 1 gives stateIsOne 1, so maxHeightView is VISIBLE
            // (0) and llProgress GONE (8); listType 0 reverses that; any other value, such as 2,
            // hides both. A null field counts as 0.
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableInt viewModelState;
                if (viewModel != null) {
                    viewModelState = viewModel.listType;
                } else {
                    viewModelState = null;
                }
                updateRegistration(1, viewModelState);
                int viewModelStateGet;
                if (viewModelState != null) {
                    viewModelStateGet = viewModelState.get();
                } else {
                    viewModelStateGet = 0;
                }
                int stateIsOne;
                if (viewModelStateGet == 1) {
                    stateIsOne = 1;
                } else {
                    stateIsOne = 0;
                }
                int stateIsZero;
                if (viewModelStateGet == 0) {
                    stateIsZero = 1;
                } else {
                    stateIsZero = 0;
                }
                // Records which branch was taken as high bits in the local copy; later blocks in
                // this pass test those bits to decide what else to recompute.
                if ((dirtyFlags & 0x32L) != 0L) {
                    if (stateIsOne != 0) {
                        dirtyFlags = 0x20000000000000L | (0x20000L | dirtyFlags | 0x80000000L);
                    } else {
                        dirtyFlags = 0x10000000000000L | (0x10000L | dirtyFlags | 0x40000000L);
                    }
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    if (stateIsZero != 0) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if (stateIsOne != 0) {
                    dividerTopColor = getColorFromResource(dividerTop, R.color.color_dash_line);
                } else {
                    dividerTopColor = getColorFromResource(dividerTop, R.color.color_dash_line);
                }
                if (stateIsOne != 0) {
                    dividerBottomColor = getColorFromResource(dividerBottom, R.color.color_dash_line);
                } else {
                    dividerBottomColor = getColorFromResource(dividerBottom, R.color.color_dash_line);
                }
                if (stateIsOne != 0) {
                    maxHeightViewVisibility = 0;
                } else {
                    maxHeightViewVisibility = 8;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, as for every visibility computed in this
                // method.
                llProgressVisibility = stateIsZero != 0 ? 0 : 8;
            } else {
                dividerTopColor = 0;
            }
            // inputMode group. flInputContainer is VISIBLE only when inputMode is 1. A null field
            // leaves viewModelStepGet at 0, which counts as not 1.
            if ((dirtyFlags & 0x34L) != 0L) {
                if (viewModel != null) {
                    viewModelStep = viewModel.inputMode;
                } else {
                    viewModelStep = null;
                }
                updateRegistration(2, viewModelStep);
                if (viewModelStep != null) {
                    viewModelStepGet = viewModelStep.get();
                }
                if (viewModelStepGet == 1) {
                    stepIsOne = 1;
                } else {
                    stepIsOne = 0;
                }
                if ((dirtyFlags & 0x34L) != 0L) {
                    if (stepIsOne != 0) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x10000000L) != 0L) {
                    if (stepIsOne != 0) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x400L) != 0L) {
                    if (stepIsOne != 0) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                flInputContainerVisibility = stepIsOne != 0 ? 0 : 8;
            } else {
                viewModelStep = null;
            }
            // state group. Example: state 1 shows tvMessage and hides llButtons; state -1 shows
            // llButtons and hides tvMessage; state 3 also flags tvCounter to be shown further
            // down. A null field reads as 0, which hides all three.
            if ((dirtyFlags & 0x38L) != 0L) {
                if (viewModel != null) {
                    viewModelProgress = viewModel.state;
                } else {
                    viewModelProgress = null;
                }
                updateRegistration(3, viewModelProgress);
                if (viewModelProgress != null) {
                    viewModelProgressGet = viewModelProgress.get();
                } else {
                    viewModelProgressGet = 0;
                }
                if (viewModelProgressGet == 1) {
                    progressIsOne = 1;
                } else {
                    progressIsOne = 0;
                }
                if (viewModelProgressGet == -1) {
                    progressIsMinusOne = 1;
                } else {
                    progressIsMinusOne = 0;
                }
                if (viewModelProgressGet == 3) {
                    progressIsThree = 1;
                } else {
                    progressIsThree = 0;
                }
                if ((dirtyFlags & 0x38L) != 0L) {
                    if (progressIsOne != 0) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                if ((dirtyFlags & 0x800000L) != 0L) {
                    if (progressIsOne != 0) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0L) {
                    if (progressIsMinusOne != 0) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0L) {
                    if (progressIsThree != 0) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                if (progressIsOne != 0) {
                    tvMessageVisibility = 0;
                } else {
                    tvMessageVisibility = 8;
                }
                llButtonsVisibility = progressIsMinusOne != 0 ? 0 : 8;
            } else {
                viewModelProgressGet = 0;
                viewModelProgress = null;
            }
            // Runs only for a new view model or a full rebind. The password, the three click
            // listeners and the bottom divider visibility are read here, and dividerBottom is
            // hidden when isIncomplete() is true.
            if ((dirtyFlags & 0x30L) != 0L) {
                boolean viewModelDividerHidden;
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                    TertiaryClickListener tertiaryClickListener;
                    // Each listener is created the first time and reused afterwards; setValue
                    // re-points it at the current view model and returns null for a null model, so
                    // the view then gets no click listener.
                    if (tertiaryListener == null) {
                        tertiaryClickListener = new TertiaryClickListener();
                        tertiaryListener = tertiaryClickListener;
                    } else {
                        tertiaryClickListener = tertiaryListener;
                    }
                    viewModelOnTertiaryClick = tertiaryClickListener.setValue(viewModel);
                    SecondaryClickListener secondaryClickListener;
                    if (secondaryListener == null) {
                        secondaryClickListener = new SecondaryClickListener();
                        secondaryListener = secondaryClickListener;
                    } else {
                        secondaryClickListener = secondaryListener;
                    }
                    viewModelOnSecondaryClick = secondaryClickListener.setValue(viewModel);
                    PrimaryClickListener primaryClickListener;
                    if (primaryListener == null) {
                        primaryClickListener = new PrimaryClickListener();
                        primaryListener = primaryClickListener;
                    } else {
                        primaryClickListener = primaryListener;
                    }
                    viewModelOnPrimaryClick = primaryClickListener.setValue(viewModel);
                    viewModelDividerHidden = viewModel.isIncomplete();
                } else {
                    viewModelDividerHidden = false;
                }
                if ((dirtyFlags & 0x30L) != 0L) {
                    if (viewModelDividerHidden) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                dividerBottomVisibility = viewModelDividerHidden ? 8 : 0;
            }
            // viewModel.model is read here but never registered with updateRegistration, so its
            // texts and settings are refreshed only on passes that include bit 0x10 or 0x20.
            if ((dirtyFlags & 0x3cL) != 0L) {
                if (viewModel != null) {
                    viewModelModel = viewModel.model;
                }
                if ((dirtyFlags & 0x30L) != 0L) {
                    if (viewModelModel != null) {
                        modelMaxLength = viewModelModel.getMaxLength();
                        modelMessage = viewModelModel.getMessage();
                        modelTitle = viewModelModel.getTitle();
                        modelTertiaryText = viewModelModel.getCancelText();
                        modelPrimaryText = viewModelModel.getOkText();
                    } else {
                        modelPrimaryText = null;
                        modelTertiaryText = null;
                        modelTitle = null;
                        modelMessage = null;
                        modelMaxLength = 0;
                    }
                    // TextUtils.isEmpty is true for both null and "". Example: an empty title
                    // hides tvSubtitle and, through the checks further down, both ivBadge and
                    // ivIconLeft.
                    boolean modelMessageEmpty = TextUtils.isEmpty(modelMessage);
                    modelTitleEmpty = TextUtils.isEmpty(modelTitle);
                    boolean modelTertiaryTextEmpty = TextUtils.isEmpty(modelTertiaryText);
                    boolean modelPrimaryTextEmpty = TextUtils.isEmpty(modelPrimaryText);
                    if ((dirtyFlags & 0x30L) != 0L) {
                        if (modelMessageEmpty) {
                            dirtyFlags |= 0x800000000L;
                        } else {
                            dirtyFlags |= 0x400000000L;
                        }
                    }
                    if ((dirtyFlags & 0x30L) != 0L) {
                        if (modelTitleEmpty) {
                            dirtyFlags = dirtyFlags | 0x8000L | 0x80000000000L | 0x200000000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x4000L | 0x40000000000L | 0x100000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x30L) != 0L) {
                        if (modelTertiaryTextEmpty) {
                            dirtyFlags |= 0x2000000L;
                        } else {
                            dirtyFlags |= 0x1000000L;
                        }
                    }
                    if ((dirtyFlags & 0x30L) != 0L) {
                        if (modelPrimaryTextEmpty) {
                            dirtyFlags |= 0x200L;
                        } else {
                            dirtyFlags |= 0x100L;
                        }
                    }
                    tvHintVisibility = modelMessageEmpty ? 8 : 0;
                    tvSubtitleVisibility = modelTitleEmpty ? 8 : 0;
                    if (modelTertiaryTextEmpty) {
                        btnTertiaryVisibility = 8;
                    } else {
                        btnTertiaryVisibility = 0;
                    }
                    btnPrimaryVisibility = modelPrimaryTextEmpty ? 8 : 0;
                } else {
                    // Defaults for passes driven only by inputMode or state bits; the setters that
                    // use these values run only under 0x30, so the defaults never reach the views.
                    modelTitleEmpty = false;
                    tvSubtitleVisibility = 0;
                    tvHintVisibility = 0;
                    modelMaxLength = 0;
                    btnPrimaryVisibility = 0;
                    btnTertiaryVisibility = 0;
                }
                if (viewModelModel != null) {
                    modelInputHint = viewModelModel.getHintText();
                } else {
                    modelInputHint = null;
                }
                // Hint emptiness is computed for the whole 0x3c group because both etInput's
                // visibility (0x34) and the password group's visibility (0x3c) depend on it.
                modelInputHintEmpty = TextUtils.isEmpty(modelInputHint);
                if ((dirtyFlags & 0x34L) != 0L) {
                    if (modelInputHintEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x3cL) != 0L) {
                    if (modelInputHintEmpty) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            } else {
                viewModelModel = null;
                modelInputHint = null;
                modelTitleEmpty = false;
                modelTitle = null;
                modelMessage = null;
                btnTertiaryVisibility = 0;
                tvSubtitleVisibility = 0;
                modelPrimaryText = null;
                tvHintVisibility = 0;
                modelMaxLength = 0;
                modelTertiaryText = null;
            }
        } else {
            viewModelModel = null;
            llProgressVisibility = 0;
            viewModelStep = null;
            dividerTopColor = 0;
            btnTertiaryVisibility = 0;
            modelInputHint = null;
            modelTitleEmpty = false;
            viewModelProgress = null;
            viewModelOnTertiaryClick = null;
            viewModelOnSecondaryClick = null;
            tvMessageVisibility = 0;
            tvSubtitleVisibility = 0;
            modelPrimaryText = null;
            progressIsMinusOne = 0;
            tvHintVisibility = 0;
            llButtonsVisibility = 0;
            viewModelOnPrimaryClick = null;
            dividerBottomVisibility = 0;
            maxHeightViewVisibility = 0;
            modelMessage = null;
            viewModelStepGet = 0;
            viewModelTitleGet = null;
            modelMaxLength = 0;
            viewModelProgressGet = 0;
            flInputContainerVisibility = 0;
            viewModelPassword = null;
            modelTitle = null;
            stepIsOne = 0;
            modelTertiaryText = null;
            progressIsOne = 0;
            dividerBottomColor = 0;
            progressIsThree = 0;
        }
        int iconTypeZeroVisibility;
        int iconTypeOneVisibility;
        // Reached only when the title is non-empty, which sets bit 0x4000 or 0x40000000000 above.
        // layoutMode 0 shows ivBadge and layoutMode 1 shows ivIconLeft; for example, layoutMode 2
        // hides both.
        if ((dirtyFlags & 0x40000004000L) != 0L) {
            int modelIconType;
            if (viewModelModel != null) {
                modelIconType = viewModelModel.getLayoutMode();
            } else {
                modelIconType = 0;
            }
            if ((dirtyFlags & 0x4000L) != 0L) {
                int iconTypeIsZero;
                if (modelIconType == 0) {
                    iconTypeIsZero = 1;
                } else {
                    iconTypeIsZero = 0;
                }
                if ((dirtyFlags & 0x4000L) != 0L) {
                    if (iconTypeIsZero != 0) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                iconTypeZeroVisibility = iconTypeIsZero != 0 ? 0 : 8;
            } else {
                iconTypeZeroVisibility = 0;
            }
            if ((dirtyFlags & 0x40000000000L) != 0L) {
                int iconTypeIsOne;
                if (modelIconType == 1) {
                    iconTypeIsOne = 1;
                } else {
                    iconTypeIsOne = 0;
                }
                if ((dirtyFlags & 0x40000000000L) != 0L) {
                    if (iconTypeIsOne != 0) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                iconTypeOneVisibility = iconTypeIsOne != 0 ? 0 : 8;
            } else {
                iconTypeOneVisibility = 0;
            }
        } else {
            iconTypeOneVisibility = 0;
            iconTypeZeroVisibility = 0;
        }
        int stepInputVisibility;
        int progressThreeOrSixteen;
        // Bits 0x400 and 0x10000000 are set above when the input hint is non-empty, and
        // 0x400000000000 is set when state is not 3. Their values only became known after the
        // earlier blocks ran, so inputMode and state are read again here.
        if ((dirtyFlags & 0x400010000400L) != 0L) {
            if ((dirtyFlags & 0x10000400L) != 0L) {
                if (viewModel != null) {
                    viewModelStep = viewModel.inputMode;
                }
                updateRegistration(2, viewModelStep);
                // Falls back to the value read earlier when the field is null, so a missing field
                // still counts as inputMode 0.
                if ((viewModelStep != null ? viewModelStep.get() : viewModelStepGet) == 1) {
                    stepIsOne = 1;
                } else {
                    stepIsOne = 0;
                }
                if ((dirtyFlags & 0x34L) != 0L) {
                    if (stepIsOne != 0) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x10000000L) != 0L) {
                    if (stepIsOne != 0) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x400L) != 0L) {
                    if (stepIsOne != 0) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x400L) != 0L) {
                    // With a non-empty hint, etInput is visible only when inputMode is not 1. For
                    // example, inputMode 1 gives 8, hiding the plain input while flInputContainer
                    // is shown.
                    stepInputVisibility = stepIsOne != 0 ? 8 : 0;
                } else {
                    stepInputVisibility = 0;
                }
            } else {
                stepInputVisibility = 0;
            }
            if ((dirtyFlags & 0x400000000000L) != 0L) {
                if (viewModel != null) {
                    viewModelProgress = viewModel.state;
                }
                updateRegistration(3, viewModelProgress);
                if (viewModelProgress != null) {
                    viewModelProgressGet = viewModelProgress.get();
                }
                // tvCounter's condition is state 3 or state 16; this branch covers 16, and the
                // check below adds the state-3 case.
                progressThreeOrSixteen = viewModelProgressGet == 16 ? 1 : 0;
            } else {
                progressThreeOrSixteen = 0;
            }
        } else {
            stepInputVisibility = 0;
            progressThreeOrSixteen = 0;
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // An empty hint hides etInput whatever the input mode is.
            etInputVisibility = modelInputHintEmpty ? 8 : stepInputVisibility;
        }
        int ivBadgeVisibility;
        int ivIconLeftVisibility;
        if ((dirtyFlags & 0x30L) != 0L) {
            // An empty title hides both icons; otherwise the icon chosen by layoutMode is shown.
            ivBadgeVisibility = modelTitleEmpty ? 8 : iconTypeZeroVisibility;
            ivIconLeftVisibility = modelTitleEmpty ? 8 : iconTypeOneVisibility;
        } else {
            ivIconLeftVisibility = 0;
            ivBadgeVisibility = 0;
        }
        int tvCounterVisibility;
        if ((dirtyFlags & 0x38L) != 0L) {
            // Example: state 16 gives progressIsThree 0, but bit 0x400000000000 was set, so
            // progressThreeOrSixteen becomes 1 and tvCounter is shown.
            if (progressIsThree != 0) {
                progressThreeOrSixteen = 1;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                if (progressThreeOrSixteen != 0) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            tvCounterVisibility = progressThreeOrSixteen != 0 ? 0 : 8;
        } else {
            tvCounterVisibility = 0;
        }
        // Bit 0x800000 is set only when the hint is non-empty and inputMode is 1; state is read
        // again so the password visibility below reflects its current value.
        if ((dirtyFlags & 0x800000L) != 0L) {
            if (viewModel != null) {
                viewModelProgress = viewModel.state;
            }
            updateRegistration(3, viewModelProgress);
            if (viewModelProgress != null) {
                viewModelProgressGet = viewModelProgress.get();
            }
            if (viewModelProgressGet == 1) {
                progressIsOne = 1;
            } else {
                progressIsOne = 0;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                if (progressIsOne != 0) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x800000L) != 0L) {
                if (progressIsOne != 0) {
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }
        }
        // Bit 0x4000000000000 marks state not being 1, so only then is the -1 check needed.
        if ((dirtyFlags & 0x4000000000000L) != 0L) {
            if (viewModelProgressGet == -1) {
                progressIsMinusOne = 1;
            } else {
                progressIsMinusOne = 0;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                if (progressIsMinusOne != 0) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
        }
        int passwordVisibility;
        // Within the 0x800000 case, the password input is hidden when state is 1 or -1 and shown
        // for any other state.
        if ((dirtyFlags & 0x800000L) != 0L) {
            if (progressIsOne != 0) {
                progressIsMinusOne = 1;
            }
            passwordVisibility = progressIsMinusOne != 0 ? 8 : 0;
            dirtyFlags = (dirtyFlags & 0x800000L) != 0L ? progressIsMinusOne != 0 ? 0x2000L | dirtyFlags : 0x1000L | dirtyFlags : dirtyFlags;
        } else {
            passwordVisibility = 0;
        }
        // With a non-empty hint but inputMode other than 1, the password input is hidden; when the
        // bit is absent, the value is reset to 0 and left to the empty-hint check that follows.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            if (stepIsOne == 0) {
                passwordVisibility = 8;
            }
        } else {
            passwordVisibility = 0;
        }
        // Example: hint "x", inputMode 1 and state 2 show tvSecondary and passwordView; the same
        // with inputMode 0, or with state -1, hides them; an empty hint always hides them.
        int passwordGroupVisibility;
        if ((dirtyFlags & 0x3cL) != 0L) {
            passwordGroupVisibility = modelInputHintEmpty ? 8 : passwordVisibility;
        } else {
            passwordGroupVisibility = 0;
        }
        // Applies the values that depend only on the view model and its model; this runs for a new
        // view model or a full rebind.
        if ((dirtyFlags & 0x30L) != 0L) {
            etInput.setHint(modelInputHint);
            android.databinding.adapters.TextViewBindingAdapter.setMaxLength(etInput, modelMaxLength);
            android.databinding.adapters.TextViewBindingAdapter.setText(etInput, viewModelPassword);
            ivIconLeft.setVisibility(ivIconLeftVisibility);
            tvSecondary.setOnClickListener(viewModelOnSecondaryClick);
            btnPrimary.setOnClickListener(viewModelOnPrimaryClick);
            android.databinding.adapters.TextViewBindingAdapter.setText(btnPrimary, modelPrimaryText);
            btnPrimary.setVisibility(btnPrimaryVisibility);
            dividerBottom.setVisibility(dividerBottomVisibility);
            ivBadge.setVisibility(ivBadgeVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvSubtitle, modelTitle);
            tvSubtitle.setVisibility(tvSubtitleVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvHint, modelMessage);
            tvHint.setVisibility(tvHintVisibility);
            btnTertiary.setOnClickListener(viewModelOnTertiaryClick);
            android.databinding.adapters.TextViewBindingAdapter.setText(btnTertiary, modelTertiaryText);
            btnTertiary.setVisibility(btnTertiaryVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            etInput.setVisibility(etInputVisibility);
            flInputContainer.setVisibility(flInputContainerVisibility);
        }
        // The inverse-binding text watcher is attached only on passes that include the full-rebind
        // bit, not on every change.
        if ((dirtyFlags & 0x20L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, inputChangedListener);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            llButtons.setVisibility(llButtonsVisibility);
            tvMessage.setVisibility(tvMessageVisibility);
            tvCounter.setVisibility(tvCounterVisibility);
        }
        // The same message text feeds tvTitle, tvMessage and tvCounter; which of them is visible
        // is decided by the state group.
        if ((dirtyFlags & 0x31L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(tvTitle, viewModelTitleGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvMessage, viewModelTitleGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvCounter, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x3cL) != 0L) {
            tvSecondary.setVisibility(passwordGroupVisibility);
            passwordView.setVisibility(passwordGroupVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            maxHeightView.setVisibility(maxHeightViewVisibility);
            // Converters.convertColorToDrawable wraps the color int in a ColorDrawable so it can
            // be used as the view's background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(dividerTop, android.databinding.adapters.Converters.convertColorToDrawable(dividerTopColor));
            android.databinding.adapters.ViewBindingAdapter.setBackground(dividerBottom, android.databinding.adapters.Converters.convertColorToDrawable(dividerBottomColor));
            llProgress.setVisibility(llProgressVisibility);
        }
    }

    /**
     * Uses the default DataBindingComponent; the variant below lets a caller supply its own
     * component.
     */
    public static DialogNormalLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogNormalLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout, optionally attaches it to root and returns
        // the binding it creates.
        return (DialogNormalLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.dialog_normal_layout, root, attachToRoot, bindingComponent);
    }
    public static DialogNormalLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogNormalLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then binds the resulting root.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.dialog_normal_layout, null, false), bindingComponent);
    }
    public static DialogNormalLayoutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogNormalLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's tag string is accepted; any other view,
        // including one with no tag, throws a RuntimeException.
        if (!"layout/dialog_normal_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogNormalLayoutBinding(bindingComponent, view);
    }

    /**
     * Attached to btnPrimary; a click calls onPositiveClick on the stored view model. setValue
     * returns this for a non-null model and null otherwise, so a view is never handed a listener
     * whose model is null.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private SafetyPasswordViewModel value;

        public DialogNormalLayoutBinding.PrimaryClickListener setValue(SafetyPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Dereferences value directly, so it relies on having been attached only after a non-null
         * setValue.
         */
        @Override
        public void onClick(View view) {
            value.onPositiveClick(view);
        }
    }

    /**
     * Attached to tvSecondary; a click calls onForgetPasswordClick on the stored view model, with
     * the same null-returning setValue rule as the other listeners.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private SafetyPasswordViewModel value;

        public DialogNormalLayoutBinding.SecondaryClickListener setValue(SafetyPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onForgetPasswordClick(view);
        }
    }

    /**
     * Attached to btnTertiary; a click calls onNegativeClick on the stored view model, with the
     * same null-returning setValue rule.
     */
    public static class TertiaryClickListener implements View.OnClickListener {
        private SafetyPasswordViewModel value;

        public DialogNormalLayoutBinding.TertiaryClickListener setValue(SafetyPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onNegativeClick(view);
        }
    }
}
