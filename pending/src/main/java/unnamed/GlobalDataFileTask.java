/*
 * Runnable that writes or deletes the file named by a GlobalFileData holder: operation 0 encrypts
 * the holder's value and writes it as UTF-8 bytes, and any other operation deletes the file. Both
 * branches lock the class object, so writes and deletes from separate tasks never overlap.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;

public final class GlobalDataFileTask implements Runnable {

  public GlobalFileData dataHolder;
  public final int operation;

  public GlobalDataFileTask(int data) {
    operation = data;
  }

  @Override
  public void run() {
    switch (operation) {
      case 0:
        // Background task to write data to a file
        synchronized (GlobalDataFileTask.class) {
          // Declared outside the try so the finally block reaches the stream whether or not it was
          // opened.
          FileOutputStream out = null;
          try {
            PreferenceStore.log.debug("write global file=".concat(dataHolder.filePath));
            File file = new File(dataHolder.filePath);
            Serializable value = dataHolder.value;

            // If encryption throws, the task stops before the stream is opened, so the existing
            // file is left untouched.
            String encryptedData = "";
            try {
              encryptedData = SecureKeyCipher.instance.encrypt(value);
            } catch (Exception e) {
              SecureKeyCipher.LOG.warn(e.getMessage(), e);
              return;
            }

            out = new FileOutputStream(file);
            out.write(encryptedData.getBytes("UTF-8"));
            out.flush();
          } catch (Exception e2) {
            PreferenceStore.log.error(e2.getMessage(), e2);
          } finally {
            StreamUtil.close(out);
          }
        }
        break;
      default:
        // Background task to delete file
        synchronized(GlobalDataFileTask.class) {
          PreferenceStore.log.debug("delete global file=".concat(dataHolder.filePath));
          File file = new File(dataHolder.filePath);
          // File.delete also returns false when the file does not exist, so a missing file is
          // logged as a failure too.
          if (!file.delete()) {
            PreferenceStore.log.warn("Global Data File Delete Failed.");
          }
        }
        break;
    }
  }
}
