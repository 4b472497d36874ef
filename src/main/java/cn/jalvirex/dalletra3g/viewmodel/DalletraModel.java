/*
 * Sets up a five-tab bottom bar with a raised centre image, passes tab taps to a ChangeFragment
 * listener, and locks or unlocks tabs according to AppState. init must run first: it binds the
 * views, adds the tabs, places mImageBottom over the centre slot and installs the tab handler,
 * then selects CONTROLCENTER and runs judeListner. oldIndex is shared state. The tab handler
 * passes it to the listener as the previous position before overwriting it, judeListner reads it
 * to decide whether to touch the tab states, and getPage returns it. AppState.needsVertify and
 * AppState.isCloud together decide which tabs a tap can reach.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.DalletraBinding;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.utils.DensityUtils;
import cn.jalvirex.dalletra3g.widget.laebottomnavigation.LAEBottomNavigation;
import cn.jalvirex.dalletra3g.widget.laebottomnavigation.TabItem;
import cn.jalvirex.dalletra3g.widget.laebottomnavigation.notification.LAENotification;

/**
 * Bottom-navigation screen model. Tab positions follow the addItem order in init, and the
 * CONTROLCENTER slot is an item with only a title, mImageBottom showing above it.
 */
public class DalletraModel extends BaseViewModel {
    private LAEBottomNavigation bottomNavigation;
    private ChangeFragment listner;
    private Animation startAnimation;
    private Animation endAnimation;
    public static final int TRIGER = 0;
    public static final int DISCOVER = 1;
    public static final int CONTROLCENTER = 2;
    public static final int SHARE = 3;
    public static final int PERSONAL = 4;
    private ImageView mImageBottom;
    private FrameLayout flBottom;
    /**
     * These hold measure specs, not pixel sizes: both are UNSPECIFIED with size 0, so measure()
     * lets a view take its natural size.
     */
    private int width, height;
    /**
     * Last accepted tab position. It starts at 2 to match CONTROLCENTER, which init selects, and
     * refused taps leave it unchanged.
     */
    public int oldIndex = 2;
    private int curentPage;

    public DalletraModel(ViewDataBinding mBinding) {
        super(mBinding);
    }

    @Override
    public void init() {
        ((DalletraBinding) mBinding).setViewModel(this);
        bottomNavigation = ((DalletraBinding) mBinding).bottomNavigation;
        mImageBottom = ((DalletraBinding) mBinding).navImage;
        flBottom = ((DalletraBinding) mBinding).centerLayout;
        width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        TabItem triger = new TabItem(mContext.getResources().getString(R.string.dalletra_home_tigger), R.mipmap.tab_icon_triger_normal);
        TabItem discover = new TabItem(mContext.getResources().getString(R.string.dalletra_home_discover), R.mipmap.tab_icon_discover_normal);
        // Transparent icon, so mImageBottom shows in the centre slot above its title.
        TabItem center = new TabItem(mContext.getResources().getString(R.string.home_tab_centre), new ColorDrawable(Color.TRANSPARENT));
        TabItem share = new TabItem(mContext.getResources().getString(R.string.dalletra_home_share), R.mipmap.tab_icon_share_normal);
        TabItem person = new TabItem(mContext.getResources().getString(R.string.dalletra_home_me), R.mipmap.tab_icon_personal_normal);
        bottomNavigation.addItem(triger);
        bottomNavigation.addItem(discover);
        bottomNavigation.addItem(center);
        bottomNavigation.addItem(share);
        bottomNavigation.addItem(person);
        bottomNavigation.setDefaultBackgroundColor(Color.BLACK);
        bottomNavigation.setTitleState(LAEBottomNavigation.TitleState.ALWAYS_SHOW);
//主页按钮
        bottomNavigation.measure(width, height);
        int bottomHight = bottomNavigation.getMeasuredHeight();
        mImageBottom.measure(width, height);
        int navImageHeight = mImageBottom.getMeasuredHeight();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, so the image is centred horizontally and pinned to the
        // parent's bottom.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        // The margin makes the image's top edge sit 20 px above the bar's top. Example: a 150 px
        // bar and a 120 px image give 150 + 20 - 120 = 50, so the image spans 50 to 170 px from
        // the bottom, which is 20 px above the bar.
        layoutParams.setMargins(0, 0, 0, bottomHight+20 - navImageHeight);
        mImageBottom.setLayoutParams(layoutParams);
        startAnimation = AnimationHelper.createRotateScaleSet(true, 0);
        endAnimation = AnimationHelper.createRotateScaleSet(false, 0);
        // When startAnimation finishes, mImageBottom plays endAnimation, so the two sets run as
        // one sequence.
        startAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mImageBottom.startAnimation(endAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        bottomNavigation.setOnTabSelectedListener(new LAEBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(final int position, boolean wasSelected) {
//权限判断
                if (AppState.needsVertify() && !AppState.isCloud()) {
                    // While verification is needed and cloud mode is off, only CONTROLCENTER and
                    // PERSONAL can be reached. A tap on any other tab shows a notice and leaves
                    // oldIndex and the image unchanged.
                    if (position == CONTROLCENTER || position == PERSONAL) {
                        // The listener gets the previous position before oldIndex is overwritten.
                        // The wasSelected flag arrives in the parameter named isLongClick.
                        if (listner != null) listner.onTabClick(oldIndex, position, wasSelected, mImageBottom);
                        oldIndex = position;
                        // The centre tab shows home_save_screen. Any other tab shows tab_icon_home
                        // and stops any animation running on the image.
                        if (position == CONTROLCENTER) {
                            mImageBottom.setImageResource(R.mipmap.home_save_screen);
                        } else {
                            mImageBottom.setImageResource(R.mipmap.tab_icon_home);
                            mImageBottom.clearAnimation();
                        }
                    } else {
                        showSingleBtnDialog(R.string.first_no_permission_notice);
                    }
                } else {
                    // Same handling as the allowed branch above, here applied to every position.
                    if (listner != null) listner.onTabClick(oldIndex, position, wasSelected, mImageBottom);
                    oldIndex = position;
                    if (position == CONTROLCENTER) {
                        mImageBottom.setImageResource(R.mipmap.home_save_screen);
                    } else {
                        mImageBottom.setImageResource(R.mipmap.tab_icon_home);
                        mImageBottom.clearAnimation();
                    }
                }
                // true is returned for both allowed and refused taps.
                return true;
            }
        });
        // The first tab is CONTROLCENTER, which passes setCurrentFragment's check in either
        // verification state; judeListner then applies the lock state.
        setCurrentFragment(CONTROLCENTER);
        judeListner();
    }

