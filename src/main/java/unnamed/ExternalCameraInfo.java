package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder equal to another when cameraId matches by a null-tolerant comparison and
 * connectionType is the same reference.
 */
public final class ExternalCameraInfo {
  public String cameraId;
  public ConnectionType connectionType;

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof ExternalCameraInfo)) {
      return false;
    }
    ExternalCameraInfo externalCameraInfo = (ExternalCameraInfo)object;
    if (!Intrinsics.areEqual(this.cameraId, externalCameraInfo.cameraId)) {
      return false;
    }
    return this.connectionType == externalCameraInfo.connectionType;
  }

  @Override
  public int hashCode() {
    // Multiplies the cameraId hash by 31 and adds the connectionType hash, counting null as 0, so
    // two null fields give 0.
    return (this.connectionType == null ? 0 : this.connectionType.hashCode()) + (this.cameraId == null ? 0 : this.cameraId.hashCode()) * 31;
  }

  @Override
  public String toString() {
    return "ExternalCameraInfo(cameraId=" + this.cameraId + ", connectionType=" + this.connectionType + ")";
  }
}
