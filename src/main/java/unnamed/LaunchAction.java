/*
 * Runnable that prepareAndLaunch posts to the main thread. When the network is unavailable and the
 * purchase flag is unset, it shows the Wi-Fi dialog and does not launch. Otherwise it shows the
 * watch-video dialog, whose AdListener reads this object's fields.
 */
package unnamed;

import android.app.Activity;

import com.renvelia.video_game_pro.arp003.CommonUtils;

public class LaunchAction implements Runnable {
    public final Activity activity;
    public final RomEntry game;
    public final String filePath;

    public LaunchAction(final Activity activity, final RomEntry game, String filePath){
        this.activity = activity;
        this.game = game;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        if (!CommonUtils.isNetworkAvailable(activity) && !EmulatorLauncher.isPurchased(activity)) {
            DialogUtils.showWifiDialog(activity, true);
            return;
        }
        DialogUtils.showWatchVideoDialog(activity, new AdListener(this), true);
    }
}
