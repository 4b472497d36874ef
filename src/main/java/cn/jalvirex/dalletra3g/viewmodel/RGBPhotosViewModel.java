/*
 * Screen model for the RGB photo library. It shows a staggered three-column grid with a fixed
 * section of six built-in pictures and a second section listing the image files in an rgbPic
 * folder under the external cache directory. Camera and gallery buttons go through the activity,
 * which calls back into permissionOk and later handlePic to save a picture and rebuild the disk
 * section. The two title-bar images either delete the checked disk files or store the checked
 * pictures in the comma-separated rgb_cache_select_pic value; after either one, the request
 * manager is asked to refresh RgbViewModel.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ActivityRgbPhotosBinding;
import cn.jalvirex.dalletra3g.ui.activity.RGBPhotosActivity;
import cn.jalvirex.dalletra3g.ui.adapter.RGBPhotoAdapter;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.PhotoPicker;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RGBPhotosViewModel extends BaseViewModel implements ActionBarClickListener {

    /**
     * Ids of the two right-hand title images; addRightImage registers them and onActionBarClick
     * matches them against the clicked view's id.
     */
    private static final int CONFIRM = 1;
    private static final int DELETE = 2;
    private RecyclerView recyclerView;
    private List<RGBPhotoItemViewModel> viewModels;
    private RGBPhotoAdapter adapter;
    private PhotoPicker localImageUtil;
    private String rgbPicPath;

    public RGBPhotosViewModel(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init() {
        mBaseActivity.setTitle("照片库");
        ((ActivityRgbPhotosBinding) mBinding).setViewModel(this);
        ((RGBPhotosActivity) mBaseActivity).titleBgColor = R.color.photo_title_color;
        ((RGBPhotosActivity) mBaseActivity).titleTextColor = R.color.color_white;
        ((RGBPhotosActivity) mBaseActivity).setStatusBarColor2(true, mContext.getResources().getColor(R.color.photo_title_color));
                ((RGBPhotosActivity) mBaseActivity).addRightImage(CONFIRM, R.mipmap.photo_icon_confirm_normal);
        ((RGBPhotosActivity) mBaseActivity).addRightImage(DELETE, R.mipmap.photo_icon_delete_normal);
        ((RGBPhotosActivity) mBaseActivity).updateTitle();

        // Files in this folder make up the second section of the grid, and handlePic saves new
        // pictures here.
        rgbPicPath = mContext.getExternalCacheDir().getAbsolutePath() + File.separator + "rgbPic";
        File file = new File(rgbPicPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        viewModels = new ArrayList<>();
        recyclerView = ((ActivityRgbPhotosBinding) mBinding).recyclerView;
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        adapter = new RGBPhotoAdapter(viewModels);
        recyclerView.setAdapter(adapter);
        // Order matters: initLocalDiskPic looks for the headers, and initSystemPic adds the first
        // one.
        initSystemPic();
        initLocalDiskPic();
    }

    /**
     * Adds the first header and six picture rows whose pic values are fixed numeric strings;
     * deleteData and confirmData recognise the same six strings.
     */
    private void initSystemPic() {
        RGBPhotoItemViewModel header = new RGBPhotoItemViewModel(true, AppState.getContext().getString(R.string.rgb_photo_system));
        RGBPhotoItemViewModel pic1 = new RGBPhotoItemViewModel(adapter);
        pic1.pic.set("2130903479");
        RGBPhotoItemViewModel pic2 = new RGBPhotoItemViewModel(adapter);
        pic2.pic.set("2130903480");
        RGBPhotoItemViewModel pic3 = new RGBPhotoItemViewModel(adapter);
        pic3.pic.set("2130903481");
        RGBPhotoItemViewModel pic4 = new RGBPhotoItemViewModel(adapter);
        pic4.pic.set("2130903482");
        RGBPhotoItemViewModel pic5 = new RGBPhotoItemViewModel(adapter);
        pic5.pic.set("2130903483");
        RGBPhotoItemViewModel pic6 = new RGBPhotoItemViewModel(adapter);
        pic6.pic.set("2130903484");
        viewModels.add(header);
        viewModels.add(pic1);
        viewModels.add(pic2);
        viewModels.add(pic3);
        viewModels.add(pic4);
        viewModels.add(pic5);
        viewModels.add(pic6);

        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the disk section on every call, from the header down to the end of the list, so it
     * can be rerun after files are added or deleted.
     */
    private void initLocalDiskPic() {
        // the second header marks the start of the pictures stored on disk
        RGBPhotoItemViewModel localDiskHeader = null;
        int headerCount = 0;
        // Counts the headers and remembers the second one, if there is one.
        for (RGBPhotoItemViewModel model : viewModels) {
            if (model.isHeader) {
                if (++headerCount == 2) {
                    localDiskHeader = model;
                }
            }
        }
        // First call: only the system header exists, so the disk header is appended at the end of
        // the list.
        if (headerCount == 1){
            localDiskHeader = new RGBPhotoItemViewModel(true, AppState.getContext().getString(R.string.rgb_photo_custom));
            viewModels.add(localDiskHeader);
            adapter.notifyItemInserted(viewModels.indexOf(localDiskHeader));
        }else if (headerCount == 2){
            int index = viewModels.indexOf(localDiskHeader);
            if (viewModels.size()>index+1) {
                List<RGBPhotoItemViewModel> list = new ArrayList<>();
                for (int i = index + 1; i < viewModels.size(); i++) {
                    list.add(viewModels.get(i));
                }
                viewModels.removeAll(list);
                adapter.notifyItemRangeRemoved(index+1, list.size());
            }
        }

        File localPicPathFile = new File(rgbPicPath);
        // listFiles returns null when the folder is missing or cannot be read, and in that case no
        // rows are added.
        File[] files = localPicPathFile.listFiles();
        if (files != null){
            if (files.length>0){
                for (File file : files) {
                    RGBPhotoItemViewModel viewModel = new RGBPhotoItemViewModel(adapter);
                    viewModel.pic.set(file.getAbsolutePath());
                    viewModels.add(viewModel);
                }
                // New rows start right after the disk header because it is the last row left in
                // the list.
                adapter.notifyItemRangeInserted(viewModels.indexOf(localDiskHeader)+1,files.length);
            }
        }
    }

    public void onCameraClick(View v) {
        ((RGBPhotosActivity) mBaseActivity).openCamera();
    }

    public void onPhoneClick(View v) {
        ((RGBPhotosActivity) mBaseActivity).openGallery();
    }

    @Override
    public void onActionBarClick(View v) {
        switch (v.getId()) {
            case DELETE:
                deleteData();
                break;
            case CONFIRM:
                confirmData();
                break;
            default:
                break;
        }
    }

    /**
     * Only files on disk are deleted. If any checked row is one of the six built-in pictures, a
     * message is shown and nothing is removed at all.
     */
    private void deleteData() {
        List<String> deleteList = new ArrayList<>();
        boolean isSystem = false;
        for (RGBPhotoItemViewModel viewModel : (List<RGBPhotoItemViewModel>) adapter.getData())
            if (viewModel.isCheck.get()) {
                switch (viewModel.pic.get()) {
                    // built-in system pictures cannot be deleted
                    case "2130903479":
                    case "2130903480":
                    case "2130903481":
                    case "2130903482":
                    case "2130903483":
                    case "2130903484":
                        isSystem = true;
                        break;
                    default:
                        deleteList.add(viewModel.pic.get());
                        break;
                }
            }
        if (isSystem) {
            SnackbarUtils.showSnackbar(recyclerView, getResorce(R.string.delete_mood_system_cant_delete));
        } else {
            if (deleteList.size() > 0) {
                //----------------1.从已缓存的图片缓存中取出url,一个字符串
                List<String> cache = Arrays.asList(AppState.getKeyValueStore().getString("rgb_cache_select_pic").split(","));
                List<String> newcache = new ArrayList<>(cache);
                //----------------2.根据删除的url在原图库移除对应的文件url(如果删除的文件已经存在于原图库，还应该删除原图库的对应路径)
                //求交集
                List<String> result = new ArrayList<>(newcache);
                result.retainAll(deleteList);
                // No deleted path was stored in the cache, so only the files are removed and the
                // stored value stays as it is.
                if (result.size() == 0) {
                    for (String path : deleteList) {
                        File file = new File(path);
                        if (file.exists() && file.isFile()) {
                            file.delete();
                        }
                    }
                } else {
                    for (String path : deleteList) {
                        File file = new File(path);
                        if (file.exists() && file.isFile()) {
                            file.delete();
                        }
                    }
                    // Example: with a cache of 20000,/a.jpg,/b.jpg and /a.jpg deleted, [20000,
                    // /b.jpg] is left; the next steps append 20001 to 20005, giving
                    // 20000,/b.jpg,20001,20002,20003,20004,20005.
                    newcache.removeAll(result);

                    // add back the ids of the system pictures that are missing from the cache
                    List<String> allDev = new ArrayList<>();
                    allDev.add("20000");
                    allDev.add("20001");
                    allDev.add("20002");
                    allDev.add("20003");
                    allDev.add("20004");
                    allDev.add("20005");
                    List<String> inter = new ArrayList<>(newcache);
                    inter.retainAll(allDev);
                    allDev.removeAll(inter);
                    newcache.addAll(allDev);
                    //----------------3.把修改后的url字符串存入原有的缓存夹
                    String temp = "";
                    // newcache holds all six ids at this point, so temp is never empty when its
                    // trailing comma is cut off.
                    for (int i = 0; i < newcache.size(); i++) {
                        temp = temp + newcache.get(i) + ",";
                    }
                    AppState.getKeyValueStore().putString("rgb_cache_select_pic", temp.substring(0, temp.length() - 1));
                }
                // Lists the folder again so the deleted files drop out of the grid.
                initLocalDiskPic();
            }
            //----------------4.通知颜色界面刷新图库
            AppState.getRequestManager().refresh(RgbViewModel.class.getName());
        }
    }

    /**
     * Checked entries are removed from the cached list and appended to its end, then the whole
     * list is written out in reverse, so they end up first.
     */
    private void confirmData() {
        //1.从已缓存的图片缓存中取出url,一个字符串
        List<String> cache = Arrays.asList(AppState.getKeyValueStore().getString("rgb_cache_select_pic").split(","));
        List<String> newcache = new ArrayList<>(cache);
        List<String> deleteList = new ArrayList<>();
        // system pictures are stored in the cache by their ids 20000-20005
        for (RGBPhotoItemViewModel viewModel : (List<RGBPhotoItemViewModel>) adapter.getData()) {
            if (viewModel.isCheck.get()) {
                switch (viewModel.pic.get()) {
                    case "2130903479":
                        deleteList.add("20000");
                        break;
                    case "2130903480":
                        deleteList.add("20001");
                        break;
                    case "2130903481":
                        deleteList.add("20002");
                        break;
                    case "2130903482":
                        deleteList.add("20003");
                        break;
                    case "2130903483":
                        deleteList.add("20004");
                        break;
                    case "2130903484":
                        deleteList.add("20005");
                        break;
                    default:
                        deleteList.add(viewModel.pic.get());
                        break;
                }
            }
        }
        //2.根据删除的url在原图库移除对应的文件url(如果删除的文件已经存在于原图库，还应该删除原图库的对应路径)
        //求交集
        List<String> result = new ArrayList<>(newcache);
        result.retainAll(deleteList);
        //移除result中包含的url在原缓存夹
        newcache.removeAll(result);
        //把deletList中的全部放在原缓存夹
        newcache.addAll(deleteList);
        //2.把修改后的url字符串存入原有的缓存夹
        String temp = "";
        // Example: a cache of 20000,20001 with 20001 and /x.jpg checked gives [20000, 20001,
        // /x.jpg], which is stored as /x.jpg,20001,20000. The unchecked entries are reversed too
        // on each confirm.
        for (int i = newcache.size() - 1; i >= 0; i--) {
            temp = temp + newcache.get(i) + ",";
        }
        AppState.getKeyValueStore().putString("rgb_cache_select_pic", temp.substring(0, temp.length() - 1));
        //3.通知颜色界面刷新图库
        AppState.getRequestManager().refresh(RgbViewModel.class.getName());

        mBaseActivity.unregister();
    }

    public PhotoPicker getLocalImageUtil() {
        return localImageUtil;
    }

    /**
     * Creates the PhotoPicker on first use, sized to the screen's width and height. Request code 1
     * launches the camera and 2 the picker; other codes do nothing.
     */
    public void permissionOk(int requestCode) {
        if (localImageUtil == null) {
            localImageUtil = new PhotoPicker(mBaseActivity,AppState.getPhoneMode().getWidthPixel(), AppState.getPhoneMode().getHeightPixel());
        }
        switch (requestCode) {
            case 1:
                localImageUtil.launchCamera();
                break;
            case 2:
                localImageUtil.launchPick(true);
                break;
            default:
                break;
        }
    }

    /**
     * Shows one message per request code, the same as permissionNever; other codes are ignored.
     */
    public void permissionDenied(int requestCode) {
        switch (requestCode) {
            case 1:
                SnackbarUtils.showSnackbar(recyclerView,R.string.camera_denied);
                break;
            case 2:
                SnackbarUtils.showSnackbar(recyclerView,R.string.storage_denied);
                break;
            default:
                break;
        }
    }

    public void permissionNever(int requestCode) {
        switch (requestCode) {
            case 1:
                SnackbarUtils.showSnackbar(recyclerView,R.string.camera_denied);
                break;
            case 2:
                SnackbarUtils.showSnackbar(recyclerView,R.string.storage_denied);
                break;
            default:
                break;
        }
    }

    public void onDestroy() {

    }

    /**
     * Needs permissionOk to have created localImageUtil first. The file is named by the current
     * time in milliseconds, then the disk section is listed again so the new picture appears.
     */
    public void handlePic(){
        localImageUtil.saveBitmap(localImageUtil.takeBitmap(),rgbPicPath,System.currentTimeMillis()+"");
        initLocalDiskPic();
    }
}
