package com.renvelia.video_game_pro.arp004.arp001;

import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2core.Func;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.renvelia.video_game_pro.arp002.arp003.ARP88DownloadingListActivity;
import com.renvelia.video_game_pro.arp003.CommonUtils;
import com.tonyodev.fetch2.Download;

import java.util.List;

import unnamed.GameUtils;
import unnamed.HostConfig;

/**
 * Click opens the downloading list. Long click shows the text as a toast. A red badge is drawn
 * while any download has the active status.
 */
public class DownloadMenuItemView extends AppCompatTextView {

    public Fetch fetch;
    /**
     * Held in a final field so the same instance is added on attach and removed on detach.
     */
    public final FetchListener fetchListener = new AbstractFetchListener() {
        @Override
        public void onCompleted(Download download) {
            logging.Logger.log("GameListActivity FetchListener onCompleted");
            GameUtils.onDownloadCompleted(getContext(), download);
            updateBadgeCount();
        }
    };

    public DownloadMenuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadMenuItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The text " " is non-empty, so setText gives a height of 20 px and a width of at least 20
        // px.
        badge = new CountBadge(20, Color.RED);
        badge.setText(" ");
        badge.setBadgeVisible(false);
        setOnClickListener(v -> {
            final Intent intent = new Intent(v.getContext(), ARP88DownloadingListActivity.class);
            v.getContext().startActivity(intent);
        });
        setOnLongClickListener(v -> {
            try {
                String text = DownloadMenuItemView.this.getText().toString();
                final Toast toast = Toast.makeText(v.getContext(), text, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, (int) (70 * getResources().getDisplayMetrics().density));
                toast.show();
            } catch (Exception | Error ignore) {
            }
            return true;
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        logging.Logger.log("DownloadMenuItemView onAttachedToWindow");

        try {
            // If getDefaultInstance throws, initFetch sets the configuration and registration is
            // retried once. A second failure propagates.
            Fetch.Impl.getDefaultInstance().addListener(fetchListener);
        } catch (Exception | Error e) {
            // the default instance may not be configured yet
            CommonUtils.initFetch(getContext());
            Fetch.Impl.getDefaultInstance().addListener(fetchListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        logging.Logger.log("DownloadMenuItemView onDetachedFromWindow");

        // Relies on the default instance that onAttachedToWindow ensured.
        Fetch.Impl.getDefaultInstance().removeListener(fetchListener);
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        logging.Logger.log("DownloadMenuItemView onWindowFocusChanged");
        // The badge refreshes on every focus change, such as returning from the downloads list.
        updateBadgeCount();
    }

    /**
     * Caches the default client on first use. Only badge visibility changes, never its text.
     */
    public final void updateBadgeCount() {
        if (fetch == null) {
            fetch = Fetch.Impl.getDefaultInstance();
        }
        fetch.getDownloadsWithStatus(HostConfig.ACTIVE_DOWNLOAD_STATUS, new Func<List<Download>>() {
            @Override
            public void call(List<Download> downloads) {
                applyDownloads(downloads);
            }

            public void applyDownloads(final List<Download> downloads) {
                if (downloads.size() > 0) {
                    badge.setBadgeVisible(true);
                } else {
                    badge.setBadgeVisible(false);
                }
                badge.invalidateSelf();
                invalidate();
            }
        });
    }

    public CountBadge badge;

    /**
     * Pill-shaped drawable. Sizes are raw pixels because scaleDensity is fixed at 1.
     */
    public static class CountBadge extends GradientDrawable {
        public int badgeSize;
        public String text;
        public boolean visible;
        public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        public CountBadge(int size, int color) {
            this.setColor(color);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            float scaleDensity = 1f;
            // The text is 0.8 of the size, for example 16 px in a 20 px badge.
            float textSize = 0.8f * size * scaleDensity;
            textPaint.setTextSize(textSize);
            badgeSize = size;
        }

        /**
         * Keeps the top-left corner and changes only width and height.
         */
        public void setSize(int w, int h) {
            Rect bound = this.getBounds();
            int x = bound.left, y = bound.top;
            this.setBounds(x, y, x + w, y + h);
            this.invalidateSelf();
        }

        /**
         * Centers the badge on (x, y) but keeps its right edge 0.2 badge sizes inside parentRight
         * and its top at or below 0. For example, with width 20, size 20 and parentRight 100,
         * originX is at most 100 - 20 - 4 = 76.
         */
        public void anchorTo(int x, int y, int parentRight) {
            Rect bound = this.getBounds();
            int originX = Math.min(x - bound.width() / 2, parentRight - bound.width() - (int) (badgeSize * 0.2f));
            int originY = Math.max(0, y - bound.height() / 2);

            bound.offsetTo(originX, originY);
            this.setBounds(bound);
        }

        public void setText(String txt) {
            text = txt;
            if (TextUtils.isEmpty(text)) {
                // Empty text gives a dot of 0.65 size, for example 13 px for 20.
                int dimen = (int) (badgeSize * 0.65);
                this.setSize(dimen, dimen);
            } else {
                // Adds padding of 0.4 size (8 px for 20) to the text width. The width never drops
                // below the height.
                double rawSize = badgeSize * 0.4;
                int dimen = (int) (textPaint.measureText(text) + rawSize);
                this.setSize(Math.max(dimen, badgeSize), badgeSize);
            }
        }

        public void setBadgeVisible(boolean visible) {
            // Requests a redraw only on an actual change.
            if (this.visible != visible) {
                this.invalidateSelf();
            }
            this.visible = visible;
        }

        @Override
        public void draw(Canvas canvas) {
            if (!visible) {
                return;
            }
            super.draw(canvas);
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // Subtracting half of descent plus ascent centers the glyphs vertically on the bounds
            // center.
            canvas.drawText(text, getBounds().exactCenterX(), getBounds().exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // A radius of half the height makes the ends fully round.
            this.setCornerRadius(getBounds().height() / 2f);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Drawn after the text so the badge sits on top.
        badge.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        // With a top icon, centerX is (width + icon width) / 2. For example, width 100 and icon 24
        // give 62, the right edge of a centered icon.
        if (getCompoundDrawables()[1] != null) {
            int iconWidth = getCompoundDrawables()[1].getIntrinsicWidth();
            int rightCorner = width + iconWidth;
            int centerX = rightCorner / 2;
            badge.anchorTo(centerX, getPaddingTop(), width);
        } else {
            // Without an icon, the first line's width is used. For example, width 100 and text 40
            // give 70, the right end of centered text.
            int textWidth = (int) (getLayout().getLineWidth(0));
            int rightCorner = width + textWidth;
            int centerX = rightCorner / 2;
            badge.anchorTo(centerX, getPaddingTop(), width);
        }
    }
}
