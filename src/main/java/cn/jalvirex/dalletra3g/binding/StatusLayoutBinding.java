/*
 * Binds a status layout to a StatusViewModel: its integer status decides whether the root layout
 * is shown, and its statusTxt string fills the text view. Bits 0x1 and 0x2 mark changes to those
 * two observables, 0x4 a new view model and 0x8 a full invalidation. setViewModel, the onChange
 * handlers and invalidateAll set these bits, and executeBindings consumes them in one pass. The
 * view model reference itself is not registered for changes; only its two fields are, in slots 0
 * and 1, during executeBindings.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.StatusViewModel;

public class StatusLayoutBinding extends ViewDataBinding
{
  private static final IncludedLayouts includes = null;
  /**
   * Null because both mapped views carry binding tags, so none needs to be looked up by id.
   */
  private static final SparseIntArray viewIds = null;
  private long dirtyFlags = -1L;
  private final LinearLayout root;
  private final TextView statusText;
  private StatusViewModel viewModel;

  public StatusLayoutBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Two observable slots: 0 for status and 1 for statusTxt.
    super(paramDataBindingComponent, paramView, 2);
    Object[] arrayOfObject = mapBindings(paramDataBindingComponent, paramView, 2, includes, viewIds);
    this.root = ((LinearLayout)arrayOfObject[0]);
    this.root.setTag(null);
    this.statusText = ((TextView)arrayOfObject[1]);
    this.statusText.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  public static StatusLayoutBinding bind(View paramView)
  {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }

  public static StatusLayoutBinding bind(View paramView, DataBindingComponent paramDataBindingComponent)
  {
    if ("layout/status_layout_0".equals(paramView.getTag()))
      return new StatusLayoutBinding(paramDataBindingComponent, paramView);
    throw new RuntimeException("view tag isn't correct on view:" + paramView.getTag());
  }

  public static StatusLayoutBinding inflate(LayoutInflater paramLayoutInflater)
  {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }

  public static StatusLayoutBinding inflate(LayoutInflater paramLayoutInflater, DataBindingComponent paramDataBindingComponent)
  {
    return bind(paramLayoutInflater.inflate(R.layout.status_layout, null, false), paramDataBindingComponent);
  }

  public static StatusLayoutBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }

  public static StatusLayoutBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, DataBindingComponent paramDataBindingComponent)
  {
    return (StatusLayoutBinding)DataBindingUtil.inflate(paramLayoutInflater, R.layout.status_layout, paramViewGroup, paramBoolean, paramDataBindingComponent);
  }

  private boolean onChangeStatus(ObservableInt paramObservableInt, int paramInt)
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

  private boolean onChangeStatusTxt(ObservableField<String> paramObservableField, int paramInt)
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

  @Override
  protected void executeBindings()
  {
    String str = null;
    int i = 0;
    long l;
    synchronized (this)
    {
      // Snapshot and clear under the lock, so changes arriving during the pass schedule another
      // one.
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    StatusViewModel localStatusViewModel = this.viewModel;
    if ((0xFL & l) != 0L)
    {
      // 0xD combines status, view model and full invalidation, the inputs of the root's
      // visibility.
      if ((l & 0xDL) != 0L)
      {
        ObservableInt localObservableInt;
        if (localStatusViewModel != null)
          localObservableInt = localStatusViewModel.status;
        else
          localObservableInt = null;
        updateRegistration(0, localObservableInt);
        // the layout is hidden while the status is 0
        boolean bool = (localObservableInt != null ? localObservableInt.get() : 0) == 0;
        if ((l & 0xDL) != 0L)
        {
          if (bool)
            l |= 0x20L;
          else
            l |= 0x10L;
        }
        // 8 and 0 are View.GONE and View.VISIBLE. Example: status 3 gives bool false and a visible
        // root, while a null view model or field counts as status 0 and hides it.
        i = bool ? 8 : 0;
      }
      // 0xE combines statusTxt, view model and full invalidation; with no view model, str stays
      // null and the text view is set to null.
      if ((0xEL & l) != 0L)
      {
        ObservableField<String> localObservableField;
        if (localStatusViewModel != null)
          localObservableField = localStatusViewModel.statusTxt;
        else
          localObservableField = null;
        updateRegistration(1, localObservableField);
        if (localObservableField != null)
          str = localObservableField.get();
      }
    }
    if ((l & 0xDL) != 0L)
      this.root.setVisibility(i);
    if ((l & 0xEL) != 0L)
      TextViewBindingAdapter.setText(this.statusText, str);
  }

  public StatusViewModel getViewModel()
  {
    return this.viewModel;
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 0x8 alone is enough for a full refresh because both masks, 0xD and 0xE, include it.
      this.dirtyFlags = 8L;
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
    // Slot ids match the updateRegistration calls in executeBindings: 0 is status and 1 is
    // statusTxt.
    switch (paramInt1)
    {
    default:
      return false;
    case 0:
      return onChangeStatus((ObservableInt)paramObject, paramInt2);
    case 1:
      return onChangeStatusTxt((ObservableField)paramObject, paramInt2);
    }
  }

  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    // Only variable id 69 is accepted; any other id returns false.
    switch (paramInt)
    {
    default:
      return false;
    case 69:
    }
    setViewModel((StatusViewModel)paramObject);
    return true;
  }

  public void setViewModel(StatusViewModel paramStatusViewModel)
  {
    this.viewModel = paramStatusViewModel;
    synchronized (this)
    {
      // Bit 0x4 falls in both masks, so a new view model refreshes visibility and text and
      // re-registers both fields.
      this.dirtyFlags = (0x4L | this.dirtyFlags);
    }
    notifyPropertyChanged(69);
    super.requestRebind();
  }
}
