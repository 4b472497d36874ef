/*
 * Full-screen, non-focusable window for the scene grid: it inflates scen_pop, lets the
 * ScenePopController bind itself, which builds the grid, installs the dismiss listener and starts
 * the entry animation, and then sets the controller as the binding's model. The bitmap drawable
 * passed in becomes the window background.
 */
package cn.jalvirex.dalletra3g.widget.node;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ScenPopBinding;
import cn.jalvirex.dalletra3g.base.BaseActivity;

public class ScenePopup extends PopupWindow {
    private ScenPopBinding binding;
    private View rootView;
    public ScenePopController controller;

    public ScenePopup(BaseActivity activity, BitmapDrawable bitmapDrawable, ScenePopController controller) {
        super(activity);

        LayoutInflater inflater = (LayoutInflater)
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = DataBindingUtil.inflate(inflater, R.layout.scen_pop, null, false);
        // Must run here, before the window is shown, because bind calls setOnDismissListener on
        // this popup and takes the recycler view from the binding.
        controller.bind(this, binding, activity);
        binding.setModel(controller);
        this.controller = controller;
        // Configure popup window

        rootView = binding.getRoot();
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Not focusable, so key events such as back go to the activity rather than this window;
        // closing goes through the controller.
        setFocusable(false);
        setBackgroundDrawable(bitmapDrawable);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    /**
     * Returns the same controller held in the public field.
     */
    public ScenePopController getController() {
        return controller;
    }
}
