/*
 * Row model for one entry of a recovery list built from HttpFeedbackRecoveryListModel.ObjBean
 * items. setData fills the title and time fields and keeps the item. The two click handlers pass
 * that item and the row index to a MyItemDataCallback given through setCallback, and compareTo
 * orders the rows newest first by their time.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.view.View;

import cn.jalvirex.dalletra3g.model.HttpFeedbackRecoveryListModel;
import cn.jalvirex.dalletra3g.utils.TimeUtils;

public class RecoveryItemViewModel implements Comparable<RecoveryItemViewModel> {

    /**
     * Created in the constructor; title and time are only created by setData, so they stay null
     * until it runs.
     */
    public ObservableInt index ;
    public ObservableField<String> title ;
    public ObservableField<String> time ;
    public MyItemDataCallback callback;
    HttpFeedbackRecoveryListModel.ObjBean item;

    public RecoveryItemViewModel() {
        index = new ObservableInt();
    }

    /**
     * Needs setCallback to have been called first.
     */
    public void onRecovery(View view){
        callback.onRecovery(item,index.get());
    }

    public void onDeleteItem(View view){
        callback.onDeleteItem(item,index.get(),this);
    }

    public void setData(HttpFeedbackRecoveryListModel.ObjBean item,int index){
        this.index.set(index);
        title = new ObservableField<>();
        time = new ObservableField<>();
        if (item != null){
            // A null mark shows as an empty title; a null item leaves both fields empty but still
            // replaces the stored item.
            title.set(item.getMark() == null ? "" : item.getMark());
            time.set(item.getTime());
        }
        this.item = item;
    }

    public void setCallback(MyItemDataCallback callback) {
        this.callback = callback;
    }

    // newer items sort first
    @Override
    public int compareTo(@NonNull RecoveryItemViewModel o) {
        // Both times are rewritten as yyyyMMddHHmmss, a 14-digit number, so comparing them as
        // longs gives chronological order. A missing time, or any parse failure, sorts after
        // every parsed time.
        long oTime = sortKey(o);
        long thisTime = sortKey(this);
        // Reversed order: the row with the larger key returns -1 and sorts first, and two rows
        // without a usable time compare as equal.
        if (oTime>thisTime){
            return 1;
        }else if(thisTime>oTime){
            return -1;
        }else{
            return 0;
        }
    }

    private static long sortKey(RecoveryItemViewModel vm) {
        // Checks the displayed time field, but then parses the stored item's time string.
        if (vm.time == null || vm.time.get() == null) {
            return Long.MIN_VALUE;
        }
        try {
            return Long.valueOf(TimeUtils.convertFormat(vm.item.getTime(),"yyyy-MM-dd HH:mm:ss","yyyyMMddHHmmss"));
        } catch (Exception e) {
            return Long.MIN_VALUE;
        }
    }

    /**
     * The item and position passed back are the ones last given to setData; onDeleteItem also
     * passes the row itself.
     */
    public interface MyItemDataCallback{
        void onRecovery(HttpFeedbackRecoveryListModel.ObjBean item, int position);
        void onDeleteItem(HttpFeedbackRecoveryListModel.ObjBean item, int position, RecoveryItemViewModel viewModel);
    }
}
