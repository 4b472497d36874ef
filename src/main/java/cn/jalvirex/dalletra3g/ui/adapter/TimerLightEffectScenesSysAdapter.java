/*
 * Binds system light-effect scene rows from item_timer_light_effect_scene_sys. Each
 * TimerLightEffectSysItemViewModel becomes binding variable 55 and also receives the typed binding
 * and the activity passed to the constructor.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ItemTimerLightEffectSceneSysBinding;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.viewmodel.TimerLightEffectSysItemViewModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TimerLightEffectScenesSysAdapter extends DalletraBaseQuickAdapter {
    /**
     * Held for the adapter's lifetime and passed to every view model it binds.
     */
    private final BaseActivity activity;

    public TimerLightEffectScenesSysAdapter(List<TimerLightEffectSysItemViewModel> data, BaseActivity activity) {
        super(R.layout.item_timer_light_effect_scene_sys, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTimerSysItem((DalletraViewHolder) helper, (TimerLightEffectSysItemViewModel) item);
    }

    protected void bindTimerSysItem(DalletraViewHolder holder,TimerLightEffectSysItemViewModel viewModel) {
        holder.getDataBinding().setVariable(55, viewModel);
        // The cast requires the layout's generated binding to be
        // ItemTimerLightEffectSceneSysBinding.
        viewModel.setBinding((ItemTimerLightEffectSceneSysBinding) holder.getDataBinding(),activity);
    }
}
