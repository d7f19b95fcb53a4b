/*
 * When run, calls RewardedVideoCallback.reportCloseToScript on whatever thread runs the task.
 */
package org.cocos2dx.javascript;

/**
 * Runnable that reports a rewarded-video close back to the game's script.
 */
class RewardCloseTask
        implements Runnable {
    @Override
    public void run() {
        RewardedVideoCallback.reportCloseToScript();
    }
}
