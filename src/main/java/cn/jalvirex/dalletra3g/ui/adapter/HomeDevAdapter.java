package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DeviceItemViewModel;

import java.util.List;

/**
 * Backs a draggable list of DeviceItemViewModel rows inflated from deivece_item. Each bind passes
 * the row model to the holder's data binding as variable 27, and the base class handles holder
 * creation and deletion.
 */
public class HomeDevAdapter extends DalletraBaseDraggableAdapter<DeviceItemViewModel> {

    public HomeDevAdapter(List data) {
        super(R.layout.deivece_item, data);
    }

    @Override
    protected void convert(DalletraViewHolder holder, DeviceItemViewModel item) {
        bindItem(holder, item);
    }

    protected void bindItem(DalletraViewHolder holder, DeviceItemViewModel item) {
        holder.getDataBinding().setVariable(27,item);
    }
}
