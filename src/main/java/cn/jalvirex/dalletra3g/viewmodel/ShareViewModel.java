/*
 * Drives the share list screen. init wires the binding, builds the title, scroll and list views,
 * sets up pull-to-refresh, loads data, and subscribes to status events that end a refresh. When
 * the session is loaded and cloud mode is on, shares are fetched from DalletraServiceImpl and
 * parsed into ShareListModel. setItem wraps each record in a ShareListItemViewModel whose callback
 * sends QR, delete and edit taps back here, and the resulting list goes to ShareListAdapter on the
 * UI thread. models is the state shared by loading, deleting and onResume, and a static
 * MyShareCallback raises is_share_suc, which makes the next onResume refetch and scroll to the
 * top.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalletra.lettinsdk.DalletraModel.DbStatusModel;
import cn.dalletra.lettinsdk.DalletraModel.HttpShareContentModel;
import cn.dalletra.lettinsdk.event.EventCallback;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.account.UserService;
import cn.jalvirex.dalletra3g.binding.FragmentShareBinding;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.ShareListModel;
import cn.jalvirex.dalletra3g.ui.activity.ActivitySetSituation;
import cn.jalvirex.dalletra3g.ui.activity.DalletraActivity;
import cn.jalvirex.dalletra3g.ui.adapter.ShareListAdapter;
import cn.jalvirex.dalletra3g.ui.dialog.DialogTipsModel;
import cn.jalvirex.dalletra3g.ui.dialog.TipsDialog;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.DensityUtils;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollableLayout;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;
import cn.jalvirex.dalletra3g.widget.UserSwipeRefreshLayout;
import cn.jalvirex.dalletra3g.widget.node.PopupManager;
import cn.jalvirex.dalletra3g.widget.node.QrCodeViewModel;

import java.util.ArrayList;
import java.util.List;

public class ShareViewModel extends BaseViewModel implements ActionBarClickListener {

    /**
     * Intent extra keys sent when the share editor is launched. The flag is false from onAdd and
     * true from goToShare, which also puts the record under the second key.
     */
    public static final String INTENT_IS_EDIT = "intent_is_edit";


    public static final String INTENT_SHARE_EDIT_ENTITY = "intent_share_edit_entity";
    public ObservableField<String> refreshTips;
    public ObservableFloat titleAlf;
    public ObservableBoolean isShowTitle;
    public ObservableBoolean is_data_exist;

    public ObservableBoolean isConnect;
    public ObservableField<String> mac_name;
    public PopupWindow pop;
    CustomRecyclerView crv;
    ShareListAdapter adapter;
    List<ShareListItemViewModel> models;
    private RelativeLayout mLayoutTtile;
    private TextView mTextTitle;
    private ScrollableLayout scrollableLayout;
    private boolean is_share_suc;

    /**
     * getInstance returns the most recently constructed view model, or null before the first one
     * exists.
     */
    private static ShareViewModel instance;

    public static ShareViewModel getInstance() {
        return instance;
    }

    public ShareViewModel(ViewDataBinding binding) {
        super(binding);
        instance = this;
    }

    @Override
    public void onActionBarClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void init() {
        ((FragmentShareBinding) mBinding).setViewModel(ShareViewModel.this);
        // The order matters. initViews creates the adapter and observables that setData writes,
        // and initRefresh creates the loading image and tips field that the event handler below
        // uses.
        initViews();
        initRefresh();
        setData();
        //监听刷新的数据状态
        AppState.getRequestManager().subscribeEvent(mBaseActivity, DbStatusModel.class, new EventCallback<DbStatusModel>() {
            @Override
            public void call(DbStatusModel value) {
                // Any non-null status event ends a pull-to-refresh: the spinner stops, the tips
                // text changes to the end message, and the rotation started in onRefresh is
                // cleared. Posting to mHandler moves this work onto that handler's thread.
                if (value != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mswipeRefreshLayout.setRefreshing(false);
                            refreshTips.set(mBaseActivity.getString(R.string.refresh_end));
                            loadingIv.clearAnimation();
                        }
                    });
                }
            }
        });
    }

    private void initViews() {
        titleAlf = new ObservableFloat();
        isShowTitle = new ObservableBoolean();
        mac_name = new ObservableField<>();
        isConnect = new ObservableBoolean();
        is_data_exist = new ObservableBoolean(false);
        scrollableLayout = ((FragmentShareBinding) mBinding).scrollableShare;
        mLayoutTtile = ((FragmentShareBinding) mBinding).shareTitleLayout;
        // On API 21 and above, the title bar gets a top margin equal to the status bar height so
        // that it starts below the status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLayoutTtile.getLayoutParams();
            params.setMargins(0, DensityUtils.getStatusBarHeight(mBaseActivity), 0, 0);
            mLayoutTtile.setLayoutParams(params);
        }
        mTextTitle = ((FragmentShareBinding) mBinding).titleText;
        scrollableLayout.setOnScrollListener(new ScrollableLayout.ScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // fraction is how far the content has scrolled, 0 at the top and 1 at maxY, and it
                // drives the title alpha. If maxY is 0, float division gives NaN or infinity
                // instead of throwing.
                float fraction = (float) currentY / maxY;
                ShareViewModel.this.titleAlf.set(fraction);
                // The compact title shows once the scroll passes the title text's measured height
                // plus 15 dp. For example, a 60 px title at 3x density needs more than 105 px.
                if (currentY > (mTextTitle.getMeasuredHeight() + DensityUtils.dpToPx(mContext, 15.0f))) {
                    isShowTitle.set(true);
                } else {
                    isShowTitle.set(false);
                }
                // Any scroll away from the top switches the status bar to one colour resource;
                // exactly at the top, or with a NaN fraction, it switches to the other.
                if (fraction > 0.0F) {
                    ((DalletraActivity) mBaseActivity).setStatusBarColor2(true, mBaseActivity.getResources().getColor(R.color.colorTitleBgTranslateBlack_20));
                } else {
                    ((DalletraActivity) mBaseActivity).setStatusBarColor2(true, mBaseActivity.getResources().getColor(R.color.color_white_translate_0));
                }
            }
        });
        // The adapter starts on this empty list, and later loads hand new lists to it through
        // setNewData.
        models = new ArrayList<>();
        crv = ((FragmentShareBinding) mBinding).recyclerView;
        scrollableLayout.getHelper().setScrollableView(crv);
        crv.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        // 让RecyclerView避免重新计算大小
        crv.setHasFixedSize(true);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(300);
        animator.setRemoveDuration(300);
        crv.setItemAnimator(animator);


        adapter = new ShareListAdapter(models, mBaseActivity);
        crv.setAdapter(adapter);
    }

    /**
     * Loads the list only when the session is loaded and cloud mode is on; otherwise it empties
     * the current list. A query error changes nothing, and in this class the refresh spinner is
     * stopped only by the status event subscribed in init.
     */
    public void setData() {
        // If building the gateway label fails, the error is ignored and mac_name keeps its old
        // value.
        try {
            mac_name.set(String.format(getResorce(R.string.first_share_curent_hub), AppConstants.getGatewayName()));
        } catch (Exception e) {

        }
        //如果没有开启云
        if (AppState.isSessionLoaded() && AppState.isCloud()) {
            new DalletraServiceImpl().queryShares(new UserService.Callback2() {
                @Override
                public void onSuc(Object entity) {
                    final ShareListModel model = (ShareListModel) DalletraUtils.CommonUtils.parseJsonToObject(entity, ShareListModel.class);
                    mBaseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A non-empty result is rebuilt into a new list, with each record's
                            // position as its index. An empty or null list gives the adapter an
                            // empty list and sets is_data_exist to false.
                            if (!DalletraUtils.CommonUtils.isEmptyList(model.getObj())) {
                                is_data_exist.set(true);
                                models = new ArrayList<>();
                                for (int i = 0; i < model.getObj().size(); i++) {
                                    ShareListItemViewModel item = setItem(i, model.getObj().get(i));
                                    models.add(item);
                                }
                                // This already runs on the UI thread, so the nested runOnUiThread
                                // runs the update at once.
                                mBaseActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.setNewData(models);
                                    }
                                });

                            } else {
                                is_data_exist.set(false);
                                models = new ArrayList<>();
                                mBaseActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.setNewData(models);
                                    }
                                });
                            }

                        }
                    });

                }

                @Override
                public void onError(String msg) {
                }
            });
        } else {
            mBaseActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    is_data_exist.set(false);

                    // The list is cleared and the adapter notified only when it has rows, so
                    // repeated offline loads send no notifications.
                    if (!DalletraUtils.CommonUtils.isEmptyList(models)) {
                        models.clear();
                        adapter.notifyDataSetChanged();
                    }

                }
            });

        }

    }

    public void resetTitle() {
    }

    public void onAdd(View v) {

        // Without cloud mode no editor opens, and a tips dialog asks for cloud to be enabled.
        // Request code 103 marks a new share here; goToShare uses 104 for an edit.
        if (AppState.isCloud()) {
            mBaseActivity.startActivityForResult(new Intent(mBaseActivity, ActivitySetSituation.class).putExtra(INTENT_IS_EDIT, false), 103);

        } else {
            TipsDialog.Builder builder = new TipsDialog.Builder(mBaseActivity, new DialogTipsModel(mBaseActivity));
            builder.setIconRes(R.mipmap.icon_tips);
            builder.setMessage(mBaseActivity.getString(R.string.need_open_cloud));
            builder.setTitle(mBaseActivity.getString(R.string.tips));
            builder.setSecondText(mBaseActivity.getString(R.string.cancel));
            builder.setFirstText(mBaseActivity.getString(R.string.go_to_set));
            builder.build().show();
        }

    }

    private void showQr(final String url) {
        mBaseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A non-empty URL opens a centred popup built from QrCodeViewModel and keeps it in
                // pop; an empty URL shows an error snackbar instead.
                if (!DalletraUtils.CommonUtils.isEmptyValue(url))
                    pop = PopupManager.showCenterDialog(mBaseActivity, mBaseView, new QrCodeViewModel(url));
                else {
                    SnackbarUtils.showAlternate(mBaseView, mBaseActivity.getString(R.string.error_no_url));
                }
            }
        });
    }

    private void goToShare(ShareListModel.ObjBean item) {
        mBaseActivity.startActivityForResult(new Intent(mBaseActivity, ActivitySetSituation.class).putExtra(INTENT_IS_EDIT, true).putExtra(INTENT_SHARE_EDIT_ENTITY, item), 104);
    }

    /**
     * Deletes on the server by code token. On success, it removes the first local row with the
     * same token and notifies that position, so models and the adapter must list rows in the same
     * order. Any exception during the search, such as a null token, is swallowed and the row
     * stays.
     */
    private void removeItem(String key, final ShareListItemViewModel item) {
        new DalletraServiceImpl().deleteShare(key, new UserService.Callback2() {
            @Override
            public void onSuc(Object entity) {
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (int i = 0; i < models.size(); i++) {
                                if (models.get(i).item.getCode_token().equals(item.item.getCode_token())) {
                                    models.remove(i);
                                    adapter.notifyItemRemoved(i);
                                    break;
                                }
                            }
                        } catch (Exception e) {

                        }

                    }
                });

            }

            @Override
            public void onError(String msg) {
                // A failed delete leaves the list untouched and shows a delete error.
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SnackbarUtils.showAlternate(mBaseView, mBaseActivity.getString(R.string.delete_error));
                    }
                });

            }
        });

    }

    /**
     * Wraps one record in a row view model whose callback sends QR, remove and edit taps back to
     * this screen. In each callback, the item parameter is the tapped row view model, which
     * shadows the record parameter of the same name.
     */
    private ShareListItemViewModel setItem(int index, final ShareListModel.ObjBean item) {
        ShareListItemViewModel vm = new ShareListItemViewModel();
        vm.setData(index, item, new ShareListItemViewModel.MyCallback() {
            @Override
            public void onClickQr(ShareListItemViewModel item) {
                showQr(item.item.getUrl());
            }

            @Override
            public void onRemove(ShareListItemViewModel item) {
                removeItem(item.item.getCode_token(), item);
            }

            @Override
            public void onSetSituation(ShareListItemViewModel item) {
                goToShare(item.item);
            }

            @Override
            public void onClickNumber(ShareListItemViewModel item) {

            }

            @Override
            public void onClick(ShareListItemViewModel item) {

            }

            @Override
            public void onClickLike(ShareListItemViewModel item) {

            }
        });
        return vm;
    }

    private ImageView loadingIv;
    private UserSwipeRefreshLayout mswipeRefreshLayout;


    /**
     * While the user pulls, the listener shows the start text. When the pull is released into a
     * refresh, it starts the spinner and rotation, asks the activity to reload status and reloads
     * the list; the status event in init ends the refresh.
     */
    public void initRefresh() {
        loadingIv = ((FragmentShareBinding) mBinding).loadingImage;
        refreshTips = new ObservableField<>();
        mswipeRefreshLayout = ((FragmentShareBinding) mBinding).swipeRefreshLayout;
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
                loadingIv.startAnimation(AnimationHelper.createRotation(true, -1, 0.0F, 360.0F, 2000));
                ((DalletraActivity) mBaseActivity).reloadStatus();
                //刷新列表
                setData();
            }
        });
    }

    /**
     * Static, so it is created once and shared by all instances. The anonymous class captures the
     * ShareViewModel that first called initCallback, and only that instance's is_share_suc is
     * changed through it.
     */
    static MyShareCallback callback;

    public interface MyShareCallback {
        void onSuc(HttpShareContentModel model);

        void onError();

        void onBack();
    }

    /**
     * Returns the shared callback and builds it on first use. onSuc raises is_share_suc so that
     * the next onResume refetches; onError and onBack lower it.
     */
    public MyShareCallback initCallback() {
        if (callback == null) {
            callback = new MyShareCallback() {

                @Override
                public void onSuc(HttpShareContentModel model) {
                    is_share_suc = true;
                }

                @Override
                public void onError() {
                    is_share_suc = false;
                }

                @Override
                public void onBack() {
                    is_share_suc = false;
                }
            };
            return callback;
        } else {
            return callback;
        }
    }

    /**
     * When is_share_suc is raised and cloud is available, the flag is cleared and the list
     * refetched. Non-empty results refill models in place and the list scrolls to the top, while
     * an empty result keeps the old rows. Without a loaded session or cloud, both branches empty
     * the list; otherwise a normal setData reload runs.
     */
    public void onResume() {
        if (is_share_suc) {
            if (AppState.isSessionLoaded() && AppState.isCloud()) {
                is_share_suc = false;
                new DalletraServiceImpl().queryShares(new UserService.Callback2() {
                    @Override
                    public void onSuc(Object entity) {
                        final ShareListModel model = (ShareListModel) DalletraUtils.CommonUtils.parseJsonToObject(entity, ShareListModel.class);
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!DalletraUtils.CommonUtils.isEmptyList(model.getObj())) {
                                    is_data_exist.set(true);
                                    models.clear();
                                    for (int i = 0; i < model.getObj().size(); i++) {
                                        // models was cleared above, so models.size() equals i
                                        // here.
                                        ShareListItemViewModel item = setItem(models.size(), model.getObj().get(i));
                                        models.add(item);
                                    }
                                    mBaseActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.setNewData(models);
                                            crv.scrollToPosition(0);
                                        }
                                    });

                                }

                            }
                        });

                    }

                    @Override
                    public void onError(String msg) {

                    }
                });

            } else {

                is_data_exist.set(false);

                if (!DalletraUtils.CommonUtils.isEmptyList(models)) {
                    models.clear();
                    adapter.notifyDataSetChanged();
                }

            }

        } else {
            if (AppState.isSessionLoaded() && AppState.isCloud()) {
                setData();
            } else {
                is_data_exist.set(false);
                if (!DalletraUtils.CommonUtils.isEmptyList(models)) {
                    models.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * isConnect is true only for status codes 0 and 3; a null target leaves it unchanged.
     */
    public void setStatusWidgetViewModel(StatusViewModel target) {
        if (target != null) {
            isConnect.set(target.status.get() == 0 || target.status.get() == 3);
        }
    }
}
