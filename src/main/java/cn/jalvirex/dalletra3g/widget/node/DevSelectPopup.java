/*
 * Full-screen popup that hosts the device selection grid, with its content driven by a
 * DevSelectPresenter. The presenter's init runs inside the constructor and loads the room's
 * devices at once. So the presenter's roomId and selectedDevs must be set before the popup is
 * built. The caller supplies the background drawable.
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
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.binding.DevPopBinding;

public class DevSelectPopup extends PopupWindow
{
    private DevPopBinding binding;
    private View root;

    public DevSelectPopup(BaseActivity activity, BitmapDrawable drawable, DevSelectPresenter presenter)
    {
        super(activity);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.dev_pop, null, false);

        // init also installs the dismiss listener that writes the selection back, so it has to run
        // before any dismiss.
        presenter.init(this, binding, activity);

        binding.setViewModel(presenter);

        root = binding.getRoot();

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.style_anim_alf);
        setBackgroundDrawable(drawable);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
