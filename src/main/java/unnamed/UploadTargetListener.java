/*
 * Receives one result: an UploadServiceInformation plus a string and a raw list.
 */
package unnamed;

import java.util.ArrayList;

public interface UploadTargetListener {
    void onResult(UploadServiceInformation uploadServiceInformation, String str, ArrayList arrayList);
}
