/*
 * Fetches the weather once when the screen is created and fills a single card with it. onCreate
 * blanks every field, shows a cancelable loading dialog and posts the default request. The
 * callback dismisses the dialog and then either fills the views or shows the server message.
 * onDestroy cancels the request by its path.
 */
package com.pritator.hlj.convenience_service.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.base.base.BaseActivity
import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.hlj.base.utils.time.TimeUtil
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.convenience_service.R
import com.pritator.hlj.convenience_service.bean.GetWeatherEntity
import com.pritator.hlj.convenience_service.bean.param.GetWeatherParam
import com.pritator.hlj.convenience_service.common.ConvenienceServiceCommon
import kotlinx.android.synthetic.main.activity_convenience_service_weather.*
import java.util.Date

@Route(path = "/ConvenienceService/WeatherActivity", priority = 1)
class WeatherActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_convenience_service_weather
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.convenience_service_weather)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clears the layout text so nothing stale shows while loading; the degree sign stays
        // hidden until data arrives.
        tvProvince.text = ""
        tvWeatherReport.text = ""
        tvTemperature.text = ""
        tvWeatherDescribe1.text = ""
        tvWeatherDescribe2.text = ""
        tvWeatherDescribe3.text = ""
        tvDate.text = ""
        tvDegree.visibility = View.GONE

        showLoadingDialogCanCancelable()

        OkGoManager.getInstance().okGoRequestManage(ConvenienceServiceCommon.URL_GET_WEATHER, GetWeatherParam(), GetWeatherEntity::class.java, object : OkGoRequestCallback<GetWeatherEntity>() {

            // On failure the fields stay blank and only the log records the cause.
            override fun onError(throwable: Throwable?) {
                dismissLoadingDialog()
                LogUtil.e(throwable)
            }

            override fun onSuccess(entity: GetWeatherEntity) {
                dismissLoadingDialog()
                if (entity.isSuccess) {
                    showContent(entity)
                } else {
                    // A reply flagged as failed shows its message and leaves the fields blank.
                    showErrorMessageDialog(entity.message)
                }
            }

        })

    }

    private fun showContent(entity: GetWeatherEntity) {
        tvProvince.text = entity.data?.cityname
        tvWeatherReport.text = entity.data?.stateDetailed
        // If data is null, this sets the text to "null", which the parse check below turns into
        // the placeholder.
        tvTemperature.text = entity.data?.temNow.toString()
        // The range shows tem2 first and then tem1, so -5 and 3 give "-5~3℃".
        tvWeatherDescribe1.text = "${entity.data?.tem2}~${entity.data?.tem1}℃"
        tvWeatherDescribe2.text = entity.data?.windState.toString()
        tvWeatherDescribe3.text = "${entity.data?.windDir}${entity.data?.windPower}"
        val lunarBean = TimeUtil.getNowLunar()
        // Joins the month and day, such as "3月8日", with the weekday and then the lunar month and
        // day. A null lunar result prints "null" in both lunar places.
        tvDate.text = "${TimeUtil.getCurrentDateAccordingToFormat("M月d日")} ${TimeUtil.getWeekOfDate2(Date())} ${lunarBean?.currentMonth}月${lunarBean?.currentDay}"
        tvDegree.visibility = View.VISIBLE
        // 温度不是数字时显示占位符并隐藏度数符号
        try {
            // Parses the shown text: "25" passes, while "12.5" or "null" throws. INVISIBLE keeps
            // the sign's space in the layout.
            tvTemperature.text.toString().toInt()
        } catch (e: Exception) {
                LogUtil.e(e)
                tvTemperature.text = "_ _"
                tvDegree.visibility = View.INVISIBLE
        }
    }

    override fun onDestroy() {
        OkGoManager.getInstance().myCancelTag(ConvenienceServiceCommon.URL_GET_WEATHER)
        super.onDestroy()
    }

}
