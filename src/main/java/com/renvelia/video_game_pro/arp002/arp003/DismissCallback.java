/*
 * Runs once a deletion ends: it has the view model reload the download list, then hides the
 * loading popup if it is still showing.
 */
package com.renvelia.video_game_pro.arp002.arp003;


public class DismissCallback implements Runnable {
    public final ClickListener clickListener;

    public DismissCallback(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        // refresh data
        clickListener.longClickListener.adapter.viewModel.loadDownloads();

        // dismiss popup view
        if (clickListener.longClickListener.adapter.popupView != null &&
                clickListener.longClickListener.adapter.popupView.isShowing()) {
            // Any Exception or Error from dismissing is ignored, so the callback always finishes
            // even if the popup's window is gone.
            try {
                clickListener.longClickListener.adapter.popupView.dismiss();
            } catch (Exception | Error e) {
                // do nothing here
            }
        }
    }
}
