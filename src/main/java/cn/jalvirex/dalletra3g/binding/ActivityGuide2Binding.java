/*
 * Binds a GuideViewModel2 to the activity_guide2 layout. Two GIF views receive image strings, and
 * the bottom GIF, bottom text and status text are shown or hidden from two boolean observables.
 * setViewModel and the onChange handlers only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later snapshots those bits, re-registers observers on the model's fields and
 * updates only the views whose bits are set. Bit 1 is the view model, 2 the bottom GIF field, 4
 * isShowBootom, 8 connectState, 16 the top GIF field, and 32 forces a full pass.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.GuideViewModel;
import cn.jalvirex.dalletra3g.viewmodel.GuideViewModel2;

import pl.droidsonroids.gif.GifImageView;

/**
 * Data binding for the activity_guide2 layout.
 */

public class ActivityGuide2Binding extends ViewDataBinding {
    
    /**
     * Stays null because this layout includes no other binding layouts; mapBindings receives it as
     * is.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id rather than by binding tag, mapped to their slot in the bindings array;
     * only letter_layout is registered, at slot 5.
     */
    private static final SparseIntArray sViewsWithIds;
    
    public final GifImageView bottomGif;
    public final GifImageView topGif;
    public final TextView bottomText;
    public final TextView statusText;
    /**
     * Exposed for callers only; no expression in executeBindings writes to it.
     */
    public final LinearLayout letterLayout;

    private GuideViewModel2 mViewModel;

