/*
 * Shows the room menu as a popup that springs in and out. The constructor binds a RoomMenu and
 * registers itself through setPopup. It measures the menu container to learn its height and uses
 * that height as the travel distance for the entry animation and both exit paths. One exit is the
 * menu's close button, through DismissCallback; the other is a tap above the menu. Each exit
 * dismisses the window only from the animation's success callback, so the window stays until the
 * slide-out reports back.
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
import cn.jalvirex.dalletra3g.binding.ScenePopBinding;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.utils.DensityUtils;

public class ScenePopup2 extends PopupWindow {

    private LinearLayout container; // 动画容器实例
    private View contentView; // 实例
    private ScenePopBinding binding; // 绑定实例

    public ScenePopup2(BaseActivity context, RoomMenu viewModel) {
        super(context);
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.scene_pop, null, false);
        viewModel.setPopup(this);
        binding.setModel(viewModel);
        contentView = binding.getRoot(); // 视图根元素

        container = (LinearLayout) contentView.findViewById(R.id.ll_home_pop);
        // The container is not laid out yet, so it is measured by hand: exactly the screen width,
        // with height capped at the screen height. getMeasuredHeight then gives the distance used
        // by every animation below.
        container.measure(View.MeasureSpec.makeMeasureSpec(DensityUtils.getScreenWidth(context), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(DensityUtils.getScreenHeight(context), View.MeasureSpec.AT_MOST)); // 设置功能菜单为最大高度

        // 关闭按钮监听
        viewModel.setDismissCallback(new RoomMenu.DismissCallback() {
            @Override
            public void onDismiss() {
                // Same call as the entry animation below with its first two values swapped, so the
                // menu moves back by its measured height before the window is dismissed.
                AnimationHelper.animateYSpringScaled(container, 1.0f, container.getMeasuredHeight(), 1.0f, 10000.0f, new ResultCallback() {
                    @Override
                    public void exception(Throwable e) {
                    }

                    @Override
                    public void receiveDataSuccess(Object result) {
                        // The helper must pass an Integer result. handleResult calls the base
                        // success handler, then dismisses the window.
                        handleResult((Integer) result);
                    }

                    public void handleResult(Integer result) {
                        super.receiveDataSuccess(result);
                        ScenePopup2.this.dismiss();
                    }
                });
            }
        });

        // Entry runs from the measured height to 1.0, with no callback because nothing follows it.
        AnimationHelper.animateYSpringScaled(container,
                container.getMeasuredHeight(), 1.0f, 0.75f, 50.0f, null);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        // 1342177280 is 0x50000000: black with alpha 0x50 (80 of 255).
        ColorDrawable dw = new ColorDrawable(1342177280);
        setBackgroundDrawable(dw);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Top of the menu container within the content view, in the same coordinates as
                // event.getY; a smaller y means the tap landed above the menu, on the dimmed area.
                int height = contentView.findViewById(R.id.ll_home_pop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        // Same slide-out as the close button, but with 1500.0f instead of 10000.0f
                        // as the last value.
                        AnimationHelper.animateYSpringScaled(container, 1.0f, container.getMeasuredHeight(), 1.0f, 1500.0f, new ResultCallback() {
                            @Override
                            public void exception(Throwable e) {
                            }

                            @Override
                            public void receiveDataSuccess(Object result) {
                                handleResult((Integer) result);
                            }

                            public void handleResult(Integer result) {
                                super.receiveDataSuccess(result);
                                ScenePopup2.this.dismiss();
                            }
                        });
                    }
                }
                // Every event is consumed here. Only an ACTION_UP above the menu starts the close,
                // and each such tap starts another animation.
                return true;
            }
        });
    }
}
