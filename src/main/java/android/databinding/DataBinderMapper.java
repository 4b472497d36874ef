/*
 * Turns layout identities into data-binding objects and numeric ids into names, using only fixed
 * switch tables and one static array. getLayoutId resolves a tag string to an R.layout id.
 * getDataBinder switches on that same id and calls the matching binding class's static bind method
 * with the given view and component. The two switches are separate hand-written lists, so they
 * agree only if each layout is added to both. An unrecognised input never raises an exception
 * here: tags give 0, layout ids give null, and out-of-range numeric ids give null. The only shared
 * state is the static name array in InnerBrLookup, which is built once on first use and is only
 * read by the code here.
 */
package android.databinding;

import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.AccountAbnormalBinding;
import cn.jalvirex.dalletra3g.binding.ActivityAboutBinding;
import cn.jalvirex.dalletra3g.binding.ActivityAddTrigerBinding;
import cn.jalvirex.dalletra3g.binding.ActivityBindLeboBinding;
import cn.jalvirex.dalletra3g.binding.ActivityCameraBinding;
import cn.jalvirex.dalletra3g.binding.ChangeHomeBgBinding;
import cn.jalvirex.dalletra3g.binding.ChangeLeboNameBinding;
import cn.jalvirex.dalletra3g.binding.ActivityChangeSafetyCodeBinding;
import cn.jalvirex.dalletra3g.binding.ActivityChangeSafypwdTeachBinding;
import cn.jalvirex.dalletra3g.binding.ActivityChooseAreaBinding;
import cn.jalvirex.dalletra3g.binding.ActivityChooseDeviceInroomBinding;
import cn.jalvirex.dalletra3g.binding.ActivityChooseLeboBinding;
import cn.jalvirex.dalletra3g.binding.ActivityChooseRoomBinding;
import cn.jalvirex.dalletra3g.binding.ActivityChooseScenBinding;
import cn.jalvirex.dalletra3g.binding.ActivityChooseSceneBymapBinding;
import cn.jalvirex.dalletra3g.binding.ActivityChooseSituationBinding;
import cn.jalvirex.dalletra3g.binding.ActivityChooseSystemPhotoBinding;
import cn.jalvirex.dalletra3g.binding.ActivityChooseTimeBinding;
import cn.jalvirex.dalletra3g.binding.ActivityConfirmRoomActivityBinding;
import cn.jalvirex.dalletra3g.binding.ActivityCreateRoomBinding;
import cn.jalvirex.dalletra3g.binding.ActivityCreateRoomMutifyBinding;
import cn.jalvirex.dalletra3g.binding.ActivityDevManagerGwinfoBinding;
import cn.jalvirex.dalletra3g.binding.ActivityDevToRoomBinding;
import cn.jalvirex.dalletra3g.binding.DeviceManagerBinding;
import cn.jalvirex.dalletra3g.binding.DeviceManagerMainBinding;
import cn.jalvirex.dalletra3g.binding.ActivityDialogBinding;
import cn.jalvirex.dalletra3g.binding.ActivityFeedbackBinding;
import cn.jalvirex.dalletra3g.binding.ActivityFixDevDetailBinding;
import cn.jalvirex.dalletra3g.binding.ForgetPwdBinding;
import cn.jalvirex.dalletra3g.binding.GalleryBinding;
import cn.jalvirex.dalletra3g.binding.GoogleMapBinding;
import cn.jalvirex.dalletra3g.binding.ActivityGuide2Binding;
import cn.jalvirex.dalletra3g.binding.ActivityGuideBinding;
import cn.jalvirex.dalletra3g.binding.GuideNewBinding;
import cn.jalvirex.dalletra3g.binding.GuideSafetyBinding;
import cn.jalvirex.dalletra3g.binding.HelpBinding;
import cn.jalvirex.dalletra3g.binding.HelpMainBinding;
import cn.jalvirex.dalletra3g.binding.InputWifiPwdBinding;
import cn.jalvirex.dalletra3g.binding.DalletraBinding;
import cn.jalvirex.dalletra3g.binding.LoginActivityBinding;
import cn.jalvirex.dalletra3g.binding.ActivityLoginNewBinding;
import cn.jalvirex.dalletra3g.binding.ActivityMapControlBinding;
import cn.jalvirex.dalletra3g.binding.ActivityMessageCenterBinding;
import cn.jalvirex.dalletra3g.binding.ActivityMessageDisplayBinding;
import cn.jalvirex.dalletra3g.binding.ModifyNicknameBinding;
import cn.jalvirex.dalletra3g.binding.MoveDevBinding;
import cn.jalvirex.dalletra3g.binding.ActivityPersonalCenterBinding;
import cn.jalvirex.dalletra3g.binding.ActivityPickLightsToOptBinding;
import cn.jalvirex.dalletra3g.binding.PreviewPicBinding;
import cn.jalvirex.dalletra3g.binding.RecoveryBinding;
import cn.jalvirex.dalletra3g.binding.RegistBinding;
import cn.jalvirex.dalletra3g.binding.ActivityRegistNewBinding;
import cn.jalvirex.dalletra3g.binding.ActivityResetLeboTeachBinding;
import cn.jalvirex.dalletra3g.binding.ActivityRgbBinding;
import cn.jalvirex.dalletra3g.binding.ActivityRgbPhotosBinding;
import cn.jalvirex.dalletra3g.binding.ActivityRoomRenameBinding;
import cn.jalvirex.dalletra3g.binding.ActivitySerchDeviceBinding;
import cn.jalvirex.dalletra3g.binding.ActivitySetSituationBinding;
import cn.jalvirex.dalletra3g.binding.SmallWidgetMainBinding;
import cn.jalvirex.dalletra3g.binding.SnapInfoBinding;
import cn.jalvirex.dalletra3g.binding.ActivitySwitchServerBinding;
import cn.jalvirex.dalletra3g.binding.ActivitySystemDetailBinding;
import cn.jalvirex.dalletra3g.binding.ActivityTeachAddAddressBinding;
import cn.jalvirex.dalletra3g.binding.ActivityTestBinding;
import cn.jalvirex.dalletra3g.binding.ActivityTestRgbBinding;
import cn.jalvirex.dalletra3g.binding.TimerActivityBinding;
import cn.jalvirex.dalletra3g.binding.TimerChooseRoomsActivityBinding;
import cn.jalvirex.dalletra3g.binding.TimerEditBinding;
import cn.jalvirex.dalletra3g.binding.TimerLightEffectActivityBinding;
import cn.jalvirex.dalletra3g.binding.TimerTipsActivityBinding;
import cn.jalvirex.dalletra3g.binding.UpdateActivityBinding;
import cn.jalvirex.dalletra3g.binding.ActivityWebviewBinding;
import cn.jalvirex.dalletra3g.binding.ActivityWifiChooseCoonectBinding;
import cn.jalvirex.dalletra3g.binding.ActivityWifiConnectBinding;
import cn.jalvirex.dalletra3g.binding.WifiDisplayBinding;
import cn.jalvirex.dalletra3g.binding.BindLeboItemBinding;
import cn.jalvirex.dalletra3g.binding.BottomWidgetViewBinding;
import cn.jalvirex.dalletra3g.binding.ChooseDevInRoomItemBinding;
import cn.jalvirex.dalletra3g.binding.ChooseLeboTopItemBinding;
import cn.jalvirex.dalletra3g.binding.ChooseRoomItemBinding;
import cn.jalvirex.dalletra3g.binding.ChooseScenPopItemBinding;
import cn.jalvirex.dalletra3g.binding.ChooseSceneGridItemBinding;
import cn.jalvirex.dalletra3g.binding.ChooseSceneItemBinding;
import cn.jalvirex.dalletra3g.binding.DeviceItemBinding;
import cn.jalvirex.dalletra3g.binding.DevManagerPopBinding;
import cn.jalvirex.dalletra3g.binding.DevPopBinding;
import cn.jalvirex.dalletra3g.binding.DevPopItemBinding;
import cn.jalvirex.dalletra3g.binding.DeviceInRoomItemBinding;
import cn.jalvirex.dalletra3g.binding.DeviceManagerItemBinding;
import cn.jalvirex.dalletra3g.binding.CreateSceneDialogBinding;
import cn.jalvirex.dalletra3g.binding.LoadingDialogBinding;
import cn.jalvirex.dalletra3g.binding.DialogNormalLayoutBinding;
import cn.jalvirex.dalletra3g.binding.DialogNotificationBinding;
import cn.jalvirex.dalletra3g.binding.FragmentDiscoveryBinding;
import cn.jalvirex.dalletra3g.binding.FragmentDeviceBinding;
import cn.jalvirex.dalletra3g.binding.ForgetPwdFragment1Binding;
import cn.jalvirex.dalletra3g.binding.ForgetPwdFragment2Binding;
import cn.jalvirex.dalletra3g.binding.ForgetPwdFragment3Binding;
import cn.jalvirex.dalletra3g.binding.HomeFragmentBinding;
import cn.jalvirex.dalletra3g.binding.MainHomeFragmentBinding;
import cn.jalvirex.dalletra3g.binding.FragmentMeBinding;
import cn.jalvirex.dalletra3g.binding.PersonalFragmentBinding;
import cn.jalvirex.dalletra3g.binding.FragmentRegist1Binding;
import cn.jalvirex.dalletra3g.binding.RegistFragment2Binding;
import cn.jalvirex.dalletra3g.binding.RegistFragment3Binding;
import cn.jalvirex.dalletra3g.binding.FragmentRoomBinding;
import cn.jalvirex.dalletra3g.binding.FragmentSceneBinding;
import cn.jalvirex.dalletra3g.binding.FragmentShareBinding;
import cn.jalvirex.dalletra3g.binding.FragmentTrigerBinding;
import cn.jalvirex.dalletra3g.binding.GuideGridItemBinding;
import cn.jalvirex.dalletra3g.binding.GuideRoomItemBinding;
import cn.jalvirex.dalletra3g.binding.HomeCenterPopBinding;
import cn.jalvirex.dalletra3g.binding.HomeDevPopBinding;
import cn.jalvirex.dalletra3g.binding.HomeRoomItemBinding;
import cn.jalvirex.dalletra3g.binding.ItemChooseAreaBinding;
import cn.jalvirex.dalletra3g.binding.ItemChooseSceneBinding;
import cn.jalvirex.dalletra3g.binding.ItemChooseSituationBinding;
import cn.jalvirex.dalletra3g.binding.ItemDialogListBinding;
import cn.jalvirex.dalletra3g.binding.ItemDialogTipsBinding;
import cn.jalvirex.dalletra3g.binding.ItemGalleryBinding;
import cn.jalvirex.dalletra3g.binding.ItemDalletraTouchviewBinding;
import cn.jalvirex.dalletra3g.binding.PagerAdapterItemBinding;
import cn.jalvirex.dalletra3g.binding.RecoveryItemBinding;
import cn.jalvirex.dalletra3g.binding.RgbPhotoItemBinding;
import cn.jalvirex.dalletra3g.binding.RgbPhotoHeadBinding;
import cn.jalvirex.dalletra3g.binding.ScaleSceneItemBinding;
import cn.jalvirex.dalletra3g.binding.ShareListItemBinding;
import cn.jalvirex.dalletra3g.binding.SystemImageItemBinding;
import cn.jalvirex.dalletra3g.binding.TimerChooseDevPopBinding;
import cn.jalvirex.dalletra3g.binding.ItemTimerLightEffectSceneSysBinding;
import cn.jalvirex.dalletra3g.binding.ItemTimerListBinding;
import cn.jalvirex.dalletra3g.binding.TimerSceneRoomItemBinding;
import cn.jalvirex.dalletra3g.binding.UpdateItemBinding;
import cn.jalvirex.dalletra3g.binding.ItemViewBinding;
import cn.jalvirex.dalletra3g.binding.AddTrigerItemBinding;
import cn.jalvirex.dalletra3g.binding.MessageItemBinding;
import cn.jalvirex.dalletra3g.binding.MutifyRoomItemBinding;
import cn.jalvirex.dalletra3g.binding.LeboChooseItemBinding;
import cn.jalvirex.dalletra3g.binding.DalletraDragItemBinding;
import cn.jalvirex.dalletra3g.binding.MapSceneItemBinding;
import cn.jalvirex.dalletra3g.binding.MapSceneItemHeadBinding;
import cn.jalvirex.dalletra3g.binding.PopChoosePicBinding;
import cn.jalvirex.dalletra3g.binding.InputRecoveryBinding;
import cn.jalvirex.dalletra3g.binding.NotificationBinding;
import cn.jalvirex.dalletra3g.binding.PopShareBinding;
import cn.jalvirex.dalletra3g.binding.PopShareEnBinding;
import cn.jalvirex.dalletra3g.binding.PopTimerScenesListSceneBinding;
import cn.jalvirex.dalletra3g.binding.PopZxingBinding;
import cn.jalvirex.dalletra3g.binding.RgbNodePopBinding;
import cn.jalvirex.dalletra3g.binding.RoomDragActivityBinding;
import cn.jalvirex.dalletra3g.binding.RoomDragItemBinding;
import cn.jalvirex.dalletra3g.binding.ScenItemBinding;
import cn.jalvirex.dalletra3g.binding.ScenPopBinding;
import cn.jalvirex.dalletra3g.binding.ScenePopBinding;
import cn.jalvirex.dalletra3g.binding.StatusLayoutBinding;
import cn.jalvirex.dalletra3g.binding.WidgetSceneBinding;
import cn.jalvirex.dalletra3g.binding.WifiItemBinding;
import cn.jalvirex.dalletra3g.binding.WifiPopBinding;
import cn.jalvirex.dalletra3g.binding.ModifyPwdBinding;

