/*
 * Connects the account-abnormal screen's views to an AccountAbnormalViewModel. Setting the view
 * model, or a change in one of its observed fields (codeState, registerState, code, account), sets
 * a bit in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits
 * and updates only the views tied to them. Text typed into the two EditTexts flows back into
 * viewModel.account and viewModel.code through inverse-binding watchers, and two click listeners
 * forward taps to the view model. Instances come from the static inflate or bind methods, which
 * check the layout's root tag.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.viewmodel.AccountAbnormalViewModel;

public class AccountAbnormalBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Bits of pending work: 0x1 codeState, 0x2 registerState, 0x4 code, 0x8 account, 0x10 the view
   * model itself, 0x20 full refresh, which also attaches the text watchers. It starts at -1, with
   * every bit set, until the constructor's invalidateAll sets it to 0x20.
   */
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;
  private final EditText accountEdit;
  private final EditText codeEdit;
  private final TextView getCodeView;
  private final Button confirmButton;
  // variables
  private AccountAbnormalViewModel viewModel;
  /**
   * Created on first use and then reused; each executeBindings pass only changes the view model it
   * forwards to.
   */
  private GetCodeClickListener getCodeClickListener;
  private ConfirmClickListener confirmClickListener;
  // listeners
  private android.databinding.InverseBindingListener accountWatcher;
  private android.databinding.InverseBindingListener codeWatcher;

  public AccountAbnormalBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // 5 is the number of observable slots used with updateRegistration, indexed 0 to 4 as in
    // onFieldChange.
    super(bindingComponent, root, 5);
    // Reads the current accountEdit text and stores it in viewModel.account. Nothing is stored if
    // the view model or its account field is null.
    accountWatcher = new android.databinding.InverseBindingListener() { @Override public void onChange() {
            boolean viewModelJavaLangObjectNull = false;
            java.lang.String viewModelOnTextInputBrandChildTextChangeAfAABrandChildInputEdit = null;
            cn.jalvirex.dalletra3g.viewmodel.AccountAbnormalViewModel viewModel = AccountAbnormalBinding.this.viewModel;
            java.lang.String afAABrandChildInputEdit = TextViewBindingAdapter.getTextString(AccountAbnormalBinding.this.accountEdit);
            android.databinding.ObservableField viewModelOnTextInputBrandChildTextChange = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelOnTextInputBrandChildTextChange = viewModel.account;

                boolean viewModelOnTextInputBrandChildTextChangeJavaLangObjectNull = false;

                viewModelOnTextInputBrandChildTextChangeAfAABrandChildInputEdit = afAABrandChildInputEdit;

                viewModelOnTextInputBrandChildTextChangeJavaLangObjectNull = (viewModelOnTextInputBrandChildTextChange) != (null);
                if (viewModelOnTextInputBrandChildTextChangeJavaLangObjectNull) {


                    // Setting the field notifies its observers, including this binding through
                    // slot 3, which marks 0x8 and schedules writing the text back into
                    // accountEdit.
                    viewModelOnTextInputBrandChildTextChange.set(viewModelOnTextInputBrandChildTextChangeAfAABrandChildInputEdit);
                }
            }
        }

    };
    // Same as accountWatcher, but it reads codeEdit and stores into viewModel.code.
    codeWatcher = new android.databinding.InverseBindingListener() { @Override public void onChange() {
            boolean viewModelJavaLangObjectNull = false;
            java.lang.String viewModelOnTextInputBrandChildTextChangeAfAABrandChildInputEdit = null;
            cn.jalvirex.dalletra3g.viewmodel.AccountAbnormalViewModel viewModel = AccountAbnormalBinding.this.viewModel;
            java.lang.String afAABrandChildInputEdit = TextViewBindingAdapter.getTextString(AccountAbnormalBinding.this.codeEdit);
            android.databinding.ObservableField viewModelOnTextInputBrandChildTextChange = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelOnTextInputBrandChildTextChange = viewModel.code;

                boolean viewModelOnTextInputBrandChildTextChangeJavaLangObjectNull = false;

                viewModelOnTextInputBrandChildTextChangeAfAABrandChildInputEdit = afAABrandChildInputEdit;

                viewModelOnTextInputBrandChildTextChangeJavaLangObjectNull = (viewModelOnTextInputBrandChildTextChange) != (null);
                if (viewModelOnTextInputBrandChildTextChangeJavaLangObjectNull) {


                    viewModelOnTextInputBrandChildTextChange.set(viewModelOnTextInputBrandChildTextChangeAfAABrandChildInputEdit);
                }
            }
        }

    };
    // Collects the five tagged views by index: 0 root, 1 account, 2 code, 3 get-code, 4 confirm.
    // Each view's tag is then cleared.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.accountEdit = (EditText) bindings[1];
    this.accountEdit.setTag(null);
    this.codeEdit = (EditText) bindings[2];
    this.codeEdit.setTag(null);
    this.getCodeView = (TextView) bindings[3];
    this.getCodeView.setTag(null);
    this.confirmButton = (Button) bindings[4];
    this.confirmButton.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings, which uses accountWatcher and codeWatcher, so both are
    // created above before this call.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the bits instead of ORing. 0x20 on its own passes every mask in executeBindings
        // (0x30, 0x31, 0x32, 0x34, 0x38), so every view is refreshed.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any change bit is still waiting for executeBindings to consume it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 1, the view model, is handled; any other id returns false, meaning nothing
    // was set.
    switch(variableId) {
        case 1 :
            setViewModel((AccountAbnormalViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
  }

  public void setViewModel(AccountAbnormalViewModel viewModel) {
    // Observes the new view model in slot 4, so its own change notices set 0x10;
    // updateRegistration also drops whatever that slot observed before.
    updateRegistration(4, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
        // Only 0x10 is added. Every field mask in executeBindings includes it, so all fields are
        // re-read from the new model, but the text watchers (0x20) are not attached again.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  public AccountAbnormalViewModel getViewModel() {
    return viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 codeState, 1 registerState, 2 code,
    // 3 account, 4 the view model.
    switch (localFieldId) {
      case 0 :
        return onChangeCodeState((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeRegisterState((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeCode((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeAccount((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeViewModel((AccountAbnormalViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCodeState(ObservableBoolean CodeState, int fieldId) {
    // fieldId 0 means the whole observable changed. That marks 0x1 and returns true so a rebind is
    // scheduled; any other id is ignored.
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
  private boolean onChangeRegisterState(ObservableBoolean RegisterState, int fieldId) {
    // Same pattern as onChangeCodeState, but it marks 0x2.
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
  private boolean onChangeCode(ObservableField<String> Code, int fieldId) {
    // Same pattern, but it marks 0x4.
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
  private boolean onChangeAccount(ObservableField<String> Account, int fieldId) {
    // Same pattern, but it marks 0x8.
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
  private boolean onChangeViewModel(AccountAbnormalViewModel ViewModel, int fieldId) {
    // Same pattern, but it marks 0x10.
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot and clears under the lock. A change arriving while views are being updated
    // sets a fresh bit and is handled in the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelCodeGet = null;
    GetCodeClickListener viewModelGetCodeClickListenerAndroidViewViewOnClickListener = null;
    android.databinding.ObservableField<java.lang.String> viewModelCode = null;
    android.databinding.ObservableField<java.lang.String> viewModelAccount = null;
    android.databinding.ObservableBoolean viewModelRegisterState = null;
    boolean viewModelRegisterStateGet = false;
    ConfirmClickListener viewModelConfirmClickListenerAndroidViewViewOnClickListener = null;
    android.databinding.ObservableBoolean viewModelCodeState = null;
    boolean viewModelCodeStateGet = false;
    java.lang.String viewModelAccountGet = null;
    cn.jalvirex.dalletra3g.viewmodel.AccountAbnormalViewModel viewModel = this.viewModel;

    // 0x3f covers all six bits; if none is set, no value is read and every view update below is
    // skipped as well.
    if ((dirtyFlags & 0x3fL) != 0) {


        // The click listeners depend only on the view model (0x10) or a full refresh (0x20). With
        // a null view model both stay null, and the views end up with no click listener.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onGetCodeClick
                    viewModelGetCodeClickListenerAndroidViewViewOnClickListener = (((getCodeClickListener == null) ? (getCodeClickListener = new GetCodeClickListener()) : getCodeClickListener).setValue(viewModel));
                    // read viewModel::onConfirmClick
                    viewModelConfirmClickListenerAndroidViewViewOnClickListener = (((confirmClickListener == null) ? (confirmClickListener = new ConfirmClickListener()) : confirmClickListener).setValue(viewModel));
                }
        }
        // Worked case: when only codeState changes, dirtyFlags is 0x1. 0x1 & 0x31 is non-zero, so
        // this block and its setEnabled run. 0x1 & 0x30 is 0, so the listeners are left unchanged.
        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.codeState
                    viewModelCodeState = viewModel.codeState;
                }
                // Re-registering slot 0 moves observation to the model's current codeState, or
                // stops it when that is null. A null field leaves the flag false, which disables
                // the view.
                updateRegistration(0, viewModelCodeState);


                if (viewModelCodeState != null) {
                    // read viewModel.codeState.get()
                    viewModelCodeStateGet = viewModelCodeState.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.registerState
                    viewModelRegisterState = viewModel.registerState;
                }
                // Slot 1 now follows the current registerState, so a later set() on it reaches
                // onChangeRegisterState.
                updateRegistration(1, viewModelRegisterState);


                if (viewModelRegisterState != null) {
                    // read viewModel.registerState.get()
                    viewModelRegisterStateGet = viewModelRegisterState.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.code;
                }
                // Slot 2 now follows the current code field; the inverse watcher writes into this
                // same field.
                updateRegistration(2, viewModelCode);


                if (viewModelCode != null) {
                    // read viewModel.code.get()
                    viewModelCodeGet = viewModelCode.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.account;
                }
                // Slot 3 now follows the current account field.
                updateRegistration(3, viewModelAccount);


                if (viewModelAccount != null) {
                    // read viewModel.account.get()
                    viewModelAccountGet = viewModelAccount.get();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x38L) != 0) {

        // Writes model text into accountEdit; text flows the other way through accountWatcher.
        TextViewBindingAdapter.setText(this.accountEdit, viewModelAccountGet);
    }
    if ((dirtyFlags & 0x20L) != 0) {

        // The watchers are attached only on a full refresh (0x20), that is, the first pass after
        // construction or invalidateAll; setViewModel does not attach them again.
        TextViewBindingAdapter.setTextWatcher(this.accountEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, accountWatcher);
        TextViewBindingAdapter.setTextWatcher(this.codeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeWatcher);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        // Runs for changes to code, the view model, or a full refresh; a null model or field
        // passes null text.
        TextViewBindingAdapter.setText(this.codeEdit, viewModelCodeGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        // The get-code view is enabled exactly when codeState is true, and disabled when the model
        // or field is null.
        this.getCodeView.setEnabled(viewModelCodeStateGet);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        this.getCodeView.setOnClickListener(viewModelGetCodeClickListenerAndroidViewViewOnClickListener);
        this.confirmButton.setOnClickListener(viewModelConfirmClickListenerAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        // Confirm is enabled following registerState, and disabled by default when the model or
        // field is null.
        this.confirmButton.setEnabled(viewModelRegisterStateGet);
    }
  }
  // Listener Stub Implementations
  public static class GetCodeClickListener implements android.view.View.OnClickListener{
      private AccountAbnormalViewModel value;
      /**
       * Stores the target and returns this listener, or returns null for a null model so the view
       * gets no listener. onClick calls onGetCodeClick on the stored model.
       */
      public GetCodeClickListener setValue(AccountAbnormalViewModel value) {
          this.value = value;
          if (value == null) {
              return null;
          }
          return this;
      }
      @Override
      public void onClick(android.view.View arg0) {
        this.value.onGetCodeClick(arg0);
      }
  }
  public static class ConfirmClickListener implements android.view.View.OnClickListener{
      private AccountAbnormalViewModel value;
      /**
       * Same as GetCodeClickListener.setValue, but onClick calls onConfirmClick.
       */
      public ConfirmClickListener setValue(AccountAbnormalViewModel value) {
          this.value = value;
          if (value == null) {
              return null;
          }
          return this;
      }
      @Override
      public void onClick(android.view.View arg0) {
        this.value.onConfirmClick(arg0);
      }
  }
  /**
   * Uses DataBindingUtil's default component.
   */
  public static AccountAbnormalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static AccountAbnormalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates activity_account_abnormal through DataBindingUtil, optionally attaching it to root.
    return (AccountAbnormalBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.activity_account_abnormal, root, attachToRoot, bindingComponent);
  }
  public static AccountAbnormalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static AccountAbnormalBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then checks and binds the new view.
    return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.activity_account_abnormal, null, false), bindingComponent);
  }
  public static AccountAbnormalBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static AccountAbnormalBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Accepts only this layout's root view, recognised by its tag; any other view throws
    // RuntimeException naming the tag it found.
    if (!"layout/activity_account_abnormal_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AccountAbnormalBinding(bindingComponent, view);
  }
}
