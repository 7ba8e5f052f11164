/*
 * Declares four priority levels, with Undefined first and Low last.
 */
package unnamed;

public enum Priority {
  Undefined,
  High,
  Middle,
  Low;
}
