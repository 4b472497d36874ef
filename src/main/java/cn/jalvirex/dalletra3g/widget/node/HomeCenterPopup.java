/*
 * Builds the bottom room menu window from the home_center_pop layout, binding a RoomMenuController
 * as its view model and giving the controller this popup. The menu container is measured at
 * construction so its height can drive the spring entry animation and the collapse animations run
 * before dismissal. The controller's close click and a touch released above the container both
 * collapse the menu and dismiss it only when the animation helper reports success. Action clicks
 * dismiss immediately through the controller, with no animation.
 */
package cn.jalvirex.dalletra3g.widget.node;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.HomeCenterPopBinding;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.utils.DensityUtils;

/**
 * 中心房间菜单pop
 */
public class HomeCenterPopup extends PopupWindow {
    private HomeCenterPopBinding binding;
    private View rootView;
    /**
     * The ll_home_pop menu body: the target of every animation here and the reference for the
     * tap-outside test.
     */
    private LinearLayout container;

    public HomeCenterPopup(final BaseActivity activity, View anchor, final RoomMenuController controller) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater)
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.home_center_pop, null, false);
        // Has to precede any click, since every RoomMenuController action handler calls dismiss on
        // this popup.
        controller.setPopup(this);
        binding.setViewModel(controller);

        rootView = binding.getRoot();
        container = (LinearLayout) rootView.findViewById(R.id.ll_home_pop);
        // Measured with an exact screen width and at-most screen height so getMeasuredHeight is
        // usable before the view is laid out in a window.
        container.measure(View.MeasureSpec.makeMeasureSpec(DensityUtils.getScreenWidth(activity), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(DensityUtils.getScreenHeight(activity), View.MeasureSpec.AT_MOST));
        // Replaces any callback already on the controller, so a controller reused for a newer
        // popup closes that newer one.
        controller.setCallback(new RoomMenuController.RoomMenuCallback() {
            @Override
            public void onAction() {
                // Dismissal waits for receiveDataSuccess; if the helper reports an exception
                // instead, the window stays open.
                AnimationHelper.animateYSpringScaled(container, 1, container.getMeasuredHeight(), 1f, 10000, new ResultCallback<Integer>() {
                    @Override
                    public void exception(Throwable e) {

                    }

                    @Override
                    public void receiveDataSuccess(Integer data) {
                        super.receiveDataSuccess(data);
                        HomeCenterPopup.this.dismiss();
                    }
                });

            }
        });

        // Entry animation; its callback only calls the base success handler, so nothing follows
        // the animation.
        AnimationHelper.animateYSpringScaled(container, container.getMeasuredHeight(), 1f, 0.75f, 50, new ResultCallback<Integer>() {
            @Override
            public void exception(Throwable e) {

            }

            @Override
            public void receiveDataSuccess(Integer data) {
                super.receiveDataSuccess(data);
            }
        });

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Translucent black dim drawn behind the menu.
        setBackgroundDrawable(new ColorDrawable(0x40000000));
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rootView.setOnTouchListener(new View.OnTouchListener() {// 点击外部退出

            public boolean onTouch(View v, MotionEvent event) {
                // Both values are in rootView coordinates, so y below the container's top means
                // the finger lifted above the menu. Example: top 500, release at 120 collapses;
                // release at 650 is ignored.
                int height = rootView.findViewById(R.id.ll_home_pop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        // Same collapse-then-dismiss path as the close click, but with 1500 as the
                        // duration argument instead of 10000.
                        AnimationHelper.animateYSpringScaled(container, 1, container.getMeasuredHeight(), 1f, 1500, new ResultCallback<Integer>() {
                            @Override
                            public void exception(Throwable e) {

                            }

                            @Override
                            public void receiveDataSuccess(Integer data) {
                                super.receiveDataSuccess(data);
                                HomeCenterPopup.this.dismiss();
                            }
                        });

                    }
                }
                // Every touch on the root view is consumed, including those that do not dismiss.
                return true;
            }
        });
    }
}
