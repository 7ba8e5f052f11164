package unnamed;

public final class LabeledRecord extends BaseRecord {
   /**
    * label stays null until set; the constructor only passes function on to BaseRecord.
    */
   public String label;

   public LabeledRecord(AfFunction function) {
      super(function);
   }
}
