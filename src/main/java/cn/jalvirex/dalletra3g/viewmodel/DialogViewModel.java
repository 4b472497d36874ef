/*
 * Holds a dialog screen's current choice as an observable int. init reads the "flag" intent extra,
 * and four click handlers set the value to 1 through 4. Both close handlers call the activity's
 * unregister().
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.binding.ActivityDialogBinding;

public class DialogViewModel extends BaseViewModel {
    public ObservableInt type;

    public DialogViewModel(ViewDataBinding library) {
        super(library);
    }

    @Override
    public void init() {
        ((ActivityDialogBinding) mBinding).setViewModel(this);
        type = new ObservableInt();
        // A missing extra gives 1, the same value onChaniClick sets.
        int dialogFlag = mBaseActivity.getIntent().getIntExtra("flag", 1);
        Logger.debug("dialogFlag__" + dialogFlag, new Object[0]);
        type.set(dialogFlag);
    }

    public void onClose(View view) {
        mBaseActivity.unregister();
    }

    public void onChaniClick(View view) {
        type.set(1);
    }

    public void onAsiaClick(View view) {
        type.set(2);
    }

    public void onNorthAmericonClick(View view) {
        type.set(3);
    }

    public void onEurpeClick(View view) {
        type.set(4);
    }

    public void onDismishClick(View view) {
        mBaseActivity.unregister();

    }
}
