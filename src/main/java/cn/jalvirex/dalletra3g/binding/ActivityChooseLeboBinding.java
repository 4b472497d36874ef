/*
 * Connects the activity_choose_lebo layout to a LeboChooseModel: the constructor maps eleven
 * views, setViewModel and observable callbacks set bits in mDirtyFlags, and executeBindings later
 * reads and clears those bits and writes to the views. The model's isNull ObservableBoolean
 * decides which views show: when true, the mask and container appear and the list, add text and
 * hint hide; when false, the reverse. One shared ClickHandler forwards clicks on the address-teach
 * and add text views to the model's onAddAddressTeach. Bit 0x1 marks a model change, 0x2 an isNull
 * change and 0x4 a full rebind.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollableLayout;
import cn.jalvirex.dalletra3g.viewmodel.LeboChooseModel;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;
import cn.jalvirex.dalletra3g.widget.UserSwipeRefreshLayout;

public class ActivityChooseLeboBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes = null;
  /**
   * Views found by resource id rather than by binding tag, each paired with its slot in the array
   * from mapBindings; slots 0 to 6 are filled from tagged views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.id_swipe_refresh, 7);
    sViewsWithIds.put(R.id.id_loading, 8);
    sViewsWithIds.put(R.id.refresh_tips, 9);
    sViewsWithIds.put(R.id.scrollable_choose, 10);
  }
  // views
  public final CustomRecyclerView recyclerView;
  public final ImageView loadingImage;
  public final UserSwipeRefreshLayout swipeRefresh;
  private final FrameLayout rootLayout;
  private final View maskView;
  private final LinearLayout containerLayout;
  private final TextView addressTeachView;
  private final TextView addTextView;
  // variables
  private LeboChooseModel viewModel;
  public final TextView refreshTipsView;
  public final ScrollableLayout scrollableLayout;
  public final TextView hintTextView;
  // listeners
  private ClickHandler clickHandler;

  /**
   * Pending-work bits, read and written only under synchronized(this). Starts with every bit set,
   * and the constructor narrows it to 0x4 through invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public ActivityChooseLeboBinding(DataBindingComponent bindingComponent, View root) {
    // The 2 is the number of observable slots: slot 0 holds the view model and slot 1 its isNull
    // field.
    super(bindingComponent, root, 2);
    // Walks the view tree into 11 slots; each cast below relies on the slot matching the view type
    // in the layout.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.recyclerView = (cn.jalvirex.dalletra3g.widget.CustomRecyclerView) bindings[2];
    // Clears the binding tag so the view's tag is free for other use; views found by id keep their
    // tags.
    this.recyclerView.setTag(null);
    this.loadingImage = (android.widget.ImageView) bindings[8];
    this.swipeRefresh = (cn.jalvirex.dalletra3g.widget.UserSwipeRefreshLayout) bindings[7];
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.maskView = (android.view.View) bindings[3];
    this.maskView.setTag(null);
    this.containerLayout = (android.widget.LinearLayout) bindings[4];
    this.containerLayout.setTag(null);
    this.addressTeachView = (android.widget.TextView) bindings[5];
    this.addressTeachView.setTag(null);
    this.addTextView = (android.widget.TextView) bindings[6];
    this.addTextView.setTag(null);
    this.refreshTipsView = (android.widget.TextView) bindings[9];
    this.scrollableLayout = (cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollableLayout) bindings[10];
    this.hintTextView = (android.widget.TextView) bindings[1];
    this.hintTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs: 0x4 falls inside both masks checked in executeBindings, 0x7
        // and 0x5, so every visibility and listener update runs, even with no model attached.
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
      // Any other id returns false, telling the caller this layout has no such variable.
      case 69 :
        setViewModel((cn.jalvirex.dalletra3g.viewmodel.LeboChooseModel) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(LeboChooseModel ViewModel) {
    // Moves the slot 0 observer from the old model to the new one before storing it, so the old
    // object no longer dirties this binding.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(69);
    super.requestRebind();
  }
  public LeboChooseModel getViewModel() {
    return viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((cn.jalvirex.dalletra3g.viewmodel.LeboChooseModel) object, fieldId);
      case 1 :
        return onChangeIsNull((android.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(LeboChooseModel ViewModel, int fieldId) {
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
  private boolean onChangeIsNull(android.databinding.ObservableBoolean IsNull, int fieldId) {
    switch (fieldId) {

      // 0: the whole object changed
      case 0: {
        synchronized(this) {
          // Only 0x2 is set, so the next pass refreshes visibility under mask 0x7 but skips
          // listener rebinding, since 0x2 & 0x5 is 0.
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
      // Copies and clears the bits under the lock, so changes that arrive during this pass mark a
      // fresh rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelIsNullGetViewVisibleViewGone = 0;
    int viewModelIsNullGetViewGoneViewVisible = 0;
    cn.jalvirex.dalletra3g.viewmodel.LeboChooseModel viewModel = this.viewModel;
    android.databinding.ObservableBoolean viewModelIsNull = null;
    boolean viewModelIsNullGet = false;
    cn.jalvirex.dalletra3g.binding.ActivityChooseLeboBinding.ClickHandler viewModelAndroidOnClickAddressAddressModelOnAddAddressTeachAndroidViewViewClickHandler = null;

    // With no model, isNull stays null and the flag false, so the list, add text and hint show
    // while the mask and container hide.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.isNull
          viewModelIsNull = viewModel.isNull;
        }
        // Registered again on each pass, so the observer follows a replaced isNull object, and a
        // null drops the old observer.
        updateRegistration(1, viewModelIsNull);


        if (viewModelIsNull != null) {
          // read viewModel.isNull.get()
          viewModelIsNullGet = viewModelIsNull.get();
        }
        // These bits only record the chosen branch in the local copy; mDirtyFlags is not touched.
        if((dirtyFlags & 0x7L) != 0) {
          if(viewModelIsNullGet) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
          }
        }


        // read viewModel.isNull.get() ? View.VISIBLE : View.GONE
        viewModelIsNullGetViewVisibleViewGone = viewModelIsNullGet ? android.view.View.VISIBLE : android.view.View.GONE;
        // read viewModel.isNull.get() ? View.GONE : View.VISIBLE
        viewModelIsNullGetViewGoneViewVisible = viewModelIsNullGet ? android.view.View.GONE : android.view.View.VISIBLE;
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // A null model leaves the handler null, which clears both click listeners below.
        if (viewModel != null) {
          // read viewModel::onAddAddressTeach
          viewModelAndroidOnClickAddressAddressModelOnAddAddressTeachAndroidViewViewClickHandler = (((clickHandler == null) ? (clickHandler = new ClickHandler()) : clickHandler).setModel(viewModel));
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Example: isNull true gives the list GONE and the mask VISIBLE; false gives the opposite.
        this.recyclerView.setVisibility(viewModelIsNullGetViewGoneViewVisible);
        this.maskView.setVisibility(viewModelIsNullGetViewVisibleViewGone);
        this.containerLayout.setVisibility(viewModelIsNullGetViewVisibleViewGone);
        this.addTextView.setVisibility(viewModelIsNullGetViewGoneViewVisible);
        this.hintTextView.setVisibility(viewModelIsNullGetViewGoneViewVisible);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        this.addressTeachView.setOnClickListener(viewModelAndroidOnClickAddressAddressModelOnAddAddressTeachAndroidViewViewClickHandler);
        this.addTextView.setOnClickListener(viewModelAndroidOnClickAddressAddressModelOnAddAddressTeachAndroidViewViewClickHandler);
    }
  }
  // Listener Stub Implementations
  public static class ClickHandler implements android.view.View.OnClickListener{
        /**
         * Model that receives clicks; executeBindings replaces it on each listener rebind.
         */
        private LeboChooseModel value;
        public ClickHandler setModel(LeboChooseModel value) {
            this.value = value;
            // Returns null for a null model, so the views get no listener rather than one that
            // would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddAddressTeach(arg0);
        }
  }
  public static ActivityChooseLeboBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChooseLeboBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and builds the binding, attaching to root only when
    // attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.activity_choose_lebo, root, attachToRoot, bindingComponent);
  }
  public static ActivityChooseLeboBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChooseLeboBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent, then checks the tag through bind.
    return bind(inflater.inflate(R.layout.activity_choose_lebo, null, false), bindingComponent);
  }
  public static ActivityChooseLeboBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChooseLeboBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root tag must match this layout's marker; a view from another layout, or one whose tag
    // was already cleared, throws.
    if (!"layout/activity_choose_lebo_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityChooseLeboBinding(bindingComponent, view);
  }
}
