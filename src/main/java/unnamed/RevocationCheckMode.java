/*
 * Three revocation modes: no check, soft failure or hard failure.
 */
package unnamed;

public enum RevocationCheckMode {
  NO_CHECK,
  SOFT_FAIL,
  HARD_FAIL
}
