package unnamed;

/** The metering mode. */
public enum MeteringMode {
    Undefined,
    Multi,
    CenterWeighted,
    CenterWeightedAverage,
    EntireScreenAvg,
    SpotStandard,
    SpotLarge,
    CenterSpot,
    MultiSpot,
    Average,
    Highlight,
    MemoryA
}
