/*
 * Holds ContentsInfo2 entries keyed by their type string, and gives equals, hashCode and toString
 * based on that list. getContentsInfo creates entries on demand, so the list gains one entry for
 * each new type asked for.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContentsInfoStatus {

    public ArrayList contentsInfos;

    /**
     * Linear search that returns the first entry whose type equals the argument. On a miss it
     * appends a new entry with that type and enable false, so a later call with the same type
     * returns the same object. type and contentsInfos must be non-null.
     */
    public final ContentsInfo2 getContentsInfo(String type) {
        Object obj;
        ArrayList infos = this.contentsInfos;
        Iterator iterator = infos.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            if (type.equals(((ContentsInfo2) obj).type)) {
                break;
            }
        }
        ContentsInfo2 info = (ContentsInfo2) obj;
        if (info == null) {
            ContentsInfo2 created = new ContentsInfo2();
            created.type = type;
            created.enable = false;
            infos.add(created);
            return created;
        }
        return info;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal when both lists are null or the lists hold equal elements in the same order
        // (ArrayList.equals).
        if (obj != this) {
            if (obj instanceof ContentsInfoStatus) {
                ContentsInfoStatus other = (ContentsInfoStatus) obj;
                ArrayList infos = this.contentsInfos;
                ArrayList otherInfos = other.contentsInfos;
                if (infos == null) {
                    if (otherInfos != null) {
                        return false;
                    }
                } else if (!infos.equals(otherInfos)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ArrayList infos = this.contentsInfos;
        // A null list hashes to 59 + 43 = 102. Equal lists give equal hashes, which keeps this
        // consistent with equals.
        return 59 + (infos == null ? 43 : infos.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ConnectorStatus.ContentsInfoStatus(mContentsInfos=");
        builder.append(this.contentsInfos);
        builder.append(")");
        return builder.toString();
    }
}
