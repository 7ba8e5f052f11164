/*
 * StateHolderBase subclass adding only a public, mutable ViewController delegate field.
 */
package unnamed;

public final class StateHolder2 extends StateHolderBase {

    public ViewController delegate;
}
