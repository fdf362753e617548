/*
 * Singleton registry whose getPrimaryOption returns the shared PrimaryOption. PrimaryOption and
 * SecondaryOption are each built once, behind private constructors.
 */
package unnamed;

public final class OptionRegistry {
    public static final OptionRegistry INSTANCE = new OptionRegistry();

    /**
     * Set when OptionRegistry's class loads, and reuses PrimaryOption.INSTANCE.
     */
    private static final PrimaryOption primaryOption = PrimaryOption.INSTANCE;

    private OptionRegistry() {
    }

    public final PrimaryOption getPrimaryOption() {
        return primaryOption;
    }

    public static final class PrimaryOption {
        public static final PrimaryOption INSTANCE = new PrimaryOption();

        private PrimaryOption() {
        }
    }

    public static final class SecondaryOption {
        public static final SecondaryOption INSTANCE = new SecondaryOption();

        private SecondaryOption() {
        }
    }
}
