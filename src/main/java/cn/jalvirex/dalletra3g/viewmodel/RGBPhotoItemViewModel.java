/*
 * Row model for the RGB photo library grid, used both as a section header and as a selectable
 * picture. Picture rows hold the adapter so that a check can count checked pictures across the
 * whole adapter list, and a callback on isCheck reverts any check that would push that count past
 * four. The static setSrc binding adapter loads the pic string into an ImageView through Glide, as
 * an integer when it parses as a number and as a path otherwise, with memory and disk caching
 * turned off.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.ImageView;

import cn.jalvirex.dalletra3g.ui.adapter.RGBPhotoAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.entity.SectionEntity;

public class RGBPhotoItemViewModel extends SectionEntity<RGBPhotoItemViewModel> {

    public ObservableField<String> headStr = new ObservableField<>();
    public ObservableField<String> pic = new ObservableField<>();
    private RGBPhotoAdapter adapter;
    public ObservableBoolean isCheck;
    /**
     * Guard that stops the isCheck callback from reacting to its own revert.
     */
    private boolean isEnableCheckChange = true;

    public RGBPhotoItemViewModel(RGBPhotoItemViewModel t) {
        super(t);
    }

    /**
     * Picture row; the adapter is needed by selectCount. Headers built with the two-argument
     * constructor have no adapter.
     */
    public RGBPhotoItemViewModel(RGBPhotoAdapter adapter) {
        this(false, "");
        this.adapter = adapter;
    }

    public RGBPhotoItemViewModel(boolean isHeader, String header) {
        super(isHeader, header);
        headStr.set(header);
        isCheck = new ObservableBoolean();
        isCheck.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // undo the check when more than 4 pictures would be selected
                if (isEnableCheckChange) {
                    // The count already includes this row, so checking a fifth picture gives 5 > 4
                    // and is undone; at most four stay checked.
                    if (((ObservableBoolean) sender).get() && selectCount() > 4) {
                        // The revert fires this callback again, and clearing the flag first makes
                        // that nested call do nothing.
                        isEnableCheckChange = false;
                        isCheck.set(!((ObservableBoolean) sender).get());
                        isEnableCheckChange = true;
                    }
                }
            }
        });
    }

    public void onCheck(View view) {
        isCheck.set(!isCheck.get());
    }

    /**
     * Counts the checked non-header rows in the adapter's current data, this row included.
     */
    private int selectCount() {
        int count = 0;
        for (RGBPhotoItemViewModel viewModel : (java.util.List<RGBPhotoItemViewModel>) adapter.getData()) {
            if (viewModel.isHeader == false) {
                if (viewModel.isCheck.get()) {
                    count++;
                }
            }
        }
        return count;
    }

    @BindingAdapter(value = {"android:src"}, requireAll = false)
    public static void setSrc(ImageView imageView, String se) {
        try {
            // A numeric string goes to Glide as an int, which Glide loads as a resource id.
            int src = Integer.parseInt(se);
            Glide.with(imageView.getContext())
                    .load(src)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        } catch (NumberFormatException E) {
            // not a resource id, load it as a file path
            Glide.with(imageView.getContext())
                    .load(se)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        }

    }
}
