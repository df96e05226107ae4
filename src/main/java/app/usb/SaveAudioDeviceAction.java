/*
 * DataStore edit step that saves the chosen audio output device as JSON under
 * DeviceConfig.SELECTED_AUDIO_DEVICE_KEY. ConfigRepository.handleSelectedDevice passes it to
 * PreferencesKt.edit with the device. Each save overwrites the one before.
 */
package app.usb;

import android.media.AudioDeviceInfo;
import androidx.datastore.preferences.core.MutablePreferences;
import app.audio.AudioDevices;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import e6.Function2;
import kotlinx.serialization.json.Json;
import kotlin.ResultKt;

public final class SaveAudioDeviceAction extends SuspendLambda implements Function2 {
    public final AudioDeviceInfo $deviceInfo;
    public Object L$0;

    public SaveAudioDeviceAction(AudioDeviceInfo audioDeviceInfo, Continuation continuation) {
        super(2, continuation);
        this.$deviceInfo = audioDeviceInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy, made by create, on the given mutable preferences. The copy's body
        // completes without suspending, and the result is always Unit.
        SaveAudioDeviceAction saveAudioDeviceAction = (SaveAudioDeviceAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveAudioDeviceAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same device and stores the preferences in L$0.
        SaveAudioDeviceAction saveAudioDeviceAction = new SaveAudioDeviceAction(this.$deviceInfo, continuation);
        saveAudioDeviceAction.L$0 = obj;
        return saveAudioDeviceAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.L$0;
        AudioDeviceInfo deviceInfo;
        // Only the category from AudioDevices.categoryOf and the product name are kept. Two
        // devices sharing both are stored identically.
        SavedAudioDevice device = new SavedAudioDevice(AudioDevices.categoryOf(deviceInfo = this.$deviceInfo), deviceInfo.getProductName().toString());
        // Encodes with the default Json settings through the generated serializer, giving an
        // object with category and name fields.
        String encoded = Json.Default.encodeToString(SavedAudioDevice.Companion.serializer(), device);
        // Writing an existing key replaces its value, so only the latest selection stays stored.
        preferences.set(DeviceConfig.SELECTED_AUDIO_DEVICE_KEY, encoded);
        return Unit.INSTANCE;
    }
}
