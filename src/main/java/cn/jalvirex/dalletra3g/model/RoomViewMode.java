/*
 * Serializable description of one room in the room layout: its group, room flag, RoomMode
 * settings, display order, selection and edit state, image and device id. The RoomView and both
 * RectF fields are transient, so Java serialization skips them. A deserialized instance has them
 * null until setViewData, setRoomRect and setRoomOrginRect are called again.
 */
package cn.jalvirex.dalletra3g.model;

import android.graphics.RectF;

import cn.jalvirex.dalletra3g.widget.RoomView;

import java.io.Serializable;

public class RoomViewMode implements Serializable, Cloneable {
  /**
   * 分组
   */
  private int groupID = 0;
  /**
   * 是否为房间
   */
  private boolean isRoom;
  /**
   * 房间内显示的设置
   */
  private RoomMode roomMode = null;
  /**
   * 房间展示的数据
   */
  private transient RoomView mView = null;
  /**
   * 房间矩形大小
   */
  private transient RectF mRoomRect = null;
  /**
   * 房间真实的大小
   */
  private transient RectF mRoomOrginRect;
  /**
   * 房间内部的显示信息排序
   */
  private int[] indexSort = {0, 1, 2};
  /**
   * 房间是否被选中
   */
  private Boolean isSelected = false;
  /**
   * 房间是否被编辑
   */
  private Boolean isEdited = false;
  /**
   * 房间图片
   */
  private String imageUrl = null;
  /**
   * 设备编号
   */
  private int devId;


  public RoomViewMode() {
  }

  /**
   * groupID has no setter, so this constructor is the only way to give it a value other than 0.
   */
  public RoomViewMode(int groupID) {
    this.groupID = groupID;
  }

  public int getDevId() {
    return devId;
  }

  public void setDevId(int devId) {
    this.devId = devId;
  }

  public RoomView getViewData() {
    return mView;
  }

  public void setViewData(RoomView mView) {
    this.mView = mView;
  }

  public void setRoomRect(RectF mRoomRect) {
    this.mRoomRect = mRoomRect;
  }

  public RectF getRoomRect() {
    return mRoomRect;
  }

  public boolean isRoom() {
    return isRoom;
  }

  public void setRoom(boolean room) {
    isRoom = room;
  }

  public void setRoomMode(RoomMode roomMode) {
    this.roomMode = roomMode;
  }

  public RoomMode getRoomMode() {
    return roomMode;
  }

  public void setRoomOrginRect(RectF mRoomOrginRect) {
    this.mRoomOrginRect = mRoomOrginRect;
  }

  public RectF getRoomOrginRect() {
    return this.mRoomOrginRect;
  }

  public int getGroupID() {
    return groupID;
  }

  /**
   * The array is stored by reference, not copied. The default order is {0, 1, 2}, and
   * getRoomInfoSork returns that same array, so changes made to it alter this room's order.
   */
  public void setRoomInfoSork(int[] infoSort) {
    indexSort = infoSort;
  }

  public int[] getRoomInfoSork() {
    return this.indexSort;
  }

  public Boolean isSelected() {
    return isSelected;
  }

  public void setIsEdited(Boolean isEdited) {
    this.isEdited = isEdited;
  }

  /**
   * isSelected and getSelected read the same Boolean field, and both return null if
   * setSelected(null) was called.
   */
  public Boolean getSelected() {
    return isSelected;
  }

  public void setSelected(Boolean selected) {
    isSelected = selected;
  }

  public Boolean isEdited() {
    return isEdited;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }
}
