/*
 * Runs one in-app payment through the billing client and the game server. pay() stores the order
 * and the activity, shows a loading dialog and, if the order fields are filled, connects a new
 * billing client. Once connected, the server creates an order and returns one of two things: a web
 * address, which is opened in a browser and checked on the next onResume, or a product, whose SKU
 * details are queried before the billing flow is launched. Completed purchases are consumed, their
 * SKU details are queried again for reporting, and the purchase is then sent to the server, whose
 * answer fires the pay callback. The failures handled here go through payFail, which reports to
 * the callback, closes the dialog and ends the client.
 */
package com.talvemex.fqgamesdk.miutils;

import android.app.Activity;
import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import com.talvemex.fqgamesdk.bean.cp.PaymentInfo;
import com.talvemex.fqgamesdk.bean.req.ReqMiConsumeBody;
import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultMiPayCreatBody;
import com.talvemex.fqgamesdk.common.FqGameHandler;
import com.talvemex.fqgamesdk.config.KeyConfig;
import com.talvemex.fqgamesdk.result.ICallBack;
import com.talvemex.fqgamesdk.utils.AdjustTracker;
import com.talvemex.fqgamesdk.utils.ApiRequester;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.EventReporter;
import com.talvemex.fqgamesdk.utils.LogUtils;
import com.talvemex.fqgamesdk.utils.LoginTypeStore;
import com.talvemex.fqgamesdk.utils.PlatformPayUtils;
import com.talvemex.fqgamesdk.utils.RetrofitUtils;
import com.talvemex.fqgamesdk.utils.ToastUtils;
import com.talvemex.fqgamesdk.view.ErrorTipsDialog;
import com.talvemex.fqgamesdk.view.LoadingDialog;
import com.google.gson.JsonObject;
import com.xiaomi.billingclient.api.BillingClient;
import com.xiaomi.billingclient.api.BillingClientStateListener;
import com.xiaomi.billingclient.api.BillingFlowParams;
import com.xiaomi.billingclient.api.BillingResult;
import com.xiaomi.billingclient.api.Purchase;
import com.xiaomi.billingclient.api.PurchasesUpdatedListener;
import com.xiaomi.billingclient.api.SkuDetails;
import com.xiaomi.billingclient.api.SkuDetailsParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.Observer;

public class MiPayUtils implements PurchasesUpdatedListener {
    /**
     * Created on the first getInstance call. All payment state lives on this one object, so a new
     * pay() replaces the activity, dialog and order of any earlier one.
     */
    private static MiPayUtils instance;
    private Activity activity;
    private BillingClient billingClient;
    /**
     * Static and shared by every step: it is checked in pay(), sent to the server when the order
     * is created, saved with the charge info, and used for the bill number in onResume.
     */
    private static PaymentInfo paymentInfo;
    /**
     * True only from the moment the server returns a web address until the next onResume, which
     * resets it before checking the result.
     */
    private boolean isJumpToWeb = false;

    /**
     * Created anew by each pay() call. It is dismissed on server success, in payFail, and in
     * onResume after a browser hand-off.
     */
    private LoadingDialog loadingDialog;
    private ErrorTipsDialog errorTipsDialog;

    public static MiPayUtils getInstance() {
        if (instance == null) {
            instance = new MiPayUtils();
        }
        return instance;
    }

