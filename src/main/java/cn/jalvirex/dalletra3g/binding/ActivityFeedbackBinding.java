/*
 * Binds the activity_feedback layout to a FeedBackViewModel, keeping the feedbackContent edit box
 * and viewModel.content in step both ways. From model to view, changes to content or to the view
 * model set dirtyFlags bits, and executeBindings pushes the string into the edit box. From view to
 * model, a text watcher added on the first full bind calls contentAttrChanged, which writes the
 * current text back into content. A click on the edit box is forwarded to the view model's
 * onRefocus.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.ContainsEmojiEditText;
import cn.jalvirex.dalletra3g.viewmodel.FeedBackViewModel;

public class ActivityFeedbackBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Writes the edited text back into viewModel.content
    private InverseBindingListener contentAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // When the view model or its content field is null, the typed text is read but stored
            // nowhere.
            String contentGet = TextViewBindingAdapter.getTextString(feedbackContent);

            FeedBackViewModel viewModel = ActivityFeedbackBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelContent = viewModel.content;
                if (viewModelContent != null) {
                    viewModelContent.set(contentGet);
                }
            }
        }
    };
    private FeedBackViewModel viewModel;
    private RefocusClickListener refocusClickListener;
    /**
     * Public, so callers can reach the edit box directly. It is also the view whose text
     * contentAttrChanged reads back.
     */
    public final ContainsEmojiEditText feedbackContent;
    private final LinearLayout containerLayout;
    // bit 0: viewModel.content, bit 1: viewModel, bit 2: invalidate all
    private long dirtyFlags = -1L;

    /**
     * Index 1 must be the emoji-aware edit box and index 0 the root LinearLayout. The 2 given to
     * super covers local ids 0 (content) and 1 (view model).
     */
    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        feedbackContent = (ContainsEmojiEditText) bindings[1];
        feedbackContent.setTag(null);
        containerLayout = (LinearLayout) bindings[0];
        containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 2 alone passes every mask in executeBindings. That includes 0x4, the only case in which
     * the text watcher is attached.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Only variable id 13 is handled; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 13:
                setViewModel((FeedBackViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Watches the view model under id 1 and sets bit 1. On the next bind, content is re-read and
     * the click listener rebuilt.
     */
    @SuppressWarnings("WeakerAccess")
    public void setViewModel(FeedBackViewModel viewModel) {
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public FeedBackViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContent((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModel((FeedBackViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0 causes only the setText step on the next bind. The click listener is left alone
     * because 0x1 & 0x6 is zero.
     */
    private boolean onChangeContent(ObservableField<String> Content, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(FeedBackViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelContentGet = null;
        FeedBackViewModel viewModel = this.viewModel;
        RefocusClickListener viewModelOnRefocus = null;
        ObservableField<String> viewModelContent = null;
        // Content is re-read and re-registered under id 0 on every pass. A null view model or null
        // content leaves the string null, and that null is what setText receives.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.content
                viewModelContent = viewModel.content;
            }
            updateRegistration(0, viewModelContent);



            if (viewModelContent != null) {
                // read viewModel.content.get()
                viewModelContentGet = viewModelContent.get();
            }

            // The single listener object is created on first use and reused. It only runs for a
            // non-null view model, so a null one leaves viewModelOnRefocus null and the click
            // handler is removed below.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelOnRefocus = ((refocusClickListener == null) ? (refocusClickListener = new RefocusClickListener()) : refocusClickListener).setViewModel(viewModel);
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.feedbackContent.setOnClickListener(viewModelOnRefocus);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.feedbackContent, viewModelContentGet);
        }
        // Attached only on a full invalidation (bit 2), so the watcher is added once per binding
        // rather than on every rebind. Without it, edits would never reach viewModel.content.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(feedbackContent, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    contentAttrChanged);
        }
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityFeedbackBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater,
                                                  DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }

    public static ActivityFeedbackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry the tag layout/activity_feedback_0; anything else throws
     * RuntimeException.
     */
    public static ActivityFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }

    /**
     * onClick calls onRefocus on the stored view model and assumes setViewModel received a
     * non-null one.
     */
    @SuppressWarnings("WeakerAccess")
    public static class RefocusClickListener implements View.OnClickListener {
        private FeedBackViewModel viewModel;

        public RefocusClickListener setViewModel(FeedBackViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onRefocus(arg0);
        }
    }
}
