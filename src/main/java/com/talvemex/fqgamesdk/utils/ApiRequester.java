/*
 * Builds the JSON request strings the SDK sends to its backend. Each public request method fills a
 * body bean from its arguments or from static config and passes it to buildHeader. buildHeader
 * gathers device, network and config values and signs the body; the method then wraps header and
 * body in a ReqContent and serializes it with toJson. The signature covers the non-static,
 * non-final fields declared by the body class plus the header timestamp, so every body field must
 * be set before buildHeader runs. The singleton holds no state of its own.
 */
package com.talvemex.fqgamesdk.utils;

import android.text.TextUtils;

import com.talvemex.fqgamesdk.bean.ad.FQAdInfo;
import com.talvemex.fqgamesdk.bean.cp.PaymentInfo;
import com.talvemex.fqgamesdk.bean.cp.RoleInfo;
import com.talvemex.fqgamesdk.bean.req.ReqBindPhoneBody;
import com.talvemex.fqgamesdk.bean.req.ReqCheckPayResultBody;
import com.talvemex.fqgamesdk.bean.req.ReqCheckTokenBody;
import com.talvemex.fqgamesdk.bean.req.ReqCheckUserPhoneBody;
import com.talvemex.fqgamesdk.bean.req.ReqContent;
import com.talvemex.fqgamesdk.bean.req.ReqFaceBookBindBody;
import com.talvemex.fqgamesdk.bean.req.ReqFaceBookLoginBody;
import com.talvemex.fqgamesdk.bean.req.ReqFloatBallBody;
import com.talvemex.fqgamesdk.bean.req.ReqGetNameListBody;
import com.talvemex.fqgamesdk.bean.req.ReqGetSubscribeBody;
import com.talvemex.fqgamesdk.bean.req.ReqGoogleBindBody;
import com.talvemex.fqgamesdk.bean.req.ReqGoogleConsumeBody;
import com.talvemex.fqgamesdk.bean.req.ReqGooglePayBody;
import com.talvemex.fqgamesdk.bean.req.ReqHeader;
import com.talvemex.fqgamesdk.bean.req.ReqInitBody;
import com.talvemex.fqgamesdk.bean.req.ReqLoginBody;
import com.talvemex.fqgamesdk.bean.req.ReqMiConsumeBody;
import com.talvemex.fqgamesdk.bean.req.ReqPayPalOrderBody;
import com.talvemex.fqgamesdk.bean.req.ReqPayPalPayBody;
import com.talvemex.fqgamesdk.bean.req.ReqRecoverPwdBody;
import com.talvemex.fqgamesdk.bean.req.ReqRegisterBody;
import com.talvemex.fqgamesdk.bean.req.ReqSaveTimeBody;
import com.talvemex.fqgamesdk.bean.req.ReqSendServerBody;
import com.talvemex.fqgamesdk.bean.req.ReqThirdTokenLoginBody;
import com.talvemex.fqgamesdk.bean.req.ReqVerificationCodeBody;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * 请求参数装配工具类
 */
public class ApiRequester {

    /**
     * volatile means a thread that sees a non-null instance in the unlocked check also sees it
     * fully constructed.
     */
    private static volatile ApiRequester instance;

