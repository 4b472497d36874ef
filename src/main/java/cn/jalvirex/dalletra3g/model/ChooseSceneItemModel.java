/*
 * Wraps one scene from the share-content response in observable fields for data binding, and
 * reports check changes to a callback supplied by the caller. setData must run first. It stores
 * the source item and callback, then initData builds the observable fields from the item, and
 * setListener attaches one change callback to is_checked. setIs_checked replaces is_checked with a
 * new ObservableBoolean and reattaches the same callback, so change reports follow whichever
 * instance is current. The imgres binding adapter sets an image only for a nonzero resource id.
 */
package cn.jalvirex.dalletra3g.model;

import android.databinding.BindingAdapter;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.widget.ImageView;

import cn.dalletra.lettinsdk.DalletraModel.HttpShareContentModel;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;

import java.io.Serializable;

public class ChooseSceneItemModel implements Serializable {
    public ObservableField<String> name;
    public Integer icon_id;
    public ObservableBoolean is_checked;
    public Long snapshort_id;
    public int index;
    public ObservableInt res;
    public ObservableInt num_selected;
    MyCallBack callBack;
    private transient Observable.OnPropertyChangedCallback checkedCallback;
    /**
     * Static, so it is shared by every instance of this class.
     */
    static BaseActivity mBaseActivity;
    //源数据
    public HttpShareContentModel.UserDefinedBean.ScenesBean item;

    /**
     * Order matters here: initData reads item, so item is assigned first, and setListener needs
     * the is_checked that initData guarantees.
     */
    public void setData(HttpShareContentModel.UserDefinedBean.ScenesBean item,
                        final int i, Integer num_selected, BaseActivity baseActivity, MyCallBack callBack) {
        this.callBack = callBack;
        // Because mBaseActivity is static, each call replaces the activity seen by all instances.
        this.mBaseActivity = baseActivity;
        this.item = item;
        index = i;
        initData(num_selected);
        setListener();
    }

    /**
     * A null num_selected starts the counter at 0. Each call builds new observable objects for
     * every field except is_checked.
     */
    private void initData(Integer num_selected) {
        if (num_selected == null) {
            this.num_selected = new ObservableInt(0);
        } else {
            this.num_selected = new ObservableInt(num_selected);
        }
        res = new ObservableInt(0);
        // An is_checked set earlier, for example by setIs_checked before setData, is kept, so a
        // preset checked state survives initialisation.
        if (is_checked==null) {
            is_checked = new ObservableBoolean(false);
        }
        name = new ObservableField<>();
        icon_id = Integer.valueOf(item.getPIndex());
        snapshort_id = Long.valueOf(item.getSceneId());
        name.set(item.getSceneName());
        // A non-empty scene type is parsed as an integer, and a non-numeric string throws
        // NumberFormatException. For type "3" the flag comes from queryFlagOf(3, icon_id), while
        // an empty type falls back to queryFlagOf(1, icon_id).
        if(!DalletraUtils.CommonUtils.isEmptyValue(item.getSceneType())) {
            res.set(DalletraUtils.CacheQueryUtils.queryFlagOf(Integer.valueOf(item.getSceneType()), icon_id));
        }else{
            res.set(DalletraUtils.CacheQueryUtils.queryFlagOf(1, icon_id));
        }
    }

    private void setListener() {
        // The callback is created once per instance and reused, so the removal below finds the
        // same object on later calls.
        if (checkedCallback == null) {
            checkedCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // Any change to is_checked reports its current value and this model. With no
                    // callback set, changes are ignored.
                    if (callBack != null) {
                        callBack.onCheck(is_checked.get(), ChooseSceneItemModel.this);
                    }
                }
            };
        }
        // Removing first keeps repeated setListener calls on the same ObservableBoolean from
        // registering the callback twice and reporting each change twice.
        is_checked.removeOnPropertyChangedCallback(checkedCallback);
        is_checked.addOnPropertyChangedCallback(checkedCallback);
    }

    //绑定 imgres 属性，资源为 0 时不设置
    @BindingAdapter(value = "imgres")
    public static void setImageRes(ImageView img, int res) {
        if (res != 0) img.setImageResource(res);
    }

    public void setIs_checked(boolean is_checked) {
        this.is_checked = new ObservableBoolean(is_checked);
        setListener();
    }

    //自定义回调
    public interface MyCallBack {
        void onCheck(boolean check, ChooseSceneItemModel model);
    }
}