    /**
     * status is not read; the call only reapplies the lock state through judeListner.
     */
    public void setStatus(int status) {
        judeListner();
    }

    /**
     * Indexes outside 0..4 are ignored. Here needsVertify alone limits the choice to CONTROLCENTER
     * and PERSONAL, without the isCloud check used on taps.
     */
    public void setCurrentFragment(int index) {
        // Example: index 1 is in range but is dropped while needsVertify is true, and index 5 is
        // dropped in any state.
        if (index >= 0 && index <= PERSONAL) {
            if (AppState.needsVertify()) {
                if (index == CONTROLCENTER || index == PERSONAL) {
                    bottomNavigation.setCurrentItem(index);
                }
            } else {
                bottomNavigation.setCurrentItem(index);
            }
        }
    }

    public void setListner(ChangeFragment listner) {
        this.listner = listner;
    }

    public void setReadText(String text, int pos) {
        new LAENotification();
        // The badge for tab pos is built from text by LAENotification.fromText.
        bottomNavigation.setNotification(LAENotification.fromText(text), pos);
    }

    public void judeListner() {
        Logger.log("checkPostion____" + oldIndex + "__" + AppState.isCloud() + "__" + AppState.needsVertify());
        // Tab states change only when oldIndex is not TRIGER, DISCOVER or SHARE and init has
        // already set bottomNavigation.
        if (((oldIndex == TRIGER) || (oldIndex == DISCOVER) || (oldIndex == SHARE)) || (bottomNavigation == null)) {
            return;
        }
        // Same rule as the tab handler. The three tabs a restricted user cannot open are disabled
        // and given offline or disabled icons; otherwise they are re-enabled with the icons init
        // used.
        if (AppState.needsVertify() && !AppState.isCloud()) {
            bottomNavigation.getItem(TRIGER).setEnabled(false);
            bottomNavigation.getItem(DISCOVER).setEnabled(false);
            bottomNavigation.getItem(SHARE).setEnabled(false);
            bottomNavigation.getItem(TRIGER).setDrawable(R.mipmap.tab_icon_triger_offline);
            bottomNavigation.getItem(DISCOVER).setDrawable(R.mipmap.tab_icon_discover_offline);
            bottomNavigation.getItem(SHARE).setDrawable(R.mipmap.tab_icon_share_disable);
        } else {
            bottomNavigation.getItem(TRIGER).setEnabled(true);
            bottomNavigation.getItem(DISCOVER).setEnabled(true);
            bottomNavigation.getItem(SHARE).setEnabled(true);
            bottomNavigation.getItem(TRIGER).setDrawable(R.mipmap.tab_icon_triger_normal);
            bottomNavigation.getItem(DISCOVER).setDrawable(R.mipmap.tab_icon_discover_normal);
            bottomNavigation.getItem(SHARE).setDrawable(R.mipmap.tab_icon_share_normal);
        }
        // The bar is refreshed 200 ms later on the view's message queue, after the enable and
        // drawable changes above.
        bottomNavigation.postDelayed(new Runnable() {
            @Override
            public void run() {
                bottomNavigation.refresh();
            }
        }, 200);
    }

    /**
     * flBottom's bottom margin is set to 56 dp in either case and its other margins are kept. Only
     * the visibility of the centre image and the bar differs: GONE while editing, VISIBLE
     * otherwise.
     */
    public void isEdite(boolean isEdite) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flBottom.getLayoutParams();
        if (isEdite) {
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, DensityUtils.dp2px(mContext,56.0F));
            mImageBottom.setVisibility(View.GONE);
            bottomNavigation.setVisibility(View.GONE);
        } else {
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, DensityUtils.dp2px(mContext,56.0F));
            mImageBottom.setVisibility(View.VISIBLE);
            bottomNavigation.setVisibility(View.VISIBLE);
        }
        flBottom.setLayoutParams(layoutParams);
    }

    /**
     * onTabClick receives the previous position, the new one, the tab handler's wasSelected flag
     * and mImageBottom.
     */
    public interface ChangeFragment {
        void onTabClick(int oldIndex, int index, boolean isLongClick, View view);
    }

    /**
     * Returns the last accepted tab position; no separate page counter is kept.
     */
    public int getPage() {
        Logger.log("page___"+oldIndex);
        return oldIndex;
    }
}
