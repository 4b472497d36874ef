/*
 * View model for the dialog laid out by CreateSceneDialogBinding: init binds it, keeps the name
 * input and creates the text, hint and state observables. State changes drive the soft keyboard,
 * which is shown 200 ms after a return to STATE_IDLE and hidden otherwise. A static binding
 * adapter turns the same state values into a loading, error or success icon. setModel links a
 * DialogModel in both directions, and the confirm button runs that model's positive listener.
 */
package cn.jalvirex.dalletra3g.ui.dialog;

import android.databinding.BindingAdapter;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.CreateSceneDialogBinding;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.utils.ImeUtils;
import cn.jalvirex.dalletra3g.viewmodel.BaseViewModel;
import cn.jalvirex.dalletra3g.widget.ClearEditText;

/**
 * @类名: cn.jalvirex.dalletra3g.ui.dialog.PasswordDialogViewModel.java
 * @描述:  dialog的viewmodel
 */
public class PasswordDialogViewModel extends BaseViewModel {

    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_SUCCESS = 3;

    private ClearEditText editText;

    /**
     * Must be set through setModel before the confirm button is pressed, since onConfirmClick
     * dereferences it.
     */
    public DialogModel model;

    /**
     * Holds one of the STATE_ constants; its changes drive the keyboard through the callback set
     * in init.
     */
    public ObservableInt state;

    public ObservableField<String> text;

    public ObservableField<String> hint;

    private SceneDialog dialog;


    public PasswordDialogViewModel(SceneDialog dialog, ViewDataBinding binding) {
        super(binding);
        this.dialog = dialog;
    }

    @Override
    public void init() {
        ((CreateSceneDialogBinding) mBinding).setDialogModel(this);
        this.editText = ((CreateSceneDialogBinding) mBinding).nameInput;
        this.hint = new ObservableField<>();
        this.state = new ObservableInt();
        this.text = new ObservableField<>();
        this.state.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only a change back to STATE_IDLE (0) reopens the keyboard; loading, error and
                // success all close it.
                if (PasswordDialogViewModel.this.state.get() == 0) {
                    mHandler.postDelayed(new Runnable() {
                                             @Override
                                             public void run() {
                                                 ImeUtils.showSoftInput(editText);
                                             }
                                         },
                            200);
                } else {
                    ImeUtils.hideSoftInput(editText);
                }
            }
        });
        // Opens the keyboard 400 ms after init, whatever the state.
        mHandler.postDelayed(new Runnable() {
                                 @Override
                                 public void run() {
                                     ImeUtils.showSoftInput(editText);
                                 }
                             },
                400);
    }

    public void onConfirmClick(View view) {
        model.getPositiveListener().onClick(view);
    }

    /**
     * Dismisses without calling the model's negative listener.
     */
    public void onCancelClick(View view) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public DialogModel getModel() {
        return model;
    }

    public void setModel(DialogModel model) {
        this.model = model;
        model.setViewModel(this);
    }

    @BindingAdapter("createSceneDialogType")
    public static void setStateIcon(ImageView view, int type) {
        // Clearing first stops a loading spin when the state moves on. Any value but 1, 2 or 3
        // then leaves the image unchanged.
        view.clearAnimation();
        switch (type) {
            case 1:
                view.setImageResource(R.mipmap.icon_loading_bottom);
                view.startAnimation(AnimationHelper.createRotation(true, -1, 0.0F, 360.0F, 2000));
                break;
            case 2:
                view.setImageResource(R.mipmap.login_icon_error);
                break;
            case 3:
                view.setImageResource(R.mipmap.icon_success);
                break;
        }
    }

    public ClearEditText getEditText() {
        return editText;
    }

    /**
     * Reads the text observable rather than editText.
     */
    public String getText() {
        return text.get();
    }

}
