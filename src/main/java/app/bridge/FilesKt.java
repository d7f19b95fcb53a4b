package app.bridge;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import kotlin.io.ConstantsKt;
import kotlin.text.Charsets;

/**
 * Each method passes its arguments to kotlin.io.FilesKt and adds no checks of its own. The int
 * before the trailing Object is Kotlin's default-argument mask: each set bit puts the default in
 * place of that argument.
 */
public final class FilesKt {
    public static List readLines(File file, Charset charset, int mask, Object unused) {
        return kotlin.io.FilesKt.readLines(file, (mask & 1) != 0 ? Charsets.UTF_8 : charset);
    }

    public static String readText(File file, Charset charset, int mask, Object unused) {
        return kotlin.io.FilesKt.readText(file, (mask & 1) != 0 ? Charsets.UTF_8 : charset);
    }

    /**
     * The IOException comes from the delegate.
     */
    public static File copyTo(File file, File target, boolean overwrite, int bufferSize, int mask, Object unused) throws IOException {
        return kotlin.io.FilesKt.copyTo(file, target, (mask & 2) != 0 ? false : overwrite, (mask & 4) != 0 ? ConstantsKt.DEFAULT_BUFFER_SIZE : bufferSize);
    }

    public static boolean deleteRecursively(File file) {
        return kotlin.io.FilesKt.deleteRecursively(file);
    }
}
