/*
 * Binds the nickname-editing layout to a ModifyNickNameViewmodel. The edit text shows the view
 * model's content field and writes edits back into it. The clear button's visibility follows
 * is_clear_visible, and clicks on the edit text and the clear button go to the view model's
 * onRefocus and onClear. Each change reaches onFieldChange, which ORs one bit into mDirtyFlags (1
 * content, 2 clear visibility, 4 view model, 8 everything), and executeBindings then updates only
 * the views whose bits are set. Get an instance from inflate or bind, then call setViewModel.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.ContainsEmojiEditText;
import cn.jalvirex.dalletra3g.viewmodel.ModifyNickNameViewmodel;

public class ModifyNicknameBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag; the static block fills it with slots 3 and 4.
     */
    private static final SparseIntArray sViewsWithIds;
    public final View centerView;
    public final ContainsEmojiEditText nickNameEdit;
    public final LinearLayout llContainer;
    private final RelativeLayout rootLayout;
    private final Button clearButton;
    private ModifyNickNameViewmodel mViewModel;
    /**
     * Pending work bits: 1 content, 2 clear-button visibility, 4 view model, 8 full rebind, which
     * is also the only bit that installs the text watcher; read and written only under
     * synchronized(this).
     */
    private long mDirtyFlags;
    // Writes the edited text back into the view model's content field
    private android.databinding.InverseBindingListener mCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs from the text watcher that executeBindings installs, after each edit; takes the
            // edit box's current text.
            String temp = TextViewBindingAdapter.getTextString(nickNameEdit);
            ModifyNickNameViewmodel viewModel = mViewModel;
            // A null view model or null content field drops the edit; otherwise setting content
            // can fire onChangeContent and schedule a rebind of the edit box.
            if (viewModel != null ? true : false) {
                ObservableField<String> content = viewModel.content;
                if (content != null ? true : false) {
                    content.set(temp);
                }
            }
        }
    };

    /**
     * Kept across rebinds so executeBindings reuses the same listener objects and only swaps the
     * view model they call into.
     */
    private ClearListener mClearListener;
    private RefocusListener mRefocusListener;

    public ModifyNicknameBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable slots: 0 content, 1 is_clear_visible, 2 the view model
        // itself.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1L;
        // Collects the layout's 5 views by binding position: tagged views at 0 to 2, views from
        // sViewsWithIds at 3 and 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.centerView = (View)bindings[4];
        this.nickNameEdit = (ContainsEmojiEditText)bindings[1];
        // Clears the tag used to find this view while mapping, now that the view is held in a
        // field.
        this.nickNameEdit.setTag(null);
        this.llContainer = (LinearLayout)bindings[3];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.clearButton = (Button)bindings[2];
        this.clearButton.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 set above with bit 8 and requests the first pass, so every view gets
        // filled and the text watcher attached.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough: every mask in executeBindings contains it, so one pass
            // refreshes everything.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 40 is accepted; any other id returns false and leaves the binding unchanged.
        switch (variableId) {
            case 40:
                this.setViewModel((ModifyNickNameViewmodel) value);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(ModifyNickNameViewmodel viewModel) {
        // Moves the slot 2 registration to the new view model, so its whole-object changes reach
        // onChangeViewModel.
        this.updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 4L;
        }

        // Reports the change under the same id 40 that setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public ModifyNickNameViewmodel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean rebindVal = false;
        // Dispatches by the slot number given to updateRegistration; an unknown slot returns false
        // and schedules nothing.
        switch (localFieldId) {
            case 0:
                rebindVal = this.onChangeContent((ObservableField) observable, fieldId);
                break;
            case 1:
                rebindVal = this.onChangeIsClearVisible((ObservableBoolean) observable, fieldId);
                break;
            case 2:
                rebindVal = this.onChangeViewModel((ModifyNickNameViewmodel) observable, fieldId);
        }

        return rebindVal;
    }

    private boolean onChangeContent(ObservableField<String> content, int fieldId) {
        boolean rebindVal;
        // Only field id 0, the library's id for a change of the whole observable, marks content
        // dirty; other ids return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 1L;
                }

                rebindVal = true;
                break;
            default:
                rebindVal = false;
        }
        return rebindVal;
    }

    private boolean onChangeIsClearVisible(ObservableBoolean isClearVisible, int fieldId) {
        boolean rebindVal;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 2L;
                }

                rebindVal = true;
                break;
            default:
                rebindVal = false;
        }
        return rebindVal;
    }

    private boolean onChangeViewModel(ModifyNickNameViewmodel viewModel, int fieldId) {
        boolean rebindVal;
        // For the view model only a whole-object change counts; its per-property notifications
        // return false, since its fields carry their own registrations.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 4L;
                }

                rebindVal = true;
                break;
            default:
                rebindVal = false;
        }
        return rebindVal;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits under the lock, so a change arriving during this pass
        // sets fresh bits and leads to another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ModifyNickNameViewmodel viewModel14 = this.mViewModel;

        String valString = null;
        ClearListener viewModelOnClearAndroid;
        ObservableBoolean viewModelIsClearVisible;
        RefocusListener viewModelOnRefocusAndroid;
        int viewModelIsClearVisibleViewVISIBLEViewGONE = 0;
        if ((0xfL & dirtyFlags) != 0) {
            // 0xc is view model (4) or full rebind (8). Listeners are built only for a non-null
            // view model; otherwise both stay null and the clicks are removed further down.
            if ((0xcL & dirtyFlags) != 0 && viewModel14 != null) {
                ClearListener oldClearListener = mClearListener;
                if (oldClearListener == null) {
                    viewModelOnClearAndroid = new ClearListener();
                    mClearListener = viewModelOnClearAndroid;
                } else {
                    viewModelOnClearAndroid = oldClearListener;
                }
                // Returns the listener itself here, because viewModel14 is non-null in this
                // branch.
                viewModelOnClearAndroid = viewModelOnClearAndroid.setViewModel(viewModel14);
                RefocusListener oldRefocusListener = mRefocusListener;
                if (oldRefocusListener == null) {
                    viewModelOnRefocusAndroid = new RefocusListener();
                    mRefocusListener = viewModelOnRefocusAndroid;
                } else {
                    viewModelOnRefocusAndroid = oldRefocusListener;
                }
                viewModelOnRefocusAndroid = viewModelOnRefocusAndroid.setViewModel(viewModel14);
            } else {
                viewModelOnClearAndroid = null;
                viewModelOnRefocusAndroid = null;
            }

            // 0xd is content 1, view model 4 and full 8: a content change (1) enters here, a
            // clear-visibility change (2) does not.
            if ((0xdL & dirtyFlags) != 0) {
                ObservableField<String> viewModelContent = (viewModel14 != null) ? viewModel14.content : null;

                // Re-registers slot 0 on the current content field, which also drops a field left
                // over from an earlier view model.
                this.updateRegistration(0, viewModelContent);


                if (viewModelContent != null) {
                    valString = viewModelContent.get();
                }
            }
            // 0xe is clear visibility 2, view model 4 and full 8.
            if ((0xeL & dirtyFlags) != 0) {
                viewModelIsClearVisible = (viewModel14 != null) ? viewModel14.is_clear_visible : null;

                this.updateRegistration(1, viewModelIsClearVisible);

                boolean viewModelIsClearVisibleGet = false;
                if (viewModelIsClearVisible != null) {
                    viewModelIsClearVisibleGet = viewModelIsClearVisible.get();
                }
                if ((0xeL & dirtyFlags) != 0) {
                    if (viewModelIsClearVisibleGet) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // A missing view model or flag counts as false, so the button is GONE and takes no
                // layout space.
                viewModelIsClearVisibleViewVISIBLEViewGONE = viewModelIsClearVisibleGet ? View.VISIBLE : View.GONE;
            }
        } else {
            viewModelOnClearAndroid = null;
            viewModelOnRefocusAndroid = null;
            viewModelIsClearVisible = null;
        }

        if ((0xdL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nickNameEdit, valString);
        }
        if ((0xcL & dirtyFlags) != 0) {
            // In the no-view-model case both listeners are null, which detaches the click
            // handlers.
            this.nickNameEdit.setOnClickListener(viewModelOnRefocusAndroid);
            this.clearButton.setOnClickListener(viewModelOnClearAndroid);
        }
        // The watcher is attached only on a full rebind (bit 8), so the constructor's
        // invalidateAll attaches it; setViewModel alone sets bit 4 and does not reattach it.
        if ((0x8L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nickNameEdit, null, null, null, this.mCallback);
        }
        if ((0xeL & dirtyFlags) != 0) {
            this.clearButton.setVisibility(viewModelIsClearVisibleViewVISIBLEViewGONE);
        }
    }

    static {
        sIncludes = null;

        // The views with ids ll and center go to slots 3 and 4 and are exposed as llContainer and
        // centerView; no value is bound to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 3);
        sViewsWithIds.put(R.id.center, 4);
    }

    public static ModifyNicknameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With a parent given, DataBindingUtil inflates the layout and creates the binding itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ModifyNicknameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ModifyNicknameBinding)DataBindingUtil.inflate(inflater, R.layout.activity_modify_nickname, root, attachToRoot, bindingComponent);
    }

    public static ModifyNicknameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ModifyNicknameBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_modify_nickname, (ViewGroup)null, false), bindingComponent);
    }

    public static ModifyNicknameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ModifyNicknameBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not the layout's root binding tag, with a RuntimeException
        // naming the tag found.
        if (!"layout/activity_modify_nickname_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ModifyNicknameBinding(bindingComponent, view);
        }
    }

    public static class RefocusListener implements View.OnClickListener{
        private ModifyNickNameViewmodel viewModel;

        @Override
        public void onClick(View view) {
            // viewModel is set before this listener is ever attached, because executeBindings
            // attaches only the instance returned for a non-null view model.
            this.viewModel.onRefocus(view);
        }

        public ModifyNicknameBinding.RefocusListener setViewModel(ModifyNickNameViewmodel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null view model, so the caller attaches no listener at all.
            return viewModel == null ? null : this;
        }
    }


    public  static class ClearListener  implements View.OnClickListener{
        private ModifyNickNameViewmodel viewModel;

        @Override
        public void onClick(View view) {
            this.viewModel.onClear(view);
        }

        public ModifyNicknameBinding.ClearListener setViewModel(ModifyNickNameViewmodel viewModel) {
            this.viewModel = viewModel;
            // Same contract as RefocusListener: a null view model yields null, so no clear handler
            // is attached.
            return viewModel == null ? null : this;
        }
    }
}
