/*
 * Item view model for a system background image in a list. A binding adapter sizes each image as a
 * 16:9 strip, and a click opens the background detail screen with the item's path and position.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChooseHomeBgDetail;
import cn.jalvirex.dalletra3g.utils.DensityUtils;

public class SystemImageViewModel{

    public ObservableField<String> path = new ObservableField<>();
    public ObservableInt position = new ObservableInt();
    public BaseActivity baseActivity;

    public void setBaseActivity(BaseActivity activity) {
        this.baseActivity = activity;
    }

    @BindingAdapter(value = "systemImagePath")
    public static void loadSystemImage(ImageView imageView, String systemImagePath) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();

        // Width is the screen width minus 60 dp. Height divides by 16 before multiplying by 9, so
        // truncation applies: 1020 px gives 63 * 9 = 567. The view's params must be
        // LinearLayout.LayoutParams, or the cast throws.
        int width = DensityUtils.getScreenWidth(imageView.getContext()) - DensityUtils.dpToPx(imageView.getContext(), 60);
        int height = width / 16 * 9;
        layoutParams.height = height;
        Logger.debug("itemHeight__"+ height);
        imageView.setLayoutParams(layoutParams);


    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("path", path.get());
        intent.putExtra("type", 0);
        intent.putExtra("systemPath", position.get());
        // baseActivity must have been set through setBaseActivity before any click.
        baseActivity.navigate(ActivityChooseHomeBgDetail.class, intent, false);

    }


}
