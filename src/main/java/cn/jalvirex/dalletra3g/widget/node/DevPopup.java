/*
 * Builds a bottom device menu window from the home_dev_pop layout, binds a DevMenuController as
 * its view model and points the controller back at this popup. The menu container is measured
 * during construction so its height is known before display; that height feeds the entry animation
 * and the collapse animations that precede dismissal. Two paths lead to an animated dismiss: the
 * controller's close click, through the callback installed here, and a touch released above the
 * container. Other menu actions dismiss at once through the controller.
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
import cn.jalvirex.dalletra3g.binding.HomeDevPopBinding;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.utils.DensityUtils;

/**
 * 房间设备管理菜单 pop
 */
public class DevPopup extends PopupWindow {
    private HomeDevPopBinding binding;
    private View rootView;
    /**
     * The menu body (ll_home_pop); it is animated in and out, and its top edge is the boundary for
     * tap-outside dismissal.
     */
    private LinearLayout container;

    public DevPopup(final BaseActivity activity, final DevMenuController controller) {

        super(activity);

        LayoutInflater inflater = (LayoutInflater)
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.home_dev_pop, null, false);
        // Must happen before any click can reach the controller, because its handlers call dismiss
        // on this popup.
        controller.setPopup(DevPopup.this);
        binding.setViewModel(controller);

        rootView = binding.getRoot();

        container = (LinearLayout) rootView.findViewById(R.id.ll_home_pop);
        // Width is exactly the screen width and height is at most the screen height, so
        // getMeasuredHeight is valid before the view is attached; both animations below read it.
        container.measure(View.MeasureSpec.makeMeasureSpec(DensityUtils.getScreenWidth(activity), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(DensityUtils.getScreenHeight(activity), View.MeasureSpec.AT_MOST));

        controller.setCallback(new DevMenuController.DevMenuCallback() {
            @Override
            public void onAction() {

                // The window is dismissed only in the success callback, so it stays open until the
                // animation helper reports completion; exception does nothing, leaving the popup
                // open.
                AnimationHelper.animateYSpringScaled(container, 1, container.getMeasuredHeight(), 1f, 10000, new ResultCallback<Integer>() {
                    @Override
                    public void exception(Throwable e) {

                    }

                    @Override
                    public void receiveDataSuccess(Integer data) {
                        super.receiveDataSuccess(data);
                        DevPopup.this.dismiss();
                    }
                });

            }
        });

        // Entry animation, started before the content view is set; no completion callback is
        // passed.
        AnimationHelper.animateYSpringScaled(container, container.getMeasuredHeight(), 1f, 0.75f, 50, null);

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // 0x40000000 is ARGB black at a low alpha, giving a translucent dim behind the menu.
        setBackgroundDrawable(new ColorDrawable(0x40000000));
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rootView.setOnTouchListener(new View.OnTouchListener() {// 点击外部退出

            public boolean onTouch(View v, MotionEvent event) {
                // getTop is relative to rootView, and event.getY is in rootView coordinates too,
                // so y < height means the release was above the menu body. Example: container top
                // at 600 and release at y 200 starts the collapse; release at y 700 does nothing.
                int height = rootView.findViewById(R.id.ll_home_pop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        AnimationHelper.animateYSpringScaled(container, 1, container.getMeasuredHeight(), 1f, 1500, new ResultCallback<Integer>() {
                            @Override
                            public void exception(Throwable e) {

                            }

                            @Override
                            public void receiveDataSuccess(Integer data) {
                                super.receiveDataSuccess(data);
                                DevPopup.this.dismiss();
                            }
                        });

                    }
                }
                // Returns true for every event, so touches on the root view are consumed whether
                // or not they trigger dismissal.
                return true;
            }
        });
    }

}
