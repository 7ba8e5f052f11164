/*
 * Combines ValueHolder and ValueAccessor and adds a getter for a settings object.
 */
package unnamed;

public interface DescriptorWithSettings extends ValueHolder, ValueAccessor {
    CollectFlowContinuation getSettings();
}
