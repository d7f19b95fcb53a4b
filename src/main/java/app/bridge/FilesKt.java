package app.bridge;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import kotlin.text.Charsets;

/**
 * Each method passes its arguments to kotlin.io.FilesKt and adds no checks of its own. The int
 * before the trailing Object is Kotlin's default-argument mask: each set bit puts the default in
 * place of that argument.
 */
public final class FilesKt {
    public static List readLines(File file, Charset charset, int i, Object obj) {
        return kotlin.io.FilesKt.readLines(file, (i & 1) != 0 ? Charsets.UTF_8 : charset);
    }

    public static String readText(File file, Charset charset, int i, Object obj) {
        return kotlin.io.FilesKt.readText(file, (i & 1) != 0 ? Charsets.UTF_8 : charset);
    }

    /**
     * The IOException comes from the delegate.
     */
    public static File copyTo(File file, File file2, boolean z, int i, int i2, Object obj) throws IOException {
        return kotlin.io.FilesKt.copyTo(file, file2, (i2 & 2) != 0 ? false : z, (i2 & 4) != 0 ? 8192 : i);
    }

    public static boolean deleteRecursively(File file) {
        return kotlin.io.FilesKt.deleteRecursively(file);
    }
}