/**
 * Ties layouts to their binding classes in three ways: tag string to layout id in
 * getLayoutId(String), layout id plus view to a binding object in the public
 * getDataBinder(DataBindingComponent, View, int), and numeric id to name in
 * convertBrIdToString(int) through the InnerBrLookup table.
 */
class DataBinderMapper {
    /**
     * This is a blank static final, so Java requires it to be assigned exactly once, and the
     * static block below does that. The value comes from an initializer block rather than a
     * constant expression in the declaration, so it is not a compile-time constant. Code in other
     * classes therefore reads the field at run time instead of having 16 copied into it.
     */
    static final int TARGET_MIN_SDK;

    static {
        // Runs once, during class initialization of DataBinderMapper. It is the only assignment
        // the blank final allows, so a second assignment anywhere else would fail to compile.
        TARGET_MIN_SDK = 16;
    }

    /**
     * The class has no instance fields, so every instance gives the same results and one instance
     * can be shared or recreated freely. Each method depends only on its arguments and the static
     * tables.
     */
    public DataBinderMapper() {
    }

    /**
     * Array overload of the binder lookup. It ignores all three arguments and returns null for
     * every layout id and view array. Only the single-View overload further down ever produces a
     * binding object. This overload is package-private, unlike that public one.
     */
    ViewDataBinding getDataBinder(DataBindingComponent aDataBindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Resolves a root tag of the form "layout/<layout name>_0" to the R.layout id of that layout,
     * e.g. "layout/activity_about_0" gives R.layout.activity_about. The result is 0 when there is
     * no match. Android resource ids are never 0, so callers can treat 0 as "not found".
     */
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so null must be caught here. It
        // gets the same 0 result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // String switch cases compare with equals, so matching is exact and case-sensitive. The
        // "_0" suffix is part of every key: "layout/activity_about" without it falls through to 0.
        // The order of the cases has no effect on the lookup, and a repeated case label would not
        // compile.
        switch (tag) {
            // This layout name already ends in a digit, so the tag ends in "2_0". The whole string
            // is compared, so "layout/activity_guide2_0" matches only this case and never the
            // activity_guide case further down, even though one name is a prefix of the other.
            case "layout/activity_guide2_0":
                return R.layout.activity_guide2;
            // The tag is built from the layout name, not from the binding class name.
            // "layout/activity_forget_pwd_0" gives R.layout.activity_forget_pwd, while
            // getDataBinder uses ForgetPwdBinding for that id. A tag written from the class name
            // would not equal any key and would return 0.
            case "layout/activity_forget_pwd_0":
                return R.layout.activity_forget_pwd;
            // pop_share_en and pop_share, a few cases down, are separate layouts with separate
            // ids. Matching is exact, so neither tag can fall back to the other.
            case "layout/pop_share_en_0":
                return R.layout.pop_share_en;
            // activity_timer has several longer relatives: activity_timer_tips,
            // activity_timer_light_effect, activity_timer_choose_rooms and activity_timer_edit.
            // Each has its own case, and "layout/activity_timer_0" matches only this one because
            // equals compares the full string, including the trailing "_0".
            case "layout/activity_timer_0":
                return R.layout.activity_timer;
            // room_drag_item and room_drag_activity, near the end, are two keys with two ids. In
            // getDataBinder they bind with RoomDragItemBinding and RoomDragActivityBinding.
            case "layout/room_drag_item_0":
                return R.layout.room_drag_item;
            // activity_device_manager_main and activity_device_manager, further down, give two
            // different ids. In getDataBinder they also give two different classes,
            // DeviceManagerMainBinding and DeviceManagerBinding.
            case "layout/activity_device_manager_main_0":
                return R.layout.activity_device_manager_main;
            case "layout/activity_about_0":
                return R.layout.activity_about;
            case "layout/activity_timer_tips_0":
                return R.layout.activity_timer_tips;
            case "layout/item_timer_light_effect_scene_sys_0":
                return R.layout.item_timer_light_effect_scene_sys;
            case "layout/fragment_me_0":
                return R.layout.fragment_me;
            case "layout/activity_move_dev_0":
                return R.layout.activity_move_dev;
            case "layout/activity_rgb_0":
                return R.layout.activity_rgb;
            case "layout/activity_choose_system_photo_0":
                return R.layout.activity_choose_system_photo;
            case "layout/item_dialog_list_0":
                return R.layout.item_dialog_list;
            // scen_item, scene_pop and scen_pop are all distinct keys. scene_pop and scen_pop
            // differ by a single letter, so a tag has to carry the exact spelling of the layout it
            // names to reach the right id.
            case "layout/scen_item_0":
                return R.layout.scen_item;
            case "layout/bottom_widget_view_0":
                return R.layout.bottom_widget_view;
            case "layout/activity_set_situation_0":
                return R.layout.activity_set_situation;
            case "layout/guide_grid_item_0":
                return R.layout.guide_grid_item;
            case "layout/activity_change_safety_code_0":
                return R.layout.activity_change_safety_code;
            // activity_regist and activity_regist_new both have cases. Which one a tag reaches
            // depends only on the exact text between "layout/" and the final "_0".
            case "layout/activity_regist_0":
                return R.layout.activity_regist;
            case "layout/dialog_normal_layout_0":
                return R.layout.dialog_normal_layout;
            case "layout/item_dialog_tips_0":
                return R.layout.item_dialog_tips;
            case "layout/activity_create_room_0":
                return R.layout.activity_create_room;
            case "layout/activity_teach_add_address_0":
                return R.layout.activity_teach_add_address;
            case "layout/item_view_0":
                return R.layout.item_view;
            case "layout/activity_add_triger_0":
                return R.layout.activity_add_triger;
            case "layout/choose_scen_pop_item_0":
                return R.layout.choose_scen_pop_item;
            // The key keeps the "item_" start of the layout name even though its binding class,
            // TimerChooseDevPopBinding, does not. Lookups here go by the layout name only, never
            // by the class name.
            case "layout/item_timer_choose_dev_pop_0":
                return R.layout.item_timer_choose_dev_pop;
            case "layout/activity_account_abnormal_0":
                return R.layout.activity_account_abnormal;
            case "layout/activity_reset_lebo_teach_0":
                return R.layout.activity_reset_lebo_teach;
            // fragment_home and fragment_main_home are separate keys. fragment_main_home appears
            // further down and resolves to its own id, not to this one.
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/item_timer_list_0":
                return R.layout.item_timer_list;
            case "layout/pop_share_0":
                return R.layout.pop_share;
            case "layout/activity_change_safypwd_teach_0":
                return R.layout.activity_change_safypwd_teach;
            case "layout/activity_modify_nickname_0":
                return R.layout.activity_modify_nickname;
            case "layout/fragment_triger_0":
                return R.layout.fragment_triger;
            case "layout/activity_dialog_0":
                return R.layout.activity_dialog;
            case "layout/activity_camera_0":
                return R.layout.activity_camera;
            case "layout/activity_timer_light_effect_0":
                return R.layout.activity_timer_light_effect;
            case "layout/lebo_choose_item_0":
                return R.layout.lebo_choose_item;
            case "layout/activity_change_lebo_name_0":
                return R.layout.activity_change_lebo_name;
            // scene_pop maps to R.layout.scene_pop, and scen_pop further down maps to
            // R.layout.scen_pop. In getDataBinder they bind with ScenePopBinding and
            // ScenPopBinding, so mixing up the two tags would reach a different class.
            case "layout/scene_pop_0":
                return R.layout.scene_pop;
            case "layout/fragment_room_0":
                return R.layout.fragment_room;
            case "layout/map_scene_item_head_0":
                return R.layout.map_scene_item_head;
            // item_rgb_photo_head and item_rgb_photo, further down, are separate keys. The shorter
            // name is a prefix of the longer one, but exact matching keeps them apart.
            case "layout/item_rgb_photo_head_0":
                return R.layout.item_rgb_photo_head;
            case "layout/item_recovery_list_0":
                return R.layout.item_recovery_list;
            // Numbered layouts such as fragment_regist_1 keep their own digit, so the tag reads
            // "_1_0". Only the last "_0" is the tag ending, and the three fragment_regist tags
            // give three distinct ids; for example, "layout/fragment_regist_2_0" gives
            // R.layout.fragment_regist_2.
            case "layout/fragment_regist_1_0":
                return R.layout.fragment_regist_1;
            case "layout/fragment_regist_2_0":
                return R.layout.fragment_regist_2;
            case "layout/fragment_regist_3_0":
                return R.layout.fragment_regist_3;
            case "layout/wifi_pop_0":
                return R.layout.wifi_pop;
            case "layout/fragment_main_home_0":
                return R.layout.fragment_main_home;
            case "layout/activity_timer_choose_rooms_0":
                return R.layout.activity_timer_choose_rooms;
            case "layout/activity_snap_info_0":
                return R.layout.activity_snap_info;
            case "layout/pop_timer_scenes_list_scene_0":
                return R.layout.pop_timer_scenes_list_scene;
            // item_choose_scene and choose_scene_item, near the end, use the same words in a
            // different order and are distinct keys. getDataBinder binds them with
            // ItemChooseSceneBinding and ChooseSceneItemBinding.
            case "layout/item_choose_scene_0":
                return R.layout.item_choose_scene;
            case "layout/activity_choose_area_0":
                return R.layout.activity_choose_area;
            case "layout/activity_choose_scene_bymap_0":
                return R.layout.activity_choose_scene_bymap;
            case "layout/activity_bind_lebo_0":
                return R.layout.activity_bind_lebo;
            case "layout/activity_wifi_connect_0":
                return R.layout.activity_wifi_connect;
            // home_dev_pop and home_center_pop are separate keys. Each has its own binding class,
            // HomeDevPopBinding and HomeCenterPopBinding.
            case "layout/home_dev_pop_0":
                return R.layout.home_dev_pop;
            case "layout/activity_fix_dev_detail_0":
                return R.layout.activity_fix_dev_detail;
            case "layout/item_timer_scene_list_room_0":
                return R.layout.item_timer_scene_list_room;
            case "layout/activity_personal_center_0":
                return R.layout.activity_personal_center;
            case "layout/device_manager_item_0":
                return R.layout.device_manager_item;
            case "layout/activity_device_manager_0":
                return R.layout.activity_device_manager;
            case "layout/item_share_list_0":
                return R.layout.item_share_list;
            // activity_login and activity_login_new, near the end, are separate keys. Any other
            // variant of the name that is not listed, for instance with a different suffix, falls
            // to the default and returns 0.
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_choose_lebo_0":
                return R.layout.activity_choose_lebo;
            // activity_guide is matched exactly. activity_guide2, activity_guide_safety and
            // activity_guide_new have their own cases and ids.
            case "layout/activity_guide_0":
                return R.layout.activity_guide;
            case "layout/activity_change_home_bg_0":
                return R.layout.activity_change_home_bg;
            // The tag includes the layout's own "_layout" ending, giving
            // "layout/dialog_create_scene_layout_0". A tag without that word equals no key and
            // returns 0.
            case "layout/dialog_create_scene_layout_0":
                return R.layout.dialog_create_scene_layout;
            case "layout/activity_input_wifi_pwd_0":
                return R.layout.activity_input_wifi_pwd;
            case "layout/item_gallery_0":
                return R.layout.item_gallery;
            case "layout/fragment_discovery_0":
                return R.layout.fragment_discovery;
            case "layout/layout_mutify_room_item_0":
                return R.layout.layout_mutify_room_item;
            case "layout/activity_choose_room_0":
                return R.layout.activity_choose_room;
            case "layout/activity_choose_scen_0":
                return R.layout.activity_choose_scen;
            case "layout/activity_choose_time_0":
                return R.layout.activity_choose_time;
            case "layout/activity_wifi_choose_coonect_0":
                return R.layout.activity_wifi_choose_coonect;
            case "layout/dialog_notification_0":
                return R.layout.dialog_notification;
            case "layout/item_rgb_photo_0":
                return R.layout.item_rgb_photo;
            case "layout/activity_feedback_0":
                return R.layout.activity_feedback;
            case "layout/activity_picklights_to_opt_0":
                return R.layout.activity_picklights_to_opt;
            case "layout/dalletra_drag_item_0":
                return R.layout.dalletra_drag_item;
            case "layout/status_layout_0":
                return R.layout.status_layout;
            case "layout/activity_help_0":
                return R.layout.activity_help;
            case "layout/activity_wifi_display_0":
                return R.layout.activity_wifi_display;
            case "layout/choose_lebo_top_item_0":
                return R.layout.choose_lebo_top_item;
            case "layout/activity_rgbphotos_0":
                return R.layout.activity_rgbphotos;
            case "layout/activity_create_room_mutify_0":
                return R.layout.activity_create_room_mutify;
            case "layout/activity_recovery_0":
                return R.layout.activity_recovery;
            case "layout/item_choose_area_0":
                return R.layout.item_choose_area;
            case "layout/activity_update_0":
                return R.layout.activity_update;
            case "layout/item_system_img_layout_0":
                return R.layout.item_system_img_layout;
            case "layout/fragment_scene_0":
                return R.layout.fragment_scene;
            case "layout/home_center_pop_0":
                return R.layout.home_center_pop;
            case "layout/pop_input_recovery_0":
                return R.layout.pop_input_recovery;
            case "layout/activity_test_0":
                return R.layout.activity_test;
            // dev_pop, dev_pop_item and dev_manager_pop are three keys that share a start. Each
            // resolves only on a full-string match.
            case "layout/dev_pop_0":
                return R.layout.dev_pop;
            case "layout/bind_lebo_item_0":
                return R.layout.bind_lebo_item;
            case "layout/activity_room_rename_0":
                return R.layout.activity_room_rename;
            case "layout/fragment_share_0":
                return R.layout.fragment_share;
            case "layout/scen_pop_0":
                return R.layout.scen_pop;
            case "layout/dev_pop_item_0":
                return R.layout.dev_pop_item;
            case "layout/choose_room_item_0":
                return R.layout.choose_room_item;
            case "layout/rgb_node_pop_0":
                return R.layout.rgb_node_pop;
            case "layout/item_update_0":
                return R.layout.item_update;
            // Same pattern as the fragment_regist tags: the digit belongs to the layout name and
            // the final "_0" to the tag, so these three tags give three ids.
            case "layout/fragment_forget_pwd_1_0":
                return R.layout.fragment_forget_pwd_1;
            case "layout/fragment_forget_pwd_2_0":
                return R.layout.fragment_forget_pwd_2;
            case "layout/fragment_forget_pwd_3_0":
                return R.layout.fragment_forget_pwd_3;
            case "layout/item_dalletra_touchview_0":
                return R.layout.item_dalletra_touchview;
            case "layout/activity_message_display_0":
                return R.layout.activity_message_display;
            case "layout/choose_scene_grid_item_0":
                return R.layout.choose_scene_grid_item;
            case "layout/dev_manager_pop_0":
                return R.layout.dev_manager_pop;
            case "layout/layout_message_0":
                return R.layout.layout_message;
            case "layout/wifi_item_0":
                return R.layout.wifi_item;
            // This key keeps the layout name exactly as it appears in R.layout. A tag matches it
            // only if every character is the same, because nothing normalises the string before
            // the switch.
            case "layout/deivece_item_0":
                return R.layout.deivece_item;
            case "layout/activity_help_main_0":
                return R.layout.activity_help_main;
            case "layout/activity_dev_to_room_0":
                return R.layout.activity_dev_to_room;
            case "layout/activity_choose_situation_0":
                return R.layout.activity_choose_situation;
            case "layout/activity_webview_0":
                return R.layout.activity_webview;
            case "layout/activity_message_center_0":
                return R.layout.activity_message_center;
            case "layout/room_drag_activity_0":
                return R.layout.room_drag_activity;
            case "layout/pop_zxing_0":
                return R.layout.pop_zxing;
            case "layout/guide_room_item_0":
                return R.layout.guide_room_item;
            case "layout/activity_preview_pic_0":
                return R.layout.activity_preview_pic;
            case "layout/activity_dalletra_0":
                return R.layout.activity_dalletra;
            case "layout/activity_map_control_0":
                return R.layout.activity_map_control;
            case "layout/pop_notification_0":
                return R.layout.pop_notification;
            // As with every key, this one must match the layout name character for character,
            // including its "actiivty" start.
            case "layout/actiivty_modify_pwd_0":
                return R.layout.actiivty_modify_pwd;
            case "layout/device_in_room_item_0":
                return R.layout.device_in_room_item;
            case "layout/choose_dev_in_room_item_0":
                return R.layout.choose_dev_in_room_item;
            case "layout/home_room_item_0":
                return R.layout.home_room_item;
            case "layout/item_rcv_pageradapter_0":
                return R.layout.item_rcv_pageradapter;
            case "layout/layout_add_triger_item_0":
                return R.layout.layout_add_triger_item;
            case "layout/pop_choose_pic_0":
                return R.layout.pop_choose_pic;
            case "layout/widget_scene_0":
                return R.layout.widget_scene;
            case "layout/activity_test_rgb_0":
                return R.layout.activity_test_rgb;
            case "layout/activity_gallery_0":
                return R.layout.activity_gallery;
            case "layout/activity_choose_device_inroom_0":
                return R.layout.activity_choose_device_inroom;
            case "layout/activity_regist_new_0":
                return R.layout.activity_regist_new;
            case "layout/activity_small_widget_main_0":
                return R.layout.activity_small_widget_main;
            case "layout/activity_login_new_0":
                return R.layout.activity_login_new;
            case "layout/map_scene_item_0":
                return R.layout.map_scene_item;
            case "layout/fragment_personal_0":
                return R.layout.fragment_personal;
            case "layout/activity_guide_safety_0":
                return R.layout.activity_guide_safety;
            case "layout/activity_dev_manager_gwinfo_0":
                return R.layout.activity_dev_manager_gwinfo;
            case "layout/activity_system_detail_0":
                return R.layout.activity_system_detail;
            case "layout/activity_google_map_0":
                return R.layout.activity_google_map;
            case "layout/item_scale_scene_0":
                return R.layout.item_scale_scene;
            case "layout/item_choose_situation_0":
                return R.layout.item_choose_situation;
            case "layout/activity_switch_server_0":
                return R.layout.activity_switch_server;
            case "layout/dialog_loading_layout_0":
                return R.layout.dialog_loading_layout;
            case "layout/choose_scene_item_0":
                return R.layout.choose_scene_item;
            case "layout/activity_timer_edit_0":
                return R.layout.activity_timer_edit;
            // The key follows the layout name as it stands in R.layout, and only an identical tag
            // reaches it. getDataBinder pairs the resulting id with FragmentDeviceBinding.
            case "layout/fragment_divece_0":
                return R.layout.fragment_divece;
            case "layout/activity_confirm_room_activity_0":
                return R.layout.activity_confirm_room_activity;
            case "layout/activity_serch_device_0":
                return R.layout.activity_serch_device;
            // The last case has no special role. The cases are independent, and the default below
            // catches every tag that none of them equals.
            case "layout/activity_guide_new_0":
                return R.layout.activity_guide_new;
            // Unknown tags return the same 0 as a null tag, so a caller cannot tell the two cases
            // apart.
            default:
                return 0;
        }
    }

