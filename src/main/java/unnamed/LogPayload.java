package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * One camera's service log kept on the phone until it is sent (ServiceLogManager): the camera it
 * came from, the folder that holds its data file, and the form fields that go to the log server
 * with it (LogUploader.buildBody). load() fills the folder and the fields from the camera's
 * names; a development-mode log (developmentMode) is sent flagged as a test.
 */
public final class LogPayload {
    public static final Logger2 LOG = LoggerFactory.getLogger(LogPayload.class.getName());

    public final Context context;
    public String modelName = "";
    public String modelSerialId = "";
    public String systemLogSerialId = "";
    public Boolean developmentMode = Boolean.FALSE;
    /** The folder of this log: the app's files, ServiceLog, then model name and serial. */
    public String path;
    public String productName;
    public String serialNo;
    public String region;
    /** This installation's id: the client id the app's SDK core keeps (SdkCore.initCid). */
    public String guid;
    /** Sent only when set; nothing sets it. */
    public String ieServiceId;
    public String clientVersion;
    public String osVersion;

    public LogPayload(Context context) {
        this.context = context;
    }

    public void load() {
        File root = this.context != null ? this.context.getFilesDir() : new File(".");
        this.path = new File(new File(root, "ServiceLog"), this.modelName + "_" + this.modelSerialId).getPath();
        this.productName = this.modelName;
        // The system log names the camera by its own serial when it has one.
        this.serialNo = this.systemLogSerialId == null || this.systemLogSerialId.isEmpty()
                ? this.modelSerialId : this.systemLogSerialId;
        this.region = RegionUtils.getCurrentCountry();
        this.osVersion = Build.VERSION.RELEASE;
        if (this.context != null) {
            this.guid = this.context.getSharedPreferences("com.draratro.csx.bda.sdpcore.pref", 0).getString("cid", "");
            this.clientVersion = AppVersions.getVersionName(this.context, true);
        }
    }

    @Override
    public String toString() {
        return this.modelName + "_" + this.modelSerialId + "(" + this.path + ")";
    }
}
