package unnamed;

/**
 * A camera link that runs PTP transactions: submit runs them one after another, enqueue also skips
 * a transaction whose kind already waits. The USB and the network request queues implement it.
 */
public interface Connection {
    void submit(Transaction transaction);

    void enqueue(Transaction transaction);
}
