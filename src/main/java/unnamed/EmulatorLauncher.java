/*
 * Launches game entries in emulator activities started by intent, and keeps the console key
 * tables, purchase flag and launch counter. launchGame is the entry point: it uses the path stored
 * on the entry when that file exists; otherwise it looks up the downloaded file on the disk IO
 * executor, extracts it through extractGameThenPlay or saves it as is, and closes the loading
 * dialog on the main thread. Each path that finds a playable file ends in prepareAndLaunch, which
 * copies needed system files from assets and posts a LaunchAction to the main thread. That
 * action's AdListener finally calls playGame, which starts the emulator, stamps the play time and
 * raises the counter read by shouldShowAds.
 */
package unnamed;

import logging.Logger;

import app.resources.StringIds;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.renvelia.video_game_pro.arp002.arp002.ARP88BillingActivity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public abstract class EmulatorLauncher {

    /**
     * Each key here has its own branch in both getTop100Path and getConsoleTitleResId, matched
     * ignoring case.
     */
    public static final String[] ALL_CONSOLES = {"GB", "GBA", "NDS", "GBC", "Genesis", "N64", "NES", "PSP", "SNES", "MSX 2", "MSX",
            "PCE", "NGC", "2600", "SMS", "C64", "Neo Geo", "MAME", "PSX", "DC", "GameCube",
            "Wii", "PS2", "GG", "WSC", "SegaCD", "7800", "Lynx", "MAME2003+", "Arcade", "NGP"};

    /**
     * The key "All", in any case, gets the all-games title. Any other key is formatted into the
     * per-console title with its name string, so an unknown key shows the fallback name from
     * getConsoleTitleResId.
     */
    public static String getConsoleTitle(Context context, String console) {
        if ("All".equalsIgnoreCase(console)) {
            return context.getString(StringIds.all_games_title);
        } else {
            return context.getString(StringIds.console_games_title, context.getString(getConsoleTitleResId(console)));
        }
    }

    /**
     * Console key groups kept as arrays; the two groups that callers test with contains are also
     * wrapped below as fixed-size lists backed by these arrays.
     */
    public static final String[] SINGLE_FILE_CONSOLES = {"GB", "GBA", "NDS", "GBC", "Genesis", "N64",
            "NES", "PSP", "SNES", "PSX", "2600", "GG", "SMS", "WSC", "NGC", "PCE", "SegaCD", "7800", "Lynx", "MAME2003+","Arcade", "NGP"};
    public static final String[] DATA_URI_CONSOLES = {"GB", "GBA", "GG", "GBC", "Genesis", "N64", "NES", "SNES",
            "2600", "SMS", "WSC", "NGC", "PCE", "7800", "Lynx", "NGP"};
    public static final String[] NO_AD_CONSOLE_NAMES = {"C64", "Neo Geo", "MAME", "PS2", "Wii",
            "MSX 2", "MSX", "DC", "GameCube"};
    /**
     * AdListener checks this list before launching, and a match gets a tip dialog instead of a
     * launch. contains is case-sensitive, unlike the equalsIgnoreCase checks elsewhere in this
     * class.
     */
    public static final List<String> NO_AD_CONSOLES = Arrays.asList(NO_AD_CONSOLE_NAMES);
    public static final String[] MULTI_FILE_CONSOLE_NAMES = {"PSP", "PSX", "NDS", "MAME2003+","Arcade", "SegaCD"};
    public static final List<String> MULTI_FILE_CONSOLES = Arrays.asList(MULTI_FILE_CONSOLE_NAMES);

    /**
     * Looks in the folder for an archive by extension; if one is found, it is extracted into the
     * same folder and deleted, so only one level of nesting is unpacked. The folder path is
     * returned in every case and extraction failures are ignored. For example, a folder holding
     * game.zip has it unpacked in place, and the same folder path comes back.
     */
    public static String extractArchiveIfNeeded(final String tempPath) {
        Logger.debug("xxxxx checkIfNeedExtractAgain tempParent %s", tempPath);
        final String realGamePath = GameFileUtils.getPathByType(new File(tempPath), "*.RAR *.rar *.ZIP *.zip *.7Z *.7z");
        Logger.debug("xxxxx checkIfNeedExtractAgain realGamePath %s", realGamePath);
        if (!TextUtils.isEmpty(realGamePath)) {
            try {
                Logger.debug("xxxxx checkIfNeedExtractAgain extract %s",
                        GameFileUtils.extract7z(GameFileUtils.buildExtractCommand(realGamePath, tempPath)));
                // The inner archive is deleted only after extract7z returns without throwing.
                FileUtils.deletePath(realGamePath);
            } catch (Exception | Error ignore) {
            }
        }
        return tempPath;
    }

    /**
     * Starts the emulator for the console with the ROM file as intent data. It then passes the id
     * and the current time to updateIds on the disk IO executor and raises the launch counter. Any
     * exception or error is printed and not rethrown, so a failed start skips both the timestamp
     * and the counter.
     */
    public static void playGame(final Activity activity, final long id, final String console, final String filePath) {
        try {
            Intent emulatorIntent = EmulatorIntents.createLauncherIntent(activity, console);
            // These fifteen keys get a plain file URI as data, and setData clears any type already
            // on the intent. Every other console gets the same URI with the wildcard type set by
            // setDataAndType.
            if ("GBA".equalsIgnoreCase(console) || "GBC".equalsIgnoreCase(console) || "GB".equalsIgnoreCase(console) ||
                    "Genesis".equalsIgnoreCase(console) || "SMS".equalsIgnoreCase(console) || "NES".equalsIgnoreCase(console) ||
                    "SNES".equalsIgnoreCase(console) || "2600".equalsIgnoreCase(console) || "N64".equalsIgnoreCase(console) ||
                    "NDS".equalsIgnoreCase(console) || "GG".equalsIgnoreCase(console) || "WSC".equalsIgnoreCase(console) ||
                    "NGC".equalsIgnoreCase(console) || "PCE".equalsIgnoreCase(console) || "PSX".equalsIgnoreCase(console)) {
                final Uri uri = Uri.fromFile(new File(filePath));
                emulatorIntent.setData(uri);
            } else {
                final Uri uri = Uri.fromFile(new File(filePath));
                emulatorIntent.setDataAndType(uri, "*/*");
            }
            // Carries this app's package name to the started activity under this extra key.
            emulatorIntent.putExtra("est.game", activity.getApplication().getPackageName());
            // Same request code as openEmulatorPlugin, so results from both arrive under one code.
            activity.startActivityForResult(emulatorIntent, 6669);
            Logger.debug("playGame console = " + console + " intent = " + emulatorIntent.toString());
            // The DAO write runs on the disk IO executor rather than the caller's thread; its
            // failures are ignored and do not affect the launch that has already started.
            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        GameUtils.getDao(activity).updateIds(id, System.currentTimeMillis());
                    } catch (Exception | Error ignore) {
                    }
                }
            });
            // The counter rises when the start is requested, not when the game ends; see
            // incrementAdCounter for its cap.
            incrementAdCounter(activity);
            return;
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the console's emulator without game data. A null activity is a no-op, and start
     * failures are printed, not thrown.
     */
    public static void openEmulatorPlugin(Activity activity, final String console) {
        if (activity == null) return;
        try {
            Intent emulatorIntent = EmulatorIntents.createLauncherIntent(activity, console);
            emulatorIntent.putExtra("est.game", activity.getApplication().getPackageName());
            Logger.debug("openEmulatorPlugin console = " + console + " intent = " + emulatorIntent.toString());
            activity.startActivityForResult(emulatorIntent, 6669);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies an asset into filesDir/system under newFileName only when no file with that name
     * exists, so an existing file is never refreshed. mkdir creates only the system folder itself,
     * under filesDir.
     */
    public static void copySystemFile(Activity context, final String fileName, final String newFileName) {
        File folder = new File(context.getApplicationContext().getFilesDir(), "system");
        String filePath = folder.getAbsolutePath() + File.separator + newFileName;
        File file = new File(filePath);
        if (!file.exists()) {
            if (!folder.exists()) {
                folder.mkdir();
            }
            FileUtils.copyAssets(context, fileName, filePath);
        }
    }

    /**
     * A null game is ignored. The entry's screenshot field holds the playable path saved by
     * savePathAndLaunch; when that file exists, launching is prepared at once on the calling
     * thread, with no loading dialog.
     */
    public static void launchGame(final Activity activity, final RomEntry game) {
        if (game == null) {
            return;
        }
        final String system = game.getSystem();
        if (FileUtils.fileExistsAt(game.getScreenshot())) {
            prepareAndLaunch(activity, game, game.getScreenshot());
        } else {
            // The dialog is created before the background work, and the main thread dismisses it
            // at the end of that work, whichever branch ran.
            final Dialog loadingDialog = DialogUtils.createMessageDialog(activity, false, StringIds.loading_message);
            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    // Checked again on the worker; if the file has appeared meanwhile, nothing is
                    // launched here and only the dialog is closed.
                    if (!FileUtils.fileExistsAt(game.getScreenshot())) {
                        String tempPath = FileUtils.getArpFilePath(game);
                        if (FileUtils.fileExistsAt(tempPath)) {
                            // Systems that GameFileUtils reports as supported are extracted first;
                            // others use the downloaded file itself as the game path.
                            if (GameFileUtils.isSupportedSystem(system)) {
                                extractGameThenPlay(activity, game, tempPath);
                            } else {
                                savePathAndLaunch(activity, game, tempPath);
                            }
                        } else {
                            // No downloaded file exists, so the missing-game handling takes over
                            // with a null third argument.
                            HostConfig.handleMissingGame(activity, game, null);
                        }
                    }
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Dismiss is guarded by isShowing and any failure is ignored, so a
                            // dialog already closed or an activity already finished does not crash
                            // this callback.
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                try {
                                    loadingDialog.dismiss();
                                } catch (Exception | Error ignore) {

                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Runs on the worker thread. The archive is unpacked into a folder named after it, cut at the
     * last dot anywhere in the path; for example, /roms/game.zip becomes /roms/game. tempPath must
     * contain a dot, or substring throws.
     */
    public static void extractGameThenPlay(final Activity activity, final RomEntry game, String tempPath) {
        Logger.debug("xxxxx needExtractGameFilePending tempPath %s", tempPath);
        final String tempParent = tempPath.substring(0, tempPath.lastIndexOf("."));
        // When handleExtractResult returns false, nothing further happens here.
        if (GameFileUtils.handleExtractResult(activity,
                GameFileUtils.extract7z(GameFileUtils.buildExtractCommand(tempPath, tempParent)))) {
            // Patterns come from the console key. When nothing in the new folder matches, the
            // library is rescanned and the archive is kept.
            final String filePatterns = GameFileUtils.getFilePatterns(game.getSystem());
            final String realGamePath = GameFileUtils.getPathByType(new File(tempParent), filePatterns);
            if (TextUtils.isEmpty(realGamePath)) {
                GameFileUtils.rescanLibrary(activity);
            } else {
                // The archive is deleted only once a playable file was found.
                FileUtils.deletePath(tempPath);
                // With no patterns for the console, nested archives in the folder are unpacked and
                // the folder path itself becomes the game path; otherwise the matched file is
                // used.
                if (filePatterns == null) {
                    savePathAndLaunch(activity, game, extractArchiveIfNeeded(tempParent));
                } else {
                    savePathAndLaunch(activity, game, realGamePath);
                }
            }

        }
    }

    /**
     * A null game or activity is ignored; otherwise the entry is handed to GameUtils.openItem.
     */
    public static void updateGameRecord(final Activity activity, final RomEntry game) {
        if (game == null || activity == null) return;
        GameUtils.openItem(activity, game);
    }

    /**
     * Gives the entry's count and the resolved path to the DAO, then stores the path on the
     * screenshot field. launchGame checks that field on the next launch and skips extraction when
     * the file is there.
     */
    public static void savePathAndLaunch(final Activity activity, final RomEntry game, final String filePath) {
        final GameDao gameDao = GameUtils.getDao(activity);
        gameDao.countMatching(game.getCount(), filePath);
        game.setScreenshot(filePath);
        prepareAndLaunch(activity, game, filePath);
    }

    /**
     * Copies system files that some consoles need, then posts a LaunchAction to the main thread,
     * because that action shows dialogs. Callers reach this on either thread, so when launchGame
     * finds the file already in place, the copying and extraction here run on the caller's thread.
     */
    public static void prepareAndLaunch(final Activity activity, final RomEntry game, final String filePath) {
        // Console checks ignore case, and each copySystemFile call copies only a file that is not
        // yet present.
        if ("Lynx".equalsIgnoreCase(game.getSystem())) {
            copySystemFile(activity, "arp004", "lynxboot.img");
        } else if ("SegaCD".equalsIgnoreCase(game.getSystem())) {
            copySystemFile(activity, "arp001", "bios_CD_E.bin");
            copySystemFile(activity, "arp002", "bios_CD_J.bin");
            copySystemFile(activity, "arp006", "bios_CD_U.bin");
        } else if ("PSP".equalsIgnoreCase(game.getSystem())) {
            File systemFolder = new File(activity.getApplicationContext().getFilesDir(), "system");
            String popPath = systemFolder.getAbsolutePath() + File.separator + "arp005.zip";
            File pspAsset = new File(systemFolder, "PPSSPP");
            Logger.debug("GameExecutors playGame systemFolder = " + systemFolder.getAbsolutePath()
                    + " popPath = " + popPath
                    + " pspAsset = " + pspAsset
                    + " pspAssetExist = " + pspAsset.exists());
            // The asset folder is set up once: the zip is copied from assets, extracted into the
            // folder and then deleted. The folder's existence is the only sign that setup
            // finished.
            if (!pspAsset.exists()) {
                copySystemFile(activity, "arp005", "arp005" + ".zip");
                GameFileUtils.extract7z(GameFileUtils.buildExtractCommand(popPath, pspAsset.getAbsolutePath()));
                FileUtils.deletePath(popPath);
            }
        }
        AppExecutors.getInstance().mainThread().execute(new LaunchAction(activity, game, filePath));
    }

    /**
     * Opens the billing screen; a null context does nothing.
     */
    public static void openBillingActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, ARP88BillingActivity.class));
        }
    }

    /**
     * Maps a console key, ignoring case, to a relative path segment ending in a slash. Both MSX
     * keys share one path, and an unknown or null key returns null, which callers have to handle.
     */
    public static String getTop100Path(String console) {
        String title;
        if ("GB".equalsIgnoreCase(console)) {
            title = ("top-100-gameboy-games/");
        } else if ("GBA".equalsIgnoreCase(console)) {
            title = ("top-100-gameboy-advance-games/");
        } else if ("GBC".equalsIgnoreCase(console)) {
            title = ("top-100-gameboy-color-games/");
        } else if ("SNES".equalsIgnoreCase(console)) {
            title = ("top-100-super-nintendo-games/");
        } else if ("N64".equalsIgnoreCase(console)) {
            title = ("top-100-nintendo-64-games/");
        } else if ("NES".equalsIgnoreCase(console)) {
            title = ("top-100-nes-games/");
        } else if ("Genesis".equalsIgnoreCase(console)) {
            title = ("top-100-sega-genesis-games/");
        } else if ("PSP".equalsIgnoreCase(console)) {
            title = ("top-100-psp-games/");
        } else if ("2600".equalsIgnoreCase(console)) {
            title = ("top-100-atari-2600-games/");
        } else if ("NGC".equalsIgnoreCase(console)) {
            title = ("top-100-neo-geo-pocket-color-games/");
        } else if ("PCE".equalsIgnoreCase(console)) {
            title = ("top-100-turbografx-16-games-pc-engine-games/");
        } else if ("MSX".equalsIgnoreCase(console) || "MSX 2".equalsIgnoreCase(console)) {
            title = ("top-100-msx-games-msx-2-games/");
        } else if ("SMS".equalsIgnoreCase(console)) {
            title = ("top-100-sms-sega-master-system-games/");
        } else if ("NDS".equalsIgnoreCase(console)) {
            title = ("top-100-nintendo-ds-games/");
        } else if ("C64".equalsIgnoreCase(console)) {
            title = ("top-100-commodore-64-games/");
        } else if ("DC".equalsIgnoreCase(console)) {
            title = ("top-100-sega-dreamcast-games/");
        } else if ("GameCube".equalsIgnoreCase(console)) {
            title = ("top-100-nintendo-gamecube-games/");
        } else if ("GG".equalsIgnoreCase(console)) {
            title = ("top-100-game-gear-games/");
        } else if ("MAME".equalsIgnoreCase(console)) {
            title = ("top-100-mame-arcade-games/");
        } else if ("Neo Geo".equalsIgnoreCase(console)) {
            title = ("top-100-neo-geo-games/");
        } else if ("PSX".equalsIgnoreCase(console)) {
            title = ("top-100-playstation-games/");
        } else if ("PS2".equalsIgnoreCase(console)) {
            title = ("top-100-playstation-2-games/");
        } else if ("Wii".equalsIgnoreCase(console)) {
            title = ("top-100-nintendo-wii-games/");
        } else if ("WSC".equalsIgnoreCase(console)) {
            title = ("top-100-wonderswan-color-games/");
        } else if ("MAME2003+".equalsIgnoreCase(console)) {
            title = ("top-100-mame-2003-plus-games/");
        } else if ("Arcade".equalsIgnoreCase(console)) {
            title = ("top-100-fbneo-arcade-games/");
        } else if ("Lynx".equalsIgnoreCase(console)) {
            title = ("top-100-atari-lynx-games/");
        } else if ("7800".equalsIgnoreCase(console)) {
            title = ("top-100-atari-7800-games/");
        } else if ("SegaCD".equalsIgnoreCase(console)) {
            title = ("top-100-sega-cd-mega-cd-games/");
        } else if ("NGP".equalsIgnoreCase(console)) {
            title = ("top-100-neo-geo-pocket-games/");
        } else {
            title = null;
        }
        return title;
    }

    /**
     * Maps a console key, ignoring case, to its name string resource. An unknown or null key falls
     * back to the first branch's resource instead of failing, so getConsoleTitle always gets a
     * real id.
     */
    public static int getConsoleTitleResId(String console) {
        int titleId;
        if ("GB".equalsIgnoreCase(console)) {
            titleId = StringIds.console_gb;
        } else if ("GBA".equalsIgnoreCase(console)) {
            titleId = StringIds.console_gba;
        } else if ("GBC".equalsIgnoreCase(console)) {
            titleId = StringIds.console_gbc;
        } else if ("SNES".equalsIgnoreCase(console)) {
            titleId = StringIds.console_snes;
        } else if ("N64".equalsIgnoreCase(console)) {
            titleId = StringIds.console_n64;
        } else if ("NES".equalsIgnoreCase(console)) {
            titleId = StringIds.console_nes;
        } else if ("Genesis".equalsIgnoreCase(console)) {
            titleId = StringIds.console_genesis;
        } else if ("PSP".equalsIgnoreCase(console)) {
            titleId = StringIds.console_psp;
        } else if ("2600".equalsIgnoreCase(console)) {
            titleId = StringIds.console_atari_2600;
        } else if ("NGC".equalsIgnoreCase(console)) {
            titleId = StringIds.console_ngc;
        } else if ("PCE".equalsIgnoreCase(console)) {
            titleId = StringIds.console_pce;
        } else if ("MSX".equalsIgnoreCase(console)) {
            titleId = StringIds.console_msx;
        } else if ("MSX 2".equalsIgnoreCase(console)) {
            titleId = StringIds.console_msx2;
        } else if ("SMS".equalsIgnoreCase(console)) {
            titleId = StringIds.console_sms;
        } else if ("NDS".equalsIgnoreCase(console)) {
            titleId = StringIds.console_nds;
        } else if ("C64".equalsIgnoreCase(console)) {
            titleId = StringIds.console_c64;
        } else if ("DC".equalsIgnoreCase(console)) {
            titleId = StringIds.console_dc;
        } else if ("GameCube".equalsIgnoreCase(console)) {
            titleId = StringIds.console_gamecube;
        } else if ("GG".equalsIgnoreCase(console)) {
            titleId = StringIds.console_gg;
        } else if ("MAME".equalsIgnoreCase(console)) {
            titleId = StringIds.console_mame;
        } else if ("Neo Geo".equalsIgnoreCase(console)) {
            titleId = StringIds.console_neo_geo;
        } else if ("PSX".equalsIgnoreCase(console)) {
            titleId = StringIds.console_psx;
        } else if ("PS2".equalsIgnoreCase(console)) {
            titleId = StringIds.console_ps2;
        } else if ("Wii".equalsIgnoreCase(console)) {
            titleId = StringIds.console_wii;
        } else if ("WSC".equalsIgnoreCase(console)) {
            titleId = StringIds.console_wsc;
        } else if ("Arcade".equalsIgnoreCase(console)) {
            titleId = StringIds.console_arcade;
        } else if ("MAME2003+".equalsIgnoreCase(console)) {
            titleId = StringIds.console_mame2003_plus;
        } else if ("NGP".equalsIgnoreCase(console)) {
            titleId = StringIds.console_ngp;
        } else if ("7800".equalsIgnoreCase(console)) {
            titleId = StringIds.console_atari_7800;
        } else if ("Lynx".equalsIgnoreCase(console)) {
            titleId = StringIds.console_lynx;
        } else if ("SegaCD".equalsIgnoreCase(console)) {
            titleId = StringIds.console_sega_cd;
        } else {
            titleId = StringIds.console_gb;
        }
        return titleId;
    }

    /**
     * True when the purchase flag is set, or when the counter is below 3; a missing counter reads
     * as 0 here.
     */
    public static synchronized boolean shouldShowAds(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean("com.renvelia.video_game_pro.meta_game_center.g.version", false)
                ||
                (prefs.getInt("NOADScom.renvelia.video_game_pro.meta_game_center", 0) < 3);
    }

    /**
     * Raises the launch counter until it reaches 3, then leaves it there. A missing counter reads
     * as 1 here, so the first call stores 2 and the second stores 3; after that the counter no
     * longer makes shouldShowAds true. The four preference methods share the class lock, so this
     * read-then-write cannot interleave with them, and commit writes before returning.
     */
    public static synchronized void incrementAdCounter(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int count = prefs.getInt("NOADScom.renvelia.video_game_pro.meta_game_center", 1);
        if (count > 2) {
            return;
        }
        prefs.edit().putInt("NOADScom.renvelia.video_game_pro.meta_game_center", ++count).commit();
    }

    /**
     * Stores the flag read by isPurchased and shouldShowAds; LaunchAction uses isPurchased to
     * decide whether being offline blocks a launch.
     */
    public static synchronized void setPurchased(Context context, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putBoolean("com.renvelia.video_game_pro.meta_game_center.g.version", value).commit();
    }

    public static synchronized boolean isPurchased(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean("com.renvelia.video_game_pro.meta_game_center.g.version", false);
    }
}
