/*
 * Binds a GuideViewModel to the activity_guide layout. Two GIF views take image strings, and three
 * bottom text views get click listeners that forward to the model. The right text gets its text,
 * and the visibility of several views follows five boolean observables. setViewModel and the
 * onChange handlers only OR bits into mDirtyFlags and request a rebind. executeBindings snapshots
 * and clears those bits, re-registers each field it reads again, and writes only the views whose
 * mask overlaps the snapshot. Bit 1 is the view model, bits 2 to 256 are the eight observed fields
 * in slot order, and 512 forces a full pass.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.GuideViewModel;

import pl.droidsonroids.gif.GifImageView;

/**
 * Data binding for the activity_guide layout.
 */

public class ActivityGuideBinding extends ViewDataBinding {
    
    /**
     * Stays null because this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-located views and their binding slots: letter_layout at 11 and letter_layout_display at
     * 12. No expression writes to either.
     */
    private static final SparseIntArray sViewsWithIds;
    
    public final GifImageView bottomGif;
    public final GifImageView topGif;
    public final LinearLayout letterLayout;
    public final LinearLayout letterLayoutDisplay;
    private final RelativeLayout rootLayout;
    /**
     * Private: executeBindings is the only code that sets its listener, text and visibility.
     */
    private final TextView bottomRightText;
    /**
     * Its visibility is always the opposite of bindingLayout and scrollView, all driven by
     * isBinding.
     */
    private final TextView bindingText;
    private final TextView bottomLeftText;
    private final TextView bottomCenterText;
    public final RelativeLayout bindingLayout;
    public final ScrollView scrollView;
    /**
     * statusText and connectStateText always share one visibility value, driven by connectState.
     */
    public final TextView statusText;
    public final TextView connectStateText;

    /**
     * Read once at the start of each executeBindings; the passes between setViewModel calls all
     * see the same model.
     */
    private GuideViewModel mViewModel;

    /**
     * The three listener objects are created on first need and then reused; each pass re-points
     * them at the current model through withViewModel.
     */
    private ActivityGuideBinding.BottomRightClickListener mBottomRightListener;
    private ActivityGuideBinding.BottomCenterClickListener mBottomCenterListener;
    private ActivityGuideBinding.BottomLeftClickListener mBottomLeftListener;

