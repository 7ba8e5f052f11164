package unnamed;

/**
 * The image stabilization's steady shot adjust, sent by name (the monitor's onShootingMode):
 * CameraControlTask codes the two settings 2 and 3 in this order (StabilizationCodes).
 */
public enum SteadyShotAdjust {
    Auto,
    Manual
}
