// Stand-in for the QR generator library, which no registry serves: only the members the app
// calls, with the encoding itself done by zxing core.
package androidmads.library.qrgenearator;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Encodes a string as a square QR code bitmap, black on white.
 */
public class QRGEncoder {

    private final String data;
    private final int dimension;

    /**
     * The bundle and type are accepted for the callers' sake but not used: the app only encodes
     * plain text ("TEXT_TYPE"), which is written as given.
     */
    public QRGEncoder(String data, Bundle bundle, String type, int dimension) {
        this.data = data;
        this.dimension = dimension;
    }

    /**
     * Returns a bitmap of dimension by dimension pixels. zxing's WriterException passes through;
     * empty data or a size below 1 gives zxing's IllegalArgumentException.
     */
    public Bitmap encodeAsBitmap() throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, dimension, dimension);
        int width = matrix.getWidth();
        int height = matrix.getHeight();

        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        // zxing never draws a code smaller than its modules need, so a long text at a small size
        // comes back larger; scale it to the size asked for.
        if (width != dimension || height != dimension) {
            bitmap = Bitmap.createScaledBitmap(bitmap, dimension, dimension, false);
        }
        return bitmap;
    }
}
