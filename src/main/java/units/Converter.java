package units;

/**
 * A converter for one category of units: its base unit, and a value taken from one unit into
 * another of the same category.
 */
public interface Converter {
    String getUnitName();

    double convert(String fromUnit, String toUnit, double fromValue);
}
