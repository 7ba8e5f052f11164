/*
 * Five quality levels, each carrying its number from 1 to 5 as value.
 */
package unnamed;

public enum MonitoringQualityLevel
{
    LEVEL_1(1),
    LEVEL_2(2),
    LEVEL_3(3),
    LEVEL_4(4),
    LEVEL_5(5);
    
    public final int value;
    
    private MonitoringQualityLevel(final int value) {
        this.value = value;
    }
}
