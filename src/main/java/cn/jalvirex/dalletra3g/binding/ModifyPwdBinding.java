/*
 * Binds the password-change screen's twelve views to a ModifyPwdViewmodel in both directions.
 * setViewmodel registers the view model and marks it dirty, and executeBindings then reads its
 * observable fields and pushes text, button labels, clear-button visibility and click handlers
 * into the views. Typing in the three inputs goes the other way: text watchers fire the inverse
 * callbacks, which write the text into the view model's fields. Those field changes come back
 * through onFieldChange as dirty bits and trigger another pass. All pending work lives in
 * mDirtyFlags, which is read and written only under this instance's lock. The constructor's
 * invalidateAll makes the first pass a full one, which installs the watchers.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.ContainsEmojiEditText;
import cn.jalvirex.dalletra3g.viewmodel.ModifyPwdViewmodel;

/**
 * Each watched observable has a fixed local id and dirty bit: pwd_new 0/0x1, btn_token 1/0x2,
 * pwd_confirm 2/0x4, the view model 3/0x8, token 4/0x10, is_clear_visible_pwd_confirm 5/0x20,
 * is_clear_visible_pwd 6/0x40. Bit 0x80 means a full refresh.
 */
public class ModifyPwdBinding extends ViewDataBinding  {

    /**
     * With no included layouts and no id-only views, mapBindings finds every view through the
     * layout's binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final Button btnGetToken;
    public final ContainsEmojiEditText etPwdConfirm;
    public final ContainsEmojiEditText etPwdNew;
    public final EditText etToken;
    /**
     * These containers and clear buttons are kept private only so executeBindings can attach click
     * handlers to them; tapping a row or group refocuses its input.
     */
    private final RelativeLayout rootLayout;
    private final LinearLayout layoutTokenRow;
    private final Button btnClearPwdConfirm;
    private final LinearLayout layoutTokenGroup;
    private final LinearLayout layoutPwdNew;
    private final LinearLayout layoutPwdNewRow;
    private final Button btnClearPwdNew;
    private final LinearLayout layoutPwdConfirmRow;
    // variables
    private ClearPwdNewClickListener clearPwdNewListener;
    /**
     * Click-listener holders are created lazily on the first pass that has a view model, then
     * reused; each pass only swaps in the current view model.
     */
    private RefocusTokenClickListener refocusTokenListener;
    private ClearPwdConfirmClickListener clearPwdConfirmListener;
    private RefocusPwdNewClickListener refocusPwdNewListener;
    private RefocusPwdConfirmClickListener refocusPwdConfirmListener;
    private GetTokenClickListener getTokenListener;
    private ModifyPwdViewmodel viewmodel;
    // listeners
    private InverseBindingListener pwdConfirmCallback;
    private InverseBindingListener pwdNewCallback;
    private InverseBindingListener tokenCallback;
    /**
     * Starts at -1 so everything reads as dirty until the constructor's invalidateAll narrows it
     * to 0x80.
     */
    private long mDirtyFlags = -1L;

