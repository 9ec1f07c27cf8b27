package checks;

public final class ParamChecks {
    // Throws when `value` is null, naming the parameter.
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " == null");
        }
    }
}
