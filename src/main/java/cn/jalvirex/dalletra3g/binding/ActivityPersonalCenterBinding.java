/*
 * Keeps the nine views of the personal-center layout in step with a PersonalCenterViewModel
 * through Android data binding. Each observed source owns one bit in dirtyFlags: the userhead,
 * username and server address fields, the view model itself, and a fifth bit that forces a full
 * refresh. Change callbacks and setViewModel only set bits and ask for a rebind. executeBindings
 * later takes and clears the bits under the lock, reads only the values whose bits are set, and
 * writes only the views that depend on them. Five cached click listeners forward taps on the rows
 * and the logout button to the view model, and the static inflate and bind methods build instances
 * from the layout.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.PersonalCenterViewModel;

public class ActivityPersonalCenterBinding extends ViewDataBinding {

    /**
     * Both are null: there are no included layouts and no views looked up by id, so mapBindings
     * has only the tagged views to collect.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout rootLayout;
    private final LinearLayout feedbackLayout;
    private final Button logoutButton;
    private final LinearLayout nicknameLayout;
    private final LinearLayout passwordLayout;
    private final LinearLayout photoLayout;
    private final ImageView headImage;
    private final TextView serverAddressText;
    private final TextView usernameText;

    private PersonalCenterViewModel viewModel;
    private UpdatePwdListener updatePwdListener;
    private UpdatePhotoListener updatePhotoListener;
    private SendFeedbackListener sendFeedbackListener;
    private LogoutListener logoutListener;
    private UpdateNicknameListener updateNicknameListener;
    /**
     * Bit 0x1 is userhead, 0x2 the view model, 0x4 username, 0x8 server address and 0x10 refresh
     * everything. The -1 start value is overwritten by invalidateAll in the constructor, and every
     * read and write of this field happens under synchronized(this).
     */
    private long dirtyFlags = -1;
    public ActivityPersonalCenterBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the number of local observable slots, ids 0 to 3, that updateRegistration fills and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 4);
        // Collects the nine tagged views into an array whose indices are fixed by the layout. Each
        // view is then cast to its type and has its binding tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.feedbackLayout = (LinearLayout) bindings[7];
        feedbackLayout.setTag(null);
        this.logoutButton = (Button) bindings[8];
        logoutButton.setTag(null);
        this.nicknameLayout = (LinearLayout) bindings[4];
        nicknameLayout.setTag(null);
        this.passwordLayout = (LinearLayout) bindings[6];
        passwordLayout.setTag(null);
        this.photoLayout = (LinearLayout) bindings[2];
        photoLayout.setTag(null);
        this.headImage = (ImageView) bindings[3];
        headImage.setTag(null);
        this.serverAddressText = (TextView) bindings[1];
        serverAddressText.setTag(null);
        this.usernameText = (TextView) bindings[5];
        usernameText.setTag(null);
        // Records this binding on the root view so it can be found from the view, then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 alone matches every mask tested in
                // executeBindings (0x1f, 0x12, 0x13, 0x16 and 0x1a), so the next pass rewrites
                // every view.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Any other id returns false, which tells the caller this
        // binding has no such variable.
        switch (variableId) {
            case 6 :
                setViewModel((PersonalCenterViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PersonalCenterViewModel viewModel) {
        // Slot 1 observes the view model object itself, so its whole-object notifications reach
        // onChangeViewModel. Passing null drops that observer.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is part of every view mask, so a new view model refreshes all three values,
            // the head image and all five click listeners.
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that variable 6 changed, then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public PersonalCenterViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration: 0 userhead, 1 view model,
        // 2 username, 3 server address. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUserhead((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((PersonalCenterViewModel) object, fieldId);
            case 2 :
                return onChangeUsername((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeServerAdd((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserhead(ObservableField<String> Userhead, int fieldId) {
        // Only fieldId 0, the whole-object change that ObservableField.set reports, marks the
        // field dirty. Any other id returns false and triggers no rebind.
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
    private boolean onChangeViewModel(PersonalCenterViewModel viewModel, int fieldId) {
        // The view model counts as changed only on a whole-object notification. Notifications for
        // single properties arrive with other ids and cause no rebind.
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
    private boolean onChangeUsername(ObservableField<String> username, int fieldId) {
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
    private boolean onChangeServerAdd(ObservableField<String> serverAdd, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Copies the bits and clears them in one locked step. A change that lands while the views
        // are being written sets fresh bits and causes another pass, instead of being wiped by a
        // later clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelUserheadGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUserhead = null;
        UpdateNicknameListener viewModelUpdateNicknameListener = null;
        java.lang.String viewModelServerAddGet = null;
        cn.jalvirex.dalletra3g.viewmodel.PersonalCenterViewModel viewModel = this.viewModel;
        LogoutListener viewModelLogoutListener = null;
        UpdatePwdListener viewModelUpdatePwdListener = null;
        SendFeedbackListener viewModelSendFeedbackListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelServerAdd = null;
        java.lang.String viewModelUsernameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        UpdatePhotoListener viewModelUpdatePhotoListener = null;

        // 0x1f covers all five bits. The locals below stay null when the view model is null, so
        // the views are then cleared rather than left showing old values.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Listener instances are cached and rebound to the current view model
            if ((dirtyFlags & 0x12L) != 0 && viewModel != null) {
                    // Each listener is created once and reused across passes. When the view model
                    // is null this block is skipped, the listener locals stay null, and the
                    // setOnClickListener calls below remove the old handlers.
                    if (updatePwdListener == null) {
                        updatePwdListener = new UpdatePwdListener();
                    }
                    viewModelUpdatePwdListener = updatePwdListener.setViewModel(viewModel);
                    if (updatePhotoListener == null) {
                        updatePhotoListener = new UpdatePhotoListener();
                    }
                    viewModelUpdatePhotoListener = updatePhotoListener.setViewModel(viewModel);
                    if (sendFeedbackListener == null) {
                        sendFeedbackListener = new SendFeedbackListener();
                    }
                    viewModelSendFeedbackListener = sendFeedbackListener.setViewModel(viewModel);
                    if (logoutListener == null) {
                        logoutListener = new LogoutListener();
                    }
                    viewModelLogoutListener = logoutListener.setViewModel(viewModel);
                    if (updateNicknameListener == null) {
                        updateNicknameListener = new UpdateNicknameListener();
                    }
                    viewModelUpdateNicknameListener = updateNicknameListener.setViewModel(viewModel);
            }

            // Example: after the userhead field is set, dirtyFlags is 0x1. 0x1 & 0x13 is non-zero,
            // but 0x1 misses 0x12, 0x16 and 0x1a, so only the head image is redrawn.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        viewModelUserhead = viewModel.userhead;
                    }
                    // Moves slot 0's observer to whichever userhead field the current view model
                    // holds, or drops it when there is none, so that a later set on that field
                    // reaches onChangeUserhead.
                    updateRegistration(0, viewModelUserhead);

                    if (viewModelUserhead != null) {
                        viewModelUserheadGet = viewModelUserhead.get();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                    if (viewModel != null) {
                        viewModelUsername = viewModel.username;
                    }
                    // Same re-registration for the username field in slot 2.
                    updateRegistration(2, viewModelUsername);

                    if (viewModelUsername != null) {
                        viewModelUsernameGet = viewModelUsername.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        viewModelServerAdd = viewModel.server_add;
                    }
                    // Same re-registration for the server address field in slot 3.
                    updateRegistration(3, viewModelServerAdd);

                    if (viewModelServerAdd != null) {
                        viewModelServerAddGet = viewModelServerAdd.get();
                    }
            }
        }
        // Each view write uses the same mask as the read above it, so a view is written only in a
        // pass that has just read its value.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.serverAddressText, viewModelServerAddGet);
        }
        // All five listeners change together, because they depend only on the view model bit or
        // the full refresh.
        if ((dirtyFlags & 0x12L) != 0) {
            this.feedbackLayout.setOnClickListener(viewModelSendFeedbackListener);
            this.logoutButton.setOnClickListener(viewModelLogoutListener);
            this.nicknameLayout.setOnClickListener(viewModelUpdateNicknameListener);
            this.passwordLayout.setOnClickListener(viewModelUpdatePwdListener);
            this.photoLayout.setOnClickListener(viewModelUpdatePhotoListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The head image is passed to the view model's static loadHeadImgPersonal together
            // with the userhead string. That string is null when there is no view model or no
            // field.
            cn.jalvirex.dalletra3g.viewmodel.PersonalCenterViewModel.loadHeadImgPersonal(this.headImage, viewModelUserheadGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.usernameText, viewModelUsernameGet);
        }
    }
    public static ActivityPersonalCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. The four-argument form inflates
        // activity_personal_center through DataBindingUtil, which returns the typed binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonalCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPersonalCenterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_personal_center, root, attachToRoot, bindingComponent);
    }
    public static ActivityPersonalCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonalCenterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root and binds it.
        return bind(inflater.inflate(R.layout.activity_personal_center, null, false), bindingComponent);
    }
    public static ActivityPersonalCenterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonalCenterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string. Any other view, including one
        // with no tag, raises a RuntimeException instead of producing a binding over the wrong
        // views.
        if (!"layout/activity_personal_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalCenterBinding(bindingComponent, view);
    }

    /**
     * Forwards a click on the password row to the view model's onUpdatePwd. setViewModel returns
     * null for a null view model, so its result can be passed straight to setOnClickListener.
     */
    public static class UpdatePwdListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.PersonalCenterViewModel viewModel;
        public UpdatePwdListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.PersonalCenterViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onUpdatePwd(arg0);
        }
    }
    /**
     * Forwards a click on the photo row to onUpdatePhoto, with the same null rule in setViewModel.
     */
    public static class UpdatePhotoListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.PersonalCenterViewModel viewModel;
        public UpdatePhotoListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.PersonalCenterViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onUpdatePhoto(arg0);
        }
    }
    /**
     * Forwards a click on the feedback row to onSendFeedback, with the same null rule.
     */
    public static class SendFeedbackListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.PersonalCenterViewModel viewModel;
        public SendFeedbackListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.PersonalCenterViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onSendFeedback(arg0);
        }
    }
    /**
     * Forwards a click on the logout button to onLogout, with the same null rule.
     */
    public static class LogoutListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.PersonalCenterViewModel viewModel;
        public LogoutListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.PersonalCenterViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onLogout(arg0);
        }
    }
    /**
     * Forwards a click on the nickname row to onUpdateNickname, with the same null rule.
     */
    public static class UpdateNicknameListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.PersonalCenterViewModel viewModel;
        public UpdateNicknameListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.PersonalCenterViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onUpdateNickname(arg0);
        }
    }
}
