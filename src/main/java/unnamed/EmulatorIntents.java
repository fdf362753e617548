/*
 * Builds an explicit intent that opens a game launcher activity in a separate installed app and
 * passes the chosen system as an extra.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

public abstract class EmulatorIntents {

    public static Intent createLauncherIntent(Activity activity, String emulatorName) {
        Intent intent = new Intent();
        // Stays null for names not listed below, such as DC, GameCube, Wii or PS2, and then no
        // system extra is added.
        String emuId = null;
        // Matching ignores case, so "genesis" and "GENESIS" both give "md"; ids often differ from
        // the input names, as Arcade becomes fbneo.
        if ("GBA".equalsIgnoreCase(emulatorName)) {
            emuId = "gba";
        } else if ("GBC".equalsIgnoreCase(emulatorName)) {
            emuId = "gbc";
        } else if ("GB".equalsIgnoreCase(emulatorName)) {
            emuId = "gb";
        } else if ("Genesis".equalsIgnoreCase(emulatorName)) {
            emuId = "md";
        } else if ("SMS".equalsIgnoreCase(emulatorName)) {
            emuId = "sms";
        } else if ("NES".equalsIgnoreCase(emulatorName)) {
            emuId = "nes";
        } else if ("SNES".equalsIgnoreCase(emulatorName)) {
            emuId = "snes";
        } else if ("2600".equalsIgnoreCase(emulatorName)) {
            emuId = "atari2600";
        } else if ("NDS".equalsIgnoreCase(emulatorName)) {
            emuId = "nds";
        } else if ("GG".equalsIgnoreCase(emulatorName)) {
            emuId = "gg";
        } else if ("N64".equalsIgnoreCase(emulatorName)) {
            emuId = "n64";
        } else if ("PSP".equalsIgnoreCase(emulatorName)) {
            emuId = "psp";
        } else if ("WSC".equalsIgnoreCase(emulatorName)) {
            emuId = "wsc";
        } else if ("NGC".equalsIgnoreCase(emulatorName)) {
            emuId = "ngc";
        } else if ("PCE".equalsIgnoreCase(emulatorName)) {
            emuId = "pce";
        } else if ("PSX".equalsIgnoreCase(emulatorName)) {
            emuId = "psx";
        } else if ("SegaCD".equalsIgnoreCase(emulatorName)) {
            emuId = "scd";
        } else if ("7800".equalsIgnoreCase(emulatorName)) {
            emuId = "atari7800";
        } else if ("Lynx".equalsIgnoreCase(emulatorName)) {
            emuId = "lynx";
        } else if ("MAME2003+".equalsIgnoreCase(emulatorName)) {
            emuId = "mame2003plus";
        } else if ("Arcade".equalsIgnoreCase(emulatorName)) {
            emuId = "fbneo";
        } else if ("NGP".equalsIgnoreCase(emulatorName)) {
            emuId = "ngp";
        }
        if (emuId != null) {
            // The key and id strings are what the receiving app gets, so renaming either changes
            // what it receives.
            intent.putExtra("extra_system", emuId);
        }
        // The target is fixed by package and class name, so starting this intent fails with
        // ActivityNotFoundException when that app is not installed.
        intent.setComponent(new ComponentName("com.renvelia.video_game_pro.meta_game_center", "com.pelreno.lemuroid.app.mobile.feature.main.GameLauncherActivity"));
        return intent;
    }
}
