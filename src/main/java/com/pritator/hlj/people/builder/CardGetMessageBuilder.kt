/*
 * Fetches the card number and card photo for a certified user, writes them into the shared login
 * info, saves that info to the local file "user_info" and posts an UpdatePicAndNOEvent.
 * isGetMessageEverSuccessful works as a one-way latch: it starts true and becomes false once the
 * login info already holds both values or a save succeeds, after which startGet returns at once.
 * mCardNo and mCardPic cache the network result, so a failed save can be retried on a later
 * startGet without another request. startGet can be called repeatedly; only the latch and the
 * cached values decide what it does.
 */
package com.pritator.hlj.people.builder

import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.event.UpdatePicAndNOEvent
import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.DataCache2LocalFileHelper
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.base.utils.Preference
import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.hlj.login.bean.CardMessageEntity
import com.pritator.hlj.login.bean.param.CardBasicParam
import com.pritator.hlj.login.utils.LoginStatusManager
import com.pritator.hlj.people.MainActivity

import org.greenrobot.eventbus.EventBus

/**
 * 获取卡管数据（卡号、卡图片）并写入登录模型
 */
class CardGetMessageBuilder(act: MainActivity) {

    // 保存成功后不再执行获取人员卡信息接口
    private var isGetMessageEverSuccessful = true


    private var activity  = act

    /**
     * Both being null means no usable response has been stored yet.
     */
    private var mCardNo : String? = null;
    private var mCardPic : String? = null;

    /**
     * 持久化 个人实名认证标志，当此标志为true时会请求接口
     */
    private var userCertificationStatus: Boolean by Preference("user_certification_status", false)

    fun startGet(){
        if (!isGetMessageEverSuccessful) {
            return
        }

        /**
         * 个人实名认证标志、卡号为null、卡图片为null、身份证号和姓名存在,条件都要满足
         */
        if (userCertificationStatus && mCardNo == null && mCardPic == null && JinLinApp.sfzh != null
                && JinLinApp.accountName != null) {
            // 3、登陆模型
            LogUtil.e(">>>>>>>>>>>>> CardGetMessageBuilder 1")
            // If there is no login info, nothing is requested and the latch stays set, so a later
            // startGet tries again.
            val loginBean = LoginStatusManager.getInstance().loginInfo
            // 不为空代表拿到了登陆模型
            if (loginBean != null) {
                // 登陆模型中已有卡号和卡图片，不再请求
                if (loginBean.cardPic != null && loginBean.cardNo != null) {
                    // Both values are already saved, so the latch is cleared and no further
                    // request is made.
                    isGetMessageEverSuccessful = false
                } else {
                    // 5、调用人员信息查询接口
                    val param = CardBasicParam(sfzh = JinLinApp.sfzh!!, xm = JinLinApp.accountName!!)
                    LogUtil.e(">>>>>>>>>>>>> CardGetMessageBuilder 发送请求获取卡管数据")
                    // cancelTag hands OkGoManager the same path string that this request is sent
                    // to.
                    cancelTag()
                    OkGoManager.getInstance().okGoRequestManage("/sisp/iface/card/cardGetMessage",param,CardMessageEntity::class.java, object : OkGoRequestCallback<CardMessageEntity>() {
                        override fun onSuccess(entity: CardMessageEntity) {
                            // A response that is unsuccessful or has no data is ignored; the cache
                            // stays empty, so the next startGet sends the request again.
                            if (entity.isSuccess && entity.data != null) {
                                val messageInfo = entity.data
                                LogUtil.e(">>>>>>>>>>>>>>>>>>>>>>>>>>>  CardGetMessageBuilder  messageInfo")
                                LogUtil.e(messageInfo)
                                // 卡号和卡图片都为null时才记录
                                if (messageInfo != null && mCardNo == null && mCardPic == null) {
                                    // 6、记录返回数据
                                    LogUtil.e(">>>>>>>>>>>>>>>>>>>>>>>>>  CardGetMessageBuilder 01")
                                    mCardNo = messageInfo.AAZ500
                                    mCardPic = messageInfo.PHOTO
                                    // 7、记录数据
                                    recordNOAndPic()
                                }
                            }
                        }

                        // Only logging happens here; the cache stays empty, so the next startGet
                        // retries the request.
                        override fun onError(throwable: Throwable?) {
                            LogUtil.e(">>>>>>>>>>>>> CardGetMessageBuilder onError")
                            LogUtil.e(throwable)
                        }

                    })
                }
            }
            // 认证状态为true且卡号、卡图片都不为null
        } else if (userCertificationStatus && mCardNo != null && mCardPic != null) {
            // 7、记录数据
            recordNOAndPic()
        }
    }

    private fun recordNOAndPic() {
        LogUtil.e(">>>>>>>>>>>>>>>>>>>>>>>>>  CardGetMessageBuilder 02")
        // 7、记录数据
        if (activity is MainActivity) {
            LogUtil.e(">>>>>>>>>>>>>>>>>>>>>>>>>  CardGetMessageBuilder 03")
            val loginBean = LoginStatusManager.getInstance().loginInfo
            // 不为空代表拿到了登陆模型，需要更新最新一次的数据。
            if (loginBean != null) {
                // 更新 卡号 、卡图片 字段
                loginBean.cardNo = mCardNo
                loginBean.cardPic = mCardPic
                // 保存到本地，失败时重试一次
                LogUtil.e(">>>>>>>>>>>>>>>>>>>>>>>>>  CardGetMessageBuilder 04")
                // The write is attempted at most twice in one call.
                var success = DataCache2LocalFileHelper.serialize2File(activity, loginBean, "user_info")
                if (!success) {
                    success = DataCache2LocalFileHelper.serialize2File(activity, loginBean, "user_info")
                }

                LogUtil.e(">>>>>>>>>>>>>>>>>>>>>>> 有没有写入成功 : $success")

                // The latch is cleared and the event is posted only after a successful write; on
                // failure, both remain pending for the next startGet.
                if (success){
                    //保存本地成功后，记录一次本地保存成功，不能再更新
                    isGetMessageEverSuccessful = false
                    //通知其他界面刷新
                    sendPostForOtherUpdateSurface()
                }

            }
        }
    }

    fun cancelTag(){
        OkGoManager.getInstance().myCancelTag("/sisp/iface/card/cardGetMessage")
    }

    /**
     * 发送通知刷新卡号和卡图片
     */
    private fun sendPostForOtherUpdateSurface() {
        //发出事件，提示需要刷新数据了
        EventBus.getDefault().post(UpdatePicAndNOEvent(""))
    }

}
