/*
 * Drives a personal-center screen: it fills observable fields for the server-area label, nickname
 * and avatar path, starts sub-screens and pickers for results, and gathers every change into one
 * result Intent. A new avatar comes from the bottom chooser, either through a camera permission
 * request, handlePermisionSuc and handleCamera, or through the gallery picker, handleGallery and a
 * preview screen, and ends in uploadPic, which stores the new path and refreshes the avatar. init
 * must run first, since it creates the fields and sets the static activity that the image binding
 * adapter needs. setResult reads the pending-change fields that the notify methods and callbacks
 * fill in.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ActivityPersonalCenterBinding;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.constant.PermissionConstants;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.account.UserService;
import cn.jalvirex.dalletra3g.model.HttpLoginSuccess;
import cn.jalvirex.dalletra3g.ui.activity.ActivityFeedback;
import cn.jalvirex.dalletra3g.ui.activity.ActivityGalleryPreview;
import cn.jalvirex.dalletra3g.ui.activity.ActivityModifyPwd;
import cn.jalvirex.dalletra3g.ui.activity.ActivitymodifyNickName;
import cn.jalvirex.dalletra3g.ui.dialog.LoadingDialog;
import cn.jalvirex.dalletra3g.utils.AppInstallChecker;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.PermissionUtil;
import cn.jalvirex.dalletra3g.utils.image.ImageLoader;
import cn.jalvirex.dalletra3g.widget.node.PhotoChooser;
import cn.jalvirex.dalletra3g.widget.node.PicChoosePopup;
import cn.jalvirex.dalletra3g.widget.node.PopupManager;

import java.io.File;

/**
 * Desc:个人中心
 */
public class PersonalCenterViewModel extends BaseViewModel {

    /**
     * Extra key that marks a finished logout; both logout callbacks and setResult put it on the
     * result Intent with the value true.
     */
    public static final String INTENT_LOG_OUT_SUC = "intent_log_out_suc";

    /**
     * Set to true when the camera branch of the chooser is picked and to false for the gallery
     * branch.
     */
    boolean is_camera;

    /**
     * Becomes true once either logout callback runs, so a later setResult call still reports the
     * logout.
     */
    private boolean is_login_suc = false;

    /**
     * Loading dialog shown during an avatar upload and dismissed by both upload callbacks; it
     * keeps its previous value if showing the dialog throws.
     */
    private LoadingDialog wait;

    /**
     * Request codes taken from PermissionConstants; the camera code is the one onGotoTakePhoto
     * passes to requestPermision.
     */
    public static final int PERMISTION_CODE_CAMERA = PermissionConstants.PERMISION_CAMERA.getCode(),
            PERMISTION_CODE_EXTERNAL = PermissionConstants.PERMISION_READ_FILE.getCode();
    public static final int CODE_CHANGE_DATA = 0x65;
    /**
     * Pending results: a non-null value means setResult adds it under its key. name_changed and
     * head_changed are also shown on screen, while add_changed is only passed on.
     */
    String name_changed, head_changed,add_changed;
    /**
     * Image being uploaded, either a downsampled copy or the picked file itself; it is reset to
     * null after a successful upload.
     */
    File resultFile;

    /**
     * Bound fields, all created in init and null until then; setting userhead drives the
     * userheadPersonal binding adapter.
     */
    public ObservableField<String> server_add;
    public ObservableField<String> userhead;
    public ObservableField<String> username;

    /**
     * Static so the static binding adapter can reach a Context; each init overwrites it with the
     * latest activity.
     */
    public static Activity activity;

    public PersonalCenterViewModel(ViewDataBinding binding) {
        super(binding);

    }

    @Override
    public void init() {
        ((ActivityPersonalCenterBinding) mBinding).setViewModel(this);
        // Set before any field changes below, since setUserHead can trigger the binding adapter,
        // which does nothing while activity is null.
        activity = mBaseActivity;
        server_add = new ObservableField<>();
        String server_name = DalletraUtils.CommonUtils.getServerAreaName(mBaseActivity);
        // The area name is formatted into the using_server_add string resource.
        server_add.set(mBaseActivity.getString(R.string.using_server_add,server_name));

        userhead = new ObservableField<>();
        username = new ObservableField<>();

        HttpLoginSuccess user = DalletraUtils.CommonUtils.getLoginUser();
        // The stored nickname and cached picture path are used only with the session loaded and a
        // non-empty picture name. Every other case leaves username unset and goes through
        // setUserHead(null), which downloads the picture.
        if (AppState.isSessionLoaded() && user != null && !DalletraUtils.CommonUtils.isEmptyValue(user.getUser_pic())) {

            username.set(user.getNickname());
            // Example: a stored picture name "a.jpg" or "/a.jpg" both become <external
            // cache>/userpic/a.jpg, because a missing leading slash is added.
            String path = AppConstants.CachePaths.getExternalCachePath(activity) + "/userpic";
            String head_url = user.getUser_pic() != null ? (path + (user.getUser_pic().startsWith("/") ? user.getUser_pic() : "/" + user.getUser_pic())) : null;
            setUserHead(head_url);
        } else {
            setUserHead(null);
        }
    }

