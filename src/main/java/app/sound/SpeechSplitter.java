package app.sound;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a number into the tokens it is read aloud with in Chinese: "-" for a negative, the integer
 * part as digits with the units 拾 佰 仟 万 亿 (zeros read the usual way: 1005 → 1 仟 0 5,
 * 120000 → 1 拾 2 万), then "." and each decimal digit, then "E" and the exponent read the same way.
 */
public final class SpeechSplitter {
    // The builder the last split was made from.
    public static Builder builder;

    private static final String[] UNITS = {"", "拾", "佰", "仟"};

    private final String number;

    public SpeechSplitter(String number, Builder source) {
        this.number = number;
    }

    public List<String> split() {
        ArrayList<String> tokens = new ArrayList<>();
        String mantissa = number;
        String exponent = null;
        int e = Math.max(number.indexOf('E'), number.indexOf('e'));
        if (e >= 0) {
            mantissa = number.substring(0, e);
            exponent = number.substring(e + 1);
        }
        readSigned(mantissa, tokens);
        if (exponent != null) {
            tokens.add("E");
            readSigned(exponent.startsWith("+") ? exponent.substring(1) : exponent, tokens);
        }
        return tokens;
    }

    private static void readSigned(String text, List<String> tokens) {
        if (text.startsWith("-")) {
            tokens.add("-");
            text = text.substring(1);
        }
        int dot = text.indexOf('.');
        String integer = dot >= 0 ? text.substring(0, dot) : text;
        String digits = integer.replaceFirst("^0+", "");
        if (digits.isEmpty()) {
            tokens.add("0");
        } else {
            readInteger(digits, tokens);
        }
        if (dot >= 0) {
            tokens.add(".");
            for (char c : text.substring(dot + 1).toCharArray()) {
                tokens.add(String.valueOf(c));
            }
        }
    }

    /** Reads digits without leading zeros: above 8 digits the part before 亿, above 4 the part before 万. */
    private static void readInteger(String digits, List<String> tokens) {
        int split = digits.length() > 8 ? 8 : digits.length() > 4 ? 4 : 0;
        if (split == 0) {
            boolean zero = false;
            for (int i = 0; i < digits.length(); i++) {
                char c = digits.charAt(i);
                if (c == '0') {
                    zero = true;
                    continue;
                }
                if (zero) {
                    tokens.add("0");
                    zero = false;
                }
                tokens.add(String.valueOf(c));
                String unit = UNITS[digits.length() - 1 - i];
                if (!unit.isEmpty()) {
                    tokens.add(unit);
                }
            }
            return;
        }
        String low = digits.substring(digits.length() - split);
        readInteger(digits.substring(0, digits.length() - split), tokens);
        tokens.add(split == 8 ? "亿" : "万");
        String rest = low.replaceFirst("^0+", "");
        if (!rest.isEmpty()) {
            // A zero is read when the lower part does not start at its highest place (1 亿 0 1).
            if (low.charAt(0) == '0') {
                tokens.add("0");
            }
            readInteger(rest, tokens);
        }
    }

    public static final class Builder {
        public String number;
    }
}
