/*
 * Base for the app's fragments. Subclasses choose a layout id, and onCreateView inflates it
 * through data binding and keeps the binding for view models built later. With no binding it
 * closes every activity through ActivityRouter, opens ActivityGuide and returns the guide layout.
 * It also relays onActivityCreated to an optional listener and gives empty hooks for action-bar
 * clicks and screen saving that subclasses override.
 */
package cn.jalvirex.dalletra3g.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.base.BaseFragment;
import cn.jalvirex.dalletra3g.ui.activity.ActivityGuide;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.ui.listener.SaveScreenListener;
import cn.jalvirex.dalletra3g.utils.ActivityRouter;

public class DefaultFragment extends BaseFragment implements ActionBarClickListener, SaveScreenListener {
    /**
     * Subclasses assign this in onCreate, which runs before onCreateView; 0 means no layout.
     */
    protected int layoutId;
    /**
     * Null until onCreateView runs, and stays null in the fallback path, so getBinding() callers
     * get null there.
     */
    private ViewDataBinding binding;
    protected ActivityCreatedListener listener;
    protected Handler handler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new Handler for each view creation, bound to the thread running onCreateView.
        handler = new Handler();
        if (getLayoutId() != 0) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        }
        View view = null;
        // binding is null here when layoutId is 0 or when inflate returned no binding.
        if (binding != null) {
            view = binding.getRoot();
        } else {
            // No layout to bind: fall back to the guide screen
            ActivityRouter.getInstance().finishAll();
            getActivity().startActivity(new Intent(getActivity(), ActivityGuide.class));
            view = inflater.inflate(R.layout.activity_guide_new, container, false);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subclasses call super first and build their view model afterwards, so the listener fires
        // before that view model exists.
        if (listener != null) {
            listener.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public interface ActivityCreatedListener {
        void onActivityCreated(Bundle savedInstanceState);
    }

    public void setTitle(@StringRes int title) {
        getActivity().setTitle(title);
    }

    @Override
    public void onActionBarClick(View view) {

    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public void setLayoutId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    public void setListener(ActivityCreatedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSaveScreen(boolean isSave, View target) {

    }
}
