package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

/** Stand-in for ZlwAudioRecorder's result listener: the finished recording's file. */
public interface RecordResultListener {
    void onResult(File result);
}
