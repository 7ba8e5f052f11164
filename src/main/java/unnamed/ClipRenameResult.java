/*
 * Immutable value holding a name, a recoverable-security-exception flag and a ClipResult, with
 * value equality, a matching hash and a readable string.
 */
package unnamed;

public final class ClipRenameResult {
   public final ClipResult clipResult;
   public final boolean recoverableSecurityException;
   public final String renameClipName;

   public ClipRenameResult(String renameClipName, boolean recoverableSecurityException, ClipResult clipResult) {
      this.renameClipName = renameClipName;
      this.recoverableSecurityException = recoverableSecurityException;
      this.clipResult = clipResult;
   }

   /**
    * Compares the flag first, then the names with null-aware equals, then the clip results by
    * reference only, so two distinct ClipResult objects make the results unequal even if those
    * objects compare equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof ClipRenameResult)) {
         return false;
      } else {
         ClipRenameResult result = (ClipRenameResult)other;
         if (this.recoverableSecurityException != result.recoverableSecurityException) {
            return false;
         } else {
            String name = this.renameClipName;
            String otherName = result.renameClipName;
            if (name == null) {
               if (otherName != null) {
                  return false;
               }
            } else if (!name.equals(otherName)) {
               return false;
            }

            ClipResult clip = this.clipResult;
            ClipResult otherClip = result.clipResult;
            if (clip == null) {
               if (otherClip != null) {
                  return false;
               }
            } else if (clip != otherClip) {
               return false;
            }

            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash;
      if (this.recoverableSecurityException) {
         hash = 79;
      } else {
         hash = 97;
      }

      // Mixes the flag, the name and the clip with multiplier 59, using 43 for a null name or
      // clip. Example: a false flag with both fields null gives ((97+59)*59+43)*59+43 = 545616.
      int result = (hash + 59) * 59;
      String name = this.renameClipName;
      hash = 43;
      int nameHash;
      if (name == null) {
         nameHash = 43;
      } else {
         nameHash = name.hashCode();
      }

      nameHash = (result + nameHash) * 59;
      ClipResult clip = this.clipResult;
      // Equal results hold the same clip reference, so using its hashCode here stays consistent
      // with equals.
      if (clip != null) {
         hash = clip.hashCode();
      }

      return nameHash + hash;
   }

   @Override
   public final String toString() {
      return "ClipRenameResult(mRenameClipName=" + this.renameClipName + ", mRecoverableSecurityException=" + this.recoverableSecurityException + ", mClipResult=" + this.clipResult + ")";
   }
}
