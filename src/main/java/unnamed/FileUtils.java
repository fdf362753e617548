/*
 * Static file helpers for a game library kept under the app directory. Each game gets a folder at
 * APP_DIR/ARP/<system>/<title count>: gameDirectory and getSystemDirectory create it through
 * childDirectory, and getArpFilePath only computes a path inside it. Stream copying goes through
 * ensureFileExists and isDirectoryReady, so parent folders are made on demand before writing.
 * Deletion dispatches through deletePath to deleteFile or the recursive deleteDirectory. Most
 * helpers report failure as false or null instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import app.resources.StringIds;

import com.renvelia.video_game_pro.MyApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public abstract class FileUtils {

    /**
     * Uses mkdir, which creates one level only, so the parent must already exist. Its result is
     * ignored, so the returned File may not exist on disk.
     */
    public static File childDirectory(File parent, String name) {
        File dir = new File(parent, name);
        if (!fileExists(dir)) dir.mkdir();
        return dir;
    }

    /**
     * Creates, or reuses, the same folder that getArpFilePath points into, because both use
     * buildDirectoryName.
     */
    public static File gameDirectory(RomEntry r) {
        return childDirectory(getSystemDirectory(r.getSystem()), buildDirectoryName(r));
    }

    // Scales the byte count down by 1024 until it fits the largest fitting unit.
    public static String formatSize(float size) {
        // The test is strictly greater than 1024, so 1536 gives " 1.50 KB" while exactly 1024
        // stays " 1024.00 B". TB is the cap: the loop stops at the last unit. The leading space is
        // part of the output.
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int i = 0;
        for (; size > 1024 && i < units.length - 1; i++) size /= 1024;
        return String.format(Locale.getDefault(), " %.2f %s", size, units[i]);
    }

    public static String getStorageInfo(Context c) {
        // These defaults are shown only when the space query below throws.
        String f = "1GB";
        String t = "128GB";
        try {
            File dir = new File(Environment.getDataDirectory().getPath());
            f = formatSize(dir.getUsableSpace());
            t = formatSize(dir.getTotalSpace());
        } catch (Exception ignored) {
        } catch (Error ignored) {
        }
        return c.getString(StringIds.storage_info, f, t);
    }

    public static File toFile(String path) {
        // Null, empty and whitespace-only paths map to null, which the callers below treat as
        // failure.
        return isBlank(path) ? null : new File(path);
    }

    public static boolean writeStreamToPath(String path, InputStream input, boolean append) {
        return writeStream(toFile(path), input, append);
    }

    public static boolean isDirectoryReady(File dir) {
        // An existing path that is a regular file gives false. A missing path is created together
        // with any missing ancestors.
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

    public static boolean writeStream(File target, InputStream input, boolean append) {
        // Runs before the input check, so the target file may be created even when input is null
        // and false is returned.
        boolean ready = ensureFileExists(target);
        if (input == null) return false;
        OutputStream output = null;
        try {
            // A target that cannot be made returns here; the finally below still closes input.
            if (!ready) return false;
            output = new BufferedOutputStream(new FileOutputStream(target, append));
            // Copies in 8 KB chunks until read reports end of stream. With append false, the file
            // is truncated first.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer, 0, buffer.length)) != -1) {
                output.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Close failures are only printed, so the method still returns true after a full copy.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    // Arcade systems keep the original file name; all others use "ARP" plus the file extension.
    public static String getArpFilePath(RomEntry r) {
        // The path is only built here, not created. The middle folder name matches
        // buildDirectoryName and gameDirectory.
        return new File(new File(new File(new File(MyApplication.APP_DIR, "ARP"), r.getSystem()), buildDirectoryName(r)), "Arcade".equalsIgnoreCase(r.getSystem()) || "MAME2003+".equalsIgnoreCase(r.getSystem()) || "Neo Geo".equalsIgnoreCase(r.getSystem()) || "MAME".equalsIgnoreCase(r.getSystem()) ? r.getPathTail() : ("ARP" + r.getFileExtension())).getAbsolutePath();
    }

    public static boolean fileExists(File target) {
        return target != null && target.exists();
    }

    public static boolean fileExistsAt(String path) {
        return !TextUtils.isEmpty(path) && fileExists(toFile(path));
    }

    public static boolean ensureFileExists(File target) {
        if (target == null) return false;
        // An existing directory at this path gives false, so a folder is never taken as a writable
        // file.
        if (target.exists()) return target.isFile();
        if (!isDirectoryReady(target.getParentFile())) return false;
        try {
            return target.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean deleteDirectory(String path) {
        if (TextUtils.isEmpty(path)) return false;
        // The trailing separator is added before the File is built, so the same path form is
        // passed down the recursion.
        if (!path.endsWith(File.separator)) path = path + File.separator;
        File child = new File(path);
        if (child.exists() && child.isDirectory()) {
            boolean flag = true;
            File files[] = child.listFiles();
            if (files != null) {
                // Stops at the first child that fails to delete. The children removed so far stay
                // deleted, so a failure can leave a partly emptied tree.
                for (File f : files) {
                    if (f.isFile()) {
                        flag = deleteFile(f.getAbsolutePath());
                        if (!flag) break;
                    } else {
                        flag = deleteDirectory(f.getAbsolutePath());
                        if (!flag) break;
                    }
                }
            }
            if (!flag) {
                return false;
            } else {
                // The folder itself is removed only after every child went, because File.delete
                // fails on a non-empty directory.
                return child.delete();
            }
        } else {
            return false;
        }
    }

    public static String getLastPathSegment(String absolutePath) {
        try {
            // The result keeps the leading slash: "/a/b.zip" gives "/b.zip". With no slash,
            // substring(-1) throws and the whole input comes back, as it does for null.
            return absolutePath.substring(absolutePath.lastIndexOf("/"));
        } catch (Error e) {
            return absolutePath;
        } catch (Exception es) {
            return absolutePath;
        }
    }

    // Recursively copies an asset file or folder to the given destination path.
    public static boolean copyAssets(Context c, String root, String dest) {
        boolean r = true;
        try {
            // AssetManager.list returns an empty array for a plain file, which selects the copy
            // branch. An empty asset folder takes the same branch.
            String[] assets = c.getAssets().list(root);
            if (assets.length > 0) {
                for (String asset : assets) {
                    // The &= keeps copying the remaining entries after one fails, but the overall
                    // result becomes false.
                    r &= copyAssets(c, root + "/" + asset, dest + "/" + asset);
                }
            } else {
                // Parent folders of dest are created by writeStream through ensureFileExists.
                r = FileUtils.writeStreamToPath(dest, c.getAssets().open(root), false);
            }
        } catch (IOException e) {
            r = false;
            e.printStackTrace();
        }
        return r;
    }

    public static String getExtension(String str) {
        try {
            // Keeps the dot: "game.nes" gives ".nes". With no dot, or null, the whole input is
            // returned.
            return str.substring(str.lastIndexOf("."));
        } catch (Error e) {
            return str;
        } catch (Exception es) {
            return str;
        }
    }

    public static boolean deletePath(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File target = new File(path);
        if (!target.exists()) return false;
        // Any existing path that is not a regular file is handed to deleteDirectory.
        if (target.isFile()) return deleteFile(path);
        return deleteDirectory(path);
    }

    public static boolean deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) return false;
        File toDelete = new File(filePath);
        return (toDelete.isFile() && toDelete.exists()) && toDelete.delete();
    }

    public static File getSystemDirectory(String system) {
        // Creates APP_DIR/ARP and then the system folder, one level at a time.
        return childDirectory(childDirectory(new File(MyApplication.APP_DIR), "ARP"), system);
    }

    public static String buildDirectoryName(RomEntry r) {
        String name = r.getTitle();
        // Strips apostrophes, then appends the count: title "Pac'Man" with count 3 gives "PacMan
        // 3".
        if (name.contains("'")) name = name.replace("'", "");
        return name + " " + r.getCount();
    }

    public static boolean isBlank(String str) {
        // Null, empty and all-whitespace strings count as blank.
        if (str == null) return true;
        int strLen = str.length();
        for (int i = 0; i < strLen; i++) {
            if (Character.isWhitespace(str.charAt(i)) == false) {
                return false;
            }
        }
        return true;
    }
}
