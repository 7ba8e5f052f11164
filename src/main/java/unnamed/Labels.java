package unnamed;

/**
 * Steps of a value class's toString: a builder started with, or extended by, four or five parts
 * in order.
 */
public final class Labels {

    private Labels() {
    }

    public static StringBuilder start(String first, Object second, String third, Object fourth, String fifth) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second).append(third).append(fourth).append(fifth);
        return sb;
    }

    public static void append(StringBuilder sb, Object first, Object second, Object third, Object fourth) {
        sb.append(first).append(second).append(third).append(fourth);
    }
}
