/*
 * Declares the operations for syncing, editing and loading database records and for sending
 * commands. None returns a value: each result or failure reaches the ResultCallback passed in.
 * Because it extends ApiListener, every implementation is also an ApiListener.
 */
package cn.jalvirex.dalletra3g.database;

import android.content.Context;

import cn.dalletra.lettinsdk.DalletraModel.CmdJson;
import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.service.ApiListener;

import java.util.List;

/**
 * 数据库操作
 */
public interface DatabaseService extends ApiListener {

    void startSync(Context context, ResultCallback<Integer> callback);

    void editDatabase(int opt, String infoTag, List<DbInfoModel> arrs, ResultCallback<List<DbInfoModel>> callback);

    void loadDbInfo(int dbInfoType, List<DbInfoModel> list, ResultCallback<Integer> callback);

    void requestCmd(int status, int tabIndex, ResultCallback<Integer> callback);

    void fetchCount(ResultCallback<Integer> callback);

    void sendArrs(Context context, List<CmdJson.Arr> list, ResultCallback<Integer> callback);
}
