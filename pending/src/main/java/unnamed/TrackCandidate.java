/*
 * Abstract base for a track candidate that records a kind, a group and an index, and takes its
 * format from the group's formats array at that index. Subclasses supply the score and the
 * replacement test.
 */
package unnamed;

public abstract class TrackCandidate {
    public final int kind;

   public final MediaFormat2 format;
   public final int trackIndex;
   public abstract boolean canReplace(TrackCandidate other);

   public final ExtraConfig group;

   public abstract int getScore();

   public TrackCandidate(int kind, ExtraConfig group, int trackIndex) {
       this.kind = kind;
      this.group = group;
      this.trackIndex = trackIndex;
      // Needs a non-null group and an index inside group.formats, or construction throws.
      this.format = group.formats[trackIndex];
   }
}
