/*
 * Receives stream packets and routes them by mode: mode 1 feeds each listener's player with video,
 * other modes parse the packet as metadata and keep it on the owner. The two paths meet in
 * owner.callbackState under owner.lock: the metadata path stores the latest parsed FrameHolder and
 * the video path reads it to pair with each frame and take its timestamp.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.IVericCallback;
import jp.co.draratro.playmemoriesmobile.proremote.VericDataLostInfo;
import jp.co.draratro.playmemoriesmobile.proremote.VericOutputInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * Callback for data received from the VERIC library.
 * <p>
 * Mode 1 handles video data and passes it to the registered listeners; any other
 * mode handles metadata and stores it on the owner.
 * </p>
 */
public final class VericMonitorDataCallback implements IVericCallback {
  public final int mode;
  public VericMonitorReceiver owner;

  public VericMonitorDataCallback(int id) {
    mode = id;
  }

  @Override
  public void onReceiveData(int dataTypeCode, VericOutputInfo outputInfo,
      VericDataLostInfo dataLostInfo) {
    int state = mode;
    VericMonitorReceiver owner = this.owner;

    switch (state) {
      case 1: {
        ArrayList clone;
        // Copying under the list's lock lets players run without holding it while listeners are
        // added or removed elsewhere.
        synchronized (owner.listeners) {
          clone = new ArrayList(owner.listeners);
        }
        // On loss only the packet counts are logged and each player gets onFrameLost; no data is
        // decoded.
        if (dataLostInfo != null) {
          VericMonitorReceiver.LOG.warn("[VERIC] Video Lost Info [{}/{}]", dataLostInfo.lostPacketNum, dataLostInfo.totalPacketNum);
          for (ConnectionListener2 listener : (ArrayList<ConnectionListener2>) clone) {
            listener.player.onFrameLost();
          }
        } else {
          FrameHolder it2;
          synchronized (owner.lock) {
            it2 = owner.callbackState;
          }
          for (ConnectionListener2 listener : (ArrayList<ConnectionListener2>) clone) {
            byte[] data = outputInfo.outputData;
            MonitorVericPlayer player = listener.player;
            // The first frame moves coreState from 2 to 3 and fires notifyStatus(0, true) once;
            // later frames skip this.
            if (player.coreState == 2) {
              player.coreState = 3;
              player.callback.notifyStatus(0, true);
            }
            player.frameRateConverterPhase = 0;
            // uvcDirect chooses decodeDirect over executeZebraAsync, which gets the same data and
            // metadata with no third argument.
            if (player.uvcDirect) {
              player.decodeDirect(data, it2);
            } else {
              player.executeZebraAsync(data, it2, null);
            }
            // With no metadata stored yet, it2 is null and lastTimestamp keeps its previous value.
            if (it2 != null) {
              it2.getTimestamp();
              player.lastTimestamp = it2.getTimestamp();
            }
          }
        }
        return;
      }
      default:
        synchronized (owner.listeners) {
          new ArrayList(owner.listeners);
        }
        if (dataLostInfo != null) {
          VericMonitorReceiver.LOG.warn("[VERIC] Meta Lost Info [{}/{}]", dataLostInfo.lostPacketNum, dataLostInfo.totalPacketNum);
        } else {
          FrameHolder meta2;
          try {
            ByteBuffer buffer = ByteBuffer.wrap(outputInfo.outputData);
            // The metadata packet is read as little-endian before FrameHolder.parse walks it.
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            meta2 = FrameHolder.parse(buffer);
          } catch (Exception e) {
            // A packet that fails to parse is logged and dropped, so the previous callbackState
            // stays in place for later video frames.
            VericMonitorReceiver.LOG.error("[VERIC] Meta Broken [{}]", e.getMessage());
            return;
          }
          synchronized (owner.lock) {
            owner.callbackState = meta2;
          }
        }
        return;
    }
  }
}
