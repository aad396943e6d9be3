package com.pritator.hlj.people.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.Nullable;

import com.pritator.hlj.base.JinLinApp;
import com.pritator.hlj.base.bean.MyNewsEnitity;
import com.pritator.hlj.base.collector.BaseActivityCollector;
import com.pritator.hlj.base.event.GetMessage;
import com.pritator.hlj.base.utils.ListDataSave;
import com.pritator.hlj.base.utils.log.LogUtil;
import com.pritator.hlj.mine.activity.MyNewsActivity;
import com.pritator.hlj.mine.bean.param.MessageUpdateOrDeleteParam;
import com.pritator.hlj.mine.mvp.IMyNewsView;
import com.pritator.hlj.mine.mvp.MyNewsPresenter;
import com.pritator.hlj.people.R;
import com.ycbjie.notificationlib.NotificationUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * Background service that polls for unread messages every 30 seconds, shows a notification for
 * each new one and then marks them read on the server.
 */
public class MessageService extends Service implements IMyNewsView {
    private MyNewsPresenter presenter;
    private List<MyNewsEnitity.Bean> MyList = new ArrayList<>();
    private List<MyNewsEnitity.Bean> Mylist_nitify = new ArrayList<>();
    ListDataSave listDataSave;
    Context context;
    private Handler mHandler;
    public static NotificationUtils notificationUtils;
    private static boolean isLogOut;
    /**
     * Static so start() and stop() can set it before any instance exists; it keeps a restarted
     * service from queuing a second polling loop.
     */
    private static boolean flag;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        context = this;
        if (mHandler == null) {
            // Created once per instance; repeated onStartCommand calls reuse it instead of
            // starting another handler.
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // The logout check runs on every tick, so a queued message that arrives after
                    // stop() does not fetch the list.
                    if (msg.what == 1 && !isLogOut()) {
                        //调用接口获取消息列表
                        presenter.getMyNewsList(JinLinApp.getSfzh(), JinLinApp.getAccountName());
                    }
                    super.handleMessage(msg);
                }
            };
            if(!flag){
                // The first poll comes 10 seconds after start, then every 30 seconds through task.
                mHandler.postDelayed(task, 10000);
                flag = true;
            }
        }
        if (presenter == null) {
            presenter = new MyNewsPresenter(this);
        }
        // Built only when an id is available; if it is still null, onListSuccess and the polling
        // handler would fail when they use it.
        if (listDataSave == null && JinLinApp.getSfzh() != null) {
            listDataSave = new ListDataSave(context, JinLinApp.getSfzh());
        }
        // Not sticky: if the system kills the service, it is not restarted until start() runs
        // again.
        return START_NOT_STICKY;

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onListSuccess(@NotNull MyNewsEnitity enitity) {
        if (enitity.isSuccess()) {
            if (enitity.getData() != null) {
                MyList.clear();
                MyList.addAll(enitity.getData());
                Mylist_nitify.clear();
                // Only the messages returned here get notified and marked read, so each message is
                // announced once instead of on every poll.
                Mylist_nitify.addAll(listDataSave.GetMessageBeanService(MyList,listDataSave.MessageStatus_noread));
                if (Mylist_nitify != null) {
                    for (MyNewsEnitity.Bean bean : Mylist_nitify) {
                        showNotify(bean);
                    }
                    // With no new messages, no update request or tab event is sent.
                    if (Mylist_nitify.size() > 0) {
                        updateAllMessageIsRead(Mylist_nitify);
                        //通知tab切换
                        EventBus.getDefault().post(new GetMessage(Mylist_nitify.size()));
                    }
                }
            }
        }
    }
    public void showNotify(MyNewsEnitity.Bean mEntity) {
        Intent intent = new Intent(this, MyNewsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The same request code and FLAG_UPDATE_CURRENT mean all notifications share one
        // PendingIntent that opens MyNewsActivity.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationUtils = new NotificationUtils(this);
        notificationUtils.setTicker(mEntity.getMessageTitle() + "");
        notificationUtils.setContentIntent(contentIntent)
                .sendNotificationCompat(Integer.valueOf(mEntity.getMessageId()), mEntity.getMessageTitle() + "", mEntity.getMessageContent() + "", R.mipmap.ic_launcher);
    }
    @Override
    public void onListFailed() {
    }
    @Override
    public void onUpdateSuccess(@NotNull MyNewsEnitity enitity) {

    }
    @Override
    public void onUpdateFailed() {
    }
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(1);
            // Reschedules itself, so the loop runs until onDestroy removes it.
            mHandler.postDelayed(this,30 * 1000);
        }
    };

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(task);
        super.onDestroy();
    }

    /**
     * service开启
     */
    public static void start() {
        LogUtil.e("start()");
        //获取栈顶Activity，如果当前栈里没有activity，就开启不了服务
        Activity activity = BaseActivityCollector.INSTANCE.getTopActivity();
        if (activity!=null) {
            isLogOut=false;
            // Clearing the flag lets the next onStartCommand that builds a new handler schedule
            // polling again.
            flag=false;
            activity.startService(new Intent(activity, MessageService.class));
        }
    }
    /**
     * service结束
     */
    public static void stop() {
        LogUtil.e("stop()");
        isLogOut=true;
        // Setting the flag here stops a later onStartCommand from scheduling polling until start()
        // clears it.
        flag=true;
        // Notifications are cleared even if no activity is available to stop the service.
        clearNotification();
        //获取栈顶Activity，如果当前栈里没有activity，就停止不了服务
        Activity activity = BaseActivityCollector.INSTANCE.getTopActivity();
        if (activity!=null) {
            activity.stopService(new Intent(activity, MessageService.class));
        }
        //通知tab切换
        EventBus.getDefault().post(new GetMessage(0));
    }

    /**
     * 清除通知
     */
    private static void clearNotification() {
        if (notificationUtils != null) {
            notificationUtils.clearNotification();
        }
    }
    private boolean isLogOut() {
        return isLogOut;
    }
    /**
     * 修改消息为已读消息
     */
    private void updateAllMessageIsRead(List<MyNewsEnitity.Bean> lists) {
        MessageUpdateOrDeleteParam messageParam = new MessageUpdateOrDeleteParam();
        // The request sent at the end carries only the joined ids and the read status;
        // messageParam, idList and adapterPositionList are built but not sent.
        messageParam.setMessageStatus("1");
        LinkedList<String> idList = new LinkedList<>();//当前界面要发生变化的item对应的id
        LinkedList<Integer> adapterPositionList = new LinkedList<>();//当前界面要发生变化的item对应的position

        StringBuffer stringBuffer = new StringBuffer();
        // Joins the ids with commas, for example ids 5, 8 and 9 give "5,8,9".
        for (int i = 0; i < lists.size(); i++) {
            MyNewsEnitity.Bean entity = lists.get(i);
            if (i == 0) {
                stringBuffer.append(entity.getMessageId());
            } else {
                stringBuffer.append(",");
                stringBuffer.append(entity.getMessageId());
            }
            // Marks each bean read locally before the server confirms it.
            entity.setMessageStatus(listDataSave.MessageStatus_read);
            idList.add(entity.getMessageId());
            adapterPositionList.add(i);
        }

        messageParam.setIds(stringBuffer.toString());
        presenter.updateMessage(stringBuffer.toString(), listDataSave.MessageStatus_read);
    }
}
