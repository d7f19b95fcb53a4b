/*
 * When run, calls PayResultCallback.reportFailToScript and does nothing else.
 */
package org.cocos2dx.javascript;

/**
 * Runnable that reports a payment failure back to the game's script.
 */
class PayFailTask
        implements Runnable {
    @Override
    public void run() {
        PayResultCallback.reportFailToScript();
    }
}
