/*
 * Every method is an empty hook, so any call that a subclass does not override does nothing when
 * SDKWrapper relays it.
 */
package org.cocos2dx.javascript.service;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * A service that SDKWrapper loads and hands the activity's lifecycle and result calls to; each
 * service overrides the calls it needs.
 */
public class SDKClass {
    public void onResume() {
    }

    public void onPause() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }

    public void onBackPressed() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    /**
     * SDKWrapper's onSaveInstanceState passes services to StateSaver instead of calling this
     * directly.
     */
    public void onSaveInstanceState(Bundle outState) {
    }
}
