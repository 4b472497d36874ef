/*
 * Binds the scene layout, whose root is a CustomRecyclerView, without any binding expressions. The
 * constructor maps that one view and clears its tag, and executeBindings only clears the dirty
 * flags. No observable is ever registered, so onFieldChange has nothing to handle. A
 * WidgetScenViewModel can be set through setVariable or setViewModel, which only store it for
 * getViewModel.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.WidgetScenViewModel;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;

public class WidgetSceneBinding extends ViewDataBinding
{
  private static final IncludedLayouts includes = null;
  private static final SparseIntArray viewIds = null;
  private long dirtyFlags = -1L;
  private final CustomRecyclerView recyclerView;
  private WidgetScenViewModel viewModel;

  public WidgetSceneBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Zero observable slots, since nothing in the layout is watched.
    super(paramDataBindingComponent, paramView, 0);
    // One view to map, found by its binding tag.
    Object[] arrayOfObject = mapBindings(paramDataBindingComponent, paramView, 1, includes, viewIds);
    this.recyclerView = ((CustomRecyclerView)arrayOfObject[0]);
    this.recyclerView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  public static WidgetSceneBinding bind(View paramView)
  {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }

  public static WidgetSceneBinding bind(View paramView, DataBindingComponent paramDataBindingComponent)
  {
    if ("layout/widget_scene_0".equals(paramView.getTag()))
      return new WidgetSceneBinding(paramDataBindingComponent, paramView);
    throw new RuntimeException("view tag isn't correct on view:" + paramView.getTag());
  }

  public static WidgetSceneBinding inflate(LayoutInflater paramLayoutInflater)
  {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }

  public static WidgetSceneBinding inflate(LayoutInflater paramLayoutInflater, DataBindingComponent paramDataBindingComponent)
  {
    return bind(paramLayoutInflater.inflate(R.layout.widget_scene, null, false), paramDataBindingComponent);
  }

  public static WidgetSceneBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }

  public static WidgetSceneBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, DataBindingComponent paramDataBindingComponent)
  {
    return (WidgetSceneBinding)DataBindingUtil.inflate(paramLayoutInflater, R.layout.widget_scene, paramViewGroup, paramBoolean, paramDataBindingComponent);
  }

  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // No view depends on the dirty bits; clearing them is what makes hasPendingBindings return
      // false after a pass.
      long l = this.dirtyFlags;
      this.dirtyFlags = 0L;
      return;
    }
  }

  public WidgetScenViewModel getViewModel()
  {
    return this.viewModel;
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 0x2 marks the layout dirty, and requestRebind schedules a pass that only clears it.
      this.dirtyFlags = 2L;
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
    // Always false, because this binding registers no observable and so has no change to react to.
    return false;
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
    setViewModel((WidgetScenViewModel)paramObject);
    return true;
  }

  public void setViewModel(WidgetScenViewModel paramWidgetScenViewModel)
  {
    // Stores the reference without setting a dirty bit or requesting a rebind, since
    // executeBindings reads no view-model state.
    this.viewModel = paramWidgetScenViewModel;
  }
}
