package com.gallerel.activitys.activitys4.airhockey;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.gallerel.AndroidHelper;

/**
 * The air hockey table on screen: a game thread advances Hockey and draws it; the player drags
 * the bottom mallet. Goals and the end of a game go to AirHockey2 on the UI thread through
 * C_num (after each goal), C_set_nmm and C_show (at the end of a game). After a game the table
 * waits for the next touch to start the new one.
 */
public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    Hockey hockey;
    /** The game has ended and waits for a touch to start again. */
    boolean waiting;
    private Thread thread;
    private volatile boolean running;
    private long last_touch;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MySurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
        setFocusable(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Locking against the game thread and touches keeps them from seeing a half-built table. A
        // size change starts a new table, and the static scores stay.
        synchronized (this) {
            hockey = new Hockey(w, h, AirHockey2.Level);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        running = true;
        thread = new Thread(this, "airhockey");
        thread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        running = false;
        try {
            // Waits for the loop to end so nothing draws on the destroyed surface.
            thread.join();
        } catch (InterruptedException e) {
            Log.msg("game thread interrupted");
        }
    }

    @Override
    public void run() {
        long before = SystemClock.uptimeMillis();
        while (running) {
            long now = SystemClock.uptimeMillis();
            // Steps are capped at 50 ms, e.g. a 200 ms stall advances the table by only 0.05 s.
            update(Math.min(now - before, 50) / 1000f);
            before = now;
            // lockCanvas can return null while the surface is not ready, and that frame is
            // skipped.
            Canvas canvas = getHolder().lockCanvas();
            if (canvas != null) {
                synchronized (this) {
                    drawTable(canvas);
                }
                getHolder().unlockCanvasAndPost(canvas);
            }
            // Roughly 60 frames a second, plus the time spent stepping and drawing.
            SystemClock.sleep(16);
        }
    }

    /** One step of dt seconds; a goal or a finished game is reported on the UI thread. */
    synchronized void update(float dt) {
        // Nothing moves while the table waits for the touch after a game.
        if (hockey == null || waiting || dt <= 0)
            return;
        int goal = hockey.step(dt);
        if (goal == Hockey.NONE)
            return;
        AndroidHelper.play(goal == Hockey.PLAYER ? AndroidHelper.sound_win : AndroidHelper.sound_loss);
        int winner = hockey.winner();
        if (winner != Hockey.NONE)
            waiting = true;
        // msg is null unless the game ended. Then it holds the result and the score, e.g. "5 - 3".
        final String msg = winner == Hockey.NONE ? null : (winner == Hockey.PLAYER ? "لقد فزت " : "لقد خسرت ")
                + Hockey.score_player + " - " + Hockey.score_com;
        // Views are touched only on the UI thread, so the report is posted there.
        post(() -> {
            AirHockey2.C_num.performClick();
            if (msg != null) {
                AirHockey2.C_set_nmm.performClick();
                // The scores are cleared here, on the UI thread. onTouchEvent restarts only when
                // both are 0, so a touch that comes first does nothing.
                Hockey.score_player = 0;
                Hockey.score_com = 0;
                AirHockey2.msg = msg;
                AirHockey2.C_show.performClick();
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        synchronized (this) {
            if (hockey == null)
                return true;
            if (waiting) {
                // A touch after the end of a game starts the next one.
                if (event.getAction() == MotionEvent.ACTION_DOWN && Hockey.score_player == 0 && Hockey.score_com == 0) {
                    waiting = false;
                    hockey.reset(hockey.h / 2);
                }
                return true;
            }
            long now = event.getEventTime();
            // A touch-down gives dt 0, so no speed comes from the jump. Later moves count at least
            // 1 ms, so move_me never divides by 0.
            float dt = event.getAction() == MotionEvent.ACTION_DOWN ? 0 : Math.max(now - last_touch, 1) / 1000f;
            last_touch = now;
            hockey.move_me(event.getX(), event.getY(), dt);
        }
        return true;
    }

    void drawTable(Canvas canvas) {
        if (hockey == null)
            return;
        Hockey t = hockey;
        canvas.drawColor(Color.parseColor("#E3F2FD"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(t.w / 100);
        paint.setColor(Color.parseColor("#90A4AE"));
        canvas.drawLine(0, t.h / 2, t.w, t.h / 2, paint);
        canvas.drawCircle(t.w / 2, t.h / 2, t.w / 8, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#37474F"));
        canvas.drawRect(t.w / 2 - t.goal_half, 0, t.w / 2 + t.goal_half, t.w / 50, paint);
        canvas.drawRect(t.w / 2 - t.goal_half, t.h - t.w / 50, t.w / 2 + t.goal_half, t.h, paint);
        paint.setColor(Color.parseColor("#ff3333"));
        canvas.drawCircle(t.com_x, t.com_y, t.mallet_r, paint);
        paint.setColor(Color.parseColor("#0066cc"));
        canvas.drawCircle(t.me_x, t.me_y, t.mallet_r, paint);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(t.puck_x, t.puck_y, t.puck_r, paint);
    }
}
