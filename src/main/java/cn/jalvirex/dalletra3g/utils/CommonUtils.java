/*
 * Static helpers shared by the app's screens: they forward ViewPager, TabLayout and EditText
 * events to the one-method listeners in Callbacks, and they show and close dialogs, popups,
 * snackbars and a loading dialog. They also measure views and screen areas, run simple view
 * animations, and decode, scale, rotate, load and save bitmaps. Many UI helpers catch and drop
 * exceptions, so a failed show or dismiss is silent, and showLoadingDialog can return null.
 * loadUserPic is the one networked path: it serves a picture already in the external cache's
 * userpic folder, or downloads it with the logged-in user's credentials and copies it there before
 * calling the listener. The only state is the debugEnabled flag read by logDebug.
 */
package cn.jalvirex.dalletra3g.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.dalletra.lettinsdk.DalletraConnect.DalletraHttpClient;
import cn.dalletra.lettinsdk.constants.ServerUrls;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.HttpLoginSuccess;
import cn.jalvirex.dalletra3g.ui.dialog.LoadingDialog;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class CommonUtils {

    /**
     * Only page selection is forwarded; scroll progress and scroll-state changes are dropped.
     * setOnPageChangeListener holds a single listener, so a second call on the same pager replaces
     * the first.
     */
    public static void addPageChangeListener(ViewPager vp, final Callbacks.PageSelectListener callbacks) {
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                callbacks.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Single-method listener interfaces that the helpers below call back into, so a caller passes
     * one small anonymous class instead of a full Android listener.
     */
    public static class Callbacks {
        public interface ConfirmListener {
            void onConfirm();

            void onCancel();
        }

        public interface TabSelectListener {
            void onTabSelected(TabLayout.Tab tab);
        }

        public interface PageSelectListener {
            void onPageSelected(int position);
        }

        public interface EditListener {
            void onEdit(String text);
        }

        public interface DownloadListener {
            void onError();

            /**
             * Receives the local path of the cached picture, e.g. <cache>/userpic/a.jpg.
             */
            void onSuc(String path);
        }
    }

    public static void showToast(Context context,String msg){
        ToastUtils.showToast(context,msg);
    }

    /**
     * Only newly selected tabs are forwarded; tapping the tab that is already selected goes to
     * onTabReselected, which is ignored, so the callback does not fire again for it.
     */
    public static void addTabSelectListener(TabLayout tabLayout, final Callbacks.TabSelectListener callbacks) {
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                callbacks.onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Builds a tips dialog with the launcher icon and the given message. Sure calls onConfirm and
     * Cancel calls onCancel, and AlertDialog closes itself after either button. The dialog is
     * shown at once and not returned, so the caller cannot dismiss it later.
     */
    public static void showConfirmDialog(Activity context, String alert, final Callbacks.ConfirmListener callbacks) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);

        dialog.setIcon(getLauncherIcon());

        dialog.setTitle(context.getString(R.string.tips));
        dialog.setMessage(alert);

        dialog.setPositiveButton(context.getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                callbacks.onConfirm();
            }
        });

        dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callbacks.onCancel();
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // The first back-key event (repeat count 0) calls onCancel and returns true, which
                // consumes it, so the dialog's own back handling does not close it; held-key
                // repeats return false and get the default handling.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                    callbacks.onCancel();
                    return true;
                } else
                    return false;
            }
        });

        dialog.show();

    }

    /**
     * The image span covers characters 1 to 4 (end index 5 is exclusive) and draws the drawable in
     * their place, so text needs at least five characters or setSpan throws. For example, "[img]
     * Home" shows "[", then the image, then " Home".
     */
    public static TextView createIconTextView(Activity context, int imageId, String text) {
        TextView tv = new TextView(context);

        ImageSpan is = new ImageSpan(context, imageId);
        SpannableString ss = new SpannableString(text);

        ss.setSpan(is, 1, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
        return tv;
    }

    /**
     * Any exception from SnackbarUtils is swallowed, so a snackbar that cannot be shown fails
     * silently; showSnackbarAlt does the same through showAlternate.
     */
    public static void showSnackbar(View v, String msg) {
        try {
            SnackbarUtils.show(v, msg);
        } catch (Exception e) {

        }
    }

    public static void showSnackbarAlt(View v, String msg) {
        try {
            SnackbarUtils.showAlternate(v, msg);
        } catch (Exception e) {

        }
    }

    /**
     * Does nothing for null or an already hidden dialog; exceptions thrown by dismiss are
     * swallowed.
     */
    public static void dismissDialog(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Same null and showing checks as dismissDialog, applied to a PopupWindow.
     */
    public static void dismissPopup(PopupWindow popup) {
        try {
            if (popup != null && popup.isShowing())
                popup.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * True for null as well as for a dialog that is not showing, so it also handles the null that
     * showLoadingDialog can return.
     */
    public static boolean isDialogDismissed(Dialog dialog) {
        return dialog == null || !dialog.isShowing();
    }

    /**
     * Sets the bounds to the intrinsic size, e.g. a 48x48 icon gets bounds (0, 0, 48, 48); APIs
     * such as TextView.setCompoundDrawables draw using these bounds rather than measuring the
     * drawable.
     */
    public static Drawable getBoundedDrawable(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * Global switch read by logDebug; it is false by default, so debug output stays off until a
     * caller sets it.
     */
    public static boolean debugEnabled = false;

    /**
     * Logs at error level under the tag "tedu", and only while debugEnabled is true.
     */
    public static void logDebug(String msg) {
        if (debugEnabled)
            Log.e("tedu", msg);
    }

    public static int getLauncherIcon() {
        return R.mipmap.ic_launcher;
    }

    /**
     * Returns the shown dialog, or null when building or showing it threw; the result can go
     * straight to dismissDialog, which accepts null.
     */
    public static LoadingDialog showLoadingDialog(Context context) {
        try {
            LoadingDialog loadingDialog = new LoadingDialog.Builder(context).build();
            loadingDialog.show();
            return loadingDialog;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 加载用户缩略图
     */
    public static void loadUserPic(String picName, final BaseActivity context, final Callbacks.DownloadListener listener) {
        // Loads a user picture into the external cache's userpic folder and reports its path. With
        // a non-null picName, <cache>/userpic/<picName> is checked first, and if it exists onSuc
        // fires at once on the calling thread. A null picName never uses the cache and downloads
        // the logged-in user's own picture. With no logged-in user, or an empty picture name,
        // onError fires without a request.
        AppConstants.CachePaths cachePaths = null;

        String cacheUserPicDirPath = cachePaths.getExternalCachePath(context) + "/userpic";

        // A leading slash is added only when missing, so "a.jpg" and "/a.jpg" both map to
        // <cache>/userpic/a.jpg; a null picName gives a null path.
        final String finalSavePath = picName != null ? cacheUserPicDirPath + (picName.startsWith("/") ? picName : ("/" + picName)) : null;

        // mkdir creates only the last folder level, so the cache directory itself must already
        // exist; the result of mkdir is not checked.
        if (!new File(cacheUserPicDirPath).exists()) {
            new File(cacheUserPicDirPath).mkdir();
        }

        if (picName == null || !new File(finalSavePath).exists()) {
            // The logged-in user supplies the id, token and file type and, when picName is null,
            // the picture name.
            HttpLoginSuccess user = DalletraUtils.CommonUtils.getLoginUser();
            if (user != null && !DalletraUtils.CommonUtils.isEmptyValue((Object) user.getUser_pic())) {
                // LinkedHashMap keeps the parameters in insertion order: fileName, fileType, id,
                // token, sequence.
                Map<String, String> params = new LinkedHashMap<>();

                if (picName != null)
                    params.put("fileName", picName);
                else
                    params.put("fileName", user.getUser_pic());

                params.put("fileType", user.getFile_type());
                params.put("id", user.getId() + "");
                params.put("token", user.getToken());
                // Each request takes a new sequence number from the shared HTTP client instance.
                params.put("sequence", DalletraHttpClient.getInstance().nextSequence() + "");

                // The saved and reported path is built from picName when given, otherwise from the
                // user's own picture name.
                final String savePath = picName != null ? finalSavePath : (user.getUser_pic() != null ? (cacheUserPicDirPath + (user.getUser_pic().startsWith("/") ? (user.getUser_pic()) : ("/" + user.getUser_pic()))) : null);

                // The temporary file name uses the calling thread's CPU time in milliseconds, e.g.
                // "/dalletra1234.jpg".
                ApkDownloadTask downloadTask = new ApkDownloadTask(context, DalletraHttpClient.getInstance().getServerUrl() + ServerUrls.DOWNLOAD_APP_FILE_PATH, "/dalletra" + SystemClock.currentThreadTimeMillis() + ".jpg", params, new ApkDownloadTask.DownloadListener() {
                    @Override
                    public void onSuc(File file, Long length) {
                        // The temp file is passed to the helper with saveFile only when it decodes
                        // as a drawable; otherwise onError fires. It is deleted either way. An
                        // IOException there is only logged, and onSuc still reports savePath.
                        if (Drawable.createFromPath(file.getPath()) != null) {
                            File saveFile = new File(savePath);
                            try {
                                com.github.barteksc.pdfviewer.util.FileUtils.copy(new FileInputStream(file), saveFile);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            listener.onSuc(savePath);
                            file.delete();
                        } else {
                            listener.onError();
                            file.delete();
                        }
                    }

                    // On a failed download, any earlier file at savePath is deleted too, so a
                    // later call with the same picName misses the cache and downloads again.
                    @Override
                    public void onError(int respCode) {
                        listener.onError();
                        if (new File(savePath).exists())
                            new File(savePath).delete();
                    }

                    // The cancelable request handle is not kept, so the download cannot be
                    // cancelled from here.
                    @Override
                    public void onTask(Callback.Cancelable task) {

                    }
                });

                // The picture is only saved, never handed to the installer.
                downloadTask.suppressInstall = true;
                // Results arrive only through the listener above; nothing is returned to the
                // caller.
                downloadTask.execute();
            } else {
                // Reached when no user is logged in or the user has no picture name.
                listener.onError();
            }
        } else {
            // Cache hit: the existing file is reported without contacting the server.
            listener.onSuc(finalSavePath);
        }
    }

    /**
     * View animations from android.view.animation change only how the view is drawn, not its
     * layout position or size.
     */
    public static class AnimationHelper {
        /**
         * Spins the view one full turn around its own centre every 500 ms. It repeats forever at
         * constant speed because of the linear interpolator. Keep the returned animation and pass
         * it to stopAnimation to end the spin.
         */
        public static Animation startRotation(View view) {
            LinearInterpolator lir = new LinearInterpolator();

            Animation rotationAnim = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            rotationAnim.setRepeatCount(Animation.INFINITE);
            rotationAnim.setDuration(500);
            rotationAnim.setRepeatMode(Animation.RESTART);
            rotationAnim.setInterpolator(lir);
            rotationAnim.setFillAfter(true);

            view.startAnimation(rotationAnim);
            return rotationAnim;
        }

        /**
         * Clears whatever animation the view holds, but only when anima is non-null; anima is not
         * otherwise used.
         */
        public static void stopAnimation(View view, Animation anima) {
            if (anima != null) {
                view.clearAnimation();
            }
        }

        public interface AnimEndListener {
            void onAnimEnd();
        }

        /**
         * Shrinks the view from full size to nothing in 300 ms around pivot (x, y), given in
         * pixels from the view's left and top edges. fillAfter is not set, so the view is drawn at
         * full size again after the end, and hiding it is left to onAnimEnd.
         */
        public static void scaleOut(int x, int y, View view, final AnimEndListener listener) {
            ScaleAnimation sa = new ScaleAnimation(1.0f, 0.0f,
                    1.0f, 0.0f,
                    x, y);

            sa.setDuration(300);
            sa.setInterpolator(new LinearInterpolator());

            sa.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onAnimEnd();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            view.startAnimation(sa);

        }

        /**
         * Grows the view from 20% to full size in 300 ms around the same kind of pixel pivot, then
         * calls onAnimEnd. Because it starts at 0.2 rather than 0, the view appears at once at a
         * fifth of its size.
         */
        public static void scaleIn(int x, int y, View view, final AnimEndListener listener) {
            ScaleAnimation sa = new ScaleAnimation(0.2f, 1.0f,
                    0.2f, 1.0f,
                    x, y);

            sa.setDuration(300);
            sa.setInterpolator(new LinearInterpolator());

            sa.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onAnimEnd();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            view.startAnimation(sa);
        }
    }

    /**
     * measure(0, 0) passes a MeasureSpec value of 0, which is UNSPECIFIED with size 0, so the item
     * reports its natural height. That height is then copied to h. h must already have layout
     * params, and a null holder changes nothing.
     */
    public static void setHolderItemHeight(View h, BaseViewHolder holder) {

        if (holder != null) {
            int totalHeight = 0;
            View listItem = holder.itemView;
            listItem.measure(0, 0);

            totalHeight = listItem.getMeasuredHeight();

            ViewGroup.LayoutParams params = h.getLayoutParams();
            params.height = totalHeight + 0;

            h.setLayoutParams(params);
        }
    }


    /**
     * Both specs are UNSPECIFIED, so the result is the width the view wants with no parent limit,
     * e.g. the full text width of a single-line TextView; null gives 0. The call re-measures v and
     * overwrites its last measured size.
     */
    public static int measureViewWidth(View v) {
        int w = 0;
        if (v != null) {
            int width2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            v.measure(width2, height);
            w = v.getMeasuredWidth();
        }
        return w;
    }

    /**
     * Same unconstrained measure as measureViewWidth, returning the height instead.
     */
    public static int measureViewHeight(View v) {
        int h = 0;
        if (v != null) {
            int width2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int height = View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            v.measure(width2, height);
            h = v.getMeasuredHeight();
        }
        return h;
    }

    /**
     * Margins apply only when the layout params support them; otherwise nothing changes.
     * requestLayout makes the new margins take effect on the next layout pass.
     */
    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * 获取屏幕分辨率
     */
    public static int[] getScreenSize(Context context) {
        // Returns {width, height} in pixels, index 0 being the width, from getMetrics. getMetrics
        // reports the app's usable display area, which getNavigationBarHeight compares with the
        // real size.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        return new int[]{widthPixels, heightPixels};
    }

    /**
     * 获取导航栏高度
     */
    public static int getNavigationBarHeight(Activity activity) {
        // The bar height is the real display height minus the usable height, e.g. 2340 - 2214 =
        // 126 pixels; when the real height is not larger, 0 is returned.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }


    /**
     * Estimates the soft keyboard height as the content view's drawing height minus the height of
     * the window's visible frame, with negative results clamped to 0. For example, a 1800-pixel
     * content view with a 1100-pixel visible frame gives 700.
     */
    public static int getKeyboardHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        Rect rect = new Rect();

        final View decorView = activity.getWindow().getDecorView(); //获得decor view

        decorView.getWindowVisibleDisplayFrame(rect); //获得view显示的rect

        int decorViewVisibleHeight = rect.height();  //decorViewVisibleHeight应该是view的可显示高度的高度

        final View contentView = activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);

        final Rect r = new Rect();

        contentView.getDrawingRect(r);

        activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();

        int realContentContentHeight = r.height() - decorViewVisibleHeight;
        return realContentContentHeight > 0 ? realContentContentHeight : 0;
    }

    /**
     * Helpers that control focus and the soft keyboard for EditText fields and forward text
     * changes to Callbacks.EditListener.
     */
    public static class EditTextUtils {

        /**
         * The field is made focusable and given focus before the input method is asked to show,
         * because the soft keyboard attaches to the focused view; both showSoftInput and
         * toggleSoftInput are then called.
         */
        public static void showKeyboard(Activity context, EditText input) {
            //设置可获得焦点
            input.setFocusable(true);
            input.setFocusableInTouchMode(true);
            //请求获得焦点
            input.requestFocusFromTouch();
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(input, InputMethodManager.SHOW_FORCED);
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }

        public static void enableFocus(EditText editText) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            //请求获得焦点
            editText.requestFocusFromTouch();
        }

        /**
         * Hides the keyboard through the field's window token, so the field must be attached to a
         * window.
         */
        public static void hideKeyboard(BaseActivity baseActivity, EditText editText) {
            InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }

        /**
         * The field is made non-focusable so that a tap arrives as a click; the click handler then
         * restores focusability and opens the keyboard through showKeyboard.
         */
        public static void bindClickToKeyboard(final Activity context, final EditText input) {
            input.setFocusable(false);
            input.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showKeyboard(context, input);
                }
            });
        }

        /**
         * Same as bindClickToKeyboard, except the tap is taken on a separate view, changer, which
         * then opens the keyboard for input.
         */
        public static void bindClickToKeyboardOn(final Activity context, final EditText input, View changer) {
            input.setFocusable(false);
            changer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showKeyboard(context, input);
                }
            });
        }


        /**
         * Null text counts as empty; any other text is judged by
         * DalletraUtils.CommonUtils.isEmptyValue on its string form.
         */
        public static boolean isTextEmpty(EditText text) {
            return text.getText() == null || DalletraUtils.CommonUtils.isEmptyValue((Object) text.getText().toString());
        }

        /**
         * After every change, the listener gets the text length as a string, capped at 60: empty
         * text gives "0", 12 characters give "12", and 75 characters give "60".
         */
        public static void addLengthListener(final EditText target, final Callbacks.EditListener callbacks) {
            target.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    int availava = 0;

                    if (editable != null && editable.length() > 0) {
                        int l = 60;

                        if (editable.length() < l) {
                            l = editable.length();
                        }
                        availava = l;
                    }

                    callbacks.onEdit(availava + "");
                }
            });
        }

        /**
         * After every change, the listener gets the full current text converted to a String.
         */
        public static void addTextListener(final EditText target, final Callbacks.EditListener callbacks) {
            target.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {


                    callbacks.onEdit(editable + "");
                }
            });
        }

        public static void disableFocus(EditText input) {
            try {
                input.setFocusable(false);
            } catch (Exception e) {

            }
        }
    }

    public static class BitmapUtils {
        /**
         * Scales and centre-crops origin to a 100x100 thumbnail, then rotates it by param degrees
         * with filtering. If rotation runs out of memory, the unrotated thumbnail is returned; if
         * making the thumbnail throws, origin itself comes back. The thumbnail is recycled only
         * when rotation made a different bitmap, because createBitmap can hand back its source
         * (e.g. for a 0-degree matrix), and recycling it would then break the return value.
         */
        public static Bitmap rotateThumbnail(int param, Bitmap origin) {
            Bitmap ret = origin;
            try {
                Bitmap bm1 = ret = ThumbnailUtils.extractThumbnail(origin, 100, 100);
                try {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(param);
                    Bitmap bm2 = null;
                    try {
                        bm2 = Bitmap.createBitmap(bm1, 0, 0, bm1.getWidth(), bm1.getHeight(), matrix, true);
                    } catch (OutOfMemoryError e) {

                    }
                    if (bm2 == null) {
                        bm2 = bm1;
                    }
                    if (bm1 != bm2) {
                        bm1.recycle();
                    }
                    ret = bm2;
                } catch (Exception e) {
                }
            } catch (Exception e) {

            }

            return ret;
        }

        /**
         * outWidth and outHeight must already be filled, as the first pass in decodeSampledBitmap
         * does. The size doubles while half of each raw dimension, divided by it, still exceeds
         * the request in both directions. Example: 4000x3000 for 500x500 gives halves 2000 and
         * 1500; sizes 1 and 2 pass, at 4 the height check 500 > 500 fails, so 4 is returned and
         * the decode is 1000x750. An image already within the request returns 1.
         */
        public static int calculateSampleSize(
                BitmapFactory.Options options, int reqWidth, int reqHeight) {
            // Raw height and width of image
            int sampleSize = 1;
            final int height = options.outHeight;
            final int width = options.outWidth;
            int heightRatio;
            int widthRatio;

            if (height > reqHeight || width > reqWidth) {
                // 计算缩放比例
                heightRatio = (int) Math.floor(height / 2);
                widthRatio = (int) Math.floor(width / 2);

                // Choose the smallest ratio as inSampleSize value, this will
                // guarantee
                // a final image with both dimensions larger than or equal to
                // the
                // requested height and width.
                while (heightRatio / sampleSize > reqHeight
                        && widthRatio / sampleSize > reqWidth) {
                    sampleSize *= 2;
                }
            }
            return sampleSize;
        }

        /**
         * Decodes in two passes: the first, with inJustDecodeBounds, only reads the dimensions
         * without allocating pixels, and the second decodes with the computed sample size. If the
         * sampled decode throws an Exception, the file is decoded again at full size with default
         * options. Returns null when BitmapFactory cannot decode the file.
         */
        public static Bitmap decodeSampledBitmap(String path, int reqWidth,
                                                 int reqHeight) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(path, options);
            // 计算inSampleSize的值
            options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);
            // options做过inSampleSize计算的，需要重新设置inJustDecodeBounds，返回Bitmap
            options.inJustDecodeBounds = false;
            Bitmap bm = null;
            try {
                bm = BitmapFactory.decodeFile(path, options);
            } catch (Exception e) {
                bm = BitmapFactory.decodeFile(path, new BitmapFactory.Options());
            }
            return bm;
        }

        /**
         * The placeholder is shown both while loading and on failure; the memory and disk caches
         * are both skipped, so each call fetches url again.
         */
        public static void loadImage(Context context, ImageView imageView, String url, int placeHolder) {
            com.bumptech.glide.Glide.with(context).load(url).placeholder(placeHolder).error(placeHolder).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
        }

        /**
         * Loads a resource id with Glide's default caching.
         */
        public static void loadImageRes(Context context, ImageView imageView, int resId) {
            com.bumptech.glide.Glide.with(context).load(Integer.valueOf(resId)).into(imageView);
        }


        /**
         * Writes photo as JPEG at quality 80 and recycles it, so the bitmap must not be used after
         * a successful save; returns the file, or null on failure. The target is
         * DalletraUtils.CommonUtils.getUserPicPath(). If that path does not exist, a directory is
         * made there and the file name is the path with the thread CPU time and ".jpg" appended
         * directly, e.g. <path>1234.jpg beside that directory. If it exists, it is deleted and
         * written again at the same path.
         */
        public static File saveBitmapToFile(Bitmap photo) {

            File picFile = new File(DalletraUtils.CommonUtils.getUserPicPath());


            if (!picFile.exists()) {
                boolean dirSuc = picFile.mkdir();
                picFile = new File(picFile.getPath() + SystemClock.currentThreadTimeMillis() + ".jpg");
            } else {
                try {
                    picFile.delete();
                    picFile = new File(picFile.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                    picFile = null;
                }
            }

            try {
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(picFile));

                photo.compress(Bitmap.CompressFormat.JPEG, 80, bos);

                bos.flush();
                bos.close();

                photo.recycle();

            } catch (Exception e) {
                e.printStackTrace();
                picFile = null;
            }


            return picFile;
        }

        /**
         * Drawable.createFromPath returns null for a file it cannot decode, which clears the
         * image; exceptions are swallowed.
         */
        public static void setImageFromPath(ImageView imageView, String path) {
            try {
                imageView.setImageDrawable(Drawable.createFromPath(path));
            } catch (Exception e) {

            }
        }

        public static void setImageFromResource(ImageView imageView, int resId) {
            try {
                imageView.setImageResource(resId);
            } catch (Exception e) {

            }
        }
    }
}
