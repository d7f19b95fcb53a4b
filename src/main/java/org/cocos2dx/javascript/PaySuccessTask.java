/*
 * When run, calls PayResultCallback.reportSuccessToScript on whatever thread runs the task.
 */
package org.cocos2dx.javascript;

/**
 * Runnable that reports a payment success back to the game's script.
 */
class PaySuccessTask
        implements Runnable {
    @Override
    public void run() {
        PayResultCallback.reportSuccessToScript();
    }
}
