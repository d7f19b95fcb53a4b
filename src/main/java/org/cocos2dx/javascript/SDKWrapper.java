/*
 * Keeps one process-wide instance that stores a Context, builds a list of SDKClass services from
 * the assets' project.json, and relays each activity callback to every service in list order. init
 * must come before loadSDKClass, because loading reads the assets through the stored Context.
 * Until loadSDKClass runs, the list is empty and every relay does nothing. onStart and
 * onSaveInstanceState reach the services through helper classes instead of calling them directly.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;

import app.bridge.StateSaver;

import com.iab.omid.library.ironsrc.internal._u6dfu6e2u6e7u6e7u6e3;
import com.iab.omid.library.ironsrc.processor._u6e0u6e1u6e2u6df;
import com.iab.omid.library.ironsrc.utils.u6e6u6e0u6e0u6e7;

import cyvevia.SdkDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.u6e5u6e2u6e6u6e0;

import org.cocos2dx.javascript.service.SDKClass;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the activity and the SDK services named in the project file, and hands each lifecycle and
 * result call of the activity on to every service.
 */
public class SDKWrapper {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final SDKWrapper instance = new SDKWrapper();

    private Context context;
    /**
     * Package-visible and replaced as a whole by loadSDKClass, which never adds to this list in
     * place.
     */
    List<SDKClass> sdkClasses = new ArrayList<>();

    public static SDKWrapper getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        // The context is set first, so getContext already returns it while SdkDecoder.loadSdk
        // runs.
        SdkDecoder.loadSdk(this);
    }

    public Context getContext() {
        return this.context;
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        this.context = context;
    }

    // Each class named in the project file's service list is created and held.
    public void loadSDKClass() {
        ArrayList<SDKClass> classes = new ArrayList<>();
        // A context must be set by now, or this throws NullPointerException, which the catch below
        // does not handle; a missing asset is an IOException and is only logged.
        try (InputStream in = this.context.getAssets().open("project.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads the whole asset into memory first, because JSONObject parses from the complete
            // text.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONArray paths = u6e5u6e2u6e6u6e0._۟ۥۨۤۥ(new JSONObject(out.toString("UTF-8")), "serviceClassPath");
            for (int i = 0; i < paths.length(); i++) {
                // Each named class needs an accessible no-argument constructor; otherwise a
                // ReflectiveOperationException ends the loop at that entry.
                u6e6u6e0u6e0u6e7._۟۠۠۠ۤ(classes, Class.forName(_u6dfu6e2u6e7u6e7u6e3.ۦۨۢۤ(paths, i)).getDeclaredConstructor().newInstance());
            }
        } catch (IOException | JSONException | ReflectiveOperationException e) {
            // A failure stops loading but keeps the services already made: with names A, B and C,
            // where C is missing, A and B are still installed.
            Log.w("SDKWrapper", e);
        }
        // Assigned after the try, so a second call replaces the list rather than appending, and a
        // failed load still installs the partial list.
        this.sdkClasses = classes;
    }

    public void onResume() {
        for (SDKClass sdk : this.sdkClasses) {
            sdk.onResume();
        }
    }

    public void onPause() {
        for (SDKClass sdk : this.sdkClasses) {
            sdk.onPause();
        }
    }

    public void onStart() {
        for (SDKClass sdk : this.sdkClasses) {
            // Goes through _u6e0u6e1u6e2u6df rather than calling sdk.onStart directly.
            _u6e0u6e1u6e2u6df._۟ۦۣ۠ۢ(sdk);
        }
    }

    public void onStop() {
        for (SDKClass sdk : this.sdkClasses) {
            sdk.onStop();
        }
    }

    public void onRestart() {
        for (SDKClass sdk : this.sdkClasses) {
            sdk.onRestart();
        }
    }

    public void onDestroy() {
        for (SDKClass sdk : this.sdkClasses) {
            sdk.onDestroy();
        }
    }

    public void onBackPressed() {
        for (SDKClass sdk : this.sdkClasses) {
            sdk.onBackPressed();
        }
    }

    public void onNewIntent(Intent intent) {
        for (SDKClass sdk : this.sdkClasses) {
            sdk.onNewIntent(intent);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (SDKClass sdk : this.sdkClasses) {
            sdk.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (SDKClass sdk : this.sdkClasses) {
            sdk.onConfigurationChanged(newConfig);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        for (SDKClass sdk : this.sdkClasses) {
            sdk.onRestoreInstanceState(savedInstanceState);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        for (SDKClass sdk : this.sdkClasses) {
            // Each service goes to StateSaver.saveState together with the bundle; the service's
            // own onSaveInstanceState is not called here.
            StateSaver.saveState(sdk, outState);
        }
    }
}
