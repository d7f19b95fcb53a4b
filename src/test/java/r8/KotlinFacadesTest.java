/*
 * Exercises the Java facades over Kotlin standard library functions, and the stream helpers, by
 * calling them with concrete values. It covers joins, sorting and adding on lists, map and set
 * removal, array copying and filling, reading, copying and deleting files, rounding, and the
 * coroutine suspension marker. The trailing int and null arguments are Kotlin's default-argument
 * mask and marker: each set bit makes the call ignore the value passed in that position and use
 * the parameter's default instead, counting parameters after the receiver from bit 0.
 */
package r8;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.bridge.FilesKt;
import app.proxy.CoroutineIntrinsics;
import app.util.Rounding;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import streams.StreamHelper;

public class KotlinFacadesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void facadesForwardToTheKotlinStandardLibraryAndApplyDefaultMasks() throws Exception {
        List<Integer> list = Arrays.asList(3, 1, 2);
        // Mask bits 0 and 1 take joinToString's defaults for the separator and the prefix.
        assertEquals("3, 1, 2>", CollectionsFacade.joinToString(list, "?", "?", ">", 5, "~", null, 3, null));
        // Mask 34 sets bits 1 and 5, so the separator becomes ", " and the truncation mark "...";
        // with prefix "<", empty postfix and limit 2, the result is "<3, 1, ...".
        assertEquals("<3, 1, ...", CollectionsFacade.joinTo(list, new StringBuilder(), "|", "<", "", 2, "~", null, 34, null).toString());
        assertEquals(3, CollectionsFacade.first(list));
        assertEquals(Arrays.asList(1, 2, 3), CollectionsFacade.sortedWith(list, Comparator.naturalOrder()));
        assertEquals(Arrays.asList(3, 1, 2, 4), CollectionsFacade.plus(list, 4));
        assertEquals(2, CollectionsFacade.getLastIndex(list));

        Map<String, Integer> map = MapsFacade.mapOf(new Pair<>("a", 1), new Pair<>("b", 2));
        assertEquals(Map.of("b", 2), MapsFacade.minus(map, "a"));
        assertEquals(Set.of(1, 3), SetsFacade.minus(SetsFacade.setOf(1, 2, 3), 2));

        Object[] dest = new Object[4];
        // Mask 8 copies up to the end of the source array.
        ArraysFacade.copyInto(new Object[]{"x", "y"}, dest, 1, 0, 99, 8, null);
        assertArrayEquals(new Object[]{null, "x", "y", null}, dest);
        // Mask 4 sets bit 2, so toIndex takes its default, the array's size, and 99 is ignored;
        // all four slots become "z".
        ArraysFacade.fill(dest, "z", 0, 99, 4, null);
        assertArrayEquals(new Object[]{"z", "z", "z", "z"}, dest);
        assertEquals(Arrays.asList("z", "z", "z", "z"), JavaArraysFacade.asList(dest));

        // The filter keeps odd values, 3 and then 1 in list order, and the map multiplies each by
        // 10.
        List<?> evens = StreamHelper.toList(StreamHelper.map(
                StreamHelper.filter(StreamHelper.fromIterator(list.iterator()), n -> (Integer) n % 2 == 1),
                n -> (Integer) n * 10));
        assertEquals(Arrays.asList(30, 10), evens);

        File from = tmp.newFile("from.txt");
        Files.write(from.toPath(), "é\nb".getBytes(StandardCharsets.UTF_8));
        // Mask 1 sets bit 0, so the charset defaults to UTF-8 and the US-ASCII argument is
        // ignored; the two-byte é decodes intact.
        assertEquals("é\nb", FilesKt.readText(from, StandardCharsets.US_ASCII, 1, null));
        assertEquals(Arrays.asList("é", "b"), FilesKt.readLines(from, null, 1, null));
        File to = new File(tmp.getRoot(), "dir/to.txt");
        // Mask 6 sets bits 1 and 2, so overwrite and the buffer size take their defaults and true
        // and 0 are ignored; the target does not exist yet, and copyTo creates its missing parent
        // directory.
        FilesKt.copyTo(from, to, true, 0, 6, null);
        assertEquals("é\nb", FilesKt.readText(to, null, 1, null));
        // Deleting the parent directory also removes the copied file inside it.
        assertTrue(FilesKt.deleteRecursively(to.getParentFile()));
        assertFalse(to.exists());

        // roundToInt rounds halves toward positive infinity: 2.5 gives 3 and -2.5 gives -2.
        assertEquals(3, Rounding.roundToInt(2.5));
        assertEquals(-2, Rounding.roundToInt(-2.5f));
        assertEquals(IntrinsicsKt.getCOROUTINE_SUSPENDED(), CoroutineIntrinsics.coroutineSuspended());
    }
}
