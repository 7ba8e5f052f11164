package unnamed;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * The upload targets of the connected camera, for the transfer screen's and the clip browser's
 * upload (ClipTransferFragment, ListenerAdapter): the FTP servers the camera holds (the values of
 * SelectFTPServerID), each named from the camera's FTP server name list (its id when the list has
 * no name for it) and marked default when it is the camera's selected server. The screens run it at
 * once (execute); the result's data is the list of UploadServiceInformation, empty without a
 * camera.
 */
public final class InfoTask extends BackgroundTask {

    public InfoTask(MainActivity activity, BaseDeviceFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public Object doInBackground() {
        ArrayList targets = new ArrayList();
        CameraFocusStateReader reader = state.getWirelessPtpManager(null);
        if (reader == null) {
            reader = state.getCameraPtpManager();
        }
        if (reader == null || reader.cameraSettings == null) {
            return targets;
        }
        CameraPropertyStore store = reader.cameraSettings;
        Long selected = store.getCurrentValue(CameraPropertyCode.SelectFTPServerID);
        List names = store.getDisplayList(DisplayListKey.FTPServerNameDisplayList);
        for (String id : (List<String>) store.getFtpServerIds()) {
            String name = id;
            for (DisplayString item : (List<DisplayString>) names) {
                if (String.valueOf(item.timestamp).equals(id)) {
                    name = item.text;
                    break;
                }
            }
            boolean isDefault = selected != null && selected.toString().equals(id);
            targets.add(new UploadServiceInformation(id, name, "ftp", "", isDefault));
        }
        return targets;
    }
}
