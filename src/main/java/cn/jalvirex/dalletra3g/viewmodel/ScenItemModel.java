/*
 * Backs one scene tile: its observable fields feed the layout, and two binding adapters pick the
 * tile's corner icon and scene image. setData sets the type, the scene ID and the icon.
 * onItemClick acts according to sceneState. In state 0 it plays a press animation, sends the scene
 * command and, on success, updates the cached room state. In the delete and rename states it
 * passes the click to the listener, unless visible marks the scene as protected, in which case it
 * shows a toast.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;
import android.widget.ImageView;

import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.DalletraApp;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.device.control.DeviceCommanderImpl;
import cn.jalvirex.dalletra3g.ui.adapter.ScenAdapter;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.utils.DeviceResources;
import cn.jalvirex.dalletra3g.utils.ToastUtils;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ScenItemModel {
    public ObservableField<String> name = new ObservableField<>();
    public ObservableInt sceneState = new ObservableInt();
    public ObservableInt screenId = new ObservableInt();
    public ObservableBoolean isSelect = new ObservableBoolean();
    public ObservableInt type = new ObservableInt();
    public ObservableInt position = new ObservableInt();
    public ObservableInt imgUrl = new ObservableInt();
    public ObservableInt opt = new ObservableInt();
    public ObservableInt viewType = new ObservableInt();
    /**
     * -1 means no room filter. Any other value is sent with the scene command as a one-element
     * room array.
     */
    public int roomId;

    private ScenAdapter adapter;
    private ScenAdapter systemAdapter;
    private ArrayList<ScenItemModel> scenItemModels;
    private int[] roomIds;
    private onSceneListner listner;
    /**
     * A non-zero value makes the delete and rename modes refuse the item with a toast.
     */
    public ObservableInt visible = new ObservableInt();
    public int iconId;
    /**
     * Only used to show the re-login dialog. When it is null, scene command failures show nothing.
     */
    private SceneViewModel viewModel;

    public void setViewModel(SceneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public interface onSceneListner {

        void onItemClick(View v, int position,int viewType);

        void onFlagClick(View v, int scenescreenId,int viewType);

    }


    /**
     * Type 1 shows the view and type 0 hides it, while types 2 and 3 keep their visibility. Type 3
     * shows a radio icon that follows isSelect. Any other type springs the view and, when the
     * animation reports 2, sets the edit icon for type 2 or the order icon for type 1, so type 0
     * gets no new icon.
     */
    @BindingAdapter(value = {"sceneImageUrl", "sceneItemvisible", "sceneItemIsSelect"})
    public static void loadImage(final ImageView imageView, final int type,
                                 final int visible, boolean isSelect) {
        if (type != 3 && type != 2) {
            if (type == 0) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
        }

        if (type == 3) {
            if (isSelect) {
                imageView.setImageResource(R.mipmap.icon_radio_highlight);
            } else {
                imageView.setImageResource(R.mipmap.icon_radio_normal);
            }
        } else {
            AnimationHelper.springScaleWithCallback(imageView, new
                    ResultCallback<Integer>() {
                        @Override
                        public void exception(Throwable throwable) {
                        }

                        @Override
                        public void receiveDataSuccess(Integer data) {
                            super.receiveDataSuccess(data);
                            if (data == 2) {
                                switch (type) {
                                    case 2:
                                        imageView.setImageResource(R.mipmap.home_icon_edit);
                                        break;
                                    case 1:
                                        imageView.setImageResource(R.mipmap.home_icon_order);
                                        break;
                                }
                            }
                        }
                    }, 0.2f, 0.2f, 1f, 1f, 50f);
        }
    }

    @BindingAdapter(value = "sceneImage")
    public static void loadSceneImage(ImageView imageView, int typeImage) {
        Glide.with(imageView.getContext())
                .load(Integer.valueOf(typeImage)).into(imageView);
    }


    /**
     * Sets the type, the screenId that onItemClick sends, and the icon looked up from type and
     * sceneId, and keeps the adapters and the list.
     */
    public void setData(final ScenAdapter systemAdapter, final ScenAdapter adapter,
                        ArrayList<ScenItemModel> scenItemModels, int type, int screenId, int sceneId) {
        this.type.set(type);
        this.screenId.set(screenId);
        this.imgUrl.set(DeviceResources.getSceneIconForType(type, sceneId,false));
        this.scenItemModels = scenItemModels;
        this.adapter = adapter;
        this.systemAdapter = systemAdapter;
    }

    public void onDelete(View view) {
    }

    public void onItemClick(View view) {

        // State 0 runs the scene. Going by their toast messages, 3 and 2 are the delete and rename
        // modes.
        if (sceneState.get() == 0) {
            AnimationHelper.animatePress(view, new ResultCallback<Integer>() {
                @Override
                public void exception(Throwable throwable) {

                }

                @Override
                public void receiveDataSuccess(Integer data) {
                    super.receiveDataSuccess(data);
                    // The scene is sent only once the press animation reports 1.
                    if (data == 1) {
                        // Cleared first, so a previous click's array is not reused when roomId is
                        // -1.
                        roomIds = null;
                        if (roomId != -1)
                            roomIds = new int[]{roomId};
                        new DeviceCommanderImpl().sendSceneCommand(AppConstants.isDisconnected(), AppConstants.getMacAddress(),
                                screenId.get(), roomIds, new ResultCallback<Integer>() {
                                    @Override
                                    public void exception(Throwable throwable) {
                                        if (viewModel != null) {
                                            if (throwable instanceof DalletraException) {
                                                // Error code 2 shows the re-login dialog. Any other
                                                // failure shows the error snackbar on the clicked
                                                // view.
                                                if (((DalletraException) throwable).getErrorCode() == 2) {
                                                     viewModel.showSingleBtnDialog(R.string.app_notice, R.string.app_re_login_msg, R.string.app_gotit);
                                                } else {
                                                    SnackbarUtils.showError(view);
                                                }
                                            } else {
                                                SnackbarUtils.showError(view);
                                            }
                                        }
                                    }

                                    @Override
                                    public void receiveDataSuccess(Integer data) {
                                        super.receiveDataSuccess(data);
                                        Logger.log("返回成功");
                                        // On result 1, the cached room state is updated with this
                                        // scene's screenId for the same rooms that were sent.
                                        if (data == 1) {
                                            WGCacheManager.getInstance().updateRoomState(WGCacheManager.QUERY, "RoomId",
                                                    screenId.get(), roomIds);
                                        }
                                    }
                                });
                    }
                }
            });
        } else if (sceneState.get() == 3) {
            // Delete mode: a non-zero visible blocks the action with a toast. Otherwise the click
            // goes to the listener with the position and view type, and is dropped if no listener
            // is set.
            if (visible.get() != 0) {
                ToastUtils.showToast(DalletraApp.getInstance(),
                        DalletraApp.getInstance().getResources().getString(R.string.delete_mood_system_cant_delete));
            } else if (listner != null) {
                listner.onItemClick(view, position.get(),viewType.get());
            }

        } else if (sceneState.get() == 2) {
            // Rename mode follows the same rule, with the rename toast.
            if (visible.get() != 0) {
                ToastUtils.showToast(DalletraApp.getInstance(),
                        DalletraApp.getInstance().getResources().getString(R.string.rename_mood_system_can_not_rename));
            } else if (listner != null) {
                listner.onItemClick(view, position.get(),viewType.get());
            }

        }

    }

    public void setListner(onSceneListner listner) {
        this.listner = listner;
    }

}
