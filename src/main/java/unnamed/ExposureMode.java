/*
 * Seven exposure modes. Ordinals follow declaration order, starting with OFF at 0.
 */
package unnamed;

public enum ExposureMode {
   OFF,
   SDR,
   HDR,
   CINE_EI,
   CINE_EI_QUICK,
   CUSTOM,
   FLEXIBLE_ISO;
}
