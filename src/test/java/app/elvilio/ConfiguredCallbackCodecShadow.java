package app.elvilio;

import android.media.MediaCodec;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's MediaCodec takes the asynchronous mode only from a callback set before configure;
 * the platform also takes one set between configure and start (the order the video decoder uses).
 */
@Implements(MediaCodec.class)
public class ConfiguredCallbackCodecShadow extends ShadowMediaCodec {
    @Implementation
    @Override
    protected void native_setCallback(MediaCodec.Callback callback) {
        super.native_setCallback(callback);
        ReflectionHelpers.setField(ShadowMediaCodec.class, this, "isAsync", callback != null);
    }
}
