/*
 * Holds the bindable fields for one row in the message list and forwards row clicks and delete
 * presses to a listener, which MessageCenterViewModel supplies. Each call passes two indexes:
 * position into the full notice list and itemPosition into the visible rows.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

public class MessageItemViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> imgUrl = new ObservableField<>();
    public ObservableField<String> linkUrl = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    public ObservableBoolean isRead = new ObservableBoolean();
    /**
     * Index into the owner's full notice list, including notices hidden as deleted.
     */
    public ObservableInt position = new ObservableInt();
    /**
     * Index among the visible rows; the owner renumbers it after each change.
     */
    public ObservableInt itemPosition = new ObservableInt();
    public ObservableInt type = new ObservableInt();

    public MessageItemViewModel(){

    }

    /**
     * Clicks before a listener is set are ignored.
     */
    public void onItemClick(View view) {
        if(listner!=null){
            listner.onRead(position.get(),itemPosition.get());
        }
    }

    public void onDelete(View view) {
        if(listner!=null){
            listner.onDelete(position.get(),itemPosition.get());
        }
    }

    public messageListner listner;

    public void setListner(messageListner listner){
        this.listner = listner;
    }

    public interface messageListner{
        public void onRead(int position,int itemPosition);
        public void onDelete(int position,int itemPostion);
    }
}
