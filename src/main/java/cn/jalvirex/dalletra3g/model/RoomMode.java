/*
 * Serializable rectangle record for one room entry, holding its position, size, edge coordinates,
 * selection state, label, device and view model as public fields.
 */
package cn.jalvirex.dalletra3g.model;

import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.viewmodel.DalletraViewModel;

import java.io.Serializable;

public class RoomMode implements Serializable {
  public int x;
  public int y;
  public int w;
  public int h;
  public int l;
  public int t;
  public int r;
  public int b;
  public int position;
  public boolean isSelected;
  public String txt;
  public V3_0DevInfo devInfo;
  public DalletraViewModel dalletraViewModel;

  public RoomMode(int x, int y, int w, int h, int position, boolean isSelected, String txt, V3_0DevInfo devInfo, DalletraViewModel dalletraViewModel) {
    this.x = x;
    this.y = y;
    this.w = w;
    this.h = h;
    // The edges are derived only once, here. For example, x 10, y 20, w 30 and h 40 give l 10, t
    // 20, r 40 and b 60, and later writes to x, y, w or h do not update them.
    l = x;
    t = y;
    r = x + w;
    b = y + h;
    this.position = position;
    this.isSelected = isSelected;
    this.txt = txt;
    this.devInfo = devInfo;
    this.dalletraViewModel = dalletraViewModel;

    Logger.log("X--" + x + "--" + y + "---" + w + "---" + h);
  }
}
