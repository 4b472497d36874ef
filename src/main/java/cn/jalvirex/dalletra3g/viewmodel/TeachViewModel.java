/*
 * Shared view model for two tutorial screens. init binds it to whichever of the two binding types
 * it was given, and exposes isEn so the layouts can switch on language.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;

import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.binding.ActivityChangeSafypwdTeachBinding;
import cn.jalvirex.dalletra3g.binding.ActivityTeachAddAddressBinding;

public class TeachViewModel extends BaseViewModel {
    public ObservableBoolean isEn;

    public TeachViewModel(ViewDataBinding databinding) {
        super(databinding);
    }

    @Override
    public void init() {
        if (mBinding instanceof ActivityTeachAddAddressBinding) {
            ((ActivityTeachAddAddressBinding) mBinding).setViewmodel(this);
        } else if (mBinding instanceof ActivityChangeSafypwdTeachBinding) {
            ((ActivityChangeSafypwdTeachBinding) mBinding).setViewModel(this);
        }
        // True only when the app language equals "en".
        isEn = new ObservableBoolean(AppState.getLanguage().equals("en"));


    }
}
