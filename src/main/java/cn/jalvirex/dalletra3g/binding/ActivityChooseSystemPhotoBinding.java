/*
 * Binds activity_choose_system_photo, whose root is itself a RecyclerView, to a
 * ChooseSystemPhotoViewModel. With no views found by id, mapBindings fills a single slot with that
 * root. executeBindings only clears the pending bits and sets nothing on the list, so the model is
 * stored for getViewModel and the list is driven through the public recyclerView field.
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

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChooseSystemPhotoViewModel;

public class ActivityChooseSystemPhotoBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes = null;
  /**
   * Null because no view is looked up by id; the only mapped view is the root.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  public final RecyclerView recyclerView;
  // variables
  private ChooseSystemPhotoViewModel viewModel;

  /**
   * All bits set at first; invalidateAll in the constructor replaces them with 0x2.
   */
  private long mDirtyFlags = -1L;
  public ActivityChooseSystemPhotoBinding(DataBindingComponent bindingComponent, View root) {
    // One observable slot, numbered 0, for the view model.
    super(bindingComponent, root, 1);
    // One slot, index 0, which holds the root passed in.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[0];
    // Clears the root's tag, so running this class's bind on the same view again fails the tag
    // check.
    this.recyclerView.setTag(null);
    // Records this binding on the root so DataBindingUtil can find it from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit; 0x1 marks a model change from onChangeViewModel.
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
      // Any other variable id returns false.
      case 69 :
        setViewModel((cn.jalvirex.dalletra3g.viewmodel.ChooseSystemPhotoViewModel) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ChooseSystemPhotoViewModel ViewModel) {
    // Stores the reference only; no observer, dirty bit or rebind follows.
    this.viewModel = ViewModel;
  }
  public ChooseSystemPhotoViewModel getViewModel() {
    return viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((cn.jalvirex.dalletra3g.viewmodel.ChooseSystemPhotoViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ChooseSystemPhotoViewModel ViewModel, int fieldId) {
    // Only a whole-object change, fieldId 0, asks for a rebind.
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
    // Clears the bits under the lock; no view update follows.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  public static ActivityChooseSystemPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChooseSystemPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // Attaches to root only when attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.activity_choose_system_photo, root, attachToRoot, bindingComponent);
  }
  public static ActivityChooseSystemPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChooseSystemPhotoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates without a parent, then checks the tag through bind.
    return bind(inflater.inflate(R.layout.activity_choose_system_photo, null, false), bindingComponent);
  }
  public static ActivityChooseSystemPhotoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChooseSystemPhotoBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws unless the view carries this layout's tag marker.
    if (!"layout/activity_choose_system_photo_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityChooseSystemPhotoBinding(bindingComponent, view);
  }
}
