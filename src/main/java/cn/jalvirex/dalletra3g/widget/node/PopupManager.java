/*
 * Static entry points that construct each popup type with its controller or model and show it,
 * either on the activity's decor view or on a given anchor, with gravity deciding placement.
 * Several of them first obtain a BitmapDrawable from DrawableUtils.fromActivity and pass it to the
 * popup constructor. Methods that receive a view named bitmap or view destroy and disable that
 * view's drawing cache after showing, and do not use it for placement. computePopupPosition serves
 * the RGB popup, putting it flush with the right screen edge, above or below the anchor.
 */
package cn.jalvirex.dalletra3g.widget.node;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.DensityUtils;
import cn.jalvirex.dalletra3g.utils.DrawableUtils;
import cn.jalvirex.dalletra3g.viewmodel.SnapInfoViewModel;

public class PopupManager {
    /**
     * Gravity START|TOP against the decor view makes the computed values absolute screen
     * coordinates; x is then shifted 20 px left of the right-edge position.
     */
    public static void showRgbNode(BaseActivity activity, View anchor, RgbNodeController controller){
        BitmapDrawable bitmapDrawable = DrawableUtils.fromActivity(activity);
        RgbNodePopup popup = new RgbNodePopup(activity, bitmapDrawable, controller);
        // computePopupPosition re-measures the content view, so it must run after the popup
        // constructor has set its content.
        int[] location = computePopupPosition(anchor,popup.getContentView());
        location[0] -=20;
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.START|Gravity.TOP,location[0],location[1]);
    }

    public static void showBottomPopup(BaseActivity activity, DevManagerViewModel model) {
        DevManagerPopup packagePickerDialog = new DevManagerPopup(activity, model);
        packagePickerDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Returns the popup so callers can close it later, for example through its controller.
     */
    public static ScenePopup showScenePopup(BaseActivity activity, View anchor, ScenePopController controller) {
        BitmapDrawable bitmapDrawable = DrawableUtils.fromActivity(activity);
        ScenePopup popup = new ScenePopup(activity, bitmapDrawable, controller);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        return popup;
    }

    public static void showCenterPopup(BaseActivity activity, DevSelectPresenter controller) {
        BitmapDrawable bitmapDrawable = DrawableUtils.fromActivity(activity);
        DevSelectPopup packagePickerDialog = new DevSelectPopup(activity, bitmapDrawable, controller);
        packagePickerDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * The third view is not an anchor: after the menu is shown, its drawing cache is destroyed and
     * caching is turned off.
     */
    public static void showRoomMenu(BaseActivity activity, RoomMenuController controller, View bitmap) {
        HomeCenterPopup packagePickerDialog = new HomeCenterPopup(activity, bitmap, controller);
        packagePickerDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        bitmap.destroyDrawingCache();
        bitmap.setDrawingCacheEnabled(false);
    }

    /**
     * Same show-then-release-cache sequence as showRoomMenu, for the device menu.
     */
    public static void showDevMenu(BaseActivity activity, DevMenuController controller, View bitmap) {
        DevPopup packagePickerDialog = new DevPopup(activity, controller);
        packagePickerDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        bitmap.destroyDrawingCache();
        bitmap.setDrawingCacheEnabled(false);
    }

    public static void showSheet(BaseActivity activity, RoomMenu data, View view) {

        // The sheet is shown at the bottom of the decor view before the passed view's drawing
        // cache is released.
        new ScenePopup2(activity, data).showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
    }


    public static void showBottomSheet(BaseActivity activity, WifiPopViewModel model) {
        new WifiPopup(activity, model).showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Any exception from showAtLocation is swallowed, so the returned popup may not be showing.
     * The y offset is the navigation bar height, which lifts the sheet above that bar.
     */
    public static PopupWindow showBottomPopupWithText(BaseActivity activity, View anchor, ShareController controller, String memberName, String holdName) {
        BitmapDrawable bitmapDrawable = DrawableUtils.fromActivity(activity);
        SharePopup packagePickerDialog = new SharePopup(activity, bitmapDrawable, anchor, controller, memberName, holdName);
        try {
            packagePickerDialog.showAtLocation(anchor, Gravity.BOTTOM, 0, CommonUtils.getNavigationBarHeight(activity));
        } catch (Exception e) {
        }
        return packagePickerDialog;
    }

    /**
     * Same show-and-swallow behaviour as showBottomPopupWithText, with the SharePopupEn popup and
     * a home name.
     */
    public static PopupWindow showBottomPopupWithTitle(BaseActivity activity, View anchor, ShareControllerEn controller, String memberName, String homeName) {
        BitmapDrawable bitmapDrawable = DrawableUtils.fromActivity(activity);
        SharePopupEn packagePickerDialog = new SharePopupEn(activity, bitmapDrawable, anchor, controller,  memberName, homeName);
        try {
            packagePickerDialog.showAtLocation(anchor, Gravity.BOTTOM, 0, CommonUtils.getNavigationBarHeight(activity));
        } catch (Exception e) {
        }
        return packagePickerDialog;
    }

    /**
     * Centred in the anchor's window; the popup is returned so the caller can dismiss it.
     */
    public static PopupWindow showCenterDialog(BaseActivity activity, View anchor, QrCodeViewModel model) {
        QrCodePopup packagePickerDialog = new QrCodePopup(activity, anchor, model);
        packagePickerDialog.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        return packagePickerDialog;
    }

    public static void showCenterNotice(BaseActivity activity, View anchor, TimerScenePresenter controller) {
        BitmapDrawable bitmapDrawable = DrawableUtils.fromActivity(activity);
        TimerScenePopup packagePickerDialog = new TimerScenePopup(activity, bitmapDrawable, controller);
        packagePickerDialog.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public static void showSnapInfo(BaseActivity activity, View anchor, SnapInfoViewModel model) {
        BitmapDrawable bitmapDrawable = DrawableUtils.fromActivity(activity);
        SnapInfoPopup packagePickerDialog = new SnapInfoPopup(activity, bitmapDrawable, model);
        packagePickerDialog.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public static void showBottomSelector(BaseActivity activity, View bitmap, PhotoChooser mainActivityViewModel) {
        PicChoosePopup packagePickerDialog = new PicChoosePopup(activity, DrawableUtils.fromActivity(activity), mainActivityViewModel);
        // The popup is offset by the navigation bar height, and the passed view's drawing cache is
        // released afterwards.
        packagePickerDialog.showAtLocation(bitmap, Gravity.BOTTOM, 0, CommonUtils.getNavigationBarHeight(activity));
        bitmap.destroyDrawingCache();
        bitmap.setDrawingCacheEnabled(false);
    }

    /**
     * 根据点击位置在PopupWindow可视形态下，计算出相对于屏幕能够完整显示的位置
     */
    public static int[] computePopupPosition(View anchor, View contentView) {

        int[] position = new int[2];
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorHeight = anchor.getHeight();//获取控件的高度
        int contentHeight = DensityUtils.getScreenHeight(anchor.getContext());//屏幕高度
        int contentWidth = DensityUtils.getScreenWidth(anchor.getContext());//屏幕宽度
        //计算这个layout的实际大小，这个计算是递归调用，将子View的大小统统都算出来了，并设置好了。
        contentView.measure(0, 0);

        int popupContentHeight = contentView.getMeasuredHeight();
        int popupContentWidth = contentView.getMeasuredWidth();

        //下面是根据计算出来的值来影响layout的展示，将控件放在屏幕中可以完全展示的位置；
        boolean isExpand = (contentHeight - location[1] - anchorHeight < popupContentHeight);
        if (isExpand) {
            //手机屏幕下方空间不足以显示出来，就显示在上方
            position[0] = contentWidth - popupContentWidth;
            position[1] = location[1] - popupContentHeight;
        } else {
            position[0] = contentWidth - popupContentWidth;
            position[1] = location[1] + anchorHeight;
        }
        return position;
    }
}