    /**
     * Starts with every bit set and becomes 512 through invalidateAll in the constructor; zero
     * means nothing is pending.
     */
    private long mDirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.letter_layout,11);
        sViewsWithIds.put(R.id.letter_layout_display,12);
    }
    
    public ActivityGuideBinding(DataBindingComponent bindingComponent, View root) {
        // 9 observer slots, ids 0 to 8, one for the model and eight for its fields.
        super(bindingComponent,root,9);
        // 13 is the length of the bindings array, slots 0 to 12: the root, ten bound views and the
        // two letter layouts.
        Object[] bindings = mapBindings(bindingComponent,root,13,sIncludes,sViewsWithIds);
        this.bottomGif = (GifImageView)bindings[2];
        // Each bound view was found through its layout tag, which is cleared once the view is
        // stored in its field.
        this.bottomGif.setTag((Object)null);
        this.topGif = (GifImageView)bindings[1];
        this.topGif.setTag((Object)null);
        this.letterLayout = (LinearLayout)bindings[11];
        this.letterLayoutDisplay = (LinearLayout)bindings[12];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.bottomRightText = (TextView)bindings[10];
        this.bottomRightText.setTag((Object)null);
        this.bindingText = (TextView)bindings[5];
        this.bindingText.setTag((Object)null);
        this.bottomLeftText = (TextView)bindings[8];
        this.bottomLeftText.setTag((Object)null);
        this.bottomCenterText = (TextView)bindings[9];
        this.bottomCenterText.setTag((Object)null);
        this.bindingLayout = (RelativeLayout)bindings[7];
        this.bindingLayout.setTag((Object)null);
        this.scrollView = (ScrollView)bindings[6];
        this.scrollView.setTag((Object)null);
        this.statusText = (TextView)bindings[3];
        this.statusText.setTag((Object)null);
        this.connectStateText = (TextView)bindings[4];
        this.connectStateText.setTag((Object)null);
        this.setRootTag(root);
        // Bit 512 makes the first pass evaluate everything; with no model yet, the listeners are
        // null and the flags read as false.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this){
            // Assigns instead of ORing, because bit 512 is in every mask that executeBindings
            // tests.
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
        
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 17 is the only variable id accepted here; others return false and change nothing.
            case 17:
                this.setViewModel((GuideViewModel)variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
    
    public void setViewModel(GuideViewModel viewModel) {
        // Slot 0 observes the model object itself; a new call moves the registration, and null
        // removes it.
        this.updateRegistration(0,viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 1 is in every mask, so the listeners and all eight fields are refreshed from the
            // new model.
            this.mDirtyFlags |= 1L;
        }
        
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    public GuideViewModel getViewModel() {
        return this.mViewModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // Slot order: 0 model, 1 isShowBottomGif, 2 bottomGIf, 3 connectState, 4 topGif, 5
        // isShowBottomCenter, 6 isShowBottomRight, 7 bottomRightText, 8 isBinding. The handler for
        // slot n sets bit 2^n.
        switch(localFieldId) {
            case 0:
                changed = this.onChangeViewModel((GuideViewModel)object,fieldId);
                break;
            case 1:
                changed = this.onChangeIsShowBottomGif((ObservableBoolean)object,fieldId);
                break;
            case 2:
                changed = this.onChangeBottomGif((ObservableField)object,fieldId);
                break;
            case 3:
                changed = this.onChangeConnectState((ObservableBoolean)object,fieldId);
                break;
            case 4:
                changed = this.onChangeTopGif((ObservableField)object,fieldId);
                break;
            case 5:
                changed = this.onChangeIsShowBottomCenter((ObservableBoolean)object,fieldId);
                break;
            case 6:
                changed = this.onChangeIsShowBottomRight((ObservableBoolean)object,fieldId);
                break;
            case 7:
                changed = this.onChangeBottomRightText((ObservableField)object,fieldId);
                break;
            case 8:
                changed = this.onChangeIsBinding((ObservableBoolean)object,fieldId);
                break;
            default:
                changed = false;
        }
        
        return changed;
    }

    private boolean onChangeViewModel(GuideViewModel viewModel, int fieldId) {
        boolean changed = true;
        // Only fieldId 0 marks the binding dirty; any other id returns false and requests nothing.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                break;
            default:
                changed = false;
        }
        
        return changed;
    }

    private boolean onChangeIsShowBottomGif(ObservableBoolean field, int fieldId) {
        boolean changed = true;
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }
                break;
            default:
                changed = false;
        }
        
        return changed;
    }

    private boolean onChangeBottomGif(ObservableField<String> field, int fieldId) {
        boolean changed = true;
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                }
                break;
            default:
                changed = false;
        }
        
        return changed;
    }

    private boolean onChangeConnectState(ObservableBoolean field, int fieldId) {
        boolean changed = true;
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                }
                break;
            default:
                changed = false;
        }
        
        return changed;
    }

    private boolean onChangeTopGif(ObservableField<String> field, int fieldId) {
        boolean changed = true;
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 16L;
                }
                break;
            default:
                changed = false;
        }
        
        return changed;
    }

    /**
     * Slot 5 sets bit 32, which the 545 mask (512|32|1) in executeBindings matches, so only the
     * visibility of bottomCenterText is refreshed.
     */
    private boolean onChangeIsShowBottomCenter(ObservableBoolean field, int fieldId) {
        boolean changed = true;
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 32L;
                }
                break;
            default:
                changed = false;
        }
        
        return changed;
    }

    private boolean onChangeIsShowBottomRight(ObservableBoolean field, int fieldId) {
        boolean changed = true;
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 64L;
                }
                break;
            default:
                changed = false;
        }
        
        return changed;
    }

    /**
     * Bit 128 is matched by 641 (512|128|1), which resets the right text's content without
     * touching its visibility.
     */
    private boolean onChangeBottomRightText(ObservableField<String> field, int fieldId) {
        boolean changed = true;
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 128L;
                }
                break;
            default:
                changed = false;
        }
        
        return changed;
    }

    /**
     * Bit 256 is matched by 769 (512|256|1), which updates bindingText, bindingLayout and
     * scrollView together.
     */
    private boolean onChangeIsBinding(ObservableBoolean field, int fieldId) {
        boolean changed = true;
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 256L;
                }
                break;
            default:
                changed = false;
        }
        
        return changed;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean showBottomGif;
        boolean connected;
        boolean showCenter;
        boolean showRight;

        // Snapshot and clear under one lock, so a change that arrives during this pass sets a new
        // bit and triggers another rebind.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // These defaults hold 0 (visible) unless a branch below changes them; a view is written
        // only when its own mask matches.
        int oldStatusVisible = 0;
        int isShowBottomGifvisible = 0;
        int bindVisible = 0;
        int bindScrollVisible = 0;

        int rightVisible = 0;
        int centerVisible = 0;
        boolean binding = false;

        String topGif = null;
        String bottomGif=null;
        String bottomRightText = null;
        ObservableBoolean oldConnectState=null;
        ObservableField<String> bottomRightST=null;
        ObservableBoolean rightST=null;
        ObservableBoolean centerST=null;
        ObservableField<String> oldTopGif = null;
        ObservableBoolean bindingST = null;
        ObservableBoolean isShowBottomGifStr = null;
        ActivityGuideBinding.BottomLeftClickListener bottomLeft = null;
        ActivityGuideBinding.BottomCenterClickListener bottomCenter=null;
        ActivityGuideBinding.BottomRightClickListener bottomRight= null;
        ObservableField<String> bottomGifST = null;

        GuideViewModel viewModel = this.mViewModel;

        // 1023 covers bits 1 through 512, so any pending bit enters.
        if ((1023L & dirtyFlags) != 0L) {
            // 513 is 512|1. With a null model the three listeners stay null, and the calls below
            // then remove click handling from the texts.
            if ((513L & dirtyFlags) != 0L && viewModel != null) {
                if (mBottomRightListener == null) {
                    mBottomRightListener = new BottomRightClickListener();
                }
                // The model is non-null here, so withViewModel returns the reused instance rather
                // than null.
                bottomRight = (mBottomRightListener).withViewModel(viewModel);
                if (mBottomCenterListener == null) {
                    mBottomCenterListener = new BottomCenterClickListener();
                }
                bottomCenter = (mBottomCenterListener).withViewModel(viewModel);
                if (mBottomLeftListener == null) {
                    mBottomLeftListener = new BottomLeftClickListener();
                }
                bottomLeft= (mBottomLeftListener).withViewModel(viewModel);
            }

            // 515 is 512|2|1. A false or missing flag gives 4 (invisible); true keeps 0.
            if ((515L & dirtyFlags) != 0L) {

                if (viewModel != null) {
                    isShowBottomGifStr = viewModel.isShowBottomGif;
                }

                this.updateRegistration(1,isShowBottomGifStr);
                showBottomGif = false;
                if (isShowBottomGifStr != null) {
                    showBottomGif = isShowBottomGifStr.get();
                }

                if ((515L & dirtyFlags) != 0L) {
                    if (showBottomGif) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }
                if (!showBottomGif){
                    isShowBottomGifvisible = 4;
                }

            }

            if ((517L & dirtyFlags) != 0L) {

                if (viewModel != null) {
                    bottomGifST = viewModel.bottomGIf;
                }

                // Points slot 2 at the current bottomGIf field, or clears it, so that field's
                // later changes arrive as localFieldId 2.
                this.updateRegistration(2,bottomGifST);
                if (bottomGifST != null) {
                    bottomGif = bottomGifST.get();
                }
            }

            // 521 is 512|8|1. A connected state hides both status texts with 8; otherwise they
            // stay 0.
            if ((521L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    oldConnectState = viewModel.connectState;
                }
                this.updateRegistration(3,oldConnectState);
                connected = false;
                if (oldConnectState != null) {
                    connected = oldConnectState.get();
                }

                if ((521L & dirtyFlags) != 0L) {
                    if (connected) {
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 262144L;
                    }
                }
                if (connected){
                    oldStatusVisible = 8;
                }
            }

            // 529 is 512|16|1, for a full pass, a new model or a new top GIF string.
            if ((529L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    oldTopGif = viewModel.topGif;
                }
                this.updateRegistration(4,oldTopGif);

                if (oldTopGif != null) {
                    topGif = oldTopGif.get();
                }

            }

            // 545 is 512|32|1. The center text is 0 when shown, and 8 (gone) when the flag is
            // false or missing.
            if ((545L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    centerST = viewModel.isShowBottomCenter;
                }

                this.updateRegistration(5,centerST);
                showCenter = false;
                if (centerST != null) {
                    showCenter = centerST.get();
                }

                if ((545L & dirtyFlags) != 0L) {
                    if (showCenter) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }

                if (showCenter) {
                    centerVisible = 0;
                } else {
                    centerVisible = 8;
                }
            }

            // 577 is 512|64|1, the same rule for the right text.
            if ((577L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    rightST = viewModel.isShowBottomRight;
                }
                this.updateRegistration(6,rightST);
                showRight = false;
                if (rightST != null) {
                    showRight = rightST.get();
                }


                if ((577L & dirtyFlags) != 0L) {
                    if (showRight) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }

                if (showRight) {
                    rightVisible = 0;
                } else {
                    rightVisible = 8;
                }

            }

            // 641 is 512|128|1. The text stays null when the model or field is absent.
            if ((641L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    bottomRightST = viewModel.bottomRightText;
                }

                this.updateRegistration(7,bottomRightST);
                if (bottomRightST != null) {
                    bottomRightText = bottomRightST.get();
                }
            }

            // 769 is 512|256|1. Example: isBinding true gives bindingText 0 and hides
            // bindingLayout and scrollView with 8; false reverses this.
            if ((769L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    bindingST = viewModel.isBinding;
                }

                this.updateRegistration(8,bindingST);
                if (bindingST != null) {
                    binding = bindingST.get();
                }

                if ((769L & dirtyFlags) != 0L) {
                    if (binding) {
                        dirtyFlags |= 131072L | 2097152L;
                    } else {
                        dirtyFlags |= 65536L | 1048576L;
                    }
                }

                if (binding) {
                    bindVisible = 0;
                    bindScrollVisible = 8;
                } else {
                    bindVisible = 8;
                    bindScrollVisible = 0;
                }
            }
        }

        if ((515L & dirtyFlags) != 0L){
            this.bottomGif.setVisibility(isShowBottomGifvisible);
        }

        if ((517L & dirtyFlags) != 0L) {
            // Receives null when no model or field is set.
            GuideViewModel.loadImage(this.bottomGif, bottomGif);

        }
        if ((529L & dirtyFlags) != 0L) {
            GuideViewModel.loadImage(this.topGif, topGif);
        }

        // Runs on a full pass or a model change, setting all three listeners at once, each null
        // when there is no model.
        if ((513L & dirtyFlags) != 0L){

            this.bottomRightText.setOnClickListener(bottomRight);
            this.bottomLeftText.setOnClickListener(bottomLeft);
            this.bottomCenterText.setOnClickListener(bottomCenter);
        }

        if ((641L & dirtyFlags) != 0L) {
            // Runs on its own mask, separate from the visibility under 577, so a text change
            // leaves visibility alone.
            TextViewBindingAdapter.setText(this.bottomRightText, bottomRightText);

        }
        if ((577L & dirtyFlags) != 0L) {
            this.bottomRightText.setVisibility(rightVisible);
        }
        if ((769L & dirtyFlags) != 0L) {
            this.bindingText.setVisibility(bindVisible);
            this.bindingLayout.setVisibility(bindScrollVisible);
            this.scrollView.setVisibility(bindScrollVisible);
        }
        if ((545L & dirtyFlags) != 0L) {
            this.bottomCenterText.setVisibility(centerVisible);
        }
        if ((521L & dirtyFlags) != 0L) {
            this.statusText.setVisibility(oldStatusVisible);
            this.connectStateText.setVisibility(oldStatusVisible);
        }
    }
    
    public static ActivityGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityGuideBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag before building the binding.
        return bind(inflater.inflate(R.layout.activity_guide,(ViewGroup)null,false),bindingComponent);
    }
    
    public static ActivityGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout id.
        return (ActivityGuideBinding)DataBindingUtil.inflate(inflater, R.layout.activity_guide,root,attachToRoot,bindingComponent);
    }
    
    public static ActivityGuideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_guide_0; any other view, including one with
        // no tag, throws.
        if (!"layout/activity_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityGuideBinding(bindingComponent,view);
        }
    }

    /**
     * Sends clicks to onBottomRightClick on the model from the last withViewModel call; one
     * instance per binding is kept and re-pointed on each model change.
     */
    public static class BottomRightClickListener implements View.OnClickListener {
        private GuideViewModel viewModel;

        /**
         * Returns null for a null model, so the view gets no listener instead of one that holds a
         * null model.
         */
        public ActivityGuideBinding.BottomRightClickListener withViewModel(GuideViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // executeBindings only installs this listener after a non-null withViewModel, so the
            // stored model is set at click time.
            this.viewModel.onBottomRightClick(view);
        }
    }

    /**
     * Sends clicks to onBottomCenterCLick on the current model; it follows the same reuse and null
     * rule as the right listener.
     */
    public static class BottomCenterClickListener implements View.OnClickListener {
        private GuideViewModel viewModel;

        public ActivityGuideBinding.BottomCenterClickListener withViewModel(GuideViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onBottomCenterCLick(view);
        }
    }

    /**
     * Sends clicks to onBottomLeftClick on the current model; it follows the same reuse and null
     * rule as the other two.
     */
    public static class BottomLeftClickListener implements View.OnClickListener {
        private GuideViewModel viewModel;

        public ActivityGuideBinding.BottomLeftClickListener withViewModel(GuideViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onBottomLeftClick(view);
        }
    }
}
