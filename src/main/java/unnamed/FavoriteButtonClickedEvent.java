/*
 * Log event named FavoriteButtonClicked with type code 38023. FIELDS lists four column specs, for
 * status, mode, favorite function and item number, each built with the same flag and limit
 * arguments.
 */
package unnamed;

public final class FavoriteButtonClickedEvent extends ActionElement {

    /**
     * The columns come from the caller; FIELDS is a separate static array.
     */
    public FavoriteButtonClickedEvent(ColumnSpec[] columnSpecs) {
        super(columnSpecs);
    }

    public static final ColumnSpec[] FIELDS = { new ColumnImpl(LogKey.STATUS, true, null, 0, 200),
            new ColumnImpl(LogKey.MODE, true, null, 0, 200),
            new ColumnImpl(LogKey.FAVORITE_FUNCTION, true, null, 0, 200),
            new ColumnImpl(LogKey.ITEM_NUMBER, true, null, 0, 200)
    };

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public final int getType() {
        return 38023;
    }

    @Override
    public final String getName() {
        return "FavoriteButtonClicked";
    }
}
