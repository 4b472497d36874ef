/*
 * Builds the add-trigger screen: a horizontal list of five trigger tiles, plus a detail area whose
 * title, description, button label and background image follow the tapped tile. init fills
 * parallel arrays of titles and icons, then wires each tile's listener to update the observable
 * fields. It starts with the first tile selected and its voice-control content shown.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ActivityAddTrigerBinding;
import cn.jalvirex.dalletra3g.ui.adapter.AddTrigerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddTrigerViewModel extends BaseViewModel{
    public ObservableInt url;
    public ObservableField<String> curentTxt;
    public ObservableField<String> btnName;
    public ObservableField<String> curentContent;
    private RecyclerView recyclerView;
    private List<AddTrigerItemModel> itemModels;
    private AddTrigerAdapter adapter;
    private String[] txt;
    private String[] manTxt;
    private int[] itemIcon;
    public AddTrigerViewModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {
        ((ActivityAddTrigerBinding)mBinding).setViewmodel(this);
        recyclerView = ((ActivityAddTrigerBinding)mBinding).recyclerTriger;
        itemModels = new ArrayList<>();
        url = new ObservableInt();
        // A server ID other than 1 selects the English voice background, and only ID 1 gets the
        // default one; the tile 0 branch below repeats the same rule.
        if (AppState.getServerId() !=1){
            url.set(R.mipmap.trigger_bg_add_voice_en);
        }else{
            url.set(R.mipmap.trigger_bg_add_voice);
        }
        curentTxt = new ObservableField<>();
        btnName =new ObservableField<>();
        mBaseActivity.setTitle(getResorce(R.string.trigger_add_title));
        curentTxt.set(getResorce(R.string.trigger_voice_control));
        btnName.set(getResorce(R.string.trigger_added));
        curentContent = new ObservableField<>();
        curentContent.set(getResorce(R.string.trigger_voice_control_discript));
        // The order must match itemIcon and the tile positions (0 voice, 1 weather, 2 warning, 3
        // traffic, 4 lock), because the listener looks up titles by position.
        txt = new String[]{getResorce(R.string.trigger_voice_control),getResorce(R.string.trigger_weather),
                getResorce(R.string.trigger_worning),getResorce(R.string.trigger_trafic),
                getResorce(R.string.trigger_locked)};
        manTxt = new String[]{""};
        itemIcon = new int[]{R.mipmap.trigger_icon_voice,R.mipmap.trigger_icon_weather,R.mipmap.trigger_icon_disa
                ,R.mipmap.trigger_icon_traffic,R.mipmap.trigger_icon_lock};
        adapter = new AddTrigerAdapter(itemModels);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The adapter is attached while the list is still empty, which is why notifyDataSetChanged
        // runs after the loop.
        adapter.bindToRecyclerView(recyclerView);
        // Five tiles, matching the length of both arrays; only tile 0 starts selected, agreeing
        // with the initial title and description set above.
        for (int i = 0;i<5;i++){
            AddTrigerItemModel model = new AddTrigerItemModel();
            model.position.set(i);
            if (i == 0){
                model.isSelect.set(true);
            }
            model.icon.set(itemIcon[i]);
            model.name.set(txt[i]);
                model.setListner(new AddTrigerItemModel.onAddListner() {
                    @Override
                    public void onItemClick(int postiton) {
                        // The title follows every reported position, while the switch below sets
                        // content only for positions 0 to 3; tiles 1 to 3 get the coming-soon
                        // button label.
                        curentTxt.set(txt[postiton]);
                        switch (postiton){
                            case 0:
                                btnName.set(getResorce(R.string.trigger_added));
                                if (AppState.getServerId() !=1){
                                    url.set(R.mipmap.trigger_bg_add_voice_en);
                                }else{
                                    url.set(R.mipmap.trigger_bg_add_voice);
                                }
                                curentContent.set(getResorce(R.string.trigger_voice_control_discript));
                                break;
                            case 1:
                                btnName.set(getResorce(R.string.trigger_comming_soon));
                                url.set(R.mipmap.trigger_bg_add_weather);
                                curentContent.set(getResorce(R.string.trigger_weather_discript));
                                break;
                            case 2:
                                url.set(R.mipmap.trigger_bg_add_dia);
                                btnName.set(getResorce(R.string.trigger_comming_soon));
                                curentContent.set(getResorce(R.string.trigger_worning_discript));
                                break;
                            case 3:
                                btnName.set(getResorce(R.string.trigger_comming_soon));
                                url.set(R.mipmap.trigger_bg_add_traffic);
                                curentContent.set(getResorce(R.string.trigger_trafic_discript));
                                break;
                            // AddTrigerItemModel returns early for position 4 before calling the
                            // listener, so a tile click never reaches this branch.
                            default:
                                break;
                        }
                    }
                });

            // Every tile gets the same list that is still being filled; by the time a click
            // arrives it holds all five, so clearing the selection covers them all.
            model.setData(itemModels);
            itemModels.add(model);
        }
        adapter.notifyDataSetChanged();


    }
   /**
    * Sets the detail background from the resource ID held in url.
    */
   @BindingAdapter("trigerMainBg")
    public static void loadingTrigerManBg(ImageView liner, int resid) {
        liner.setImageResource(resid);
    }
}
