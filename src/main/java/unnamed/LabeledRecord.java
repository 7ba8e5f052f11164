package unnamed;

public final class LabeledRecord extends ControlRequest {
   /**
    * label stays null until set; the constructor only passes function on to ControlRequest.
    */
   public String label;

   public LabeledRecord(AfFunction function) {
      super(function);
   }
}
