/*
 * Binds itself to its screen's layout; the finish-and-found click reports RESULT_OK to the caller
 * and finishes the activity.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.jalvirex.dalletra3g.binding.ActivityResetLeboTeachBinding;

public class ResetLeboTeachModel extends BaseViewModel {
    public ResetLeboTeachModel(ViewDataBinding v) {
        super(v);
    }

    @Override
    public void init() {
        ((ActivityResetLeboTeachBinding)mBinding).setViewModel(this);
    }

    public void onFinishAndFoundClick(View v)
    {
        mBaseActivity.setResult(Activity.RESULT_OK);
        mBaseActivity.finish();
    }
}
