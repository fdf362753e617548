/*
 * A ProgressBar drawn as a capsule-shaped button, with text and fill chosen by a five-value state
 * field. Clicks move that state and report the move through StateListener. updateFromDownload maps
 * a Fetch2 Download's status and progress onto the same state. onDraw picks a draw routine by
 * state. Every routine shares one Paint, rebuilds reused Path objects, and works inside the padded
 * area whose size onSizeChanged records. When an activity is set, the first click from idle must
 * pass an agreement dialog, a network check and an ad callback before progress starts.
 */
package com.renvelia.video_game_pro.arp004.arp001;

import app.resources.ColorIds;
import app.resources.DimenIds;
import app.resources.StringIds;
import com.renvelia.video_game_pro.meta_game_center.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.renvelia.video_game_pro.arp003.CommonUtils;
import com.renvelia.video_game_pro.arp003.arp002.DoDoShowAdsListener;
import com.tonyodev.fetch2.Download;

import unnamed.Callback;
import unnamed.DialogUtils;

public class ProgressButton extends ProgressBar implements View.OnClickListener {

    /**
     * The state codes that onDraw switches on; any other value draws nothing.
     */
    private static final int IDLE = 0;
    private static final int PROGRESSING = 1;
    private static final int PAUSED = 2;
    private static final int COMPLETED = 3;
    private static final int FAILED = 4;

    /**
     * Delays in milliseconds passed to postInvalidateDelayed after state changes (10) and clicks
     * (40).
     */
    private static final long SHOW_PROGRESSING_INTERVAL = 10L;
    private static final long SHOW_TEXT_INTERVAL = 40L;

    public String idleLabel;
    public String pausedLabel;
    public String completedLabel;
    public String failedLabel;

    public float textSize;

    /**
     * Written by setState, onClick, drawProgressing and the ad callback; only setState resets
     * completionNotified.
     */
    public int state = IDLE;

    public int borderColor;
    public int idleFillColor;

    public int progressColor;
    public int progressTextColor;

    public int idleTextColor;
    public int completedTextColor;

    /**
     * Content size without padding, set in onSizeChanged; both are 0 until the first layout, so
     * paths and text positions collapse until then.
     */
    public float width;
    public float height;

    public Paint paint;

    public Path borderPath;
    public Path progressPath;

    public StateListener stateListener;
    public Activity activity;
    /**
     * Keeps drawCompleted from calling onComplete on every redraw; setState clears it for any
     * state other than COMPLETED.
     */
    public boolean completionNotified = false;

    public ProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before the Paint is set up, because it assigns textSize, which
        // paint.setTextSize reads.
        readAttributes(context, attrs);
        idleLabel = context.getString(StringIds.progress_button_idle);
        pausedLabel = context.getString(StringIds.progress_button_paused);
        completedLabel = context.getString(StringIds.progress_button_completed);
        failedLabel = context.getString(StringIds.progress_button_failed);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        setOnClickListener(this);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private void setProgressing(int progress) {
        // Negative values are dropped and the previous progress is kept.
        if (progress < 0) {
            return;
        }
        setProgress(progress);
    }

