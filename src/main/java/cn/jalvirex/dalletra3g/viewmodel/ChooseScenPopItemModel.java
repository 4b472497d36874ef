/*
 * Backs one scene cell in a scene-picker grid. setData stores the scene type and id and resolves
 * the icon resource. converDataBinding paints the cell, loads the icon with Glide and adds a click
 * handler that toggles selection. The click handler keeps totalSize within 11 and reports changes
 * to the listener. setBaseActivity must be called before converDataBinding or refresh, because
 * both read colours, drawables and strings through baseActivity.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableLong;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.binding.ChooseScenPopItemBinding;
import cn.jalvirex.dalletra3g.utils.CenterCropImageViewTarget;
import cn.jalvirex.dalletra3g.utils.DeviceResources;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;

import com.bumptech.glide.Glide;

public class ChooseScenPopItemModel {

    public ObservableBoolean isSelect = new ObservableBoolean();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> roomName = new ObservableField<>();
    public ObservableLong id = new ObservableLong();
    public ObservableInt totalSize = new ObservableInt();
    public ObservableInt type = new ObservableInt();
    /**
     * Holds the drawable resource id returned by DeviceResources, not a URL; Glide loads the int
     * as a resource.
     */
    public ObservableInt imgUrl = new ObservableInt();
    private BaseActivity baseActivity;
    /**
     * Optional; when null, selection changes are not reported to anyone.
     */
    private widgetMoodChooseListner listner;

    public interface widgetMoodChooseListner {
        void onSizeChange(int size, String name);
    }

    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public void setData(int scenType, Long id, int iconId) {
        this.type.set(scenType);
        this.id.set(id);
        Logger.debug("type__"+scenType+"__"+id);
        // The icon comes from the scene type together with iconId, so setData must run before
        // converDataBinding loads imgUrl.
        imgUrl.set(DeviceResources.getSceneIconForType(scenType,  iconId, false));
    }

    /**
     * Both the click handler and refresh cast the binding to ChooseScenPopItemBinding, so only
     * that binding type works here.
     */
    public void converDataBinding(ViewDataBinding binding) {
        refresh(binding);
        Glide.with(baseActivity).load(imgUrl.get()).asBitmap().centerCrop().into(new CenterCropImageViewTarget(((ChooseScenPopItemBinding) binding).ivGridItem));
        ((ChooseScenPopItemBinding) binding).ivGridItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean var = !isSelect.get();//当前点击的状态
                isSelect.set(var);
                if (isSelect.get()) {//如果当前是选中的状态
                    totalSize.set(totalSize.get() + 1);
                    // Example: with totalSize at 11, selecting one more gives 12, so the cell is
                    // deselected, the count goes back to 11 and the early return skips the
                    // listener and refresh.
                    if (totalSize.get() > 11) {
                        SnackbarUtils.showText(binding.getRoot(),baseActivity.getResources().getString(R.string.widget_scene_select_maxed),0);
                        isSelect.set(false);
                        totalSize.set(totalSize.get() - 1);
                        return;
                    } else {
                        if (listner != null) {
                            listner.onSizeChange(totalSize.get(), name.get());
                        }
                    }
                } else {
                    //如果当前是不是选中的状态
                    totalSize.set(totalSize.get() - 1);
                    if (listner != null) {
                        listner.onSizeChange(totalSize.get(), name.get());
                    }
                }
                Logger.debug("total:::" + totalSize.get());
                refresh(binding);
            }
        });
    }

    public void setListner(widgetMoodChooseListner listner) {
        this.listner = listner;
    }

    /**
     * Selected cells get the theme text colour and a circle background; unselected cells lose the
     * background and get white text.
     */
    public void refresh(ViewDataBinding binding) {
        if (isSelect.get()) {
            ((ChooseScenPopItemBinding) binding).scenName.setTextColor(baseActivity.getResources().getColor(R.color.color_theme_normal));
            ((ChooseScenPopItemBinding) binding).flGridItem.setBackground(baseActivity.getResources().getDrawable(R.drawable.circle_them));
        } else {
            ((ChooseScenPopItemBinding) binding).flGridItem.setBackground(null);
            ((ChooseScenPopItemBinding) binding).scenName.setTextColor(baseActivity.getResources().getColor(R.color.color_white));

        }
    }
}
