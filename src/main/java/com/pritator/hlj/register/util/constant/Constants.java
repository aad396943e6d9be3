/*
 * Holds the module's shared string keys, file names and two int codes, plus a few values read once
 * from JinLinApp and two lazily built networking objects. The account name, ID number and picture
 * IDs are copied from JinLinApp when the class is first initialised, and are not refreshed
 * afterwards. getRetrofit() depends on getRetrofitAPI(): the first call to getRetrofit() creates
 * the RetrofitAPIImpl if it is still missing, and uses it to build the Retrofit instance. Both
 * objects are then cached in static fields and reused by every later call.
 */
package com.pritator.hlj.register.util.constant;

import com.pritator.hlj.base.JinLinApp;
import com.pritator.hlj.register.network.retrofit.RetrofitAPIImpl;

import retrofit2.Retrofit;

public class Constants {
    /**
     * These four fields are filled once, during class initialisation, and are not final, so they
     * only change if some code assigns them. The chained calls need JinLinApp's instance and its
     * apply-card parameter to be non-null at that moment. Otherwise a NullPointerException is
     * thrown inside the static initialiser, and the class fails to load.
     */
    public static String name = JinLinApp.getAccountName();
    public static String numberText = JinLinApp.getSfzh();
    public static String idcardPicUp = JinLinApp.Companion.getInstance().getMApplyCardParam().getPicupId();
    public static String idcardPicDown = JinLinApp.Companion.getInstance().getMApplyCardParam().getPicdownId();
    /**
     * A mutable flag shared across the whole process. It starts as false each time the class is
     * loaded, and any code can reassign it.
     */
    public static boolean IS_REGISTER_CERTIFICATION = false;


    public static final String TAG = "TAG";
    //注册认证sharpre
    public static final String LOCAL_USER_INFO = "user_info";
    /**
     * Each of these keys is only an identifier string. Code that stores and reads a value must use
     * the same constant, so changing a value here orphans data saved under the old one.
     */
    public static final String AUTHENTICATION = "AUTHENTICATION";
    public static final String COMMUNICATION = "communication";
    public static final String TAKE_ID_SOURCE = "take_id_source";
    public static final String HEAD_R_L = "head_right_left";
    public static final String HEAD_U_D = "head_up_down";
    public static final String MOUTH = "mouth";
    public static final String EYE = "eye";

    /**
     * CERITIFICATION_PHOTO and CERITIFICATION_PHOTO_DEMO are separate keys even though one value
     * is a prefix of the other, so they never match each other.
     */
    public static final String CERITIFICATION_PHOTO = "ceritification_photo";
    public static final String CERITIFICATION_PHOTO_DEMO = "ceritification_photo_demo";          //照相环节中的人脸示例图片
    public static final String Loss_succeed = "loss_succeed";              //挂失成功挂失编号
    public static final String Loss_FAIL_REASON = "loss_fail_reason";              //挂失失败原因
    public static final String APPLY_PHOTO = "apply_photo";                      //业务申请存储服务器相关照片编号
    public static final String APPLY_FAILED_CONTENT = "apply_failed_content";
    public static final String PAY_AMOUNT = "pay_amount";                      //金额
    public static final String PAY_TIPE = "pay_type";                      //支付类型
    public static final String TAKE_PHOTO_TIP = "take_photo_tip";          //照相注意提示
    public static final String BITMAP = "bitmap";
    public static final String HOSPITAL_NAME = "hospital_name";
    public static final String CANCEL_LOSS_FAIL = "cancel_loss_fail";              //取消挂失失败原因
    public static final String CANCEL_LOSS_SUCCEED = "cancel_loss_succeed";              //取消挂失成功
    public static final String INSURE_URL = "insure_url";              //api地址
    public static final String INSURE_PATAM = "insure_param";              //参数地址
    public static final String INSURE_TITLE = "insure_title";              //标题
    public static final String INSURE_POSITION = "insure_position";              //编号
    public static final String INSURE_PAY_TITLE = "insure_pay_title";              //支付
    public static final String SELECT_SERVICE_BANK = "select_service_bank";              //选择服务网点
    public static final String COMPANY = "company";
    /**
     * The account keys use camelCase values. Their snake_case counterparts further down, such as
     * ACCOUNT_MPHONE ("account_phone") against ACCOUNT_PHONE ("accountPhone"), are therefore
     * distinct keys.
     */
    public static final String ACCOUNT_NUM = "accountNum";
    public static final String ACCOUNT_PASSWORD = "accountPassword";
    public static final String ACCOUNT_PHONE = "accountPhone";
    public static final String ACCOUNT_ID = "accountId";
    public static final String ACCOUNT_xm = "accountXm";
    public static final String DOCTORNO = "doctorNo";       //  业务受办单位    医生ID
    public static final String DOCTOR_DETAIL = "doctor_detail";
    public static final String FLOWNUM = "flowNum";         //  流水号
    public static final String DEPTCODE = "deptCode";       //  科室ID
    /**
     * PHONE_NUM ("phone"), ACCOUNT_PHONE and ACCOUNT_MPHONE are three different strings, so a
     * value saved under one is not found under the others.
     */
    public static final String PHONE_NUM = "phone";         //  手机号
    public static final String ACCOUNT_SEX = "account_sex";         //  性别
    public static final String ACCOUNT_NATION = "account_nation";         //  民族
    public static final String ACCOUNT_ADDRESS = "account_address";         //  地址
    public static final String ACCOUNT_MPHONE = "account_phone";         //  手机号
    public static final String ACCOUNT_COMPANY = "account_company";
    public static final String UPDATR_ACCOUNT = "update_account";         //  更新账户
    public static final String QUERY_TYPE = "queryType";         //  查询类型
    /**微信支付AppId*/
    public static final String WECHARPAY_ID = "WX_APP_ID_PLACEHOLDER";
    /**微信AppId*/
    public static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";

