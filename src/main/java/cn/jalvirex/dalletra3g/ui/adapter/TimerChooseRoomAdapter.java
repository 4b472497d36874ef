/*
 * Binds room rows of item_timer_scene_list_room to TimerLightSceneRoomItemViewModel elements. Each
 * model gets variable 27 and its row's TimerSceneRoomItemBinding.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.TimerSceneRoomItemBinding;
import cn.jalvirex.dalletra3g.viewmodel.TimerLightSceneRoomItemViewModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TimerChooseRoomAdapter extends DalletraBaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTimerRoomItem((DalletraViewHolder) helper, (TimerLightSceneRoomItemViewModel) item);
    }

    public TimerChooseRoomAdapter(List data) {
        super(R.layout.item_timer_scene_list_room, data);
    }

    protected void bindTimerRoomItem(DalletraViewHolder holder, TimerLightSceneRoomItemViewModel viewModel) {
        // The holder is not recyclable, and each position has its own view type, so each row's
        // holder and binding stay tied to that row's model.
        holder.setIsRecyclable(false);
        holder.getDataBinding().setVariable(27, viewModel);
        viewModel.setBinding((TimerSceneRoomItemBinding) holder.getDataBinding());
    }

    @Override
    public int getItemViewType(int position) {
        // For example, 4 rows produce view types 0 to 3.
        return position;
    }
}
