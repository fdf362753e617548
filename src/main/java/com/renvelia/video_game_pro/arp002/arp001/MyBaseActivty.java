/*
 * Base activity that draws behind the system bars and pads the screen's header, bottom buttons and
 * main content by the bar insets. onCreate turns on edge-to-edge and posts applyWindowInsets,
 * which installs a listener on the content frame. Each later inset dispatch calls
 * handleWindowInsets to recompute the padding. Subclasses call setupToolbar to install the
 * layout's toolbar as the action bar.
 */
package com.renvelia.video_game_pro.arp002.arp001;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.resources.ViewIds;
import logging.Logger;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class MyBaseActivty extends AppCompatActivity {
    public final void applyWindowInsets(View rootView) {
        if (rootView == null) return;

        // The listener goes on the content frame, not on the passed root, so handleWindowInsets
        // looks up views inside the activity layout.
        View content = findViewById(android.R.id.content);
        if (content == null) return;

        ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> {
            handleWindowInsets(v, insets);
            // Insets are returned unconsumed, so child views still receive them.
            return insets;
        });

        // Forces a dispatch now, so the padding is set without waiting for the next system inset
        // change.
        ViewCompat.requestApplyInsets(content);
    }

    public final WindowInsetsCompat handleWindowInsets(View root, WindowInsetsCompat insets) {
        if (root == null || insets == null) return insets;
        
        // Top uses only the status bar and bottom only the navigation bar, while the sides use all
        // system bars.
        int topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        int leftInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).left;
        int rightInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).right;
        int bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;

        // Top view: side and top insets
        View headerLayout = root.findViewById(ViewIds.header);
        if (headerLayout != null) {
            headerLayout.setPadding(
                    leftInset,
                    topInset,
                    rightInset,
                    headerLayout.getPaddingBottom()
            );
        }

        // Bottom view: side and bottom insets
        View bottomButtons = root.findViewById(ViewIds.bottomButtons);
        if (bottomButtons != null) {
            bottomButtons.setPadding(
                    leftInset,
                    bottomButtons.getPaddingTop(),
                    rightInset,
                    bottomInset
            );
        }

        // Content view: its original padding, kept in the tag, plus side and bottom insets
        View mainContent = root.findViewById(ViewIds.mainContent);
        if (mainContent != null) {
            int originalLeft, originalTop, originalRight, originalBottom;
            // The first call stores the layout padding in the tag and later calls reuse it, so
            // insets never pile up: left 16 with inset 24 gives 40 on every call, not 40 and then
            // 64.
            int[] savedPadding = (int[]) mainContent.getTag();
            
            if (savedPadding == null) {
                originalLeft = mainContent.getPaddingLeft();
                originalTop = mainContent.getPaddingTop();
                originalRight = mainContent.getPaddingRight();
                originalBottom = mainContent.getPaddingBottom();
                
                mainContent.setTag(new int[]{originalLeft, originalTop, originalRight, originalBottom});
            } else {
                originalLeft = savedPadding[0];
                originalTop = savedPadding[1];
                originalRight = savedPadding[2];
                originalBottom = savedPadding[3];
            }
            
            // Top gets no inset here; only the header takes the status bar height.
            mainContent.setPadding(
                    originalLeft + leftInset,
                    originalTop,
                    originalRight + rightInset,
                    originalBottom + bottomInset
            );
        }

        return insets;
    }

    public void setupToolbar(boolean showBackButton) {
        try {
            Toolbar toolbar = findViewById(ViewIds.toolbar);
            setSupportActionBar(toolbar);
            // The up arrow appears only when asked for and an action bar exists; pressing it
            // arrives in onOptionsItemSelected as android.R.id.home.
            if (showBackButton && getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        } catch (Exception | Error e) {
            // Toolbar setup failures are logged and the screen continues without it
            Logger.error(e, "Toolbar setup failed");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Enabled before super.onCreate, ahead of any content view. The status bar is transparent
        // and the navigation bar black, both styled dark so their icons are light.
        EdgeToEdge.enable(this,
                SystemBarStyle.dark(Color.TRANSPARENT),
                SystemBarStyle.dark(Color.BLACK));
        super.onCreate(savedInstanceState);
        final View rootView = getWindow().getDecorView();
        // Posted so it runs after onCreate returns, including a subclass's setContentView, when
        // the content frame already holds the layout.
        rootView.post(() -> applyWindowInsets(rootView));
    }
}