    //地址信息
    public static final String MYLOCATION = "myLocation";
    public static final String SEARCHLOCATION = "search_location";

    //微笑通道
    public static final String isIntelligence = "isIntelligence";
    /**
     * These are short three-letter keys. Their values must stay distinct from one another and from
     * every other key that shares the same store.
     */
    public static final String ACTIVITY_PIC_APPLY = "apa";
    public static final String ACTIVITY_PIC_USER = "apu";
    public static final String ACTIVITY_PIC_WORKER = "apw";
    /**
     * These are int codes, unlike the surrounding String keys, and 1 and 2 must stay different for
     * the two sources to be told apart.
     */
    public static final int SOURCE_ID_POSITIVE = 1;
    public static final int SOURCE_ID_NEGATIVE = 2;
    public static final String LAST_ACTIVITY_PHOTO = "last_activity_photo";


    //医保挂号
    public static final String HOSPITAL_BASE = "hospitalBase64";
    public static final String VOICE_COLLECR_ID = "voice_collect_id";
    public static final String HOSPITAL_ID = "hospital_id";     //医院ID

    //校验状态
    public static final String ISWORK_LOGIN = "iswork_login";     //登录状态
    /**
     * ISWORK_LOGIN, IS_LOGIN and LOGIN are three separate keys, so a state written under one is
     * not seen when reading another.
     */
    public static final String IS_LOGIN= "is_login";     //登录状态
    public static final String LOGIN = "login";     //登录状态


    //拉取验证码标识
    public static final String ACTION_WAY= "action_way";

    //用户采集信息
    public static final String COLLECT_NAME = "collect_name";
    public static final String COLLECT_PHOTO = "collect_photo";
    public static final String COLLECT_SFZH = "collect_sfzh";

    //认证信息
    public static final String CERI_TYPE = "ceri_Type";
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";

    //地区
    public static final String CITYCODE = "cityCode";
    public static final String CITY = "city";
    public static final String DISTRIC = "distric";
    public static final String AREACODE = "areaCode";
    public static final String AREA = "area";
    /**
     * 位置信息
     */
    public static final String FILE_SERCH = "serchfile.obj";      //地区
    /**
     * These are file names rather than keys, so each of the three values names its own .obj file.
     */
    public static final String FILE_LOCATION = "serchlocationfile.obj";  //位置信息
    public static final String FILE_POSITION = "serchpositionfile.obj";  //位置信息
    public static final String USERPHONE = "userPhone";
    public static final String USERPIC = "userPic";

    /**
     * Both are cached, process-wide singletons that only the two getters below assign.
     */
    private static RetrofitAPIImpl mRetrofitAPI;
    private static Retrofit mRetrofit;

    /**
     * Creates the RetrofitAPIImpl on the first call and returns the same object on every later
     * call.
     */
    public static RetrofitAPIImpl getRetrofitAPI() {
        if (null == mRetrofitAPI) {
            mRetrofitAPI = new RetrofitAPIImpl();
        }
        return mRetrofitAPI;
    }
    /**
     * Building goes through getRetrofitAPI(), so it also creates the API object if needed. After
     * the first call the cached Retrofit is returned, so the application instance and base URL
     * used at that first call stay fixed until the process ends.
     */
    public static Retrofit getRetrofit(){
        if(null == mRetrofit){
            mRetrofit = getRetrofitAPI().initRetrofit(JinLinApp.Companion.getInstance(), "http://203.0.113.10:86");
        }
        return mRetrofit;
    }
}
