/*
 * Holds a service log result: model name, model serial, system log serial, the raw log bytes and a
 * development-mode flag. equals and hashCode cover all five fields, comparing strings null-safely
 * and the byte array by content. Two results with equal bytes in different arrays are therefore
 * equal.
 */
package unnamed;

import java.util.Arrays;

public final class ServiceLogResult {
    public final byte[] log;
    public final String modelName;
    public final String modelSerialId;
    public final boolean developmentMode;
    public final String systemLogSerialId;

    /**
     * The log array is stored as given, not copied, so later writes to it by the caller change
     * equals, hashCode and toString.
     */
    public ServiceLogResult(String modelName, String modelSerialId, String systemLogSerialId, byte[] log, boolean developmentMode) {
        this.modelName = modelName;
        this.modelSerialId = modelSerialId;
        this.systemLogSerialId = systemLogSerialId;
        this.log = log;
        this.developmentMode = developmentMode;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ServiceLogResult)) {
            return false;
        }
        final ServiceLogResult other = (ServiceLogResult) o;
        // The boolean is compared first, as the cheapest check. Each string then counts as equal
        // when both are null or equals says so.
        if (this.developmentMode != other.developmentMode) {
            return false;
        }
        final String this$modelName = this.modelName;
        final String other$modelName = other.modelName;
        if (this$modelName == null) {
            if (other$modelName != null) {
                return false;
            }
        }
        else if (!this$modelName.equals(other$modelName)) {
            return false;
        }
        final String this$modelSerialID = this.modelSerialId;
        final String other$modelSerialID = other.modelSerialId;
        if (this$modelSerialID == null) {
            if (other$modelSerialID != null) {
                return false;
            }
        }
        else if (!this$modelSerialID.equals(other$modelSerialID)) {
            return false;
        }
        final String this$systemLogSerialID = this.systemLogSerialId;
        final String other$systemLogSerialID = other.systemLogSerialId;
        if (this$systemLogSerialID == null) {
            if (other$systemLogSerialID != null) {
                return false;
            }
        }
        else if (!this$systemLogSerialID.equals(other$systemLogSerialID)) {
            return false;
        }
        // Arrays.equals compares the length and each byte, and treats two null arrays as equal.
        return Arrays.equals(this.log, other.log);
    }

    @Override
    public final int hashCode() {
        // Each field folds in as result*59 plus its hash, using 79 for true, 97 for false and 43
        // for a null string. All-null strings, false and a null log give 156, 9247, 545616 and
        // 32191387, and finally 1899291833, since Arrays.hashCode(null) is 0.
        final int PRIME = 59;
        int result = 1;
        result = result * 59 + (this.developmentMode ? 79 : 97);
        final String $modelName = this.modelName;
        result = result * PRIME + (($modelName == null) ? 43 : $modelName.hashCode());
        final String $modelSerialID = this.modelSerialId;
        result = result * PRIME + (($modelSerialID == null) ? 43 : $modelSerialID.hashCode());
        final String $systemLogSerialID = this.systemLogSerialId;
        result = result * PRIME + (($systemLogSerialID == null) ? 43 : $systemLogSerialID.hashCode());
        return result * PRIME + Arrays.hashCode(this.log);
    }

    @Override
    public final String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ServiceLogGetResult(");
        stringBuilder.append("mModelName=");
        stringBuilder.append(this.modelName);
        stringBuilder.append(", ");
        stringBuilder.append("mModelSerialID=");
        stringBuilder.append(this.modelSerialId);
        stringBuilder.append(", ");
        stringBuilder.append("mSystemLogSerialID=");
        stringBuilder.append(this.systemLogSerialId);
        stringBuilder.append(", ");
        stringBuilder.append("mLog=");
        // Every byte of the log is printed by Arrays.toString, so bytes 1 and 2 appear as "[1, 2]"
        // and a large log makes a long string.
        stringBuilder.append(Arrays.toString(this.log));
        stringBuilder.append(", ");
        stringBuilder.append("mDevelopmentMode=");
        stringBuilder.append(String.valueOf(this.developmentMode));
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
