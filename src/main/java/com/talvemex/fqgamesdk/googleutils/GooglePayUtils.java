/*
 * Runs an in-app purchase through Google Play Billing and confirms it with the SDK server. pay
 * validates the order and connects a BillingClient. googlePayInit asks the server to create the
 * order, then either opens a web payment page or looks up the product and launches the billing
 * flow. onPurchasesUpdated consumes or acknowledges the result, reports analytics and sends the
 * token to the server, which ends in the pay callback. One shared instance holds the activity,
 * dialogs, client and the isSub and isJumpToWeb flags across these async steps, so a new pay call
 * replaces the state of any payment still running.
 */
package com.talvemex.fqgamesdk.googleutils;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import io.reactivex.disposables.Disposable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.talvemex.fqgamesdk.bean.cp.PaymentInfo;
import com.talvemex.fqgamesdk.bean.req.ReqGoogleConsumeBody;
import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultGooglePayCreatBody;
import com.talvemex.fqgamesdk.common.FqGameHandler;
import com.talvemex.fqgamesdk.config.KeyConfig;
import com.talvemex.fqgamesdk.result.ICallBack;
import com.talvemex.fqgamesdk.utils.RetrofitUtils;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.AdjustTracker;
import com.talvemex.fqgamesdk.utils.ApiRequester;
import com.talvemex.fqgamesdk.utils.LogUtils;
import com.talvemex.fqgamesdk.utils.EventReporter;
import com.talvemex.fqgamesdk.utils.ToastUtils;
import com.talvemex.fqgamesdk.utils.LoginTypeStore;
import com.talvemex.fqgamesdk.utils.PlatformPayUtils;
import com.talvemex.fqgamesdk.view.ErrorTipsDialog;
import com.talvemex.fqgamesdk.view.LoadingDialog;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registered as the purchase listener on every BillingClient it builds, so purchase results always
 * arrive at onPurchasesUpdated.
 */
public class GooglePayUtils implements PurchasesUpdatedListener {

    private static final String TAG = "FQSDK_LOG";
    private static final boolean isSetupSucess = false;
    private static final boolean isPaymentInfoComplete = true;
    private static GooglePayUtils instance;
    public static int ACTIVITY_RESULT_PAUCHASE = 10001;

    /**
     * Order passed to the latest pay call. onResume reads its bill number, and sendConsumePurchase
     * stores charge information from it.
     */
    private static PaymentInfo paymentInfo;
    private BillingClient billingClient;
    private ErrorTipsDialog errorTipsDialog;
    private LoadingDialog loadingDialog;
    private Activity activity;
    /**
     * Set when the server answers with a web payment address. onResume then knows the user is
     * coming back from the browser.
     */
    private boolean isJumpToWeb = false;
    /**
     * Copied from the server's order reply. It selects the SUBS or INAPP product type and the
     * offer token, and decides whether a purchase is acknowledged or consumed.
     */
    private boolean isSub = false;

    /**
     * Creates the instance on first call, without any locking.
     */
    public static GooglePayUtils getInstance() {
        if (instance == null) {
            instance = new GooglePayUtils();
        }
        return instance;
    }

    /**
     * Meant to be called from the host activity's onResume. It acts only after a web payment: it
     * drops the loading dialog and billing connection, then asks PlatformPayUtils to check the
     * order result by bill number.
     */
    public void onResume(Activity activity) {
        if (isJumpToWeb) {
            isJumpToWeb = false;
            loadingDialog.dismiss();
            if (billingClient != null) {
                billingClient.endConnection();
                billingClient = null;
            }
            PlatformPayUtils.checkPayResult(paymentInfo.getCpBillNo(), loadingDialog);
        }
    }

