package com.talvemex.fqgamesdk.googleutils;

import android.app.Activity;
import android.text.TextUtils;

import b2.a_2;
import b2.c_2;
import b2.d_2;
import b2.i_2;
import b2.j_2;

import b8.e_2;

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
import com.talvemex.fqgamesdk.view.ErrorTipsDialog;
import com.talvemex.fqgamesdk.view.LoadingDialog;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GooglePayUtils implements i_2 {

    private static final String TAG = "FQSDK_LOG";
    private static final boolean isSetupSucess = false;
    private static final boolean isPaymentInfoComplete = true;
    private static GooglePayUtils instance;
    public static int ACTIVITY_RESULT_PAUCHASE = 10001;

    private static PaymentInfo paymentInfo;
    private BillingClient billingClient;
    private ErrorTipsDialog errorTipsDialog;
    private LoadingDialog loadingDialog;
    private Activity activity;
    private boolean isJumpToWeb = false;
    private boolean isSub = false;

    public static GooglePayUtils getInstance() {
        if (instance == null) {
            instance = new GooglePayUtils();
        }
        return instance;
    }

    public void onResume(Activity activity) {
        if (isJumpToWeb) {
            isJumpToWeb = false;
            loadingDialog.dismiss();
            if (billingClient != null) {
                billingClient.c();
                billingClient = null;
            }
        }
    }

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
        LogUtils.i(TAG + " GP", "onPurchasesUpdated " + updateResult.b());
        if (updateResult.b() == BillingClient.BillingResponseCode.OK) {
            for (Purchase purchase : list) {
                consumePurchase(purchase);
            }
        } else if (updateResult.b() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            queryHistory();
        } else {
            payFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_request_fail", "string")), "");
        }
    }

    private boolean isPaymentInfoComplete() {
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
        billingClient = BillingClient.newBuilder(activity)
                .b()
                .setListener(this)
                .a();
        billingClient.startConnection(new c_2() {
            @Override
            public void a(BillingResult billingResult) {
                LogUtils.i(TAG, "Google Pay init: " + billingResult.b());
                if (billingResult.b() == BillingClient.BillingResponseCode.OK) {
                    googlePayInit();
                } else {
                    payFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_fail", "string")), "initialize ResponseCode = " + billingResult.b() + "  " + billingResult.a());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                payFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_fail", "string")), "Billing Service Disconnected");
            }
        });
    }

    private void googlePayInit() {
        RetrofitUtils.getInstance().googleCreatePay(ApiRequester.getInstance().requestGooglePayOrder(paymentInfo), new y7.i_2<ResultContent<ResultGooglePayCreatBody>>() {
            @Override
            public void c(ResultContent<ResultGooglePayCreatBody> resultGooglePayCreat) {
                LogUtils.i(TAG + " GP测试", "resultGooglePayCreatBody: " + resultGooglePayCreat.toString());
                String address = resultGooglePayCreat.getBody().getAddress();
                isSub = resultGooglePayCreat.getBody().getIsSub() == 1;
                if ((address == null || address.isEmpty()) || isSub) {
                    isJumpToWeb = false;
                    if ("00000".equals(resultGooglePayCreat.getHead().getResponseCode())) {
                        JsonObject product = resultGooglePayCreat.getBody().getProduct();
                        String orderId = resultGooglePayCreat.getBody().getOrderId();
                        String productId = String.valueOf(product.y("productId")).replace("\"", "");
                        LogUtils.i(TAG + " GP测试", "开始支付 orderId: " + orderId);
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
            public void b(e_2 disposable) {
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

    private void googlePay(ProductDetails productDetails, String orderId) {
        LogUtils.i(TAG + " GP支付", "googlePay: " + productDetails.c());
        List<BillingFlowParams.ProductDetailsParams> offerDetailsParams = new ArrayList<>();
        if (isSub) {
            offerDetailsParams.add(BillingFlowParams.ProductDetailsParams.a().setProductDetails(productDetails).setOfferToken(productDetails.e().get(0).a()).a());
        } else {
            offerDetailsParams.add(BillingFlowParams.ProductDetailsParams.a().setProductDetails(productDetails).a());
        }

        BillingFlowParams billingFlowParams = BillingFlowParams.a().b(KeyConfig.breakKey).c(orderId).setProductDetailsParamsList(offerDetailsParams).a();
        int responseCode = billingClient.launchBillingFlow(activity, billingFlowParams).b();
        try {
            boolean isSuccess = false;
            String productGoodsTitle = productDetails.c();
            String productGoodsId = productDetails.f();
            String productDescription = productDetails.d();
            String currency = productDetails.b().b();
            String productType = productDetails.a();
            String productGoodsCode = productDetails.f();
            String payTime = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date(System.currentTimeMillis()));
            String price = String.valueOf(productDetails.b().a() / 1000000f);
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                isSuccess = true;
            }
            FqGameHandler.logInitiatedCheckout(productGoodsTitle, productGoodsId, productDescription, currency, productType, productGoodsCode, 1, isSuccess, payTime, Double.parseDouble(price));
        } catch (Exception e) {
            LogUtils.error("发起结账事件报错");
        }
    }

    private void queryProductDetails(String productId, String orderId, Purchase purchase, boolean isGooglePay) {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.a().b(productId).c(isSub ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP).a());
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.a().setProductList(productList).a();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsList) -> {
            LogUtils.d(TAG, "queryProductDetailsAsync billingResult:" + billingResult.b() + "  " + billingResult.a());
            if (billingResult.b() == BillingClient.BillingResponseCode.OK) {
                for (int i = 0; i < productDetailsList.size(); i++) {
                    ProductDetails productDetails = productDetailsList.get(i);
                    if (isGooglePay) {
                        googlePay(productDetails, orderId);
                    } else {
                        sendConsumePurchase(productDetails, purchase);
                    }
                }
            } else {
                payFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_request_fail", "string")), "googlePay ResponseCode = " + billingResult.b() + "  " + billingResult.a());
            }
        });

    }

    private void queryHistory() {
        LogUtils.i(TAG, " Pay 补单消耗 ");
        billingClient.queryPurchasesAsync(j_2.a().b(isSub ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP).a(), (ResultOrList, purchasesList) -> {
            for (Purchase purchase : purchasesList) {
                LogUtils.i(TAG, " Pay queryHistory 补单:" + purchase.b());
                consumePurchase(purchase);
            }
        });
    }

    /**
     * 订阅商品确认购买，其他商品消耗
     */
    public void consumePurchase(Purchase purchase) {
        LogUtils.i(TAG, " Pay consumePurchase 开始消费: " + purchase.b());
        if (isSub) {
            if (purchase.f() == Purchase.PurchaseState.PURCHASED && !purchase.i()) {
                a_2 acknowledgePurchaseParams = a_2.b().b(purchase.g()).a();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, (billingResult) -> {
                    LogUtils.i(TAG, "Pay acknowledgePurchase: " + billingResult.b());
                    if (billingResult.b() == BillingClient.BillingResponseCode.OK) {
                        queryProductDetails(purchase.e().get(0), "", purchase, false);
                    } else {
                        payFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_fail", "string")), "consumePurchase ResponseCode = " + billingResult.b() + "  " + billingResult.a());
                    }
                });
            }
        } else {
            d_2 consumeParams =
                    d_2.b().b(purchase.g()).a();
            billingClient.consumeAsync(consumeParams, (ResultOrList, purchaseToken) -> {
                LogUtils.i(TAG, "Pay consumeAsync: " + ResultOrList.b());
                if (ResultOrList.b() == BillingClient.BillingResponseCode.OK) {
                    queryProductDetails(purchase.e().get(0), "", purchase, false);
                } else {
                    payFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_fail", "string")), "consumePurchase ResponseCode = " + ResultOrList.b() + "  " + ResultOrList.a());
                }
            });
        }
    }

    private void sendConsumePurchase(ProductDetails productDetails, Purchase purchase) {
        try {
            LogUtils.d(TAG, "上报消耗成功 " + productDetails.f());
            String currency;
            String price;
            if (isSub && productDetails.e() != null) {
                currency = productDetails.e().get(0).b().a().get(0).b();
                price = String.valueOf(productDetails.e().get(0).b().a().get(0).a() / 1000000f);
            } else {
                currency = productDetails.b().b();
                price = String.valueOf(productDetails.b().a() / 1000000f);
            }
            AdjustTracker.trackRecharge(Double.parseDouble(price), currency);
            LoginTypeStore.saveChargeInfo(paymentInfo, price, currency);
            EventReporter.reportPurchase(purchase, Double.parseDouble(price), currency);
            String productGoodsTitle = productDetails.c();
            String productGoodsId = productDetails.f();
            String productDescription = productDetails.d();
            String productType = productDetails.a();
            String agreementId = productDetails.f();
            String payTime = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date(System.currentTimeMillis()));
            String purchaseToken = purchase.d();
            String attachedInfo = "";
            String signType = "";
            FqGameHandler.logPurchase(productGoodsTitle, productGoodsId, productDescription, currency, productType, agreementId, payTime, Double.parseDouble(price), purchaseToken, productGoodsId, productGoodsTitle, attachedInfo, signType);
            sendToServer(purchase);
        } catch (Exception e) {
            LogUtils.error("购物事件报错" + e);
            e.printStackTrace();
        }
        if (billingClient != null) {
            billingClient.c();
            billingClient = null;
        }
    }

    private void sendToServer(Purchase purchase) {
        RetrofitUtils.getInstance().googleConsume(isSub, ApiRequester.getInstance().requestGoogleConsume(purchase.e().get(0), purchase.g(), purchase.d(), purchase.a().b(), purchase.a().a()),
                new y7.i_2<ResultContent<ReqGoogleConsumeBody>>() {
                    @Override
                    public void c(ResultContent<ReqGoogleConsumeBody> resultGoogleConsume) {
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
                    public void b(e_2 disposable) {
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
            billingClient.c();
            billingClient = null;
        }
    }

    private void showErrorTips(String tips) {
        errorTipsDialog = new ErrorTipsDialog(activity, tips);
        errorTipsDialog.show();
    }


}
