/*
 * Track candidate carrying selection flags, counts and a score, with a static ordering over
 * candidates and a rule for when one may replace another. The ordering and the replace check read
 * the same flags, so both need to be kept in step when these fields change.
 */
package unnamed;

public final class CandidateTrack extends TrackCandidate {
    public boolean active;
    public int bitrate;
    public int channelCount;
    public int channels;
    public boolean decoded;
    public boolean forceSelect;
    public boolean forced;
    public boolean hearingImpaired;
    public int order;
    public boolean primary;
    public int rank;
    public int score;
    public boolean selected;
    public SubtitleTrack track;
    public boolean supported;

    /**
     * Orders two candidates by supported, channels, active, selected, primary, decoded, bitrate
     * under the ev2.m comparator, forced and hearingImpaired, in that order, each boolean with
     * false before true. A later key only counts when all earlier ones tie.
     */
    public static int compare(CandidateTrack candidateTrack, CandidateTrack candidateTrack2) {
        boolean z = candidateTrack.supported;
        boolean z2 = candidateTrack2.supported;
        ComparisonChain compareInt = ComparisonChain.ACTIVE.compareFalseFirst(z, z2).compare(candidateTrack.channels, candidateTrack2.channels);
        boolean z3 = candidateTrack.active;
        boolean z4 = candidateTrack2.active;
        ComparisonChain compareBoolean = compareInt.compareFalseFirst(z3, z4);
        boolean z5 = candidateTrack.selected;
        boolean z6 = candidateTrack2.selected;
        ComparisonChain compareBoolean2 = compareBoolean.compareFalseFirst(z5, z6);
        boolean z7 = candidateTrack.primary;
        boolean z8 = candidateTrack2.primary;
        ComparisonChain compareBoolean3 = compareBoolean2.compareFalseFirst(z7, z8);
        boolean z9 = candidateTrack.decoded;
        boolean z10 = candidateTrack2.decoded;
        ComparisonChain compareWith = compareBoolean3.compareFalseFirst(z9, z10).compare(candidateTrack.bitrate, candidateTrack2.bitrate, ev2.m);
        boolean z11 = candidateTrack.forced;
        boolean z12 = candidateTrack2.forced;
        ComparisonChain compareBoolean4 = compareWith.compareFalseFirst(z11, z12);
        boolean z13 = candidateTrack.hearingImpaired;
        boolean z14 = candidateTrack2.hearingImpaired;
        ComparisonChain compareBoolean5 = compareBoolean4.compareFalseFirst(z13, z14);
        // channelCount is only reached with a tie when both candidates are forced and
        // hearing-impaired, because those flags were compared just before. So testing the first
        // argument's flags decides the same as testing both, and the ordering stays symmetric.
        if (!z11 || !z13) {
            return compareBoolean5.result();
        }
        return compareBoolean5.compare(candidateTrack.channelCount, candidateTrack2.channelCount).result();
    }

    /**
     * The argument must be a CandidateTrack or the cast throws. Replacement is allowed when
     * forceSelect is set or both format ids match by MathUtil.areEqual, and in either case forced
     * and hearingImpaired must also match. For example, the same id with forced true against false
     * gives false. track.getClass() throws NullPointerException if track is null.
     */
    @Override // unnamed.TrackCandidate
    public final boolean canReplace(TrackCandidate trackCandidate) {
        CandidateTrack candidateTrack = (CandidateTrack) trackCandidate;
        if (this.forceSelect || MathUtil.areEqual(this.format.id, candidateTrack.format.id)) {
            this.track.getClass();
            if (this.forced == candidateTrack.forced && this.hearingImpaired == candidateTrack.hearingImpaired) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.TrackCandidate
    public final int getScore() {
        return this.score;
    }

    public CandidateTrack(int i, ExtraConfig extraConfig, int i2) {
        super(i, extraConfig, i2);
    }
}
