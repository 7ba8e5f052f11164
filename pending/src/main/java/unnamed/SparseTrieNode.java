package unnamed;

import android.util.SparseArray;

/**
 * Trie node keyed by code point; a node holds the sequence that ends at it.
 */
public final class SparseTrieNode {

    public CodepointSequence value;

    public final SparseArray children;

    public SparseTrieNode(final int n) {
        this.children = new SparseArray(n);
    }

    /**
     * Adds the code points of {@code value} from index {@code n} through {@code lastIndex}.
     */
    public final void insert(final CodepointSequence value, final int n, final int lastIndex) {
        // Creates a child for each missing code point. The deepest node stores value, overwriting
        // any sequence that already ended there.
        final int a = value.codepointAt(n);
        final SparseArray children = this.children;
        SparseTrieNode sparseTrieNode;
        if (children == null) {
            sparseTrieNode = null;
        }
        else {
            sparseTrieNode = (SparseTrieNode)children.get(a);
        }
        SparseTrieNode sparseTrieNode2;
        if ((sparseTrieNode2 = sparseTrieNode) == null) {
            sparseTrieNode2 = new SparseTrieNode(1);
            children.put(value.codepointAt(n), sparseTrieNode2);
        }
        // Descends one level per code point. For example, n 0 and lastIndex 2 add or visit three
        // nodes.
        if (lastIndex > n) {
            sparseTrieNode2.insert(value, n + 1, lastIndex);
        }
        else {
            sparseTrieNode2.value = value;
        }
    }
}