    private final FrameLayout rootLayout;
    /**
     * Starts with every bit set and is replaced by 32 through invalidateAll in the constructor;
     * zero means no pass is pending.
     */
    private long mDirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.letter_layout,5);
    }

    public ActivityGuide2Binding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observer slots used with updateRegistration, ids 0 to 4.
        super(bindingComponent,root,5);
        // 6 is the length of the bindings array, slots 0 to 5: the root, the four bound views and
        // letterLayout.
        Object[] bindings = mapBindings(bindingComponent,root,6,sIncludes,sViewsWithIds);
        this.bottomGif = (GifImageView)bindings[2];
        // Each bound view was found through its layout tag, which is cleared once the view is
        // stored in its field.
        this.bottomGif.setTag((Object)null);
        this.topGif = (GifImageView)bindings[1];
        this.topGif.setTag((Object)null);
        this.letterLayout = (LinearLayout)bindings[5];
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.bottomText = (TextView)bindings[3];
        this.bottomText.setTag((Object)null);
        this.statusText = (TextView)bindings[4];
        this.statusText.setTag((Object)null);
        this.setRootTag(root);
        // Sets bit 32 so the first executeBindings evaluates every expression, even before a view
        // model is set; each view then gets its null-model default.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this){
            // Assigns instead of ORing: bit 32 is in every mask of executeBindings, so it already
            // covers any earlier bits.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
        
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including between invalidateAll and the next
            // executeBindings.
            return this.mDirtyFlags != 0L;
        }
        
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 17 is the variable id this layout accepts for its view model; any other id returns
            // false and changes nothing.
            case 17:
                this.setViewModel((GuideViewModel2)variable);
                break;
            default:
                variableSet = false;
        }
        
        return variableSet;
    }
    
    public void setViewModel(GuideViewModel2 viewModel) {
        // Slot 0 observes the view model object itself; a new call moves the registration, and
        // null removes it, so a replaced model no longer triggers rebinds.
        this.updateRegistration(0,viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 1 alone is enough: every field mask in executeBindings includes it, so all four
            // fields are re-read from the new model.
            this.mDirtyFlags |= 1L;
        }
        
        // Announces the change under the same id 17 that setVariable accepts.
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    public GuideViewModel2 getViewModel() {
        return this.mViewModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // localFieldId is the slot given to updateRegistration: 0 the view model, 1 bottomGIf, 2
        // isShowBootom, 3 connectState, 4 topGif; the handler for slot n sets bit 2^n.
        switch(localFieldId) {
            case 0:
                changed = this.onChangeViewModel((GuideViewModel2)object,fieldId);
                break;
            case 1:
                changed = this.onChangeBottomGif((ObservableField)object,fieldId);
                break;
            case 2:
                changed = this.onChangeIsShowBottom((ObservableBoolean)object,fieldId);
                break;
            case 3:
                changed = this.onChangeConnectState((ObservableBoolean)object,fieldId);
                break;
            case 4:
                changed = this.onChangeTopGif((ObservableField)object,fieldId);
                break;
            default:
                changed = false;
        }
        
        return changed;
    }

    private boolean onChangeViewModel(GuideViewModel2 viewModel, int fieldId) {
        boolean changed = true;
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

    private boolean onChangeBottomGif(ObservableField<String> field, int fieldId) {
        boolean changed = true;
        // Only fieldId 0 sets bit 2, which the 35 mask in executeBindings matches to reload the
        // bottom GIF.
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

    private boolean onChangeIsShowBottom(ObservableBoolean field, int fieldId) {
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
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isShowBootom;
        boolean connectState;
        synchronized(this) {
            // The copy and the clearing happen under one lock, so a change that arrives during
            // this pass sets a fresh bit and leads to another rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String bottomGif = null;
        String topGif = null;
        ObservableField<String> bottomGifField = null;

        GuideViewModel2 viewModel = this.mViewModel;
        ObservableField<String> oldTopGif = null;
        ObservableBoolean oldConnectState=null;
        ObservableBoolean oldIsshow = null;
        int oldIsShowVisible = 0;
        int oldTextView = 0;
        int oldStatusVisible = 0;
        // 63 is bits 1 through 32, so any pending bit enters this block.
        if ((63L & dirtyFlags) != 0L) {
            // 35 is 32|2|1: a full pass, a new view model, or a change in the bottom GIF field.
            if ((35L & dirtyFlags) != 0L) {

                if (viewModel != null) {
                    bottomGifField = viewModel.bottomGIf;
                }
                // Points slot 1 at the current field, or clears it when the model is null, so
                // later changes to that field arrive as localFieldId 1.
                this.updateRegistration(1,bottomGifField);
                if (bottomGifField != null) {
                    bottomGif = bottomGifField.get();
                }
            }

            // 37 is 32|4|1. With a null model or field the flag reads as false.
            if ((37L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    oldIsshow = viewModel.isShowBootom;
                }
                this.updateRegistration(2,oldIsshow);
                if (oldIsshow != null) {
                    isShowBootom = oldIsshow.get();
                }else {
                    isShowBootom = false;
                }
                if ((37L & dirtyFlags) != 0L) {
                    if (isShowBootom) {
                        dirtyFlags |= 2048L | 128L;
                    }else{
                        dirtyFlags |= 1024L | 64L;
                    }
                }
                // Example: isShowBootom true gives 0 (visible) to both; false gives 8 (gone) to
                // bottomText and 4 (invisible) to bottomGif, as applied below.
                if (isShowBootom){
                    oldIsShowVisible = 0;
                }else{
                    oldIsShowVisible = 8;
                }
                if (isShowBootom){
                    oldTextView = 0;
                }else{
                    oldTextView = 4;
                }

            }

            // 41 is 32|8|1. The status text works in reverse: connected hides it with 8, and
            // otherwise it stays at 0.
            if ((41L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    oldConnectState = viewModel.connectState;
                }
                this.updateRegistration(3,oldConnectState);
                if (oldConnectState != null) {
                    connectState = oldConnectState.get();
                }else {
                    connectState = false;
                }

                if ((41L & dirtyFlags) != 0L) {
                    if (connectState) {
                        dirtyFlags |= 512L;
                    }else{
                        dirtyFlags |= 256L;
                    }
                }
                if (connectState){
                    oldStatusVisible = 8;
                }else{
                    oldStatusVisible = 0;
                }
            }

            // 49 is 32|16|1, for a full pass, a new model or a change in the top GIF field.
            if ((49L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    oldTopGif = viewModel.topGif;
                }
                this.updateRegistration(4,oldTopGif);

                if (oldTopGif != null) {
                    topGif = oldTopGif.get();
                }
            }
        }


        if ((37L & dirtyFlags) != 0L) {
            // oldTextView drives the GIF view and oldIsShowVisible drives the text, so the two
            // views hide in different ways.
            this.bottomGif.setVisibility(oldTextView);
            this.bottomText.setVisibility(oldIsShowVisible);
        }

        if ((35L & dirtyFlags) != 0L) {

            // Receives null when no model or field is set.
            GuideViewModel.loadImage(this.bottomGif,bottomGif);

        }

        if ((49L & dirtyFlags) != 0L) {

            GuideViewModel.loadImage(this.topGif,topGif);

        }

        if ((41L & dirtyFlags) != 0L) {
            this.statusText.setVisibility(oldStatusVisible);
        }

    }
    
    public static ActivityGuide2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityGuide2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag before building the binding.
        return bind(inflater.inflate(R.layout.activity_guide2,(ViewGroup)null,false),bindingComponent);
    }
    
    public static ActivityGuide2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityGuide2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout id.
        return (ActivityGuide2Binding)DataBindingUtil.inflate(inflater, R.layout.activity_guide2,root,attachToRoot,bindingComponent);
    }
    
    public static ActivityGuide2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityGuide2Binding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_guide2_0; any other view, including one with
        // no tag, throws.
        if (!"layout/activity_guide2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }else {
            return new ActivityGuide2Binding(bindingComponent,view);
        }
    }

}
