/*
 * Fills a switch table for RequestType whose slots follow enum positions and hold the case numbers
 * 1 to 12. Slot order differs from case order: for example slot 3 holds case 1 and slot 0 holds
 * case 4. Slots never written stay 0 and match no case.
 */
package unnamed;

/**
 * Switch table for {@link RequestType}.
 */
public abstract class RequestTypeMap {
  public static final int[] $SwitchMap$unnamed$RequestType;

  static {
    int[] ordinals = new int[RequestType.values().length];
    try {
      // Each block reads RequestType.Companion and keeps nothing from it. Every write has its own
      // try, so a NoSuchFieldError skips only that slot and the remaining ones still fill.
      RequestTypeCompanion companion = RequestType.Companion;
      ordinals[3] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      RequestTypeCompanion companion = RequestType.Companion;
      ordinals[7] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      RequestTypeCompanion companion = RequestType.Companion;
      ordinals[8] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      RequestTypeCompanion companion = RequestType.Companion;
      ordinals[0] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      RequestTypeCompanion companion = RequestType.Companion;
      ordinals[1] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      RequestTypeCompanion companion = RequestType.Companion;
      ordinals[2] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      RequestTypeCompanion companion = RequestType.Companion;
      ordinals[4] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      RequestTypeCompanion companion = RequestType.Companion;
      ordinals[5] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      RequestTypeCompanion companion = RequestType.Companion;
      ordinals[6] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      RequestTypeCompanion companion = RequestType.Companion;
      ordinals[9] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      RequestTypeCompanion companion = RequestType.Companion;
      ordinals[10] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      RequestTypeCompanion companion = RequestType.Companion;
      ordinals[11] = 12;
    } catch (NoSuchFieldError e) {}
    // The table is built in a local and stored once at the end, since a static final field can be
    // assigned only once.
    $SwitchMap$unnamed$RequestType = ordinals;
  }
}
