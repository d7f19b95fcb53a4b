/*
 * A draggable floating button view that lives in the shared FloatBallWindow. While it is shown, it
 * cycles drawable frames every 150 ms. A touch that stays within touch slop opens a web page
 * activity; a drag snaps the ball to the nearer side edge. After docking, a Timer swaps in a
 * narrower edge image after 2000 ms, and the next drag restores the normal size. A single
 * FrameLayout.LayoutParams is changed in place and pushed to the window with updateLayout after
 * each size change.
 */
package com.talvemex.fqgamesdk.ball;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.talvemex.fqgamesdk.ball.view.FloatBallWindow;
import com.talvemex.fqgamesdk.bean.AccountInfo;
import com.talvemex.fqgamesdk.config.KeyConfig;
import com.talvemex.fqgamesdk.config.ServerUrlConfig;
import com.talvemex.fqgamesdk.db.AccountCursor;
import com.talvemex.fqgamesdk.db.AccountDao;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.DeviceInfo;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 提供悬浮球相关方法封装
 */
public class ACFloatBall extends AppCompatImageView {
    private int upY;  //飞球松开时Y坐标
    private int upX;  //飞球松开时X坐标
    private int downX; //按下时的X坐标
    private int downY; //按下时的Y坐标
    private int rawTouchX; //移动时的X坐标
    private int rawTouchY;  //移动时的Y坐标
    /**
     * Records the last edge the ball snapped to; the auto-hide task reads it when it fires to
     * choose hideToLeft or hideToRight.
     */
    private boolean dockedLeft = true;
    /**
     * True while the edge image is shown; the frame handler skips drawing then so it cannot
     * overwrite that image.
     */
    private boolean hidden = false;
    /**
     * Drawable resource names used as animation frames; with a single entry, every tick redraws
     * the same image.
     */
    private String[] imageNames = new String[]{"ball"};

