/*
 * Binds item_rcv_pageradapter and, once the host activity exists, reads the "index" argument and
 * hands the binding to a ChooseSceneViewModel.
 */
package cn.jalvirex.dalletra3g.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.dalletra.lettinsdk.db.model.V3_0SnapshotInfo;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChooseSceneViewModel;

import java.util.List;

public class ChooseSceneFragment extends DefaultFragment {


    private ChooseSceneViewModel viewModel;
    Long index;
    public List<V3_0SnapshotInfo> scenes;
    public static final String EXTRA_SCENES = "intent_scenes";
    public static final String EXTRA_ROOM_ID = "intent_room_id";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so that DefaultFragment.onCreateView, which runs later, inflates this
        // layout.
        this.layoutId = R.layout.item_rcv_pageradapter;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must have been set by the creator; Bundle.getLong returns 0 when "index"
        // is absent.
        index = getArguments().getLong("index");
        viewModel = new ChooseSceneViewModel(getBinding());
    }
}
