/*
 * Lists frame rate modes: Undefined first at ordinal 0, then twenty-three constants ending in p
 * and twenty-three ending in i, with the same numeric parts in the same order. Reordering or
 * inserting constants changes the ordinal of every later one.
 */
package unnamed;

public enum FrameRateMode {
   Undefined,
   Value120p,
   Value100p,
   Value60p,
   Value50p,
   Value30p,
   Value25p,
   Value24p,
   Value2398p,
   Value2997p,
   Value5994p,
   Value1998p,
   Value1499p,
   Value1250p,
   Value1200p,
   Value1199p,
   Value1000p,
   Value999p,
   Value600p,
   Value599p,
   Value500p,
   Value4995p,
   Value2400p,
   Value11988p,
   Value120i,
   Value100i,
   Value60i,
   Value50i,
   Value30i,
   Value25i,
   Value24i,
   Value2398i,
   Value2997i,
   Value5994i,
   Value1998i,
   Value1499i,
   Value1250i,
   Value1200i,
   Value1199i,
   Value1000i,
   Value999i,
   Value600i,
   Value599i,
   Value500i,
   Value4995i,
   Value2400i,
   Value11988i;
}