    private ApiRequester() {

    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check inside stops two threads that both passed the first check from each creating an
     * instance.
     */
    public static ApiRequester getInstance() {
        if (instance == null) {
            synchronized (ApiRequester.class) {
                if (instance == null) {
                    instance = new ApiRequester();
                }
            }
        }
        return instance;
    }


    // 初始化
    public String requestInit() {
        ReqContent<ReqInitBody> request = new ReqContent<ReqInitBody>();

        // The only body input is the configured ad id; all other init data travels in the header.
        ReqInitBody body = new ReqInitBody(com.talvemex.fqgamesdk.config.KeyConfig.adId);

        // The header is built after the body is complete because its verification code is computed
        // from the body's field values at this moment.
        ReqHeader head = buildHeader(body);
        request.setBody(body);
        request.setHead(head);
        return toJson(request);
    }

    // Facebook登录请求参数
    public String requestFacebookLogin(String playerid, String idToken, String appId, String loginType) {
        ReqContent<ReqFaceBookLoginBody> request = new ReqContent<ReqFaceBookLoginBody>();

        ReqFaceBookLoginBody reqFaceBookLoginBody = buildFaceBookLoginBody(playerid, idToken, appId, loginType);

        ReqHeader head = buildHeader(reqFaceBookLoginBody);
        request.setBody(reqFaceBookLoginBody);
        request.setHead(head);
        return toJson(request);
    }

    // Facebook登录组装数据
    private ReqFaceBookLoginBody buildFaceBookLoginBody(String playerid, String idToken, String appId, String loginType) {
        ReqFaceBookLoginBody reqFaceBookLoginBody = new ReqFaceBookLoginBody();
        reqFaceBookLoginBody.setPlayerid(playerid);
        reqFaceBookLoginBody.setIdToken(idToken);
        reqFaceBookLoginBody.setAppId(appId);
        LogUtils.logDebug("params2","APP_ID = "+ com.talvemex.fqgamesdk.config.KeyConfig.appId);
        reqFaceBookLoginBody.setLoginType(loginType);
        return reqFaceBookLoginBody;
    }

    // Facebook绑定请求参数
    public String requestFacebookBind(String uid, String playerid, String idToken, String appId, String loginType) {
        ReqContent<ReqFaceBookBindBody> request = new ReqContent<ReqFaceBookBindBody>();

        ReqFaceBookBindBody reqFaceBookBindBody = buildFaceBookBindBody(uid, playerid, idToken, appId, loginType);

        ReqHeader head = buildHeader(reqFaceBookBindBody);
        request.setBody(reqFaceBookBindBody);
        request.setHead(head);
        return toJson(request);
    }

    // Facebook绑定组装数据
    private ReqFaceBookBindBody buildFaceBookBindBody(String uid, String playerid, String idToken, String appId, String loginType) {
        ReqFaceBookBindBody reqFaceBookBindBody = new ReqFaceBookBindBody();
        reqFaceBookBindBody.setUid(uid);
        reqFaceBookBindBody.setPlayerid(playerid);
        reqFaceBookBindBody.setIdToken(idToken);
        reqFaceBookBindBody.setAppId(appId);
        LogUtils.logDebug("params3","APP_ID = "+ com.talvemex.fqgamesdk.config.KeyConfig.appId);
        reqFaceBookBindBody.setLoginType(loginType);
        return reqFaceBookBindBody;
    }

    // 三方TOKEN登录请求参数
    public String requestThirdTokenLogin(String idToken) {
        // Only the id token goes in the body; app and channel ids reach the server through the
        // header.
        ReqContent<ReqThirdTokenLoginBody> request = new ReqContent<ReqThirdTokenLoginBody>();

        ReqThirdTokenLoginBody reqThirdTokenLoginBody = buildThirdTokenBody(idToken);

        ReqHeader head = buildHeader(reqThirdTokenLoginBody);
        request.setBody(reqThirdTokenLoginBody);
        request.setHead(head);
        return toJson(request);
    }

    // 三方TOKEN登录组装数据
    private ReqThirdTokenLoginBody buildThirdTokenBody(String idToken) {
        ReqThirdTokenLoginBody reqThirdTokenLoginBody = new ReqThirdTokenLoginBody();
        reqThirdTokenLoginBody.setIdToken(idToken);
        return reqThirdTokenLoginBody;
    }

    // Google绑定请求参数
    public String requestGoogleBind(String uid, String idToken) {
        ReqContent<ReqGoogleBindBody> request = new ReqContent<ReqGoogleBindBody>();

        ReqGoogleBindBody reqGoogleBindBody = buildGoogleBindBody(uid, idToken);

        ReqHeader head = buildHeader(reqGoogleBindBody);
        request.setBody(reqGoogleBindBody);
        request.setHead(head);
        return toJson(request);
    }

    // Google绑定组装数据
    private ReqGoogleBindBody buildGoogleBindBody(String uid, String idToken) {
        ReqGoogleBindBody body = new ReqGoogleBindBody();
        body.setUid(uid);
        body.setIdToken(idToken);
        return body;
    }

    // Mi消耗请求参数
    public String requestMiConsume(String productId, String token, String packageName, String orderId, String uid) {
        ReqContent<ReqMiConsumeBody> request = new ReqContent<ReqMiConsumeBody>();

        ReqMiConsumeBody reqMiConsumeBody = buildMiConsumeBody(productId, token, packageName, orderId, uid);

        // The order of setHead and setBody does not matter; only the body's field values at the
        // time buildHeader runs affect the signature.
        ReqHeader head = buildHeader(reqMiConsumeBody);
        request.setHead(head);
        request.setBody(reqMiConsumeBody);
        return toJson(request);
    }

    // Mi消耗组装数据
    private ReqMiConsumeBody buildMiConsumeBody(String productId, String token, String packageName, String orderId, String uid) {
        ReqMiConsumeBody body = new ReqMiConsumeBody();
        body.setUid(uid);
        body.setOrderId(orderId);
        body.setProductId(productId);
        body.setPackageName(packageName);
        body.setToken(token);
        return body;
    }

    // Google消耗请求参数
    public String requestGoogleConsume(String productId, String token, String packageName, String orderId, String uid) {
        ReqContent<ReqGoogleConsumeBody> request = new ReqContent<ReqGoogleConsumeBody>();

        ReqGoogleConsumeBody reqGoogleConsumeBody = buildGoogleConsumeBody(productId, token, packageName, orderId, uid);

        ReqHeader head = buildHeader(reqGoogleConsumeBody);
        request.setHead(head);
        request.setBody(reqGoogleConsumeBody);
        return toJson(request);
    }

    // Google消耗组装数据
    private ReqGoogleConsumeBody buildGoogleConsumeBody(String productId, String token, String packageName, String orderId, String uid) {
        ReqGoogleConsumeBody body = new ReqGoogleConsumeBody();
        body.setUid(uid);
        body.setOrderId(orderId);
        body.setProductId(productId);
        body.setPackageName(packageName);
        body.setToken(token);
        return body;
    }

    // Google支付请求参数
    public String requestGooglePayOrder(PaymentInfo paymentInfo) {
        // Produces the same JSON shape as requestGooglePay, since both go through
        // buildGooglePayBody.
        ReqContent<ReqGooglePayBody> request = new ReqContent<ReqGooglePayBody>();

        ReqGooglePayBody reqGooglePayBody = buildGooglePayBody(paymentInfo);

        ReqHeader head = buildHeader(reqGooglePayBody);
        request.setHead(head);
        request.setBody(reqGooglePayBody);
        return toJson(request);
    }

    // Google支付请求参数
    public String requestGooglePay(PaymentInfo paymentInfo) {
        ReqContent<ReqGooglePayBody> request = new ReqContent<ReqGooglePayBody>();

        ReqGooglePayBody reqGooglePayBody = buildGooglePayBody(paymentInfo);

        ReqHeader head = buildHeader(reqGooglePayBody);
        request.setHead(head);
        request.setBody(reqGooglePayBody);
        return toJson(request);
    }

    // Google请求组装数据
    private ReqGooglePayBody buildGooglePayBody(PaymentInfo paymentInfo) {
        ReqGooglePayBody reqGooglePayBody = new ReqGooglePayBody();

        reqGooglePayBody.setProductCode(paymentInfo.getProductCode());
        // These fixed code strings and the zero test flag are sent for every Google order whatever
        // paymentInfo holds; only product, amount, descriptive, role and extra fields come from
        // the caller.
        reqGooglePayBody.setPayType("11");
        reqGooglePayBody.setIsCoin("0");
        reqGooglePayBody.setOrderPlatform("12");
        reqGooglePayBody.setOrderType("11");
        // The amount is copied exactly as PaymentInfo returns it, with no currency or format
        // conversion here.
        reqGooglePayBody.setOrderAmount(paymentInfo.getOrderAmount());
        reqGooglePayBody.setIsTest("0");
        reqGooglePayBody.setSubject(paymentInfo.getSubject());
        reqGooglePayBody.setRoleName(paymentInfo.getRoleName());
        reqGooglePayBody.setRemark(paymentInfo.getRemark());
        reqGooglePayBody.setCpBillNo(paymentInfo.getCpBillNo());
        reqGooglePayBody.setUid(paymentInfo.getUid());
        reqGooglePayBody.setServerId(paymentInfo.getServerId());
        reqGooglePayBody.setExtraInfo(paymentInfo.getExtraInfo());
        // tdid joins two config ids with "&", e.g. "A1&G9"; if either is null, string
        // concatenation puts the text "null" in its place.
        reqGooglePayBody.setTdid(com.talvemex.fqgamesdk.config.KeyConfig.tdAppId + "&" + com.talvemex.fqgamesdk.config.KeyConfig.tdGameId);
        reqGooglePayBody.setMac(com.talvemex.fqgamesdk.config.KeyConfig.mac);
        reqGooglePayBody.setAndroidid(com.talvemex.fqgamesdk.config.KeyConfig.androidId);

        return reqGooglePayBody;
    }

    // PayPal支付请求参数
    public String requestPayPalOrder(PaymentInfo paymentInfo){
        ReqContent<ReqPayPalOrderBody> request = new ReqContent<ReqPayPalOrderBody>();
        ReqPayPalOrderBody payPalOrderBody = buildPayPalOrderBody(paymentInfo);

        ReqHeader head = buildHeader(payPalOrderBody);
        request.setBody(payPalOrderBody);
        request.setHead(head);
        return toJson(request);
    }

    /**
     * The PayPal order body uses its own fixed codes and, unlike the Google body, sets no product
     * code, tdid, mac or android id.
     */
    private ReqPayPalOrderBody buildPayPalOrderBody(PaymentInfo paymentInfo){
        ReqPayPalOrderBody reqPayPalOrderBody = new ReqPayPalOrderBody();

        reqPayPalOrderBody.setPayType("68");
        reqPayPalOrderBody.setOrderPlatform("65");
        reqPayPalOrderBody.setOrderType("2");
        reqPayPalOrderBody.setOrderAmount(paymentInfo.getOrderAmount());
        reqPayPalOrderBody.setIsTest("0");
        reqPayPalOrderBody.setSubject(paymentInfo.getSubject());
        reqPayPalOrderBody.setRoleName(paymentInfo.getRoleName());
        reqPayPalOrderBody.setRemark(paymentInfo.getRemark());
        reqPayPalOrderBody.setCpBillNo(paymentInfo.getCpBillNo());
        reqPayPalOrderBody.setUid(paymentInfo.getUid());
        reqPayPalOrderBody.setServerId(paymentInfo.getServerId());
        reqPayPalOrderBody.setExtraInfo(paymentInfo.getExtraInfo());

        return reqPayPalOrderBody;
    }

    // 检查支付状态请求参数
    public String requestCheckPayResult(String cpbillno){
        ReqContent<ReqCheckPayResultBody> request = new ReqContent<ReqCheckPayResultBody>();
        ReqCheckPayResultBody reqCheckPayResultBody = new ReqCheckPayResultBody();
        // Only the CP bill number goes in the body; app and device context come from the header.
        reqCheckPayResultBody.setCpBillNo(cpbillno);

        ReqHeader head = buildHeader(reqCheckPayResultBody);
        request.setHead(head);
        request.setBody(reqCheckPayResultBody);
        return toJson(request);
    }

    // 绑定手机请求参数
    public String requestBindPhone(String phone, String code, String uid){
        ReqContent<ReqBindPhoneBody> request = new ReqContent<ReqBindPhoneBody>();
        // The constructor takes phone, code and uid in that order.
        ReqBindPhoneBody reqBindPhoneBody = new ReqBindPhoneBody(phone,code,uid);


        ReqHeader head = buildHeader(reqBindPhoneBody);
        request.setHead(head);
        request.setBody(reqBindPhoneBody);
        return toJson(request);

    }

    // PayPal付款请求参数
    public String requestPayPalPay(String nonce, String orderno, String uid){
        ReqContent<ReqPayPalPayBody> request = new ReqContent<ReqPayPalPayBody>();
        ReqPayPalPayBody reqPayPalPayBody = new ReqPayPalPayBody();
        // Nonce, order number and uid are all body fields, so all three are covered by the
        // signature.
        reqPayPalPayBody.setOrderId(orderno);
        reqPayPalPayBody.setNonce(nonce);
        reqPayPalPayBody.setUid(uid);

        ReqHeader head = buildHeader(reqPayPalPayBody);
        request.setHead(head);
        request.setBody(reqPayPalPayBody);
        return toJson(request);
    }

    // 校验用户名请求参数
    public String requestCheckUserPhone(String oldPhone){
        ReqContent<ReqCheckUserPhoneBody> request = new ReqContent<ReqCheckUserPhoneBody>();
        ReqCheckUserPhoneBody reqCheckUserPhoneBody = new ReqCheckUserPhoneBody(oldPhone);
        ReqHeader head = buildHeader(reqCheckUserPhoneBody);

        request.setHead(head);
        request.setBody(reqCheckUserPhoneBody);
        return toJson(request);

    }

    // 发送用户服务器信息请求参数
    public String requestSendServer(RoleInfo ri){

        ReqContent<ReqSendServerBody> request = new ReqContent<ReqSendServerBody>();
        ReqSendServerBody reqSendServerBody = new ReqSendServerBody();
        // Server id, role level, role name and uid are copied from RoleInfo; a null RoleInfo
        // throws here, before any header is built.
        reqSendServerBody.setGameServerId(ri.getGameServerId());
        reqSendServerBody.setRoleLev(ri.getRoleLev());
        reqSendServerBody.setRoleName(ri.getRoleName());
        reqSendServerBody.setUid(ri.getUid());

        ReqHeader head = buildHeader(reqSendServerBody);

        request.setHead(head);
        request.setBody(reqSendServerBody);
        return toJson(request);
    }

    /**
     * 构造登录参数，loginType为登录方式
     */
    public String requestLogin(String userName, String pwd, String loginType) {
        ReqContent<ReqLoginBody> request = new ReqContent<ReqLoginBody>();

        ReqLoginBody body = buildLoginBody(userName, pwd, loginType);
        ReqHeader head = buildHeader(body);
        request.setBody(body);
        request.setHead(head);
        return toJson(request);
    }

    /**
     * 发送验证码请求参数
     */
    public String requestVerificationCode(String userName, String codeType) {
        ReqContent<ReqVerificationCodeBody> request = new ReqContent<>();

        ReqVerificationCodeBody body = new ReqVerificationCodeBody(userName, codeType);
        ReqHeader head = buildHeader(body);
        request.setBody(body);
        request.setHead(head);
        return toJson(request);
    }

    /**
     * 找回密码请求参数
     */
    public String requestRecoverPassword(String userName, String pwd, String code) {
        ReqContent<ReqRecoverPwdBody> request = new ReqContent<ReqRecoverPwdBody>();

        // The constructor takes pwd, code and userName in that order, which differs from this
        // method's parameter order.
        ReqRecoverPwdBody body = new ReqRecoverPwdBody(pwd, code, userName);
        ReqHeader head = buildHeader(body);
        request.setHead(head);
        request.setBody(body);
        return toJson(request);
    }

    /**
     * 注册请求参数
     */
    public String requestRegister(String userName, String pwd, String loginType, String code) {
        ReqContent<ReqRegisterBody> request = new ReqContent<ReqRegisterBody>();

        ReqRegisterBody body = buildRegisterBody(userName, pwd, loginType, code);

        ReqHeader head = buildHeader(body);
        request.setBody(body);
        request.setHead(head);
        return toJson(request);
    }

    /**
     * 用以校验token是否过期的请求
     */
    public String requestCheckToken(String uid) {
        ReqContent<ReqCheckTokenBody> request = new ReqContent<ReqCheckTokenBody>();

        ReqCheckTokenBody body = new ReqCheckTokenBody(uid);
        ReqHeader head = buildHeader(body);
        request.setBody(body);
        request.setHead(head);
        return toJson(request);
    }

    // 获取名称列表
    public String requestGetNameList(){
        ReqContent<ReqGetNameListBody> request = new ReqContent<ReqGetNameListBody>();
        ReqGetNameListBody body = new ReqGetNameListBody();
        ReqHeader head = buildHeader(body);

        request.setHead(head);
        request.setBody(body);
        return toJson(request);
    }

    /**
     * 悬浮球请求参数
     */
    public String requestFloatBall(String floatballphone, String floatballisshow){
        ReqContent<ReqFloatBallBody> request = new ReqContent<ReqFloatBallBody>();
        // Phone and show flag go into the constructor in that order.
        ReqFloatBallBody reqFloatBallBody = new ReqFloatBallBody(floatballphone,floatballisshow);

        ReqHeader head = buildHeader(reqFloatBallBody);
        request.setHead(head);
        request.setBody(reqFloatBallBody);
        return toJson(request);
    }

    /**
     *     获取订阅信息请求参数
     */
    public String requestGetSubscribe(String productId){
        ReqContent<ReqGetSubscribeBody> request = new ReqContent<ReqGetSubscribeBody>();
        ReqGetSubscribeBody reqGetSubscribeBody = new ReqGetSubscribeBody();
        // Game id and uid come from static config rather than from arguments, so the values held
        // in config at call time are signed and sent.
        reqGetSubscribeBody.setGameId(com.talvemex.fqgamesdk.config.KeyConfig.appId);
        reqGetSubscribeBody.setProductId(productId);
        reqGetSubscribeBody.setUid(com.talvemex.fqgamesdk.config.KeyConfig.userId);

        ReqHeader head = buildHeader(reqGetSubscribeBody);
        request.setBody(reqGetSubscribeBody);
        request.setHead(head);
        return toJson(request);
    }

    /**
     *     记录游戏在线时间请求参数
     */
    public String requestSaveTime(String shtime){
        ReqContent<ReqSaveTimeBody> request = new ReqContent<ReqSaveTimeBody>();
        ReqSaveTimeBody reqSaveTimeBody = new ReqSaveTimeBody();
        reqSaveTimeBody.setGameId(com.talvemex.fqgamesdk.config.KeyConfig.appId);
        // The time string is passed through without parsing.
        reqSaveTimeBody.setTime(shtime);
        reqSaveTimeBody.setUid(com.talvemex.fqgamesdk.config.KeyConfig.userId);

        ReqHeader head = buildHeader(reqSaveTimeBody);
        request.setBody(reqSaveTimeBody);
        request.setHead(head);
        return toJson(request);
    }

    /**
     *     广告信息请求参数，errmsg为空时不设置
     */
    public String requestAdInfo(String platform, String unitId, String adType, String event, String status, String errmsg){
        ReqContent<FQAdInfo> request = new ReqContent<FQAdInfo>();
        FQAdInfo adInfo = new FQAdInfo(platform, unitId, adType, event, status);
        // An empty or null errmsg leaves the bean's errmsg as the constructor set it, and that
        // value is what gets signed.
        if (!TextUtils.isEmpty(errmsg)) {
            adInfo.setErrmsg(errmsg);
        }

        ReqHeader head = buildHeader(adInfo);
        request.setHead(head);
        request.setBody(adInfo);
        return toJson(request);
    }

    private ReqLoginBody buildLoginBody(String userName, String pwd, String loginType) {
        ReqLoginBody body = new ReqLoginBody();
        body.setUserName(userName);
        body.setPwd(pwd);
        body.setLoginType(loginType);

        return body;
    }

    /**
     * The parameter userPhone goes into the userName field.
     */
    private ReqRegisterBody buildRegisterBody(String userPhone, String pwd, String loginType, String code) {
        ReqRegisterBody body = new ReqRegisterBody();
        body.setUserName(userPhone);
        body.setPwd(pwd);
        body.setLoginType(loginType);
        body.setCode(code);
        return body;
    }



    // 组装请求头
    private <T> ReqHeader buildHeader(T body) {
        // Device info, network state and static config are read fresh on each call, so header
        // values reflect the moment the request string is built.
        ReqHeader reqHeader = new ReqHeader();
        // e.g. Android release "13" on API level 33 gives "13_33".
        reqHeader.setOsInfo(DeviceInfo.getOsVersion() + "_" + DeviceInfo.getSdkInt());
        reqHeader.setModel(DeviceInfo.getModel());
        boolean isWifi = NetworkUtils.isWifi();
        // The network label comes from string resources: wifi_mode when NetworkUtils reports
        // Wi-Fi, other_mode in every other case.
        String networkType = isWifi ? AppUtils.getStringResource(AppUtils.getResourceId("wifi_mode", "string")) : AppUtils.getStringResource(AppUtils.getResourceId("other_mode", "string"));
        reqHeader.setNetworkType(networkType);
        reqHeader.setRequestIp(NetworkUtils.getIpAddress(true));
        reqHeader.setImei(com.talvemex.fqgamesdk.config.KeyConfig.deviceId);
        // idfa is always sent as an empty string.
        reqHeader.setIdfa("");
        reqHeader.setOsType(AppUtils.getStringResource(AppUtils.getResourceId("os_type_android", "string")));
        reqHeader.setAppId(com.talvemex.fqgamesdk.config.KeyConfig.appId);
        reqHeader.setChannelId(com.talvemex.fqgamesdk.config.KeyConfig.channelId);
        reqHeader.setAdId(com.talvemex.fqgamesdk.config.KeyConfig.adId);
        reqHeader.setAdFlag(com.talvemex.fqgamesdk.config.KeyConfig.adFlag);
        reqHeader.setUnitAdId(com.talvemex.fqgamesdk.config.KeyConfig.unitAdId);
        reqHeader.setSdkVersion(com.talvemex.fqgamesdk.config.KeyConfig.sdkVersion);
        reqHeader.setGameVersion(com.talvemex.fqgamesdk.config.KeyConfig.gameVersion);
        // 校验token添加上
         reqHeader.setToken(com.talvemex.fqgamesdk.config.KeyConfig.loginToken);
        reqHeader.setTdid(com.talvemex.fqgamesdk.config.KeyConfig.tdid);
        reqHeader.setAndroidid(com.talvemex.fqgamesdk.config.KeyConfig.androidId);
        reqHeader.setShareInfo(com.talvemex.fqgamesdk.config.KeyConfig.shareInfo);


        // Milliseconds since the epoch as text, a 13-digit count; this one string goes into both
        // the header and the signature, so the two stay consistent.
        String timeStamp = System.currentTimeMillis() + "";
        reqHeader.setTimestamp(timeStamp);

        // If signing throws, buildVerificationCode returns null, and serializeNulls then writes
        // the verification code as JSON null.
        String verificationCode = buildVerificationCode(body, timeStamp);
        reqHeader.setVerificationCode(verificationCode);
        return reqHeader;
    }

    /**
     * Signs a body: it collects the instance fields declared by the body's class, sorts them by
     * name, concatenates each name and value, appends the timestamp, hashes the result with
     * Md5Util and passes the hash and its last eight characters to Signer.sign. Any exception is
     * printed and yields null.
     */
    private <T> String buildVerificationCode(T body, String timeStamp) {

        String verificationCode = null;

        try {

            String accumulatedString = "";
            TreeMap<String, String> map = new TreeMap<>();

            Class<?> clazz = body.getClass();
            // getDeclaredFields returns only the fields declared by the body's own class, so
            // fields inherited from a superclass are not signed.
            Field[] fields = clazz.getDeclaredFields();

            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];

                // Static and final fields are skipped, so constants on a bean never enter the
                // signature.
                if (Modifier.isFinal(field.getModifiers()) || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }

                // setAccessible lets private bean fields be read without getters.
                field.setAccessible(true);
                String name = field.getName();
                String value = "";

                // Null fields are signed as an empty string, while serializeNulls sends them as
                // JSON null, so null and "" produce the same signature.
                if (field.get(body) != null) {
                    value = String.valueOf(field.get(body));
                }

                // TreeMap keeps keys in natural String order, which is case-sensitive: "Uid" sorts
                // before "code" because uppercase letters come first.
                map.put(name, value);
            }
            Iterator<String> iterator = map.keySet().iterator();
            StringBuilder accumulatedStringBuilder = new StringBuilder();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = map.get(key);

                // Worked example: fields uid="7" and code=null with timestamp "123" give "code" +
                // "" + "uid7" + "123" = "codeuid7123" before hashing.
                accumulatedStringBuilder.append(key).append(value);
            }
            accumulatedString = accumulatedStringBuilder.toString();

            accumulatedString += timeStamp;

            String md5 = Md5Util.md5(accumulatedString);
            int length = md5.length();
            // Takes the last eight characters of the hash, e.g. characters 24 to 31 of a
            // 32-character digest; a hash shorter than eight characters would throw, and the
            // result would be null.
            String substr = md5.substring(length - 8, length);

            verificationCode = Signer.sign(md5, substr);

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return verificationCode;
    }

    private <T> String toJson(ReqContent<T> request) {
        // A new Gson is built on each call; the factory hands every String to StringTypeAdapter,
        // and serializeNulls writes null fields as explicit JSON nulls instead of leaving them
        // out.
        return new GsonBuilder().registerTypeAdapterFactory(new StringTypeAdapterFactory<T>()).serializeNulls().create().toJson(request);
    }

}
