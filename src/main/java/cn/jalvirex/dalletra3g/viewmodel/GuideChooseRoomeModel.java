/*
 * Item model for one room cell in a grid, holding a name and a count stored as text. numState is
 * true only while the count parses to a non-zero number. Tapping the cell raises the count by one
 * and reports the cell's position to the listener. onDel lowers the count but never below zero.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;

public class GuideChooseRoomeModel {

    public ObservableField<String> roomName =new ObservableField<>();

    public ObservableField<String> stringNum =new ObservableField<>();

    public ObservableBoolean numState=new ObservableBoolean();

    public ObservableInt position =new ObservableInt();

    public GuideChooseRoomeModel() {
        // Runs on every set of stringNum, so numState never needs to be set by hand. Text that is
        // not a number throws in Integer.parseInt.
        stringNum.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (TextUtils.isEmpty(stringNum.get())){
                    numState.set(false);
                }else if (Integer.parseInt(stringNum.get())==0){
                    numState.set(false);
                }else {
                    numState.set(true);
                }
            }
        });
    }

    /**
     * May stay null; onItemClick checks for that before calling it.
     */
    public GridItemCLickListner lickListner;

    /**
     * Example: empty text counts as 0 and becomes "1", and "4" becomes "5". The listener fires
     * after the count changes.
     */
    public void onItemClick(View view){
        int integer;
        String trim = stringNum.get();
        if (!TextUtils.isEmpty(trim)){
            integer = Integer.parseInt(trim);
        }else {
            integer=0;
        }
        int num = integer + 1;
        stringNum.set("" + num);
        if (lickListner!=null){
            lickListner.onItemclick(position.get());
        }
    }

    /**
     * Example: "3" becomes "2", while "0" and empty text both become "0".
     */
    public void onDel(){
        int integer;
        String trim = stringNum.get();
        if (!TextUtils.isEmpty(trim)){
            integer = Integer.parseInt(trim);
            if (integer>0){
                integer--;
            }
        }else {
            integer=0;
        }
        stringNum.set(""+integer);
    }

    public void setListner(GridItemCLickListner lickListner) {
        this.lickListner = lickListner;
    }

    public interface GridItemCLickListner{
        void onItemclick(int positon);
    }
}