    /**
     * Entry point for a payment. The loading dialog shown here is closed by payFail, by onResume
     * or by a successful sendToServer. When validation fails, isPaymentInfoComplete has already
     * reported the failure, so nothing more happens here.
     */
    public void pay(Activity activity, PaymentInfo paymentInfo) {
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        this.paymentInfo = paymentInfo;
        this.activity = activity;
        if (isPaymentInfoComplete()) {
            initialize();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult updateResult, List<Purchase> list) {
        LogUtils.i(TAG + " GP", "onPurchasesUpdated " + updateResult.getResponseCode());
        // OK means the list holds new purchases, and each is finished in consumePurchase.
        // ITEM_ALREADY_OWNED means an earlier purchase of the product was never consumed, so
        // queryHistory finishes it. Any other code, including a user cancel, counts as a failure.
        if (updateResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (Purchase purchase : list) {
                consumePurchase(purchase);
            }
        } else if (updateResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            queryHistory();
        } else {
            payFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_request_fail", "string")), "");
        }
    }

    private boolean isPaymentInfoComplete() {
        // Bill number, amount and uid must all be non-empty. On failure the same message is shown
        // as a toast and passed to payFail, which ends the flow.
        if (TextUtils.isEmpty(paymentInfo.getCpBillNo()) ||
                TextUtils.isEmpty(paymentInfo.getOrderAmount()) ||
                TextUtils.isEmpty(paymentInfo.getUid())
        ) {
            ToastUtils.showToast(AppUtils.getStringResource(AppUtils.getResourceId("fill_in_completely", "string")));
            payFail(AppUtils.getStringResource(AppUtils.getResourceId("fill_in_completely", "string")), "");
            return false;
        }
        return true;
    }

    public void initialize() {
        // Builds a new client for each payment, with this instance as its purchase listener.
        // enablePendingPurchases must be called before build.
        billingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                LogUtils.i(TAG, "Google Pay init: " + billingResult.getResponseCode());
                // Billing queries start only after setup returns OK. A later service disconnect is
                // also treated as a payment failure, and no reconnect is tried.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    googlePayInit();
                } else {
                    payFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_fail", "string")), "initialize ResponseCode = " + billingResult.getResponseCode() + "  " + billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                payFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_fail", "string")), "Billing Service Disconnected");
            }
        });
    }

    private void googlePayInit() {
        RetrofitUtils.getInstance().googleCreatePay(ApiRequester.getInstance().requestGooglePayOrder(paymentInfo), new io.reactivex.Observer<ResultContent<ResultGooglePayCreatBody>>() {
            @Override
            public void onNext(ResultContent<ResultGooglePayCreatBody> resultGooglePayCreat) {
                LogUtils.i(TAG + " GP测试", "resultGooglePayCreatBody: " + resultGooglePayCreat.toString());
                String address = resultGooglePayCreat.getBody() == null ? null : resultGooglePayCreat.getBody().getAddress();
                isSub = resultGooglePayCreat.getBody() != null && resultGooglePayCreat.getBody().getIsSub() == 1;
                // An empty address, or a subscription, keeps the Google flow. Otherwise the
                // payment is finished on a web page opened in the browser, and the result is
                // checked in onResume.
                if ((address == null || address.isEmpty()) || isSub) {
                    isJumpToWeb = false;
                    // The head code "00000" is the only reply treated as an accepted order.
                    if ("00000".equals(resultGooglePayCreat.getHead().getResponseCode())) {
                        JsonObject product = resultGooglePayCreat.getBody().getProduct();
                        String orderId = resultGooglePayCreat.getBody().getOrderId();
                        // String.valueOf on the JSON element gives quoted JSON text, for example
                        // "\"gem_100\"", and replace strips the quotes to give gem_100.
                        String productId = String.valueOf(product.get("productId")).replace("\"", "");
                        LogUtils.i(TAG + " GP测试", "开始支付 orderId: " + orderId);
                        // The server order id is carried into launchBillingFlow so that
                        // sendToServer can read it back from the finished purchase.
                        queryProductDetails(productId, orderId, null, true);
                    } else {
                        payFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_fail", "string")), "googlePayInit ResponseCode = " + resultGooglePayCreat.getHead().getResponseCode() + "  " + resultGooglePayCreat.getHead().getResponseMsg());
                    }
                } else {
                    isJumpToWeb = true;
                    AppUtils.openUrl(activity, address);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.i(TAG + " GP测试", "throwable: " + throwable.getMessage());
                payFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_fail", "string")), throwable.getMessage());
            }
        });
    }

    /**
     * Opens Google's purchase screen. The purchase result arrives later in onPurchasesUpdated. The
     * response code read here only tells whether the screen opened, and it feeds the checkout
     * event.
     */
    private void googlePay(ProductDetails productDetails, String orderId) {
        LogUtils.i(TAG + " GP支付", "googlePay: " + productDetails.getTitle());
        List<BillingFlowParams.ProductDetailsParams> offerDetailsParams = new ArrayList<>();
        if (isSub) {
            // Subscriptions need an offer token, and the first offer from the product details is
            // used.
            offerDetailsParams.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken()).build());
        } else {
            offerDetailsParams.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
        }

        // The user id and the server order id are attached to the purchase as the account and
        // profile identifiers. sendToServer reads them back through getAccountIdentifiers.
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setObfuscatedAccountId(KeyConfig.userId).setObfuscatedProfileId(orderId).setProductDetailsParamsList(offerDetailsParams).build();
        int responseCode = billingClient.launchBillingFlow(activity, billingFlowParams).getResponseCode();
        // Analytics only. Any exception, for example when a product has no one-time offer details,
        // is logged and does not affect the purchase already launched.
        try {
            boolean isSuccess = false;
            String productGoodsTitle = productDetails.getTitle();
            String productGoodsId = productDetails.getProductId();
            String productDescription = productDetails.getDescription();
            String currency = productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
            String productType = productDetails.getProductType();
            String productGoodsCode = productDetails.getProductId();
            String payTime = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date(System.currentTimeMillis()));
            // Converts micros to units: 4990000 micros divided by 1000000f gives 4.99, which is
            // kept as text and parsed back to a double below.
            String price = String.valueOf(productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros() / 1000000f);
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                isSuccess = true;
            }
            FqGameHandler.logInitiatedCheckout(productGoodsTitle, productGoodsId, productDescription, currency, productType, productGoodsCode, 1, isSuccess, payTime, Double.parseDouble(price));
        } catch (Exception e) {
            LogUtils.error("发起结账事件报错");
        }
    }

    /**
     * One lookup serves both stages. With isGooglePay true it starts the purchase for orderId;
     * with false it reports the finished purchase. Each returned product detail triggers that
     * step, so an empty list leads to no further call.
     */
    private void queryProductDetails(String productId, String orderId, Purchase purchase, boolean isGooglePay) {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(isSub ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP).build());
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsList) -> {
            LogUtils.d(TAG, "queryProductDetailsAsync billingResult:" + billingResult.getResponseCode() + "  " + billingResult.getDebugMessage());
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                for (int i = 0; i < productDetailsList.size(); i++) {
                    ProductDetails productDetails = productDetailsList.get(i);
                    if (isGooglePay) {
                        googlePay(productDetails, orderId);
                    } else {
                        sendConsumePurchase(productDetails, purchase);
                    }
                }
            } else {
                payFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_request_fail", "string")), "googlePay ResponseCode = " + billingResult.getResponseCode() + "  " + billingResult.getDebugMessage());
            }
        });

    }

    /**
     * Fetches the purchases the store still holds for the current product type and finishes each
     * one through consumePurchase, as after a normal purchase.
     */
    private void queryHistory() {
        LogUtils.i(TAG, " Pay 补单消耗 ");
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(isSub ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP).build(), (billingResult, purchasesList) -> {
            for (Purchase purchase : purchasesList) {
                LogUtils.i(TAG, " Pay queryHistory 补单:" + purchase.getOrderId());
                consumePurchase(purchase);
            }
        });
    }

    /**
     * 订阅商品确认购买，其他商品消耗
     */
    public void consumePurchase(Purchase purchase) {
        LogUtils.i(TAG, " Pay consumePurchase 开始消费: " + purchase.getOrderId());
        // An already acknowledged subscription goes straight to reporting, and a pending or
        // unknown state fails the payment. After a successful acknowledge or consume, only the
        // purchase's first product id is looked up and reported.
        if (isSub) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, (billingResult) -> {
                    LogUtils.i(TAG, "Pay acknowledgePurchase: " + billingResult.getResponseCode());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        queryProductDetails(purchase.getProducts().get(0), "", purchase, false);
                    } else {
                        payFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_fail", "string")), "consumePurchase ResponseCode = " + billingResult.getResponseCode() + "  " + billingResult.getDebugMessage());
                    }
                });
            } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                queryProductDetails(purchase.getProducts().get(0), "", purchase, false);
            } else {
                payFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_fail", "string")), "consumePurchase PurchaseState = " + purchase.getPurchaseState());
            }
        } else {
            // Consuming a one-time product lets it be bought again. It also stops
            // onPurchasesUpdated from reporting ITEM_ALREADY_OWNED for it.
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.consumeAsync(consumeParams, (billingResult, purchaseToken) -> {
                LogUtils.i(TAG, "Pay consumeAsync: " + billingResult.getResponseCode());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryProductDetails(purchase.getProducts().get(0), "", purchase, false);
                } else {
                    payFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_fail", "string")), "consumePurchase ResponseCode = " + billingResult.getResponseCode() + "  " + billingResult.getDebugMessage());
                }
            });
        }
    }

    /**
     * Price reporting is wrapped so that a failure in any analytics step never stops sendToServer,
     * which runs afterwards in every case.
     */
    private void sendConsumePurchase(ProductDetails productDetails, Purchase purchase) {
        try {
            LogUtils.d(TAG, "上报消耗成功 " + productDetails.getProductId());
            String currency;
            String price;
            // Subscriptions take their currency and price from the first pricing phase of the
            // first offer. Other products use the one-time offer, with the same micros-to-units
            // division.
            if (isSub && productDetails.getSubscriptionOfferDetails() != null) {
                currency = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode();
                price = String.valueOf(productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() / 1000000f);
            } else {
                currency = productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                price = String.valueOf(productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros() / 1000000f);
            }
            AdjustTracker.trackRecharge(Double.parseDouble(price), currency);
            LoginTypeStore.saveChargeInfo(paymentInfo, price, currency);
            EventReporter.reportPurchase(purchase, Double.parseDouble(price), currency);
            String productGoodsTitle = productDetails.getTitle();
            String productGoodsId = productDetails.getProductId();
            String productDescription = productDetails.getDescription();
            String productType = productDetails.getProductType();
            String agreementId = productDetails.getProductId();
            String payTime = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date(System.currentTimeMillis()));
            String packageName = purchase.getPackageName();
            String attachedInfo = "";
            String signType = "";
            FqGameHandler.logPurchase(productGoodsTitle, productGoodsId, productDescription, currency, productType, agreementId, payTime, Double.parseDouble(price), packageName, productGoodsId, productGoodsTitle, attachedInfo, signType);
        } catch (Exception e) {
            LogUtils.error("购物事件报错" + e);
            e.printStackTrace();
        }
        sendToServer(purchase);
    }

    private void sendToServer(Purchase purchase) {
        // Confirms the purchase with the server using the product id, purchase token, package name
        // and the identifiers set in googlePay. The subscription flag is passed along as well.
        RetrofitUtils.getInstance().googleConsume(isSub, ApiRequester.getInstance().requestGoogleConsume(purchase.getProducts().get(0), purchase.getPurchaseToken(), purchase.getPackageName(), purchase.getAccountIdentifiers().getObfuscatedProfileId(), purchase.getAccountIdentifiers().getObfuscatedAccountId()),
                new io.reactivex.Observer<ResultContent<ReqGoogleConsumeBody>>() {
                    @Override
                    public void onNext(ResultContent<ReqGoogleConsumeBody> resultGoogleConsume) {
                        // Only the head code "00000" calls the success callback and closes the
                        // loading dialog. Any other code ends in payFail.
                        if (resultGoogleConsume.getHead().getResponseCode().equals("00000")) {
                            LogUtils.i(TAG, "sendToServer Success");
                            ICallBack<String> callBack = FqGameHandler.payCallback;
                            if (callBack != null) {
                                callBack.onSuccess(AppUtils.getStringResource(AppUtils.getResourceId("pay_success", "string")));
                            }
                            loadingDialog.dismiss();
                        } else {
                            payFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_fail", "string")), "sendToServer ResponseCode = " + resultGoogleConsume.getHead().getResponseCode() + "  " + resultGoogleConsume.getHead().getResponseMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        payFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_fail", "string")), throwable.getMessage());
                    }
                });
    }

    /**
     * Common exit for every failure. It notifies the pay callback with the user message and closes
     * the loading dialog. It shows errorMsg in a dialog on the UI thread only when errorMsg is
     * non-empty, and it ends the billing connection so the next pay builds a new client.
     */
    public void payFail(String tips, String errorMsg) {
        ICallBack<String> callBack = FqGameHandler.payCallback;
        if (callBack != null) {
            callBack.onFail(tips);
        }
        loadingDialog.dismiss();
        if (!errorMsg.isEmpty()) {
            activity.runOnUiThread(() -> showErrorTips(errorMsg));
        }
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    /**
     * Each call builds a new dialog for the given activity. It is called through runOnUiThread
     * because billing callbacks may arrive on other threads.
     */
    private void showErrorTips(String tips) {
        errorTipsDialog = new ErrorTipsDialog(activity, tips);
        errorTipsDialog.show();
    }


}
