package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.VarHandle;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * The user LUT import (MonitorFragment.startLutImport): uploads the chosen file under fileName
 * into the camera's user LUT slot (one-based) through the connected camera's session
 * (RemoteControlSession.uploadFile), waits for the camera's answer and returns it as the
 * ImportError that the callback (LutImportTask) shows: NONE when the camera took the file,
 * NAME_CONFLICT when it refused the file name, IMPORT_FAILED when it refused the file or the file
 * is over the size limit, UKNOWN_ERROR when there is no session or slot, the camera was busy or no
 * answer came in time. The fragment shows and closes its own progress dialog, so showProgress and
 * cancelable are only kept.
 */
public final class ImportCommand extends BackgroundTask {
    /** How long the camera may take to receive and take in the file. */
    public static final long TIMEOUT_MS = 30000L;

    public ShootingStateUpdater updater;
    public String fileName;
    public InputStream stream;
    public int slot;
    public boolean showProgress;
    public boolean cancelable;

    public ImportCommand(MainActivity activity, BaseDeviceFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public Object doInBackground() throws IOException, InterruptedException {
        CameraPropertyStore store = state.getWirelessPtpManager(null).cameraSettings;
        return importFile(store, this.fileName, this.stream, this.slot);
    }

    /** Uploads the file through the store's session and waits for the camera's answer. */
    public static ImportError importFile(CameraPropertyStore store, String fileName, InputStream stream, int slot)
            throws IOException, InterruptedException {
        UploadData uploadType = UploadData.ofSlot(slot);
        if (uploadType == null || store == null) {
            return ImportError.UKNOWN_ERROR;
        }
        // The camera's answer arrives on another thread: the adapter stores it in the holder's
        // host and counts the latch down.
        CountDownLatch latch = new CountDownLatch(1);
        MonitorHostAdapter answer = new MonitorHostAdapter();
        // The upload result (onResultReady2) reads no mode.
        DispatchAdapter listener = new DispatchAdapter(7);
        listener.target = answer;
        listener.argument = latch;
        VarHandle.storeStoreFence();
        synchronized (store) {
            RemoteControlSession client = store.ptpIpClient;
            if (client == null) {
                return ImportError.UKNOWN_ERROR;
            }
            client.uploadFile(fileName, stream, uploadType, listener);
        }
        if (!latch.await(TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
            LOG.warn("<ImportCommand><{}> TIMEOUT..", fileName);
            return ImportError.UKNOWN_ERROR;
        }
        return toImportError((ResultCode) answer.host);
    }

    /** The camera's answer to an upload as the import's outcome. */
    public static ImportError toImportError(ResultCode result) {
        if (result == ResultCode.OK) {
            return ImportError.NONE;
        }
        if (result == ResultCode.INVALID_FILE_NAME) {
            return ImportError.NAME_CONFLICT;
        }
        if (result == ResultCode.NG || result == ResultCode.FILE_SIZE_OVER) {
            return ImportError.IMPORT_FAILED;
        }
        return ImportError.UKNOWN_ERROR;
    }
}
