/*
 * Keeps a form in step with a WifiInputPwdViewModel. The form has a title text, ssid and password
 * edit fields, a password hint, and an image that toggles password visibility. setViewModel and
 * each observed field change set bits in dirtyFlags and request a rebind. executeBindings then
 * snapshots and clears those bits, re-reads only the model fields whose bits are set, re-registers
 * for their changes and writes the results into the views. Text typed into the password and ssid
 * fields flows back through two InverseBindingListener instances that set the model's observable
 * fields.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.WifiInputPwdViewModel;
import cn.jalvirex.dalletra3g.widget.ClearEditText;

public class InputWifiPwdBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * There is no id lookup table. The constructor takes all five views from the bindings array by
     * index and clears each one's tag after mapping.
     */
    private static final SparseIntArray viewsWithIds = null;

    public final EditText pwdEdit;
    public final ClearEditText ssidEdit;
    private final LinearLayout container;
    private final TextView titleText;
    private final ImageView seePwdImage;
    /**
     * -1 sets every bit, so hasPendingBindings is true before the first pass. Bits 0x1 to 0x40
     * match registration slots 0 to 6: a change in slot n sets bit 1<<n, for example slot 4
     * (isSeePwd) sets 0x10.
     */
    private long dirtyFlags = -1;
    private WifiInputPwdViewModel viewModel;

    public InputWifiPwdBinding(DataBindingComponent bindingComponent, View root) {
        // There are 7 observable slots: slot 3 is the model itself and the other six are its
        // fields, dispatched by onFieldChange.
        super(bindingComponent, root, 7);
        // 5 entries: container in slot 0, titleText 1, pwdEdit 2, ssidEdit 3 and seePwdImage 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.pwdEdit = (EditText) bindings[2];
        this.pwdEdit.setTag(null);
        this.ssidEdit = (ClearEditText) bindings[3];
        this.ssidEdit.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.seePwdImage = (ImageView) bindings[4];
        this.seePwdImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone passes every mask in executeBindings because each mask includes 0x80. For
            // example, 0x80 & 0x89 is 0x80, so all views are rewritten and both text watchers are
            // attached.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only this id is routed to setViewModel; anything else is reported as not set by
            // returning false.
            case 69 :
                setViewModel((WifiInputPwdViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(WifiInputPwdViewModel ViewModel) {
        // Moves the slot-3 change listener from the previous model to this one before the field is
        // replaced, so later model-level changes arrive through onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every field mask (0x89, 0x8a, 0x8c, 0x98, 0xa8, 0x88, 0xc8). A
            // new model therefore makes executeBindings re-read all its fields and re-register
            // their slots.
            dirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that the viewModel property changed, then schedules
        // the pass that applies the 0x8 bit.
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public WifiInputPwdViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration: 3 for the model, and 0
        // to 2 and 4 to 6 for the fields read in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPwdHint((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelOpt((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSsid((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModel((WifiInputPwdViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelIsSeePwd((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelPassword((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelWifiName((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these per-field handlers reacts only to field id 0. It ORs its slot's bit into
     * dirtyFlags under the lock and returns true so that a rebind follows. Other field ids return
     * false and leave the flags untouched.
     */
    private boolean onChangeViewModelPwdHint(android.databinding.ObservableField<String> ViewModelPwdHint, int fieldId) {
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
    private boolean onChangeViewModelOpt(android.databinding.ObservableInt ViewModelOpt, int fieldId) {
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
    private boolean onChangeViewModelSsid(android.databinding.ObservableField<String> ViewModelSsid, int fieldId) {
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
     * A change on the model object itself sets 0x8, which re-reads every field in the next pass.
     */
    private boolean onChangeViewModel(WifiInputPwdViewModel ViewModel, int fieldId) {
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
    private boolean onChangeViewModelIsSeePwd(android.databinding.ObservableBoolean ViewModelIsSeePwd, int fieldId) {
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
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelWifiName(android.databinding.ObservableField<String> ViewModelWifiName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock. A change during the pass sets new bits and triggers
        // another pass instead of being lost in this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableField<String> viewModelPwdHint = null;
        int visibilityPwdAndVisibilitySsidAndVisibilitySsidDe = 0;
        int visibilityPwdAndVisibilitySsidAndVisibilityPwdDe = 0;
        WifiInputPwdViewModel viewModel = this.viewModel;
        java.lang.String viewModelPasswordJavaLangObjectNullStringViewModelPassword = null;
        android.databinding.ObservableField<String> viewModelWifiName = null;
        java.lang.String viewModelSsidJavaLangObjectNullStringViewModelSsid = null;
        java.lang.String viewModelWifiNameJavaLangObjectNullStringViewModelWifiName = null;
        int viewModelOptGet = 0;
        boolean viewModelOptGetInt2 = false;
        boolean viewModelIsSeePwdGet = false;
        android.databinding.ObservableInt viewModelOpt = null;
        android.graphics.drawable.Drawable viewModelIsSeePwdGetSeePwdImageAndroidDrawableSeePwdSeePwdImageAndroidDrawableHidPwd = null;
        android.databinding.ObservableField<String> viewModelSsid = null;
        android.databinding.ObservableBoolean viewModelIsSeePwd = null;
        SeePwdListener viewModelOnSeePwdSeePwdListener = null;
        int viewModelOptGetValueInt0PwdEditAndroidVisibilityGoneAndVisibilityPwdDe = 0;
        android.databinding.ObservableField<String> viewModelPassword = null;
        java.lang.String viewModelPwdHintJavaLangObjectNullStringViewModelPwdHint = null;

        // 0xff covers the seven slot bits and the full-invalidate bit. With none of them set there
        // is nothing to read.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0x89 is pwdHint's bit 0x1 plus the model bit 0x8 and the invalidate bit 0x80.
            // Re-reading also points slot 0 at whatever field object is read now. With a null
            // model that object is null and the hint becomes null.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pwdHint
                        viewModelPwdHint = viewModel.pwdHint;
                    }
                    updateRegistration(0, viewModelPwdHint);


                    if (viewModelPwdHint != null) {
                        // read viewModel.pwdHint.get()
                        viewModelPwdHintJavaLangObjectNullStringViewModelPwdHint = viewModelPwdHint.get();
                    }
            }
            // 0x8a adds opt's bit 0x2.
            if ((dirtyFlags & 0x8aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.opt
                        viewModelOpt = viewModel.opt;
                    }
                    updateRegistration(1, viewModelOpt);


                    if (viewModelOpt != null) {
                        // read viewModel.opt.get()
                        viewModelOptGet = viewModelOpt.get();
                    }
                    // A null model or a null opt leaves viewModelOptGet at 0, so the not-2 case
                    // applies. Example: opt 2 makes ssidEdit VISIBLE and pwdEdit and seePwdImage
                    // GONE; opt 0 or 1 does the reverse.
                    viewModelOptGetInt2 = viewModelOptGet == 2;
                    // Records the chosen branch in bits 0x100 to 0x800 of the local copy.
                    if((dirtyFlags & 0x8aL) != 0) {
                        if(viewModelOptGetInt2) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read (viewModel.opt.get() == 2) ? (View.VISIBLE) : (View.GONE)
                    visibilityPwdAndVisibilitySsidAndVisibilitySsidDe = ((viewModelOptGetInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (viewModel.opt.get() == 2) ? (View.GONE) : (View.VISIBLE)
                    visibilityPwdAndVisibilitySsidAndVisibilityPwdDe = ((viewModelOptGetInt2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read (viewModel.opt.get() == 2) ? (View.GONE) : (View.VISIBLE)
                    viewModelOptGetValueInt0PwdEditAndroidVisibilityGoneAndVisibilityPwdDe = ((viewModelOptGetInt2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x8c adds ssid's bit 0x4; a null model or field leaves the ssid text null.
            if ((dirtyFlags & 0x8cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ssid
                        viewModelSsid = viewModel.ssid;
                    }
                    updateRegistration(2, viewModelSsid);


                    if (viewModelSsid != null) {
                        // read viewModel.ssid.get()
                        viewModelSsidJavaLangObjectNullStringViewModelSsid = viewModelSsid.get();
                    }
            }
            // 0x98 adds isSeePwd's bit 0x10. A null model or field reads as false, which selects
            // the hid_pwd drawable; true selects see_pwd.
            if ((dirtyFlags & 0x98L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSeePwd
                        viewModelIsSeePwd = viewModel.isSeePwd;
                    }
                    updateRegistration(4, viewModelIsSeePwd);


                    if (viewModelIsSeePwd != null) {
                        // read viewModel.isSeePwd.get()
                        viewModelIsSeePwdGet = viewModelIsSeePwd.get();
                    }
                    if((dirtyFlags & 0x98L) != 0) {
                        if(viewModelIsSeePwdGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read viewModel.isSeePwd.get() ? @drawable/see_pwd : @drawable/hid_pwd
                    viewModelIsSeePwdGetSeePwdImageAndroidDrawableSeePwdSeePwdImageAndroidDrawableHidPwd = ((viewModelIsSeePwdGet) ? (getDrawableFromResource(seePwdImage, R.drawable.see_pwd)) : (getDrawableFromResource(seePwdImage, R.drawable.hid_pwd)));
            }
            // 0xa8 adds password's bit 0x20; the value read here is what setText pushes into
            // pwdEdit.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(5, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordJavaLangObjectNullStringViewModelPassword = viewModelPassword.get();
                    }
            }
            // The click listener depends only on the model, so only 0x8 or 0x80 rebuilds it. One
            // SeePwdListener is created on first need and reused. With a null model the local
            // stays null and the later setOnClickListener call removes any handler.
            if ((dirtyFlags & 0x88L) != 0) {



                    if (viewModel != null) {
                        // read viewModel::onSeePwdClick
                        viewModelOnSeePwdSeePwdListener = (((mSeePwdListener == null) ? (mSeePwdListener = new SeePwdListener()) : mSeePwdListener).setViewModel(viewModel));
                    }
            }
            // 0xc8 adds wifiName's bit 0x40; its value becomes the title text.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wifiName
                        viewModelWifiName = viewModel.wifiName;
                    }
                    updateRegistration(6, viewModelWifiName);


                    if (viewModelWifiName != null) {
                        // read viewModel.wifiName.get()
                        viewModelWifiNameJavaLangObjectNullStringViewModelWifiName = viewModelWifiName.get();
                    }
            }
        }
        // All reads finish before any view is written. Each write uses the same mask as its read
        // block, so a view is touched only when its source or the model changed.
        if ((dirtyFlags & 0x89L) != 0) {

            this.pwdEdit.setHint(viewModelPwdHintJavaLangObjectNullStringViewModelPwdHint);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged.
            // This stops the watcher's write-back from resetting the text it just copied.
            TextViewBindingAdapter.setText(this.pwdEdit, viewModelPasswordJavaLangObjectNullStringViewModelPassword);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            // pwdEdit and seePwdImage always receive the same value, and ssidEdit receives the
            // opposite one.
            this.pwdEdit.setVisibility(viewModelOptGetValueInt0PwdEditAndroidVisibilityGoneAndVisibilityPwdDe);
            this.ssidEdit.setVisibility(visibilityPwdAndVisibilitySsidAndVisibilitySsidDe);
            this.seePwdImage.setVisibility(visibilityPwdAndVisibilitySsidAndVisibilityPwdDe);
        }
        // The watchers are attached only on a full invalidation. They look up the current model
        // each time they fire, so a model swap does not need them reattached.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.pwdEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.ssidEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, ssidandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            TextViewBindingAdapter.setText(this.ssidEdit, viewModelSsidJavaLangObjectNullStringViewModelSsid);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelWifiNameJavaLangObjectNullStringViewModelWifiName);
        }
        // Passing null here, which happens when the model is null, removes the image's click
        // handler.
        if ((dirtyFlags & 0x88L) != 0) {

            this.seePwdImage.setOnClickListener(viewModelOnSeePwdSeePwdListener);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.seePwdImage, viewModelIsSeePwdGetSeePwdImageAndroidDrawableSeePwdSeePwdImageAndroidDrawableHidPwd);
        }
    }
    public static InputWifiPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static InputWifiPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (InputWifiPwdBinding)DataBindingUtil.inflate(inflater, R.layout.activity_input_wifi_pwd, root, attachToRoot, bindingComponent);
    }
    public static InputWifiPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static InputWifiPwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_input_wifi_pwd, null, false), bindingComponent);
    }
    public static InputWifiPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static InputWifiPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the activity_input_wifi_pwd layout tag; any other tag, including
        // none, throws and names the tag found.
        if (!"layout/activity_input_wifi_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InputWifiPwdBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.pwdHint
        flag 1 (0x2L): viewModel.opt
        flag 2 (0x4L): viewModel.ssid
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.isSeePwd
        flag 5 (0x20L): viewModel.password
        flag 6 (0x40L): viewModel.wifiName
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.opt.get() == 2 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.opt.get() == 2 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.opt.get() == 2 ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.opt.get() == 2 ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.isSeePwd.get() ? @drawable/see_pwd : @drawable/hid_pwd
        flag 13 (0x2000L): viewModel.isSeePwd.get() ? @drawable/see_pwd : @drawable/hid_pwd
    flag mapping end*/
    public static class SeePwdListener implements android.view.View.OnClickListener{
        private WifiInputPwdViewModel value;
        /**
         * Stores the model and returns this listener, or returns null for a null model so that no
         * click handler is installed.
         */
        public SeePwdListener setViewModel(WifiInputPwdViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to the model stored by the latest setViewModel.
            this.value.onSeePwdClick(arg0);
        }
    }
    /**
     * Shared across passes and created on first need in executeBindings, so repeated rebinds do
     * not allocate new listeners.
     */
    private SeePwdListener mSeePwdListener;
    /**
     * Write-back for pwdEdit: on each text change it copies the field's current text into
     * viewModel.password. That set fires slot 5, sets 0x20, and the next pass's setText finds the
     * same text and leaves pwdEdit unchanged.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // text entered in pwdEdit
            String passwordJavaLangObjectNullPassword = TextViewBindingAdapter.getTextString(pwdEdit);
            // viewModel
            WifiInputPwdViewModel viewModel = InputWifiPwdBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            android.databinding.ObservableField<String> viewModelPassword = null;



            // With no model, or a model whose password field is null, the typed text is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((String) (passwordJavaLangObjectNullPassword)));
                }
            }
        }
    };
    /**
     * Same write-back for ssidEdit, into viewModel.ssid; the resulting slot-2 change sets bit 0x4.
     */
    private InverseBindingListener ssidandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // text entered in ssidEdit
            String ssidJavaLangObjectNullSsid = TextViewBindingAdapter.getTextString(ssidEdit);
            // viewModel
            WifiInputPwdViewModel viewModel = InputWifiPwdBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ssid != null
            boolean viewModelSsidJavaLangObjectNull = false;
            // viewModel.ssid
            android.databinding.ObservableField<String> viewModelSsid = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Reads the model at the moment of the change, so text always goes to whichever model
            // is currently bound. Text typed while no model is bound is discarded.
            if (viewModelJavaLangObjectNull) {


                viewModelSsid = viewModel.ssid;

                viewModelSsidJavaLangObjectNull = (viewModelSsid) != (null);
                if (viewModelSsidJavaLangObjectNull) {




                    viewModelSsid.set(((String) (ssidJavaLangObjectNullSsid)));
                }
            }
        }
    };
}
