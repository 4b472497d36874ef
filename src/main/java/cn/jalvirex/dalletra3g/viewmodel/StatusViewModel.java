/*
 * Holds a connection status as an observable int and derives a label from it. It also provides the
 * statusanim binding adapter, which spins or hides a view depending on the status. The adapter is
 * static and loads its animation with the context saved by the most recent constructor call, so a
 * StatusViewModel must be created before any layout using it binds.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import cn.jalvirex.dalletra3g.R;

public class StatusViewModel {
    public static final int ONLINE = 0;
    public static final int OFFLINE = 1;
    public static final int CONNECTING = 2;
    public static final int VISITOR = 3;
    public static final int LOGIN = 4;
    public static final int LOG_OUT = 5;
    /**
     * Static, so every instance shares it and each new instance overwrites it.
     */
    private static Context context;
    public ObservableInt status;
    public ObservableField<String> statusTxt;

    public StatusViewModel(Context context) {
        this.status = new ObservableInt();
        this.statusTxt = new ObservableField<>();
        this.context = context;
        // ONLINE and VISITOR clear the label, and CONNECTING and OFFLINE set the not-connected
        // text; LOGIN and LOG_OUT leave it unchanged. The label stays null until status first
        // changes, because ObservableInt notifies only on a new value.
        status.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                switch (status.get()) {
                    case ONLINE:
                        statusTxt.set("");
                        break;
                    case VISITOR:
                        statusTxt.set("");
                        break;
                    case CONNECTING:
                        statusTxt.set("（未连接）");
                        break;
                    case OFFLINE:
                        statusTxt.set("（未连接）");
                        break;
                }
            }
        });
    }

    /**
     * CONNECTING shows the view and starts the rotate animation at a constant rate. Every other
     * status stops any animation and removes the view from layout with GONE.
     */
    @BindingAdapter("statusanim")
    public static void loadStatusAnim(View view, int status) {
        if (status == CONNECTING) {
            view.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.roateanim);
            LinearInterpolator interpolator = new LinearInterpolator();//设置匀速旋转
            animation.setInterpolator(interpolator);
            view.startAnimation(animation);
        } else {
            view.clearAnimation();
            view.setVisibility(View.GONE);
        }
    }
}
