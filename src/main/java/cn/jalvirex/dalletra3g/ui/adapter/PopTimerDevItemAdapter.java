/*
 * Binds rows of item_timer_choose_dev_pop, giving each TimerLightSceneRoomItemPopViewModel to
 * binding variable 8.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.TimerLightSceneRoomItemPopViewModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopTimerDevItemAdapter extends DalletraBaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPopTimerDevItem((DalletraViewHolder) helper, (TimerLightSceneRoomItemPopViewModel) item);
    }

    public PopTimerDevItemAdapter(List data) {
        super(R.layout.item_timer_choose_dev_pop, data);
    }

    protected void bindPopTimerDevItem(DalletraViewHolder holder, TimerLightSceneRoomItemPopViewModel viewModel) {
        // RecyclerView will not return this holder to its pool, so its binding stays with the item
        // it was bound to.
        holder.setIsRecyclable(false);
        holder.getDataBinding().setVariable(8, viewModel);
    }
}
