package app.adapter;

import app.codec.DecodeException;
import app.device.MultiKindAdapter;
import app.qr.lib.ReedSolomonException;

/**
 * The name TaggedHolder (kind 13) gives the merged MultiKindAdapter's Reed-Solomon decoder (kind 27
 * over a Galois field): decode corrects the received code words in place, and a block it cannot
 * correct fails with ReedSolomonException.
 */
public final class IntEntitySimpleAdapter {
    private final MultiKindAdapter decoder;

    public IntEntitySimpleAdapter(int kind, Object field) {
        this.decoder = new MultiKindAdapter(kind, field);
    }

    public void decode(int[] received, int twoS) throws ReedSolomonException {
        try {
            decoder.decode(received, twoS);
        } catch (DecodeException e) {
            throw new ReedSolomonException(e);
        }
    }
}
