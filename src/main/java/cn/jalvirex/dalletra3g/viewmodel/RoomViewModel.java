/*
 * Holds the observable fields bound to one row of the room list. The movedevroomIcon binding
 * adapter loads an int resource ID into an ImageView through Glide.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class RoomViewModel {
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> roomName = new ObservableField<>();
    public ObservableInt roomId = new ObservableInt();
    public ObservableInt icon = new ObservableInt();
    public ObservableInt iconId = new ObservableInt();

    @BindingAdapter(value = "movedevroomIcon")
    public static void loadmovedevroomIcon(ImageView imageView, int icon) {
        Glide.with(imageView.getContext()).load(Integer.valueOf(icon)).into(imageView);
    }
}
