/*
 * Holds the observable state of one room entry in the home list and turns it into views. Layout
 * expressions read the public observables, and the static BindingAdapter methods map those values
 * to backgrounds, icons and text, looking up bound snapshots in WGCacheManager. Taps go through
 * toSecond and onItem to the onItemStateClick listener set with setListner, which receives the
 * entry's position, text and room id. setRoomId has to run before setIcon, because the icon is
 * looked up from IconId.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.dalletra.lettinsdk.db.model.V3_0SnapshotInfo;
import cn.jalvirex.dalletra3g.DalletraApp;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.model.BaseModel;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.utils.DeviceResources;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class HomeRoomItemModel extends BaseModel {

    public HomeRoomItemModel(Context context) {
        this.context = context;
    }

    public ObservableField<String> owner;//家庭名字
    public ObservableField<String> createTimt;//家庭创建时间
    public ObservableInt IconId;//家庭图标
    public ObservableField<String> creator;
    public ObservableField<String> txt;//家庭文本
    public List<V3_0DevInfo> devInfos;//家庭内设备信息
    public ObservableInt devciseSize;//设备数量
    public ObservableField<String> deviceTxt;//家庭设备数量文本
    public ObservableInt roomId;//家庭id
    private Context context;
    public ObservableInt onAndOff;//家庭开关状态
    public ObservableInt roomState;//家庭编辑状态
    public ObservableBoolean isSelect;//是否选中
    public ObservableInt snapShortId;//绑定快照ID
    public ObservableInt position;//家庭序号
    public ObservableInt url;
    private onItemStateClick listner;

    {
        // The initializer block runs before the constructor body, so every observable exists and
        // no public field is null, even if no setter is ever called.
        owner = new ObservableField<>();
        createTimt = new ObservableField<>();
        IconId = new ObservableInt();
        creator = new ObservableField<>();
        txt = new ObservableField<>();
        devInfos = new ArrayList<>();
        devciseSize = new ObservableInt();
        deviceTxt = new ObservableField<>();
        roomId = new ObservableInt();
        onAndOff = new ObservableInt();
        roomState = new ObservableInt();
        isSelect = new ObservableBoolean();
        snapShortId = new ObservableInt();
        position = new ObservableInt();
        url = new ObservableInt();
    }

    public void setRoomId(int id, int iconID) {
        roomId.set(id);
        IconId.set(iconID);
    }

    /**
     * A bound snapshot (a non-zero snapShortId) forces onAndOff to 1, but the icon still uses the
     * onoff argument. With snapShortId 5 and onoff 0, onAndOff becomes 1 while url gets the room
     * icon for state 0.
     */
    public void setIcon(int onoff) {
        onAndOff.set(onoff);
        if (snapShortId.get() != 0) {
            onAndOff.set(1);
        }
        url.set(DeviceResources.getRoomIcon(IconId.get(), onoff));
    }

    @BindingAdapter({"HomeItemState", "HomeItemisSelect", "HomeItemOnAndOff"})
    public static void loadHomeItemBg(View view, int roomstate, boolean isselect, int onAndOff) {
        // 0 selects the _50 background, and any other value selects the _60 one.
        if (onAndOff == 0) {
            view.setBackgroundResource(R.drawable.small_radiu_white_50);
        } else {
            view.setBackgroundResource(R.drawable.small_radiu_white_60);
        }
    }

    @BindingAdapter("HomeIconImgUrl")
    public static void loadHomeIconImage(ImageView view, int resId) {
        // resId is boxed to Integer so that Glide loads it as a resource id. url holds such an id,
        // taken from DeviceResources.getRoomIcon.
        Glide.with(view.getContext()).load(Integer.valueOf(resId)).into(view);
    }

    @BindingAdapter({"HomeItemimageUrl", "HomeItemIsSelect"})
    public static void loadImage(final ImageView view, final int state, boolean isSelect) {
        // State 3 shows the radio icon that matches the selection. State 0 shows the enter-room
        // icon and clears any running animation. Any other state plays a spring scale and then
        // swaps in the order icon for 1 or the edit icon for 2; other values keep the current
        // image.
        if (state == 3) {
            if (isSelect) {
                view.setImageResource(R.mipmap.icon_radio_highlight);
            } else {
                view.setImageResource(R.mipmap.icon_radio_normal);
            }
        } else if (state == 0) {
            view.setImageResource(R.mipmap.home_icon_enterroom);
            view.clearAnimation();
        } else {
            AnimationHelper.springScaleWithCallback(view, new ResultCallback<Integer>() {
                @Override
                public void exception(Throwable e) {

                }

                @Override
                public void receiveDataSuccess(Integer integer) {
                    super.receiveDataSuccess(integer);
                    // The icon changes only when the animation callback reports 2.
                    if (integer == 2) {
                        switch (state) {
                            case 1:
                                view.setImageResource(R.mipmap.home_icon_order);
                                break;
                            case 2:
                                view.setImageResource(R.mipmap.home_icon_edit);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }, 0.2f, 0.2f, 1.0f, 1.0f, 50);
        }
    }

    /**
     * Does nothing when no listener has been set.
     */
    public void toSecond(View view) {
        if (listner != null) {
            listner.tosecond(view, position.get(), txt.get(), roomId.get());
        }
    }

    public void onItem(final View view) {
        // Taps are ignored while roomState is 1. Otherwise the listener is called only after the
        // press animation reports 1.
        if (roomState.get() != 1) {
            AnimationHelper.animatePress(view, new ResultCallback<Integer>() {
                @Override
                public void exception(Throwable e) {

                }

                @Override
                public void receiveDataSuccess(Integer integer) {
                    super.receiveDataSuccess(integer);
                    if (integer == 1) {
                        if (listner != null) {
                            listner.onItemClick(view, position.get(), txt.get(), roomId.get());
                        }
                    }
                }
            });
        }
    }

    @BindingAdapter({"roomBindShortId", "roomBindOnAndOff"})
    public static void bindRoomLightState(ImageView view, int bindShortId, int onAndOff) {
        // A bound snapshot shows its scene icon from the cache, or the scene icon for type 0 and
        // icon 0 when the id is not cached. With no snapshot bound, onAndOff 1 shows the light-on
        // icon and any other value shows the light-off icon.
        if (bindShortId != 0) {
            V3_0SnapshotInfo v3_0SnapshotInfo = WGCacheManager.getInstance().getSnapshortInfoById(bindShortId);
            if (v3_0SnapshotInfo != null) {
                Glide.with(view.getContext()).load(Integer.valueOf(DeviceResources.getSceneIconForType(v3_0SnapshotInfo.getType().intValue(), v3_0SnapshotInfo.getIconID().intValue(), false))).into(view);
            } else {
                Glide.with(view.getContext()).load(Integer.valueOf(DeviceResources.getSceneIconForType(0, 0, false))).into(view);
            }
        } else {//未绑定
            if (onAndOff == 1) {//开灯
                Glide.with(view.getContext()).load(Integer.valueOf(R.mipmap.home_icon_light_on)).into(view);
            } else {//关灯
                Glide.with(view.getContext()).load(Integer.valueOf(R.mipmap.home_icon_light_off)).into(view);
            }
        }
    }

    @BindingAdapter({"roomBindShortIdText", "roomBindOnAndOffText"})
    public static void bindRoomLightStateText(TextView tv, int bindShortId, int onAndOffText) {
        // The text follows the same choices as bindRoomLightState: the snapshot's name if it is
        // cached, the closed text if it is not, and lighted or closed according to onAndOffText
        // when nothing is bound.
        if (bindShortId != 0) {
            V3_0SnapshotInfo v3_0SnapshotInfo = WGCacheManager.getInstance().getSnapshortInfoById(bindShortId);
            if (v3_0SnapshotInfo != null) {
                tv.setText(v3_0SnapshotInfo.getName());
            } else {
                tv.setText(DalletraApp.getInstance().getResources().getString(R.string.first_device_closed));
            }
        } else {//未绑定
            if (onAndOffText == 1) {//开灯
                tv.setText(DalletraApp.getInstance().getResources().getString(R.string.first_device_lighted));
            } else {//关灯
                tv.setText(DalletraApp.getInstance().getResources().getString(R.string.first_device_closed));
            }
        }
    }

    /**
     * Only one listener is held. A later call replaces it, and passing null stops taps from being
     * forwarded.
     */
    public void setListner(onItemStateClick listner) {
        this.listner = listner;
    }

    /**
     * Both callbacks receive the entry's position, txt and roomId, read at the moment of the tap.
     */
    public interface onItemStateClick {
        //点击进入二级界面
        void tosecond(View v, int position, String txt, int aid);

        //item选中
        void onItemClick(View view, int position, String txt, int aid);
    }
}
