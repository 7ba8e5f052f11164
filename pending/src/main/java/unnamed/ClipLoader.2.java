package unnamed;

import android.content.Context;

import java.util.HashMap;

// The rest of ClipLoader: in collectProjectClips' Veric playback branch, the two statements that
// put each project's proxy clips into the map (the loop over every registered project, and the
// named project), moved unchanged. No file holds the reader's proxyLoader or a loadProxyClips
// (grep of src, pending and stubs: ClipLoader is the only user); the Veric playback clip list is
// not described anywhere else. They go back into collectProjectClips when that loader is written.
final class ClipLoader {
    public static HashMap collectProjectClips(Context context, CameraFocusStateReader driver, boolean isVerificPlayback, String mainClipProjectName) {
        HashMap proxyClipMap = new HashMap();
                    proxyClipMap.put(name, driver.proxyLoader.loadProxyClips(name));
            proxyClipMap.put(mainClipProjectName, driver.proxyLoader.loadProxyClips(mainClipProjectName));
        return proxyClipMap;
    }
}
