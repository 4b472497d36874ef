/*
 * Backs the screen where a user composes a share from a description, a set of chosen scenes
 * grouped by room, and an expiry duration in seconds (codeTime). init binds the view model;
 * setData must then run: it picks up view references, builds the observable fields in initData,
 * and either restores an existing share through setDataRecov or defaults the expiry to one day.
 * Scene and time choices come back through onActivityResult, and scene results pass through the
 * message handler into setHasData, which counts the scenes and rebuilds the userDefined JSON.
 * isChecked copies the description, scenes and codeTime into the static requestModel before the
 * share popup (goToShare) or the save request (onActionBarClick) uses it. Static fields shared
 * with the static callback from initCallback let share outcomes close the activity and report to
 * the ShareViewModel callback.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.dalletra.lettinsdk.DalletraModel.HttpShareContentModel;
import cn.dalletra.lettinsdk.db.model.V3_0SnapshotInfo;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.account.UserService;
import cn.jalvirex.dalletra3g.binding.ActivitySetSituationBinding;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.HttpLoginSuccess;
import cn.jalvirex.dalletra3g.model.ShareListModel;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChooseSituation;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChooseTime;
import cn.jalvirex.dalletra3g.ui.dialog.LoadingDialog;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.ContainsEmojiEditText;
import cn.jalvirex.dalletra3g.utils.ElasticInterpolator;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.utils.MessageHandler;
import cn.jalvirex.dalletra3g.utils.PropertyAnimators;
import cn.jalvirex.dalletra3g.utils.TimeUtils;
import cn.jalvirex.dalletra3g.utils.image.ImageLoader;
import cn.jalvirex.dalletra3g.widget.node.PopupManager;
import cn.jalvirex.dalletra3g.widget.node.ShareController;
import cn.jalvirex.dalletra3g.widget.node.ShareControllerEn;

import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SetSituationModel extends BaseViewModel implements ActionBarClickListener{
    /**
     * Extra key under which goToChooseTime passes the current recover_time, so the time picker can
     * preselect it.
     */
    public static final String INTENT_TIME_CHOOSED = "intent_time_choosed";

    public boolean is_edit;

    /**
     * These statics are shared by every instance and by the static initCallback and onSetUserHead,
     * so each setData or initData call overwrites them and the latest screen wins.
     */
    static BaseActivity activity;
    public static ShareCallback callback;
    /**
     * Null for a new share and set to the edited share's token when editing; onShareSuc uses it to
     * choose between onSuc and onBack.
     */
    static String code_token;
    static HttpShareContentModel requestModel;
    static ShareViewModel.MyShareCallback shareCallback;
    /**
     * Raised by onShareUrlSuc and consumed once by onResume.
     */
    static boolean is_share_url_suc;

    /**
     * All of these are created in initData and stay null before it, so setListener and
     * setDataRecov must run after initData.
     */
    public ObservableField<String> userName, userRes, str_scene_num, str_txt_num, container, time_remain;
    private ContainsEmojiEditText et;
    private TextView tv_time_remain, tv_num_scene;
    private PopupWindow pop;
    String containerWithCode;
    /**
     * JSON array of rooms with their chosen scenes, built by onSetJsonData; null means no scenes
     * are chosen, and isChecked then refuses to share.
     */
    JSONArray userDefined;
    LinearLayout ll_scene;

    List<V3_0SnapshotInfo> scenes;
    /**
     * Room id mapped to the scenes chosen in that room; it is restored from the edited share or
     * returned by the scene picker.
     */
    Map<String, List<HttpShareContentModel.UserDefinedBean.ScenesBean>> map;
    /**
     * Duration text handed to the time picker to preselect it; holds "-1" when the expiry is
     * unlimited.
     */
    String recover_time;
    /**
     * Expiry in seconds sent as the request's code time; -1 stands for unlimited.
     */
    Long codeTime;
    int num_choosed = 0;

    private LoadingDialog wait;
    private String INTENT_MAP_SCENE_LIST = "intent_map_scene_list";
    private MessageHandler handler;

    public SetSituationModel(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void init() {
        ((ActivitySetSituationBinding)mBinding).setViewModel(this);
    }

    /**
     * The order matters: the views and the handler come first, initData then creates the fields
     * that the restore path, the default expiry and setListener all write to.
     */
    public void setData(boolean is_edit, ShareListModel.ObjBean cur_scene) {
        // Reset because the statics outlive earlier screens and would otherwise carry a previous
        // share's token or pending share flag.
        code_token = null;
        is_share_url_suc = false;
        et = ((ActivitySetSituationBinding) mBinding).etLoginName;
        et.setIs_special_allowed(true);
        tv_num_scene = ((ActivitySetSituationBinding) mBinding).tvSceneNum;
        tv_time_remain = ((ActivitySetSituationBinding) mBinding).tvTimeRemain;
        ll_scene = ((ActivitySetSituationBinding) mBinding).layoutChooseScene;

        this.is_edit = is_edit;

        initHandler();
        initData();
        if(is_edit) {
            code_token = cur_scene.getCode_token();
            setDataRecov(cur_scene);
        }else{
            //默认一天后失效
            Long day = Long.valueOf(TimeUtils.daysToSeconds(mBaseActivity.getString(R.string.fomate_unit_day, "1")));
            Long hour = Long.valueOf(TimeUtils.hoursToSeconds(mBaseActivity.getString(R.string.fomate_unit_h, "0")));
            codeTime =  day + hour;

            time_remain.set(mBaseActivity.getString(R.string.invalidate_after_time_d, "1"));
            tv_time_remain.setTextColor(mBaseActivity.getResources().getColor(R.color.color_txt_btn_normal));
            recover_time = TimeUtils.formatDuration(codeTime, true);
        }
        setListener();
    }

    /**
     * Picks one of three expiry cases: valid_time "-1" means unlimited (codeTime -1); a negative
     * code time shows the choose-time prompt with codeTime 0; otherwise the remaining time is
     * shown. Any exception, such as a non-numeric code time or malformed user_defined JSON, ends
     * the restore silently and keeps whatever fields were already set.
     */
    private void setDataRecov(ShareListModel.ObjBean cur_scene) {
        try {
            code_token = cur_scene.getCode_token();
            map = new LinkedHashMap<String, List<HttpShareContentModel.UserDefinedBean.ScenesBean>>();
            tv_time_remain.setTextColor(mBaseActivity.getResources().getColor(R.color.color_txt_btn_normal));
            if(cur_scene.getValid_time().equals("-1")) {
                //有效期
                time_remain.set(mBaseActivity.getString(R.string.unlimited_date));
                codeTime = Long.valueOf("-1");
                recover_time = codeTime + "";
            }else if(Long.valueOf(cur_scene.getCodeTime()) < 0){
                time_remain.set(mBaseActivity.getString(R.string.click_to_choose_time));
                codeTime = 0L;
                recover_time = mBaseActivity.getString(R.string.fomate_unit_day, "0") + mBaseActivity.getString(R.string.fomate_unit_h, "0");
            }else{
                String time_txt = TimeUtils.formatDuration(Long.valueOf(cur_scene.getCodeTime()), false);
                codeTime = Long.valueOf(cur_scene.getCodeTime());
                if(time_txt != null) {
                    time_remain.set(time_txt + mBaseActivity.getString(R.string.invalidate));
                }
                recover_time = TimeUtils.formatDuration(Long.valueOf(cur_scene.getCodeTime()), true);
                // Below 3600 seconds the remaining-time label stays, but codeTime and recover_time
                // are reset to the one-day default, so saving without picking a time sends one
                // day.
                if(Long.valueOf(cur_scene.getCodeTime()) < 3600){
                    String all_zero = mBaseActivity.getString(R.string.fomate_unit_day, "00") + mBaseActivity.getString(R.string.fomate_unit_h, "00");
                    Long day = Long.valueOf(TimeUtils.daysToSeconds(mBaseActivity.getString(R.string.fomate_unit_day, "1")));
                    Long hour = Long.valueOf(TimeUtils.hoursToSeconds(mBaseActivity.getString(R.string.fomate_unit_h, "0")));
                    codeTime =  day + hour;
                    recover_time = mBaseActivity.getString(R.string.fomate_unit_day, "01") + mBaseActivity.getString(R.string.fomate_unit_h, "00");
                }
            }

            container.set(cur_scene.getDescribe());
            // Shows the description length as text, or "0" when there is no description.
            str_txt_num.set((container.get() != null ? container.get().length() : "0") + "");

            // Each scene is tagged with its room's name because onSetJsonData later reads roomName
            // from the first scene of each room; set writes the same element back at its own
            // index.
            List<HttpShareContentModel.UserDefinedBean> beens = DalletraUtils.CommonUtils.parseJsonArray(HttpShareContentModel.UserDefinedBean.class, new JSONArray(cur_scene.getUser_defined()));
            if(!DalletraUtils.CommonUtils.isEmptyList(beens)) {
                for (HttpShareContentModel.UserDefinedBean bean : beens) {
                    if (!DalletraUtils.CommonUtils.isEmptyList(bean.getScenes())) {
                        for (HttpShareContentModel.UserDefinedBean.ScenesBean been : bean.getScenes()) {
                            int curIndex = bean.getScenes().indexOf(been);
                            been.setRoomName(bean.getRoomName());
                            bean.getScenes().set(curIndex, been);
                        }
                        // Rooms whose scene list is empty are skipped, so the map only holds rooms
                        // with at least one scene.
                        map.put(bean.getRoomId(), bean.getScenes());
                    }
                }
                // When nothing was restored, userDefined stays null and the share is rejected
                // until scenes are chosen.
                if(!DalletraUtils.CommonUtils.isEmptyMap(map)){
                    userDefined = onSetJsonData(map);
                    setHasData(map);
                }
            }
        }catch (Exception e){
        }
    }

    /**
     * Creates a new requestModel on every call and takes the ShareViewModel callback only when its
     * instance exists. The avatar comes from the cached file in the "userpic" folder when that
     * file exists, and is downloaded otherwise; without a logged-in user a fixed name string is
     * shown instead.
     */
    private void initData() {
        if(ShareViewModel.getInstance() != null){
            shareCallback = ShareViewModel.getInstance().initCallback();
        }
        this.activity = mBaseActivity;
        requestModel = new HttpShareContentModel();
        scenes = DalletraUtils.CacheQueryUtils.getAllSnapshots();
        time_remain = new ObservableField<>(mBaseActivity.getString(R.string.click_to_choose_time));
        userRes = new ObservableField<>();
        userName = new ObservableField<>();
        str_scene_num = new ObservableField<>(mBaseActivity.getString(R.string.click_to_choose_scene));
        str_txt_num = new ObservableField<>("0");
        container = new ObservableField<>();
        HttpLoginSuccess user = DalletraUtils.CommonUtils.getLoginUser();
        if(user != null) {
            userName.set(user.getNickname());

            if(!DalletraUtils.CommonUtils.isEmptyValue(user.getUser_pic())){
                String path = AppConstants.CachePaths.getExternalCachePath(activity) + "/userpic";
                String userPic = null;
                if(user.getUser_pic() != null){
                    // Joins the cache folder and the picture name with exactly one slash, so
                    // "a.png" and "/a.png" both give ".../userpic/a.png".
                    userPic = path + (user.getUser_pic().startsWith("/") ? user.getUser_pic() : "/" + user.getUser_pic());
                }
                if(new File(userPic).exists()) {
                    userRes.set(userPic);
                }else{
                    CommonUtils.loadUserPic(null, mBaseActivity, new CommonUtils.Callbacks.DownloadListener() {
                        @Override
                        public void onSuc(String filePath) {
                            userRes.set(filePath);
                        }
                        @Override
                        public void onError() {

                        }
                    });
                }
            }else {
                CommonUtils.loadUserPic(null, mBaseActivity, new CommonUtils.Callbacks.DownloadListener() {
                    @Override
                    public void onSuc(String filePath) {
                        userRes.set(filePath);
                    }

                    @Override
                    public void onError() {
                        userRes.set(null);
                    }
                });
            }
        }else {
            userName.set(mBaseActivity.getString(R.string.photosynthesis));
        }
    }

    /**
     * Binding adapter for the "userHead" attribute, which receives the avatar path from userRes. A
     * non-empty value is loaded with the app icon as fallback, an empty one loads the app icon
     * itself; it uses the static activity because a static adapter has no instance.
     */
    @BindingAdapter("userHead")
    public static void onSetUserHead(final ImageView imageView, final String user_unique) {
        if(!DalletraUtils.CommonUtils.isEmptyValue(user_unique)){
            ImageLoader.loadImageWithSize(activity, null, 0, user_unique, imageView, R.mipmap.icon_app);
        }else {
            ImageLoader.loadImageWithSize(activity, null, R.mipmap.icon_app, null, imageView, R.mipmap.icon_app);
        }
    }

    /**
     * A back action first only dismisses an open share popup; when no popup is open it unregisters
     * the activity and tells the share callback the user went back.
     */
    public void onStop() {
        mBaseActivity.hideKeyboard();
        if(pop != null) {
            CommonUtils.dismissPopup(pop);
            pop = null;
        }else{
            mBaseActivity.unregister();
            if(shareCallback != null){
                shareCallback.onBack();
            }
        }
    }

    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        // Forwarded first so the share SDK receives results for the requests it started itself.
        UMShareAPI.get(mBaseActivity).onActivityResult(requestCode, resultCode, data);
        // Request 102 is started by goToScene. A non-empty selection goes to the handler as
        // message 1 with the map in a bundle; an empty one sends message 2, which clears the
        // chosen scenes.
        if(requestCode == 102 && resultCode == Activity.RESULT_OK){
            try {
                //所选场景列表
                this.map = (Map<String, List<HttpShareContentModel.UserDefinedBean.ScenesBean>>) data.getSerializableExtra("intent_map_selected");
                if (handler != null) {
                    if(!DalletraUtils.CommonUtils.isEmptyMap(map)){
                        Message message = new Message();
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(INTENT_MAP_SCENE_LIST, (Serializable) map);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }else {
                        handler.sendEmptyMessage(2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if(requestCode == 101 && resultCode == Activity.RESULT_OK){
            //所选时间
            mBaseActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_time_remain.setTextColor(mBaseActivity.getResources().getColor(R.color.color_txt_btn_normal));
                    if(data.getBooleanExtra("intent_is_deadless", false)){
                        //无限制
                        time_remain.set(mBaseActivity.getString(R.string.unlimited_date));
                        codeTime = Long.valueOf("-1");
                        recover_time = codeTime + "";
                    }else if(Integer.valueOf(DalletraUtils.RegexUtils.removeNonDigits(data.getStringExtra("intent_day").replace(" ", ""))) +
                            Integer.valueOf(DalletraUtils.RegexUtils.removeNonDigits(data.getStringExtra("intent_hour").replace(" ", "")))
                            == 0){
                        //为0,默认一天后失效
                        Long day = Long.valueOf(TimeUtils.daysToSeconds(mBaseActivity.getString(R.string.fomate_unit_day, "1")));
                        Long hour = Long.valueOf(TimeUtils.hoursToSeconds(mBaseActivity.getString(R.string.fomate_unit_h, "0")));
                        codeTime =  day + hour;

                        time_remain.set(mBaseActivity.getString(R.string.invalidate_after_time_d, "1"));
                        recover_time = TimeUtils.formatDuration(codeTime, true);
                    } else{
                        //选择了具体的时间
                        Long day = Long.valueOf(TimeUtils.daysToSeconds(data.getStringExtra("intent_day")));
                        Long hour = Long.valueOf(TimeUtils.hoursToSeconds(data.getStringExtra("intent_hour")));
                        codeTime =  day + hour;
                        try {
                            // Builds the label from the day part and the hour part, leaving out
                            // any part that is zero and adding a space after each part in
                            // non-Chinese locales before trimming. For example 2 days and 0 hours
                            // gives only the day text for "2" followed by the invalidate suffix.
                            time_remain.set((((Integer.valueOf(DalletraUtils.RegexUtils.removeNonDigits(data.getStringExtra("intent_day")))) == 0 ? "" :
                                    mBaseActivity.getString(R.string.fomate_unit_day, (Integer.valueOf(DalletraUtils.RegexUtils.removeNonDigits(data.getStringExtra("intent_day"))) + "")) + (DalletraUtils.CommonUtils.isNonChineseLocale() ? " " : ""))
                                    + ((Integer.valueOf(DalletraUtils.RegexUtils.removeNonDigits(data.getStringExtra("intent_hour")))) == 0 ? "" :
                                    mBaseActivity.getString(R.string.fomate_unit_hour, (Integer.valueOf(DalletraUtils.RegexUtils.removeNonDigits(data.getStringExtra("intent_hour"))) + "")) + (DalletraUtils.CommonUtils.isNonChineseLocale() ? " " : ""))
                                    ).trim() + mBaseActivity.getString(R.string.invalidate));
                        }catch (Exception e){
                            // When the numbers cannot be parsed, the raw day and hour extras are
                            // shown joined by a space.
                            time_remain.set(data.getStringExtra("intent_day") + " " + data.getStringExtra("intent_hour") + mBaseActivity.getString(R.string.invalidate));
                        }
                        recover_time = TimeUtils.formatDuration(codeTime, true);
                    }
                }
            });

        }
    }

    /**
     * On every change of the description the character count is updated and containerWithCode gets
     * an escaped copy; an empty description shows "0" and keeps the previous escaped copy.
     */
    private void setListener() {
        container.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if(!DalletraUtils.CommonUtils.isEmptyValue(container.get())) {
                    containerWithCode = DalletraUtils.EscapeUtils.escapeInvalidChars(container.get());
                    str_txt_num.set((container.get().length()) + "");
                }else{
                    str_txt_num.set("0");
                }
            }
        });
    }

    public void onReFocusEt(View view){
        CommonUtils.EditTextUtils.showKeyboard((Activity)mBaseActivity, (EditText)et);
    }

    /**
     * The current selection is sent along so the scene picker opens with it preselected; the
     * result arrives as request 102.
     */
    public void goToScene(View view) {
        mBaseActivity.hideKeyboard();
        // Scenes can be chosen only with the session loaded; otherwise an unlogin notice is shown.
        if(AppState.isSessionLoaded()) {
            Intent intent = new Intent(mBaseActivity, ActivityChooseSituation.class)
                    .putExtra("intent_type", "share");
            if(!DalletraUtils.CommonUtils.isEmptyMap(map)){
                intent.putExtra("intent_map_selected", (Serializable)map);
            }
            mBaseActivity.startActivityForResult(intent, 102);
        }else{
            CommonUtils.showSnackbarAlt(view, mBaseActivity.getString(R.string.unlogin));
        }
    }

    public void goToChooseTime(View view) {
        Intent intent = new Intent(mBaseActivity, ActivityChooseTime.class);
        if(recover_time != null) {
            // Spaces are removed before the duration is handed to the picker.
            intent.putExtra(INTENT_TIME_CHOOSED, recover_time.replace(" ", ""));
        }
        intent.putExtra("intent_flag", 1);
        mBaseActivity.startActivityForResult(intent, 101);
    }

    /**
     * Shares only after isChecked has filled requestModel. The popup and its share controller
     * depend on whether a non-China server is in use, and the popup is kept in pop so that onStop
     * can close it first.
     */
    public void goToShare(View view) {
        if(isChecked(view)){
            mBaseActivity.hideKeyboard();
            String des = requestModel.getDescribe();
            String title = mBaseActivity.getString(R.string.default_share_title);

            if (DalletraUtils.CommonUtils.isNotChinaServer()) {
                pop = PopupManager.showBottomPopupWithTitle(mBaseActivity, mBaseView,
                        new ShareControllerEn(dalletraLoadingDialog, requestModel,
                                code_token, mBaseActivity), des, title);
            }else{
                pop = PopupManager.showBottomPopupWithText(mBaseActivity, mBaseView,
                        new ShareController(dalletraLoadingDialog, requestModel,
                                code_token, mBaseActivity), des, title);
            }
        }
    }

    /**
     * Returns true after copying the description, the scenes and codeTime into requestModel. The
     * description is the typed text or, when the field is empty, a default string. Without scenes
     * the scene row is shaken and nothing is sent.
     */
    private boolean isChecked(View view) {
        String des = (!CommonUtils.EditTextUtils.isTextEmpty(et) ? container.get() :
                mBaseActivity.getString(R.string.no_share_des));
        requestModel.setDescribe(des);

        if(userDefined != null){
            // userDefined is parsed back into beans on each call, so requestModel always matches
            // the latest selection.
            List<HttpShareContentModel.UserDefinedBean> beens = DalletraUtils.CommonUtils.parseJsonArray(HttpShareContentModel.UserDefinedBean.class, userDefined);
            requestModel.setUserDefined(beens);
            requestModel.setCodeTime(codeTime + "");
            return true;
        }else{
            ObjectAnimator animator = PropertyAnimators.createFloatAnimator(ll_scene, "translationX", 1000, 6, -6, true);
            animator.setInterpolator(new ElasticInterpolator());
            // A repeat count of 2 plays the shake three times in all.
            animator.setRepeatCount(2);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(animator);
            animatorSet.start();
            return false;
        }
    }

    /**
     * Turns room id to scenes into an array of room objects. For example {"r1": [s1, s2]} becomes
     * [{"roomId":"r1","roomName":the room name of s1,"scenes":[s1 as JSON, s2 as JSON]}]. A room
     * with an empty list gets only roomId. On an exception the array built so far is returned.
     */
    public JSONArray onSetJsonData(Map<String, List<HttpShareContentModel.UserDefinedBean.ScenesBean>> resultMap){
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray();
            //遍历
            for(Map.Entry<String, List<HttpShareContentModel.UserDefinedBean.ScenesBean>> sp : resultMap.entrySet()){
                JSONObject jsonRoom = new JSONObject();

                //房间唯一的ID
                jsonRoom.put("roomId", sp.getKey());
                if(!DalletraUtils.CommonUtils.isEmptyList(sp.getValue())){
                    //房间名称
                    jsonRoom.put("roomName", sp.getValue().get(0).getRoomName());
                    //所选场景列表
                    JSONArray jsonArray1 = new JSONArray();
                    for(HttpShareContentModel.UserDefinedBean.ScenesBean scenesBean : sp.getValue()){
                        jsonArray1.put(DalletraUtils.CommonUtils.toJsonObject(scenesBean));
                    }
                    jsonRoom.put("scenes", jsonArray1);
                }

                jsonArray.put(jsonRoom);
            }
        }catch (Exception e){
            return jsonArray;
        }
        return jsonArray;
    }

    /**
     * The right action-bar button saves the share directly, passing code_token so an edited share
     * is updated. The results touch views, so they are posted to the UI thread; on success the
     * activity is unregistered after 500 ms, after the saved notice has been shown.
     */
    @Override
    public void onActionBarClick(View view) {
        switch (view.getId()){
            case R.id.tv_action_bar_rright:
                mBaseActivity.hideKeyboard();

                if(isChecked(view)){
                    wait = CommonUtils.showLoadingDialog(mBaseActivity);
                    new DalletraServiceImpl().shareContent(requestModel, code_token, new UserService.Callback2() {
                        @Override
                        public void onSuc(Object model) {
                            mBaseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonUtils.dismissDialog(wait);
                                    CommonUtils.showSnackbar(view, mBaseActivity.getString(R.string.save_suc));
                                    mBaseActivity.hideKeyboard();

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
                                    CommonUtils.dismissDialog(wait);
                                    CommonUtils.showSnackbarAlt(view, mBaseActivity.getString(R.string.save_error));
                                }
                            });
                        }
                    });
                }
                break;
        }
    }

    /**
     * Message 1 carries a new scene map and updates the count and JSON through setHasData; message
     * 2 clears the selection from userDefined and from requestModel and restores the choose-scene
     * prompt and colour.
     */
    public void initHandler() {
        handler = initMyHandler(new MyBroadCallback() {
            @Override
            public void onMsg(Message msg) {
                switch (msg.what){
                    case 1:
                        map = (Map<String, List<HttpShareContentModel.UserDefinedBean.ScenesBean>>) msg.getData().getSerializable(INTENT_MAP_SCENE_LIST);
                        setHasData(map);
                        break;
                    case 2:
                        //空
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //移除为空的数据
                                if(userDefined != null){
                                    userDefined = null;
                                }

                                if(requestModel != null){
                                    requestModel.setUserDefined(null);
                                }

                                tv_num_scene.setTextColor(mBaseActivity.getResources().getColor(R.color.color_txt_second));
                                str_scene_num.set(mBaseActivity.getString(R.string.click_to_choose_scene));
                            }
                        });

                        break;
                }
            }
        });
    }

    /**
     * Adds up the scenes in all rooms, so two rooms with 2 and 3 scenes give 5, then rebuilds
     * userDefined. Rooms with empty or null lists add nothing. The label is set on the UI thread
     * because this also runs from handler messages.
     */
    private void setHasData(Map<String, List<HttpShareContentModel.UserDefinedBean.ScenesBean>> map) {
        num_choosed = 0;

        //所选场景的总数目
        for(int i = 0; i < map.size(); i ++){
            // Looks up each room through the key at position i of the key set.
            List<HttpShareContentModel.UserDefinedBean.ScenesBean> scenesBeen = map.get(map.keySet().toArray()[i]);

            if(!DalletraUtils.CommonUtils.isEmptyList(scenesBeen)){
                num_choosed += scenesBeen.size();
            }
        }

        userDefined = onSetJsonData(map);

        mBaseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_num_scene.setTextColor(mBaseActivity.getResources().getColor(R.color.color_txt_btn_normal));
                str_scene_num.set(mBaseActivity.getString(R.string.have_choosed_scenes_of, String.valueOf(num_choosed)));
            }
        });
    }

    /**
     * Static so that share controllers can get it without an instance; it replaces the static
     * callback and acts on whichever activity and requestModel the latest screen stored.
     */
    public static ShareCallback initCallback() {
        callback = new ShareCallback() {
            @Override
            public void onShareUrlSuc() {
                // Only raises the flag; onResume reports the success once the user comes back to
                // this screen.
                is_share_url_suc = true;
            }

            @Override
            public void onShareSuc() {
                // After a 500 ms delay the activity is unregistered; a new share (no code_token)
                // reports onSuc with the request, while an edited one reports onBack. An exception
                // while scheduling reports onError.
                if(activity != null){
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                activity.hideKeyboard();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.unregister();

                                        if(shareCallback != null){
                                            if(code_token == null) {
                                                shareCallback.onSuc(requestModel);
                                            }else{
                                                shareCallback.onBack();
                                            }
                                        }
                                    }
                                }, 500);
                            } catch (Exception e) {
                                if(shareCallback != null){
                                    shareCallback.onError();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onShareError() {
                if(shareCallback != null){
                    shareCallback.onError();
                }
            }
        };
        return callback;
    }

    /**
     * Completes a share that was reported through onShareUrlSuc: it unregisters the activity and
     * reports onSuc with the request. The flag is cleared so this happens only once.
     */
    public void onResume() {
        if(is_share_url_suc){
            activity.unregister();
            is_share_url_suc = false;
            if(shareCallback != null){
                shareCallback.onSuc(requestModel);
            }
        }
    }

    /**
     * The three outcomes that share controllers report back to this screen.
     */
    public interface ShareCallback{
        void onShareUrlSuc();
        void onShareSuc();
        void onShareError();
    }
}
