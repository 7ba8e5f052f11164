package unnamed;

public final class QualityRange extends PositionedValue {
    public final int qualityLevel;
    public final int sharpnessLevel;

    public QualityRange(int position, int qualityLevel, int sharpnessLevel) throws FormatException {
        super(position, 3);
        // Both levels must lie in 0 to 10 inclusive; otherwise the shared FormatException instance
        // is thrown.
        if (qualityLevel < 0 || qualityLevel > 10 || sharpnessLevel < 0 || sharpnessLevel > 10) {
            throw FormatException.getInstance();
        }
        this.qualityLevel = qualityLevel;
        this.sharpnessLevel = sharpnessLevel;
    }
}
