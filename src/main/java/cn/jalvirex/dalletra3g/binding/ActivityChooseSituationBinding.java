/*
 * Binds activity_choose_situation to a ChooseSituationModel and shows the tips text only while the
 * model's is_timer ObservableBoolean is true. setViewModel registers the model in observable slot
 * 1 and sets bit 0x2; executeBindings reads is_timer, registers it in slot 0 so its changes set
 * bit 0x1, and writes the tips view's visibility. invalidateAll uses 0x4, and any of the three
 * bits triggers the update. The RecyclerView, found by id, is left to other code through the
 * public field.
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
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChooseSituationModel;

public class ActivityChooseSituationBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // crv fills slot 2; slots 0 and 1 are the tagged root and tips text.
    sViewsWithIds.put(R.id.crv, 2);
  }
  // views
  public final RecyclerView recyclerView;
  private final LinearLayout rootLayout;
  private final TextView tipsView;
  // variables
  private ChooseSituationModel viewModel;

  private long mDirtyFlags = -1L;
  public ActivityChooseSituationBinding(DataBindingComponent bindingComponent, View root) {
    // Two observable slots: slot 0 for is_timer and slot 1 for the model itself.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tipsView = (android.widget.TextView) bindings[1];
    // Clears the tips view's binding tag so its tag is free for other use.
    this.tipsView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x4, which falls inside the 0x7 mask, so the first pass sets the
        // tips visibility even with no model.
        mDirtyFlags = 0x4L;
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
      // The viewModel variable id is 69 (BR viewmodel).
      case 69 :
        setViewModel((cn.jalvirex.dalletra3g.viewmodel.ChooseSituationModel) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ChooseSituationModel ViewModel) {
    // Moves the slot 1 observer from the old model to the new one, so the old object stops
    // dirtying this binding.
    updateRegistration(1, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that the variable changed, then schedules a rebind.
    notifyPropertyChanged(69);
    super.requestRebind();
  }
  public ChooseSituationModel getViewModel() {
    return viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes callbacks by slot; returning true makes the base class schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeIsTimer((android.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModel((cn.jalvirex.dalletra3g.viewmodel.ChooseSituationModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIsTimer(android.databinding.ObservableBoolean IsTimer, int fieldId) {
    switch (fieldId) {

      // 0: the whole object changed
      case 0: {
        synchronized(this) {
          // 0x1 alone passes the 0x7 mask, so toggling is_timer refreshes the tips view without a
          // new model.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModel(ChooseSituationModel ViewModel, int fieldId) {
    switch (fieldId) {

      // 0: the whole object changed
      case 0: {
        synchronized(this) {
          // Set when the whole model object reports a change, fieldId 0.
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the bits under the lock, so a change during this pass marks a new rebind
      // instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelIsTimerGet = false;
    int viewModelIsTimerVisibleViewTipsViewAndroidVisibleGone = 0;
    cn.jalvirex.dalletra3g.viewmodel.ChooseSituationModel viewModel = this.viewModel;
    android.databinding.ObservableBoolean viewModelIsTimer = null;

    // With no model or no is_timer object the flag stays false and the tips view is GONE.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.is_timer
          viewModelIsTimer = viewModel.is_timer;
        }
        // Registered again on each pass so the observer follows a replaced is_timer object; a null
        // drops the old one.
        updateRegistration(0, viewModelIsTimer);


        if (viewModelIsTimer != null) {
          // read viewModel.is_timer.get()
          viewModelIsTimerGet = viewModelIsTimer.get();
        }
        // Records the chosen branch in the local copy only; mDirtyFlags is unaffected.
        if((dirtyFlags & 0x7L) != 0) {
          if(viewModelIsTimerGet) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }


        // read viewModel.is_timer.get() ? View.VISIBLE : View.GONE
        viewModelIsTimerVisibleViewTipsViewAndroidVisibleGone = ((viewModelIsTimerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Example: is_timer true gives VISIBLE; after set(false) the slot 0 callback sets 0x1 and
        // the next pass gives GONE.
        this.tipsView.setVisibility(viewModelIsTimerVisibleViewTipsViewAndroidVisibleGone);
    }
  }
  public static ActivityChooseSituationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChooseSituationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // Attaches to root only when attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.activity_choose_situation, root, attachToRoot, bindingComponent);
  }
  public static ActivityChooseSituationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChooseSituationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates without a parent, then validates the tag through bind.
    return bind(inflater.inflate(R.layout.activity_choose_situation, null, false), bindingComponent);
  }
  public static ActivityChooseSituationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChooseSituationBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws unless the root carries this layout's tag marker, so a view from another layout is
    // rejected.
    if (!"layout/activity_choose_situation_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityChooseSituationBinding(bindingComponent, view);
  }
}
