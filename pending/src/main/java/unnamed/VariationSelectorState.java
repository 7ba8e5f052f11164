/*
 * Walks a code-point trie one code point per process call, tracking whether a sequence is in
 * progress (state 2), the current node and its depth. process returns 1 when nothing is pending, 2
 * while a sequence continues and 3 when it ends on a node, which is kept in lastMatched.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class VariationSelectorState {
    public int state;
    public SparseTrieNode root;
    public SparseTrieNode node;
    public SparseTrieNode lastMatched;
    public int lastCodePoint;
    public int depth;

    public final boolean matchesVariation() {
        MetadataTable metadata = this.node.value.getMetadata();
        int offset = metadata.offsetOf(6);
        // An offset of 0 means the metadata field is absent; otherwise a nonzero byte there counts
        // as a match.
        if (offset != 0 && ((ByteBuffer) metadata.buffer).get(offset + metadata.position) != 0) {
            return true;
        }
        return this.lastCodePoint == 65039;
    }

    public final void reset() {
        this.state = 1;
        this.node = this.root;
        this.depth = 0;
    }

    public final int process(int codePoint) {
        SparseTrieNode nextNode = this.node.children == null ? null : (SparseTrieNode) this.node.children.get(codePoint);
        int action = 1;
        if (this.state != 2) {
            if (nextNode == null) {
                reset();
            } else {
                action = 2;
                this.state = 2;
                this.node = nextNode;
                this.depth = 1;
            }
        } else if (nextNode != null) {
            action = 2;
            this.node = nextNode;
            this.depth++;
        } else if (codePoint == 65038) {
            reset();
        } else if (codePoint == 65039) {
            action = 2;
        } else if (this.node.value == null) {
            reset();
        } else if (this.depth == 1) {
            if (matchesVariation()) {
                this.lastMatched = this.node;
                action = 3;
                reset();
            } else {
                reset();
            }
        } else {
            action = 3;
            this.lastMatched = this.node;
            reset();
        }
        this.lastCodePoint = codePoint;
        return action;
    }
}
