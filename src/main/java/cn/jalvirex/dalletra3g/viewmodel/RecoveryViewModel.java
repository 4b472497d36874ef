/*
 * Lists the gateway's backups and lets the user make a new backup, restore a listed one, run a
 * reset from the restore dialog's link, or delete an entry. init must run first: it binds the view
 * model, takes the recycler view and creates is_suc, items, adapter and is_data_exist, which
 * onResume's setData and every callback below depend on. A backup or restore runs along two paths
 * at once: onDialog starts setCountdown and handleRecovery together, and they share is_suc, timer
 * and dialog. A service success sets is_suc and cancels the timer, while a timer that runs out
 * reports failure only if is_suc is still false. onStop returns the item count to the calling
 * activity.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.InputFilter;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.account.UserService;
import cn.jalvirex.dalletra3g.binding.RecoveryBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.HttpFeedbackRecoveryListModel;
import cn.jalvirex.dalletra3g.ui.adapter.RecoveryItemAdapter;
import cn.jalvirex.dalletra3g.ui.dialog.InputDialogViewModel;
import cn.jalvirex.dalletra3g.ui.dialog.RecoveryInputDialog;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.utils.TimeUtils;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Screen for the list of backups. The CODE_ constants pick the dialog layout and the countdown
 * text, and are also passed to backupOrRestoreGateway: RECOVERY makes a backup, DOWNLOAD restores a listed
 * one, and RESET comes from the restore dialog's link.
 */
public class RecoveryViewModel extends BaseViewModel implements ActionBarClickListener {
    public static final int CODE_RECOVERY = 1;
    public static final int CODE_DOWNLOAD = 2;
    public static final int CODE_RESET = 3;
    public static final String INTENT_RECOVER_SIZE = "intent_recover_size";
    /**
     * onActionBarClick compares the clicked view's id with this value, so only a view whose id is
     * 121 opens the backup dialog.
     */
    public static final int ON_ADD = 121;
    /**
     * is_suc is cleared before each dialog opens and set true on a service success, and the
     * countdown's onFinish reads it to decide whether to report failure; is_data_exist starts true
     * and becomes false when a query returns nothing or the last row is deleted.
     */
    public ObservableBoolean is_suc, is_data_exist;
    CustomRecyclerView recyclerView;
    public RecoveryItemAdapter adapter;
    List<RecoveryItemViewModel> items;
    /**
     * Countdown started by setCountdown; the success and exception handlers cancel it and set it
     * to null so its onFinish cannot close the dialog or report failure after a result has
     * arrived.
     */
    CountDownTimer timer;
    /**
     * Dialog currently on screen; each onDialog replaces it, and the countdown, result handlers
     * and cancel buttons close whatever this field holds when they run.
     */
    RecoveryInputDialog dialog;

