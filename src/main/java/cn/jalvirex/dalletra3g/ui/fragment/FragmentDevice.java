/*
 * Binds fragment_divece and builds a DeviceVieModel when the activity is created. It then signals
 * DeviceReadyListener and calls findDev with the room id stored in the arguments. The other
 * methods forward scroll, color, reset and listener calls to the view model and do nothing before
 * it exists. getScrollableView supplies the view model's RecyclerView to ScrollHelper.
 */
package cn.jalvirex.dalletra3g.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollAbleFragment;
import cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollHelper;
import cn.jalvirex.dalletra3g.viewmodel.DeviceVieModel;

public class FragmentDevice extends ScrollAbleFragment implements ScrollHelper.ScrollableView {
    public DeviceVieModel viewModel;
    private DeviceReadyListener listener;

    public static FragmentDevice newInstance(int roomId) {
        Bundle args = new Bundle();
        // Stored under "roomId" and read back in onActivityCreated, so the fragment has to come
        // from this factory for that read to find it.
        args.putInt("roomId", roomId);
        FragmentDevice fragment = new FragmentDevice();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getScrollableView() {
        // Has no null check, so callers need onActivityCreated to have run.
        return viewModel.getRecyclerView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.layoutId = R.layout.fragment_divece;
    }

    public void reset() {
        if (viewModel != null) {
            viewModel.reset();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new DeviceVieModel(getBinding());
        if (listener != null) {
            // Fires after the view model exists and before findDevice. A device listener or scroll
            // setting added here is already in place for the first findDev call.
            listener.oncreate();
        }
        // getInt returns 0 when "roomId" is missing.
        int roomId = getArguments().getInt("roomId");
        findDevice(roomId);
    }

    public void findDevice(int roomId) {
        if (viewModel != null) {
            viewModel.findDev(roomId);
        }

    }


    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if (viewModel != null) {
            viewModel.onActionBarClick(view);
        }
    }

    /**
     * Ignored before onActivityCreated; DeviceReadyListener.oncreate is the earliest point where
     * it takes effect.
     */
    public void setDeviceListener(DeviceVieModel.onDevicelistner listener) {
        if (viewModel != null) {
            viewModel.setListner(listener);
        }
    }

    public void setScrollEnabled(boolean isScroll) {
        if (viewModel != null) {
            viewModel.setIsScroll(isScroll);
        }
    }

    public void changeColor(int fromcolor, int tocolor) {
        if (viewModel != null) {
            viewModel.onColorChange(fromcolor, tocolor);
        }
    }

    public DeviceVieModel getViewModel() {
        return viewModel;
    }

    public interface DeviceReadyListener {
        void oncreate();
    }

    public void setListener(DeviceReadyListener listener) {
        this.listener = listener;

    }
}
