/*
 * Shows the current user's stored messages and marks them all read when the screen opens. The list
 * is read from ListDataSave under the key JinLinApp.getSfzh(). MyList is the shared working copy:
 * the adapter displays it, updateAllMessageIsRead sends its ids to the server, and every change is
 * written back to ListDataSave. Deletes happen only on the device. There is no paging: load-more
 * is ended at once and pull-to-refresh is turned off.
 */
package com.pritator.hlj.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritator.hlj.base.JinLinApp;
import com.pritator.hlj.base.base.BaseRecycleViewActivity;
import com.pritator.hlj.base.bean.MyNewsEnitity;
import com.pritator.hlj.base.event.GetMessage;
import com.pritator.hlj.base.utils.ListDataSave;
import com.pritator.hlj.base.widget.TitleBar;
import com.pritator.hlj.login.bean.UserLoginEntity;
import com.pritator.hlj.login.utils.LoginStatusManager;
import com.pritator.hlj.mine.R;
import com.pritator.hlj.mine.adapter.MyNewsAdapter;
import com.pritator.hlj.mine.bean.UpdateOrDeleteMessageEntity;
import com.pritator.hlj.mine.bean.param.MessageUpdateOrDeleteParam;
import com.pritator.hlj.mine.mvp.message.MessageContract;
import com.pritator.hlj.mine.mvp.message.MessagePresenter;
import com.ycbjie.notificationlib.NotificationUtils;

import java.util.ArrayList;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 我的消息
 */
@Route(path = "/user/MyNewsActivity", priority = 1)
public class MyNewsActivity extends BaseRecycleViewActivity implements  MyNewsAdapter.IonSlidingViewClickListener, MessageContract.View {
    UserLoginEntity.LoginBean loginBean;
    NotificationUtils notificationUtils;
    /**
     * Raw list that holds MyNewsEnitity.Bean items (see the cast in updateAllMessageIsRead); it is
     * handed to the adapter and saved to storage.
     */
    private ArrayList MyList = new ArrayList();
    private MessagePresenter messagePresenter;
    private ListDataSave listDataSave;
    /**
     * Created when the field is initialised, so setRecycleViewAdapter returns this same instance
     * rather than building a new one.
     */
    private BaseQuickAdapter adapter = new MyNewsAdapter(MyList, this);
    private final View.OnClickListener errorListener = view -> refreshData();

    @Override
    public int getLayoutId() {
        return R.layout.acivity_mynews;
    }


    @Override
    public void setTitleBar(@NotNull TitleBar bar) {
        super.setTitleBar(bar);
        bar.setTitle(R.string.lbl_my_news);
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        loginBean = LoginStatusManager.Companion.getInstance().getLoginInfo();
        listDataSave = new ListDataSave(this, JinLinApp.getSfzh());
        // Messages are stored per user under getSfzh(), so each user sees only the messages saved
        // for that key.
        MyList.addAll(listDataSave.getDataList(JinLinApp.getSfzh()));
        setListData(isRefresh(), MyList);
        messagePresenter = new MessagePresenter(this, this);
        // Must come after the presenter is created on the line above and after MyList is loaded,
        // so every stored message id is included in the read update.
        updateAllMessageIsRead();
        // loadMoreEnd(true) stops load-more and hides the end footer, because all messages come
        // from local storage in one go.
        setRecycleViewAdapter().loadMoreEnd(true);
        mSwipeRefreshLayout.setEnabled(false);
        setRecycleViewAdapter().loadMoreComplete();
        notificationUtils = new NotificationUtils(this);
    }

    @Override
    public void refreshData() {
        super.refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
    }

    @NotNull
    @Override
    public BaseQuickAdapter<Object, BaseViewHolder> setRecycleViewAdapter() {
        if (adapter == null)
            adapter = new MyNewsAdapter(MyList, this);
        return adapter;
    }

    @Override
    public void onItemClick(View view, int itemid) {
    }




    @Override
    public void onDeleteClick(View view, int itemid) {
         // Indexes at or beyond the list size are ignored.
         if(itemid<MyList.size()){
             // With several items, the row is removed through the adapter so the view updates.
             // MyList is then rebuilt from the adapter's data and saved with setDataList2.
             if (MyList.size() > 1) {
                 if(itemid<adapter.getData().size())
                 {adapter.remove(itemid);
                 MyList.clear();
                 MyList.addAll(adapter.getData());
                 listDataSave.setDataList2(JinLinApp.getSfzh(), MyList);
                 if (MyList.size() == 0)
                     ListDataSave.clearAllMessage();}
             } else {
                 // With a single item, the row is removed from MyList directly, the now empty list
                 // is saved, stored messages are cleared and the swipe menu is closed. setListData
                 // then runs 100 ms later on a Handler bound to this thread.
                 MyList.remove(itemid);
                 listDataSave.setDataList2(JinLinApp.getSfzh(), MyList);
                 if (MyList.size() == 0)
                     ListDataSave.clearAllMessage();
                 if (null != adapter && adapter instanceof MyNewsAdapter) {
                     ((MyNewsAdapter) adapter).closeMenu();
                 }
                 final Handler handler = new Handler();
                 handler.postDelayed(new Runnable() {
                     public void run() {

                         setListData(false, MyList);

                     }
                 }, 100);

             }
         }
    }

    @Override
    public void onUpdateFail(Throwable tr) {
        dismissLoadingDialog();
    }

    @Override
    public <T> void onUpdateSuccess(T data, LinkedList<String> param, LinkedList<Integer> position) {
        Log.d("变成已读状态", "变成已读状态" + MyList.size());
        // Saves MyList, whose items were already set to read, then posts GetMessage(0) on EventBus
        // and clears shown notifications. Read state reaches storage only on this success path.
        listDataSave.setDataList(JinLinApp.getSfzh(), MyList);
        EventBus.getDefault().post(new GetMessage(0));
        notificationUtils.clearNotification();
    }

    @Override
    public void onDeleteFail(Throwable tr) {
        dismissLoadingDialog();
    }

    private void updateAllMessageIsRead() {
        // Message status "1" is sent together with a comma-joined id list; for example, ids a, b
        // and c become "a,b,c".
        final MessageUpdateOrDeleteParam param = new MessageUpdateOrDeleteParam();
        param.setMessageStatus("1");
        LinkedList<String> messageIds = new LinkedList<>();
        LinkedList<Integer> positions = new LinkedList<>();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < MyList.size(); i++) {
            MyNewsEnitity.Bean item = (MyNewsEnitity.Bean) MyList.get(i);
            if (i == 0) {
                stringBuffer.append(item.getMessageId());
            } else {
                stringBuffer.append(",").append(item.getMessageId());
            }
            // The status changes in memory before the server replies. On failure, onUpdateFail
            // only closes the dialog, so storage keeps the old status.
            item.setMessageStatus(listDataSave.MessageStatus_read);
            messageIds.add(item.getMessageId());
            // The ids and their list positions are passed alongside the request and come back in
            // onUpdateSuccess or onUpdateFail.
            positions.add(i);
        }
        param.setIds(stringBuffer.toString());
        messagePresenter.updateMessage(param, "/sisp/iface/message/updateOrDeleteMessages", UpdateOrDeleteMessageEntity.class, messageIds, positions);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public <T> void onDeleteSuccess(T data, LinkedList<String> param, LinkedList<Integer> position) {
    }

}
