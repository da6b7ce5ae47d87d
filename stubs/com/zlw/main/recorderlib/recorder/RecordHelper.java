package com.zlw.main.recorderlib.recorder;

/** Stand-in for ZlwAudioRecorder's recorder states (see com.zlw.main.recorderlib.RecordManager). */
public class RecordHelper {
    public enum RecordState {
        IDLE, RECORDING, PAUSE, STOP, FINISH
    }
}
