package cn.jalvirex.dalletra3g.notifycation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.dalletra.lettinsdk.log.Logger;

public class GeoFenceReceiver extends BroadcastReceiver
{
    public static final String ACTION_GEOFENCE_CREATE = "com.geofence.intent.action.create";
    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();


        // Only the create action is handled. Every other broadcast is ignored.
        if (action != null && !TextUtils.isEmpty(action) && action.equals(ACTION_GEOFENCE_CREATE)) {
            Bundle bundle = intent.getExtras();
            // The broadcast must carry extras, because the bundle is read without a null check.
            String customId = bundle.getString("customId");
            String fenceId = bundle.getString("fenceid");
            int event = bundle.getInt("event");
            StringBuffer str = new StringBuffer();
            Intent i = new Intent(context, SmallWidgetService.class);
            // Events 1 to 4 map to service flags 2, 3, 4 and 1. Any other event still starts the
            // service, but without a flag extra.
            switch (event) {
                case 1:
                    str.append("进入围栏 ");
                    i.putExtra("flag",2);
                    break;
                case 2:
                    str.append("离开围栏 ");
                    i.putExtra("flag",3);

                    break;
                case 3:
                    str.append("停留在围栏内 ");
                    i.putExtra("flag",4);
                    break;
                case 4:
                    str.append("定位失败");
                    i.putExtra("flag",1);
                    break;
            }
            // The service receives the broadcast's own action along with the flag.
            i.setAction(action);
            context.startService(i);
            Logger.log("GEO---" + str.toString() + "--" + fenceId + "---" + customId);


        }
    }


}
