// com.journeyapps.barcodescanner.BarcodeResult under the name the code calls: barcode.text = getText().
package scan;

import com.journeyapps.barcodescanner.BarcodeResult;

public final class ScanOutcome {
    public final Barcode barcode;

    public ScanOutcome(BarcodeResult result) {
        this.barcode = new Barcode(result.getText());
    }

    public static final class Barcode {
        public final String text;

        Barcode(String text) {
            this.text = text;
        }
    }
}