    private PicChoosePopup pop;

    /**
     * Shows the bottom chooser; the camera choice goes on to a permission request whose grant is
     * handled in handlePermisionSuc, and the gallery choice starts a picker whose result comes
     * back under request code 108.
     */
    public void onUpdatePhoto(View view) {
        PhotoChooser.PhotoChooserListener listener = new PhotoChooser.PhotoChooserListener() {

            @Override
            public void onGotoTakePhoto(PicChoosePopup picChooseMenu) {
                // Without a camera the user only gets a snackbar and no permission request is
                // made.
                if (AppInstallChecker.hasCamera(mContext)) {
                    is_camera = true;
                    requestPermision(Manifest.permission.CAMERA, PERMISTION_CODE_CAMERA, mBaseActivity.getString(R.string.camera));
                } else {
                    CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.no_camera));
                }
            }

            @Override
            public void onGotoGallery(PicChoosePopup picChooseMenu) {
                is_camera = false;
                Intent intent = new Intent();
                // Up to KITKAT (API 19) the plain picker on MediaStore images is used; later
                // versions use ACTION_OPEN_DOCUMENT, whose document URIs handleImageOnKitkat
                // resolves, matching the version test in handleGallery.
                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                } else {
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                }
                mBaseActivity.startActivityForResult(intent, 108);
            }

            @Override
            public void onCancel(PicChoosePopup picChooseMenu) {
            }
        };
        PhotoChooser chooser = new PhotoChooser(listener);
        PopupManager.showBottomSelector(mBaseActivity, mBaseView, chooser);
        // Kept so setResult can close the chooser instead of leaving the screen while it is open.
        pop = chooser.getPopup();
    }


    public void onUpdateNickname(View view) {

        // The name screen is started under request code 106; "intent_modify_name" is the same key
        // notifyNameChanged reads from a returned Intent.
        mBaseActivity.startActivityForResult(new Intent(mBaseActivity, ActivitymodifyNickName.class).putExtra("intent_modify_name",1), 106);
    }
    public void onUpdatePwd(View view) {
        mBaseActivity.startActivityForResult(new Intent(mBaseActivity, ActivityModifyPwd.class),116);
    }

    public void onSendFeedback(View view) {
        mBaseActivity.startActivityForResult(new Intent(mBaseActivity, ActivityFeedback.class),117);
    }

    /**
     * Success and error both clear the model cache, mark the logout and set RESULT_OK with the
     * logout flag, so the caller learns of a logout either way.
     */
    public void onLogout(View view) {

        new DalletraServiceImpl().logOut(new UserService.Callback2() {
            @Override
            public void onSuc(Object unused) {
                // The service callback may run off the UI thread, so the state changes and the
                // result are posted with runOnUiThread.
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppState.getModelCache().clear();
                        // Only the success path removes the stored login user; the error path
                        // keeps it.
                        DalletraUtils.CommonUtils.saveLoginUser(null);
                        is_login_suc = true;
                        Intent intent = new Intent();
                        intent.putExtra(INTENT_LOG_OUT_SUC, true);
                        mBaseActivity.setResult(Activity.RESULT_OK, intent);

                        // The Handler is created on the UI thread, so unregister runs there 500 ms
                        // after the result is set.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBaseActivity.unregister();
                            }
                        }, 500);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppState.getModelCache().clear();
                        is_login_suc = true;
                        Intent intent = new Intent();
                        intent.putExtra(INTENT_LOG_OUT_SUC, true);
                        mBaseActivity.setResult(Activity.RESULT_OK, intent);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBaseActivity.unregister();
                            }
                        }, 500);
                    }
                });
            }
        });


    }


    /**
     * Wraps the single permission in an array; code is the request code and code_str the label
     * passed to PermissionUtil.
     */
    public void requestPermision(String permission, int code, String code_str) {
        PermissionUtil.requestPermissions(mBaseActivity, new String[]{permission}, code, code_str);
    }

    /**
     * 相机权限被拒绝时提示
     *
     * @param code 授权码
     */
    public void handlePermisionError(int code) {

        // The same camera message is shown whatever request code arrives.
        CommonUtils.showSnackbarAlt(mBaseView, PermissionConstants.PERMISION_CAMERA.getDescription());
    }


    /**
     * @param code 授权码
     */
    public void handlePermisionSuc(int code) {
        // Clearing it means setResult reports no avatar change until a later upload or preview
        // result sets it again.
        head_changed = null;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        HttpLoginSuccess user = DalletraUtils.CommonUtils.getLoginUser();


        // With a stored picture name the old cached file is deleted and passed as EXTRA_OUTPUT, so
        // the camera writes its image at the path handleCamera falls back to.
        if (user != null && !DalletraUtils.CommonUtils.isEmptyValue(user.getUser_pic())) {
            String path = AppConstants.CachePaths.getExternalCachePath(activity) + "/userpic";
            String head_url = user.getUser_pic() != null ? (path + (user.getUser_pic().startsWith("/") ? user.getUser_pic() : "/" + user.getUser_pic())) : null;
            File out_file = new File(head_url);
            if (out_file.exists()) {
                out_file.delete();
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out_file));
        } else if (user != null) {
            String path = AppConstants.CachePaths.getExternalCachePath(activity) + "/userpic";
            String head_url = user.getUser_pic() != null ? (path + (user.getUser_pic().startsWith("/") ? user.getUser_pic() : "/" + user.getUser_pic())) : null;
            File out_file = head_url != null ? new File(head_url) : null;
            if (out_file != null && out_file.exists()) {
                out_file.delete();
            }
        }
        // A failure to start the camera, such as no app handling the capture Intent, is swallowed
        // without a message.
        try {
            mBaseActivity.startActivityForResult(intent, 109);
        } catch (Exception e) {

        }
    }



    /**
     * @param code   resultCode
     * @param intent 图片地址
     */
    public void handleGallery(int code, Intent intent) {
        // Missing data and a non-OK result both end in the no_pic snackbar; only an existing file
        // with nonzero length goes on to the preview screen under request code 113.
        if (intent != null && intent.getData() != null) {
            if (code == Activity.RESULT_OK) {
                String fileString = null;
                // Above KITKAT the URI needs document resolution; any exception there leaves
                // fileString null, which leads to pic_not_exist.
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
                    try {
                        fileString = handleImageOnKitkat(intent);
                    } catch (Exception e) {

                    }
                } else {
                    fileString = getRealFilePath(intent.getData());
                }

                File file = fileString != null ? new File(fileString) : null;
                if (file != null && file.exists()) {
                    // A zero-length file is refused with pic_too_small.
                    if (file.length() > 0) {
                        Intent intent_preview = new Intent(mBaseActivity, ActivityGalleryPreview.class);
                        intent_preview.putExtra("intent_path", file.getPath());
                        mBaseActivity.startActivityForResult(intent_preview, 113);
                    } else {
                        CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.pic_too_small));
                    }
                } else {
                    CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.pic_not_exist));
                }
            } else {
                CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.no_pic));
            }
        } else {
            CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.no_pic));
        }
    }

    /**
     * Steps in order: shrink, show the loading dialog, upload, then on success record the path,
     * update the stored user and refresh the avatar on the UI thread.
     */
    public void uploadPic(File file) {

        // The file is decoded at a sampled size with 100 and 100 as the requested dimensions and
        // written to a new file; if that yields null the original file is uploaded instead.
        resultFile = CommonUtils.BitmapUtils.saveBitmapToFile(CommonUtils.BitmapUtils.decodeSampledBitmap(file.getPath(), 100, 100));
        if (resultFile == null) {
            resultFile = file;
        }

        try {
            wait = CommonUtils.showLoadingDialog(mBaseActivity);
        } catch (Exception e) {

        }
        new DalletraServiceImpl().uploadAvatar(resultFile, null, null, new UserService.Callback2() {
            @Override
            public void onSuc(Object o) {
                // Read before resultFile is cleared, so head_changed holds the path of the file
                // actually uploaded.
                head_changed = resultFile.getPath();
                resultFile = null;
                HttpLoginSuccess user = DalletraUtils.CommonUtils.getLoginUser();
                if (!DalletraUtils.CommonUtils.isEmptyValue(user)) {
                    // The stored user's picture becomes the uploaded path passed through
                    // removePrefix with the external storage root; this runs on the callback's
                    // thread before the switch to the UI thread.
                    user.setUser_pic(DalletraUtils.CommonUtils.removePrefix(head_changed, Environment.getExternalStorageDirectory().toString()));
                    DalletraUtils.CommonUtils.saveLoginUser(user);
                }
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.dismissDialog(wait);
                        CommonUtils.showSnackbar(mBaseView, mBaseActivity.getString(R.string.save_suc));
                        setUserHead(head_changed);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.dismissDialog(wait);
                        // Error codes "2" and "3" get their own messages, multiple_login and
                        // file_too_large; any other message gets save_error.
                        switch (msg) {
                            case "2":
                                CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.multiple_login));
                                break;
                            case "3":
                                CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.file_too_large));
                                break;
                            default:
                                CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.save_error));
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Needs a returned Intent with extras. When isEmptyValue rejects the name the shown name
     * stays, but name_changed still holds the value and setResult reports it whenever it is
     * non-null.
     */
    public void notifyNameChanged(Intent data) {
        CommonUtils.showSnackbar(mBaseView, mBaseActivity.getString(R.string.save_suc));
        name_changed = data.getExtras().getString("intent_modify_name");
        if (!DalletraUtils.CommonUtils.isEmptyValue(name_changed)) {
            username.set(name_changed);
        }

    }

    public void notifyHeadChanged(Intent data) {
        CommonUtils.showSnackbar(mBaseView, mBaseActivity.getString(R.string.save_suc));
        // A missing value is passed on as null, and setUserHead(null) downloads the picture.
        head_changed = data.getExtras().getString("intent_modify_head_suc");
        setUserHead(head_changed);
    }

    public void notifyAddChanged(Intent data) {
        // Only recorded for setResult; nothing on this screen shows it.
        add_changed = data.getExtras().getString("intent_modify_add");
    }

    /**
     * Each block reuses one Bundle and re-adds it to the same Intent, so the final Intent carries
     * every pending key; each setResult call replaces the previous one, so the last call decides.
     * With no pending change and no logout, no result is set here.
     */
    public void setResult() {
        Intent data = null;
        Bundle bundle = null;
        if (name_changed != null) {
            data = new Intent();
            bundle = new Bundle();
            bundle.putString("intent_modify_name", name_changed);
            data.putExtras(bundle);
            mBaseActivity.setResult(Activity.RESULT_OK, data);
        }

        if (head_changed != null) {
            if (data == null) data = new Intent();
            if (bundle == null) bundle = new Bundle();
            bundle.putString("intent_modify_head_suc", head_changed);
            data.putExtras(bundle);
            mBaseActivity.setResult(Activity.RESULT_OK, data);
        }
        if (add_changed != null) {
            if (data == null) data = new Intent();
            if (bundle == null) bundle = new Bundle();
            bundle.putString("intent_modify_add", add_changed);
            data.putExtras(bundle);
            mBaseActivity.setResult(Activity.RESULT_OK, data);
        }

        if (is_login_suc) {
            // The logout flag is added to the Intent, creating one when no other change did.
            if (data == null) {
                data = new Intent();
            }
            data.putExtra(INTENT_LOG_OUT_SUC, true);
            mBaseActivity.setResult(Activity.RESULT_OK, data);
        }


        // While the chooser popup is showing, this call only closes it and leaves the screen
        // registered; unregister is reached only when no popup is open.
        if (pop != null && pop.isShowing()) {
            CommonUtils.dismissPopup(pop);
            pop = null;
        } else {
            mBaseActivity.unregister();
        }
    }

    /**
     * 根据uri获取文件真实路径
     */
    public String getRealFilePath(Uri uri) {

        String data = null;
        String scheme = uri.getScheme();
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = mContext.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA},
                    null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }


    @TargetApi(19)
    private String handleImageOnKitkat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(mBaseActivity, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // An id without a colon makes index 1 throw; handleGallery catches that and
                // reports the picture as missing.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null);
        }
        System.err.println(imagePath);
        return imagePath;
    }

    /**
     * Queries all columns with the given selection and takes the DATA column of the first row; no
     * cursor, no row or no such column gives null, and any returned cursor is closed.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = mBaseActivity.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index > -1) {
                    path = cursor.getString(index);
                }
            }
            cursor.close();
        }
        return path;
    }

    public void modifyPwdSuc() {
        CommonUtils.showSnackbar(mBaseView, mBaseActivity.getString(R.string.save_suc));
    }
    public void modifyFeedbackSuc() {
        CommonUtils.showSnackbar(mBaseView, mBaseActivity.getString(R.string.feedback_suc));
    }

    /**
     * An existing local file is shown at once; a missing file or a null url calls loadUserPic,
     * whose callback sets the downloaded path or null, and a null value makes the binding adapter
     * show a placeholder.
     */
    private void setUserHead(String head_url) {

        if (head_url != null) {
            File file = new File(head_url);
            if (file.exists()) {
                userhead.set(head_url);
            } else {
                CommonUtils.loadUserPic(null, mBaseActivity, new CommonUtils.Callbacks.DownloadListener() {
                    @Override
                    public void onSuc(String path) {
                        userhead.set(path);
                    }

                    @Override
                    public void onError() {
                        userhead.set(null);
                    }
                });
            }
        } else {
            CommonUtils.loadUserPic(null, mBaseActivity, new CommonUtils.Callbacks.DownloadListener() {
                @Override
                public void onSuc(String path) {
                    userhead.set(path);
                }

                @Override
                public void onError() {
                    userhead.set(null);
                }
            });
        }

    }

    /**
     * A null url or any load failure shows the placeholder: head_logined with the session loaded,
     * icon_user_log_out otherwise.
     */
    @BindingAdapter(value = {"userheadPersonal"})
    public static void loadHeadImgPersonal(ImageView imgv, String url) {

        // Nothing is loaded until some PersonalCenterViewModel has run init, because activity
        // supplies the Context for ImageLoader.
        if (activity != null) {
            if (url != null) {
                try {
                    // A real url is loaded with 0 as the placeholder resource; only an exception
                    // thrown during this call reaches the fallback below.
                    ImageLoader.loadCircleImage(activity, null, 0, url, imgv);
                } catch (Exception e) {
                    if (AppState.isSessionLoaded()) {
                        ImageLoader.loadCircleImage(activity, null, R.mipmap.head_logined, null, imgv);
                    } else {
                        ImageLoader.loadCircleImage(activity, null, R.mipmap.icon_user_log_out, null, imgv);
                    }
                }
            } else {
                if (AppState.isSessionLoaded()) {
                    ImageLoader.loadCircleImage(activity, null, R.mipmap.head_logined, null, imgv);
                } else {
                    ImageLoader.loadCircleImage(activity, null, R.mipmap.icon_user_log_out, null, imgv);
                }
            }
        }

    }

    /**
     * Whether a picture is uploaded depends on finding one, not on resultCode: the thumbnail
     * bitmap in the "data" extra is saved and uploaded first, and without it the cached userpic
     * file that handlePermisionSuc gave the camera as EXTRA_OUTPUT is uploaded if it exists.
     */
    public void handleCamera(int resultCode, Intent data) {
        if (data != null && data.getExtras() != null) {
            Bitmap bitmap = data.getExtras().getParcelable("data");
            if (bitmap != null) {
                File file = CommonUtils.BitmapUtils.saveBitmapToFile(bitmap);
                if (file != null && file.exists())
                    uploadPic(file);
                else CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.pic_not_exist));
            } else {
                // Same path rule as in init: <external cache>/userpic plus the stored picture
                // name, with a leading slash added when missing.
                String path = AppConstants.CachePaths.getExternalCachePath(activity) + "/userpic";

                HttpLoginSuccess login_success = DalletraUtils.CommonUtils.getLoginUser();
                String head_url = login_success.getUser_pic() != null ? (path + (login_success.getUser_pic().startsWith("/") ? login_success.getUser_pic() : "/" + login_success.getUser_pic())) : null;
                File file = new File(head_url);
                if (file.exists())
                    uploadPic(file);
                else CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.pic_not_exist));
            }
        } else {
            // Reached with no Intent or no extras; any image the camera produced can only be at
            // the cached path, so that file is uploaded when present.
            String path = AppConstants.CachePaths.getExternalCachePath(activity) + "/userpic";

            HttpLoginSuccess login_success = DalletraUtils.CommonUtils.getLoginUser();
            String head_url = login_success.getUser_pic() != null ? (path + (login_success.getUser_pic().startsWith("/") ? login_success.getUser_pic() : "/" + login_success.getUser_pic())) : null;
            File file = head_url != null ? new File(head_url) : null;
            if (file != null && file.exists())
                uploadPic(file);
            else CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.pic_not_exist));
        }

    }
}
