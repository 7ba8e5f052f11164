package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.IVericCallback;
import jp.co.draratro.playmemoriesmobile.proremote.VericDataLostInfo;
import jp.co.draratro.playmemoriesmobile.proremote.VericOutputInfo;

/**
 * The audio callback of the Veric monitor receiver (VericMonitorReceiver.start): the monitoring
 * delivery asks the camera for no audio (audio port 0), so whatever reaches it is dropped, with a
 * debug line.
 */
public final class VericAudioCallback implements IVericCallback {
    @Override
    public void onReceiveData(int receiveId, VericOutputInfo outInfo, VericDataLostInfo lostInfo) {
        VericMonitorReceiver.LOG.debug("[VERIC] audio data dropped [{}]", receiveId);
    }
}
