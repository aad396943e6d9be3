/*
 * Static helpers that build strings by concatenation, either directly with the + operator or
 * through a StringBuilder a caller starts and then extends.
 */
package app.strings;

public class StringConcat {
    public static String concatInt(String base, int value) {
        return base + value;
    }

    public static String concatObject(String prefix, Object value) {
        // A null value is converted to the text "null".
        return prefix + value;
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static String appendBoth(StringBuilder builder, String left, String right) {
        builder.append(left);
        builder.append(right);
        return builder.toString();
    }
}
