/*
 * Fills one pager page with a three-column grid of scenes. setScenes must be called before init,
 * because init reads scenes and builds the rows at once. initData creates the empty check map, the
 * model list and the adapter. setData then converts each V3_0SnapshotInfo into a share-content
 * ScenesBean with string fields, wraps it in an item model with its index, and marks it checked
 * when its id is a key of listChecked.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.dalletra.lettinsdk.DalletraModel.HttpShareContentModel;
import cn.dalletra.lettinsdk.db.model.V3_0SnapshotInfo;
import cn.jalvirex.dalletra3g.binding.PagerAdapterItemBinding;
import cn.jalvirex.dalletra3g.model.ChooseSceneItemModel;
import cn.jalvirex.dalletra3g.ui.adapter.ChooseSituationAdapter;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseSceneViewModel extends BaseViewModel  implements ActionBarClickListener {
    CustomRecyclerView crv;
    private List<V3_0SnapshotInfo> scenes;
    /**
     * Maps a snapshot id to a string. initData creates it again on every init.
     */
    public Map<Long,String> listChecked;
    List<ChooseSceneItemModel> models;
    ChooseSituationAdapter adapter;
    public static final String INDEX = "index";
    public static final String ROOM_ID = "room_id";
    public static final String SCENES = "scenes";
    String roomId;

    public ChooseSceneViewModel(ViewDataBinding binding) {
        super(binding);

    }

    @Override
    public void onActionBarClick(View view) {

    }

    @Override
    public void init() {
        ((PagerAdapterItemBinding)mBinding).setViewModel(this);
        initData();
        setData();

    }
    public void setScenes(List<V3_0SnapshotInfo> scenes,String roomId){
        this.scenes=scenes;
        this.roomId=roomId;
    }

    private void initData(){
        listChecked=new HashMap<Long,String>();
        models=new ArrayList<ChooseSceneItemModel>();
        adapter=new ChooseSituationAdapter(models);
        crv=((PagerAdapterItemBinding)mBinding).recycler;
        crv.setLayoutManager(new GridLayoutManager(mBaseActivity,3));
        crv.setAdapter(adapter);

    }
    private void setData(){
        // A null or empty scene list adds no rows and leaves the adapter unchanged.
        if(!DalletraUtils.CommonUtils.isEmptyList(scenes)){
            for(int i=0;i<scenes.size();i++){
                ChooseSceneItemModel itemModel=new ChooseSceneItemModel();
                HttpShareContentModel.UserDefinedBean.ScenesBean sceneInfo=new HttpShareContentModel.UserDefinedBean.ScenesBean();
                // The icon id, snapshot id and type are turned into strings, as the bean's setters
                // take them.
                sceneInfo.setPIndex(scenes.get(i).getIconID()+"");
                sceneInfo.setSceneId(scenes.get(i).getSnapShortID()+"");
                sceneInfo.setSceneName(scenes.get(i).getName());
                sceneInfo.setSceneType(String.valueOf(scenes.get(i).getType()));
                itemModel.setData(sceneInfo,i,null,mBaseActivity,null);
                if(listChecked.containsKey(scenes.get(i).getSnapShortID())){
                    itemModel.setIs_checked(true);
                }
                models.add(itemModel);
            }
            // The adapter is filled on the UI thread, so setData can run from any thread.
            mBaseActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.setNewData(models);
                    adapter.notifyDataSetChanged();
                }
            });
        }

    }
}
