// Stand-in for the bundled emulator's GameLauncherActivity, which is not part of this program:
// like the MainActivity stand-in, shows what it was handed (system id, file) and returns.
package com.pelreno.lemuroid.app.mobile.feature.main;

public class GameLauncherActivity extends MainActivity {
}
