package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Timer;

/**
 * The Bluetooth LE scan of the connector's camera search (the scan role that waited in
 * ConnectionConfig.2.java). One scan runs at a time: startScan keeps the connector's callback
 * (scanCallback), whose platform results come to handleScanResult; the found cameras go to the
 * listener in target (ActionLogConfigParser.onBluetoothScanResult), which hands them to the
 * callback's connector. store holds the peers reported, cache the peers seen since the last prune;
 * a timer (ActionTimerTask kind 0) drops the peers not seen again and restarts the scan.
 * values holds the RemoteEventType[] targets, timeoutSec the scan mode (an enum value held as an
 * int: 1 accepts any camera model), downloadDir the platform callback, crlCheckPolicy the timer.
 */
public final class BluetoothScanManager {
   /** How often the peers not seen again are dropped and the scan is restarted. */
   public static final long PRUNE_PERIOD_MS = 10000;

   public static final BluetoothScanManager instance = new BluetoothScanManager();

   /** The callback of the scan that runs, null when none does. */
   public static BluetoothScanCallback scanCallback;

   public Object target;
   public Object values;
   public Object store = new LinkedHashMap<String, BluetoothPeerInfo>();
   public Object cache = new LinkedHashMap<String, BluetoothPeerInfo>();
   public int timeoutSec;
   public Object downloadDir;
   public Object crlCheckPolicy;

   /**
    * Starts the search for cameras of any model for the connector of the callback. A scan that
    * runs is stopped first; the peers found so far stay listed.
    */
   public static void startScan(BluetoothScanCallback callback) {
      BluetoothScanManager scanner = instance;
      synchronized (scanner) {
         scanner.stop();
         scanCallback = callback;
         scanner.target = new ActionLogConfigParser();
         scanner.values = new RemoteEventType[] {RemoteEventType.Any};
         scanner.timeoutSec = 1;
         scanner.downloadDir = callback;
         scanner.startLowLatencyScan();
         Timer timer = new Timer();
         timer.schedule(new ActionTimerTask(0, scanner), PRUNE_PERIOD_MS, PRUNE_PERIOD_MS);
         scanner.crlCheckPolicy = timer;
      }
   }

   /** Stops the platform scan and the prune timer; the peers found stay. */
   public synchronized void stop() {
      this.stopScan2();
      Timer timer = (Timer) this.crlCheckPolicy;
      if (timer != null) {
         timer.cancel();
         this.crlCheckPolicy = null;
      }
   }

   /** Forgets every peer found and tells the listener that the list is empty. */
   public synchronized void clearDevices() {
      ((LinkedHashMap) this.cache).clear();
      ((LinkedHashMap) this.store).clear();
      this.notifyListener();
   }

   /**
    * The data of the first advertisement structure of the given AD type in a scan record (each
    * structure is a length byte, counting the type byte, then the type and the data), or null.
    */
   public static byte[] findAdField(byte[] scanRecord, byte type) {
      if (scanRecord == null) {
         return null;
      }
      int index = 0;
      while (index < scanRecord.length) {
         int length = scanRecord[index] & 0xFF;
         if (length == 0 || index + length >= scanRecord.length) {
            return null;
         }
         if (scanRecord[index + 1] == type) {
            return Arrays.copyOfRange(scanRecord, index + 2, index + 1 + length);
         }
         index += length + 1;
      }
      return null;
   }

   /**
    * Runs under the config's monitor, the same lock notifyListener and reset take, so map updates
    * and notifications do not interleave. A matching peer needs a non-empty local name. It is
    * always written to cache, but it reaches store and the listener only when no known peer
    * matches with the same advertisement.
    */
   public static void handleScanResult(BluetoothScanManager config, BluetoothDevice device, byte[] scanRecord, int rssi) {
      synchronized (config) {
         BluetoothPeerInfo peerInfo = new BluetoothPeerInfo();
         peerInfo.device = device;
         AdvertisementFields fields = new AdvertisementFields(16);
         // AD types: 0x01 flags, 0x09 complete local name, 0xFF manufacturer data
         findAdField(scanRecord, (byte) 1);
         fields.localName = findAdField(scanRecord, (byte) 9);
         byte[] manufacturerData = findAdField(scanRecord, (byte) -1);
         fields.manufacturerData = manufacturerData;
         peerInfo.advertisingData = fields;
         // Manufacturer data may be null when the record has no such field, and CameraState is
         // built from it either way.
         peerInfo.cameraState = new CameraState(manufacturerData);
         peerInfo.rssi = rssi;
         if (config.matchesScanTarget(peerInfo)) {
            AdvertisementFields advertisement = peerInfo.advertisingData;
            byte[] localName;
            boolean hasLocalName = advertisement != null
                  && (localName = (byte[]) advertisement.localName) != null
                  && localName.length > 0;
            if (!hasLocalName) {
               MediaUtils2.logInfo("no LocalName. " + peerInfo.device.getAddress());
               return;
            }
            ((LinkedHashMap) config.cache).put(peerInfo.device.getAddress(), peerInfo);
            // If a known peer repeats an identical advertisement, this returns without notifying,
            // so the listener fires only on new or changed peers.
            if (!((LinkedHashMap) config.store).isEmpty()) {
               for (BluetoothPeerInfo known : (Collection<BluetoothPeerInfo>) ((LinkedHashMap) config.store).values()) {
                  if (known.isSameDevice(peerInfo) && MediaUtils2.isSameDevice(known, peerInfo)) {
                     return;
                  }
               }
            }
            ((LinkedHashMap) config.store).put(peerInfo.device.getAddress(), peerInfo);
            config.notifyListener();
            return;
         }
         // A stored peer that no longer matches is dropped only if it sent manufacturer data. A
         // peer with empty data is kept and only logged.
         if (((LinkedHashMap) config.store).containsKey(peerInfo.device.getAddress())) {
            byte[] rawData = peerInfo.cameraState.rawData;
            if (rawData == null || rawData.length == 0) {
               Assertions.logDebugCall("no ManufacturerData. " + peerInfo);
            } else {
               Assertions.logDebugCall("not target device. " + peerInfo + "/" + peerInfo.cameraState.toString());
               ((LinkedHashMap) config.store).remove(peerInfo.device.getAddress());
               config.notifyListener();
            }
         }
      }
   }

