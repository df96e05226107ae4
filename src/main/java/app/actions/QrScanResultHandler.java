package app.actions;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

import com.fennetix.elvilio.client.app.qrcode.CaptureActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles both a live camera scan and an image picked from storage. Both paths end in
 * handleScanResult.
 */
public final class QrScanResultHandler implements ActivityResultCallback<ActivityResult>, BarcodeCallback {
    public final CaptureActivity activity;

    @Override
    public final void barcodeResult(final BarcodeResult result) {
        String text = result.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        activity.handleScanResult(text);
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        try {
            Uri data;
            ActivityResult result = obj;
            Intent intent = result.getData();
            // A cancelled pick, or one without a data URI, returns without calling
            // handleScanResult.
            if (intent == null || (data = intent.getData()) == null) {
                return;
            }
            ContentResolver contentResolver = activity.getContentResolver();
            InputStream openInputStream = contentResolver.openInputStream(data);
            Bitmap original = BitmapFactory.decodeStream(openInputStream);
            int width = original.getWidth();
            int height = original.getHeight();
            // This is a full-resolution copy: a 4000 x 3000 image needs 12,000,000 ints, which is
            // 48 MB.
            int[] pixels = new int[width * height];
            // The stride equals the width, so rows are packed with no gaps.
            original.getPixels(pixels, 0, width, 0, 0, width, height);

            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            QRCodeReader reader = new QRCodeReader();
            String contents = "";
            // An image without a readable code yields an empty result.
            try {
                contents = reader.decode(binaryBitmap).getText();
            } catch (Exception ignored) {
            }
            activity.handleScanResult(contents);
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates as the original throwable without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public QrScanResultHandler(CaptureActivity captureActivity) {
        activity = captureActivity;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
