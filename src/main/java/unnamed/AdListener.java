/*
 * Handles the result of the watch-video dialog for one LaunchAction. Consoles in the no-ad list
 * get a tip dialog and are never launched. All others get a toast when result is true and are then
 * started through EmulatorLauncher.playGame.
 */
package unnamed;

import app.resources.StringIds;

import com.renvelia.video_game_pro.arp003.arp002.DoDoShowAdsListener;

public class AdListener implements DoDoShowAdsListener {
    public final LaunchAction launchAction;

    public AdListener(LaunchAction launchAction){
        this.launchAction = launchAction;
    }

    @Override
    public void onAction(boolean result) {
        if (EmulatorLauncher.NO_AD_CONSOLES.contains(launchAction.game.getSystem())) {
            DialogUtils.showBlogTipDialog(launchAction.activity);
            return;
        }
        if (result) {
            DialogUtils.showToastNow(launchAction.activity, StringIds.ads_result_message);
        }
        // The entry's count is passed as the id, as savePathAndLaunch also does.
        EmulatorLauncher.playGame(launchAction.activity, launchAction.game.getCount(), launchAction.game.getSystem(), launchAction.filePath);
    }
}
