/*
 * Checks that SDKWrapper forwards every lifecycle, result, configuration and saved-state call to
 * each service in its list, in call order and with the arguments it was given. Two recording
 * services replace the singleton's list while the calls run. The original list is put back in a
 * finally block, so other tests in the same process see it unchanged even when a forwarded call
 * throws.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.javascript.service.SDKClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKWrapperTest {

    /**
     * Records a fixed string for each callback without arguments and the argument objects
     * themselves for the others. Intent and Bundle compare by identity, so the expected list
     * matches only if the very objects passed in arrive.
     */
    static class RecordingSdk extends SDKClass {
        final List<Object> calls = new ArrayList<>();

        @Override public void onResume() { calls.add("resume"); }
        @Override public void onPause() { calls.add("pause"); }
        @Override public void onStart() { calls.add("start"); }
        @Override public void onStop() { calls.add("stop"); }
        @Override public void onRestart() { calls.add("restart"); }
        @Override public void onDestroy() { calls.add("destroy"); }
        @Override public void onBackPressed() { calls.add("back"); }
        @Override public void onNewIntent(Intent intent) { calls.add(intent); }
        /**
         * One result call adds two entries, the codes as requestCode/resultCode and then the data
         * intent, which is why "7/-1" and data sit side by side in the expected list.
         */
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
            calls.add(requestCode + "/" + resultCode);
            calls.add(data);
        }
        @Override public void onConfigurationChanged(Configuration newConfig) { calls.add(newConfig); }
        @Override public void onRestoreInstanceState(Bundle savedInstanceState) { calls.add(savedInstanceState); }
        @Override public void onSaveInstanceState(Bundle outState) { calls.add(outState); }
    }

    @Test
    public void eachLifecycleAndResultCallReachesEveryHeldService() {
        SDKWrapper wrapper = SDKWrapper.getInstance();
        List<SDKClass> held = wrapper.sdkClasses;
        RecordingSdk first = new RecordingSdk();
        RecordingSdk second = new RecordingSdk();
        Intent intent = new Intent("next");
        Intent data = new Intent("result");
        Configuration config = new Configuration();
        Bundle restored = new Bundle();
        Bundle saved = new Bundle();
        wrapper.sdkClasses = Arrays.asList(first, second);
        try {
            // The calls are made in a fixed order; the expected list below must follow it entry
            // for entry.
            wrapper.onStart();
            wrapper.onResume();
            wrapper.onNewIntent(intent);
            wrapper.onActivityResult(7, -1, data);
            wrapper.onConfigurationChanged(config);
            wrapper.onRestoreInstanceState(restored);
            wrapper.onSaveInstanceState(saved);
            wrapper.onBackPressed();
            wrapper.onPause();
            wrapper.onStop();
            wrapper.onRestart();
            wrapper.onDestroy();
        } finally {
            wrapper.sdkClasses = held;
        }

        // Both services must hold the whole sequence, so a wrapper that stopped after the first
        // service would fail on second.
        List<Object> expected = Arrays.asList("start", "resume", intent, "7/-1", data, config, restored, saved,
                "back", "pause", "stop", "restart", "destroy");
        assertEquals(expected, first.calls);
        assertEquals(expected, second.calls);
    }
}
