package cn.jalvirex.dalletra3g.notifycation;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.dalletra.lettinsdk.db.model.V3_0RoomInfo;
import cn.dalletra.lettinsdk.db.model.V3_0SnapshotInfo;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.model.HttpBindDevice;
import cn.jalvirex.dalletra3g.ui.activity.ActivityGuide;
import cn.jalvirex.dalletra3g.ui.activity.ActivitySmallWidgetMain;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Receives notification button broadcasts and forwards them to SmallWidgetService with the same
 * action and the ButtonId and ButtonText extras. Only the tips button is acted on here directly.
 */
public class NotifycationWidgetProvider extends BroadcastReceiver
{

    public static final String ACTION_BUTTON_CLICK = "com.notifications.intent.action.ButtonClick";
    public static final String ACTION_LEBO_CLICK = "com.notifications.intent.action.LeboClick";
    public static final String ACTION_SCENE_CLICK = "com.notifications.intent.action.SceneClick";

    public static final String ACTION_NO_ROOM_CLICK = "com.notifications.intent.action.NoRoomClick";
    public static final String ACTION_NO_SCENE_CLICK = "com.notifications.intent.action.NoSceneClick";
    public static final String ACTION_ROOM_CLICK = "com.notifications.intent.action.RoomClick";


    /**
     * Reaches the hidden statusbar service by reflection, calling collapse on API 16 and below and
     * collapsePanels above. Any failure, such as a missing method or a denied call, is only
     * printed.
     */
    public static void collapseStatusBar(Context context) {
        try {
            Object statusBarService = context.getSystemService("statusbar");
            Method collapse;
            if (Build.VERSION.SDK_INT <= 16) {
                collapse = statusBarService.getClass().getMethod("collapse");
            } else {
                collapse = statusBarService.getClass().getMethod("collapsePanels");
            }
            collapse.invoke(statusBarService);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Compares the package of the top running task with this app's package. A null or empty task
     * list counts as background.
     */
    public boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (taskInfo != null && !taskInfo.isEmpty()) {
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Missing extras default to 0 and are forwarded as 0.
        int viewId = intent.getIntExtra("ButtonId", 0);
        int sceneId = intent.getIntExtra("ButtonText", 0);

        Intent i = new Intent(context, SmallWidgetService.class);
        i.setAction(action);
        i.putExtra("ButtonId", viewId);
        i.putExtra("ButtonText", sceneId);

        // The broadcast must carry an action, since a String switch on null throws. Unknown
        // actions start nothing.
        switch (action) {
            case ACTION_BUTTON_CLICK:

                if (viewId == R.id.notifycation_tips) {
                    Intent targetIntent = null;
                    // ActivityGuide is started in a cleared new task, after finishAll, when the
                    // activity stack is null or empty or the app is in the background.
                    if (AppState.getAppHelper().getActivityStack() != null) {
                        if (!isAppInForeground(context)) {
                            AppState.getAppHelper().finishAll();
                            targetIntent = new Intent(context, ActivityGuide.class);
                            targetIntent.setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            );
                        } else if (AppState.getAppHelper().getActivityStack().size() > 0){
                            // In the foreground with activities open, only the secondary cloud2
                            // state without ActivitySmallWidgetMain opens that screen. Otherwise
                            // targetIntent stays null and nothing is started.
                            if (AppState.isSecondaryState() && AppState.isCloud() && !AppState.getAppHelper().containsActivity(ActivitySmallWidgetMain.class)) {
                                targetIntent = new Intent(context, ActivitySmallWidgetMain.class);
                                targetIntent.setFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                );
                            }
                        }else {
                            AppState.getAppHelper().finishAll();
                            targetIntent = new Intent(context, ActivityGuide.class);
                            targetIntent.setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            );
                        }
                    } else {
                        AppState.getAppHelper().finishAll();
                        targetIntent = new Intent(context, ActivityGuide.class);
                        targetIntent.setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        );
                    }

                    if (targetIntent!=null)
                        context.startActivity(targetIntent);

                    // Collapsing the shade lets the started activity be seen.
                    collapseStatusBar(context);
                    // The foreground check is repeated after the start call above.
                    if (!isAppInForeground(context)) {
                        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
                        if (tasks != null) {
                            for (ActivityManager.RunningTaskInfo task : tasks) {
                                if (task.baseActivity != null && context.getPackageName().equals(task.baseActivity.getPackageName())) {
                                    activityManager.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_WITH_HOME);
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    context.startService(i);
                }

                break;
            case ACTION_LEBO_CLICK:
                // The casts require the sender to use these exact Serializable types. Any other
                // type throws ClassCastException.
                i.putExtra("lebo", (HttpBindDevice) intent.getSerializableExtra("lebo"));
                context.startService(i);
                break;
            case ACTION_SCENE_CLICK:
                i.putExtra("scene", (V3_0SnapshotInfo) intent.getSerializableExtra("scene"));
                context.startService(i);
                break;
            case ACTION_NO_ROOM_CLICK:
            case ACTION_NO_SCENE_CLICK:
                context.startService(i);
                break;
            case ACTION_ROOM_CLICK:
                i.putExtra("room", (V3_0RoomInfo) intent.getSerializableExtra("room"));
                // -1 means the sender gave no on/off value.
                i.putExtra("ButtonId_OnOrOff", intent.getIntExtra("ButtonId_OnOrOff", -1));
                context.startService(i);
                break;
        }

    }
}
