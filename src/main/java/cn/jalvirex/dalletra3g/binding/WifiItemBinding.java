/*
 * Binds the wifi_item row layout to a WifiItemViewModel, driving five views from six observable
 * fields. isEncry shows the lock icon, isCureent the current icon, wifiName the text, rssi the
 * signal icon through WifiItemViewModel.loadImage, and position together with isShowView the
 * detail panel. Each field has a dirty bit and a slot (isEncry 0x1/0, isShowView 0x2/1, rssi
 * 0x4/2, isCureent 0x8/3, wifiName 0x10/4, position 0x20/5), plus 0x40 for a new view model and
 * 0x80 for full invalidation. executeBindings tests one mask per view, so a single changed field
 * touches only the views that depend on it. The row root and the detail panel share one click
 * listener that forwards to onItemClick.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.WifiItemViewModel;

public class WifiItemBinding extends ViewDataBinding
{
  private static final IncludedLayouts includes = null;
  private static final SparseIntArray viewIds = null;
  private long dirtyFlags = -1L;
  private final LinearLayout detailPanel;
  private final ImageView currentIcon;
  private final LinearLayout itemRoot;
  private ItemClickListener itemListener;
  private final ImageView lockIcon;
  private final ImageView signalIcon;
  private WifiItemViewModel viewModel;
  private final TextView wifiNameText;

  public WifiItemBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Six observable slots, numbered as in onFieldChange.
    super(paramDataBindingComponent, paramView, 6);
    // All six views are found by binding tag, so each tag is cleared after mapping.
    Object[] arrayOfObject = mapBindings(paramDataBindingComponent, paramView, 6, includes, viewIds);
    this.itemRoot = ((LinearLayout)arrayOfObject[0]);
    this.itemRoot.setTag(null);
    this.detailPanel = ((LinearLayout)arrayOfObject[1]);
    this.detailPanel.setTag(null);
    this.currentIcon = ((ImageView)arrayOfObject[2]);
    this.currentIcon.setTag(null);
    this.wifiNameText = ((TextView)arrayOfObject[3]);
    this.wifiNameText.setTag(null);
    this.lockIcon = ((ImageView)arrayOfObject[4]);
    this.lockIcon.setTag(null);
    this.signalIcon = ((ImageView)arrayOfObject[5]);
    this.signalIcon.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

    public static WifiItemBinding bind(View paramView)
    {
        return bind(paramView, DataBindingUtil.getDefaultComponent());
    }

  public static WifiItemBinding bind(View paramView, DataBindingComponent paramDataBindingComponent)
  {
    if ("layout/wifi_item_0".equals(paramView.getTag()))
      return new WifiItemBinding(paramDataBindingComponent, paramView);
    throw new RuntimeException("view tag isn't correct on view:" + paramView.getTag());
  }

  public static WifiItemBinding inflate(LayoutInflater paramLayoutInflater)
  {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }

  public static WifiItemBinding inflate(LayoutInflater paramLayoutInflater, DataBindingComponent paramDataBindingComponent)
  {
    return bind(paramLayoutInflater.inflate(R.layout.wifi_item, null, false), paramDataBindingComponent);
  }

  public static WifiItemBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }

  public static WifiItemBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, DataBindingComponent paramDataBindingComponent)
  {
    return (WifiItemBinding)DataBindingUtil.inflate(paramLayoutInflater, R.layout.wifi_item, paramViewGroup, paramBoolean, paramDataBindingComponent);
  }

  private boolean onChangeIsCurrent(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    // Like the other five handlers, only property id 0 marks the field dirty, here with bit 0x8
    // for isCureent.
    switch (paramInt)
    {
    default:
      return false;
    case 0:
    }
    synchronized (this)
    {
      this.dirtyFlags = (8L | this.dirtyFlags);
    }
    return true;
  }

  private boolean onChangeIsEncry(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    switch (paramInt)
    {
    default:
      return false;
    case 0:
    }
    synchronized (this)
    {
      this.dirtyFlags = (0x1L | this.dirtyFlags);
    }
    return true;
  }

  private boolean onChangeIsShowView(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    switch (paramInt)
    {
    default:
      return false;
    case 0:
    }
    synchronized (this)
    {
      this.dirtyFlags = (0x2L | this.dirtyFlags);
    }
    return true;
  }

  private boolean onChangePosition(ObservableInt paramObservableInt, int paramInt)
  {
    switch (paramInt)
    {
    default:
      return false;
    case 0:
    }
    synchronized (this)
    {
      this.dirtyFlags = (0x20L | this.dirtyFlags);
    }
    return true;
  }

  private boolean onChangeRssi(ObservableInt paramObservableInt, int paramInt)
  {
    switch (paramInt)
    {
    default:
      return false;
    case 0:
    }
    synchronized (this)
    {
      this.dirtyFlags = (0x4L | this.dirtyFlags);
    }
    return true;
  }

  private boolean onChangeWifiName(ObservableField<String> paramObservableField, int paramInt)
  {
    switch (paramInt)
    {
    default:
      return false;
    case 0:
    }
    synchronized (this)
    {
      this.dirtyFlags = (0x10L | this.dirtyFlags);
    }
    return true;
  }

  @Override
  protected void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.dirtyFlags;
      // Snapshot and clear under the lock; changes during the pass set new bits and schedule
      // another pass.
      this.dirtyFlags = 0L;
    }
    WifiItemViewModel localWifiItemViewModel = this.viewModel;
    ObservableBoolean localObservableBoolean2 = null;
    int j = 0;
    ItemClickListener localItemClickListener1 = null;
    int k;
    String str;
    int m;
    boolean bool1;
    // 0xFF covers every input bit, so this block runs on any change; each inner test pairs one
    // field's bit with 0x40 and 0x80.
    if ((0xFFL & l) != 0L)
    {
      // 0xC1 combines isEncry, view model and full refresh, the inputs of the lock icon.
      if ((l & 0xC1L) != 0L)
      {
        if (localWifiItemViewModel != null)
          localObservableBoolean2 = localWifiItemViewModel.isEncry;
        updateRegistration(0, localObservableBoolean2);
        boolean bool2;
        if (localObservableBoolean2 != null)
          bool2 = localObservableBoolean2.get();
        else
          bool2 = false;
        if ((l & 0xC1L) != 0L)
        {
          if (bool2)
            l |= 0x2000L;
          else
            l |= 0x1000L;
        }
        // The lock icon is visible (0) for an encrypted entry and GONE (8) otherwise, including
        // when the view model or field is null.
        j = bool2 ? 0 : 8;
      }
      // The listener is set up only for a new view model or a full refresh, and only when the view
      // model exists; otherwise localItemClickListener1 stays null and any earlier click listener
      // is removed.
      if (((l & 0xC0L) != 0L) && (localWifiItemViewModel != null))
      {
        ItemClickListener localItemClickListener;
        if (this.itemListener == null)
        {
          localItemClickListener = new ItemClickListener();
          this.itemListener = localItemClickListener;
        }
        else
        {
          localItemClickListener = this.itemListener;
        }
        localItemClickListener1 = localItemClickListener.setViewModel(localWifiItemViewModel);
      }
      // With no view model, the signal icon is loaded for rssi 0.
      if ((l & 0xC4L) != 0L)
      {
        ObservableInt localObservableInt;
        if (localWifiItemViewModel != null)
          localObservableInt = localWifiItemViewModel.rssi;
        else
          localObservableInt = null;
        updateRegistration(2, localObservableInt);
        if (localObservableInt != null)
          k = localObservableInt.get();
        else
          k = 0;
      }
      else
      {
        k = 0;
      }
      if ((l & 0xC8L) != 0L)
      {
        ObservableBoolean localObservableBoolean1;
        if (localWifiItemViewModel != null)
          localObservableBoolean1 = localWifiItemViewModel.isCureent;
        else
          localObservableBoolean1 = null;
        updateRegistration(3, localObservableBoolean1);
        boolean bool3;
        if (localObservableBoolean1 != null)
          bool3 = localObservableBoolean1.get();
        else
          bool3 = false;
        if ((l & 0xC8L) != 0L)
        {
          if (bool3)
            l |= 0x200L;
          else
            l |= 0x100L;
        }
        // The current icon is visible only when isCureent is true; a null field hides it.
        m = bool3 ? 0 : 8;
      }
      else
      {
        m = 0;
      }
      if ((l & 0xD0L) != 0L)
      {
        ObservableField<String> localObservableField;
        if (localWifiItemViewModel != null)
          localObservableField = localWifiItemViewModel.wifiName;
        else
          localObservableField = null;
        updateRegistration(4, localObservableField);
        if (localObservableField != null)
          str = localObservableField.get();
        else
          str = null;
      }
      else
      {
        str = null;
      }
      // 0xE2 combines isShowView, position, view model and full refresh, because the panel depends
      // on both fields.
      if ((0xE2L & l) != 0L)
      {
        ObservableInt localObservableInt2;
        if (localWifiItemViewModel != null)
          localObservableInt2 = localWifiItemViewModel.position;
        else
          localObservableInt2 = null;
        updateRegistration(5, localObservableInt2);
        // A null position field counts as 0, which forces the panel visible.
        bool1 = (localObservableInt2 != null ? localObservableInt2.get() : 0) == 0;
        if ((0xE2L & l) != 0L)
        {
          if (bool1)
            l |= 0x800L;
          else
            l |= 0x400L;
        }
      }
      else
      {
        bool1 = false;
      }
    }
    else
    {
      k = 0;
      localItemClickListener1 = null;
      str = null;
      j = 0;
      m = 0;
      bool1 = false;
    }
    // the item at position 0 always shows its panel, the others follow isShowView
    int i;
    // isShowView is read and slot 1 re-registered only in passes where position is nonzero; while
    // position is 0, neither happens.
    if ((0x400L & l) != 0L)
    {
      ObservableBoolean localObservableBoolean3;
      if (localWifiItemViewModel != null)
        localObservableBoolean3 = localWifiItemViewModel.isShowView;
      else
        localObservableBoolean3 = null;
      updateRegistration(1, localObservableBoolean3);
      boolean bool4;
      if (localObservableBoolean3 != null)
        bool4 = localObservableBoolean3.get();
      else
        bool4 = false;
      if ((0x400L & l) != 0L)
      {
        if (bool4)
          l |= 0x8000L;
        else
          l |= 0x4000L;
      }
      // Example: position 3 with isShowView false sets 0x400, gives bool4 false and i = 8, and the
      // next block keeps 8 since bool1 is false, so the panel is GONE.
      i = bool4 ? 0 : 8;
    }
    else
    {
      i = 0;
    }
    // Position 0 overrides whatever isShowView produced with 0, meaning visible.
    if ((0xE2L & l) != 0L)
    {
      if (bool1)
        i = 0;
    }
    else
    {
      i = 0;
    }
    if ((l & 0xC0L) != 0L)
    {
      // The same listener instance goes on the row root and the detail panel, so a click on either
      // reaches onItemClick.
      this.itemRoot.setOnClickListener(localItemClickListener1);
      this.detailPanel.setOnClickListener(localItemClickListener1);
    }
    if ((l & 0xE2L) != 0L)
      this.detailPanel.setVisibility(i);
    if ((l & 0xC8L) != 0L)
      this.currentIcon.setVisibility(m);
    if ((l & 0xD0L) != 0L)
      TextViewBindingAdapter.setText(this.wifiNameText, str);
    if ((l & 0xC1L) != 0L)
      this.lockIcon.setVisibility(j);
    // The signal icon is refreshed on rssi, view model or full-refresh changes; which image is
    // shown is left to loadImage.
    if ((l & 0xC4L) != 0L)
      WifiItemViewModel.loadImage(this.signalIcon, k);
  }

  public WifiItemViewModel getViewModel()
  {
    return this.viewModel;
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 0x80 alone refreshes everything because every per-view mask includes it.
      this.dirtyFlags = 128L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Slot numbers match the updateRegistration calls in executeBindings; slot 5, position, is
    // handled after the switch.
    switch (paramInt1)
    {
    default:
      return false;
    case 0:
      return onChangeIsEncry((ObservableBoolean)paramObject, paramInt2);
    case 1:
      return onChangeIsShowView((ObservableBoolean)paramObject, paramInt2);
    case 2:
      return onChangeRssi((ObservableInt)paramObject, paramInt2);
    case 3:
      return onChangeIsCurrent((ObservableBoolean)paramObject, paramInt2);
    case 4:
      return onChangeWifiName((ObservableField)paramObject, paramInt2);
    case 5:
    }
    return onChangePosition((ObservableInt)paramObject, paramInt2);
  }

  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    // Only variable id 27 is accepted; any other id returns false.
    switch (paramInt)
    {
    default:
      return false;
    case 27:
    }
    setViewModel((WifiItemViewModel)paramObject);
    return true;
  }

  public void setViewModel(WifiItemViewModel paramWifiItemViewModel)
  {
    this.viewModel = paramWifiItemViewModel;
    synchronized (this)
    {
      // Bit 0x40 is in every per-view mask, so a new view model rebinds all views and re-registers
      // its fields.
      this.dirtyFlags = (0x40L | this.dirtyFlags);
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  /**
   * Holds the row's view model; setViewModel returns null for a null model so the binding attaches
   * no listener, and onClick passes the clicked view to onItemClick.
   */
  public static class ItemClickListener
    implements View.OnClickListener
  {
    private WifiItemViewModel value;

    public ItemClickListener setViewModel(WifiItemViewModel paramWifiItemViewModel)
    {
      this.value = paramWifiItemViewModel;
      if (paramWifiItemViewModel == null)
        return null;
      return this;
    }

    @Override
    public void onClick(View paramView)
    {
      this.value.onItemClick(paramView);
    }
  }
}
