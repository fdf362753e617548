package app.tracking;

public final class LongValue extends ValueWrapper<Long> {
    public LongValue(Long value) {
        super(value);
    }
}
