/*
 * Tests a Candidate for a match, names itself, and describes candidates.
 */
package unnamed;

public interface NamedResolver {
    boolean matches(Candidate candidate);

    String getName();

    String describe(Candidate candidate);
}
