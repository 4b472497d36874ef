/*
 * Full-screen popup listing devices for a timer scene, backed by a TimerScenePresenter. The
 * constructor hands itself to the presenter and then calls bind. bind builds the device grid from
 * state that the presenter's init prepared, so init has to be called before this popup is created.
 * The presenter is kept so callers can reach it later through getPresenter.
 */
package cn.jalvirex.dalletra3g.widget.node;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.binding.PopTimerScenesListSceneBinding;

public class TimerScenePopup extends PopupWindow
{
    private PopTimerScenesListSceneBinding binding;
    private View root;
    private TimerScenePresenter presenter;

    public TimerScenePopup(BaseActivity activity, BitmapDrawable drawable, TimerScenePresenter presenter)
    {
        super(activity);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.pop_timer_scenes_list_scene, null, false);

        presenter.setPopup(this);
        presenter.bind(binding);

        binding.setViewModel(presenter);

        this.presenter = presenter;

        root = binding.getRoot();
        setContentView(root);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setOutsideTouchable(false);
        setBackgroundDrawable(drawable);

        // Not focusable and not closed by outside touches; the presenter's dismissWithAnim is the
        // closing path it offers.
        setFocusable(false);
    }

    public TimerScenePresenter getPresenter()
    {
        return presenter;
    }
}
