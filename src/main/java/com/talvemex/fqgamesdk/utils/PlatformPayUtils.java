/*
 * Chains three server calls, each started only after the one before succeeds: payPalOrder,
 * payPalPay, then checkPayResult. One loading dialog is shown at the start and passed along, and
 * every path ends by dismissing it after FqGameHandler.payCallback hears of success or failure.
 * Any response code other than "00000", and any network error, goes to payFail, which ends the
 * chain. The observers run on the main thread, so the dialog and the game callback are touched
 * there.
 */
package com.talvemex.fqgamesdk.utils;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.talvemex.fqgamesdk.bean.cp.PaymentInfo;
import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.common.FqGameHandler;
import com.talvemex.fqgamesdk.result.ICallBack;
import com.talvemex.fqgamesdk.view.LoadingDialog;

import org.json.JSONObject;

import java.util.UUID;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Pays through the platform's PayPal account: the server creates the order, then is asked to pay
 * it, with a fresh nonce so that each payment request is answered once, and then says whether the
 * game's bill is paid. The server decides whether the order is paid.
 */
public class PlatformPayUtils {

    public static void pay(Activity activity, PaymentInfo info) {
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        // The request body is built from the game's payment info; the server's order id comes back
        // in the body's orderId field.
        RetrofitUtils.getInstance().payPalOrder(ApiRequester.getInstance().requestPayPalOrder(info), new Observer<ResultContent<JsonObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResultContent<JsonObject> result) {
                if ("00000".equals(result.getHead().getResponseCode())) {
                    // The uid and bill number are carried along so the later steps can name the
                    // account and the game's bill.
                    payOrder(loadingDialog, result.getBody().get("orderId").getAsString(), info.getUid(), info.getCpBillNo());
                } else {
                    payFail(loadingDialog, "payPalOrder ResponseCode = " + result.getHead().getResponseCode());
                }
            }

            @Override
            public void onError(Throwable e) {
                payFail(loadingDialog, e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private static void payOrder(LoadingDialog loadingDialog, String orderId, String uid, String cpBillNo) {
        // A new random UUID on each call, so a repeated payment request never reuses a nonce.
        String nonce = UUID.randomUUID().toString();
        RetrofitUtils.getInstance().payPalPay(ApiRequester.getInstance().requestPayPalPay(nonce, orderId, uid), new Observer<ResultContent<JSONObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResultContent<JSONObject> result) {
                if ("00000".equals(result.getHead().getResponseCode())) {
                    // The bill is checked by its number before the game hears of success.
                    checkPayResult(cpBillNo, loadingDialog);
                } else {
                    payFail(loadingDialog, "payPalPay ResponseCode = " + result.getHead().getResponseCode());
                }
            }

            @Override
            public void onError(Throwable e) {
                payFail(loadingDialog, e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Asks the server whether the game's bill is paid (after a payment page, too) and tells the game.
     */
    public static void checkPayResult(String cpBillNo, LoadingDialog loadingDialog) {
        // loadingDialog must not be null, because both outcomes dismiss it.
        RetrofitUtils.getInstance().checkPayResult(ApiRequester.getInstance().requestCheckPayResult(cpBillNo), new Observer<ResultContent<JsonObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResultContent<JsonObject> result) {
                if ("00000".equals(result.getHead().getResponseCode())) {
                    ICallBack<String> payCallback = FqGameHandler.payCallback;
                    if (payCallback != null) {
                        // The message is the game's pay_success string, looked up by name.
                        payCallback.onSuccess(AppUtils.getStringResource(AppUtils.getResourceId("pay_success", "string")));
                    }
                    loadingDialog.dismiss();
                } else {
                    payFail(loadingDialog, "checkPayResult ResponseCode = " + result.getHead().getResponseCode());
                }
            }

            @Override
            public void onError(Throwable e) {
                payFail(loadingDialog, e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private static void payFail(LoadingDialog loadingDialog, String reason) {
        LogUtils.e("PlatformPay failed: " + reason);
        // Read once into a local, so the null check and the call see the same callback.
        ICallBack<String> payCallback = FqGameHandler.payCallback;
        if (payCallback != null) {
            payCallback.onFail(AppUtils.getStringResource(AppUtils.getResourceId("pay_fail", "string")));
        }
        loadingDialog.dismiss();
    }
}
