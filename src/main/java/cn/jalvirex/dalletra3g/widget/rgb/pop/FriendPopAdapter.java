/*
 * Binds each list item into one row inflated from choose_lebo_top_item. convert casts the holder
 * and the item, then bindItem lifts the row with an elevation taken from a dimension resource and
 * hands the item to the row's data binding.
 */
package cn.jalvirex.dalletra3g.widget.rgb.pop;

import android.support.v4.view.ViewCompat;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.ui.adapter.DalletraBaseQuickAdapter;
import cn.jalvirex.dalletra3g.ui.adapter.DalletraViewHolder;
import cn.jalvirex.dalletra3g.viewmodel.LeboChooseItemViewModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FriendPopAdapter extends DalletraBaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The casts require every holder to be a DalletraViewHolder and every list item a
        // LeboChooseItemViewModel; anything else throws ClassCastException.
        bindItem((DalletraViewHolder) helper, (LeboChooseItemViewModel) item);
    }

    public FriendPopAdapter(List data) {
        super(R.layout.choose_lebo_top_item, data);

    }

    /**
     * Runs on every bind, so a recycled row gets the elevation again and always shows the item
     * just bound.
     */
    protected void bindItem(DalletraViewHolder viewHolder, LeboChooseItemViewModel item) {
        /**绘制阴影**/
        ViewCompat.setElevation(viewHolder.getConvertView(), viewHolder.getConvertView().getResources().getDimension(R.dimen.home_center_group_elevation));
        viewHolder.getDataBinding().setVariable(70, item);
    }
}
