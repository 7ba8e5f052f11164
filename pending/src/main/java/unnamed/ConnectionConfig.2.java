/*
 * Serves either as a configuration record (kind 3, printed as JSON by toString) or as the callback
 * that walks a PTP session through object-property setup. In setup, advanceToNextProp creates a
 * PropsSupportedDataBlock for each object format in turn. enqueueAllProps then turns every
 * supported (property, format) pair into a queue, and requestNextPropDesc sends one
 * GetObjectPropDesc command at a time. onPacket, onItems and onEvent first forward to the block in
 * flight, then act on its result. When the queue drains after a description arrives, the owning
 * session is marked Initialized under its own lock.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import java.io.File;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.security.InvalidParameterException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves several uses chosen by the constructor, so each field's runtime type depends on
 * the use (the Bluetooth scan role is BluetoothScanManager now). In property
 * setup, values is an ObjectFormatCode[], timeoutSec is the index into it, downloadDir is the
 * pending ArrayList and crlCheckPolicy is the block in flight.
 */
public final class ConnectionConfig implements DeviceCallback {
   /**
    * Chosen by the constructor: the no-argument and boolean constructors give 0, the record
    * constructors give 3, and only kind 3 makes toString produce JSON.
    */
   public final int kind;
   public Object target;
   public Serializable values;
   public Serializable store;
   public Serializable cache;
   /**
    * In the kind 3 record this is the HTTP timeout in seconds, 60 by default and written out as
    * http_timeout_sec.
    */
   public int timeoutSec;
   public Object downloadDir;
   public Object updateCheckPolicy;
   public Object crlCheckPolicy;

   public ConnectionConfig(int kind) {
      this.kind = kind;
   }

   /**
    * Builds a kind 3 record with default cache and CRL policies, the given group name as target,
    * and a download directory derived from the app's files directory.
    */
   public ConnectionConfig(Context context, String groupName) {
      this.kind = 3;
      this.timeoutSec = 60;
      this.updateCheckPolicy = DefaultOptions.DEFAULT_CACHE_MODE;
      this.crlCheckPolicy = DefaultOptions.DEFAULT_CHECK_MODE;
      this.target = groupName;
      // The path from FileSizeChecker.buildPath is wrapped in a File so that the stored value is
      // its absolute form.
      this.downloadDir = new File(FileSizeChecker.buildPath(false, context.getFilesDir().getAbsolutePath())).getAbsolutePath();
   }

   public ConnectionConfig(boolean ignored) {
      this.kind = 0;
   }

   /**
    * Kind 0 with every text field empty and ABORT_ON_ERROR as the policy; because kind is 0,
    * toString returns the plain Object form.
    */
   public ConnectionConfig() {
      this.kind = 0;
      this.target = "";
      this.values = "";
      this.store = "";
      this.cache = "";
      this.timeoutSec = 0;
      this.downloadDir = "";
      this.updateCheckPolicy = "";
      this.crlCheckPolicy = ErrorHandlingMode.ABORT_ON_ERROR;
   }

   /**
    * Copies a record field by field and always yields kind 3; the source's fields must hold
    * Strings and the two policy types, or the casts throw ClassCastException, and the defaults set
    * just above are replaced by the copied values.
    */
   public ConnectionConfig(ConnectionConfig config) {
      this.kind = 3;
      this.timeoutSec = 60;
      this.updateCheckPolicy = DefaultOptions.DEFAULT_CACHE_MODE;
      this.crlCheckPolicy = DefaultOptions.DEFAULT_CHECK_MODE;
      this.target = (String) config.target;
      this.values = (String) config.values;
      this.store = (String) config.store;
      this.cache = (String) config.cache;
      this.downloadDir = (String) config.downloadDir;
      this.updateCheckPolicy = (CacheUpdateCheckPolicy) config.updateCheckPolicy;
      this.timeoutSec = config.timeoutSec;
      this.crlCheckPolicy = (RevocationCheckMode) config.crlCheckPolicy;
   }

   /**
    * Passes raw packet data to the block in flight; with no block set the packet is only logged.
    */
   @Override
   public void onPacket(PtpOperationCode operation, long firstValue, long secondValue, byte[] payload) {
      Assertions.logDebugCall(operation, firstValue, secondValue, payload);
      BaseDataBlock block = (BaseDataBlock) this.crlCheckPolicy;
      if (block != null) {
         block.onPacket(operation, firstValue, secondValue, payload);
      }
   }

