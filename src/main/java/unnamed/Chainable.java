/*
 * Declares one method, unwrap, whose result is itself a Chainable, so the call can be repeated on
 * each result.
 */
package unnamed;

public interface Chainable {
    Chainable unwrap();
}
