/*
 * Binds Wi-Fi list rows of wifi_item, setting each WifiItemViewModel as binding variable 27.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.WifiItemViewModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WifiAdapter extends DalletraBaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any element that is not a WifiItemViewModel fails this cast when its row is bound.
        bindWifiItem((DalletraViewHolder) helper, (WifiItemViewModel) item);
    }

    public WifiAdapter(List data) {
        super(R.layout.wifi_item, data);
    }

    protected void bindWifiItem(DalletraViewHolder holder,WifiItemViewModel viewModel) {
        holder.getDataBinding().setVariable(27, viewModel);
    }

}