   /**
    * Forwards the items to the current block, then reads that block's payload according to its
    * type: a supported-properties list or one property description.
    */
   @Override
   public void onItems(PtpOperationCode operation, List items) {
      EnumMap descriptions = (EnumMap) this.cache;
      EnumMap supportedProps = (EnumMap) this.store;
      // The response code reported to onInitFailed when a block finished without a payload.
      PtpResponseCode failure = PtpResponseCode.GeneralError;
      Assertions.logDebugCall(operation);
      BaseDataBlock block = (BaseDataBlock) this.crlCheckPolicy;
      if (block != null) {
         block.onItems(operation, items);
      }

      BaseDataBlock current = (BaseDataBlock) this.crlCheckPolicy;
      if (current instanceof PropsSupportedDataBlock) {
         ByteBuffer buffer = (ByteBuffer) current.payload;
         // A null payload fails initialization through the callback; if no callback is set the
         // method simply returns without further work.
         if (buffer == null) {
            CallbackForwarder callback = (CallbackForwarder) this.updateCheckPolicy;
            if (callback != null) {
               callback.onInitFailed(failure);
               return;
            }
         } else {
            // Payload layout is an int count followed by that many shorts. For example, count 2
            // takes 4 + 2*2 = 8 bytes. push reverses the order, but EnumSet.copyOf sorts by
            // ordinal, and an empty list gives an empty set.
            int count = buffer.getInt();
            LinkedList codes = new LinkedList<>();
            for (int i = 0; i < count; i++) {
               codes.push(PropertyCodeLookup.fromCode(buffer.getShort()));
            }
            // The set is stored under the format at the current index; for example, with index 1
            // and formats [F0, F1, F2], the codes land under F1.
            supportedProps.put(((ObjectFormatCode[]) this.values)[this.timeoutSec], codes.isEmpty() ? EnumSet.noneOf(PropertyCode.class) : EnumSet.copyOf(codes));
            Assertions.logDebugCall(codes);
            // Once the last format has been queried, setup switches from supported lists to
            // per-property descriptions.
            if (!this.advanceToNextProp()) {
               this.enqueueAllProps();
               return;
            }
         }
      } else if (current instanceof PropDescDataBlock) {
         ByteBuffer buffer = (ByteBuffer) current.payload;
         if (buffer == null) {
            CallbackForwarder callback = (CallbackForwarder) this.updateCheckPolicy;
            if (callback != null) {
               callback.onInitFailed(failure);
               return;
            }
         } else {
            // Description layout: property code (short), value type (short), access (byte),
            // default value, group code (int), form type (byte), then data that depends on the
            // form type.
            PropertyCode propertyCode = PropertyCodeLookup.fromCode(buffer.getShort());
            ValueType valueType = ValueType.fromCode(buffer.getShort());
            FormFlag access = FormFlag.fromCode(buffer.get());
            AdvancedFocusItem defaultValue = MediaUtils.readValue(valueType, buffer);
            int groupCode = buffer.getInt();
            FormType formType = FormType.fromCode(buffer.get());
            PropDescription description;
            // The form ordinal decides how much more is read: 0 and 3 read nothing; 1 reads
            // minimum, maximum and step; 2 reads a short count and then that many values; 4, 6 and
            // 8 read one int; 5 reads a UTF-16 string. Any other ordinal, such as 7, throws
            // InvalidParameterException.
            switch (formType.ordinal()) {
               case 0:
               case 3:
                  description = new PropDescription(propertyCode, valueType, access, defaultValue, groupCode, formType, -1, -1);
                  break;
               case 1: {
                  AdvancedFocusItem minimum = MediaUtils.readValue(valueType, buffer);
                  AdvancedFocusItem maximum = MediaUtils.readValue(valueType, buffer);
                  AdvancedFocusItem step = MediaUtils.readValue(valueType, buffer);
                  description = new PropDescription(propertyCode, valueType, access, defaultValue, groupCode, FormType.Range, minimum, maximum, step, null, null, null, null);
                  break;
               }
               case 2: {
                  // For example, a count of 3 reads three values of the property's type; a
                  // negative count makes the array allocation throw NegativeArraySizeException.
                  short count = buffer.getShort();
                  AdvancedFocusItem[] options = new AdvancedFocusItem[count];
                  for (int i = 0; i < count; i++) {
                     options[i] = MediaUtils.readValue(valueType, buffer);
                  }
                  description = new PropDescription(propertyCode, valueType, access, defaultValue, groupCode, FormType.Enumeration, null, null, null, options, null, null, null);
                  break;
               }
               case 4: {
                  int value = buffer.getInt();
                  // Form 4 puts its int in the second numeric slot, while forms 6 and 8 put theirs
                  // in the first, with -1 filling the unused slot.
                  description = new PropDescription(propertyCode, valueType, access, defaultValue, groupCode, formType, -1, value);
                  break;
               }
               case 5: {
                  String text = ClampUtil.readUtf16String(valueType, buffer);
                  description = new PropDescription(propertyCode, valueType, access, defaultValue, groupCode, formType, null, null, null, null, null, null, text);
                  break;
               }
               case 6:
               case 8: {
                  int value = buffer.getInt();
                  description = new PropDescription(propertyCode, valueType, access, defaultValue, groupCode, formType, value, -1);
                  break;
               }
               default:
                  throw new InvalidParameterException("Unknown FormFlag: " + formType);
            }

            PropertyCode code = description.propertyCode;
            // The first description for a property code is kept, and a later one with the same
            // code is ignored.
            if (descriptions.get(code) == null) {
               descriptions.put(code, description);
            }

            Assertions.logDebugCall(description);
            // A true result means another request is in flight and its reply will come back
            // through onItems; only an empty queue leads on to the completion step.
            if (!this.requestNextPropDesc()) {
               CallbackForwarder callback = (CallbackForwarder) this.updateCheckPolicy;
               // A disposed owner skips completion entirely, so the session state is left
               // unchanged.
               if (callback != null && !((ConnectionHost) callback.owner).disposed) {
                  DeviceSession session = ((ConnectionHost) callback.owner).session;
                  // The logging, the state write and notifyStateChanged all run while holding the
                  // session's monitor.
                  synchronized (session) {
                     Assertions.logDebugCall(supportedProps, descriptions);
                     for (ObjectFormatCode format : (Set<ObjectFormatCode>) supportedProps.keySet()) {
                        MediaUtils2.logMessage("onObjectPropsInitialized: " + format + ": " + supportedProps.get(format));
                     }
                     Iterator iterator = descriptions.keySet().iterator();
                     while (iterator.hasNext()) {
                        MediaUtils2.logMessage("onObjectPropsInitialized: " + descriptions.get((PropertyCode) iterator.next()));
                     }
                     session.state = SessionState.Initialized;
                     session.notifyStateChanged();
                  }
                  return;
               }
            }
         }
      }
   }

