/*
 * Lists focus-area modes in a fixed order: Unknown first, then thirteen plain modes, then a
 * lock-on counterpart for each of those in the same order. Ordinals follow this order, so
 * inserting a constant shifts every later ordinal.
 */
package unnamed;

public enum FocusAreaMode {
   Unknown,
   Wide,
   Zone,
   Center,
   FlexibleSpotS,
   FlexibleSpotM,
   FlexibleSpotL,
   ExpandFlexibleSpot,
   FlexibleSpot,
   FlexibleSpotXS,
   FlexibleSpotXL,
   FlexibleSpotFreeSize1,
   FlexibleSpotFreeSize2,
   FlexibleSpotFreeSize3,
   LockOnAFWide,
   LockOnAFZone,
   LockOnAFCenter,
   LockOnAFFlexibleSpotS,
   LockOnAFFlexibleSpotM,
   LockOnAFFlexibleSpotL,
   LockOnExpandFlexibleSpot,
   LockOnAFFlexibleSpot,
   LockOnAFFlexibleSpotXS,
   LockOnAFFlexibleSpotXL,
   LockOnAFFlexibleSpotFreeSize1,
   LockOnAFFlexibleSpotFreeSize2,
   LockOnAFFlexibleSpotFreeSize3;

   FocusAreaMode() {
   }
}
