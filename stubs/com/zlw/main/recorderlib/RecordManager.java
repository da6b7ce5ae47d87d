package com.zlw.main.recorderlib;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper.RecordState;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the ZlwAudioRecorder library (served by JitPack only). The microphone is a device
 * this host has not got: what it hears is what {@link #feed(byte[])} is given while recording, and
 * that is written to a real file in the record folder. States change and listeners are called on
 * the main thread: start gives RECORDING, pause PAUSE, resume RECORDING, stop STOP, then FINISH
 * with the file, then IDLE again.
 */
public class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private RecordConfig config = new RecordConfig();
    private String recordDir;
    private RecordState state = RecordState.IDLE;
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;
    private File file;
    private OutputStream out;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * The showLog flag is ignored here, whereas the library uses it to turn its own logging on or
     * off.
     */
    public void init(Application application, boolean showLog) {
        if (recordDir == null) {
            recordDir = application.getFilesDir().getAbsolutePath() + "/Record/";
        }
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        config.setFormat(format);
    }

    public void changeRecordConfig(RecordConfig config) {
        this.config = config;
    }

    public RecordConfig getRecordConfig() {
        return config;
    }

    public void changeRecordDir(String dir) {
        recordDir = dir;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        stateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    public RecordState getState() {
        return state;
    }

    public void start() {
        onMain(() -> {
            if (state != RecordState.IDLE) {
                return;
            }
            File dir = new File(recordDir);
            String name = String.format(Locale.US, "record_%1$tY%1$tm%1$td_%1$tH_%1$tM_%1$tS%2$s", new Date(), config.getFormat().getExtension());
            try {
                dir.mkdirs();
                file = new File(dir, name);
                out = new FileOutputStream(file);
            } catch (IOException e) {
                if (stateListener != null) stateListener.onError("录音文件创建失败: " + e.getMessage());
                return;
            }
            setState(RecordState.RECORDING);
        });
    }

    public void pause() {
        onMain(() -> {
            if (state == RecordState.RECORDING) setState(RecordState.PAUSE);
        });
    }

    public void resume() {
        onMain(() -> {
            if (state == RecordState.PAUSE) setState(RecordState.RECORDING);
        });
    }

    public void stop() {
        onMain(() -> {
            if (state != RecordState.RECORDING && state != RecordState.PAUSE) {
                return;
            }
            setState(RecordState.STOP);
            try {
                out.close();
            } catch (IOException e) {
                if (stateListener != null) stateListener.onError(e.getMessage());
            }
            setState(RecordState.FINISH);
            if (resultListener != null) resultListener.onResult(file);
            state = RecordState.IDLE;
        });
    }

    /** Stand-in only: sound the microphone hears; kept while recording, not while paused. */
    public void feed(byte[] sound) {
        onMain(() -> {
            if (state != RecordState.RECORDING) {
                return;
            }
            try {
                // Fed bytes go to the file exactly as given, whatever the format, unlike the
                // library, which records from the microphone and encodes MP3 or adds a WAV header;
                // the config's sample rate and encoding are never read.
                out.write(sound);
            } catch (IOException e) {
                if (stateListener != null) stateListener.onError(e.getMessage());
            }
        });
    }

    private void setState(RecordState newState) {
        state = newState;
        if (stateListener != null) stateListener.onStateChange(newState);
    }

    private void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main.post(runnable);
        }
    }
}
