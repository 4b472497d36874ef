/*
 * Turns one share record into observable display values for a list row, and passes the row's taps
 * to a callback owned by the list screen. setData must run first: it stores the record, index and
 * callback, creates every observable, and then setViews fills them from the record. setViews works
 * out validity, a remaining-time progress percentage, a deadline label and a slash-joined list of
 * room names.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.view.View;

import cn.dalletra.lettinsdk.DalletraModel.HttpShareContentModel;
import cn.jalvirex.dalletra3g.binding.ShareListItemBinding;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.ShareListModel;
import cn.jalvirex.dalletra3g.utils.CustomerCircleProgressBar;
import cn.jalvirex.dalletra3g.utils.TimeUtils;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;

import java.util.List;

/**
 * 隐私分享列表item的viewodel
 */

public class ShareListItemViewModel extends android.databinding.BaseObservable {

    int index;
    /**
     * Source record; the list screen reads it back through this field to get the URL, the code
     * token and the entity to edit.
     */
    ShareListModel.ObjBean item;
    CustomerCircleProgressBar cpb;
    MyCallback callback;

    public ObservableField<String> number;
    public ObservableField<String> click;
    public ObservableField<String> like;
    public ObservableField<String> roomName;
    public ObservableField<String> deadTime;
    public ObservableField<String> description;

    public ObservableBoolean is_validate_visible;
    public ObservableBoolean is_valid;
    public ObservableFloat progress;

    public void setData(int index, ShareListModel.ObjBean item, MyCallback callback) {
        this.item = item;
        this.index = index;
        this.callback = callback;
        // The observables are created here, not where they are declared, so they stay null until
        // setData runs, and a second call replaces them with new ones.
        progress = new ObservableFloat(0);
        deadTime = new ObservableField<>();
        roomName = new ObservableField<>();
        description = new ObservableField<>();
        number = new ObservableField<>();
        like = new ObservableField<>();
        click = new ObservableField<>();
        is_valid = new ObservableBoolean(true);
        is_validate_visible = new ObservableBoolean(true);
        setViews();
    }


    private void setViews() {

        //设置点击
        click.set(item.getControl());
        //设置打开次数
        number.set(item.getOpen());
        //设置点赞
        like.set(item.getPraise());
        //绑定的room名字
        String room = item.getUser_defined();
        //描述
        description.set(DalletraUtils.EscapeUtils.unescapeChars(item.getDescribe()));

        // A row is valid while it has remaining code time, or when it has none but valid time is
        // negative. For example, codeTime 0 with validTime 3600 gives false, and codeTime 0 with
        // validTime -1 gives true. These strings are parsed with Integer.valueOf outside the try
        // below, so a non-numeric value throws NumberFormatException out of setData.
        if (Integer.valueOf(item.getCodeTime()) > 0) {
            is_valid.set(true);
        } else {
            if (Integer.valueOf(item.getValid_time()) < 0) {
                is_valid.set(true);
            } else {
                is_valid.set(false);
            }
        }
        // Three cases follow. A positive validTime with time left shows the remaining share as a
        // percentage: codeTime 900 and validTime 3600 give 0.25, so progress is 25.0. A positive
        // validTime with nothing left, or a validTime of exactly 0, shows a full bar and the
        // expired label. A negative validTime shows a full bar and the unlimited label. The
        // countdown text is visible only in the first case.
        Long validTime = Long.valueOf(item.getValid_time());
        Long codeTime = Long.valueOf(item.getCodeTime());
        //判断是否过期 如果有多余的结果  就是没过期
        if (validTime > 0) {
            //未过期
            if (codeTime > 0) {
                Long time = Long.valueOf(item.getCodeTime());
                //百分比
                double d = (double) codeTime / validTime;
                //设置百分比
                progress.set((float) ((d) * 100));
                // Formatted from the same remaining codeTime that drives the percentage.
                deadTime.set(TimeUtils.formatDuration(time, false));

                TimeUtils.computeElapsed(time);
                is_validate_visible.set(true);
            } else {
                progress.set((float) 100);
                deadTime.set(AppConstants.DeviceStrings.EXPIRED_LABEL);
                is_validate_visible.set(false);
            }

        } else {
            if (validTime == 0) {
                //0s
                progress.set((float) 100);
                deadTime.set(AppConstants.DeviceStrings.EXPIRED_LABEL);
                is_validate_visible.set(false);
            } else {
                //无限制
                progress.set((float) 100);
                deadTime.set(AppConstants.DeviceStrings.UNLIMITED_LABEL);
                is_validate_visible.set(false);
            }
        }


        // user_defined holds a JSON array of room entries. Their non-empty room names are joined
        // with "/" and the trailing slash is dropped, so names "A", "" and "B" become "A/B".
        if (!DalletraUtils.CommonUtils.isEmptyValue(item.getUser_defined())) {
            try {
                List<HttpShareContentModel.UserDefinedBean> list = (List<HttpShareContentModel.UserDefinedBean>) DalletraUtils.CommonUtils.parseJsonToObject(item.getUser_defined(), HttpShareContentModel.UserDefinedBean.class);
                // An empty or null list, or a parse failure, which is only printed, leaves
                // roomName unset.
                if (!DalletraUtils.CommonUtils.isEmptyList(list)) {

                    StringBuilder stringBuilder = new StringBuilder();
                    for (HttpShareContentModel.UserDefinedBean bean : list) {
                        if (!DalletraUtils.CommonUtils.isEmptyValue(bean.getRoomName())) {
                            stringBuilder.append(bean.getRoomName() + "/");
                        }
                    }
                    String result = stringBuilder.toString();
                    if (stringBuilder != null && stringBuilder.toString() != null && stringBuilder.toString().endsWith("/")) {
                        result = stringBuilder.substring(0, stringBuilder.length() - 1);
                    }
                    roomName.set(result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Only the binding's progress bar is kept.
     */
    public void setBinding(ShareListItemBinding binding, BaseActivity context) {
        cpb = binding.progressBar;
    }

    /**
     * Each handler below passes this row to the callback if one was given. Edit maps to
     * onSetSituation, and the others go to the callback method of the same name.
     */
    public void onEditShare(View v) {
        if (callback != null)
            callback.onSetSituation(ShareListItemViewModel.this);

    }

    public void onRemove(View v) {
        if (callback != null)
            callback.onRemove(ShareListItemViewModel.this);

    }

    public void onClickQr(View v) {
        if (callback != null)
            callback.onClickQr(ShareListItemViewModel.this);
    }

    public void onClickLike(View v) {
        if (callback != null)
        callback.onClickLike(ShareListItemViewModel.this);
    }

    public void onClick(View v) {
        if (callback != null)
        callback.onClick(ShareListItemViewModel.this);
    }

    public void onClickNumber(View v) {
        if (callback != null)
        callback.onClickNumber(ShareListItemViewModel.this);
    }


    /**
     * Implemented by the list screen, which receives the whole row view model so it can reach the
     * record through its item field.
     */
    public interface MyCallback {
        void onClickQr(ShareListItemViewModel model);

        void onRemove(ShareListItemViewModel item);

        void onSetSituation(ShareListItemViewModel item);

        void onClickNumber(ShareListItemViewModel item);

        void onClick(ShareListItemViewModel item);

        void onClickLike(ShareListItemViewModel item);

    }


}
