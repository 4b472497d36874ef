/*
 * Previews a chosen home background and confirms or cancels it. `init` copies the `type`, `path`
 * and `systemPath` extras into observables that the layout binds to `loadHomeBgDetailImage`, which
 * draws either a bundled resource or the image at `path`. Confirm posts a `CacheBgModel` with
 * those three values through the request manager, finishes the photo-choosing activity and
 * unregisters this one; cancel only unregisters.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.binding.ActivitySystemDetailBinding;
import cn.jalvirex.dalletra3g.model.CacheBgModel;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChooseSystemPhoto;
import cn.jalvirex.dalletra3g.utils.DeviceResources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ChooseHomeBgDetailViewModel extends BaseViewModel {

    /**
     * These observables stay null until `init` runs.
     */
    public ObservableField<String> path;
    public ObservableInt type;
    public ObservableInt systemPath;

    public ChooseHomeBgDetailViewModel(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init() {
        ((ActivitySystemDetailBinding) mBinding).setViewmodel(this);

        path = new ObservableField<>();
        type = new ObservableInt();
        systemPath = new ObservableInt();

        if (mBaseActivity.getIntent() != null
                && mBaseActivity.getIntent().getExtras() != null) {
            // A missing `type` extra reads as 0, and so does a missing `systemPath`.
            type.set(mBaseActivity.getIntent().getExtras().getInt("type"));
            path.set(mBaseActivity.getIntent().getExtras().getString("path"));
            systemPath.set(mBaseActivity.getIntent().getExtras().getInt("systemPath", 0));
        }
    }

    @BindingAdapter({"homeBgDetailPath", "homeBgDetailType", "homeBgDetailSystemPath"})
    public static void loadHomeBgDetailImage(ImageView image, String path, int type, int systemPath) {
        // Only `type` 1 loads from `path`; any other value, including the default 0, shows the
        // resource picked by the index `systemPath`.
        if (type != 1) {
            image.setImageResource(DeviceResources.getHomeBackground(systemPath));
        } else {
            try {
                // Clears the view's pending request, then loads with memory and disk caching off,
                // so a changed file at the same path is shown fresh.
                Glide.clear(image);
                Glide.with(image.getContext()).load(path).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(image);
            } catch (Exception e) {
                // A load failure is only logged and the view keeps its current image.
                Logger.debug("e__" + e.getMessage());
            }
        }
    }

    public void onCancleClick(View view) {
        mBaseActivity.unregister();
    }

    public void onConfirmClick(View view) {
        CacheBgModel bgModel = new CacheBgModel();
        bgModel.setBg(path.get());
        bgModel.setType(type.get());
        bgModel.setSystemPath(systemPath.get());
        AppState.getRequestManager().post(bgModel);

        AppState.getAppHelper().finishActivity(ActivityChooseSystemPhoto.class);
        mBaseActivity.unregister();
    }
}
