/*
 * Wraps the rgb_node_pop layout in a wrap-content, focusable window. The RgbNodeController is
 * bound during construction and then set as the binding's handler. A touch released above the
 * ll_home_pop container dismisses the window immediately, with no animation; the controller's
 * close and cancel clicks dismiss it the same way.
 */
package cn.jalvirex.dalletra3g.widget.node;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.RgbNodePopBinding;
import cn.jalvirex.dalletra3g.base.BaseActivity;

public class RgbNodePopup extends PopupWindow {
    private RgbNodePopBinding binding;
    private View rootView;

    public RgbNodePopup(final BaseActivity activity, BitmapDrawable drawable, RgbNodeController controller) {

        super(activity);

        LayoutInflater inflater = (LayoutInflater)
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.rgb_node_pop, null, false);
        // bind runs before setHandler, so the controller already holds this popup and has filled
        // its list before any bound click can reach it.
        controller.bind(this, binding, activity);
        binding.setHandler(controller);
        rootView = binding.getRoot();
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // 0xa6000000 is a darker translucent black than the 0x40000000 dim used by the bottom
        // menus.
        setBackgroundDrawable(new ColorDrawable(0xa6000000));
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rootView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // getTop and getY are both in rootView coordinates, so a release above the
                // container's top edge counts as a tap outside.
                int height = rootView.findViewById(R.id.ll_home_pop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Consumes every touch on the root view.
                return true;
            }
        });
    }

    /**
     * Returns the inflated root, the same view set as the content view.
     */
    public View getRootView(){
        return rootView;
    }

}
