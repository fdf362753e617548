// Stand-in for libp7zip (native 7-Zip), which no registry serves: runs the one command form the
// program builds, 7z x '<archive>' '-o<dir>' -aoa (inside the quotes \' stands for an apostrophe,
// as the library's command parser reads it), by extracting 7z or zip archives with
// Apache Commons Compress, overwriting files. Returns 0 on success, 2 on a failed extraction and
// 7 on a command it does not understand, as 7-Zip's exit codes do.
package com.hzy.libp7zip;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class P7ZipApi {
    private static final Pattern EXTRACT = Pattern.compile("7z x '((?:\\\\'|[^'])+)' '-o((?:\\\\'|[^'])+)' -aoa");

    public static int executeCommand(String command) {
        Matcher m = EXTRACT.matcher(command == null ? "" : command.trim());
        if (!m.matches()) return 7;
        File archive = new File(m.group(1).replace("\\'", "'"));
        File out = new File(m.group(2).replace("\\'", "'"));
        try {
            if (isSevenZ(archive)) {
                try (SevenZFile z = SevenZFile.builder().setFile(archive).get()) {
                    SevenZArchiveEntry e;
                    while ((e = z.getNextEntry()) != null) {
                        write(out, e, z.getInputStream(e));
                    }
                }
            } else {
                try (ZipFile z = ZipFile.builder().setFile(archive).get()) {
                    for (Enumeration<ZipArchiveEntry> en = z.getEntries(); en.hasMoreElements(); ) {
                        ZipArchiveEntry e = en.nextElement();
                        write(out, e, z.getInputStream(e));
                    }
                }
            }
            return 0;
        } catch (IOException | RuntimeException e) {
            return 2;
        }
    }

    private static boolean isSevenZ(File f) throws IOException {
        byte[] sig = new byte[6];
        try (InputStream in = new java.io.FileInputStream(f)) {
            return in.read(sig) == 6 && SevenZFile.matches(sig, 6);
        }
    }

    private static void write(File outDir, ArchiveEntry e, InputStream in) throws IOException {
        File target = new File(outDir, e.getName());
        if (!target.getCanonicalPath().startsWith(outDir.getCanonicalPath())) throw new IOException("bad entry " + e.getName());
        if (e.isDirectory()) {
            target.mkdirs();
            return;
        }
        target.getParentFile().mkdirs();
        try (InputStream is = in; OutputStream os = new FileOutputStream(target)) {
            is.transferTo(os);
        }
    }
}