    private Activity activity;
    private FloatBallWindow floatWindow;
    private FrameLayout.LayoutParams layoutParams;
    private Timer hideTimer;
    private int frameIndex = 0;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the ball, so
     * frames are set on that thread.
     */
    private Handler animHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (imageNames.length > 0) {
                if (!hidden) {
                    // Taking the modulo before use keeps the index in range: with one name, index
                    // 0 draws imageNames[0], becomes 1, and the next tick wraps back to 0.
                    frameIndex %= imageNames.length;
                    setImageDrawable(ContextCompat.getDrawable(AppUtils.getContext(), AppUtils.getResourceId(imageNames[frameIndex], "drawable")));
                    frameIndex++;
                }
            } else {
                // With no frames there is nothing to draw, so the ticker stops rescheduling
                // itself.
                animHandler.removeCallbacks(animTicker);
            }
        }
    };

    /**
     * Tap guard: onClick clears it and a delayed runnable restores it after 1000 ms.
     */
    private boolean clickable = true;
    private Runnable animTicker = new Runnable() {
        @Override
        public void run() {
            // The ticker reschedules itself before sending the draw message, so ticks keep
            // arriving every 150 ms until stopAnimation removes the pending callback.
            animHandler.postDelayed(animTicker, 150);
            animHandler.sendEmptyMessage(0);
        }
    };

    public ACFloatBall(Activity activity) {
        super(activity);
        this.activity = activity;
        floatWindow = FloatBallWindow.getInstance();
        // Zero size is a placeholder; the real size comes from the dimen resources read next.
        layoutParams = new FrameLayout.LayoutParams(0, 0);

        layoutParams.width = (int) AppUtils.getDimensionResource(AppUtils.getResourceId("fq_float_ball_normal_width", "dimen"));
        layoutParams.height = (int) AppUtils.getDimensionResource(AppUtils.getResourceId("fq_float_ball_normal_height", "dimen"));

        // The gravity and starting position are set before the view joins the window; showBall
        // then starts the animation and the auto-hide timer.
        resetLayout();
        floatWindow.addView(this, layoutParams);
        showBall();
    }

    /**
     * Picks the landscape or portrait page from ServerUrlConfig.orientation. NEW_TASK is required
     * because the application context, not an Activity, starts it.
     */
    private void launchBallPage() {
        Intent startIntent = new Intent("android.intent.action.VIEW");
        if (ServerUrlConfig.orientation.equals("LANDSCAPE")) {
            startIntent.setComponent(new ComponentName(AppUtils.getContext().getPackageName(), FloatBallLandscapeActivity.class.getName()));
        } else {
            startIntent.setComponent(new ComponentName(AppUtils.getContext().getPackageName(), FloatBallActivity.class.getName()));
        }
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.getContext().startActivity(startIntent);
    }

    /**
     * The uid query only decides whether any result is returned; the record returned is the first
     * row of the all-accounts query. Try-with-resources closes both cursors, and null is returned
     * when the uid has no row.
     */
    private AccountInfo getAccountInfo() {
        try (Cursor accountByUid = AccountDao.queryAccountByUid(KeyConfig.userId)) {
            if (accountByUid != null && accountByUid.getCount() > 0) {
                try (AccountCursor c = new AccountCursor(AccountDao.queryAllAccounts())) {
                    c.moveToFirst();
                    return c.getAccountInfo();
                }
            }
        }
        return null;
    }


    public void startAnimation() {
        animHandler.post(animTicker);
    }

    public void stopAnimation() {
        animHandler.removeCallbacks(animTicker);
    }

    /**
     * 点击事件，点击时直接打开悬浮球界面
     */
    public void onClick() {
        // A second tap within 1000 ms of the first is ignored, so only one page launch happens.
        if (clickable) {
            clickable = false;
            launchBallPage();
            // The view's postDelayed runs the reset on the UI thread, the same thread that reads
            // the flag.
            postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            clickable = true;
                        }
                    },
                    1000
            );
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // An x past the screen width, or an x farther than one ball width from both edges, moves
        // the ball to the right edge. For example, on a 1080-wide screen with a 100-wide ball,
        // x=500 becomes 980, while x=50 stays put.
        if (getX() > DeviceInfo.getScreenWidth() || (getX() > layoutParams.width && getX() < DeviceInfo.getScreenWidth() - layoutParams.width)) {
            setX(DeviceInfo.getScreenWidth() - layoutParams.width);
        }
        // A y beyond the new screen height is pulled back so the whole ball stays visible.
        if (getY() > DeviceInfo.getScreenHeight()) {
            setY(DeviceInfo.getScreenHeight() - layoutParams.height);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clearing hidden lets frames be drawn again once a drag restarts the animation;
                // the size stays small until movement.
                hidden = false;
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                rawTouchX = (int) event.getRawX();
                rawTouchY = (int) event.getRawY();
                // Movement beyond the system touch slop on either axis counts as a drag.
                if (Math.abs(rawTouchX - downX) > ViewConfiguration.get(AppUtils.getContext()).getScaledTouchSlop() ||
                        Math.abs(rawTouchY - downY) > ViewConfiguration.get(AppUtils.getContext()).getScaledTouchSlop()) {
                    // The first drag step only restores the normal size, restarts the frames and
                    // cancels the pending hide. Repositioning starts with the next move event.
                    if (!moved) {
                        moved = true;
                        startAnimation();
                        layoutParams.width = (int) AppUtils.getDimensionResource(AppUtils.getResourceId("fq_float_ball_normal_width", "dimen"));
                        layoutParams.height = (int) AppUtils.getDimensionResource(AppUtils.getResourceId("fq_float_ball_normal_height", "dimen"));
                        floatWindow.updateLayout(layoutParams);
                        hideTimer.cancel();
                    } else {
                        // Centers the ball under the finger: a raw x of 540 with a 100-wide ball
                        // gives x=490.
                        setX(rawTouchX - layoutParams.width / 2);
                        setY(rawTouchY - layoutParams.height / 2);
                        floatWindow.updateLayout(layoutParams);
                    }
                    bringToFront();
                }
                break;
            case MotionEvent.ACTION_UP:
                upX = (int) event.getRawX();
                upY = (int) event.getRawY();
                // A release counts as a tap only if both deltas are strictly below the slop. A
                // release exactly at slop distance therefore docks instead.
                if ((Math.abs(upX - downX) < ViewConfiguration.get(AppUtils.getContext()).getScaledTouchSlop()) && (Math.abs(upY - downY) < ViewConfiguration.get(AppUtils.getContext()).getScaledTouchSlop())) {
                    onClick();
                } else {
                    // The ball's center picks the edge: x=600 with width 100 gives a center of
                    // 650, which is past 540 on a 1080-wide screen, so the ball docks right.
                    int centerX = (int) (getX() + layoutParams.width / 2);
                    if (centerX > DeviceInfo.getScreenWidth() / 2) {
                        dockRight();
                    } else {
                        dockLeft();
                    }
                }
                break;
            default:
                break;
        }
        // Always consuming the event keeps MOVE and UP events coming to this view after DOWN.
        return true;
    }

    /**
     * Set on the first move past the slop and reset on each DOWN.
     */
    boolean moved = false;

    /**
     * Reposition the ball at the top left and restore its normal size
     */
    private void resetLayout() {

        // Top-left gravity anchors the view at the window origin, so setX and setY act as offsets
        // from there.
        layoutParams.gravity = Gravity.START | Gravity.TOP;

        layoutParams.width = (int) AppUtils.getDimensionResource(AppUtils.getResourceId("fq_float_ball_normal_width", "dimen"));
        layoutParams.height = (int) AppUtils.getDimensionResource(AppUtils.getResourceId("fq_float_ball_normal_height", "dimen"));


        setX(0);
        setY(150);
    }

    private void hideToRight() {
        hidden = true;
        stopAnimation();
        setImageDrawable(ContextCompat.getDrawable(AppUtils.getContext(), AppUtils.getResourceId("fq_iv_hide_right", "drawable")));
        layoutParams.width = (int) AppUtils.getDimensionResource(AppUtils.getResourceId("fq_float_ball_hide_width", "dimen"));
        layoutParams.height = (int) AppUtils.getDimensionResource(AppUtils.getResourceId("fq_float_ball_hide_height", "dimen"));

        DeviceInfo.getScreenHeight();
        DeviceInfo.getScreenWidth();
        floatWindow.updateLayout(layoutParams);
        // Set after updateLayout so that the hide width is used; the ball's right edge lines up
        // with the screen edge.
        setX(DeviceInfo.getScreenWidth() - layoutParams.width);
        bringToFront();
    }

    private void dockLeft() {
        dockedLeft = true;
        setX(0);
        clampY();
        floatWindow.updateLayout(layoutParams);
        scheduleAutoHide();

        bringToFront();
    }

    private void dockRight() {
        dockedLeft = false;
        floatWindow.updateLayout(layoutParams);
        // Unlike dockLeft, the layout is updated before setX. The +1 places the ball one pixel
        // past the right edge.
        setX(DeviceInfo.getScreenWidth() - layoutParams.width + 1);
        clampY();
        scheduleAutoHide();
        bringToFront();
    }

    /**
     * Keeps y within 0 to screenHeight minus the ball height: with a 2000 screen and a 100 ball,
     * 1950 becomes 1900 and -20 becomes 0.
     */
    public void clampY() {
        super.setY(Math.min(Math.max(getY(), 0), DeviceInfo.getScreenHeight() - layoutParams.height));
    }

    /**
     * Shows the ball docked left at the top-left start position with normal size, then restarts
     * the frames and the auto-hide countdown.
     */
    public void showBall() {
        dockedLeft = true;
        hidden = false;
        setVisibility(View.VISIBLE);
        resetLayout();
        startAnimation();
        floatWindow.updateLayout(layoutParams);
        scheduleAutoHide();
    }

    /**
     * After this, floatWindow is null, so touch callbacks that reach updateLayout would throw; the
     * pending hide and the frame animation stop here.
     */
    public void destroy() {
        hideTimer.cancel();
        stopAnimation();
        floatWindow.remove();
        floatWindow = null;
        activity = null;
    }


    /**
     * Hides the ball 2000 ms after it docks. TimerTask runs on the timer's own thread, so the view
     * changes are posted back to the UI thread. Each call cancels the previous Timer and its pending
     * hide, then creates a new one.
     */
    public void scheduleAutoHide() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        hideTimer = new Timer();
        hideTimer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                // dockedLeft is read when the hide runs, not when it is scheduled.
                                if (dockedLeft) {
                                    hideToLeft();
                                } else {
                                    hideToRight();
                                }
                            }
                        });
                    }
                }, 2000
        );
    }

    private void hideToLeft() {
        hidden = true;
        stopAnimation();
        setImageDrawable(ContextCompat.getDrawable(AppUtils.getContext(), AppUtils.getResourceId("fq_iv_hide_left", "drawable")));
        layoutParams.width = (int) AppUtils.getDimensionResource(AppUtils.getResourceId("fq_float_ball_hide_width", "dimen"));
        layoutParams.height = (int) AppUtils.getDimensionResource(AppUtils.getResourceId("fq_float_ball_hide_height", "dimen"));
        floatWindow.updateLayout(layoutParams);
        // Mirrors dockRight's +1: the hidden ball sits one pixel past the left edge.
        setX(-1);
        bringToFront();
    }
}
