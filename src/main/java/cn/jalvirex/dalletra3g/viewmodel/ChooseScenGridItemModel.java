/*
 * One scene icon in a room card's small grid. `setData` stores the scene type and ID and resolves
 * the icon resource from them. `converDataBinding` sizes the icon as a square derived from the
 * screen width and loads the resource with Glide, center-cropped. `setBaseActivity` must come
 * first, because both the sizing and the load use the activity.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;

import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.binding.ChooseSceneGridItemBinding;
import cn.jalvirex.dalletra3g.utils.CenterCropImageViewTarget;
import cn.jalvirex.dalletra3g.utils.DensityUtils;
import cn.jalvirex.dalletra3g.utils.DeviceResources;

import com.bumptech.glide.Glide;

public class ChooseScenGridItemModel {
    private BaseActivity baseActivity;
    public ObservableInt screenId = new ObservableInt();
    public ObservableInt type = new ObservableInt();
    public ObservableInt imgUrl = new ObservableInt();

    public void setBaseActivity(BaseActivity activity) {
        this.baseActivity = activity;
    }

    public void setData(int type, int screenID) {
        this.type.set(type);
        this.screenId.set(screenID);
        this.imgUrl.set(DeviceResources.getSceneIconForType(type, screenID, false));
    }

    public void converDataBinding(ViewDataBinding binding, ChooseScenGridItemModel item) {
        ChooseSceneGridItemBinding itemBinding = (ChooseSceneGridItemBinding) binding;
        ImageView imageView = itemBinding.icon;
        // Example on a 1080 px screen with 3 px per dp: WIDTH = 360 − 45 = 315, then ITEM_WIDTH =
        // (315 − 120) / 3 = 65 px, with integer division.
        int WIDTH = DensityUtils.getScreenWidth(baseActivity) / 3;

        WIDTH -= DensityUtils.dp2px(baseActivity, 15);
        //根据屏幕大小调整大小
        final int ITEM_WIDTH = (WIDTH - DensityUtils.dp2px(baseActivity, 40)) / 3;
        Logger.debug("WIDTH--" + WIDTH + "--" + "ITEM_WIDTH_" + ITEM_WIDTH);
        // The cast needs the icon view to carry `GridLayoutManager` layout params; any other type
        // throws `ClassCastException`.
        GridLayoutManager.LayoutParams lp2 = (GridLayoutManager.LayoutParams) imageView
                .getLayoutParams();
        lp2.width = ITEM_WIDTH;
        lp2.height = ITEM_WIDTH;
        lp2.setMargins(DensityUtils.dp2px(baseActivity, 8), DensityUtils.dp2px(baseActivity, 8), 0,
                0);
        imageView.setLayoutParams(lp2);
        // Wrapping the int in `Integer` makes Glide load it as a resource ID rather than a string
        // path.
        Glide.with(baseActivity).load(Integer.valueOf(item.imgUrl.get())).asBitmap()
                .centerCrop().into(new CenterCropImageViewTarget(imageView));
    }
}