    public final void setState(int state) {
        this.state = state;
        // Clearing the flag lets a later move to COMPLETED notify the listener again, e.g.
        // COMPLETED→PAUSED→COMPLETED gives two onComplete calls.
        if (state != COMPLETED) {
            completionNotified = false;
        }
        postInvalidateDelayed(SHOW_PROGRESSING_INTERVAL);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        switch (state) {
            case IDLE:
                drawIdle(canvas);
                break;
            case PROGRESSING:
                drawProgressing(canvas);
                break;
            case PAUSED:
                drawPaused(canvas);
                break;
            case COMPLETED:
                drawCompleted(canvas);
                break;
            case FAILED:
                drawFailed(canvas);
                break;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Padding is subtracted because every draw routine first translates by the left and top
        // padding.
        width = getWidth() - getPaddingLeft() - getPaddingRight();
        height = getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public final void onClick(View v) {
        final int progress = getProgress();
        final int max = getMax();
        // The checks run in order. Idle starts regardless of progress. Pause and resume need
        // progress below max. Progress equal to max completes from any non-idle state, including
        // FAILED. FAILED below max retries. Example with max 100: progress 40 and PROGRESSING
        // becomes PAUSED; progress 100 and PAUSED becomes COMPLETED.
        if (progress >= 0 && state == IDLE) {
            // Without an activity the button starts at once; with one, the state changes only
            // inside the nested callbacks below.
            if (activity == null) {
                state = PROGRESSING;
                if (stateListener != null) {
                    stateListener.onStart();
                }
            } else {
                final View view = v;
                DialogUtils.showAgreementDialog(v.getContext(), new Callback() {
                    @Override
                    public void onComplete() {
                        if (CommonUtils.isNetworkAvailable(activity)) {
                            CommonUtils.showAdWithDailyLimit(activity, new DoDoShowAdsListener() {
                                @Override
                                public void onAction(boolean isAdVisibleAndAdDoFinished) {
                                    if (isAdVisibleAndAdDoFinished) {
                                        DialogUtils.showToastNow(view.getContext(), StringIds.ad_finished_message);
                                    }
                                    // Progress starts whether or not the ad finished; the toast
                                    // only reports a finished ad. The redraw at the end of onClick
                                    // is posted when the click is handled, not when this callback
                                    // runs.
                                    state = PROGRESSING;
                                    if (stateListener != null) {
                                        stateListener.onStart();
                                    }
                                }
                            });
                        } else {
                            // With no network the state stays IDLE and a dialog is shown instead.
                            DialogUtils.showWifiDialog(activity, false);
                        }
                    }
                });
            }
        } else if (progress >= 0 && progress < max && state == PROGRESSING) {
            state = PAUSED;
            if (stateListener != null) {
                stateListener.onPause();
            }
        } else if (progress >= 0 && progress < max && state == PAUSED) {
            state = PROGRESSING;
            if (stateListener != null) {
                stateListener.onResume();
            }
        } else if (progress == max) {
            state = COMPLETED;
            if (stateListener != null) {
                stateListener.onComplete();
            }
        } else if (this.state == FAILED) {
            state = PROGRESSING;
            if (stateListener != null) {
                stateListener.onRetry();
            }
        }

        // Posted for every click, even when no branch matched.
        postInvalidateDelayed(SHOW_TEXT_INTERVAL);
    }

    public final void drawIdle(Canvas canvas) {
        drawIdleFill(canvas, idleFillColor);
        drawBorder(canvas, borderColor);
        drawIdleText(canvas, idleLabel);
    }

    public final void drawPaused(Canvas canvas) {
        drawBorder(canvas, borderColor);
        drawProgressFill(canvas);
        drawPausedText(canvas, pausedLabel);
    }

    public final void drawProgressing(Canvas canvas) {
        drawBorder(canvas, borderColor);
        drawProgressFill(canvas);
        // Integer truncation applies, e.g. progress 37 of max 200 gives 0.185 × 100 = 18.5, shown
        // as "18%".
        int progress = (int) (100.0f * ((float) getProgress() / (float) getMax()));
        // Percentage text reuses the paused routine, so it is drawn in progressTextColor.
        drawPausedText(canvas, TextUtils.concat(String.valueOf(progress), "%").toString());
        if (getProgress() == getMax()) {
            // Reaching max while drawing switches to COMPLETED directly, so completionNotified is
            // not cleared here; the posted redraw then runs drawCompleted.
            state = COMPLETED;
            postInvalidateDelayed(SHOW_TEXT_INTERVAL);
        }
    }

    public final void drawCompleted(Canvas canvas) {
        drawBorder(canvas, borderColor);
        drawCompletedText(canvas, completedLabel);
        // Notify the listener only once per completion
        if (stateListener != null && !completionNotified) {
            stateListener.onComplete();
            completionNotified = true;
        }
    }

    public final void drawFailed(Canvas canvas) {
        drawFailedFill(canvas, idleFillColor);
        drawBorder(canvas, borderColor);
        drawFailedText(canvas, failedLabel);
    }

    public final void drawBorder(Canvas canvas, int color) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        // Paths are rebuilt on every draw because width and height can change between frames.
        buildBorderPath();
        canvas.drawPath(borderPath, paint);
        canvas.restore();
    }

    public final void drawIdleFill(Canvas canvas, int color) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        // FILL_AND_STROKE makes the fill cover the same edge that the border stroke covers.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(color);
        buildBorderPath();
        canvas.drawPath(borderPath, paint);
        canvas.restore();
    }

