/*
 * Callback with three hooks that take a UiEvent, an InitiatorFailure and a Clock.
 */
package unnamed;

public interface ViewCallback {
   void onStart(UiEvent event);

   void onResult(InitiatorFailure failure);

   void onUpdate(Clock clock);
}
