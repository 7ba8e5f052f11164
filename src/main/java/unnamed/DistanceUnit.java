package unnamed;

/** The unit of the zoom meter's value; the bar's full scale for millimetres is 99. */
public enum DistanceUnit {
    MILLIMETRE
}