    public final void drawFailedFill(Canvas canvas, int color) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(color);
        buildBorderPath();
        canvas.drawPath(borderPath, paint);
        canvas.restore();
    }

    public final void drawProgressFill(Canvas canvas) {
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.FILL);
        // Fill width is proportional and truncated, e.g. width 300 with progress 50 of 100 gives
        // 150 pixels.
        int progressWidth = (int) (width * ((float) getProgress() / (float) getMax()));
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        // Fill only the part of the rounded outline covered by the progress
        buildBorderPath();
        // The two clips intersect, leaving the capsule cut at progressWidth, so the left end stays
        // rounded; drawColor then paints the whole remaining clip.
        canvas.clipPath(borderPath);
        buildProgressPath(progressWidth);
        canvas.clipPath(progressPath, Region.Op.INTERSECT);
        canvas.drawColor(progressColor);
        canvas.restore();
    }

    public final void drawIdleText(Canvas canvas, String text) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setColor(idleTextColor);
        float offset = paint.measureText(text);
        // ascent is negative and descent positive, so subtracting half their sum puts the glyph
        // box's centre on the midline, e.g. ascent -30 and descent 8 give top -22 and a baseline
        // at height/2 + 11.
        float top = paint.ascent() + paint.descent();
        // Center the text horizontally and vertically
        canvas.drawText(text, width / 2.0f - offset / 2.0f, height / 2.0f - top / 2.0f, paint);
        canvas.restore();
    }

    public final void drawPausedText(Canvas canvas, String text) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setColor(progressTextColor);
        float offset = paint.measureText(text);
        float top = paint.ascent() + paint.descent();
        canvas.drawText(text, width / 2.0f - offset / 2.0f, height / 2.0f - top / 2.0f, paint);
        canvas.restore();
    }

    public final void drawFailedText(Canvas canvas, String text) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setColor(idleTextColor);
        float offset = paint.measureText(text);
        float top = paint.ascent() + paint.descent();
        canvas.drawText(text, width / 2.0f - offset / 2.0f, height / 2.0f - top / 2.0f, paint);
        canvas.restore();
    }

    public final void drawCompletedText(Canvas canvas, String text) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setColor(completedTextColor);
        float offset = paint.measureText(text);
        float top = paint.ascent() + paint.descent();
        canvas.drawText(text, width / 2.0f - offset / 2.0f, height / 2.0f - top / 2.0f, paint);
        canvas.restore();
    }

    // Builds a capsule outline with semicircular ends
    public final void buildBorderPath() {
        // The path is created once and then reset, not reallocated, on each build.
        if (borderPath == null) {
            borderPath = new Path();
        } else {
            borderPath.reset();
        }

        // Each end is a half circle of radius height/2. The shape assumes width is at least
        // height; otherwise the two arcs cross.
        float radius = height / 2.0f;
        borderPath.moveTo(radius, height);
        // The left arc starts at angle 90°, which is (radius, height), the point just moved to,
        // and sweeps 180° through the left edge to the top.
        borderPath.arcTo(new RectF(0.0f, 0.0f, height, height), 90.0f, 180.0f);
        borderPath.lineTo(width - (height / 2.0f), 0.0f);
        borderPath.arcTo(new RectF(width - height, 0.0f, width, height), -90.0f, 180.0f);
        // The right arc already ends at (width - height/2, height), so this segment is
        // zero-length; the next line closes the bottom edge.
        borderPath.lineTo(width - (height / 2.0f), height);
        borderPath.lineTo(height / 2.0f, height);
        borderPath.close();
    }

    public final void buildProgressPath(int progressWidth) {
        if (progressPath == null) {
            progressPath = new Path();
        } else {
            progressPath.reset();
        }
        // Spans the full height from x = 0 to progressWidth; it only matters as the second clip in
        // drawProgressFill.
        RectF rect = new RectF(0, 0, progressWidth, height);
        progressPath.addRect(rect, Path.Direction.CCW);

    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // Each color and the text size fall back to an app resource when the XML does not set
        // them; the TypedArray is recycled once all values are read.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        idleFillColor = typedArray.getColor(R.styleable.ProgressButton_idleFillColor, context.getResources().getColor(ColorIds.progress_button_idle_fill));
        // Idle and failed text use idleTextColor; paused text is drawn with progressTextColor.
        idleTextColor = typedArray.getColor(R.styleable.ProgressButton_idleTextColor,context.getResources().getColor(ColorIds.progress_button_idle_text));

        progressTextColor = typedArray.getColor(R.styleable.ProgressButton_progressTextColor, context.getResources().getColor(ColorIds.progress_button_progress_text));
        borderColor = typedArray.getColor(R.styleable.ProgressButton_borderColor, context.getResources().getColor(ColorIds.progress_button_border));
        progressColor = typedArray.getColor(R.styleable.ProgressButton_progressColor, context.getResources().getColor(ColorIds.progress_button_progress));
        completedTextColor = typedArray.getColor(R.styleable.ProgressButton_completedTextColor, context.getResources().getColor(ColorIds.progress_button_completed_text));

        // getDimension returns pixels, which setTextSize then uses directly.
        textSize = typedArray.getDimension(R.styleable.ProgressButton_textSize, context.getResources().getDimension(DimenIds.progress_button_text_size));
        typedArray.recycle();
    }

    /**
     * onComplete can come from a click at max or from drawCompleted, and the two paths are not
     * coordinated.
     */
    public interface StateListener {
        public void onStart();
        public void onPause();
        public void onResume();
        public void onRetry();
        public void onComplete();
    }

    public void setStateChangeListener(StateListener stateChangeListener) {
        this.stateListener = stateChangeListener;
    }

    public void updateFromDownload(Download download) {
        // A missing download shows the idle button.
        if (download == null) {
            setState(IDLE);
            return;
        }
        switch (download.getStatus()) {
            case NONE:
            case ADDED:
            case QUEUED:
            case DOWNLOADING:
                // The state is set before the progress; a negative download progress leaves the
                // bar's old progress in place.
                setState(PROGRESSING);
                setProgressing(download.getProgress());
                break;

            case PAUSED:
                setState(PAUSED);
                setProgressing(download.getProgress());
                break;

            case COMPLETED:
                // COMPLETED and FAILED leave the progress value untouched; neither of their draw
                // routines draws a progress fill.
                setState(COMPLETED);
                break;

            case FAILED:
                setState(FAILED);
                break;

            case DELETED:
            case REMOVED:
            case CANCELLED:
                // These statuses return to idle without resetting progress; the idle draw ignores
                // progress and an idle click does not check it.
                setState(IDLE);
                break;
        }
    }
}
