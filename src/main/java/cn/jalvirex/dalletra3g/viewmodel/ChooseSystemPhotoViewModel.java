/*
 * Fills a three-column grid with five built-in home background images to choose from.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.jalvirex.dalletra3g.binding.ActivityChooseSystemPhotoBinding;
import cn.jalvirex.dalletra3g.ui.adapter.SystemPhotoAdapter;
import cn.jalvirex.dalletra3g.utils.DeviceResources;

import java.util.ArrayList;
import java.util.List;

public class ChooseSystemPhotoViewModel extends BaseViewModel {
    private RecyclerView recyclerView;
    private SystemPhotoAdapter adapter;
    private List<SystemImageViewModel> imageViewModels;

    public ChooseSystemPhotoViewModel(ViewDataBinding component) {
        super(component);
    }

    /**
     * Binds the layout and attaches an adapter over an empty list, then appends five image items;
     * notifyDataSetChanged is needed because the items are added after the adapter was set.
     */
    @Override
    public void init() {
        ((ActivityChooseSystemPhotoBinding) mBinding).setViewModel(this);
        recyclerView = ((ActivityChooseSystemPhotoBinding) mBinding).recyclerView;
        imageViewModels = new ArrayList<>();
        adapter = new SystemPhotoAdapter(imageViewModels);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        // Each item stores the background resource for index i as text, plus position i and the
        // activity, so item i maps to background i.
        for (int i = 0; i < 5; i++) {
            SystemImageViewModel model = new SystemImageViewModel();
            model.path.set("" + DeviceResources.getHomeBackground((i)));
            model.position.set(i);
            model.setBaseActivity(mBaseActivity);
            imageViewModels.add(model);
        }
        adapter.notifyDataSetChanged();
    }
}
