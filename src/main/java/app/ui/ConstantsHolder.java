package app.ui;

/**
 * Holds the shared constant that EmptyClickListener reads.
 */
public final class ConstantsHolder {
    public static final int value = 0;
}
