/*
 * Turns two kinds of scan results into text for the capture activity. A live scan outcome passes
 * its barcode text straight through. A picked image is read from its content URI, decoded to a
 * bitmap, copied into an ARGB pixel array and run through the binarizer and code reader. Both
 * paths end in one handleScanResult call on the activity given to the constructor, except that a
 * result with no intent or no URI returns without any call. Failures while opening or decoding the
 * stream are rethrown unchecked.
 */
package app.actions;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

import com.fennetix.elvilio.client.app.qrcode.CaptureActivity;

import activityresult.ActivityOutcome;
import activityresult.ResultCallback;

import binarizer.BitmapBinarizer;

import decoder.CodeReader;
import decoder.PixelSource;
import decoder.ScanBitmap;

import scan.ScanCallback;
import scan.ScanOutcome;
import kotlin.jvm.internal.Intrinsics;

public final class QrScanResultHandler implements ResultCallback, ScanCallback {
    public final CaptureActivity activity;

    @Override
    public final void onScanResult(final ScanOutcome result) {
        CaptureActivityCompanion companion = CaptureActivity.Companion;
        String text = result.barcode.text;
        // Fails at once with a null-check error if the barcode has no text, so handleScanResult
        // never gets null from this path.
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        activity.handleScanResult(text);
    }

    @Override
    public final void onActivityResult(Object obj) {
        try {
            Uri data;
            ActivityOutcome result = (ActivityOutcome) obj;
            CaptureActivityCompanion companion = CaptureActivity.Companion;
            Intent intent = result.intent;
            // A cancelled picker or a result without a data URI ends here with no callback to the
            // activity, unlike an image that cannot be decoded.
            if (intent == null || (data = intent.getData()) == null) {
                return;
            }
            ContentResolver contentResolver = activity.getContentResolver();
            InputStream openInputStream = contentResolver.openInputStream(data);
            Bitmap original;
            // The stream is closed in finally so it is released even if decoding throws. The null
            // check is needed because ContentResolver.openInputStream can return null.
            try {
                original = BitmapFactory.decodeStream(openInputStream);
            } finally {
                if (openInputStream != null) {
                    openInputStream.close();
                }
            }
            // BitmapFactory returns null for data it cannot decode, and that case is reported like
            // an image with no code: an empty string.
            if (original == null) {
                activity.handleScanResult("");
                return;
            }
            int width = original.getWidth();
            int height = original.getHeight();
            // One int per pixel in row-major order, with a stride equal to the width; a 640x480
            // image gives 307,200 entries.
            int[] pixels = new int[width * height];
            original.getPixels(pixels, 0, width, 0, 0, width, height);

            PixelSource source = new PixelSource(width, height, pixels);
            ScanBitmap binaryBitmap = new ScanBitmap(new BitmapBinarizer(source));
            CodeReader reader = new CodeReader();
            String contents = "";
            // An image without a readable code yields an empty result.
            try {
                contents = reader.decode(binaryBitmap).text;
            } catch (Exception ignored) {
            }
            activity.handleScanResult(contents);
        } catch (Throwable thrown) {
            // Any failure outside the guarded decode attempt, such as a URI that cannot be opened,
            // reaches the caller instead of producing an empty result.
            throw sneakyThrow(thrown);
        }
    }

    public QrScanResultHandler(CaptureActivity captureActivity) {
        activity = captureActivity;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