   /**
    * Only peers with a vendor id and the camera flag can match. timeoutSec selects the mode, and
    * values holds the RemoteEventType[] targets here. The first supported target returns true.
    * Power on and power off also need the peer to be paired or bonded.
    */
   public boolean matchesScanTarget(BluetoothPeerInfo peerInfo) {
      CameraState state = peerInfo.cameraState;
      if (state.hasVendorId && state.isCamera) {
         int mode = StringUtils2.ordinalOf(this.timeoutSec);
         // each scan mode only accepts its own model id; other modes accept any
         if (mode != 1 ? mode != 2 ? mode != 3 || state.version == 26112 : state.version == 25856 : state.version == 25600) {
            for (RemoteEventType eventType : (RemoteEventType[]) this.values) {
               int ordinal = eventType.ordinal();
               if (ordinal == 1) {
                  if (state.supports(RemoteEventType.RemotePowerOn) && (state.isPaired || MediaUtils2.isBonded(peerInfo))) {
                     return true;
                  }
               } else if (ordinal == 2) {
                  if (state.supports(RemoteEventType.RemotePowerOff) && (state.isPaired || MediaUtils2.isBonded(peerInfo))) {
                     return true;
                  }
               } else if (ordinal == 3) {
                  if (state.supports(RemoteEventType.Pairing)) {
                     return true;
                  }
               } else if (ordinal == 4) {
                  if (state.supports(RemoteEventType.LocationInfoTransfer)) {
                     return true;
                  }
               } else if (ordinal == 5) {
                  if (state.supports(RemoteEventType.WifiHandover)) {
                     Checks.reportError("unknown scan target");
                  }
               } else if (ordinal == 9) {
                  // Ordinal 9 accepts any peer that passes the model check.
                  return true;
               } else {
                  Checks.reportError("unknown scan target");
               }
            }
         }
      }
      return false;
   }

   /**
    * The listener gets a copy of store's values, so it can keep the list while store changes.
    */
   public synchronized void notifyListener() {
      ActionLogConfigParser callback = (ActionLogConfigParser) this.target;
      if (callback == null) {
         Assertions.logDebugCall("notifyUpdate", "mCallback == null");
         return;
      }
      callback.onBluetoothScanResult(new ArrayList<>(((LinkedHashMap) this.store).values()));
   }

   /**
    * downloadDir holds the scan callback here. Pending results are flushed first. Scan mode 2 is
    * ScanSettings.SCAN_MODE_LOW_LATENCY. If there is no adapter or scanner, it returns without
    * scanning.
    */
   public void startLowLatencyScan() {
      BluetoothScanCallback callback = (BluetoothScanCallback) this.downloadDir;
      BluetoothAdapter adapter = BluetoothAdapterHolder.adapter();
      if (adapter != null && adapter.getBluetoothLeScanner() != null) {
         adapter.getBluetoothLeScanner().flushPendingScanResults(callback);
      }

      BluetoothAdapter scanAdapter = BluetoothAdapterHolder.adapter();
      if (scanAdapter == null || scanAdapter.getBluetoothLeScanner() == null) {
         return;
      }
      ScanSettings settings = new ScanSettings.Builder().setScanMode(2).build();
      scanAdapter.getBluetoothLeScanner().startScan(null, settings, callback);
      Assertions.logDebugCall("LowLatency scan is started");
   }

   /**
    * Exceptions are reported, not thrown, so reset always goes on to cancel the timer.
    */
   public void stopScan2() {
      BluetoothScanCallback callback = (BluetoothScanCallback) this.downloadDir;

      try {
         BluetoothAdapter adapter = BluetoothAdapterHolder.adapter();
         if (adapter != null && adapter.getBluetoothLeScanner() != null) {
            adapter.getBluetoothLeScanner().stopScan(callback);
         }
      } catch (Exception e) {
         Checks.reportException(e);
      }
   }

   /**
    * The inner lock on the same monitor is reentrant and changes nothing. Target and the maps are
    * cleared only while the phone has BLE (BluetoothAdapterHolder.isBleAvailable). Stopping the
    * scan and cancelling the timer in crlCheckPolicy always happen.
    */
   public void reset() {
      synchronized (this) {
         synchronized (this) {
            MediaUtils2.logMethodCall();
            if (BluetoothAdapterHolder.isBleAvailable()) {
               this.target = null;
               ((LinkedHashMap) this.cache).clear();
               ((LinkedHashMap) this.store).clear();
            }
         }
         this.stopScan2();
         Timer timer = (Timer) this.crlCheckPolicy;
         if (timer != null) {
            timer.cancel();
            this.crlCheckPolicy = null;
         }
      }
   }
}
