/*
 * Builds a three-column grid from the paths returned by a photo scan and tracks at most one chosen
 * path for the action bar's save action. Each path gets an empty GalleryItemViewmodl first; its
 * data is filled in through setData only when the recycler view reports that item visible, so
 * loading follows scrolling. The visibility callbacks share last_index and size across calls to
 * decide which batch to load next. Selection callbacks share last_index_choose and path_choosed,
 * which the save action then reads. All adapter refreshes go through runOnUiThread.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.account.UserService;
import cn.jalvirex.dalletra3g.binding.GalleryBinding;
import cn.jalvirex.dalletra3g.ui.activity.ActivityGallery;
import cn.jalvirex.dalletra3g.ui.activity.ActivityGalleryPreview;
import cn.jalvirex.dalletra3g.ui.adapter.GalleryItemAdapter;
import cn.jalvirex.dalletra3g.ui.dialog.LoadingDialog;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.utils.photopicker.MyRecyclerView;
import cn.jalvirex.dalletra3g.utils.photopicker.PhotoFinderTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryViewModel extends BaseViewModel implements ActionBarClickListener {

    /**
     * Compared against the clicked view's id in onActionBarClick; 101 triggers the save path and
     * 102 the back path.
     */
    public static final int CODE_ACTION_BAR_SAVE    = 101;
    public static final int ACTION_BAR_HOME_BACK    = 102;


    MyRecyclerView rcv;

    /**
     * One model per scanned path, in scan order, so models.get(i) always pairs with list.get(i) in
     * the loading code.
     */
    List<GalleryItemViewmodl> models;
    GalleryItemAdapter adapter;
    /**
     * Index of the last visible item seen by the previous visibility callback; the next loading
     * batch starts here.
     */
    int last_index;
    /**
     * Loading batch size; 0 means the next callback with a known range sets it from the width of
     * the visible window.
     */
    int size;

    /**
     * Starts at 0 as an int default, so the first selection of any other item clears item 0's
     * selected flag.
     */
    int last_index_choose;
    /**
     * Null means nothing is chosen; saving then shows the no_data snackbar instead.
     */
    String path_choosed;
    private LoadingDialog wait;

    public GalleryViewModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {
        ((GalleryBinding) mBinding).setViewModel(this);
        initViews();
        initData();
    }

    /**
     * Must run before initData, because the scan callback fills models and the adapter created
     * here.
     */
    private void initViews() {
        ((ActivityGallery)mBaseActivity).actionBarRight.setVisibility(View.VISIBLE);
        ((ActivityGallery)mBaseActivity).setTitle("\u9009\u62e9\u5934\u50cf");
        mBaseActivity.updateTitle();
        rcv = ((GalleryBinding) mBinding).recyclerView;
        models = new ArrayList<>();
        adapter = new GalleryItemAdapter(models);
        ((SimpleItemAnimator)rcv.getItemAnimator()).setSupportsChangeAnimations(false);
        // Adapter updates here never change the grid's own size, so RecyclerView can skip
        // re-measuring its bounds.
        rcv.setHasFixedSize(true);
        rcv.setLayoutManager(new GridLayoutManager(mBaseActivity,3));
        rcv.setAdapter(adapter);
        adapter.bindToRecyclerView(rcv);
    }

    private void initData() {
        // The scan is given the activity and the anchor view; its result arrives in onSuc as a
        // list of paths.
        PhotoFinderTask.ScanLauncher scanLauncher = new PhotoFinderTask.ScanLauncher();
        scanLauncher.setActivity(mBaseActivity);
        scanLauncher.setAnchorView(mBaseView);
        scanLauncher.start(new PhotoFinderTask.ScanCallback(){
            @Override
            public void onSuc(final List<String> list) {
                // With no paths the grid stays empty and the visibility listener is never
                // installed.
                if (DalletraUtils.CommonUtils.isEmptyList(list)){
                    CommonUtils.showSnackbar(mBaseView,mBaseActivity.getString(R.string.no_data));
                    return;
                }
                // Models are created without image data here; setData later fills them in batches.
                for (int i = 0; i < list.size(); i++) {
                    GalleryItemViewmodl model = new GalleryItemViewmodl();
                    model.setListener(new GalleryItemViewmodl.Listener() {
                        @Override
                        public void onItemClick(int index, String path) {
                            Intent intent = new Intent();
                            intent.putExtra("intent_path",path);
                            mBaseActivity.navigate(ActivityGalleryPreview.class,intent,false);
                        }

                        @Override
                        public void onChoose(int index, String path, boolean selected) {
                            mBaseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Example: item 0 is the stored choice and item 5 gets
                                    // selected, so item 0's flag is cleared and refreshed, and 5
                                    // plus its path are stored. Deselecting 5 later clears
                                    // path_choosed. Deselecting some other index changes nothing.
                                    if (last_index_choose != index && selected && !DalletraUtils.CommonUtils.isEmptyList(models)){
                                        models.get(last_index_choose).is_selected.set(false);
                                        notifyItemChanged(last_index_choose);
                                        last_index_choose = index;
                                        path_choosed = path;
                                    }else if (last_index_choose == index){
                                        if (selected){
                                            path_choosed = path;
                                        }else {
                                            path_choosed = null;
                                        }
                                    }
                                }
                            });
                        }
                    });
                    models.add(model);
                }
                // The adapter receives the filled list on the UI thread before the listener is
                // set, so setData never targets a missing row.
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setNewData(models);
                        adapter.notifyDataSetChanged();
                        rcv.setListener(new MyRecyclerView.OnVisibleListener() {
                            @Override
                            public void onVisibel(int first, int last) {

                                // First call with no known visible range: fills up to 20 items
                                // starting at last_index. The loop stops at the end of the list.
                                if (first == -1){
                                    size = 20;
                                    for (int i = last_index; i < last_index + size; i++) {
                                        if (i >= list.size()){
                                            break;
                                        }
                                        models.get(i).setData(i,list.get(i), mBaseActivity);
                                        notifyItemChanged(i);
                                    }
                                    // The new range end becomes the start of the next batch, and
                                    // size returns to 0 so the next call sizes its batch from the
                                    // real visible window.
                                    last_index = last;
                                    size = 0;
                                    return;
                                }
                                // Example: the first known range 0..11 sets size to 12, loads
                                // items 0 to 11 and stores last_index 11. This loop has no end
                                // check, so it assumes first..last lies inside the list.
                                if (size == 0){
                                    size = last - first + 1;
                                    for (int i = 0; i<= last - first; i++){

                                        models.get(first + i).setData(first + i,(list.get(first + i)), mBaseActivity);
                                        notifyItemChanged(first + i);
                                    }
                                    last_index = last;
                                }else if (last_index != last){
                                    for (int i = last_index; i < last_index + size; i++) {
                                        if (i >= list.size()){
                                            break;
                                        }
                                        models.get(i).setData(i,list.get(i), mBaseActivity);
                                        notifyItemChanged(i);
                                    }
                                    last_index = last;
                                }
                            }
                        });
                    }
                });
            }
            @Override
            public void onError() {

            }
        });

    }

    /**
     * Posts the refresh to the UI thread and skips it while the adapter is null or empty, which
     * makes it callable from scan callbacks.
     */
    private void notifyItemChanged(final int index){
        mBaseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter != null && adapter.getItemCount() > 0){
                    adapter.notifyItemChanged(index);
                }
            }
        });
    }

    /**
     * Save passes the chosen path to decodeSampledBitmap with 100 and 100 as size arguments, or
     * shows no_data if nothing is chosen. Back unregisters the activity.
     */
    @Override
    public void onActionBarClick(View view) {
        switch (view.getId()){
            case CODE_ACTION_BAR_SAVE:

                if (path_choosed != null){
                    CommonUtils.BitmapUtils.decodeSampledBitmap(path_choosed,
                                                                100,100);
                }else {
                    CommonUtils.showSnackbar(mBaseView,mBaseActivity.getString(R.string.no_data));
                }
                break;
            case ACTION_BAR_HOME_BACK:
                mBaseActivity.unregister();
                break;
        }
    }

    /**
     * Shows a loading dialog and uploads the file as the avatar. Both outcomes delete the local
     * file and then dismiss the dialog on the UI thread.
     */
    private void uploadFile(final File file){
        wait = CommonUtils.showLoadingDialog(mContext);
        new DalletraServiceImpl().uploadAvatar(file, null, null, new UserService.Callback2() {
            @Override
            public void onSuc(Object result) {
                DalletraUtils.FileUtils.deleteFile(file);
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.dismissDialog(wait);
                        CommonUtils.showSnackbar(mBaseView,mBaseActivity.getString(R.string.save_suc));
                    }
                });

                // The 500 ms delay lets the success snackbar show before the activity unregisters.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBaseActivity.unregister();
                    }
                },500);
            }

            @Override
            public void onError(String error) {
                DalletraUtils.FileUtils.deleteFile(file);
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.dismissDialog(wait);
                        String str;
                        // Every error code, including unlisted ones, ends up with the save_error
                        // text.
                        switch (error){
                            case "0":
                                str = mBaseActivity.getString(R.string.save_error);
                                break;
                            case "2":
                                str = mBaseActivity.getString(R.string.save_error);
                                break;
                            case "3":
                                str = mBaseActivity.getString(R.string.save_error);
                                break;
                            default:
                                str = mBaseActivity.getString(R.string.save_error);
                                break;
                        }
                        CommonUtils.showSnackbar(mBaseView,str);
                    }
                });
            }
        });
    }
}
