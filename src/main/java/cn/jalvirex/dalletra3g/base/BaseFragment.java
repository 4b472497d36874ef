/*
 * An abstract fragment base on SupportFragment. Subclasses supply a layout id and may override the
 * status hook, which takes no action here. className holds the subclass's simple name after
 * onStart.
 */
package cn.jalvirex.dalletra3g.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.jalvirex.dalletra3g.model.DalletraStatus;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {
    protected String className;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public abstract int getLayoutId();

    protected void onDalletraStatus(DalletraStatus dalletraStatus){
        switch (dalletraStatus.getStatus()) {
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // className is set only in onStart, so it is null before the fragment first starts.
        className = getClass().getSimpleName();
    }
}
