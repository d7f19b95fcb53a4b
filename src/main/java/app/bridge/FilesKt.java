package app.bridge;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Each method passes its arguments unchanged to FileReadWrite or FileUtils and adds no checks of
 * its own.
 */
public final class FilesKt extends FileUtils {
    public static List readLines(File file, Charset charset, int i, Object obj) {
        return FileReadWrite.readLines(file, charset, i, obj);
    }

    public static String readText(File file, Charset charset, int i, Object obj) {
        return FileReadWrite.readText(file, charset, i, obj);
    }

    /**
     * The IOException comes from the delegate.
     */
    public static File copyTo(File file, File file2, boolean z, int i, int i2, Object obj) throws IOException {
        return FileUtils.copyTo(file, file2, z, i, i2, obj);
    }

    public static boolean deleteRecursively(File file) {
        return FileUtils.deleteRecursively(file);
    }
}
