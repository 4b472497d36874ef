/*
 * Fills the room layout with 20 generated devices, IDs 0 to 19, placed two per row and handed to
 * the custom view group in one call.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ViewDataBinding;

import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.jalvirex.dalletra3g.binding.ActivityDevToRoomBinding;
import cn.jalvirex.dalletra3g.model.RoomMode;
import cn.jalvirex.dalletra3g.utils.DensityUtils;
import cn.jalvirex.dalletra3g.widget.CustomViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AddDevToRoomViewModel extends BaseViewModel {
    private CustomViewGroup viewGroup;
    private ArrayList<RoomMode> roomModes;
    private List<V3_0DevInfo> devInfos;
    private int screenWidth;
    private int screenHeight;
    public AddDevToRoomViewModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {
        ((ActivityDevToRoomBinding)mBinding).setViewModel(this);
        viewGroup = ((ActivityDevToRoomBinding)mBinding).customGroup;
        roomModes = new ArrayList<>();
        devInfos = new ArrayList<>();
        screenWidth = DensityUtils.getScreenWidth(mContext);
        screenHeight = DensityUtils.getScreenHeight(mContext);
        for (int i=0;i<20;i++){
            V3_0DevInfo v3_0DevInfo = new V3_0DevInfo();
            v3_0DevInfo.setDevID(i);
            RoomMode modeLeft;
            // 偶数项放左列，奇数项放右列，每行两个
            if (i%2==0){
                // The row is i/2, so y is 30 plus 393 per row. For i = 2 the row is 1, y is 423
                // and x is screenWidth - 636. For i = 3 the row is also 1, but the odd index takes
                // the right column at x = screenWidth - 318.
                modeLeft = new RoomMode(screenWidth-576-60, i/2*393+30,288,  393, 0,false,"",v3_0DevInfo,null);
            }else{
                modeLeft = new RoomMode(screenWidth-288-30, i/2*393+30,288,  393, 0,false,"",v3_0DevInfo,null);
            }

            roomModes.add(modeLeft);
        }
        // The list is passed only after all twenty entries have been added.
        viewGroup.setRooms(roomModes);
    }
}
