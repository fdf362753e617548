/*
 * Finds game files in extracted folders and runs 7z extraction. getFilePatterns turns a system
 * name into a space-separated list of "*.ext" tokens, which getPathByType, findFirstByType and
 * collectFilesByType use to walk a directory tree and return the first matching file. extract7z
 * runs a command from buildExtractCommand, and handleExtractResult turns its exit code into a
 * boolean, showing an error toast and tip dialog on failure. Both methods that show UI post it to
 * the main thread through AppExecutors.
 */
package unnamed;

import logging.Logger;

import android.content.Context;

import app.resources.StringIds;

import com.hzy.libp7zip.P7ZipApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public abstract class GameFileUtils {

    // ====================STEP 1: PATH====================
    public static String getPathByType(File fileSource, String gameType) {
        // A null pattern skips the search and returns the source path itself, file or folder;
        // otherwise gameType is used as a pattern list like the one getFilePatterns returns, not
        // as a system name.
        if (gameType == null) {
            return fileSource.getAbsolutePath();
        } else {
            return findFirstByType(fileSource, gameType);
        }
    }

    // ====================STEP 1: PATTERN====================
    public static String getFilePatterns(String type) {
        // Tokens are later compared as exact strings, so both letter cases are listed; GameCube,
        // Wii and PS2 pass isSupportedSystem but reach the null at the end.
        if ("N64".equalsIgnoreCase(type)) {
            return "*.n64 *.N64 *.v64 *.V64 *.z64 *.Z64";
        } else if ("NDS".equalsIgnoreCase(type)) {
            return "*.nds *.NDS *.bin *.BIN";
        } else if ("PSP".equalsIgnoreCase(type)) {
            return "*.iso *.cso *.elf *.ISO *.CSO *.ELF";
        } else if ("DC".equalsIgnoreCase(type)) {
            return "*.cdi *.CDI *.chd *.CHD *.gdi *.GDI";
        } else if ("Genesis".equalsIgnoreCase(type) || "SMS".equalsIgnoreCase(type) || "GG".equalsIgnoreCase(type) || "SegaCD".equalsIgnoreCase(type)) {
            return "*.mdx *.md *.smd *.gen *.cue *.iso *.sms *.gg *.sg *.68k *.chd *.MDX *.MD *.SMD *.GEN *.CUE *.ISO *.SMS *.GG *.SG *.68K *.CHD *.bin *.BIN";
        } else if ("GBA".equalsIgnoreCase(type)) {
            return "*.GBA *.gba *.gbc *.GB *.GBC *.gb";
        } else if ("GBC".equalsIgnoreCase(type) || "GB".equalsIgnoreCase(type)) {
            return "*.gb *.gbc *.dmg *.GB *.GBC *.DMG";
        } else if ("2600".equalsIgnoreCase(type)) {
            return "*.a26 *.bin *.A26 *.BIN";
        }else if ("NES".equalsIgnoreCase(type)) {
            return "*.fds *.nes *.unif *.unf *.FDS *.NES *.UNIF *.UNF";
        } else if ("SNES".equalsIgnoreCase(type)) {
            return "*.smc *.sfc *.swc *.fig *.bs *.st *.SMC *.SFC *.SWC *.FIG *.BS *.ST";
        } else if ("NGC".equalsIgnoreCase(type) || "NGP".equalsIgnoreCase(type)) {
            return "*.ngp *.NGP *.ngc *.NGC";
        } else if ("PCE".equalsIgnoreCase(type)) {
            return "*.pce *.PCE *.cue *.CUE *.ccd *.CCD *.iso *.ISO *.img *.IMG *.bin *.BIN *.chd *.CHD";
        } else if ("PSX".equalsIgnoreCase(type)) {
            return "*.cue *.ccd *.img *.mdf *.pbp *.toc *.cbn *.m3u *.CUE *.CCD *.IMG *.MDF *.PBP *.TOC *.CBN *.M3U *.bin *.BIN";
        } else if ("7800".equalsIgnoreCase(type)) {
            return "*.a78 *.A78 *.bin *.BIN";
        } else if ("Lynx".equalsIgnoreCase(type)) {
            return "*.lnx *.LNX";
        }
        return null;
    }

    /**
     * The "7z" command. An apostrophe in either path goes in as \', which the library's parser
     * reads as one.
     *
     * @param filePath           The path of the 7z archive.
     * @param outputPathDownload Where to extract the 7z file
     */
    public static String buildExtractCommand(String filePath, String outputPathDownload) {
        // For "/data/a'b.7z" into "/out" this gives: 7z x '/data/a\'b.7z' '-o/out' -aoa, where x
        // keeps folder paths and -aoa overwrites existing files without asking.
        return String.format("7z x '%s' '-o%s' -aoa", filePath.replace("'", "\\'"), outputPathDownload.replace("'", "\\'"));
    }

    public static void rescanLibrary(Context context) {
        // Toasts and dialogs must run on the main thread, so the work is posted there and this
        // method returns before they appear.
        AppExecutors.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showToastNow(context, StringIds.rescanMessage);
                DialogUtils.showLinkTipDialog(context);
            }
        });
    }

    public static void collectFilesByType(ArrayList<File> allFiles, String path, String type) {
        Logger.log("xxxxx getAllFilesByType ");
        File root = new File(path);
        // listFiles returns null when the path is not a readable directory, which ends this branch
        // without adding anything.
        File[] files = root.listFiles();
        if (files == null) return;
        for (File singleFile : files) {
            if (singleFile.isDirectory()) {
                // Subfolders are searched depth-first into the same caller-owned list, which this
                // method never clears.
                collectFilesByType(allFiles, singleFile.getAbsolutePath(), type);
            } else {
                // The pattern is split on spaces for every file; a file matches only when "*" plus
                // getExtension's result equals one token exactly, so "*.gba" matches if the
                // extension comes back as ".gba".
                if (Arrays.asList(type.split(" ")).contains("*" + FileUtils.getExtension(singleFile.getAbsolutePath()))) {
                    allFiles.add(singleFile);
                    Logger.log("xxxxx getAllFilesByType file.path = " + singleFile.getAbsolutePath());
                }
            }
        }
    }

    // ====================STEP 2: EXTRACTION CHECK====================
    public static boolean handleExtractResult(Context context, int returnCode) {
        // Any nonzero exit code counts as failure; the message is posted to the main thread and
        // false is returned at once.
        if (returnCode != 0) {
            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.showToastNow(context, StringIds.extractError);
                    DialogUtils.showLinkTipDialog(context);
                }
            });
            return false;
        }
        return true;
    }

    public static String findFirstByType(File root, String type) {
        Logger.log("xxxxx getSinglePathByType ");
        try {
            // A missing or non-directory root gives null, the same result as a folder with no
            // match.
            if (root == null || !root.exists() || !root.isDirectory()) return null;
            ArrayList<File> allFiles = new ArrayList<>();
            collectFilesByType(allFiles, root.getAbsolutePath(), type);
            Logger.log("xxxxx getSingleGamePath allFiles.size() = " + allFiles.size());
            if (allFiles.size() > 0) {
                // The first hit follows the order File.listFiles yields, which Java does not
                // guarantee, so with several matches the choice may vary.
                return allFiles.get(0).getAbsolutePath();
            }
        } catch (Error | Exception e) {
            // Errors as well as exceptions are caught, so a failed walk is logged and reported as
            // null instead of propagating.
            Logger.log("xxxxx getSingleGamePath " + e.getMessage());
        }
        return null;
    }

    public static boolean isSupportedSystem(String category) {
        // Case-insensitive check against a fixed list; null yields false.
        return category != null
                && ("N64".equalsIgnoreCase(category)
                || "PSP".equalsIgnoreCase(category)
                || "NDS".equalsIgnoreCase(category)
                || "DC".equalsIgnoreCase(category)
                || "GameCube".equalsIgnoreCase(category)
                || "Wii".equalsIgnoreCase(category)
                || "Genesis".equalsIgnoreCase(category)
                || "SMS".equalsIgnoreCase(category)
                || "GG".equalsIgnoreCase(category)
                || "GBA".equalsIgnoreCase(category)
                || "GBC".equalsIgnoreCase(category)
                || "GB".equalsIgnoreCase(category)
                || "2600".equalsIgnoreCase(category)
                || "NES".equalsIgnoreCase(category)
                || "SNES".equalsIgnoreCase(category)
                || "NGC".equalsIgnoreCase(category)
                || "PCE".equalsIgnoreCase(category)
                || "PSX".equalsIgnoreCase(category)
                || "SegaCD".equalsIgnoreCase(category)
                || "NGP".equalsIgnoreCase(category)
                || "7800".equalsIgnoreCase(category)
                || "Lynx".equalsIgnoreCase(category)
                || "PS2".equalsIgnoreCase(category)
        );
    }

    public static int extract7z(String command) {
        // Returns the command's exit code; handleExtractResult treats only 0 as success.
        return P7ZipApi.executeCommand(command);
    }
}
