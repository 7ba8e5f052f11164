/*
 * Advances a damped spring toward targetPosition on each getInterpolation call, integrating from
 * the previous call's time to the new one and keeping position and velocity between calls.
 * isRunning compares an energy-like measure of the remaining motion with threshold to say whether
 * the spring is still moving.
 */
package unnamed;

/**
 * Spring-based interpolator.
 * <p>
 * Simulates a damped spring with a fixed number of integration steps per elapsed time,
 * with optional bouncing at 0 and 1 and a threshold for detecting that the spring has settled.
 * </p>
 */
public final class SpringInterpolator2 implements AnimationInterpolator {
  public double dampingCoefficient;
  public double targetPosition;
  public float threshold;
  public float mass;
  public float position;
  public int bounceFlags;
  public float startTime;
  public float velocity;
  public double springConstant;

  @Override
  public final float getInterpolation(float currentTime) {
    double deltaTime = currentTime - startTime;
    if (deltaTime == 0.0) {
      return (float) position;
    }
    double k = springConstant;
    double c = dampingCoefficient;
    // The step count shrinks as the interval grows: with k 100, mass 1 and 0.05 elapsed, the
    // factor is 10 * 0.05 * 4 = 2, giving 1 + 9/2, cut to 5 steps of 0.01.
    double daterpl = Math.sqrt(k / (double) mass) * deltaTime * 4.0;
    int iterations = (int) (1.0 + 9.0 / daterpl);
    double stepDt = deltaTime / iterations;
    int i = 0;
    while (i < iterations) {
      double x0 = position;
      double t = targetPosition;
      double v0 = velocity;
      // Each step is a midpoint method: acceleration from spring force and damping at the start
      // gives a half-step velocity and position, and the acceleration there drives the full
      // velocity change.
      double a0 = (-k * (x0 - t) - c * v0) / mass;
      double vHalf = v0 + (a0 * stepDt) / 2.0;

      double dX = vHalf * stepDt;
      double xHalf = x0 + dX / 2.0;

      double aHalf = (-k * (xHalf - t) - c * vHalf) / mass;
      double dV = aHalf * stepDt;

      velocity = (float) (v0 + dV);
      position = (float) ((dV / 2.0 + v0) * stepDt + x0);

      // Bit 1 reflects the spring off 0 and bit 2 off 1, mirroring position and reversing
      // velocity; position 1.1 with bit 2 set becomes 0.9.
      if (bounceFlags > 0) {
        if (position < 0.0f && (bounceFlags & 1) == 1) {
          position = -position;
          velocity = -velocity;
        }
        if (position > 1.0f && (bounceFlags & 2) == 2) {
          position = 2.0f - position;
          velocity = -velocity;
        }
      }
      ++i;
    }
    // Storing the time makes the next call integrate only the new interval, and a call with the
    // same time returns position untouched.
    startTime = currentTime;
    return (float) position;
  }

  @Override
  public final float getDuration() {
    // Zero, because the end is found through isRunning rather than a fixed length.
    return 0.0f;
  }

  @Override
  public final boolean isRunning() {
    double lSquares = (this.position - this.targetPosition) * (this.position - this.targetPosition);
    double rSquares = this.velocity * this.velocity * (double) this.mass;
    // This equals the square root of displacement squared plus mass times velocity squared over k;
    // running ends once it drops to threshold or below.
    return Math.sqrt((rSquares + lSquares * this.springConstant) / this.springConstant)
        > (double) this.threshold;
  }
}
