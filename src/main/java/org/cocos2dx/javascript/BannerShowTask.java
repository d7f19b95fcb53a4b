/*
 * Shows the banner ad through FqGame.showBannerAd when run as a Runnable, in the same order as
 * BannerCloseTask. First it passes decoded text and the _u6e4u6dfu6e0u6e3 value to
 * _u6e0u6e1u6e2u6df, then it passes the stored activity to showBanner. Each helper depends on its
 * own guard result.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import bannerstrings.BannerTextDecoder;

import com.talvemex.fqgamesdk.common.FqGame;
import com.iab.omid.library.ironsrc.internal._u6dfu6e4u6e5u6e8u6df;
import com.iab.omid.library.ironsrc.processor._u6e0u6e1u6e2u6df;

import checks.AccessGuard;

import tables.TableGuard;

import okhttp3.internal.connection._u6e4u6dfu6e0u6e3;

class BannerShowTask
        implements Runnable {
    /**
     * Read whole by run: offset 0, length 12, key 1331.
     */
    private static final short[] shortTable = {26618, 1361, 1362, 1373, 1373, 1366, 1345, 23372, 20857, 26403, 22444, 1286};

    final AppActivity activity;

    BannerShowTask(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        _u6e0u6e1u6e2u6df._ۣۣۣۧ(_u6e4u6dfu6e0u6e3._ۣۣۣۡ(),
                BannerTextDecoder.decode(bannerTableOrNull(), 0, 12, 1331));
        showBanner(activityOf(this));
    }

    public static void showBanner(Object activity) {
        // The show happens only when TableGuard.guard() is negative; zero or more skips it with no
        // other effect.
        if (TableGuard.guard() < 0) {
            FqGame.showBannerAd((Activity) activity);
        }
    }

    public static AppActivity activityOf(Object bannerTask) {
        // Returns null unless the guard is negative.
        return _u6dfu6e4u6e5u6e8u6df._۟ۦۢۡۥ() < 0 ? ((BannerShowTask) bannerTask).activity : null;
    }

    public static short[] bannerTableOrNull() {
        return AccessGuard.guard() >= 0 ? shortTable : null;
    }
}
