/*
 * Wraps an AudioRecord built for the given audio source at 44100 Hz; the constructor starts
 * recording before it returns, so every new instance is already capturing. The volatile released
 * flag is visible across threads.
 */
package app.elvilio;

import android.media.AudioFormat;
import android.media.AudioRecord;

public final class AudioCapture {
    public final AudioRecord recorder;
    public volatile boolean released;

    public AudioCapture(int audioSource) {
        AudioRecord.Builder builder = new AudioRecord.Builder();
        builder.setAudioSource(audioSource);
        builder.setAudioFormat(new AudioFormat.Builder().setEncoding(2).setSampleRate(44100).setChannelMask(16).build());
        AudioRecord build = builder.build();
        this.recorder = build;
        build.startRecording();
    }

    static {
        AudioRecord.getMinBufferSize(44100, 12, 2);
    }
}
