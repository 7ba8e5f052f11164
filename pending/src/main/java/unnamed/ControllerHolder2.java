/*
 * Abstract base that exposes one public, mutable ViewController field.
 */
package unnamed;

public abstract class ControllerHolder2 {

    public ViewController controller;
}