    public void initialize() {
        // A new client is built on every payment, because a failed flow ends by calling
        // endConnection() and setting the field to null.
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();

        // Only response code 0 moves on to order creation; other setup codes and a later
        // disconnect take no action here.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // 连接成功后向服务端创建订单
                if (billingResult.getResponseCode() == 0) {
                    miPayInit();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * paymentInfo and the activity are stored before the check reads them, and the dialog is shown
     * first because the failure path dismisses it.
     */
    public void pay(Activity activity, PaymentInfo paymentInfo) {
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        MiPayUtils.paymentInfo = paymentInfo;
        this.activity = activity;
        if (isPaymentInfoComplete()) initialize();
    }

    /**
     * Requires a non-empty bill number, amount and user id. On failure the same text is toasted
     * and given to the callback, and the empty errorMsg means no error dialog is shown.
     */
    private boolean isPaymentInfoComplete() {
        if (TextUtils.isEmpty(paymentInfo.getCpBillNo()) ||
                TextUtils.isEmpty(paymentInfo.getOrderAmount()) ||
                TextUtils.isEmpty(paymentInfo.getUid())) {
            ToastUtils.show(AppUtils.getStringResource(AppUtils.getResourceId("fill_in_completely", "string")));
            payFail(AppUtils.getStringResource(AppUtils.getResourceId("fill_in_completely", "string")), "");
            return false;
        }
        return true;
    }

    private void miPayInit() {
        // The order request is built from the stored paymentInfo, and the reply decides between
        // the browser path and the billing path.
        RetrofitUtils.getInstance().miCreatePay(ApiRequester.getInstance().requestGooglePay(paymentInfo), new Observer<ResultContent<ResultMiPayCreatBody>>() {
            /**
             * 网络请求开始前需要做的工作
             */
            @Override
            public void onSubscribe(Disposable d) {

            }

            /**
             * 请求成功后需要做的工作
             */
            @Override
            public void onNext(ResultContent<ResultMiPayCreatBody> t) {
                LogUtils.d("FQSDK_LOG MP测试", "resultMiPayCreatBody: " + t.toString());
                // A null body or an empty address falls through to the billing path, where a
                // non-success head code is reported through payFail.
                String address = t.getBody() == null ? null : t.getBody().getAddress();
                if (address != null && !address.isEmpty()) {
                    // The billing client stays connected here; onResume ends it when the user
                    // comes back from the browser.
                    isJumpToWeb = true;
                    AppUtils.openUrl(activity, address);
                } else {
                    isJumpToWeb = false;
                    // Only the head code "00000" counts as success; any other code is shown in the
                    // error dialog along with the server message.
                    if ("00000".equals(t.getHead().getResponseCode())) {
                        JsonObject product = t.getBody().getProduct();
                        String orderId = t.getBody().getOrderId();
                        // The product field is a JSON element, so String.valueOf gives its JSON
                        // text including quotes: a string value sku_a comes out as "sku_a", and
                        // the replace strips it back to sku_a.
                        String productId = String.valueOf(product.get("productId")).replace("\"", "");
                        LogUtils.d("FQSDK_LOG MP测试", "开始支付 orderId: " + orderId);
                        // launchPay is true and there is no purchase, so the details query leads
                        // to miPay with the server order id.
                        queryProductDetails(productId, orderId, null, true);
                    } else {
                        payFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_fail", "string")), "miPayInit ResponseCode = " + t.getHead().getResponseCode() + "  " + t.getHead().getResponseMsg());
                    }
                }
            }

            /**
             * 请求失败后需要做的工作
             */
            @Override
            public void onError(Throwable e) {
                LogUtils.d("FQSDK_LOG MP测试", "throwable: " + e.getMessage());
                payFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_fail", "string")), e.getMessage());
            }

            /**
             * 请求成功后需要做的工作
             */
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Serves two steps: before paying (launchPay true, server orderId, purchase null) and after a
     * consume (launchPay false, empty orderId, the consumed purchase). The query asks only for
     * this one in-app SKU.
     */
    private void queryProductDetails(String productId, String orderId, Purchase purchase, boolean launchPay) {
        LogUtils.e("queryProductDetails productId=" + productId);
        List skuList = new ArrayList();
        skuList.add(productId);
        SkuDetailsParams.Builder params =
                SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType("inapp");

        // The answer arrives asynchronously; the listener carries launchPay, orderId and purchase
        // back to onProductDetailsResult.
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsListener(MiPayUtils.this, launchPay, orderId, purchase));
    }

    void onProductDetailsResult(boolean launchPay, String orderId, Purchase purchase, BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        LogUtils.i("queryProductDetailsAsync billingResult:" + billingResult.getResponseCode() + "  " + billingResult.getDebugMessage());
        // With code 0 each returned entry is handled; a null or empty list does nothing, so
        // neither payFail nor the success path runs.
        if (billingResult.getResponseCode() == 0) {
            // Process the result.
            for (int i = 0; i < (skuDetailsList != null ? skuDetailsList.size() : 0); i++) {
                SkuDetails skuDetails = skuDetailsList.get(i);
                // The flag set by the caller chooses between launching the flow and reporting a
                // consumed purchase.
                if (launchPay) {
                    miPay(skuDetails, orderId);
                } else {
                    sendConsumePurchase(skuDetails, purchase);
                }
            }
        } else {
            //其他错误
            payFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_request_fail", "string")), "miPay ResponseCode = " + billingResult.getResponseCode() + "  " + billingResult.getDebugMessage());
        }
    }

    private void miPay(SkuDetails skuDetails, String orderId) {
        LogUtils.d("FQSDK_LOG MP支付", "miPay getSku: " + skuDetails.getSku());
        LogUtils.d("FQSDK_LOG MP支付", "miPay getOfferIdToken: " + skuDetails.getOneTimePurchaseOfferDetails().getOfferIdToken());
        // The user id and the server order id ride on the purchase as its account and profile ids;
        // sendToServer reads them back from the Purchase.
        BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                .setObfuscatedAccountId(KeyConfig.userId)
                .setObfuscatedProfileId(orderId)
                .setSkuDetails(skuDetails)
                .setOfferToken(skuDetails.getOneTimePurchaseOfferDetails().getOfferIdToken())
                .build();
        // This result only says whether the flow started, and here it only feeds the checkout
        // event; the purchase outcome arrives later through onPurchasesUpdated.
        BillingResult billingResult = billingClient.launchBillingFlow(activity, purchaseParams);

        //回传发起结账事件
        int responseCode = billingResult.getResponseCode();
        // The event is built after the flow is launched, so an exception while building it is only
        // logged and does not affect the payment.
        try {
            String contentId = skuDetails.getSku(); //产品唯一ID
            String contentName = skuDetails.getTitle(); //产品名称
            String contentType = skuDetails.getType(); //消费类型
            String currency = "";
            String contentCategory = skuDetails.getDescription(); //产品描述
            String orderID = skuDetails.getTitle();
            int numAddedItems = 1; //商品数量
            boolean inAppPurchaseAuthorizationStatus = (responseCode == 0); //是否有效
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            String time = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            String orderPrice = "0"; //结账价格
            if (skuDetails.getOneTimePurchaseOfferDetails() != null) {
                currency = skuDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                // Converts micros to units as a float: 4990000 / 1e6f is 4.99, which gives the
                // string "4.99" parsed back below. Without offer details it stays "0".
                orderPrice = String.valueOf(skuDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros() / 1e6f);
            }
            FqGameHandler.logInitiatedCheckout(contentId,
                    contentName,
                    contentType,
                    currency,
                    contentCategory,
                    orderID,
                    numAddedItems,
                    inAppPurchaseAuthorizationStatus,
                    time,
                    Double.parseDouble(orderPrice)
            );
        } catch (Exception e) {
            LogUtils.e("发起结账事件报错: " + e.getMessage());
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        LogUtils.d("FQSDK_LOG MP", "onPurchasesUpdated " + billingResult.getResponseCode());
        // Code 0: every purchase in the list is consumed, and each one starts its own consume,
        // details query and server report.
        if (billingResult.getResponseCode() == 0) {
            //在此处理消耗，交易信息回调到这里
            for (Purchase purchase : list) {
                //对商品进行消耗
                consumePurchase(purchase);
            }
        } else {
            // Code 7 re-queries owned in-app purchases and consumes them. Code 10 is passed over
            // with no callback. Any other code fails with no error dialog, because errorMsg is
            // empty.
            if (billingResult.getResponseCode() == 7) {
                queryHistory();
            } else if (billingResult.getResponseCode() != 10) {
                payFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_request_fail", "string")), "");
            }
        }
    }

    private void queryHistory() {
        LogUtils.d("FQSDK_LOG", " Pay 补单消耗 ");
        // Uses the current billingClient, so it relies on the connection made in initialize still
        // being open.
        billingClient.queryPurchasesAsync("inapp", new PurchasesListener(MiPayUtils.this));
    }

    void onQueryHistoryResult(BillingResult billingResult, List<Purchase> list) {
        // Every purchase in the list is consumed whatever the result code; an empty list does
        // nothing.
        for (Purchase purchase : list) {
            LogUtils.d("FQSDK_LOG", " Pay queryHistory 补单:" + purchase.getOrderId());
            consumePurchase(purchase);
        }
    }

    /**
     * Consumes by purchase token; the listener keeps the purchase so onConsumeResult can look up
     * its SKU.
     */
    public void consumePurchase(Purchase purchase) {
        LogUtils.d("FQSDK_LOG", " Pay consumePurchase 开始消费: " + purchase.getOrderId());
        billingClient.consumeAsync(purchase.getPurchaseToken(),
                new PurchaseConsumeListener(MiPayUtils.this, purchase));
    }

    void onConsumeResult(Purchase purchase, BillingResult billingResult, String purchaseToken) {
        LogUtils.d("FQSDK_LOG", "Pay consumeAsync: " + billingResult.getResponseCode());
        // Only after a successful consume are the SKU details fetched again, this time to report
        // the purchase rather than launch a flow. Only the first SKU of the purchase is used.
        if (billingResult.getResponseCode() == 0) {
            String productId = purchase.getSkus().get(0);
            queryProductDetails(productId, "", purchase, false);
        } else {
            //其他错误
            payFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_fail", "string")), "consumePurchase ResponseCode = " + billingResult.getResponseCode() + "  " + billingResult.getDebugMessage());
        }
    }

    /**
     * Reports a consumed purchase to attribution, local storage, analytics and the server. An
     * exception in the reports is only logged; the purchase goes to the server either way.
     */
    private void sendConsumePurchase(SkuDetails skuDetails, Purchase purchase) {
        try {
            LogUtils.i("上报消耗成功 " + skuDetails.getTitle());
            String currencyCode = "";
            String price;
            if (skuDetails.getOneTimePurchaseOfferDetails() != null) {
                currencyCode = skuDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                // The price in units; without offer details it is 0.
                price = String.valueOf(skuDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros() / 1e6f);
            } else {
                price = "0";
            }

            //归因 -- 购买事件
            AdjustTracker.trackRecharge(Double.parseDouble(price), currencyCode);

            // Saves the stored paymentInfo, which is the order of the latest pay() call, together
            // with the price and currency.
            LoginTypeStore.saveChargeInfo(paymentInfo, price, currencyCode);

            //归因 -- 购买事件
            EventReporter.reportPurchase(purchase, Double.parseDouble(price), currencyCode);

            //上报购买成功
            String contentId = skuDetails.getSku(); //产品唯一ID
            String contentName = skuDetails.getTitle(); //产品名称
            String contentType = skuDetails.getType(); //消费类型
            String contentCategory = skuDetails.getDescription(); //产品描述
            String orderID = skuDetails.getTitle();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            String time = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            FqGameHandler.logPurchase(contentId,
                    contentName,
                    contentType,
                    currencyCode,
                    contentCategory,
                    orderID,
                    time,
                    Double.parseDouble(price),
                    purchase.getPackageName(),
                    contentName,
                    contentId,
                    "",
                    ""
            );
        } catch (Exception e) {
            LogUtils.e("购物事件报错" + e);
            e.printStackTrace();
        }

        // Sits outside the try, so the server report runs even if an event call above threw.
        sendToServer(purchase);
    }

    private void sendToServer(Purchase purchase) {
        // Sends the first SKU, the token and the package, with the profile and account ids set in
        // miPay, which carry the server order id and the user id.
        RetrofitUtils.getInstance().miConsume(
                ApiRequester.getInstance().requestMiConsume(purchase.getSkus().get(0),
                        purchase.getPurchaseToken(),
                        purchase.getPackageName(),
                        purchase.getObfuscatedProfileId(),
                        purchase.getObfuscatedAccountId()),
                new Observer<ResultContent<ReqMiConsumeBody>>() {
                    /**
                     * 网络请求开始前需要做的工作
                     */
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultContent<ReqMiConsumeBody> t) {
                        // Only "00000" fires the success callback. The billing client is left
                        // connected, and the next pay() builds a new one in initialize.
                        if (t.getHead().getResponseCode().equals("00000")) {
                            LogUtils.d("FQSDK_LOG", "sendToServer Success");
                            ICallBack<String> payCallback = FqGameHandler.payCallback;
                            if (payCallback != null) {
                                payCallback.onSuccess(AppUtils.getStringResource(AppUtils.getResourceId("pay_success", "string")));
                            }
                            loadingDialog.dismiss();
                        } else {
                            payFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_fail", "string")), "sendToServer ResponseCode = " + t.getHead().getResponseCode() + "  " + t.getHead().getResponseMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        payFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_fail", "string")), e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The failure exit for the steps above: msg goes to the pay callback, a non-empty errorMsg
     * goes to an error dialog, and the client is ended and cleared so the next payment starts a
     * fresh connection.
     */
    public void payFail(String msg, String errorMsg) {
        ICallBack<String> payCallback = FqGameHandler.payCallback;
        if (payCallback != null) {
            payCallback.onFail(msg);
        }
        loadingDialog.dismiss();
        if (!errorMsg.isEmpty()) {
            // Posted to the UI thread so the dialog can be shown whichever thread payFail is
            // called on.
            activity.runOnUiThread(() -> {
                showErrorTips(errorMsg);
            });
        }
        // The client may already be null, for example after an earlier payFail or onResume.
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    private void showErrorTips(String error) {
        errorTipsDialog = new ErrorTipsDialog(activity, error);
        errorTipsDialog.show();
    }

    /**
     * Only acts after a browser hand-off: the server says whether the page was paid. The activity
     * parameter is not used.
     */
    public void onResume(Activity activity) {
        if (isJumpToWeb) {
            isJumpToWeb = false;
            // The billing client is ended here because the browser path does not use it after the
            // connection is made.
            loadingDialog.dismiss();
            if (billingClient != null) {
                billingClient.endConnection();
                billingClient = null;
            }
            // PlatformPayUtils checks the result for the stored bill number and receives the
            // dialog that was just dismissed.
            PlatformPayUtils.checkPayResult(paymentInfo.getCpBillNo(), loadingDialog);
        }
    }
}
