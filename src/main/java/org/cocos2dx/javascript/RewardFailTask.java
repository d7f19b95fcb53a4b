/*
 * When run, calls RewardedVideoCallback.reportFailToScript on whatever thread runs the task.
 */
package org.cocos2dx.javascript;

/**
 * Runnable that reports a rewarded-video failure back to the game's script.
 */
class RewardFailTask
        implements Runnable {
    @Override
    public void run() {
        RewardedVideoCallback.reportFailToScript();
    }
}
