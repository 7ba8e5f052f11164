/*
 * Mutable singly linked list cell: next points to the following cell, node holds its payload.
 */
package unnamed;

public final class ChainNode {
    public ChainNode next;
    public AbstractKotlinType node;

    public ChainNode() {
    }
}
