/*
 * Keeps the settings in plain fields, defaulting to WAV, 2 and 16000; each format carries its
 * dotted file extension.
 */
package com.zlw.main.recorderlib.recorder;

/**
 * Stand-in for ZlwAudioRecorder's recording settings (see com.zlw.main.recorderlib.RecordManager):
 * format, encoding and sample rate, set through chainable setters.
 */
public class RecordConfig {
    public enum RecordFormat {
        MP3(".mp3"), WAV(".wav"), PCM(".pcm");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }

    private RecordFormat format = RecordFormat.WAV;
    private int encodingConfig = 2;
    private int sampleRate = 16000;

    public RecordFormat getFormat() {
        return format;
    }

    public RecordConfig setFormat(RecordFormat format) {
        this.format = format;
        return this;
    }

    public int getEncodingConfig() {
        return encodingConfig;
    }

    public RecordConfig setEncodingConfig(int encodingConfig) {
        this.encodingConfig = encodingConfig;
        return this;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public RecordConfig setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }
}