   /**
    * Takes pairs from the front of the queue and skips any property that already has a
    * description. For example, with [(A,F1), (A,F2), (B,F1)], the first call sends A for F1; once
    * A is described, the next call drops (A,F2) and sends B for F1. Returns false only when the
    * queue is empty.
    */
   public boolean requestNextPropDesc() {
      ArrayList queue = (ArrayList) this.downloadDir;

      while (!queue.isEmpty()) {
         ObjectPair entry = (ObjectPair) queue.remove(0);
         Object first = entry.first;
         if (((EnumMap) this.cache).containsKey(first)) {
            continue;
         }

         PropertyCode propertyCode = (PropertyCode) first;
         ObjectFormatCode format = (ObjectFormatCode) entry.second;
         Connection connection = (Connection) this.target;
         PropDescDataBlock block = new PropDescDataBlock(0, false);
         Assertions.logDebugCall(format);
         // The command parameters are the property code followed by the format code.
         int[] params = {propertyCode.code, format.code};
         PtpOperationCode operation = PtpOperationCode.GetObjectPropDesc;
         DataPhase phase = DataPhase.NoDataOrDataInPhase;
         connection.sendCommand(new SdioTransaction(phase, operation, params, null, this));
         // From here on, the new description block is the one that the callbacks forward to and
         // read.
         this.crlCheckPolicy = block;
         return true;
      }

      return false;
   }

   /**
    * Moves to the next format only while one remains: with 3 formats, index 1 becomes 2 and
    * returns true, but at index 2 it returns false and the index stays put.
    */
   public boolean advanceToNextProp() {
      ObjectFormatCode[] formats = (ObjectFormatCode[]) this.values;
      if (this.timeoutSec < formats.length - 1) {
         Assertions.logDebugCall(formats[++this.timeoutSec]);
         this.crlCheckPolicy = new PropsSupportedDataBlock(formats[this.timeoutSec], (Connection) this.target, this);
         return true;
      }
      return false;
   }

