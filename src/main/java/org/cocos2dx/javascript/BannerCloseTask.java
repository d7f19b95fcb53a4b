/*
 * Closes the banner ad through FqGame.closeBannerAd when run as a Runnable. run first passes the
 * value of _u6e4u6dfu6e0u6e3._ۣۣۣۡ() and text decoded from shortTable to _u6e0u6e1u6e2u6df, then
 * hands the stored activity to closeBanner. Each static helper returns its value, or makes its
 * call, only when its own guard method's result passes the comparison written in it.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import com.talvemex.fqgamesdk.common.FqGame;
import com.iab.omid.library.ironsrc.processor._u6e0u6e1u6e2u6df;
import com.ironsource.mediationsdk.adapter._u6e7u6e2u6e5u6e1;
import com.ironsource.mediationsdk.ads.nativead.u6e6u6dfu6e3u6df;
import com.unity3d.services.core.di._u6dfu6e1u6e0u6e1u6e6;

import okhttp3.internal.connection._u6e4u6dfu6e0u6e3;

import decoders.CloseTextDecoder;

class BannerCloseTask
        implements Runnable {
    /**
     * run decodes it as one run covering all 12 entries: offset 0, length 12, key 706.
     */
    private static final short[] shortTable = {21425, 672, 675, 684, 684, 679, 688, 23741, 22152, 24786, 20573, 759};

    final AppActivity activity;

    BannerCloseTask(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        _u6e0u6e1u6e2u6df._ۣۣۣۧ(_u6e4u6dfu6e0u6e3._ۣۣۣۡ(),
                CloseTextDecoder.decode(tableOrNull(), 0, 12, 706));
        closeBanner(activityOf(this));
    }

    public static AppActivity activityOf(Object bannerTask) {
        // Yields null when the guard returns zero or less, and closeBanner then receives null as
        // the activity.
        return _u6dfu6e1u6e0u6e1u6e6._ۧۡۦ۟() > 0 ? ((BannerCloseTask) bannerTask).activity : null;
    }

    public static short[] tableOrNull() {
        return u6e6u6dfu6e3u6df.ۦ۠۠ۡ() <= 0 ? shortTable : null;
    }

    public static void closeBanner(Object activity) {
        // The close goes ahead only for a guard result of zero or more; a negative result skips it
        // silently.
        if (_u6e7u6e2u6e5u6e1._ۣ۟ۢۨۢ() >= 0) {
            FqGame.closeBannerAd((Activity) activity);
        }
    }
}
