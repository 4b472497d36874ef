/*
 * Binds one row of the choose-device-in-room list to a ChooseDevInRoomItem. A change in any
 * observed field (isSelect, selectStr, totalStr, roomName) sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings then reads and clears those bits and refreshes only the affected
 * views: the room name, the select and total texts, and the row background. The background is a
 * highlighted drawable when isSelect is true and a plain one otherwise. There are no listeners or
 * watchers, so data flows only from the model to the views.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChooseDevInRoomItem;

public class ChooseDevInRoomItemBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Bits of pending work: 0x1 isSelect, 0x2 selectStr, 0x4 totalStr, 0x8 roomName, 0x10 the view
   * model, 0x20 full refresh. It stays at -1 until the constructor's invalidateAll sets it to
   * 0x20.
   */
  private long mDirtyFlags = -1L;
  // views
  private final RelativeLayout rootLayout;
  private final LinearLayout itemLayout;
  private final TextView roomNameView;
  private final TextView selectStrView;
  private final TextView totalStrView;
  // variables
  private ChooseDevInRoomItem viewModel;

  public ChooseDevInRoomItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 4);
    // Picks out the five tagged views by index: 0 root, 1 item layout, 2 room name, 3 select text,
    // 4 total text. Each tag is then cleared.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.itemLayout = (LinearLayout) bindings[1];
    this.itemLayout.setTag(null);
    this.roomNameView = (TextView) bindings[2];
    this.roomNameView.setTag(null);
    this.selectStrView = (TextView) bindings[3];
    this.selectStrView.setTag(null);
    this.totalStrView = (TextView) bindings[4];
    this.totalStrView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 on its own passes every mask in executeBindings (0x31, 0x32, 0x34, 0x38), so the
        // next pass refreshes all views.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    switch(variableId) {
        // Variable id 27 is the view model; other ids return false, meaning nothing was set.
        case 27 :
            setViewModel((ChooseDevInRoomItem) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
  }

  public void setViewModel(ChooseDevInRoomItem viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Setting 0x10 makes every field block re-read its value from the new model on the next
        // pass.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  public ChooseDevInRoomItem getViewModel() {
    return viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 to 3 match the updateRegistration calls in executeBindings: isSelect, selectStr,
    // totalStr, roomName.
    switch (localFieldId) {
      case 0 :
        return onChangeIsSelect((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeSelectStr((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeTotalStr((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeRoomName((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIsSelect(ObservableBoolean IsSelect, int fieldId) {
    // Only fieldId 0, meaning the whole observable changed, marks 0x1 and returns true to ask for
    // a rebind; other ids return false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeSelectStr(ObservableField<String> SelectStr, int fieldId) {
    // Same pattern as onChangeIsSelect, but it marks 0x2.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeTotalStr(ObservableField<String> TotalStr, int fieldId) {
    // Same pattern, but it marks 0x4.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeRoomName(ObservableField<String> RoomName, int fieldId) {
    // Same pattern, but it marks 0x8.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot and clears under the lock, so a change made during the update sets a new
    // bit and is handled in a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.databinding.ObservableBoolean viewModelIsSelect = null;
    cn.jalvirex.dalletra3g.viewmodel.ChooseDevInRoomItem viewModel = this.viewModel;
    boolean viewModelIsSelectGet = false;
    java.lang.String viewModelSelectStrGet = null;
    java.lang.String viewModelRoomNameGet = null;
    android.databinding.ObservableField<java.lang.String> viewModelRoomName = null;
    android.databinding.ObservableField<java.lang.String> viewModelSelectStr = null;
    Drawable itemLayoutViewModelIsSelectItemLayoutAndroidDrawableSmallRadiuMianHighlightItemLayoutAndroidDrawableSmallRadiu = null;
    android.databinding.ObservableField<java.lang.String> viewModelTotalStr = null;
    java.lang.String viewModelTotalStrGet = null;

    if ((dirtyFlags & 0x3fL) != 0) {


        // Worked case: when isSelect flips to true, dirtyFlags is 0x1. 0x1 & 0x31 is non-zero, the
        // value true picks small_radiu_mian_highlight, and only the background is reset. The 0x32,
        // 0x34 and 0x38 blocks are skipped.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSelect
                    viewModelIsSelect = viewModel.isSelect;
                }
                // Slot 0 follows the model's current isSelect, so later set() calls on it reach
                // onChangeIsSelect.
                updateRegistration(0, viewModelIsSelect);


                // A null model or null isSelect leaves the flag false, which gives the plain
                // small_radiu background.
                if (viewModelIsSelect != null) {
                    // read viewModel.isSelect.get()
                    viewModelIsSelectGet = viewModelIsSelect.get();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelIsSelectGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.isSelect.get() ? @drawable/small_radiu_mian_highlight : @drawable/small_radiu
                itemLayoutViewModelIsSelectItemLayoutAndroidDrawableSmallRadiuMianHighlightItemLayoutAndroidDrawableSmallRadiu = viewModelIsSelectGet ? getDrawableFromResource(itemLayout, R.drawable.small_radiu_mian_highlight) : getDrawableFromResource(itemLayout, R.drawable.small_radiu);
        }
        if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectStr
                    viewModelSelectStr = viewModel.selectStr;
                }
                // Slot 1 now follows the current selectStr.
                updateRegistration(1, viewModelSelectStr);


                if (viewModelSelectStr != null) {
                    // read viewModel.selectStr.get()
                    viewModelSelectStrGet = viewModelSelectStr.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.totalStr
                    viewModelTotalStr = viewModel.totalStr;
                }
                // Slot 2 now follows the current totalStr.
                updateRegistration(2, viewModelTotalStr);


                if (viewModelTotalStr != null) {
                    // read viewModel.totalStr.get()
                    viewModelTotalStrGet = viewModelTotalStr.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.roomName
                    viewModelRoomName = viewModel.roomName;
                }
                // Slot 3 now follows the current roomName.
                updateRegistration(3, viewModelRoomName);


                if (viewModelRoomName != null) {
                    // read viewModel.roomName.get()
                    viewModelRoomNameGet = viewModelRoomName.get();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x31L) != 0) {

        // The background is replaced only when isSelect or the model changed, or on a full
        // refresh.
        ViewBindingAdapter.setBackground(this.itemLayout, itemLayoutViewModelIsSelectItemLayoutAndroidDrawableSmallRadiuMianHighlightItemLayoutAndroidDrawableSmallRadiu);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        // A null model or null roomName passes null text to the view.
        TextViewBindingAdapter.setText(this.roomNameView, viewModelRoomNameGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        TextViewBindingAdapter.setText(this.selectStrView, viewModelSelectStrGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        TextViewBindingAdapter.setText(this.totalStrView, viewModelTotalStrGet);
    }
  }
  public static ChooseDevInRoomItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ChooseDevInRoomItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates choose_dev_in_room_item with the given component, optionally attaching it to root.
    return (ChooseDevInRoomItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.choose_dev_in_room_item, root, attachToRoot, bindingComponent);
  }
  public static ChooseDevInRoomItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ChooseDevInRoomItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then checks and binds the new view.
    return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.choose_dev_in_room_item, null, false), bindingComponent);
  }
  public static ChooseDevInRoomItemBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ChooseDevInRoomItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Accepts only this layout's root view, recognised by its tag; any other view throws
    // RuntimeException naming the tag it found.
    if (!"layout/choose_dev_in_room_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ChooseDevInRoomItemBinding(bindingComponent, view);
  }
}
