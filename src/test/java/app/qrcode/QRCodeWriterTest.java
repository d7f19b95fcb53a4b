/*
 * Checks the app's QRCodeWriter against the zxing library's own writer. With the same text, size
 * and hints, both must give an equal BitMatrix. A size of 0 falls back to the code's natural
 * width. Empty contents, a format other than QR_CODE, or a negative size must each be refused with
 * IllegalArgumentException.
 */
package app.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

import org.junit.Test;

public class QRCodeWriterTest {

    @Test
    public void encodesTheSameCodeAsZxingAndRejectsBadRequests() throws Exception {
        // Error correction H and a one-module margin go unchanged to both writers, so any
        // difference in the two matrices comes from the encoding itself.
        Map<EncodeHintType, Object> hints = Map.of(EncodeHintType.ERROR_CORRECTION, "H", EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode("https://example.org/pay?id=42", BarcodeFormat.QR_CODE, 200, 160, hints);

        assertEquals(200, matrix.getWidth());
        assertEquals(160, matrix.getHeight());
        // BitMatrix equality compares the dimensions and every bit, so this covers the whole
        // rendered image, including scaling into 200 by 160 and the margin.
        assertEquals(new com.google.zxing.qrcode.QRCodeWriter().encode("https://example.org/pay?id=42",
                BarcodeFormat.QR_CODE, 200, 160, hints), matrix);
        // Size 0 gives the bare code plus its default 4-module quiet zone (21 + 8 for version 1).
        assertEquals(29, new QRCodeWriter().encode("a", BarcodeFormat.QR_CODE, 0, 0).getWidth());

        QRCodeWriter writer = new QRCodeWriter();
        assertThrows(IllegalArgumentException.class, () -> writer.encode("", BarcodeFormat.QR_CODE, 10, 10));
        assertThrows(IllegalArgumentException.class, () -> writer.encode("a", BarcodeFormat.EAN_13, 10, 10));
        assertThrows(IllegalArgumentException.class, () -> writer.encode("a", BarcodeFormat.QR_CODE, -1, 10));
    }
}
