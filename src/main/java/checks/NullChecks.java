package checks;

/**
 * Argument checks for the app.context classes.
 */
public final class NullChecks {

  private NullChecks() {
  }

  /** Throws when a parameter that must not be null is null, naming the parameter. */
  public static void checkNotNullParameter(Object value, String paramName) {
    if (value == null) {
      throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
    }
  }
}
