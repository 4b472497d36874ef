/*
 * Drives the data-bound triggers fragment by wiring scroll effects, pull-to-refresh and gateway
 * status into observables that the layout reads. init binds itself to the FragmentTrigerBinding,
 * registers a scroll listener that fades in the title and recolors the host title bar, and calls
 * initRefresh. It then subscribes to DbStatusModel events from the request manager. A pull asks
 * the host DalletraActivity to refreshData, and the next non-null DbStatusModel event ends the
 * spinner, the loading animation and the tip text. Connection state is seeded from AppState in
 * init and later replaced through setStatusWidgetViewModel.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import cn.dalletra.lettinsdk.DalletraModel.DbStatusModel;
import cn.dalletra.lettinsdk.event.EventCallback;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.DalletraApp;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.FragmentTrigerBinding;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.ui.activity.ActivityAddTriger;
import cn.jalvirex.dalletra3g.ui.activity.ActivityWebView;
import cn.jalvirex.dalletra3g.ui.activity.DalletraActivity;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.utils.DensityUtils;
import cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollableLayout;
import cn.jalvirex.dalletra3g.widget.UserSwipeRefreshLayout;

public class TrigerViewModel extends BaseViewModel implements ActionBarClickListener {

    /**
     * Tip text shown during pull-to-refresh; created in initRefresh, so it stays null until init
     * has reached that call.
     */
    public ObservableField<String> refreshTips;
    public ObservableBoolean isConnect;
    /**
     * Scroll fraction currentY / maxY written by the scroll listener, e.g. 150 of 300 pixels gives
     * 0.5.
     */
    public ObservableFloat titleAlf;
    public ObservableField<String> leboName;

    /**
     * Becomes true once the scroll passes the title's measured height plus 15dp, and false again
     * below that.
     */
    public ObservableBoolean isShowTitle;

    private ImageView loadingIv;
    private UserSwipeRefreshLayout mswipeRefreshLayout;
    
    private TextSwitcher bgaBadgeTextView;

    private RelativeLayout relativeLayout;
    private TextView mTextTitle;
    private TextView titleView;
    private int[] locationTitle;
    private ScrollableLayout scrollableLayout;

    public TrigerViewModel(ViewDataBinding databind) {
        super(databind);
    }

    /**
     * titleAlf and isShowTitle are created before the scroll listener is registered because the
     * listener writes to both.
     */
    @Override
    public void init() {
        titleAlf = new ObservableFloat();
        isShowTitle = new ObservableBoolean();

        ((FragmentTrigerBinding) mBinding).setViewModel(this);

        // The badge switcher belongs to the host activity, so the fragment must be hosted by a
        // DalletraActivity for this cast to succeed.
        bgaBadgeTextView = ((DalletraActivity) mBaseActivity).badgeTextSwitcher;

        // titleView and mTextTitle both hold the same tvTitle view: one is measured below, the
        // other is read for its height while scrolling.
        titleView = ((FragmentTrigerBinding) mBinding).tvTitle;
        relativeLayout = ((FragmentTrigerBinding) mBinding).triggerTitleLayout;
        mTextTitle = ((FragmentTrigerBinding) mBinding).tvTitle;
        scrollableLayout = ((FragmentTrigerBinding) mBinding).scrollLayout;
        scrollableLayout.setOnScrollListener(new ScrollableLayout.ScrollListener() {

            @Override
            public void onScroll(int currentY, int maxY) {
                // Float division, so a maxY of 0 yields NaN or Infinity rather than throwing.
                float percent = (float) currentY / maxY;

                // After the title check, the host title bar becomes half-transparent black while
                // percent is above 0 and fully transparent at the top.
                titleAlf.set(percent);

                // Threshold example: a 60px title plus 15dp at density 2 (30px) shows the title
                // once currentY exceeds 90.
                if (currentY > mTextTitle.getMeasuredHeight() + DensityUtils.dpToPx(mContext, 15)) {
                    isShowTitle.set(true);
                } else {
                    isShowTitle.set(false);
                }

                //透明度50%
                if (percent > 0) {
                    ((DalletraActivity) mBaseActivity).setTitleBarColor(true, mBaseActivity.getResources().getColor(R.color.colorTitleBgTranslateBlack_50));
                } else {
                    ((DalletraActivity) mBaseActivity).setTitleBarColor(true, mBaseActivity.getResources().getColor(R.color.color_white_translate_0));
                }

            }

        });


        isConnect = new ObservableBoolean();

        // From Lollipop on, the title layout gets a top margin equal to the status bar height; its
        // parent must use LinearLayout params for the cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
            params.setMargins(0, DensityUtils.getStatusBarHeight(mBaseActivity), 0, 0);
            relativeLayout.setLayoutParams(params);
        }

        locationTitle = new int[2];
        leboName = new ObservableField<>();
        // Measures the title explicitly so getMeasuredHeight in the scroll listener has a value
        // even before a layout pass.
        titleView.measure(DensityUtils.getWidthMeasureSpec(mContext), DensityUtils.getHeightMeasureSpec(mContext));
        leboName.set(String.format(getResorce(R.string.trigger_second_title), AppConstants.getGatewayName()));
        initRefresh();
        // Null events are ignored, so only a real DbStatusModel ends an in-progress refresh.
        AppState.getRequestManager().subscribe(mBaseActivity, DbStatusModel.class, new EventCallback<DbStatusModel>() {
            @Override
            public void call(DbStatusModel event) {
                if (event != null) {

                    // The view updates are posted through mHandler instead of running directly
                    // inside the event callback.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mswipeRefreshLayout.setRefreshing(false);
                            refreshTips.set(mBaseActivity.getString(R.string.refresh_end));
                            loadingIv.clearAnimation();
                            // Re-reads the gateway name, so a name changed by the refresh shows up
                            // in the subtitle.
                            leboName.set(String.format(getResorce(R.string.trigger_second_title), AppConstants.getGatewayName()));
                        }
                    });

                }
            }
        });
        // Initial connection state; setStatusWidgetViewModel can later overwrite it.
        isConnect.set(AppState.isSecondaryState());
    }

    /**
     * 添加按钮触发
     *
     * @param view
     */
    public void onAdd(View view) {
        mBaseActivity.navigate(ActivityAddTriger.class, null, false);
    }

    @Override
    public void onActionBarClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    public void resetTitle() {

    }

    /**
     * Must run before the DbStatusModel subscription can fire, since its callback uses
     * mswipeRefreshLayout, refreshTips and loadingIv; init calls it first.
     */
    public void initRefresh() {
        loadingIv = ((FragmentTrigerBinding) mBinding).ivLoading;
        refreshTips = new ObservableField<>();
        mswipeRefreshLayout = ((FragmentTrigerBinding) mBinding).swipeRefresh;
        mswipeRefreshLayout.setOnRefreshListener(new UserSwipeRefreshLayout.RefreshListener() {

            @Override
            public void onNormal() {
                refreshTips.set(mBaseActivity.getString(R.string.refresh_start));
            }

            @Override
            public void onLoose() {
                refreshTips.set(mBaseActivity.getString(R.string.refresh_start));
            }

            @Override
            public void onRefresh() {
                refreshTips.set(mBaseActivity.getString(R.string.refresh_on_starting));
                mswipeRefreshLayout.setRefreshing(true);
                // The rotation started here keeps running until the DbStatusModel callback clears
                // it.
                loadingIv.startAnimation(AnimationHelper.createRotation(true, -1, 0.0F, 360.0F, 2000));

                ((DalletraActivity) mBaseActivity).refreshData();
            }
        });
    }

    /**
     * 用于判断网关连接状态
     *
     * @param statusWidgetViewModel
     */
    public void setStatusWidgetViewModel(StatusViewModel statusWidgetViewModel) {
        // A null view model leaves isConnect unchanged; otherwise only status values 0 and 3 count
        // as connected.
        if (statusWidgetViewModel != null) {
            isConnect.set(statusWidgetViewModel.status.get() == 0 || statusWidgetViewModel.status.get() == 3);
        }

    }

    public void onGetSmartClick(View view) {
        Intent intent = new Intent();
        // The "url" and "title" extras are the keys WebViewModel.init reads; the URL is built by
        // plain string concatenation of server URL, server id and language.
        intent.putExtra("url", DalletraApp.getInstance().getServerUrl() + "dalletraSmartHomeSupport.action?zid=" + AppState.getServerId() + "&language_type=" + AppState.getLanguage());
        intent.putExtra("title", getResorce(R.string.trigger_voice_control));
        mBaseActivity.navigate(ActivityWebView.class, intent, false);
    }

}
