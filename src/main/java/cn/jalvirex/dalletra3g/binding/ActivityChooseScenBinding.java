/*
 * Binds activity_choose_scen, a LinearLayout around a CustomRecyclerView with id crv, to a
 * ChooseScenViewModel. Construction maps two slots and marks a full rebind, yet executeBindings
 * only resets mDirtyFlags, so no view is set from the model here. The list is reached through the
 * public recyclerView field, and setViewModel just keeps the reference for getViewModel.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChooseScenViewModel;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;

public class ActivityChooseScenBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // crv is looked up by id into slot 1; the root comes from its tag in slot 0.
    sViewsWithIds.put(R.id.crv, 1);
  }
  // views
  public final CustomRecyclerView recyclerView;
  private final LinearLayout rootLayout;
  // variables
  private ChooseScenViewModel viewModel;

  /**
   * All bits set at first; the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = -1L;
  public ActivityChooseScenBinding(DataBindingComponent bindingComponent, View root) {
    // A single observable slot, 0, belongs to the view model.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.recyclerView = (cn.jalvirex.dalletra3g.widget.CustomRecyclerView) bindings[1];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Only the root's binding tag is cleared; the list found by id is left as is.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full rebind, while onChangeViewModel uses 0x1 for a model change.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    switch (variableId) {
      // An id other than this one returns false, so the caller knows the variable was not taken.
      case 69 :
        setViewModel((cn.jalvirex.dalletra3g.viewmodel.ChooseScenViewModel) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ChooseScenViewModel ViewModel) {
    // Stores the model only: no observer, no dirty bit, no rebind.
    this.viewModel = ViewModel;
  }
  public ChooseScenViewModel getViewModel() {
    return viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((cn.jalvirex.dalletra3g.viewmodel.ChooseScenViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ChooseScenViewModel ViewModel, int fieldId) {
    // A change to the whole object, fieldId 0, sets 0x1 and asks for a rebind; other ids are
    // ignored.
    switch (fieldId) {

      // 0: the whole object changed
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits under the lock; nothing reads them afterwards in this pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  public static ActivityChooseScenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChooseScenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.activity_choose_scen, root, attachToRoot, bindingComponent);
  }
  public static ActivityChooseScenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChooseScenBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent and then validates the tag through bind.
    return bind(inflater.inflate(R.layout.activity_choose_scen, null, false), bindingComponent);
  }
  public static ActivityChooseScenBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChooseScenBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws unless the root carries this layout's tag marker.
    if (!"layout/activity_choose_scen_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityChooseScenBinding(bindingComponent, view);
  }
}
