/*
 * Binds the activity_choose_room layout, a LinearLayout holding a CustomRecyclerView, to a
 * ChooseRoomViewModel. The constructor maps two views and schedules a first pass, but
 * executeBindings only clears mDirtyFlags and writes to no view, so the list is driven by other
 * code through the public recyclerView field. setViewModel stores the model without registering an
 * observer or setting a bit.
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
import cn.jalvirex.dalletra3g.viewmodel.ChooseRoomViewModel;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;

public class ActivityChooseRoomBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The list found by this id fills slot 1; slot 0 is the tagged root.
    sViewsWithIds.put(R.id.recycler_choose_room, 1);
  }
  // views
  private final LinearLayout rootLayout;
  public final CustomRecyclerView recyclerView;
  // variables
  private ChooseRoomViewModel viewModel;

  /**
   * Starts with all bits set; invalidateAll in the constructor replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;
  public ActivityChooseRoomBinding(DataBindingComponent bindingComponent, View root) {
    // One observable slot, numbered 0, for the view model.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's binding tag; the list, found by id, keeps its tag.
    this.rootLayout.setTag(null);
    this.recyclerView = (cn.jalvirex.dalletra3g.widget.CustomRecyclerView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit; 0x1 is the model-change bit set in onChangeViewModel.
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
      // Any other id returns false, telling the caller this layout has no such variable.
      case 69 :
        setViewModel((cn.jalvirex.dalletra3g.viewmodel.ChooseRoomViewModel) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ChooseRoomViewModel ViewModel) {
    // Only stores the reference; no observer is registered and no rebind is requested.
    this.viewModel = ViewModel;
  }
  public ChooseRoomViewModel getViewModel() {
    return viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((cn.jalvirex.dalletra3g.viewmodel.ChooseRoomViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ChooseRoomViewModel ViewModel, int fieldId) {
    // Only fieldId 0 counts; any other property id returns false and causes no rebind.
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
    // Reads and clears the bits under the lock; no view update follows.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  public static ActivityChooseRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChooseRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // Attaches to root only when attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.activity_choose_room, root, attachToRoot, bindingComponent);
  }
  public static ActivityChooseRoomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChooseRoomBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent, then checks the tag through bind.
    return bind(inflater.inflate(R.layout.activity_choose_room, null, false), bindingComponent);
  }
  public static ActivityChooseRoomBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChooseRoomBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view not inflated from activity_choose_room, or whose tag was already cleared, fails this
    // check and throws.
    if (!"layout/activity_choose_room_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityChooseRoomBinding(bindingComponent, view);
  }
}
