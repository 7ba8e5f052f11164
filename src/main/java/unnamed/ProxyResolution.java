/*
 * Two-value enum whose constants, HighRes and Proxy, have ordinals 0 and 1.
 */
package unnamed;

public enum ProxyResolution {
   HighRes,
   Proxy
}
