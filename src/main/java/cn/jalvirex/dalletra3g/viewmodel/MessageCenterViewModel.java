/*
 * Shows the server's notice list as a scrollable list that remembers each message's read and
 * deleted flags on the device. init binds this model and sets up the RecyclerView, adapter and
 * empty-text view, then calls querData. querData fetches notices for the app language and merges
 * each one with the copy saved in AppState by id. It builds one MessageItemViewModel for each
 * notice not marked deleted, with a listener that updates both lists when the row is read or
 * deleted. Two parallel lists are kept: messageNoticeModels holds every fetched notice, including
 * deleted ones, while itemViewModels holds only the visible rows.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.TextView;

import cn.dalletra.lettinsdk.DalletraConnect.DalletraHttpClient;
import cn.dalletra.lettinsdk.util.TimeUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.MessageRepository;
import cn.jalvirex.dalletra3g.binding.ActivityMessageCenterBinding;
import cn.jalvirex.dalletra3g.model.MessageNoticeModel;
import cn.jalvirex.dalletra3g.ui.activity.ActivityMessageDisplay;
import cn.jalvirex.dalletra3g.ui.adapter.MessageCenterAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;
import rx.functions.Action1;

public class MessageCenterViewModel extends BaseViewModel{

    /**
     * The adapter is built over itemViewModels itself, so changes to that list show up after the
     * notify calls.
     */
    private MessageCenterAdapter adapter;
    private List<MessageItemViewModel> itemViewModels;
    public ObservableBoolean isEmpty;
    private RecyclerView recyclerView;
    /**
     * This is the full fetched list, including deleted entries, and it is what
     * AppState.saveMessageList persists; an item's position field indexes into this list.
     */
    private List<MessageNoticeModel> messageNoticeModels;

    public MessageCenterViewModel(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init() {
        ((ActivityMessageCenterBinding)mBinding).setViewModel(this);
        recyclerView = ((ActivityMessageCenterBinding)mBinding).messageList;
        itemViewModels = new ArrayList<>();
        isEmpty = new ObservableBoolean();
        adapter = new MessageCenterAdapter(itemViewModels);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.bindToRecyclerView(recyclerView);
        // The adapter shows this text view when there are no rows, separately from the isEmpty
        // flag.
        TextView textView= (TextView) LayoutInflater.from(mContext).inflate(R.layout.empty_text_view,null);
        textView.setText(getResorce(R.string.message_center_no_msg));
        adapter.setEmptyView(textView);
        querData();
    }

    public void querData(){
        MessageRepository repository = new MessageRepository();
        // The request parts carry only the current app language, so the server returns notices in
        // that language.
        Map<String,RequestBody> map = DalletraHttpClient.getInstance().buildLanguageBody(AppState.getLanguage());
        mBaseActivity.netHelper.add(repository.fetchNoticeList(map)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        List<MessageNoticeModel> e = (List<MessageNoticeModel>) o;
                        // A null or empty result changes nothing, so the list and isEmpty keep
                        // their earlier state.
                        if(e!=null && e.size()>0){
                            // Fetched notices are copied into a new list that replaces any earlier
                            // one, so the listeners below always see the latest fetch.
                            messageNoticeModels = new ArrayList<>();
                            messageNoticeModels.addAll(e);
                            for (final MessageNoticeModel model:messageNoticeModels){
                                boolean isDeleted = false;
                                // The locally saved copy with the same id carries the user's read
                                // and deleted flags; copying them onto the fetched entry keeps
                                // them when the list is saved again.
                                MessageNoticeModel messageNoticeModel = AppState.getMessageById(model.getId());
                                if(messageNoticeModel!=null){
                                    isDeleted = messageNoticeModel.isDelete();
                                    messageNoticeModels.get(messageNoticeModels.indexOf(model)).setDelete(isDeleted);
                                    messageNoticeModels.get(messageNoticeModels.indexOf(model)).setRead(messageNoticeModel.isRead());
                                }
                                // Notices deleted locally stay in messageNoticeModels but get no
                                // row.
                                if(!(isDeleted)){
                                    final MessageItemViewModel itemViewModel = new MessageItemViewModel();
                                    itemViewModel.content.set(model.getContent());
                                    itemViewModel.type.set(model.getType());
                                    itemViewModel.title.set(model.getTitleName());
                                    itemViewModel.linkUrl.set(model.getUri());
                                    // position is the index in the full list, not the row index;
                                    // for example, with three notices where the second is deleted,
                                    // the third row gets position 2 but itemPosition 1.
                                    itemViewModel.position.set(messageNoticeModels.indexOf(model));
                                    // For languages other than English, the server time string is
                                    // parsed from its CST text form and reformatted; for English
                                    // it is shown as received.
                                    if(!AppState.getLanguage().equals("en")) {
                                        itemViewModel.time.set(TimeUtils.formatDate(parseCST(model.getCreateTime())));
                                    }else{
                                        itemViewModel.time.set(model.getCreateTime());
                                    }
                                    // Type 1 gets the system icon and every other type gets the
                                    // entertainment icon; the drawable resource id is stored in
                                    // imgUrl as a decimal string.
                                    if(model.getType() == 1){
                                        itemViewModel.imgUrl.set(R.drawable.ic_system+"");
                                    }else{
                                        itemViewModel.imgUrl.set(R.drawable.ic_entertainment+"");
                                    }
                                    if(messageNoticeModel!=null){
                                        itemViewModel.isRead.set(messageNoticeModel.isRead());
                                    }

                                    itemViewModel.setListner(new MessageItemViewModel.messageListner() {
                                        @Override
                                        public void onRead(int position, int itemPosition) {
                                            // Both indexes are bounds-checked because they come
                                            // from the row's stored fields, which can be stale
                                            // after removals.
                                            if(position<messageNoticeModels.size()) {
                                                messageNoticeModels.get(position).setRead(true);
                                                // The whole full list is saved, so the read flag
                                                // persists by id for the next fetch.
                                                AppState.saveMessageList(messageNoticeModels);
                                            }
                                            if(itemPosition < itemViewModels.size()) {
                                                itemViewModels.get(itemPosition).isRead.set(true);
                                                adapter.notifyItemChanged(itemPosition,itemViewModels.get(itemPosition));
                                                Intent intent = new Intent();
                                                intent.putExtra("title",itemViewModels.get(itemPosition).title.get());
                                                intent.putExtra("content",itemViewModels.get(itemPosition).content.get());
                                                // The title and content extras set here are the ones
                                                // MessageDisplayViewModel reads for its title and
                                                // body.
                                                mBaseActivity.navigate(ActivityMessageDisplay.class, intent, false);
                                            }
                                            initPosition();
                                        }

                                        @Override
                                        public void onDelete(int position, int itemPosition) {
                                            if(position<messageNoticeModels.size()) {
                                                // The entry is only flagged, not removed, so the
                                                // position values of the other rows still point at
                                                // the right notices.
                                                messageNoticeModels.get(position).setDelete(true);
                                                AppState.saveMessageList(messageNoticeModels);
                                            }
                                            if(itemPosition < itemViewModels.size()) {
                                                // Removing the row shifts later rows down by one,
                                                // which the initPosition call below corrects.
                                                itemViewModels.remove(itemPosition);
                                                adapter.notifyItemRemoved(itemPosition);
                                            }
                                            if(itemViewModels.size()>0){
                                                isEmpty.set(false);
                                            }else{
                                                isEmpty.set(true);
                                            }
                                            initPosition();
                                        }
                                    });
                                    itemViewModels.add(itemViewModel);
                                }
                            }
                            if(itemViewModels.size()>0){
                                isEmpty.set(false);
                            }else{
                                isEmpty.set(true);
                            }
                            // Row indexes are numbered only after the loop, because deleted
                            // notices are skipped while it runs.
                            initPosition();
                            adapter.notifyDataSetChanged();
                        }
                    }
                },new Action1() {
                    @Override
                    public void call(Object o) {
                        // Request errors are ignored.
                    }
                }));
    }


    /**
     * Renumbers itemPosition to match each row's current index, so onRead and onDelete reach the
     * right row. For example, after row 0 is deleted, the row that had itemPosition 1 gets 0.
     */
    public void initPosition(){
        for(int i=0;i<itemViewModels.size();i++){
            itemViewModels.get(i).itemPosition.set(i);
        }
    }

    /**
     * Parses a time string of the form weekday abbreviation, month abbreviation, day, hh:mm:ss,
     * the literal CST, then year. The English locale lets English month and day names parse
     * whatever the device locale is. CST is matched as literal text, so the date is read in the
     * device's default time zone. Any parse failure, including null input, is caught and gives
     * null; a new formatter is made per call because SimpleDateFormat is not thread-safe.
     */
    public static Date parseCST(String strCST) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM d HH:mm:ss 'CST' yyyy", Locale.ENGLISH);
        Date realDate = null;
        try {
            realDate = sdf.parse(strCST);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realDate;
    }
}
