package unnamed;

/**
 * Where a user action came from, as the action log names it: ViewScreenLogEvent.sendLogEvent
 * records the constant's name; the button click events of the catalog links pass Connect.
 */
public enum ActionSource {
    Connect,
    IntroduceSubscription,
    StarRatePopUp
}