    /**
     * Maps a numeric id back to its name in InnerBrLookup.sKeys. The lookup is positional only;
     * nothing checks that the id was meant for this table.
     */
    String convertBrIdToString(int localId) {
        // Starts as null, so an id that fails the range check below is returned as null without a
        // separate branch.
        String localVal = null;
        // Only indices 0 to 72 are in range for the 73 names. A negative id or one at or past the
        // length yields null, for example -1 or 73, instead of throwing
        // ArrayIndexOutOfBoundsException. Callers must therefore handle null.
        if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            // Reading sKeys here is what first initializes InnerBrLookup. For example, localId 29
            // gives "dalletra" and localId 58 gives "status_is_add_on".
            localVal = InnerBrLookup.sKeys[localId];
        }
        return localVal;
    }

    /**
     * Creates the binding object for an inflated view, picking the class by layout id. The view
     * and bindingComponent go unchanged to that class's static bind method. Binding class names do
     * not follow the layout names mechanically: activity_login binds with LoginActivityBinding,
     * deivece_item with DeviceItemBinding, and fragment_divece with FragmentDeviceBinding. For
     * that reason each pairing is listed explicitly rather than derived from the layout name.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels must be compile-time constants, so this switch relies on the R.layout fields
        // being final in the module that holds R. Every id returned by getLayoutId(String) should
        // also have a case here. Otherwise a tag resolves to an id that this method then maps to
        // null.
        switch (layoutId) {
            // The cases follow the same layout order as the tag switch in getLayoutId(String), which
            // makes it easier to check that the two lists match. Java does not require this order.
            case R.layout.activity_guide2:
                // Each case passes the same view and component straight to bind and returns at
                // once. At most one bind call happens per lookup, and no case falls through to the
                // next. Every bind result has to be assignable to ViewDataBinding for these
                // returns to compile.
                return ActivityGuide2Binding.bind(view, bindingComponent);
            case R.layout.activity_forget_pwd:
                // activity_forget_pwd binds with ForgetPwdBinding, a class name without the
                // "Activity" start. The fragment_forget_pwd layouts further down use
                // ForgetPwdFragment1Binding to ForgetPwdFragment3Binding.
                return ForgetPwdBinding.bind(view, bindingComponent);
            case R.layout.pop_share_en:
                return PopShareEnBinding.bind(view, bindingComponent);
            case R.layout.activity_timer:
                // activity_timer uses TimerActivityBinding, with the word order reversed.
                // activity_timer_tips, activity_timer_light_effect and activity_timer_choose_rooms
                // below follow the same order, but activity_timer_edit uses TimerEditBinding.
                return TimerActivityBinding.bind(view, bindingComponent);
            case R.layout.room_drag_item:
                return RoomDragItemBinding.bind(view, bindingComponent);
            case R.layout.activity_device_manager_main:
                // activity_device_manager_main and activity_device_manager both drop the
                // "Activity" start, binding with DeviceManagerMainBinding and
                // DeviceManagerBinding. Swapping the two cases would hand each layout's view to
                // the other layout's bind method.
                return DeviceManagerMainBinding.bind(view, bindingComponent);
            case R.layout.activity_about:
                return ActivityAboutBinding.bind(view, bindingComponent);
            case R.layout.activity_timer_tips:
                return TimerTipsActivityBinding.bind(view, bindingComponent);
            case R.layout.item_timer_light_effect_scene_sys:
                return ItemTimerLightEffectSceneSysBinding.bind(view, bindingComponent);
            case R.layout.fragment_me:
                return FragmentMeBinding.bind(view, bindingComponent);
            case R.layout.activity_move_dev:
                // activity_move_dev binds with MoveDevBinding, also without the "Activity" start,
                // while neighbours such as activity_rgb keep it in ActivityRgbBinding.
                return MoveDevBinding.bind(view, bindingComponent);
            case R.layout.activity_rgb:
                return ActivityRgbBinding.bind(view, bindingComponent);
            case R.layout.activity_choose_system_photo:
                return ActivityChooseSystemPhotoBinding.bind(view, bindingComponent);
            case R.layout.item_dialog_list:
                return ItemDialogListBinding.bind(view, bindingComponent);
            case R.layout.scen_item:
                return ScenItemBinding.bind(view, bindingComponent);
            case R.layout.bottom_widget_view:
                return BottomWidgetViewBinding.bind(view, bindingComponent);
            case R.layout.activity_set_situation:
                return ActivitySetSituationBinding.bind(view, bindingComponent);
            case R.layout.guide_grid_item:
                return GuideGridItemBinding.bind(view, bindingComponent);
            case R.layout.activity_change_safety_code:
                return ActivityChangeSafetyCodeBinding.bind(view, bindingComponent);
            case R.layout.activity_regist:
                // activity_regist binds with RegistBinding, but activity_regist_new further down
                // binds with ActivityRegistNewBinding. The two related layouts do not share a
                // naming pattern, so neither class name can be inferred from the other.
                return RegistBinding.bind(view, bindingComponent);
            case R.layout.dialog_normal_layout:
                return DialogNormalLayoutBinding.bind(view, bindingComponent);
            case R.layout.item_dialog_tips:
                return ItemDialogTipsBinding.bind(view, bindingComponent);
            case R.layout.activity_create_room:
                return ActivityCreateRoomBinding.bind(view, bindingComponent);
            case R.layout.activity_teach_add_address:
                return ActivityTeachAddAddressBinding.bind(view, bindingComponent);
            case R.layout.item_view:
                return ItemViewBinding.bind(view, bindingComponent);
            case R.layout.activity_add_triger:
                return ActivityAddTrigerBinding.bind(view, bindingComponent);
            case R.layout.choose_scen_pop_item:
                return ChooseScenPopItemBinding.bind(view, bindingComponent);
            case R.layout.item_timer_choose_dev_pop:
                // item_timer_choose_dev_pop binds with TimerChooseDevPopBinding, which leaves out
                // the "Item" part of the layout name.
                return TimerChooseDevPopBinding.bind(view, bindingComponent);
            case R.layout.activity_account_abnormal:
                return AccountAbnormalBinding.bind(view, bindingComponent);
            case R.layout.activity_reset_lebo_teach:
                return ActivityResetLeboTeachBinding.bind(view, bindingComponent);
            case R.layout.fragment_home:
                // fragment_home binds with HomeFragmentBinding and fragment_main_home with
                // MainHomeFragmentBinding, which put "Fragment" last. fragment_room,
                // fragment_scene and others put it first.
                return HomeFragmentBinding.bind(view, bindingComponent);
            case R.layout.item_timer_list:
                return ItemTimerListBinding.bind(view, bindingComponent);
            case R.layout.pop_share:
                return PopShareBinding.bind(view, bindingComponent);
            case R.layout.activity_change_safypwd_teach:
                return ActivityChangeSafypwdTeachBinding.bind(view, bindingComponent);
            case R.layout.activity_modify_nickname:
                return ModifyNicknameBinding.bind(view, bindingComponent);
            case R.layout.fragment_triger:
                return FragmentTrigerBinding.bind(view, bindingComponent);
            case R.layout.activity_dialog:
                return ActivityDialogBinding.bind(view, bindingComponent);
            case R.layout.activity_camera:
                return ActivityCameraBinding.bind(view, bindingComponent);
            case R.layout.activity_timer_light_effect:
                return TimerLightEffectActivityBinding.bind(view, bindingComponent);
            case R.layout.lebo_choose_item:
                return LeboChooseItemBinding.bind(view, bindingComponent);
            case R.layout.activity_change_lebo_name:
                // activity_change_lebo_name and activity_change_home_bg bind with
                // ChangeLeboNameBinding and ChangeHomeBgBinding. activity_change_safety_code and
                // activity_change_safypwd_teach keep the "Activity" start.
                return ChangeLeboNameBinding.bind(view, bindingComponent);
            case R.layout.scene_pop:
                return ScenePopBinding.bind(view, bindingComponent);
            case R.layout.fragment_room:
                return FragmentRoomBinding.bind(view, bindingComponent);
            case R.layout.map_scene_item_head:
                return MapSceneItemHeadBinding.bind(view, bindingComponent);
            case R.layout.item_rgb_photo_head:
                // item_rgb_photo_head uses RgbPhotoHeadBinding, and item_rgb_photo further down
                // uses RgbPhotoItemBinding. The "item" word disappears in the first class name and
                // moves to the end in the second.
                return RgbPhotoHeadBinding.bind(view, bindingComponent);
            case R.layout.item_recovery_list:
                // item_recovery_list binds with RecoveryItemBinding, whose name does not contain
                // "list". pop_input_recovery, further down, binds with InputRecoveryBinding.
                return RecoveryItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_regist_1:
                // The three fragment_regist layouts are not named alike. fragment_regist_1 gives
                // FragmentRegist1Binding, while fragment_regist_2 and fragment_regist_3 give
                // RegistFragment2Binding and RegistFragment3Binding. Renaming any of these classes
                // means changing its case here by hand.
                return FragmentRegist1Binding.bind(view, bindingComponent);
            case R.layout.fragment_regist_2:
                return RegistFragment2Binding.bind(view, bindingComponent);
            case R.layout.fragment_regist_3:
                return RegistFragment3Binding.bind(view, bindingComponent);
            case R.layout.wifi_pop:
                return WifiPopBinding.bind(view, bindingComponent);
            case R.layout.fragment_main_home:
                return MainHomeFragmentBinding.bind(view, bindingComponent);
            case R.layout.activity_timer_choose_rooms:
                return TimerChooseRoomsActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_snap_info:
                return SnapInfoBinding.bind(view, bindingComponent);
            case R.layout.pop_timer_scenes_list_scene:
                return PopTimerScenesListSceneBinding.bind(view, bindingComponent);
            case R.layout.item_choose_scene:
                return ItemChooseSceneBinding.bind(view, bindingComponent);
            case R.layout.activity_choose_area:
                return ActivityChooseAreaBinding.bind(view, bindingComponent);
            case R.layout.activity_choose_scene_bymap:
                return ActivityChooseSceneBymapBinding.bind(view, bindingComponent);
            case R.layout.activity_bind_lebo:
                return ActivityBindLeboBinding.bind(view, bindingComponent);
            case R.layout.activity_wifi_connect:
                return ActivityWifiConnectBinding.bind(view, bindingComponent);
            case R.layout.home_dev_pop:
                return HomeDevPopBinding.bind(view, bindingComponent);
            case R.layout.activity_fix_dev_detail:
                return ActivityFixDevDetailBinding.bind(view, bindingComponent);
            case R.layout.item_timer_scene_list_room:
                // item_timer_scene_list_room binds with TimerSceneRoomItemBinding, which drops
                // "list" and moves "Item" to the end.
                return TimerSceneRoomItemBinding.bind(view, bindingComponent);
            case R.layout.activity_personal_center:
                return ActivityPersonalCenterBinding.bind(view, bindingComponent);
            case R.layout.device_manager_item:
                return DeviceManagerItemBinding.bind(view, bindingComponent);
            case R.layout.activity_device_manager:
                return DeviceManagerBinding.bind(view, bindingComponent);
            case R.layout.item_share_list:
                return ShareListItemBinding.bind(view, bindingComponent);
            case R.layout.activity_login:
                return LoginActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_choose_lebo:
                return ActivityChooseLeboBinding.bind(view, bindingComponent);
            case R.layout.activity_guide:
                return ActivityGuideBinding.bind(view, bindingComponent);
            case R.layout.activity_change_home_bg:
                return ChangeHomeBgBinding.bind(view, bindingComponent);
            case R.layout.dialog_create_scene_layout:
                // dialog_create_scene_layout and dialog_loading_layout bind with
                // CreateSceneDialogBinding and LoadingDialogBinding. dialog_normal_layout and
                // dialog_notification keep names in layout order, DialogNormalLayoutBinding and
                // DialogNotificationBinding.
                return CreateSceneDialogBinding.bind(view, bindingComponent);
            case R.layout.activity_input_wifi_pwd:
                return InputWifiPwdBinding.bind(view, bindingComponent);
            case R.layout.item_gallery:
                return ItemGalleryBinding.bind(view, bindingComponent);
            case R.layout.fragment_discovery:
                return FragmentDiscoveryBinding.bind(view, bindingComponent);
            case R.layout.layout_mutify_room_item:
                // layout_mutify_room_item binds with MutifyRoomItemBinding, and
                // layout_add_triger_item further down binds with AddTrigerItemBinding. Both class
                // names drop the "layout_" start.
                return MutifyRoomItemBinding.bind(view, bindingComponent);
            case R.layout.activity_choose_room:
                return ActivityChooseRoomBinding.bind(view, bindingComponent);
            case R.layout.activity_choose_scen:
                return ActivityChooseScenBinding.bind(view, bindingComponent);
            case R.layout.activity_choose_time:
                return ActivityChooseTimeBinding.bind(view, bindingComponent);
            case R.layout.activity_wifi_choose_coonect:
                return ActivityWifiChooseCoonectBinding.bind(view, bindingComponent);
            case R.layout.dialog_notification:
                return DialogNotificationBinding.bind(view, bindingComponent);
            case R.layout.item_rgb_photo:
                return RgbPhotoItemBinding.bind(view, bindingComponent);
            case R.layout.activity_feedback:
                return ActivityFeedbackBinding.bind(view, bindingComponent);
            case R.layout.activity_picklights_to_opt:
                // activity_picklights_to_opt binds with ActivityPickLightsToOptBinding, which
                // splits one layout word into "PickLights". The case matches on the layout id, so
                // the class's capitalisation has no effect on the lookup.
                return ActivityPickLightsToOptBinding.bind(view, bindingComponent);
            case R.layout.dalletra_drag_item:
                return DalletraDragItemBinding.bind(view, bindingComponent);
            case R.layout.status_layout:
                return StatusLayoutBinding.bind(view, bindingComponent);
            case R.layout.activity_help:
                return HelpBinding.bind(view, bindingComponent);
            case R.layout.activity_wifi_display:
                return WifiDisplayBinding.bind(view, bindingComponent);
            case R.layout.choose_lebo_top_item:
                return ChooseLeboTopItemBinding.bind(view, bindingComponent);
            case R.layout.activity_rgbphotos:
                // activity_rgbphotos binds with ActivityRgbPhotosBinding and activity_rgb with
                // ActivityRgbBinding. They are separate layouts despite the shared start.
                return ActivityRgbPhotosBinding.bind(view, bindingComponent);
            case R.layout.activity_create_room_mutify:
                return ActivityCreateRoomMutifyBinding.bind(view, bindingComponent);
            case R.layout.activity_recovery:
                return RecoveryBinding.bind(view, bindingComponent);
            case R.layout.item_choose_area:
                return ItemChooseAreaBinding.bind(view, bindingComponent);
            case R.layout.activity_update:
                return UpdateActivityBinding.bind(view, bindingComponent);
            case R.layout.item_system_img_layout:
                // item_system_img_layout binds with SystemImageItemBinding, where the layout's
                // "img" appears as "Image" in the class name.
                return SystemImageItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_scene:
                return FragmentSceneBinding.bind(view, bindingComponent);
            case R.layout.home_center_pop:
                return HomeCenterPopBinding.bind(view, bindingComponent);
            case R.layout.pop_input_recovery:
                // pop_input_recovery binds with InputRecoveryBinding, dropping the "Pop" start
                // that pop_share, pop_zxing and pop_choose_pic keep in their class names.
                return InputRecoveryBinding.bind(view, bindingComponent);
            case R.layout.activity_test:
                return ActivityTestBinding.bind(view, bindingComponent);
            case R.layout.dev_pop:
                return DevPopBinding.bind(view, bindingComponent);
            case R.layout.bind_lebo_item:
                return BindLeboItemBinding.bind(view, bindingComponent);
            case R.layout.activity_room_rename:
                return ActivityRoomRenameBinding.bind(view, bindingComponent);
            case R.layout.fragment_share:
                return FragmentShareBinding.bind(view, bindingComponent);
            case R.layout.scen_pop:
                // scen_pop binds with ScenPopBinding, a different class from ScenePopBinding used
                // for scene_pop above.
                return ScenPopBinding.bind(view, bindingComponent);
            case R.layout.dev_pop_item:
                return DevPopItemBinding.bind(view, bindingComponent);
            case R.layout.choose_room_item:
                return ChooseRoomItemBinding.bind(view, bindingComponent);
            case R.layout.rgb_node_pop:
                return RgbNodePopBinding.bind(view, bindingComponent);
            case R.layout.item_update:
                return UpdateItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_forget_pwd_1:
                // All three fragment_forget_pwd layouts follow one pattern,
                // ForgetPwdFragment1Binding to ForgetPwdFragment3Binding, unlike the
                // fragment_regist group above.
                return ForgetPwdFragment1Binding.bind(view, bindingComponent);
            case R.layout.fragment_forget_pwd_2:
                return ForgetPwdFragment2Binding.bind(view, bindingComponent);
            case R.layout.fragment_forget_pwd_3:
                return ForgetPwdFragment3Binding.bind(view, bindingComponent);
            case R.layout.item_dalletra_touchview:
                return ItemDalletraTouchviewBinding.bind(view, bindingComponent);
            case R.layout.activity_message_display:
                return ActivityMessageDisplayBinding.bind(view, bindingComponent);
            case R.layout.choose_scene_grid_item:
                return ChooseSceneGridItemBinding.bind(view, bindingComponent);
            case R.layout.dev_manager_pop:
                return DevManagerPopBinding.bind(view, bindingComponent);
            case R.layout.layout_message:
                // layout_message binds with MessageItemBinding. The class name adds an "Item" that
                // the layout name lacks and drops the "layout_" start.
                return MessageItemBinding.bind(view, bindingComponent);
            case R.layout.wifi_item:
                return WifiItemBinding.bind(view, bindingComponent);
            case R.layout.deivece_item:
                return DeviceItemBinding.bind(view, bindingComponent);
            case R.layout.activity_help_main:
                return HelpMainBinding.bind(view, bindingComponent);
            case R.layout.activity_dev_to_room:
                return ActivityDevToRoomBinding.bind(view, bindingComponent);
            case R.layout.activity_choose_situation:
                return ActivityChooseSituationBinding.bind(view, bindingComponent);
            case R.layout.activity_webview:
                return ActivityWebviewBinding.bind(view, bindingComponent);
            case R.layout.activity_message_center:
                return ActivityMessageCenterBinding.bind(view, bindingComponent);
            case R.layout.room_drag_activity:
                return RoomDragActivityBinding.bind(view, bindingComponent);
            case R.layout.pop_zxing:
                return PopZxingBinding.bind(view, bindingComponent);
            case R.layout.guide_room_item:
                return GuideRoomItemBinding.bind(view, bindingComponent);
            case R.layout.activity_preview_pic:
                return PreviewPicBinding.bind(view, bindingComponent);
            case R.layout.activity_dalletra:
                // activity_dalletra binds with DalletraBinding, while item_dalletra_touchview
                // keeps its full name as ItemDalletraTouchviewBinding.
                return DalletraBinding.bind(view, bindingComponent);
            case R.layout.activity_map_control:
                return ActivityMapControlBinding.bind(view, bindingComponent);
            case R.layout.pop_notification:
                // pop_notification binds with NotificationBinding, a different class from
                // DialogNotificationBinding used for dialog_notification. The two layouts are not
                // interchangeable even though their class names share a word.
                return NotificationBinding.bind(view, bindingComponent);
            case R.layout.actiivty_modify_pwd:
                // The case uses the R.layout field exactly as named, matching the key in
                // getLayoutId. The class name, ModifyPwdBinding, drops the layout's first word.
                return ModifyPwdBinding.bind(view, bindingComponent);
            case R.layout.device_in_room_item:
                return DeviceInRoomItemBinding.bind(view, bindingComponent);
            case R.layout.choose_dev_in_room_item:
                return ChooseDevInRoomItemBinding.bind(view, bindingComponent);
            case R.layout.home_room_item:
                return HomeRoomItemBinding.bind(view, bindingComponent);
            case R.layout.item_rcv_pageradapter:
                // item_rcv_pageradapter binds with PagerAdapterItemBinding, which leaves out "rcv"
                // and puts "Item" last.
                return PagerAdapterItemBinding.bind(view, bindingComponent);
            case R.layout.layout_add_triger_item:
                return AddTrigerItemBinding.bind(view, bindingComponent);
            case R.layout.pop_choose_pic:
                return PopChoosePicBinding.bind(view, bindingComponent);
            case R.layout.widget_scene:
                return WidgetSceneBinding.bind(view, bindingComponent);
            case R.layout.activity_test_rgb:
                return ActivityTestRgbBinding.bind(view, bindingComponent);
            case R.layout.activity_gallery:
                // activity_gallery binds with GalleryBinding, while item_gallery uses
                // ItemGalleryBinding. The two classes belong to two separate ids.
                return GalleryBinding.bind(view, bindingComponent);
            case R.layout.activity_choose_device_inroom:
                return ActivityChooseDeviceInroomBinding.bind(view, bindingComponent);
            case R.layout.activity_regist_new:
                return ActivityRegistNewBinding.bind(view, bindingComponent);
            case R.layout.activity_small_widget_main:
                return SmallWidgetMainBinding.bind(view, bindingComponent);
            case R.layout.activity_login_new:
                return ActivityLoginNewBinding.bind(view, bindingComponent);
            case R.layout.map_scene_item:
                return MapSceneItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_personal:
                // fragment_personal binds with PersonalFragmentBinding, a separate class from
                // ActivityPersonalCenterBinding used for activity_personal_center.
                return PersonalFragmentBinding.bind(view, bindingComponent);
            case R.layout.activity_guide_safety:
                // The guide layouts differ: activity_guide and activity_guide2 keep the "Activity"
                // start in ActivityGuideBinding and ActivityGuide2Binding. activity_guide_safety
                // and activity_guide_new drop it in GuideSafetyBinding and GuideNewBinding.
                return GuideSafetyBinding.bind(view, bindingComponent);
            case R.layout.activity_dev_manager_gwinfo:
                return ActivityDevManagerGwinfoBinding.bind(view, bindingComponent);
            case R.layout.activity_system_detail:
                return ActivitySystemDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_google_map:
                return GoogleMapBinding.bind(view, bindingComponent);
            case R.layout.item_scale_scene:
                return ScaleSceneItemBinding.bind(view, bindingComponent);
            case R.layout.item_choose_situation:
                return ItemChooseSituationBinding.bind(view, bindingComponent);
            case R.layout.activity_switch_server:
                return ActivitySwitchServerBinding.bind(view, bindingComponent);
            case R.layout.dialog_loading_layout:
                return LoadingDialogBinding.bind(view, bindingComponent);
            case R.layout.choose_scene_item:
                // choose_scene_item binds with ChooseSceneItemBinding and item_choose_scene with
                // ItemChooseSceneBinding. Word order in the layout name carries into the class
                // name here.
                return ChooseSceneItemBinding.bind(view, bindingComponent);
            case R.layout.activity_timer_edit:
                return TimerEditBinding.bind(view, bindingComponent);
            case R.layout.fragment_divece:
                return FragmentDeviceBinding.bind(view, bindingComponent);
            case R.layout.activity_confirm_room_activity:
                return ActivityConfirmRoomActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_serch_device:
                return ActivitySerchDeviceBinding.bind(view, bindingComponent);
            case R.layout.activity_guide_new:
                return GuideNewBinding.bind(view, bindingComponent);
            // Layouts with no case here, including an id of 0 from a failed tag lookup, produce
            // null rather than an exception. Callers must check for null before using the result.
            default:
                return null;
        }
    }

    /**
     * Holder for the name table. Java initializes a nested class on its first active use, so the
     * array is only built when convertBrIdToString(int) first reads sKeys, not when
     * DataBinderMapper loads.
     */
    private static class InnerBrLookup {
        /**
         * This field is not final, so the reference could be replaced, and convertBrIdToString
         * reads both the length and the element through it on each call. The names are not in
         * alphabetical order throughout: "dalletra" sits at index 29, after "itemTimer" and before
         * "list_day". An id's name can therefore only be found by position, not by a sorted
         * search. "viewmodel" (69) and "viewmodle" (70) are two distinct entries.
         */
        static String[] sKeys;

        static {
            // Each name's position in this array is its index, so convertBrIdToString(int) returns
            // the name at that position: 0 is "_all", 1 is "abnormal", 72 is "zxing". Inserting or
            // removing a name shifts every later index, and any id that was paired with a later
            // name would then resolve to a different string. Names are kept in ASCII order, with
            // "_all" first because '_' sorts before the lowercase letters. Any new name has to be
            // placed with that positional shift in mind.
            sKeys = new String[]{"_all", "abnormal", "activity", "alert", "area", "camera", "center", "choose", "device", "dialog", "dialogItem", "discover", "drag", "feedback", "forget", "gallery", "google", "guide", "home", "hours", "index_day", "index_deadline", "index_duration", "index_duration_unit", "index_hour", "index_min", "index_period", "item", "itemTimer", "dalletra", "list_day", "list_deadline", "list_duration", "list_duration_unit", "list_hour", "loadingDialog", "login", "mapSceneHead", "mins", "model", "nickname", "notice", "periods", "pop", "preview", "pwd", "recovery", "regist", "reset", "rgb", "rgbPhoto", "rgbPhotoHead", "rgbPhotoItem", "safety", "scene", "sceneSysItem", "share", "snap", "status_is_add_on", "teach", "test", "time", "timer", "timerEdtit", "timerLightEffect", "timerTips", "tips", "update", "url", "viewmodel", "viewmodle", "webView", "zxing"};
        }
    }
}
