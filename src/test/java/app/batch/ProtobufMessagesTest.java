/*
 * Checks generated protobuf lite messages byte for byte: building, serialising and parsing,
 * repeated-field builders, and the generated method switch map.
 */
package app.batch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

import org.junit.Test;

public class ProtobufMessagesTest {

    @Test
    public void messagesBuildSerialiseAndParse() throws Exception {
        AdPreferences prefs = AdPreferences.getDefaultInstance().toBuilder()
                .setPersonalizedAds(true).setLimitAdTracking(true).build();
        // Each key byte is (field << 3) | wire type, so 0x08 is field 1 varint and 0x10 field 2,
        // each followed by the value 1.
        byte[] bytes = prefs.toByteArray();
        // Field 1 and field 2, both varint-encoded booleans.
        assertArrayEquals(new byte[]{0x08, 1, 0x10, 1}, bytes);
        AdPreferences parsed = AdPreferences.getDefaultInstance().getParserForType()
                .parseFrom(new byte[]{0x10, 1});
        // Field 1 is absent from the input, so it reads as its default, false.
        assertFalse(parsed.getPersonalizedAds());
        assertTrue(parsed.getLimitAdTracking());

        // Two empty Item entries of field 1.
        byte[] twoItems = {0x0a, 0, 0x0a, 0};
        // 0x0a is (1 << 3) | 2, field 1 length-delimited, each followed by length 0.
        BatchMessage parsedBatch = BatchMessage.getDefaultBatch().getParserForType().parseFrom(twoItems);
        assertEquals(2, parsedBatch.getBatchList().size());
        BatchMessage.Builder batch = BatchMessage.newBatchBuilder().addAllBatch(parsedBatch.getBatchList())
                .addAllBatch(parsedBatch.getBatchList().subList(0, 1));
        // Two parsed items plus the first one again give three.
        assertEquals(3, batch.getBatchList().size());
        // clearBatch empties the builder first, so re-adding the two items serialises back to
        // exactly the input bytes.
        assertArrayEquals(twoItems, batch.clearBatch().addAllBatch(parsedBatch.getBatchList()).build().toByteArray());

        ErrorMessage error = ErrorMessage.newBuilder()
                .setErrorType(ErrorType.ERROR_TYPE_UNSPECIFIED).setMessage("timeout é").build();
        // 0x12 is (2 << 3) | 2, so nothing is written before field 2, length-delimited.
        assertEquals(0x12, error.toByteArray()[0]);
        // The é makes the string non-ASCII, so the round trip also covers UTF-8 encoding.
        ErrorMessage errorBack = error.getParserForType().parseFrom(error.toByteArray());
        assertEquals(error, errorBack);
        assertArrayEquals(error.toByteArray(), errorBack.toByteArray());

        assertEquals(5, MethodTypeSwitchMap1.methodToInvokeMap[MethodToInvoke.GET_PARSER.ordinal()]);
    }
}
