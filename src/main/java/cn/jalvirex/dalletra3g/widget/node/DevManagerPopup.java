/*
 * Shows the device-management panel as a full-width popup. Its inner container springs into view
 * on open and animates out before the window is dismissed. The constructor inflates the layout and
 * links the window and the view model in both directions. It then measures the container so its
 * height is known, wires two close paths and configures the window. Both close paths, the view
 * model's close callback and a touch released above the container, run the same reverse animation
 * and dismiss only when that animation reports success.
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
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.binding.DevManagerPopBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.utils.DensityUtils;

public class DevManagerPopup extends PopupWindow
{
    private DevManagerPopBinding binding;
    private View root;

    /**
     * Layout with id ll_home_pop; its measured height is the distance used by both the opening and
     * the closing animation.
     */
    private LinearLayout container;

    public DevManagerPopup(BaseActivity activity, DevManagerViewModel viewModel)
    {
        super(activity);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.dev_manager_pop, null, false);

        // Registering the popup first lets the view model's click handlers dismiss this window.
        viewModel.setPopup(this);
        binding.setViewModel(viewModel);

        root = binding.getRoot();
        container = root.findViewById(R.id.ll_home_pop);
        // The view is not attached yet, so it has to be measured by hand; without this
        // getMeasuredHeight would return 0 and both animations would have no distance to cover.
        // Width is fixed to the screen width and height may grow up to the screen height.
        container.measure(View.MeasureSpec.makeMeasureSpec(DensityUtils.getScreenWidth(activity), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(DensityUtils.getScreenHeight(activity), View.MeasureSpec.AT_MOST));

        viewModel.setCloseListener(new DevManagerViewModel.DevManagerCloseListener()
        {
            @Override
            public void onClose()
            {
                // Reverse of the opening call: from 1 back to the measured height over 1500.
                // Dismissal waits for the success callback, so if the animation reports an
                // exception the popup stays open.
                AnimationHelper.animateYSpringScaled(container, 1, container.getMeasuredHeight(), 1, 1500, new ResultCallback<Integer>()
                {
                    @Override
                    public void receiveDataSuccess(Integer data)
                    {
                        super.receiveDataSuccess(data);
                        DevManagerPopup.this.dismiss();
                    }

                    @Override
                    public void exception(Throwable exception)
                    {
                    }
                });
            }
        });

        // Opening animation, from the measured height down to 1, started before the content is set
        // on the window.
        AnimationHelper.animateYSpringScaled(container, container.getMeasuredHeight(), 1, 0.75f, 50, null);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.style_anim_alf);
        // Translucent black backdrop behind the panel.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        root.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Top edge of the container in the root's coordinates; a release above it counts
                // as a tap on the dimmed area outside the panel.
                int height = root.findViewById(R.id.ll_home_pop).getTop();

                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    if (y < height)
                    {
                        AnimationHelper.animateYSpringScaled(container, 1, container.getMeasuredHeight(), 1, 1500, new ResultCallback<Integer>()
                        {
                            @Override
                            public void receiveDataSuccess(Integer data)
                            {
                                super.receiveDataSuccess(data);

                                DevManagerPopup.this.dismiss();
                            }

                            @Override
                            public void exception(Throwable exception)
                            {
                            }
                        });
                    }
                }
                // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture
                // coming to this listener, which it needs in order to see the ACTION_UP.
                return true;
            }
        });

    }
}
