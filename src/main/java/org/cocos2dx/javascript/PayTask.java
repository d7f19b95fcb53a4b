/*
 * Starts a payment when run. It creates a PayResultCallback bound to this task and calls
 * FqGame.pay with AppActivity.appActivity and the stored PaymentInfo. The activity handed to
 * FqGame.pay is the static AppActivity.appActivity. The stored activity field is read only by
 * PayResultCallback, which dispatches its result tasks with it.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import settings.GuardSettings;

import com.talvemex.fqgamesdk.bean.cp.PaymentInfo;
import com.talvemex.fqgamesdk.common.FqGame;
import com.talvemex.fqgamesdk.result.IResult;
import com.ironsource.mediationsdk.ads.nativead.interfaces._u6e3u6e8u6e3u6e2;
import com.unity3d.services.store._u6dfu6e5u6e4u6e4u6e6;

class PayTask
        implements Runnable {

    final PaymentInfo paymentInfo;
    /**
     * run does not read this field; PayResultCallback.activityOf reads it.
     */
    final AppActivity activity;

    PayTask(PaymentInfo paymentInfo, AppActivity activity) {
        this.paymentInfo = paymentInfo;
        this.activity = activity;
    }

    @Override
    public void run() {
        payWith(activityOrNull(), paymentInfoOf(this), new PayResultCallback(this));
    }

    public static void payWith(Object activity, Object paymentInfo, Object callback) {
        // The payment starts only when the guard is positive; otherwise the callback is never
        // invoked.
        if (_u6dfu6e5u6e4u6e4u6e6._۟ۢۦۢ() > 0) {
            FqGame.pay((Activity) activity, (PaymentInfo) paymentInfo, (IResult) callback);
        }
    }

    public static Activity activityOrNull() {
        // Reads the static AppActivity.appActivity, not this task's field, and returns null for a
        // positive guard result.
        return GuardSettings.guard() <= 0 ? AppActivity.appActivity : null;
    }

    public static PaymentInfo paymentInfoOf(Object payTask) {
        return _u6e3u6e8u6e3u6e2._ۣۣۣۢ() >= 0 ? ((PayTask) payTask).paymentInfo : null;
    }
}
