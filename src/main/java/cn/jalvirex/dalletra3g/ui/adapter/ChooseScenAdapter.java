/*
 * Draggable list of ChooseScenItem rows that binds each model as variable 27 and then lets the
 * model adjust the binding itself. It also records each bound holder by its data position, so
 * callers can later reach a row's ChooseSceneItemBinding through getBinding.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ChooseSceneItemBinding;
import cn.jalvirex.dalletra3g.viewmodel.ChooseScenItem;

import java.util.ArrayList;
import java.util.List;

public class ChooseScenAdapter extends DalletraBaseDraggableAdapter<ChooseScenItem> {
    private ArrayList<DalletraViewHolder> holders = new ArrayList<>();
    public ChooseScenAdapter(List data) {
        super(R.layout.choose_scene_item, data);
    }

    @Override
    protected void convert(DalletraViewHolder holder, ChooseScenItem item) {
        bindItem(holder, item);
    }

    protected void bindItem(DalletraViewHolder holder, ChooseScenItem item) {
        holder.getDataBinding().setVariable(27,item);
        // Runs after the generic variable is set, so the model's own changes to the binding are
        // applied on top of it.
        item.converDataBinding(holder.getDataBinding());
        // Keeps the holder last bound at each position for getBinding; positions not bound yet
        // hold null.
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        // Pads with nulls so that set never goes past the end of the list: binding position 2 into
        // an empty list grows it to null, null, holder.
        while (holders.size() <= position) {
            holders.add(null);
        }
        holders.set(position, holder);
    }

    /**
     * Returns null unless the row at position has been bound.
     */
    public  ChooseSceneItemBinding getBinding(int position){
        if(holders!=null&&position<holders.size()&&holders.size()>0&&holders.get(position)!=null){
            return (ChooseSceneItemBinding) holders.get(position).getDataBinding();
        }
        return null;
    }
}
