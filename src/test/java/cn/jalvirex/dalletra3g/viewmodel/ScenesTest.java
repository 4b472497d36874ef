package cn.jalvirex.dalletra3g.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import org.xutils.x;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.ScenesSupport;
import cn.jalvirex.dalletra3g.account.CloudSupport;
import cn.jalvirex.dalletra3g.binding.FragmentSceneBinding;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.ui.activity.DalletraActivity;
import cn.jalvirex.dalletra3g.ui.adapter.ScenAdapter;
import cn.jalvirex.dalletra3g.ui.dialog.NormalDialog;
import cn.jalvirex.dalletra3g.ui.dialog.SceneDialog;
import cn.jalvirex.dalletra3g.ui.fragment.SceneFragment;
import standin.gateway.GatewayStandIn;

/** Scenes against the gateway stand-in the app is connected to. */
@RunWith(RobolectricTestRunner.class)
public class ScenesTest {
    private GatewayStandIn gateway;

    @Before
    public void connect() throws Exception {
        ScenesSupport.newProcess();
        gateway = ScenesSupport.startGateway();
        ScenesSupport.connect();
    }

    @After
    public void disconnect() {
        ConfigStore.getConnection().disconnect();
        gateway.stop();
    }

    /** A tap on a scene tile runs the scene on the lamps of its room. */
    @Test
    public void tappingASceneRunsItOnTheRoomsLamps() {
        ScenItemModel tile = new ScenItemModel();
        tile.setData(null, null, new ArrayList<ScenItemModel>(), 0, 1, 1);
        tile.roomId = 1;
        tile.onItemClick(new View(RuntimeEnvironment.getApplication()));
        // the scene's value goes out for the ids the tile holds, and the room then shows it as running
        ScenesSupport.awaitWithClock(() -> WGCacheManager.getInstance().getRunSnapShortId(1) == 1);
        assertEquals(1, gateway.table("V3_0DevInfo").getJSONObject(0).getLongValue("SnapshotID"));
    }

    /** A long press on the centre tab saves the lights as a named scene on the gateway. */
    @Test
    public void savingTheLightsAsANamedSceneAddsItToTheGateway() {
        DalletraActivity main = Robolectric.buildActivity(DalletraActivity.class).setup().get();
        ScenesSupport.awaitWithClock(() -> moods(main) != null);
        main.onTabClick(DalletraModel.CONTROLCENTER, DalletraModel.CONTROLCENTER, true, new View(main));
        SceneDialog dialog = (SceneDialog) ShadowDialog.getLatestDialog();
        dialog.getModel().getViewModel().text.set("Reading");
        dialog.getModel().getViewModel().onConfirmClick(new View(main));

        ScenesSupport.awaitWithClock(() -> gateway.table("V3_0SnapshotInfo").size() == 3);
        JSONObject made = gateway.table("V3_0SnapshotInfo").getJSONObject(2);
        assertEquals("Reading", made.getString("Name"));
        assertEquals(1, made.getIntValue("Type"));
        ScenesSupport.awaitWithClock(() -> grid(moods(main)).getItemCount() == 1);
    }

    /** A hint colour or an icon given to the scene-name dialog leaves its 64-character name limit as it is. */
    @Test
    public void theSceneNameDialogKeepsItsLengthLimitWithAHintColourOrAnIcon() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SceneDialog dialog = new SceneDialog.SceneDialogBuilder(screen).setNeutralButtonRes(64)
                .setMessageWithColor("Name", Color.RED).setIconWithVisibility(R.mipmap.icon_success, true)
                .setMessageWithIcon(R.string.create_mood_input, Color.BLUE).build();
        dialog.show();
        ShadowLooper.idleMainLooper();
        EditText name = dialog.getModel().getViewModel().getEditText();
        name.setText("a".repeat(80));
        assertEquals(64, name.length());
        assertEquals(Color.BLUE, name.getCurrentHintTextColor());
    }

    /** The chosen scenes are deleted on the gateway once confirmed, and leave the grid. */
    @Test
    public void deletingChosenScenesRemovesThemFromTheGatewayAndTheGrid() {
        long reading = ScenesSupport.addSceneOnGateway("Reading");
        DalletraActivity main = Robolectric.buildActivity(DalletraActivity.class).setup().get();
        ScenesSupport.awaitWithClock(() -> moods(main) != null && grid(moods(main)).getItemCount() == 1);

        DbInfoModel chosen = new DbInfoModel();
        chosen.setSnapShortID(reading);
        List<DbInfoModel> toDelete = new ArrayList<>();
        toDelete.add(chosen);
        moods(main).getViewModel().onDeleteRoom(toDelete); // the bottom bar's delete, for the ticked tiles
        NormalDialog confirm = (NormalDialog) ShadowDialog.getLatestDialog();
        confirm.getModel().getPositiveListener().onClick(new View(main));

        ScenesSupport.awaitWithClock(() -> gateway.table("V3_0SnapshotInfo").size() == 2);
        ScenesSupport.awaitWithClock(() -> grid(moods(main)).getItemCount() == 0);
    }

    /** The control centre's scene page (the moods grid), once the home page has built it. */
    private static SceneFragment moods(DalletraActivity main) {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(DalletraModel.CONTROLCENTER));
        if (home == null || !home.isAdded()) {
            return null;
        }
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof SceneFragment && ((SceneFragment) page).getViewModel() != null) {
                return (SceneFragment) page;
            }
        }
        return null;
    }

    private static RecyclerView.Adapter<?> grid(SceneFragment moods) {
        return ((FragmentSceneBinding) moods.getBinding()).recyclerScene.getAdapter();
    }

    /** After the grid reloads in delete mode, a tap ticks the scene tapped, not the first one. */
    @Test
    public void afterAReloadInDeleteModeATapTicksTheTappedScene() {
        ScenesSupport.addSceneOnGateway("Reading");
        ScenesSupport.addSceneOnGateway("Dinner");
        DalletraActivity main = Robolectric.buildActivity(DalletraActivity.class).setup().get();
        ScenesSupport.awaitWithClock(() -> moods(main) != null && grid(moods(main)).getItemCount() == 2);
        SceneViewModel scenes = moods(main).getViewModel();
        scenes.scenState.set(SceneViewModel.DELETE_SCENE); // the room menu's delete
        List<?> tiles = ((ScenAdapter) grid(moods(main))).getData();
        Object before = tiles.get(0);
        scenes.querySnapshotInfo(); // the gateway reports its scene table changed
        ScenesSupport.awaitWithClock(() -> tiles.get(0) != before);

        ScenItemModel second = (ScenItemModel) tiles.get(1);
        second.onItemClick(new View(main));
        assertTrue(second.isSelect.get());
        assertFalse(((ScenItemModel) tiles.get(0)).isSelect.get());
    }
}
