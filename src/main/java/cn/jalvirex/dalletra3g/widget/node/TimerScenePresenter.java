/*
 * Drives the timer-scene device picker. init loads the trigger's saved configuration and checked
 * device IDs, and bind fills a three-column grid and restores the checks. Each check or uncheck
 * then updates the count, the checked ID list and a TimerConfigerationModel, which are reported to
 * TimerCheckListener. A checked device is sent 1, 1 after half a second and an unchecked one 0, 0.
 * The calls must run in this order: init, then setPopup and bind (both done by TimerScenePopup).
 * dismissWithAnim sends 0, 0 to every checked device, plays a scale-out animation and then
 * dismisses.
 */
package cn.jalvirex.dalletra3g.widget.node;

import android.databinding.ObservableField;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.dalletra.lettinsdk.db.model.V3_0TriggerInfo;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.binding.PopTimerScenesListSceneBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.device.control.DeviceCommanderImpl;
import cn.jalvirex.dalletra3g.model.TimerConfigerationModel;
import cn.jalvirex.dalletra3g.ui.adapter.PopTimerDevItemAdapter;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.viewmodel.TimerLightSceneRoomItemPopViewModel;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class TimerScenePresenter
{
    public TimerScenePopup              popup;

    CustomRecyclerView                  recyclerView;
    PopTimerDevItemAdapter              adapter;
    List<TimerLightSceneRoomItemPopViewModel> items;
    List<V3_0DevInfo>                   devices;

    /**
     * Current selection; null means nothing is selected, and a new one is built on the next check.
     */
    TimerConfigerationModel             config;

    public ObservableField<String>      title;
    /**
     * Public and kept across init calls while it is non-empty, so a caller may preset it;
     * onItemChecked adds an ID only if it is absent.
     */
    public List<Integer>                checkedDevIds;


    /**
     * Checked count reported to the listener; bind may replace it with the size it computes from
     * the saved IDs.
     */
    int checkedCount;
    /**
     * Centre point for the scale-in and scale-out animations.
     */
    int pivotX;
    int pivotY;
    /**
     * Scene type of this page. It is compared as a string with the saved config type and the
     * trigger's snapshot ID, and may be replaced by the snapshot ID when a device is checked.
     */
    private int      sceneType;

    TimerCheckListener listener;
    BaseActivity activity;
    private V3_0TriggerInfo trigger;

    public void init(int sceneType, V3_0TriggerInfo trigger, String tempName, List<V3_0DevInfo> devices, BaseActivity activity, TimerConfigerationModel config, int pivotX_, int pivotY_, TimerCheckListener listener)
    {
        // checkedCount is reset on each init, while checkedDevIds is only replaced when it is
        // empty.
        this.checkedCount = 0;
        this.pivotX = pivotX_;
        this.pivotY = pivotY_;
        this.sceneType = sceneType;
        this.activity = activity;
        this.devices = devices;
        this.listener = listener;
        title = new ObservableField<>();
        items = new ArrayList<>();

        if (DalletraUtils.CommonUtils.isEmptyList(checkedDevIds))
        {
            checkedDevIds = new ArrayList<>();
        }

        if (tempName != null)
        {
            title.set(tempName);
        }

        if(trigger!=null)
        {
            this.trigger = trigger;
        }

        // Saved IDs are deduplicated through a LinkedHashSet, which keeps first-seen order; for
        // example [3, 5, 3] becomes [3, 5]. If the saved config has no IDs, checkedDevIds keeps
        // its previous value.
        if (trigger != null && trigger.getConfiguration() != null)
        {
            this.config = (TimerConfigerationModel) DalletraUtils.CommonUtils.parseJsonToObject(trigger.getConfiguration(), TimerConfigerationModel.class);

            if (!DalletraUtils.CommonUtils.isEmptyList(config.getDevIDs()))
            {
                LinkedHashSet<Integer> set = new LinkedHashSet<>();

                set.addAll(new LinkedHashSet<>(config.getDevIDs()));

                checkedDevIds = new ArrayList<>(set);
                set.clear();
            }
        }
    }

    public void setPopup(TimerScenePopup popup)
    {
        this.popup = popup;
    }


    public void onCloseClick(View view)
    {
        dismissWithAnim();
    }

    /**
     * Closes in two stages: first a 0, 0 command for every checked device, then the scale-out.
     * Dismissal waits for the animation end, or happens at once when bind never ran and
     * recyclerView is still null.
     */
    public void dismissWithAnim()
    {
        //弹框消失时关闭已选中的设备
        if (!DalletraUtils.CommonUtils.isEmptyList(checkedDevIds))
        {
            // Each ID is written to the slot given by its list position from indexOf.
            int[] ids = new int[checkedDevIds.size()];
            for (Integer id : checkedDevIds)
            {
                int index = checkedDevIds.indexOf(id);
                ids[index] = id;
            }

            sendCommand(ids, 0, 0, false);
        }

        if (recyclerView != null)
        {
            CommonUtils.AnimationHelper.scaleOut(pivotX, pivotY, recyclerView, new CommonUtils.AnimationHelper.AnimEndListener()
            {
                @Override
                public void onAnimEnd()
                {
                    popup.dismiss();
                }
            });
        }
        else
        {
            popup.dismiss();
        }
    }

    /**
     * Must follow init, which creates items and sets devices and activity. It builds one item per
     * device, restores checks from checkedDevIds and then fixes checkedCount from the saved IDs.
     */
    public void bind(PopTimerScenesListSceneBinding binding)
    {
        recyclerView = binding.recyclerView;
        adapter = new PopTimerDevItemAdapter(items);

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(adapter);

        adapter.bindToRecyclerView(recyclerView);

        if (!DalletraUtils.CommonUtils.isEmptyList(devices))
        {
            List<Integer> wholeDevices = new ArrayList<>();

            for (int i = 0; i < devices.size(); i++)
            {
                wholeDevices.add(devices.get(i).getDevID());

                TimerLightSceneRoomItemPopViewModel item = new TimerLightSceneRoomItemPopViewModel();

                // Captured so the callback sends its command to the device at this position.
                final int index = i;

                item.setData(activity, devices.get(i), new TimerLightSceneRoomItemPopViewModel.devCallback()
                {
                    @Override
                    public void onCheck(boolean isCheck, TimerLightSceneRoomItemPopViewModel item)
                    {
                        onItemChecked(isCheck, item);
                        // The state command follows the bookkeeping and is itself delayed by 500
                        // ms.
                        syncDevState(isCheck, devices.get(index));
                    }
                });

                // restoreChecked both marks the item and adds 1 to checkedCount; the block below
                // may then replace that count.
                if (!DalletraUtils.CommonUtils.isEmptyList(checkedDevIds) && checkedDevIds.contains(devices.get(i).getDevID()))
                {
                    restoreChecked(checkedDevIds, item);
                }

                items.add(item);
            }

            if (!DalletraUtils.CommonUtils.isEmptyList(checkedDevIds))
            {
                // retainAll in this condition runs only when the page has more devices than there
                // are checked IDs. It shrinks wholeDevices to the IDs the two lists share, and
                // that list is what gets counted. Example: page [1, 2, 3, 4] and checked [2, 5]
                // leave [2], so checkedCount becomes 1 when the types match.
                if (wholeDevices.size() > checkedDevIds.size() && wholeDevices.retainAll(checkedDevIds))
                {
                    // The count is taken only when the saved config's type equals this page's
                    // scene type, compared as strings.
                    if (config != null && config.getType() != null && String.valueOf(sceneType).equals(String.valueOf(config.getType())))
                    {
                        //当前页面的全部设备数大于手动选中的设备数
                        checkedCount = wholeDevices.size();
                    }
                }
                else if (wholeDevices.size() < checkedDevIds.size())
                {
                    //当前页面的全部设备数小于选中的设备数
                    ArrayList<Integer> checked = new ArrayList<>(checkedDevIds);

                    // Example: page [1, 2] and checked [1, 2, 5] leave [1, 2] in the copy, giving
                    // a count of 2. Only the copy is trimmed, so checkedDevIds keeps all its IDs.
                    if (checked.retainAll(wholeDevices))
                    {
                        if (config != null && config.getType() != null && String.valueOf(sceneType).equals(String.valueOf(config.getType())))
                        {
                            checkedCount = checked.size();
                        }

                        checked.clear();
                    }
                }
                else
                {
                    // Reached when both lists have the same size. The count is then the number of
                    // this page's devices that are checked.
                    wholeDevices.retainAll(checkedDevIds);

                    if (config != null && config.getType() != null && String.valueOf(sceneType).equals(String.valueOf(config.getType())))
                    {
                        checkedCount = wholeDevices.size();
                    }
                }
            }

            // Hands the filled list to the adapter.
            adapter.setNewData(items);

            if (!DalletraUtils.CommonUtils.isEmptyList(wholeDevices))
            {
                wholeDevices.clear();
            }
        }

        // The scale-in runs even when there are no devices; nothing follows its end.
        CommonUtils.AnimationHelper.scaleIn(pivotX, pivotY, recyclerView, new CommonUtils.AnimationHelper.AnimEndListener()
        {
            @Override
            public void onAnimEnd()
            {

            }
        });
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one, such as the main thread. After 500 ms a checked device is sent 1, 1 and an unchecked
     * one 0, 0.
     */
    private void syncDevState(boolean isCheck, V3_0DevInfo v3_0DevInfo)
    {
        final int[] ids = {v3_0DevInfo.getDevID()};
        if (isCheck)
        {
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    sendCommand(ids, 1, 1, false);
                }
            }, 500);
        }
        else
        {
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    sendCommand(ids, 0, 0, false);
                }
            }, 500);
        }
    }

    /**
     * Brings checkedCount, checkedDevIds and config in line with one check change, then reports
     * config and count to the listener.
     */
    private void onItemChecked(boolean isChecked, TimerLightSceneRoomItemPopViewModel item)
    {
        if (isChecked)
        {
            checkedCount++;

            if (!checkedDevIds.contains(item.item.getDevID()))
            {
                checkedDevIds.add(item.item.getDevID());
            }

            // When the trigger's snapshot ID differs from sceneType, the page takes that ID as its
            // type and drops config so that a fresh one is built below.
            if (trigger != null && trigger.getSnapShortID() != null && !String.valueOf(sceneType).equals(String.valueOf(trigger.getSnapShortID())))
            {
                sceneType = Integer.valueOf(String.valueOf(trigger.getSnapShortID()));
                config = null;
            }
        }
        else
        {
            checkedCount--;
            // Integer.valueOf makes this remove by value; remove(int) would remove by index.
            checkedDevIds.remove(Integer.valueOf(item.item.getDevID()));
        }

        if (config == null)
        {
            config = new TimerConfigerationModel();


            // Any type below 2 is kept and anything from 2 up is stored as 1; for example
            // sceneType 3 gives type 1.
            if (sceneType < 2)
            {
                config.setType(sceneType);
            }
            else
            {
                config.setType(1);
            }

            List<Integer> devices = new ArrayList<>();

            devices.add(item.item.getDevID());

            // On an uncheck with no config, the new config gets no IDs, so the check after this
            // block sets config back to null.
            if (isChecked)
            {
                config.setDevType("2");
                config.setDevIDs(devices);
            }
        }
        else
        {
            List<Integer> checkedDevices = config.getDevIDs();

            if (DalletraUtils.CommonUtils.isEmptyList(checkedDevices))
            {
                checkedDevices = new ArrayList<>();
            }

            if (isChecked)
            {
                // The set copy adds the ID only if it is absent and keeps the existing order; for
                // example [4, 7] plus 7 stays [4, 7], and plus 9 becomes [4, 7, 9].
                LinkedHashSet<Integer> set = new LinkedHashSet<>(checkedDevices);

                set.add(item.item.getDevID());
                checkedDevices = new ArrayList<>(set);
                config.setDevIDs(checkedDevices);

                if (sceneType < 2)
                {
                    config.setType(sceneType);
                }
                else
                {
                    config.setType(1);
                }
            }
            else
            {
                // Any exception from the removal is ignored, and config keeps the IDs it had.
                try
                {
                    checkedDevices.remove(Integer.valueOf(item.item.getDevID()));
                    config.setDevIDs(checkedDevices);
                }
                catch (Exception e)
                {

                }
            }
        }

        // An empty selection is reported as a null config; for example, unchecking the only
        // checked device with a count of 1 reports null and 0.
        if (config != null && DalletraUtils.CommonUtils.isEmptyList(config.getDevIDs()))
        {
            config = null;
        }

        // listener must have been set through init before any check event.
        listener.onCheckItem(config, checkedCount);
    }

    /**
     * Runs only when config has a type and sceneType equals the trigger's snapshot ID as strings.
     * Each call schedules its own command, which sends 1, 1 after 500 ms to every ID in the given
     * list, not just to this item.
     */
    public void restoreChecked(List<Integer> checkedDevIds, TimerLightSceneRoomItemPopViewModel item)
    {
        if (config != null && config.getType() != null && String.valueOf(sceneType).equals(String.valueOf(trigger.getSnapShortID())))
        {
            LinkedHashSet<Integer> tmps = new LinkedHashSet<>(checkedDevIds);
            if (tmps.contains(item.item.getDevID()))
            {
                item.setIs_checked(true);
                checkedCount += 1;
            }

            if (!DalletraUtils.CommonUtils.isEmptyList(checkedDevIds))
            {
                final int[] ids = new int[checkedDevIds.size()];

                for (int i = 0; i < checkedDevIds.size(); i++)
                {
                    ids[i] = checkedDevIds.get(i);
                }

                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        sendCommand(ids, 1, 1, false);
                    }
                }, 500);
            }
        }
    }


    /**
     * A new commander is created per call, and the disconnected flag is read from AppConstants at
     * call time. The result callback only passes success on to its base class and does nothing on
     * exception.
     */
    public void sendCommand(int[] ids, int brightness, int colorTemper, boolean isSave)
    {
        DeviceCommanderImpl deviceCommander = new DeviceCommanderImpl();

        deviceCommander.ledControl(AppConstants.isDisconnected(), ids, brightness, colorTemper, isSave, new ResultCallback<Integer>()
        {
            @Override
            public void receiveDataSuccess(Integer deviceResponse)
            {
                super.receiveDataSuccess(deviceResponse);
            }

            @Override
            public void exception(Throwable exception)
            {
            }
        });
    }

    /**
     * Receives the current config, or null when nothing is selected, together with the checked
     * count after each change.
     */
    public interface TimerCheckListener
    {
        void onCheckItem(TimerConfigerationModel configeration, int size);
    }
}
