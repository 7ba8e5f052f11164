package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import android.os.Environment;

import java.io.File;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.DeviceTabType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.TransferTarget;

public abstract class MonitorConstants {
    public static final String DCIM_MONITOR_DIR;
    public static final String DCIM_SNAPSHOT_DIR;
    public static final List LUT_EXTENSIONS;
    public static final String[] PROXY_FILE_PREFIXES;
    public static final TransferTarget DEFAULT_TRANSFER_TARGET;
    public static final List NAME_PATTERNS;
    public static final List ASCII_NAME_PATTERNS;
    public static final List DEFAULT_NAME_PATTERNS;
    public static final NetworkInterfaceType DEFAULT_NETWORK_INTERFACE;
    public static final boolean DEFAULT_ENABLED;
    public static final float ALPHA_100;
    public static final float ALPHA_70;
    public static final float ALPHA_76;
    public static final float ALPHA_50;
    public static final float ALPHA_40;
    public static final int ALPHA_INT_100;
    public static final int ALPHA_INT_76;
    public static final int ALPHA_INT_50;
    public static final int ALPHA_INT_40;
    public static final String KEY_ENTER_ANIM;
    public static final String KEY_EXIT_ANIM;
    public static final int ENTER_ANIM_RES;
    public static final int EXIT_ANIM_RES;
    public static final int IMAGE_WIDTH;
    public static final int IMAGE_HEIGHT;
    public static final int THUMBNAIL_WIDTH;
    public static final int THUMBNAIL_HEIGHT;
    public static final AssistType[] ASSIST_TYPES;
    public static final DeviceTabType DEFAULT_DEVICE_TAB;

    static {
        String dcim = Environment.DIRECTORY_DCIM;
        String str = File.separator;
        DCIM_MONITOR_DIR = dcim + str + "Monitor & Control" + str;
        DCIM_SNAPSHOT_DIR = Environment.DIRECTORY_DCIM + str + "M&C Snapshot";
        LUT_EXTENSIONS = List.of(".cube");
        PROXY_FILE_PREFIXES = new String[]{"AVC_Proxy_", "HEVC_Proxy_"};
        DEFAULT_TRANSFER_TARGET = TransferTarget.PROXY;
        NAME_PATTERNS = List.of("^[ \u3000\\$\\+=^`~\\w\\p{P}\\uFF01-\\uFF5E\\uFFE5]+$",
                "^[^\"\\*\\\\:<>\\?\\/\\|\\n\\r\\t\\u005C\\uFE0E\\uFE0F\\u20E3]+$");
        ASCII_NAME_PATTERNS = List.of("^[a-zA-Z0-9\\ #\\$%&'()\\+,\\-\\.\\;=@\\[\\]\\^_`\\{\\}\\~]+$");
        DEFAULT_NAME_PATTERNS = NAME_PATTERNS;
        DEFAULT_NETWORK_INTERFACE = NetworkInterfaceType.WIFI_BLUETOOTH;
        DEFAULT_ENABLED = true;
        ALPHA_100 = 1.0F;
        ALPHA_70 = 0.7F;
        ALPHA_76 = 0.76F;
        ALPHA_50 = 0.5F;
        ALPHA_40 = 0.4F;
        ALPHA_INT_100 = 255;
        ALPHA_INT_76 = 194;
        ALPHA_INT_50 = 128;
        ALPHA_INT_40 = 102;
        KEY_ENTER_ANIM = "ENTER_ANIM";
        KEY_EXIT_ANIM = "EXIT_ANIM";
        ENTER_ANIM_RES = R.anim.page_next_in;
        EXIT_ANIM_RES = R.anim.page_next_out;
        IMAGE_WIDTH = 1280;
        IMAGE_HEIGHT = 720;
        THUMBNAIL_WIDTH = 320;
        THUMBNAIL_HEIGHT = 180;
        ASSIST_TYPES = new AssistType[]{AssistType.FOCUS_MAP, AssistType.WAVEFORM, AssistType.FALSE_COLOR, AssistType.ROTATION,
                AssistType.GUIDE_FRAME};
        DEFAULT_DEVICE_TAB = DeviceTabType.CAMERA;
    }
}
