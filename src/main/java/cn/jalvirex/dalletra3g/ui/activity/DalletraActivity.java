/*
 * Hosts the five tab fragments in one container, creating each on its first selection and
 * afterwards only showing or hiding it, so a created tab keeps its state. DalletraModel reports
 * tab clicks to onTabClick, which goes through showFragment; that also toggles the shared title
 * bar and hands every created tab the shared StatusViewModel. Connection changes flow one way:
 * onDalletraStatus, reconnectCurrentDevice and reloadStatus all end in updateStatus, which sets
 * the shared status, tells the model and pushes the status model to each tab again. The colour
 * picker, home background, bottom strip and title-bar actions are window-wide and exposed through
 * public methods.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.DalletraBinding;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.DalletraStatus;
import cn.jalvirex.dalletra3g.ui.fragment.DefaultFragment;
import cn.jalvirex.dalletra3g.ui.fragment.DiscoverFragment;
import cn.jalvirex.dalletra3g.ui.fragment.HomeFragment;
import cn.jalvirex.dalletra3g.ui.fragment.PersonalFragment;
import cn.jalvirex.dalletra3g.ui.fragment.ShareFragment;
import cn.jalvirex.dalletra3g.ui.fragment.TrigerFragment;
import cn.jalvirex.dalletra3g.utils.DalletraStateMachine;
import cn.jalvirex.dalletra3g.utils.DeviceResources;
import cn.jalvirex.dalletra3g.utils.PermissionUtil;
import cn.jalvirex.dalletra3g.viewmodel.DalletraModel;
import cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel;
import cn.jalvirex.dalletra3g.viewmodel.StatusViewModel;
import cn.jalvirex.dalletra3g.widget.CustomBottomWidget;
import cn.jalvirex.dalletra3g.widget.CustomColorPicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 主界面: 底部五个标签 (触发、发现、控制中心、分享、我), 默认打开控制中心。
 * 标签的切换由 DalletraModel 的底部导航报告; 这里显示对应的页面, 持有各页共用的部分:
 * 标题栏的背景 (titleViewBg)、主页背景图、长按调光层 (colorPicker)、底部操作条、连接状态 (StatusViewModel)。
 */
