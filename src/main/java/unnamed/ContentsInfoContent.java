/*
 * A value type for one content entry, compared and hashed by contentId, creationTimeLocal and
 * files; files must be non-null for hashCode, and for equals once both ids match.
 */
package unnamed;

import java.util.ArrayList;

public final class ContentsInfoContent {
    public long contentId;
    public long creationTimeLocal;
    public ArrayList files;

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof ContentsInfoContent && this.contentId == ((ContentsInfoContent)o).contentId && this.creationTimeLocal == ((ContentsInfoContent)o).creationTimeLocal && this.files.equals(((ContentsInfoContent)o).files));
    }

    @Override
    public final int hashCode() {
        // For example, ids 1 and 2 with an empty list give (1*31+2)*31+1 = 1024.
        return (Long.hashCode(this.contentId) * 31 + Long.hashCode(this.creationTimeLocal)) * 31 + this.files.hashCode();
    }

    @Override
    public final String toString() {
        final long contentId = this.contentId;
        return StringUtils2.newBuilder(contentId, "ContentsInfoListContent(contentId=", ", creationDatetimeLocalTime=").append(this.creationTimeLocal).append(", files=").append(this.files).append(")").toString();
    }
}
