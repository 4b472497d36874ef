/*
 * Connects the pop_timer_scenes_list_scene layout to a TimerScenePresenter. It keeps the header
 * TextView in step with the presenter's observable title and gives closeLayout a click listener
 * that calls onCloseClick. Swapping the presenter sets bit 0x2, and a change to the title field
 * sets bit 0x1 through onFieldChange. executeBindings uses the bits to choose what to refresh: a
 * title-only change re-reads the text and leaves the listener alone. The recycler view is only
 * exposed to callers and is never bound here.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;
import cn.jalvirex.dalletra3g.widget.node.TimerScenePresenter;

public class PopTimerScenesListSceneBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The recycler view is found by its id at slot 3 instead of by a binding tag, so the
        // constructor does not clear a tag on it.
        sViewsWithIds.put(R.id.recyclerview, 3);
    }
    // views
    private final LinearLayout rootLayout;
    private final LinearLayout closeLayout;
    public final CustomRecyclerView recyclerView;
    public final TextView textView;
    // variables
    private TimerScenePresenter mViewModel;
    private PopTimerScenesListSceneBinding.CloseClickListener mCloseClickListener;
    // 0x1: title changed, 0x2: viewModel changed, 0x4: everything invalidated
    private long mDirtyFlags = -1L;

    public PopTimerScenesListSceneBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observation slot, slot 0, which holds the presenter's title field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeLayout = (android.widget.LinearLayout) bindings[2];
        this.closeLayout.setTag(null);
        this.recyclerView = (cn.jalvirex.dalletra3g.widget.CustomRecyclerView) bindings[3];
        // recyclerView gets no setTag(null), because it was matched by id and carries no binding
        // tag.
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks full invalidation, and it falls within both masks in
                // executeBindings, so everything is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 54 :
                setViewModel((TimerScenePresenter) variable);
                break;
        
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setViewModel(TimerScenePresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 means the presenter changed. That bit causes both the listener and the title
            // to be refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public TimerScenePresenter getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 always holds an ObservableField of String, so this cast matches what
                // updateRegistration stored there.
                return onTitleChange((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChange(ObservableField<java.lang.String> viewModelTitle, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Any other id is ignored and reports no
        // change.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are swapped out under the lock, so a title change during the pass starts a
            // new one instead of being lost.
            mDirtyFlags = 0;
        }
        TimerScenePresenter viewModel = mViewModel;
        PopTimerScenesListSceneBinding.CloseClickListener viewModelOnCloseClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelTitleGet = null;
        ObservableField<java.lang.String> viewModelTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // The listener depends only on the presenter, so it is rebuilt for bits 0x2 or 0x4 but
            // not for a title change alone.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onCloseClick
                        viewModelOnCloseClickAndroidViewViewOnClickListener = (((mCloseClickListener == null) ? (mCloseClickListener = new CloseClickListener()) : mCloseClickListener).withViewModel(viewModel));
                    }
            }


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Runs on every pass, and binds slot 0 to whichever title field the current
                // presenter holds. After a presenter swap, changes to the old field no longer mark
                // this binding dirty.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        // A title change alone sets flags to 0x1, and 0x1 & 0x6 is 0, so closeLayout keeps its
        // listener.
        if ((dirtyFlags & 0x6L) != 0) {

            this.closeLayout.setOnClickListener(viewModelOnCloseClickAndroidViewViewOnClickListener);
        }
        // The text is set on every pass, and a null presenter or null title sets null text.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelTitleGet);
        }
    }

    public static PopTimerScenesListSceneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopTimerScenesListSceneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PopTimerScenesListSceneBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.pop_timer_scenes_list_scene, root, attachToRoot, bindingComponent);
    }
    public static PopTimerScenesListSceneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopTimerScenesListSceneBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.pop_timer_scenes_list_scene, null, false), bindingComponent);
    }
    public static PopTimerScenesListSceneBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopTimerScenesListSceneBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/pop_timer_scenes_list_scene_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopTimerScenesListSceneBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private TimerScenePresenter mViewModel;
        /**
         * Returns this listener pointed at the presenter, or null when the presenter is null so
         * closeLayout ends up with no click handler.
         */
        public CloseClickListener withViewModel(TimerScenePresenter value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onCloseClick(arg0);
        }
    }
}
