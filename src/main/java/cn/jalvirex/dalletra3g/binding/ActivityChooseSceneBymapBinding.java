/*
 * Binds activity_choose_scene_bymap, a LinearLayout holding a support RecyclerView, to a
 * ChooseSceneByMap object. Two slots are mapped and a full rebind is marked at construction, but
 * executeBindings only clears the pending bits and sets nothing on the views. The list is
 * populated by callers through the public recyclerView field, and setViewModel keeps the model for
 * getViewModel alone.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChooseSceneByMap;

public class ActivityChooseSceneBymapBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The list with this id lands in slot 1; the tagged root occupies slot 0.
    sViewsWithIds.put(R.id.recycler_choose_scene_bymap, 1);
  }
  // views
  private final LinearLayout rootLayout;
  public final RecyclerView recyclerView;
  // variables
  private ChooseSceneByMap viewModel;

  /**
   * Starts with every bit set until invalidateAll in the constructor sets 0x2.
   */
  private long mDirtyFlags = -1L;
  public ActivityChooseSceneBymapBinding(DataBindingComponent bindingComponent, View root) {
    // One observable slot, numbered 0, is set aside for the model.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Frees the root's tag; the list, located by id, keeps its own.
    this.rootLayout.setTag(null);
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit; the model-change bit is 0x1.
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
      // Returns false for any other variable id, so the caller sees it was not applied.
      case 69 :
        setViewModel((cn.jalvirex.dalletra3g.viewmodel.ChooseSceneByMap) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ChooseSceneByMap ViewModel) {
    // Keeps the reference only; no observer is added and no pass is scheduled.
    this.viewModel = ViewModel;
  }
  public ChooseSceneByMap getViewModel() {
    return viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((cn.jalvirex.dalletra3g.viewmodel.ChooseSceneByMap) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ChooseSceneByMap ViewModel, int fieldId) {
    // Only a whole-object change, fieldId 0, dirties the binding; other property ids return false.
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
    // Swaps the bits out under the lock, leaving mDirtyFlags at 0; no view work follows.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  public static ActivityChooseSceneBymapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChooseSceneBymapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // DataBindingUtil builds the binding, attaching to root only when attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.activity_choose_scene_bymap, root, attachToRoot, bindingComponent);
  }
  public static ActivityChooseSceneBymapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChooseSceneBymapBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates without a parent, then passes the view to bind for the tag check.
    return bind(inflater.inflate(R.layout.activity_choose_scene_bymap, null, false), bindingComponent);
  }
  public static ActivityChooseSceneBymapBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChooseSceneBymapBinding bind(View view, DataBindingComponent bindingComponent) {
    // Any view whose tag is not this layout's marker throws here.
    if (!"layout/activity_choose_scene_bymap_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityChooseSceneBymapBinding(bindingComponent, view);
  }
}
