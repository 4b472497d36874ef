/*
 * Reads every intent extra once in onPageInit and passes them all to ChooseSituationModel.setData:
 * the type string, the share's selected-scenes map, the timer trigger, the timer index, a flag and
 * a snapshot. The title depends only on whether the type equals SHARE. setItemSpacing may be
 * called more than once, because it keeps a single decoration in the spacing field and swaps it
 * out. Home and back both go only to onstop.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import cn.dalletra.lettinsdk.DalletraModel.HttpShareContentModel;
import cn.dalletra.lettinsdk.db.model.V3_0SnapshotInfo;
import cn.dalletra.lettinsdk.db.model.V3_0TriggerInfo;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ActivityChooseSituationBinding;
import cn.jalvirex.dalletra3g.viewmodel.ChooseSituationModel;

import java.util.List;
import java.util.Map;

/**
 * Chooses scenes per room for a share ("intent_type" "share"), or devices per room for a timer's
 * light effect ("timer" / "timer_scenes"). Leaving the screen hands the choice back
 * (ChooseSituationModel.onstop), unless a popup is open, which is closed first.
 */
public class ActivityChooseSituation extends DefaultActivity {

    private ChooseSituationModel viewModel;
    /**
     * The decoration added last by setItemSpacing, kept so that a later call can remove it; it
     * stays null until the first call.
     */
    private RecyclerView.ItemDecoration spacing;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_choose_situation;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onPageInit(Bundle savedInstanceState) {
        viewModel = new ChooseSituationModel(dataBinding);
        String type = getIntent().getStringExtra("intent_type");
        setTitle(ChooseSituationModel.SHARE.equals(type) ? R.string.choose_situation_share_title : R.string.choose_situation_timer_title);
        // Absent extras reach setData as null, and a missing flag arrives as 0; the casts are
        // unchecked.
        viewModel.setData(type,
                (Map<String, List<HttpShareContentModel.UserDefinedBean.ScenesBean>>) getIntent().getSerializableExtra(ChooseSituationModel.INTENT_MAP_SELECTED),
                (V3_0TriggerInfo) getIntent().getSerializableExtra(ChooseSituationModel.INTENT_MAP_TIMER_SELECTED),
                getIntent().getStringExtra("intent_timer_index"),
                getIntent().getIntExtra(ChooseSituationModel.INTENT_FLAG, 0),
                (V3_0SnapshotInfo) getIntent().getSerializableExtra(ChooseSituationModel.INTENT_V3SNAP));
    }

    /** Spacing in dp between the room cards, left/right and top/bottom. */
    public void setItemSpacing(int horizontalDp, int verticalDp) {
        RecyclerView recyclerView = ((ActivityChooseSituationBinding) dataBinding).recyclerView;
        // Converts dp to pixels with the screen density and truncates; for example, 16 dp at
        // density 2.0 gives 32 px.
        final int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalDp, getResources().getDisplayMetrics());
        final int v = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalDp, getResources().getDisplayMetrics());
        // Without this removal, each call would stack another decoration and the gaps would add
        // up.
        if (spacing != null) {
            recyclerView.removeItemDecoration(spacing);
        }
        spacing = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each card gets half the gap on every side, so two neighbours end up a full gap
                // apart; for example, h = 32 gives 16 + 16. The outer edges of the list get only
                // the half gap.
                outRect.set(h / 2, v / 2, h / 2, v / 2);
            }
        };
        recyclerView.addItemDecoration(spacing);
    }

    @Override
    protected void onHomeButtonClick(View v) {
        viewModel.onstop();
    }

    @Override
    public void onBackPressed() {
        viewModel.onstop();
    }
}
