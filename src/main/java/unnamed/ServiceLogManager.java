/*
 * Keeps the list of stored service logs, each a LogPayload with a directory on disk, and mirrors
 * their identifying fields as a JSON array in the preference store. The constructor rebuilds the
 * list from that JSON. register writes a new log's bytes to disk and rewrites the JSON, and
 * deleteAll wipes both. sendNotice hands one list to a LogUploader on a background executor. A
 * second pending list holds logs registered for separate upload and is not stored.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServiceLogManager {
    public static final Logger2 LOG;

    public ArrayList<LogPayload> serviceLogs;
    public ArrayList<LogPayload> pendingServiceLogs;
    public final Context context;

    public ServiceLogManager(Context context) {
        this.serviceLogs = new ArrayList<>();
        this.pendingServiceLogs = new ArrayList<>();
        this.context = context;

        ArrayList<LogPayload> serviceLogList = new ArrayList<LogPayload>();
        // When the stored value is not a String, such as the Boolean.FALSE default, no logs are
        // restored and the list stays empty.
        Serializable stored = PreferenceStore.instance.get(PreferenceKey.SERVICE_LOG_LIST, Boolean.FALSE);
        if (stored instanceof String) {
            try {
                JSONArray jsonArray = new JSONArray((String) stored);
                for (int i = 0; i < jsonArray.length(); i++) {
                    LogPayload logModel = new LogPayload(this.context);

                    // Each element needs all four keys; a missing key throws JSONException, which
                    // ends the loop and keeps only the entries parsed before it.
                    JSONObject j = (JSONObject) jsonArray.get(i);
                    final String modelName = (String) j.get("modelName");
                    final String serialId = (String) j.get("serialNumber");
                    logModel.developmentMode = (Boolean) j.get("systemLogOptionDevelopment");
                    logModel.systemLogSerialId = (String) j.get("systemLogSerialNumber");
                    logModel.modelName = modelName;
                    logModel.modelSerialId = serialId;
                    // load runs only when both model name and serial are non-empty, but a payload
                    // without them is still added to the list.
                    if (!modelName.isEmpty() && !serialId.isEmpty()) {
                        logModel.load();
                    }
                    serviceLogList.add(logModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.serviceLogs = serviceLogList;
        // Pending logs are never restored, so this list starts empty on every construction.
        this.pendingServiceLogs = new ArrayList<>();
    }

    public final void deleteAll() {
        try {
            // The preference entry is removed first; a failure there is printed, and deletion of
            // the directories still goes ahead.
            PreferenceStore.remove(PreferenceKey.SERVICE_LOG_LIST);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<LogPayload> serviceLogList = this.serviceLogs;
        if (serviceLogList != null) {
            for (LogPayload payload : serviceLogList) {
                // Each payload's directory is removed recursively and the outcome logged; the
                // entry is cleared from the list whether or not deletion succeeded.
                boolean deleted = StorageDir.deleteRecursive(new File(payload.path));
                LOG.log("ServiceLog[" + payload.modelName
                                + "_" + payload.modelSerialId
                                + "]delete work : "
                                + (deleted ? "success" : "fail")
                );
            }
            serviceLogList.clear();
        }
    }

    /**
     * A non-null url selects the pending list and replaces the uploader's default address; null
     * sends the stored list to the default address.
     */
    public final void sendNotice(BooleanCallback callback, String url) {
        final Handler handler = new Handler(Looper.getMainLooper());
        LogUploader serviceLogUploader = new LogUploader();
        serviceLogUploader.url = "https://notice.example/oshirase/PRO.php";
        ArrayList<LogPayload> serviceLogList;
        if (url != null) {
            serviceLogList = this.pendingServiceLogs;
        } else {
            serviceLogList = this.serviceLogs;
        }
        serviceLogUploader.entries = serviceLogList;
        serviceLogUploader.callback = callback;
        if (url != null) {
            serviceLogUploader.url = url;
        }
        // The uploader and a main-looper Handler are packed into a runnable and submitted to the
        // shared LogUploader executor, so this method returns before any upload happens.
        final ExecutorService executor = LogUploader.EXECUTOR;
        final DispatchRunnable3 runnable = new DispatchRunnable3(23);
        runnable.target = serviceLogUploader;
        runnable.payload = handler;
        // Makes the runnable's fields visible before the executor thread reads them.
        VarHandle.storeStoreFence();
        executor.submit(runnable);
    }

    /**
     * Builds a payload from the result, writes its log bytes to a file named data inside the
     * payload directory, adds it to one of the two lists and then rewrites the stored JSON.
     */
    public final void register(ServiceLogResult result, boolean pending) {
        final LogPayload payload = new LogPayload(this.context);
        payload.modelName = result.modelName;
        payload.modelSerialId = result.modelSerialId;
        payload.systemLogSerialId = result.systemLogSerialId;
        payload.load();
        final Context context = this.context;
        // The directory is created only when a Context exists; if it is still missing, the
        // FileOutputStream below throws, the exception is printed and registration continues.
        if (context != null) {
            final File directory = new File(payload.path);
            // mkdirs is called only when the directory is absent, and its result is only logged.
            if (!directory.exists()) {
                LogPayload.LOG.log("Make ServiceLogDir(" + payload.modelName + "_" + payload.modelSerialId + ")->" + (directory.mkdirs() ? "Success" : "Fail"));
            }

        }
        final byte[] copyOfRange = result.log;
        try {
            final File src = new File(payload.path + File.separator + "data");
            final FileOutputStream fos = new FileOutputStream(src);
            // finally closes the stream even if the write throws, and any I/O error is printed
            // without stopping the registration.
            try {
                fos.write(copyOfRange);
            } finally {
                fos.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        payload.developmentMode = result.developmentMode;
        final ArrayList<LogPayload> serviceLogList = this.serviceLogs;
        // A pending payload goes only to pendingServiceLogs, while the JSON below always
        // serializes serviceLogs, so pending entries never reach the preference store.
        if (pending) {
            this.pendingServiceLogs.add(payload);
        } else {
            serviceLogList.add(payload);
        }
        try {
            final JSONArray jsonArray = new JSONArray();
            for (final LogPayload log : serviceLogList) {
                final JSONObject j = new JSONObject();
                try {
                    j.put("modelName", (Object) log.modelName);
                    j.put("serialNumber", (Object) log.modelSerialId);
                    j.put("systemLogSerialNumber", (Object) log.systemLogSerialId);
                    j.put("systemLogOptionDevelopment", (Object) log.developmentMode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put((Object) j);
            }
            // The whole array replaces the stored value and uses the same four key names the
            // constructor reads back.
            PreferenceStore.put(PreferenceKey.SERVICE_LOG_LIST, jsonArray.toString());
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
        LOG.log("ServiceLog [" + payload.modelName + "_" + payload.modelSerialId + "]  register");
    }

    static {
        LOG = LoggerFactory.getLogger(ServiceLogManager.class.getName());
    }
}
