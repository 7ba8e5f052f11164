package unnamed;

/**
 * The screen or source of a user action, as the action log names it: ViewScreenLogEvent.sendLogEvent
 * records the constant's name (MainActivity sends the screen it switches to and the startup guides
 * it opens; the catalog links' click events pass Connect).
 */
public enum ActionSource {
    Connect,
    Monitoring,
    Player,
    Account,
    IntroduceFunctions,
    IntroduceSubscription,
    WhatsNew,
    StarRatePopUp,
    Undefined
}