public class DalletraActivity extends DefaultActivity implements DalletraModel.ChangeFragment,
        PermissionUtil.PermissionCallback {

    /** 打开地图 (发现页) 前请求定位权限 */
    private static final int CODE_LOCATION = 1;

    /** 标题栏的背景, 控制中心按滚动位置改它的透明度 */
    public View titleViewBg;
    /** 标题文字 */
    public TextSwitcher badgeTextSwitcher;
    /** 页面内容 (弹出菜单以它为背景) */
    public View contentFrame;
    /** 长按房间或设备时的调光层 */
    public CustomColorPicker colorPicker;
    /** 自动重连的次数; 到 5 次后由下拉刷新手动重连 */
    public int connectRetryCount;

    /**
     * Owns the bottom navigation and the current page; onActionBarClick routes title-bar clicks by
     * its getPage().
     */
    private DalletraModel viewModel;
    private StatusViewModel statusViewModel;
    /**
     * One slot per tab, indexed by the DalletraModel constants, so those must lie in 0 to 4; a
     * slot stays null until its tab is first shown.
     */
    private DefaultFragment[] mFragments = new DefaultFragment[5];
    private View rootView;
    private CustomBottomWidget bottomWidget;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_dalletra;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 主界面没有返回键; 标题栏透明, 颜色来自 titleViewBg
        homeButtonEnabled = false;
        titleTextColor = R.color.color_white;
        titleBgColor = R.color.color_white_translate_0;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        rootView = findViewById(R.id.default_root);
        // Inserted at index 0 of the title bar so it draws behind the home button, title and
        // actions, and its alpha can change while the bar itself stays transparent.
        titleViewBg = new View(this);
        titleViewBg.setBackgroundColor(getResources().getColor(R.color.colorTitleBgTranslateBlack_50));
        ((ViewGroup) titleBar).addView(titleViewBg, 0, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        badgeTextSwitcher = titleSwitcher;
        contentFrame = dataBinding.getRoot();
        setStatusBarColor2(true, getResources().getColor(R.color.color_white_translate_0));

        // 调光层盖在整个窗口上, 长按时才显示
        colorPicker = new CustomColorPicker(this);
        // Added last to android.R.id.content, so when shown it draws over both the title bar and
        // the page.
        colorPicker.setVisibility(View.GONE);
        ((ViewGroup) findViewById(android.R.id.content)).addView(colorPicker, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Seeded before any tab exists, so each tab later receives an up-to-date model through
        // giveStatus.
        statusViewModel = new StatusViewModel(this);
        statusViewModel.status.set(currentStatus());

        viewModel = new DalletraModel(dataBinding);
        viewModel.setListner(this);
        // DalletraModel 选中控制中心时还没有监听器, 这里打开它
        onTabClick(DalletraModel.CONTROLCENTER, DalletraModel.CONTROLCENTER, false,
                ((DalletraBinding) dataBinding).navImage);
    }

    /**
     * 第 index 个标签 (DalletraModel 的常量) 的页面; 其它的 index 返回 null。
     */
    private DefaultFragment createFragment(int index) {
        switch (index) {
            case DalletraModel.TRIGER:
                return TrigerFragment.newInstance();
            case DalletraModel.DISCOVER:
                return DiscoverFragment.newInstance();
            case DalletraModel.CONTROLCENTER:
                return HomeFragment.newInstance();
            case DalletraModel.SHARE:
                return ShareFragment.newInstance();
            case DalletraModel.PERSONAL:
                return PersonalFragment.newInstance();
            default:
                return null;
        }
    }

    @Override
    public void onTabClick(int oldIndex, int index, boolean isLongClick, View view) {
        Logger.log("onTabClick__" + oldIndex + "__" + index + "__" + isLongClick);
        // A long click on the centre tab never switches pages, and does nothing while the home
        // fragment is not yet created.
        if (index == DalletraModel.CONTROLCENTER && isLongClick) {
            // 再点一次中间的按钮: 保存当前的灯光为情景
            if (mFragments[index] != null) {
                mFragments[index].onSaveScreen(true, view);
            }
            return;
        }
        showFragment(index);
        // After showing, the home fragment gets onSaveScreen with false on each plain selection of
        // the centre tab, including the first one from onPageInit.
        if (index == DalletraModel.CONTROLCENTER && mFragments[index] != null) {
            mFragments[index].onSaveScreen(false, view);
        }
    }

    private void showFragment(int index) {
        // Creation happens once per slot; later calls only flip visibility, so a tab's fragment
        // and its state survive switches.
        if (mFragments[index] == null) {
            mFragments[index] = createFragment(index);
            // An index with no fragment returns before any transaction, leaving the visible tab,
            // title bar and statuses as they were.
            if (mFragments[index] == null) {
                return;
            }
            // The listener is set before the add is committed, so it is in place when the
            // fragment's onActivityCreated runs.
            mFragments[index].setListener(new StatusListener(index));
            // The add and the show/hide are separate commits; the fragment manager runs them in
            // order, so the new fragment exists when the second one shows it.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_center, mFragments[index], String.valueOf(index))
                    .commitAllowingStateLoss();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (mFragments[i] == null) {
                continue;
            }
            if (i == index) {
                transaction.show(mFragments[i]);
            } else {
                transaction.hide(mFragments[i]);
            }
        }
        transaction.commitAllowingStateLoss();
        // 标题栏 (返回、更多、透明度) 属于控制中心; 其它页有自己的标题行
        titleBar.setVisibility(index == DalletraModel.CONTROLCENTER ? View.VISIBLE : View.GONE);
        // Only the trigger, share and discover tabs re-apply their title here; then every created
        // tab, new or old, gets the status model again.
        resetTitle(index);
        setCurrentStatus();
    }

    /**
     * 页面创建好后交给它当前的连接状态。
     */
    private class StatusListener implements DefaultFragment.ActivityCreatedListener {
        /**
         * The slot of this fragment, captured at creation because the callback carries no index.
         */
        private final int index;

        StatusListener(int index) {
            this.index = index;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            // 页面在 super.onActivityCreated (这里) 之后才建它的 view model, 等它建好再给
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    giveStatus(index);
                }
            });
        }
    }

    private void setCurrentStatus() {
        for (int i = 0; i < mFragments.length; i++) {
            giveStatus(i);
        }
    }

    /** 把连接状态交给第 index 页 */
    private void giveStatus(int index) {
        // A null slot matches none of the instanceof tests and is skipped.
        DefaultFragment fragment = mFragments[index];
        if (fragment instanceof TrigerFragment) {
            ((TrigerFragment) fragment).setStatusViewModel(statusViewModel);
        } else if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).setStatusViewModel(statusViewModel);
        } else if (fragment instanceof ShareFragment) {
            ((ShareFragment) fragment).setStatusViewModel(statusViewModel);
        } else if (fragment instanceof PersonalFragment) {
            ((PersonalFragment) fragment).setStatusViewModel(statusViewModel);
        } else if (fragment instanceof DiscoverFragment) {
            ((DiscoverFragment) fragment).setStatusViewModel(statusViewModel);
        }
    }

    /** 标签页重新设置自己的标题和动作 */
    private void resetTitle(int index) {
        // The home and personal tabs are not asked; the home tab uses the shared title bar, and a
        // null slot is skipped.
        DefaultFragment fragment = mFragments[index];
        if (fragment instanceof TrigerFragment) {
            ((TrigerFragment) fragment).resetTitle();
        } else if (fragment instanceof ShareFragment) {
            ((ShareFragment) fragment).resetTitle();
        } else if (fragment instanceof DiscoverFragment) {
            ((DiscoverFragment) fragment).resetTitle();
        }
    }

    /**
     * 发现页的地图 (地理围栏): 先要定位权限, 有了再由发现页打开地图。
     */
    public void initFragment() {
        // This activity becomes the callback before the request, so the outcome for CODE_LOCATION
        // comes back to onPermissionGranted.
        PermissionUtil.setCallback(this);
        PermissionUtil.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, CODE_LOCATION, null);
    }

    @Override
    public void onPermissionGranted(int requestcode) {
        // The map opens only for this request code and only when the discover tab has been
        // created; otherwise the grant changes nothing.
        if (requestcode == CODE_LOCATION && mFragments[DalletraModel.DISCOVER] instanceof DiscoverFragment) {
            ((DiscoverFragment) mFragments[DalletraModel.DISCOVER]).openMap();
        }
    }

    @Override
    public void onPermissionDenied(int requestcode) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onRequestPermissionsResult(permissions, requestCode, grantResults);
    }

    /**
     * 切换到第 index 个标签 (DalletraModel 的常量)。
     */
    public void setCurrentFragment(int index) {
        if (viewModel != null) {
            viewModel.setCurrentFragment(index);
        }
    }

    /**
     * 连接状态: StatusViewModel 的 ONLINE / OFFLINE / CONNECTING / VISITOR。
     */
    public void updateStatus(int status) {
        // Order: the shared model, then DalletraModel, then each created tab gets the same model
        // again. statusViewModel must exist, so this works only after onPageInit.
        statusViewModel.status.set(status);
        viewModel.setStatus(status);
        setCurrentStatus();
    }

    /** 重新读取连接状态 */
    public void reloadStatus() {
        updateStatus(currentStatus());
    }

    /** 与网关的连接在运行时在线 (未验证安全码为访客); AppConstants.isDisconnected 说的是本地还是云端, 不是在线 */
    private int currentStatus() {
        if (!AppState.isSecondaryState()) {
            return StatusViewModel.OFFLINE;
        }
        return AppState.needsVertify() ? StatusViewModel.VISITOR : StatusViewModel.ONLINE;
    }

    /** 下拉刷新: 重新连接网关并同步 */
    public void refreshData() {
        reconnectCurrentDevice();
    }

    /**
     * 重新连接当前网关。
     */
    public void reconnectCurrentDevice() {
        // Grows on each call and drops to 0 only on STATE_RUNNING; e.g. three calls without a
        // running state in between leave it at 3.
        connectRetryCount++;
        updateStatus(StatusViewModel.CONNECTING);
        connectDevices();
    }

    @Override
    protected void onDalletraStatus(DalletraStatus dalletraStatus) {
        super.onDalletraStatus(dalletraStatus);
        // Only three states change the display: RUNNING gives VISITOR or ONLINE by the same
        // needsVertify rule as currentStatus, PAUSED and STOPPED give OFFLINE, and any other state
        // leaves the last status, such as CONNECTING, shown.
        switch (dalletraStatus.getStatus()) {
            case DalletraStateMachine.STATE_RUNNING:
                connectRetryCount = 0;
                updateStatus(AppState.needsVertify() ? StatusViewModel.VISITOR : StatusViewModel.ONLINE);
                break;
            case DalletraStateMachine.STATE_PAUSED:
            case DalletraStateMachine.STATE_STOPPED:
                updateStatus(StatusViewModel.OFFLINE);
                break;
            default:
                break;
        }
    }

    /**
     * 编辑模式下隐藏底部导航。
     */
    public void setEditMode(boolean isEdite) {
        viewModel.isEdite(isEdite);
    }

    /**
     * 主页背景图: 第一层 (page 0) 是整个家的背景, 第二层 (page 1) 是房间 roomId 的背景。
     * 用户选的图存在 key-value 里 (ChangeHomeBgViewModel), 没有时用内置的背景。
     */
    public void refreshBackground(int roomId, int page, boolean isScene) {
        // The key is the gateway MAC plus a suffix, so each gateway, and each room on any page
        // other than 0, has its own entry; for room 3 on page 1 it is the MAC followed by
        // 3second_home_bg_.
        String key = page == 0 ? AppConstants.getMacAddress() + "home_bg_"
                : AppConstants.getMacAddress() + roomId + "second_home_bg_";
        String json = AppState.getKeyValueStore().get(key);
        cn.jalvirex.dalletra3g.model.CacheBgModel bgModel = TextUtils.isEmpty(json) ? null
                : JsonUtils.fromJson(json, cn.jalvirex.dalletra3g.model.CacheBgModel.class);
        // Type 1 with a non-empty path loads the user's image, skipping memory and disk caches so
        // a picture replaced under the same path is read afresh.
        if (bgModel != null && bgModel.getType() == 1 && !TextUtils.isEmpty(bgModel.getBg())) {
            Glide.with(this).load(bgModel.getBg()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // The root background changes only when loading succeeds; on failure
                            // the previous one stays.
                            rootView.setBackground(resource);
                        }
                    });
        } else {
            // The built-in image is picked by the stored systemPath, or by page when nothing is
            // stored; e.g. page 0 with no entry passes 0.
            rootView.setBackgroundResource(DeviceResources.getHomeBackground(bgModel != null ? bgModel.getSystemPath() : page));
        }
    }

    // ---- 底部操作条 ----

    /**
     * 在底部导航的位置显示 viewModel 的操作条 (删除、移动...)。
     */
    public void showBottomWidget(MainBottomWidegetViewModel viewModel) {
        // The widget is created and added once, then rebound on each call to the caller's view
        // model.
        if (bottomWidget == null) {
            bottomWidget = new CustomBottomWidget(this);
            ((DalletraBinding) dataBinding).bottomLayout.addView(bottomWidget);
        }
        bottomWidget.bind(this, viewModel);
        setBottomWidgetVisible(true);
    }

    public void hideBottomWidget() {
        setBottomWidgetVisible(false);
    }

    public void setBottomWidgetVisible(boolean visible) {
        ((DalletraBinding) dataBinding).bottomLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // ---- 标题栏 ----

    public View addLeftAction(int id, int resId) {
        // These forward to DefaultActivity's title-bar methods; each id given returns through
        // onActionBarClick when its view is clicked.
        return addLeftImageButton(id, resId);
    }

    public View addRightAction(int id, int resId) {
        return addRightImage(id, resId);
    }

    /**
     * The action with oldId keeps its place under newId; with no image action under oldId, a new
     * one is added at the right.
     */
    public View replaceActionButton(int newId, int oldId, int resId) {
        return replaceRightImage(newId, oldId, resId);
    }

    public View replaceActionImage(int newId, int oldId, int resId) {
        return replaceRightImage(newId, oldId, resId);
    }

    public void clearActionBar() {
        clearLeftActions();
        clearRightActions();
    }

    public void showActionBar() {
        titleBar.setVisibility(View.VISIBLE);
    }

    public void refreshTitle() {
        updateTitle();
    }

    /** 标题栏的背景颜色 (flag 为 true 时才设置) */
    public void setTitleBarColor(boolean flag, int color) {
        if (flag) {
            // Alpha goes back to 1 so the new colour shows fully even where scrolling had faded
            // the background.
            titleViewBg.setBackgroundColor(color);
            titleViewBg.setAlpha(1);
        }
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        // Clicks go to the page the model reports as current, and are dropped while that page's
        // fragment is not created.
        int page = viewModel.getPage();
        if (mFragments[page] != null) {
            mFragments[page].onActionBarClick(view);
        }
    }
}
