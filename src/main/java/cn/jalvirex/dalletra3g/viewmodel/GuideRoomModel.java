/*
 * Observable room name for one cell, filled from RoomModel names by the room confirmation screen.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ObservableField;

public class GuideRoomModel {

    public ObservableField<String> roomName =new ObservableField<>();

}
