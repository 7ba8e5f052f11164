package unnamed;

/**
 * The function of the remote touch operation, named by RemoteTouchRequest.value; its ordinal n is
 * written as FunctionOfRemoteTouchOperation n + 1.
 */
public enum RemoteTouchFunction {
    TrackingAF
}