    public RecoveryViewModel(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void onActionBarClick(View v) {
        switch (v.getId()) {
            case ON_ADD: {
                // Clearing is_suc here means a success left over from an earlier operation cannot
                // hide the failure message of this new backup's countdown.
                is_suc.set(false);
                onDialog(CODE_RECOVERY, null);
                break;
            }
        }
    }

    /**
     * The binding receives this view model before the observables exist, and initViews must come
     * before initData because initData configures recyclerView.
     */
    @Override
    public void init() {
        ((RecoveryBinding) mBinding).setViewModel(this);
        initViews();
        initData();
    }

    /**
     * Reloads the whole list every time the screen resumes; setData replaces items with a new list
     * rather than merging.
     */
    public void onResume() {
        setData();
    }

    /**
     * Returns the backup count to the caller as a String extra, for example "3" for three rows, or
     * "0" if items was never created, and then calls unregister.
     */
    public void onStop() {
        final Intent intent = new Intent();
        if (items != null) {
            intent.putExtra(INTENT_RECOVER_SIZE, String.valueOf(items.size()));
        } else {
            intent.putExtra(INTENT_RECOVER_SIZE, "0");
        }
        mBaseActivity.setResult(Activity.RESULT_OK, intent);
        mBaseActivity.unregister();
    }

    private void initViews() {
        recyclerView = ((RecoveryBinding) mBinding).recyclerView;
    }

    /**
     * The adapter is created over the items list; adds and removes animate for 500 ms, and change
     * animations are turned off so that updates such as the range change in getAgain redraw rows
     * in place.
     */
    private void initData() {
        is_suc = new ObservableBoolean(false);
        items = new ArrayList<>();
        adapter = new RecoveryItemAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        recyclerView.setHasFixedSize(true);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(500L);
        animator.setRemoveDuration(500L);
        recyclerView.setItemAnimator(animator);
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        is_data_exist = new ObservableBoolean(true);
    }

    /**
     * Queries the backups, parses the response text as JSON into HttpFeedbackRecoveryListModel,
     * sorts the entries and wraps each in a RecoveryItemViewModel that holds its position, then
     * hands the new list to the adapter on the UI thread.
     */
    private void setData() {
        DalletraServiceImpl service = new DalletraServiceImpl();

        service.queryBackups(new UserService.Callback2() {
            @Override
            public void onSuc(Object entity) {
                HttpFeedbackRecoveryListModel model = (HttpFeedbackRecoveryListModel) DalletraUtils.CommonUtils.parseJsonToObject(String.valueOf(entity), HttpFeedbackRecoveryListModel.class);
                if (model != null && !DalletraUtils.CommonUtils.isEmptyList(model.getObj())) {
                    items = new ArrayList<>();
                    List<HttpFeedbackRecoveryListModel.ObjBean> recoverys = model.getObj();
                    // Sorting uses ObjBean's own ordering, so each row's index i is its place in
                    // that order.
                    Collections.sort(recoverys);
                    for (int i = 0; i < recoverys.size(); i++) {
                        RecoveryItemViewModel viewModel = new RecoveryItemViewModel();
                        viewModel.setCallback(new RecoveryItemViewModel.MyItemDataCallback() {
                            @Override
                            public void onRecovery(HttpFeedbackRecoveryListModel.ObjBean item, int index) {
                                is_suc.set(false);
                                onDialog(CODE_DOWNLOAD, item);
                            }

                            @Override
                            public void onDeleteItem(HttpFeedbackRecoveryListModel.ObjBean item, int index, RecoveryItemViewModel viewModel) {
                                // Deletion uses the row's index field instead of the index
                                // argument because deleteItem renumbers that field after each
                                // removal, which keeps the position right after earlier rows are
                                // deleted.
                                deleteItem(item, viewModel.index.get());
                            }
                        });
                        viewModel.setData(recoverys.get(i), i);
                        items.add(viewModel);
                    }
                    mBaseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setNewData(items);
                        }
                    });
                    is_data_exist.set(true);
                } else {
                    // An empty or unparsable response only clears is_data_exist and leaves any
                    // rows already in items untouched.
                    is_data_exist.set(false);
                }
            }

            @Override
            public void onError(String code) {
                // Only a null code or the literal text "null" counts as a network failure and
                // shows a message; any other error code is ignored.
                boolean conn = code == null;
                boolean init = code != null && code.equals("null");
                if (conn | init) {
                    mBaseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.refresh_error_net_error));
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds the input dialog with confirm and cancel labels, sets it up for the given code and
     * shows it; CODE_RECOVERY asks for a backup name, and CODE_DOWNLOAD asks the user to confirm
     * restoring item, which is why only that case reads item.
     */
    private void onDialog(final int code, HttpFeedbackRecoveryListModel.ObjBean item) {
        RecoveryInputDialog.RecoveryInputDialogBuilder builder = new RecoveryInputDialog.RecoveryInputDialogBuilder(mBaseActivity)
                .setContent(mBaseActivity.getString(R.string.sure))
                .setHint(mBaseActivity.getString(R.string.cancel));
        switch (code) {
            case CODE_RECOVERY: {
                builder.setTitle(mBaseActivity.getString(R.string.current_hub, AppConstants.getGatewayName()))
                        .setListener(new RecoveryInputDialog.RecoveryInputDialogBuilder.RecoveryListener() {
                            @Override
                            public void onSure(String content, InputDialogViewModel model, View v) {
                                // A name is required; the countdown starts before the request so
                                // the dialog turns into a progress view at once, and the typed
                                // name is the value sent to backupOrRestoreGateway.
                                if (!DalletraUtils.CommonUtils.isEmptyValue(content)) {
                                    setCountdown(code, model);

                                    handleRecovery(code, content, model, v);
                                } else {
                                    CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.no_backup_add));
                                }
                            }

                            @Override
                            public void onGoToLink() {

                            }

                            @Override
                            public void onCancel() {
                                CommonUtils.dismissDialog(dialog);
                            }
                        });
                dialog = builder.build();
                builder.getViewModel().showHelp.set(true);
                // Backup names are limited to 64 characters.
                builder.getViewModel().editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});
                builder.getViewModel().showSure.set(true);
                break;
            }
            case CODE_DOWNLOAD: {
                builder.setTitle(mBaseActivity.getString(R.string.tips))
                        .setLinkText(mBaseActivity.getString(R.string.r_u_sure_recovery, AppConstants.getGatewayName(), item.getMark()))
                        .setListener(new RecoveryInputDialog.RecoveryInputDialogBuilder.RecoveryListener() {
                            @Override
                            public void onSure(String content, InputDialogViewModel model, View v) {
                                if (item != null) {
                                    if (model != null) {
                                        setCountdown(code, model);
                                    }
                                    // For a restore, the backup's dir is the value sent to
                                    // backupOrRestoreGateway, and the dialog's own view is passed
                                    // instead of v.
                                    if (item.getDir() != null) {
                                        handleRecovery(code, item.getDir(), model, builder.getView());
                                    } else {
                                        CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.current_backup_no_add));
                                    }
                                } else {
                                    CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.no_data));
                                }
                            }

                            @Override
                            public void onGoToLink() {
                                CommonUtils.dismissDialog(dialog);
                                mBaseActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showLoading();
                                    }
                                });
                                handleRecovery(CODE_RESET, null, null, mBaseView);
                            }

                            @Override
                            public void onCancel() {
                                CommonUtils.dismissDialog(dialog);
                            }
                        });
                dialog = builder.build();
                // If the tip icon cannot be loaded, the error is ignored and the dialog still
                // opens without it.
                try {
                    Drawable drawable = CommonUtils.getBoundedDrawable(mBaseActivity, R.mipmap.icon_tips);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    builder.getViewModel().linkView.setCompoundDrawables(drawable, null, null, null);
                    builder.getViewModel().linkView.setCompoundDrawablePadding(4);
                } catch (Exception e) {
                }
                builder.getViewModel().showCancel.set(true);
                builder.getViewModel().showHelp.set(false);
                builder.getViewModel().showSure.set(true);
                break;
            }
        }
        dialog.show();
    }

    /**
     * Starts a countdown built by TimeUtils.startCountDown with 20000 and 1000 as its arguments
     * and turns the dialog into a progress view, hiding the confirm button and showing the link
     * and clear views; the text changes run on the UI thread.
     */
    private void setCountdown(final int code, final InputDialogViewModel model) {
        timer = TimeUtils.startCountDown(20000, 1000, new TimeUtils.TimerListener() {
            @Override
            public void onStart(final int seconds) {
                model.showHelp.set(false);
                model.showClear.set(true);
                model.showSure.set(false);
                model.showLink.set(true);
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The progress text is the backup wording for CODE_RECOVERY and the
                        // restore wording for CODE_DOWNLOAD; any other code leaves helpText
                        // unchanged.
                        if (code == CODE_RECOVERY) {
                            model.helpText.set(mBaseActivity.getString(R.string.backup_formate, mBaseActivity.getString(R.string.in)) + "...");
                        } else if (code == CODE_DOWNLOAD) {
                            model.helpText.set(mBaseActivity.getString(R.string.recovery_fomate, mBaseActivity.getString(R.string.in)) + "...");
                        }
                        model.title.set(mBaseActivity.getString(R.string.tips));
                        try {
                            Drawable drawable = CommonUtils.getBoundedDrawable(mBaseActivity, R.mipmap.icon_tips);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            model.linkView.setCompoundDrawables(drawable, null, null, null);
                            model.linkView.setCompoundDrawablePadding(4);
                        } catch (Exception e) {
                        }
                        // The percentage goes up in steps of 10 because of integer division:
                        // seconds 20 gives 0%, 15 gives (5/2)*10 = 20%, and 0 gives 100%.
                        model.errorText.set((((20 - seconds) / 2) * 10) + "%");
                    }
                });
            }

            @Override
            public void onFinish() {
                CommonUtils.dismissDialog(dialog);
                if (code == CODE_RECOVERY) {
                    model.showLink.set(false);
                    // For a backup, errorText is replaced with a new empty field instead of being
                    // cleared through set.
                    model.errorText = new ObservableField<>();
                    if (!is_suc.get()) {
                        CommonUtils.showSnackbar(mBaseView, mBaseActivity.getString(R.string.backup_formate, mBaseActivity.getString(R.string.error)));
                    }
                } else if (code == CODE_RESET) {
                    if (!is_suc.get()) {
                        CommonUtils.showSnackbar(mBaseView, mBaseActivity.getString(R.string.recovery_fomate, mBaseActivity.getString(R.string.error)));
                    }
                } else if (code == CODE_DOWNLOAD) {
                    if (!is_suc.get()) {
                        CommonUtils.showSnackbar(mBaseView, mBaseActivity.getString(R.string.recovery_fomate, mBaseActivity.getString(R.string.error)));
                    }
                }
            }
        });
    }

    /**
     * Sends the code and value to backupOrRestoreGateway: the backup name for CODE_RECOVERY, the
     * backup dir for CODE_DOWNLOAD and null for CODE_RESET. model is read only in the backup and
     * restore branches, so CODE_RESET can pass null.
     */
    private void handleRecovery(final int code, String value, final InputDialogViewModel model, final View v) {
        DalletraServiceImpl service = new DalletraServiceImpl();
        service.backupOrRestoreGateway(code, value, new ResultCallback<Integer>() {
            @Override
            public void receiveDataSuccess(Integer data) {
                super.receiveDataSuccess(data);
                // is_suc is set before the UI work is posted, so a countdown that ends in between
                // does not report failure.
                is_suc.set(true);
                switch (code) {
                    case CODE_RECOVERY: {
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Cancelling stops the countdown's onFinish from closing the
                                // dialog or showing a failure message.
                                if (timer != null) {
                                    timer.cancel();
                                    timer = null;
                                }
                                model.showHelp.set(false);
                                model.helpText.set(mBaseActivity.getString(R.string.backup_formate, mBaseActivity.getString(R.string.suc)));
                                model.errorText.set("100%");
                                // The 500 ms delay keeps "100%" on screen before the dialog
                                // closes; the success message follows and getAgain reloads the
                                // list so the new backup appears.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtils.dismissDialog(dialog);
                                        CommonUtils.showSnackbar(mBaseView, mBaseActivity.getString(R.string.backup_formate, mBaseActivity.getString(R.string.suc)));
                                        getAgain();
                                    }
                                }, 500);
                            }
                        });
                        break;
                    }
                    // After a successful restore the dialog stays open with the success text and
                    // the confirm label in errorText; the confirm button is hidden and cancel is
                    // shown, so the user closes it.
                    case CODE_DOWNLOAD: {
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (timer != null) {
                                    timer.cancel();
                                    timer = null;
                                }
                                model.helpText.set(mBaseActivity.getString(R.string.recovery_suc));
                                model.errorText.set(mBaseActivity.getString(R.string.sure));
                                model.showCancel.set(true);
                                model.showClear.set(true);
                                model.showSure.set(false);
                            }
                        });
                        break;
                    }
                    case CODE_RESET: {
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                            }
                        });
                        break;
                    }
                }
            }

            @Override
            public void exception(Throwable e) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                CommonUtils.showSnackbarAlt(mBaseView, e.getLocalizedMessage());
                CommonUtils.dismissDialog(dialog);
                is_suc.set(false);
                switch (code) {
                    case CODE_RECOVERY: {
                        CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.backup_formate, mBaseActivity.getString(R.string.error)));
                        break;
                    }
                    case CODE_DOWNLOAD: {
                        CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.recovery_fomate, mBaseActivity.getString(R.string.error)));
                        break;
                    }
                    case CODE_RESET: {
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                            }
                        });
                        CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.recovery_fomate, mBaseActivity.getString(R.string.error)));
                        break;
                    }
                }
            }
        });
    }

    /**
     * Reloads the list after a successful backup. Errors and empty responses leave the rows as
     * they are.
     */
    private void getAgain() {
        DalletraServiceImpl service = new DalletraServiceImpl();
        service.queryBackups(new UserService.Callback2() {
            @Override
            public void onSuc(Object entity) {
                HttpFeedbackRecoveryListModel model = (HttpFeedbackRecoveryListModel) DalletraUtils.CommonUtils.parseJsonToObject(String.valueOf(entity), HttpFeedbackRecoveryListModel.class);
                if (model != null && !DalletraUtils.CommonUtils.isEmptyList(model.getObj())) {
                    // Unlike setData, this refills the existing list in place and relies on the
                    // notify calls below instead of setNewData.
                    items.clear();
                    List<HttpFeedbackRecoveryListModel.ObjBean> recoverys = model.getObj();
                    Collections.sort(recoverys);
                    for (int i = 0; i < recoverys.size(); i++) {
                        RecoveryItemViewModel viewModel = new RecoveryItemViewModel();
                        viewModel.setCallback(new RecoveryItemViewModel.MyItemDataCallback() {
                            @Override
                            public void onRecovery(HttpFeedbackRecoveryListModel.ObjBean item, int index) {
                                is_suc.set(false);
                                onDialog(CODE_DOWNLOAD, item);
                            }

                            @Override
                            public void onDeleteItem(HttpFeedbackRecoveryListModel.ObjBean item, int index, RecoveryItemViewModel viewModel) {
                                deleteItem(item, viewModel.index.get());
                            }
                        });
                        viewModel.setData(recoverys.get(i), i);
                        items.add(viewModel);
                    }
                    mBaseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            is_data_exist.set(true);
                            // The change is reported as one row inserted at the top plus a change
                            // over every row, and the list then scrolls to the top where the
                            // sorted order places the new entry.
                            adapter.notifyItemRangeInserted(0, 1);
                            adapter.notifyItemRangeChanged(0, items.size());
                            recyclerView.scrollToPosition(0);
                        }
                    });
                }
            }

            @Override
            public void onError(String code) {

            }
        });
    }

    /**
     * Shows the spinner and asks the service to delete the backup by its id. On success the row at
     * index is removed and every remaining row gets its new position: deleting index 1 of rows 0,
     * 1, 2 turns the old row 2 into row 1. A list left empty gets a full refresh and sets
     * is_data_exist false; otherwise only the removed row is animated. Errors during removal are
     * ignored.
     */
    private void deleteItem(final HttpFeedbackRecoveryListModel.ObjBean item, final int index) {
        mBaseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading();
                DalletraServiceImpl service = new DalletraServiceImpl();
                service.deleteBackup(item.getId(), new UserService.Callback2() {
                    @Override
                    public void onSuc(Object entity) {
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                                try {
                                    items.remove(index);
                                    if (!DalletraUtils.CommonUtils.isEmptyList(items)) {
                                        for (int i = 0; i < items.size(); i++) {
                                            items.get(i).index.set(i);
                                        }
                                    } else {
                                        is_data_exist.set(false);
                                    }
                                    if (DalletraUtils.CommonUtils.isEmptyList(items)) {
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        adapter.notifyItemRemoved(index);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(String code) {
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                                // A failed delete leaves the list unchanged and only closes the
                                // spinner and shows a message.
                                CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.delete_error));
                            }
                        });
                    }
                });
            }
        });
    }
}
