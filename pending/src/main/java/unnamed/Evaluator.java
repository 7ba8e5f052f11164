package unnamed;

public abstract interface Evaluator {
   /**
    * Returns the value for input at the given fraction.
    */
   abstract Object evaluate(EvaluationInput input, float fraction);
}
