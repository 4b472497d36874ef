/*
 * Backs the single-picture preview screen. setData shows the title switcher of the hosting
 * ActivityGalleryPreview, refreshes the title and stores the path, and the "preview" binding
 * adapter loads that path into the ImageView. onChoose returns the path to the caller as the
 * "intent_path" extra with RESULT_OK, while onCancel and the action-bar back id only call
 * unregister.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.binding.PreviewPicBinding;
import cn.jalvirex.dalletra3g.ui.activity.ActivityGalleryPreview;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.CommonUtils;

public class GalleryPreviewViewModel extends BaseViewModel implements ActionBarClickListener {
    public ObservableField<String> path;
    public static final int ACTION_BAR_HOME_BACK = 101;

    public GalleryPreviewViewModel(ViewDataBinding bindingComponent) {
        super(bindingComponent);
        // previewReady is static, so once any instance is built the adapter loads images for every
        // later binding too.
        previewReady=true;
    }

    @Override
    public void init() {
        ((PreviewPicBinding) mBinding).setViewModel(this);
    }

    /**
     * The cast requires the activity to be an ActivityGalleryPreview; a null path leaves the new
     * field empty.
     */
    public void setData(String path){
        ((ActivityGalleryPreview) mBaseActivity).titleSwitcher.setVisibility(View.VISIBLE);
        this.mBaseActivity.updateTitle();

        this.path=new ObservableField<String>();

        if(path!=null){
            this.path.set(path);
        }
    }

    static BaseActivity activity;
    private static boolean previewReady;
    @BindingAdapter("preview")
    public static void setImage(ImageView mImageView, String path) {
        // Null paths are skipped and loading errors are swallowed, leaving the image view
        // unchanged.
        if(path!=null&&previewReady){
            try {
                CommonUtils.BitmapUtils.setImageFromPath(mImageView, path);
            } catch (Exception ignored) {}
        }
    }

    public void onCancel(View v){
        this.mBaseActivity.unregister();
    }

    public void onChoose(View v){
        Intent data=new Intent();
        // path is created in setData, so onChoose needs setData to have run first.
        data.putExtra("intent_path",path.get());

        this.mBaseActivity.setResult(Activity.RESULT_OK,data);
        this.mBaseActivity.unregister();
    }

    @Override
    public void onActionBarClick(View v) {
        // Only the id 101 is handled; clicks with other ids do nothing.
        switch (v.getId()) {
            case ACTION_BAR_HOME_BACK:
                this.mBaseActivity.unregister();
                break;
        }
    }
}