   /**
    * Rejects a null or empty path, creates the directories if needed, requires read and write
    * access, and only then stores the absolute path; every failure logs and throws
    * InvalidArgumentException.
    */
   public void setDownloadDir(String downloadDirPath) {
      if (EqualityUtil.isNullOrEmpty(downloadDirPath)) {
         NullState.INSTANCE.log("e", "downloadDirPath is either null or empty.");
         throw new InvalidArgumentException("downloadDirPath cannot be null or empty", 0);
      }
      File directory = new File(downloadDirPath);
      // A failed create is acceptable when the path already exists as a directory.
      if (!AppSettings.createDirectories(directory) && !directory.isDirectory()) {
         NullState.INSTANCE.log("e", "Failed to create downloadDirPath directories.");
         throw new InvalidArgumentException("Download directory could not be created. Please check directory permission.", 0);
      }
      if (!directory.canRead() || !directory.canWrite()) {
         NullState.INSTANCE.log("e", "downloadDirPath is not accessible for reading or writing.");
         throw new InvalidArgumentException("Download directory should be readable and writable. Please check directory permission.", 0);
      }
      this.downloadDir = directory.getAbsolutePath();
   }

   /**
    * Queues a (property, format) pair for every supported property of every format except
    * UNDEFINED, in EnumSet ordinal order; formats with no stored set add nothing. If nothing can
    * be requested afterwards, initialization fails with GeneralError.
    */
   public void enqueueAllProps() {
      for (ObjectFormatCode format : (ObjectFormatCode[]) this.values) {
         if (format != ObjectFormatCode.UNDEFINED) {
            AbstractCollection supported = (EnumSet) ((EnumMap) this.store).get(format);
            if (supported != null) {
               Iterator iterator = supported.iterator();
               if (iterator != null) {
                  while (iterator.hasNext()) {
                     PropertyCode code = (PropertyCode) iterator.next();
                     ((ArrayList) this.downloadDir).add(new ObjectPair(code, format));
                  }
               }
            }
         }
      }

      if (!this.requestNextPropDesc()) {
         CallbackForwarder callback = (CallbackForwarder) this.updateCheckPolicy;
         if (callback != null) {
            callback.onInitFailed(PtpResponseCode.GeneralError);
         }
      }
   }

   /**
    * Forwards the response to the current block, then decides whether setup continues or fails.
    */
   @Override
   public void onEvent(PtpOperationCode operation, PtpResponseCode error, List items) {
      Assertions.logDebugCall(operation, error);
      BaseDataBlock block = (BaseDataBlock) this.crlCheckPolicy;
      if (block != null) {
         block.onEvent(operation, error, items);
      }

      // A format the device rejects as InvalidObjectFormatCode during the supported-properties
      // phase is skipped instead of failing setup; any other response code, whatever its value, is
      // passed to onInitFailed.
      if ((BaseDataBlock) this.crlCheckPolicy instanceof PropsSupportedDataBlock && error == PtpResponseCode.InvalidObjectFormatCode) {
         if (!this.advanceToNextProp()) {
            this.enqueueAllProps();
         }
      } else {
         CallbackForwarder callback = (CallbackForwarder) this.updateCheckPolicy;
         if (callback != null) {
            callback.onInitFailed(error);
         }
      }
   }

   @Override
   public String toString() {
      // Only kind 3 is printed as 4-space indented JSON. String.valueOf turns a null field into
      // the text "null", and the proxy and interceptor entries are always that text.
      switch (this.kind) {
         case 3: {
            JSONObject object = new JSONObject();
            String text;
            try {
               object.put("group_name", String.valueOf((String) this.target));
               object.put("app_id", String.valueOf((String) this.values));
               object.put("app_name", String.valueOf((String) this.store));
               object.put("app_version", String.valueOf((String) this.cache));
               object.put("download_dir_path", String.valueOf((String) this.downloadDir));
               object.put("http_cache_update_check_policy", (CacheUpdateCheckPolicy) this.updateCheckPolicy);
               object.put("http_timeout_sec", this.timeoutSec);
               object.put("http_proxy", "null");
               object.put("http_crl_check_policy", (RevocationCheckMode) this.crlCheckPolicy);
               object.put("http_interceptor", "null");
               text = object.toString(4);
            } catch (JSONException e) {
               // A JSONException falls back to the default Object string.
               text = super.toString();
            }
            return text;
         }
         default:
            return super.toString();
      }
   }
}
