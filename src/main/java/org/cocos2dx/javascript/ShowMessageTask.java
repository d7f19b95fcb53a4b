/*
 * Holds an activity and a text until run, then hands both to AppActivity.showMessageOnUi.
 */
package org.cocos2dx.javascript;

/**
 * Runnable that shows a message on the activity it was given.
 */
class ShowMessageTask
        implements Runnable {
    final AppActivity activity;
    final String msg;

    ShowMessageTask(AppActivity activity, String msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void run() {
        AppActivity.showMessageOnUi(activity, msg);
    }
}
