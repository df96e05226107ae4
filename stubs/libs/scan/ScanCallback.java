// com.journeyapps.barcodescanner.BarcodeCallback under the name the code calls: onScanResult = barcodeResult.
package scan;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

public interface ScanCallback extends BarcodeCallback {
    void onScanResult(ScanOutcome result);

    @Override
    default void barcodeResult(BarcodeResult result) {
        onScanResult(new ScanOutcome(result));
    }
}
