package unnamed;

/** Ids of the bindable variables of the data bindings (what the data-binding compiler generates as BR). */
public class BR {
    public static final int _all = 0;
    public static final int model = 1;
}
