/*
 * Three-part version whose components are packed into one int, and that int drives ordering,
 * equality and hashing; toString shows major.minor.patch.
 */
package unnamed;

public final class Version implements Comparable {
   public final int major;
   public final int minor;
   public final int packed;
   public final int patch;

   static {
      new Version(2, 2, 10);
   }

   public Version(int major, int minor, int patch) {
      this.major = major;
      this.minor = minor;
      this.patch = patch;
      // Each component must lie in 0 to 255, or construction fails. Example: 1.2.3 packs to 65536
      // + 512 + 3 = 66051.
      if (major < 0 || major >= 256 || minor < 0 || minor >= 256 || patch < 0 || patch >= 256) {
         throw new IllegalArgumentException(("Version components are out of range: " + major + "." + minor + "." + patch).toString());
      } else {
         // one byte per component
         this.packed = (major << 16) + (minor << 8) + patch;
      }
   }

   @Override
   public final int compareTo(Object other) {
      Version version = (Version)other;
      version.getClass();
      // Packed values lie between 0 and 16777215, so the subtraction cannot overflow and its sign
      // orders the versions. A null argument throws NullPointerException from getClass.
      return this.packed - version.packed;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         Version version;
         if (other instanceof Version) {
            version = (Version)other;
         } else {
            version = null;
         }

         if (version == null) {
            return false;
         } else {
            return this.packed == version.packed;
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.packed;
   }

   @Override
   public final String toString() {
      return this.major + "." + this.minor + "." + this.patch;
   }
}
