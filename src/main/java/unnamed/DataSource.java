/*
 * Adds no members to ValidateErrorInfoProvider; implementing it only tags a type.
 */
package unnamed;

public interface DataSource extends ValidateErrorInfoProvider {
  // 仅用于标记
}