    public ModifyPwdBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the number of local observable slots, matching ids 0 to 6 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7);
        // Runs on each text change in etPwdConfirm and reads this.viewmodel at call time, so a
        // view model set later is picked up without reinstalling the watcher.
        this.pwdConfirmCallback = new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Inverse of viewmodel.pwd_confirm.get()
                    String pwdConfirmGet = TextViewBindingAdapter.getTextString(ModifyPwdBinding.this.etPwdConfirm);
                    // viewmodel
                    ModifyPwdViewmodel viewmodelPwd_confirm = viewmodel;
                    // viewmodel != null
                    boolean viewmodelJavaLangObjectNull = false;
                    // viewmodel.pwd_confirm
                    ObservableField<String> viewmodelPwd_confirm6 = null;
                    // viewmodel.pwd_confirm != null
                    boolean viewmodelPwd_confirmJavaLangObjectNull = false;

                    // If no view model is bound, or its field is null, the typed text is dropped
                    // and stays only in the EditText.
                    viewmodelJavaLangObjectNull = (viewmodelPwd_confirm) != (null);
                    if (viewmodelJavaLangObjectNull) {

                        viewmodelPwd_confirm6 = viewmodelPwd_confirm.pwd_confirm;

                        viewmodelPwd_confirmJavaLangObjectNull = (viewmodelPwd_confirm6) != (null);
                        if (viewmodelPwd_confirmJavaLangObjectNull) {

                            // The field is registered under local id 2, so this set comes back as
                            // dirty bit 0x4, and the next pass writes the same text into
                            // etPwdConfirm.
                            viewmodelPwd_confirm6.set(((String) (pwdConfirmGet)));
                        }
                    }
                }
            };
        // Same pattern for etPwdNew into pwd_new, which comes back as local id 0 and bit 0x1.
        this.pwdNewCallback = new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Inverse of viewmodel.pwd_new.get()
                    String pwdNewGet = TextViewBindingAdapter.getTextString(ModifyPwdBinding.this.etPwdNew);
                    // viewmodel
                    ModifyPwdViewmodel viewmodelPwd_new = viewmodel;
                    // viewmodel != null
                    boolean viewmodelJavaLangObjectNull = false;
                    // viewmodel.pwd_new
                    ObservableField<String> viewmodelPwd_new3 = null;
                    // viewmodel.pwd_new != null
                    boolean viewmodelPwd_newJavaLangObjectNull = false;

                    viewmodelJavaLangObjectNull = (viewmodelPwd_new) != (null);
                    if (viewmodelJavaLangObjectNull) {

                        viewmodelPwd_new3 = viewmodelPwd_new.pwd_new;

                        viewmodelPwd_newJavaLangObjectNull = (viewmodelPwd_new3) != (null);
                        if (viewmodelPwd_newJavaLangObjectNull) {

                            viewmodelPwd_new3.set(((String) (pwdNewGet)));
                        }
                    }
                }
            };
        // Same pattern for etToken into token, which comes back as local id 4 and bit 0x10.
        this.tokenCallback = new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Inverse of viewmodel.token.get()
                    String tokenGet = TextViewBindingAdapter.getTextString(ModifyPwdBinding.this.etToken);
                    // viewmodel
                    ModifyPwdViewmodel viewmodelToken = viewmodel;
                    // viewmodel != null
                    boolean viewmodelJavaLangObjectNull = false;
                    // viewmodel.token
                    ObservableField<String> viewmodelToken5 = null;
                    // viewmodel.token != null
                    boolean viewmodelTokenJavaLangObjectNull = false;

                    viewmodelJavaLangObjectNull = (viewmodelToken) != (null);
                    if (viewmodelJavaLangObjectNull) {

                        viewmodelToken5 = viewmodelToken.token;

                        viewmodelTokenJavaLangObjectNull = (viewmodelToken5) != (null);
                        if (viewmodelTokenJavaLangObjectNull) {

                            viewmodelToken5.set(((String) (tokenGet)));
                        }
                    }
                }
            };
        // Returns the 12 tagged views by index, with index 0 as the root. Each cast below throws
        // ClassCastException if the layout puts a different view type at that index.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnGetToken = ((Button) bindings[4]);
        this.btnGetToken.setTag(null);
        this.etPwdConfirm = ((ContainsEmojiEditText) bindings[10]);
        this.etPwdConfirm.setTag(null);
        this.etPwdNew = ((ContainsEmojiEditText) bindings[7]);
        this.etPwdNew.setTag(null);
        this.etToken = ((EditText) bindings[3]);
        this.etToken.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.layoutTokenRow = ((LinearLayout) bindings[1]);
        this.layoutTokenRow.setTag(null);
        this.btnClearPwdConfirm = ((Button) bindings[11]);
        this.btnClearPwdConfirm.setTag(null);
        this.layoutTokenGroup = ((LinearLayout) bindings[2]);
        this.layoutTokenGroup.setTag(null);
        this.layoutPwdNew = ((LinearLayout) bindings[5]);
        this.layoutPwdNew.setTag(null);
        this.layoutPwdNewRow = ((LinearLayout) bindings[6]);
        this.layoutPwdNewRow.setTag(null);
        this.btnClearPwdNew = ((Button) bindings[8]);
        this.btnClearPwdNew.setTag(null);
        this.layoutPwdConfirmRow = ((LinearLayout) bindings[9]);
        this.layoutPwdConfirmRow.setTag(null);
        // Associates the root view with this binding, so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Sets only 0x80 and schedules the first pass, which installs watchers and listeners and
        // pushes the initial values.
        invalidateAll();
    }

    @Override

    protected void executeBindings() {
        // dirty flag
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so the whole pass works with one reference even if
        // setViewmodel runs meanwhile.
        cn.jalvirex.dalletra3g.viewmodel.ModifyPwdViewmodel viewmodel = this.viewmodel;
        // viewmodel.pwd_new
        ObservableField<java.lang.String> viewmodelPwd_new = null;
        // viewmodel.pwd_new.get()
        java.lang.String viewmodelPwd_newGet = null;
        // The listener locals stay null when there is no view model. setOnClickListener(null) then
        // removes click handling from those views.
        cn.jalvirex.dalletra3g.binding.ModifyPwdBinding.ClearPwdNewClickListener viewmodelJavaLangObjectNullViewmodel = null;
        cn.jalvirex.dalletra3g.binding.ModifyPwdBinding.ClearPwdConfirmClickListener viewmodelJavaLangObjectNullViewmodel1 = null;
        // viewmodel.btn_token
        ObservableField<java.lang.String> viewmodelBtn_token = null;
        // viewmodel.pwd_confirm
        ObservableField<java.lang.String> viewmodelPwd_confirm = null;
        // viewmodel.token
        ObservableField<java.lang.String> viewmodelToken = null;
        // viewmodel.pwd_confirm.get()
        java.lang.String viewmodelPwd_confirmGet = null;
        cn.jalvirex.dalletra3g.binding.ModifyPwdBinding.GetTokenClickListener viewmodelJavaLangObjectNullViewmodel2 = null;
        cn.jalvirex.dalletra3g.binding.ModifyPwdBinding.RefocusTokenClickListener viewmodelJavaLangObjectNullViewmodel3 = null;
        // viewmodel.is_clear_visible_pwd_confirm
        ObservableBoolean viewmodelIs_clear_visible_pwd_confirm = null;
        // viewmodel.token.get()
        java.lang.String viewmodelTokenGet = null;
        // viewmodel.is_clear_visible_pwd_confirm.get()
        boolean viewmodelIs_clear_visible_pwd_confirmGet = false;
        // viewmodel.is_clear_visible_pwd_confirm.get() ? View.VISIBLE : View.GONE
        int viewmodelIs_clear_visible_pwd_confirmViewVISIBLEViewGONE = 0;
        // viewmodel.is_clear_visible_pwd
        ObservableBoolean viewmodelIs_clear_visible_pwd1 = null;
        cn.jalvirex.dalletra3g.binding.ModifyPwdBinding.RefocusPwdConfirmClickListener viewmodelJavaLangObjectNullViewmodel4 = null;
        // viewmodel.is_clear_visible_pwd.get()
        boolean viewmodelIs_clear_visible_pwdGet = false;
        cn.jalvirex.dalletra3g.binding.ModifyPwdBinding.RefocusPwdNewClickListener viewmodelJavaLangObjectNullViewmodel5 = null;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull_ = false;
        // viewmodel.is_clear_visible_pwd.get() ? View.VISIBLE : View.GONE
        int viewmodelIs_clear_visible_pwdViewVISIBLEViewGONE = 0;
        // viewmodel.btn_token.get()
        java.lang.String viewmodelBtn_tokenGet = null;

        // Every mask tested below includes 0x80, so a full refresh runs every block.
        if (((dirtyFlags & 0xffl) != 0)) {


            // Mask 0x89 covers a full refresh, a new view model, or a pwd_new change. For example,
            // typing in etPwdNew sets only 0x1: this block runs, and the 0x88 listener block is
            // skipped.
            if (((dirtyFlags & 0x89l) != 0)) {

                viewmodelPwd_new = null;
                if (viewmodel != null) {
                    // read viewmodel.pwd_new
                    viewmodelPwd_new = viewmodel.pwd_new;
                }
                // Moves slot 0's listener to the current field, or drops it when the field is
                // null. Changes to a replaced view model's field then stop reaching this binding.
                updateRegistration(0, viewmodelPwd_new);


                if (viewmodelPwd_new != null) {
                    // read viewmodel.pwd_new.get()
                    viewmodelPwd_newGet = viewmodelPwd_new.get();
                }
            }
            // Listeners depend only on the view-model reference, so they are rebuilt only on a
            // full refresh or a view-model change.
            if (((dirtyFlags & 0x88l) != 0)) {

                // read viewmodel != null
                viewmodelJavaLangObjectNull_ = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull_) {

                    if (((dirtyFlags & 0x88l) != 0)) {
                        if (clearPwdNewListener == null) {
                            clearPwdNewListener = new ClearPwdNewClickListener();
                        }

                        // setValue returns the holder itself here because the view model was just
                        // checked to be non-null.
                        viewmodelJavaLangObjectNullViewmodel = clearPwdNewListener.setValue(viewmodel);
                    }

                    if (((dirtyFlags & 0x88l) != 0)) {
                        if (refocusPwdNewListener == null) {
                            refocusPwdNewListener = new RefocusPwdNewClickListener();
                        }

                        viewmodelJavaLangObjectNullViewmodel5 = refocusPwdNewListener.setValue(viewmodel);
                    }

                    if (((dirtyFlags & 0x88l) != 0)) {
                        if (refocusPwdConfirmListener == null) {
                            refocusPwdConfirmListener = new RefocusPwdConfirmClickListener();
                        }

                        viewmodelJavaLangObjectNullViewmodel4 = refocusPwdConfirmListener.setValue(viewmodel);
                    }

                    if (((dirtyFlags & 0x88l) != 0)) {
                        if (refocusTokenListener == null) {
                            refocusTokenListener = new RefocusTokenClickListener();
                        }

                        viewmodelJavaLangObjectNullViewmodel3 = refocusTokenListener.setValue(viewmodel);
                    }

                    if (((dirtyFlags & 0x88l) != 0)) {
                        if (clearPwdConfirmListener == null) {
                            clearPwdConfirmListener = new ClearPwdConfirmClickListener();
                        }

                        viewmodelJavaLangObjectNullViewmodel1 = clearPwdConfirmListener.setValue(viewmodel);
                    }

                    if (((dirtyFlags & 0x88l) != 0)) {
                        if (getTokenListener == null) {
                            getTokenListener = new GetTokenClickListener();
                        }

                        viewmodelJavaLangObjectNullViewmodel2 = getTokenListener.setValue(viewmodel);
                    }
                }
            }

            // Mask 0x8a: the get-token button's label comes from btn_token.
            if (((dirtyFlags & 0x8al) != 0)) {

                viewmodelBtn_token = null;
                if (viewmodel != null) {
                    // read viewmodel.btn_token
                    viewmodelBtn_token = viewmodel.btn_token;
                }
                updateRegistration(1, viewmodelBtn_token);



                if (viewmodelBtn_token != null) {
                    // read viewmodel.btn_token.get()
                    viewmodelBtn_tokenGet = viewmodelBtn_token.get();
                }
            }
            // Mask 0x8c: pwd_confirm supplies etPwdConfirm's text and is registered in slot 2.
            if (((dirtyFlags & 0x8cl) != 0)) {

                viewmodelPwd_confirm = null;
                if (viewmodel != null) {
                    // read viewmodel.pwd_confirm
                    viewmodelPwd_confirm = viewmodel.pwd_confirm;
                }
                updateRegistration(2, viewmodelPwd_confirm);


                if (viewmodelPwd_confirm != null) {
                    // read viewmodel.pwd_confirm.get()
                    viewmodelPwd_confirmGet = viewmodelPwd_confirm.get();
                }
            }
            // Mask 0x98: token supplies etToken's text and is registered in slot 4.
            if (((dirtyFlags & 0x98l) != 0)) {

                viewmodelToken = null;
                if (viewmodel != null) {
                    // read viewmodel.token
                    viewmodelToken = viewmodel.token;
                }
                updateRegistration(4, viewmodelToken);


                if (viewmodelToken != null) {
                    // read viewmodel.token.get()
                    viewmodelTokenGet = viewmodelToken.get();
                }
            }
            // Mask 0xa8: is_clear_visible_pwd_confirm decides whether btnClearPwdConfirm is shown.
            if (((dirtyFlags & 0xa8l) != 0)) {

                viewmodelIs_clear_visible_pwd_confirm = null;
                if (viewmodel != null) {
                    // read viewmodel.is_clear_visible_pwd_confirm
                    viewmodelIs_clear_visible_pwd_confirm = viewmodel.is_clear_visible_pwd_confirm;
                }
                updateRegistration(5, viewmodelIs_clear_visible_pwd_confirm);


                // If the field is null the default false stays, so the button ends GONE.
                if (viewmodelIs_clear_visible_pwd_confirm != null) {
                    // read viewmodel.is_clear_visible_pwd_confirm.get()
                    viewmodelIs_clear_visible_pwd_confirmGet = viewmodelIs_clear_visible_pwd_confirm.get();
                }
            // These bits go only into the local copy, above the 0xff range, and never reach
            // mDirtyFlags.
            if (((dirtyFlags & 0xa8l) != 0)) {
                if (viewmodelIs_clear_visible_pwd_confirmGet) {
                        dirtyFlags |= 0x800l;
                }
                else {
                        dirtyFlags |= 0x400l;
                }
            }

                // read viewmodel.is_clear_visible_pwd_confirm.get() ? View.VISIBLE : View.GONE
                viewmodelIs_clear_visible_pwd_confirmViewVISIBLEViewGONE = ((viewmodelIs_clear_visible_pwd_confirmGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0xc8: is_clear_visible_pwd drives btnClearPwdNew. For example, true gives
            // VISIBLE, and false or a null field gives GONE.
            if (((dirtyFlags & 0xc8l) != 0)) {

                viewmodelIs_clear_visible_pwd1 = null;
                if (viewmodel != null) {
                    // read viewmodel.is_clear_visible_pwd
                    viewmodelIs_clear_visible_pwd1 = viewmodel.is_clear_visible_pwd;
                }
                updateRegistration(6, viewmodelIs_clear_visible_pwd1);


                if (viewmodelIs_clear_visible_pwd1 != null) {
                    // read viewmodel.is_clear_visible_pwd.get()
                    viewmodelIs_clear_visible_pwdGet = viewmodelIs_clear_visible_pwd1.get();
                }

                // read viewmodel.is_clear_visible_pwd.get() ? View.VISIBLE : View.GONE
                viewmodelIs_clear_visible_pwdViewVISIBLEViewGONE = ((viewmodelIs_clear_visible_pwdGet) ? (View.VISIBLE) : (View.GONE));
            if (((dirtyFlags & 0xc8l) != 0)) {
                if (viewmodelIs_clear_visible_pwdGet) {
                        dirtyFlags |= 0x200l;
                }
                else {
                        dirtyFlags |= 0x100l;
                }
            }
            }
        }

        // Token input, token row and token group all refocus the token; new-password input and
        // both its containers refocus it; the confirm input and its row refocus confirm. Each
        // clear button clears its own field, and btnGetToken calls onGetToken.
        if ((dirtyFlags & 0x88l) != 0) {

            this.btnGetToken.setOnClickListener(viewmodelJavaLangObjectNullViewmodel2);
            this.etPwdConfirm.setOnClickListener(viewmodelJavaLangObjectNullViewmodel4);
            this.etPwdNew.setOnClickListener(viewmodelJavaLangObjectNullViewmodel5);
            this.etToken.setOnClickListener(viewmodelJavaLangObjectNullViewmodel3);
            this.layoutTokenRow.setOnClickListener(viewmodelJavaLangObjectNullViewmodel3);
            this.btnClearPwdConfirm.setOnClickListener(viewmodelJavaLangObjectNullViewmodel1);
            this.layoutTokenGroup.setOnClickListener(viewmodelJavaLangObjectNullViewmodel3);
            this.layoutPwdNew.setOnClickListener(viewmodelJavaLangObjectNullViewmodel5);
            this.layoutPwdNewRow.setOnClickListener(viewmodelJavaLangObjectNullViewmodel5);
            this.btnClearPwdNew.setOnClickListener(viewmodelJavaLangObjectNullViewmodel);
            this.layoutPwdConfirmRow.setOnClickListener(viewmodelJavaLangObjectNullViewmodel4);
        }
        // The label is set from btn_token's value, which is null when the view model or field is
        // absent.
        if ((dirtyFlags & 0x8al) != 0) {

            TextViewBindingAdapter.setText(this.btnGetToken, viewmodelBtn_tokenGet);
        }
        if ((dirtyFlags & 0x8cl) != 0) {

            TextViewBindingAdapter.setText(this.etPwdConfirm, viewmodelPwd_confirmGet);
        }
        // Only a full refresh installs the watchers. The callbacks read the current view model
        // themselves, so a change to the view model alone needs no reinstall.
        if ((dirtyFlags & 0x80l) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etPwdConfirm, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, pwdConfirmCallback);
            TextViewBindingAdapter.setTextWatcher(this.etPwdNew, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, pwdNewCallback);
            TextViewBindingAdapter.setTextWatcher(this.etToken, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, tokenCallback);
        }
        // This closes the two-way loop for the new password: view to pwd_new, to bit 0x1, back to
        // etPwdNew.
        if ((dirtyFlags & 0x89l) != 0) {

            TextViewBindingAdapter.setText(this.etPwdNew, viewmodelPwd_newGet);
        }
        if ((dirtyFlags & 0x98l) != 0) {

            TextViewBindingAdapter.setText(this.etToken, viewmodelTokenGet);
        }
        // The value applied was computed in the 0xa8 block above; the same mask guards both, so it
        // is always fresh here.
        if ((dirtyFlags & 0xa8l) != 0) {

            this.btnClearPwdConfirm.setVisibility(viewmodelIs_clear_visible_pwd_confirmViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8l) != 0) {

            this.btnClearPwdNew.setVisibility(viewmodelIs_clear_visible_pwdViewVISIBLEViewGONE);
        }
    }
    /**
     * Replaces the flags instead of ORing them. Pending bits are dropped safely because 0x80 is
     * part of every mask.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80l;
        }
        requestRebind();
    }
    /**
     * Reports true while any bit is set, including the initial -1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the view-model variable is known here; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // variable id of "viewmodel"
            case 45 :
                // A variable of the wrong type throws ClassCastException from this cast.
                setViewmodel(((cn.jalvirex.dalletra3g.viewmodel.ModifyPwdViewmodel) variable));
                return true;
            default:
                return false;
        }
    }

    /**
     * Registers the new view model in slot 3 before storing it, so its own change notifications
     * mark bit 0x8. Passing null unregisters it, and the next pass clears the listeners, sets null
     * text and hides both clear buttons.
     */
    public void setViewmodel(ModifyPwdViewmodel Viewmodel) {
        updateRegistration(3, Viewmodel);
        this.viewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x8l;
        }
        // Tells observers of this binding that the view-model variable changed, then schedules a
        // rebind.
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public ModifyPwdViewmodel getViewmodel() {
        return viewmodel;
    }

    public static ModifyPwdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ModifyPwdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates the screen layout through DataBindingUtil, which creates the binding for the
        // layout's root.
        return (ModifyPwdBinding)DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.actiivty_modify_pwd, root, attachToRoot, bindingComponent);
    }
    public static ModifyPwdBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ModifyPwdBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result, which passes bind's tag check.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.actiivty_modify_pwd, null, false), bindingComponent);
    }
    public static ModifyPwdBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ModifyPwdBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged by this layout is accepted; any other tag, including null, throws.
        if (!"layout/actiivty_modify_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ModifyPwdBinding(bindingComponent, view);
    }

    /**
     * Dispatches by the slot id given to updateRegistration, so each cast matches the type
     * registered in that slot.
     */
    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        switch (mLocalFieldId) {
            case 0 :
                return onChangeViewmodelPwdNew((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelBtnToken((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelPwdConfirm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodel((cn.jalvirex.dalletra3g.viewmodel.ModifyPwdViewmodel) object, fieldId);
            case 4 :
                return onChangeViewmodelToken((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelIsClearVisiblePwdConfirm((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewmodelIsClearVisiblePwd((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property of the observable changed
    private boolean onChangeViewmodelPwdNew(android.databinding.ObservableField<java.lang.String> object, int fieldId) {
        // Only property id 0, the whole-object notification sent by ObservableField.set, marks the
        // field dirty; any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelBtnToken(android.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2l;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelPwdConfirm(android.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object notification from the view model sets 0x8, which refreshes every value
     * and listener derived from it; property-specific ids are ignored.
     */
    private boolean onChangeViewmodel(cn.jalvirex.dalletra3g.viewmodel.ModifyPwdViewmodel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8l;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelToken(android.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x10l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x20, so only the confirm clear button's visibility is recomputed.
     */
    private boolean onChangeViewmodelIsClearVisiblePwdConfirm(android.databinding.ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x20l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x40, so only the new-password clear button's visibility is recomputed.
     */
    private boolean onChangeViewmodelIsClearVisiblePwd(android.databinding.ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x40l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Each holder stores the view model, and setValue returns null for a null one so the view's
     * listener is cleared. onClick forwards the clicked view to the view model.
     */
    public static class GetTokenClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.ModifyPwdViewmodel value;
        public GetTokenClickListener setValue(cn.jalvirex.dalletra3g.viewmodel.ModifyPwdViewmodel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onGetToken(view);
        }
    }
    /**
     * Forwards taps on etPwdConfirm and its row to onRefocusPwdConfirm.
     */
    public static class RefocusPwdConfirmClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.ModifyPwdViewmodel value;
        public RefocusPwdConfirmClickListener setValue(cn.jalvirex.dalletra3g.viewmodel.ModifyPwdViewmodel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRefocusPwdConfirm(view);
        }
    }
    /**
     * Forwards taps on etPwdNew and both its containers to onRefocusPwdNew.
     */
    public static class RefocusPwdNewClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.ModifyPwdViewmodel value;
        public RefocusPwdNewClickListener setValue(cn.jalvirex.dalletra3g.viewmodel.ModifyPwdViewmodel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRefocusPwdNew(view);
        }
    }
    /**
     * Attached only to btnClearPwdConfirm and forwards to clearPwdConfirm.
     */
    public static class ClearPwdConfirmClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.ModifyPwdViewmodel value;
        public ClearPwdConfirmClickListener setValue(cn.jalvirex.dalletra3g.viewmodel.ModifyPwdViewmodel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clearPwdConfirm(view);
        }
    }
    /**
     * Shared by etToken, the token row and the token group, each forwarding to onRefocusToken.
     */
    public static class RefocusTokenClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.ModifyPwdViewmodel value;
        public RefocusTokenClickListener setValue(cn.jalvirex.dalletra3g.viewmodel.ModifyPwdViewmodel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRefocusToken(view);
        }
    }
    /**
     * Attached only to btnClearPwdNew and forwards to clearPwdNew.
     */
    public static class ClearPwdNewClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.ModifyPwdViewmodel value;
        public ClearPwdNewClickListener setValue(cn.jalvirex.dalletra3g.viewmodel.ModifyPwdViewmodel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clearPwdNew(view);
        }
    }
}
