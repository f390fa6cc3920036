/*
 * Evaluates calculator expression text with a recursive-descent parser: evaluate resets the shared
 * text and pos, then each parse level consumes the characters it owns and returns a double, from
 * lowest precedence (+ and -) down to numbers, constants, brackets and functions. Every failure,
 * from an unknown character or missing bracket to division by zero or a NaN or infinite value, is
 * thrown as ArithmeticException and turned into the error text by evaluate. Because text and pos
 * are instance fields, one engine must not evaluate two expressions at once; degreeMode is static
 * and so shared by every engine.
 */
package app.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Evaluates the expressions the calculator keys build, such as "12+3×4", "2π", "sin(30)", "5×-2",
 * "3!", "50%", "√9", "e^2", "10^3", "4^(-1)" or "1.5E3". The result is plain decimal text, or
 * "Error!" for anything that cannot be evaluated.
 */
public class CalculatorEngine {

    /**
     * True: sin, cos and tan take degrees and their inverses answer in degrees. False: radians.
     */
    public static boolean degreeMode = false;

    /**
     * Returned both for leftover unread text and for any ArithmeticException, so callers cannot
     * tell the causes apart.
     */
    private static final String ERROR = "Error!";

    /**
     * Each name must be followed by '(' ("ln5" fails with expected ( ); their first letters a, s,
     * c, t and l are the ones startsOperand accepts, which lets "2sin(30)" parse as a product.
     */
    private static final String[] FUNCTIONS = {"arcsin", "arccos", "arctan", "sin", "cos", "tan", "ln", "lg"};

    /**
     * Parser state: text is the expression and pos the index of the next unread character; every
     * parse method advances pos past exactly what it consumes.
     */
    private String text;
    private int pos;

    /**
     * Returns the value of the expression, rounded to 15 significant digits without trailing
     * zeros ("0.3", "24", "-0.5"); values from 1E15 up or below 1E-9 are written as "1.5E20".
     */
    public String evaluate(String expression) {
        try {
            text = expression;
            pos = 0;
            double value = parseExpression();
            // Parsing stops at the first character no rule takes, such as ')' in "2)" or '×' at
            // the end of "3×"... the latter fails earlier in parsePrimary, but a stray ')' only
            // shows up here as text left unread.
            if (pos != text.length()) {
                return ERROR;
            }
            // format needs a finite value, since new BigDecimal(double) throws
            // NumberFormatException for NaN or infinity, which this catch would not handle.
            return format(check(value));
        } catch (ArithmeticException error) {
            return ERROR;
        }
    }

    // expression := term (('+' | '-') term)*
    private double parseExpression() {
        // Left-associative: "10-2-3" folds as (10-2)-3 = 5, because each term is combined with the
        // running value before the next one is read.
        double value = parseTerm();
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == '+') {
                pos++;
                value = check(value + parseTerm());
            } else if (c == '-') {
                pos++;
                value = check(value - parseTerm());
            } else {
                break;
            }
        }
        return value;
    }

    // term := unary (('×' | '÷') unary | unary written right after it)*
    private double parseTerm() {
        // Binds tighter than + and -: "12+3×4" is 12 plus the term 3×4, giving 24.
        double value = parseUnary();
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == '×') {
                pos++;
                value = check(value * parseUnary());
            } else if (c == '÷') {
                pos++;
                double divisor = parseUnary();
                // Tested before dividing, since 1/0.0 gives Infinity rather than failing; "5÷0"
                // becomes the error text.
                if (divisor == 0) {
                    throw new ArithmeticException("division by zero");
                }
                value = check(value / divisor);
            } else if (startsOperand(c)) {
                // "2π", "3(4)", "2sin(30)", "(1)(2)": an operand written against another is a product.
                value = check(value * parseUnary());
            } else {
                break;
            }
        }
        return value;
    }

    // unary := '-' unary | '+' unary | '√' unary | power
    private double parseUnary() {
        if (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == '-') {
                pos++;
                // Recursive, so "--3" is 3 and "5×-2" works: parseTerm reads × and this call takes
                // the minus. The sign applies after the power: "-2^2" is -(2^2) = -4.
                return -parseUnary();
            }
            if (c == '+') {
                pos++;
                return parseUnary();
            }
            if (c == '√') {
                pos++;
                // The root takes a whole unary, power included: "√9^2" is √81 = 9, and "√-4"
                // reaches the negative check below.
                double value = parseUnary();
                if (value < 0) {
                    throw new ArithmeticException("root of a negative number");
                }
                return Math.sqrt(value);
            }
        }
        return parsePower();
    }

    // power := postfix ('^' unary)?, so "2^3^2" is 2^(3^2) and "2^-1" is 0.5
    private double parsePower() {
        double base = parsePostfix();
        if (pos < text.length() && text.charAt(pos) == '^') {
            pos++;
            // The exponent goes through parseUnary, so "2^-1" needs no brackets; Math.pow of a
            // negative base with a non-whole exponent, e.g. "(-8)^(1/3)", is NaN and fails in
            // check.
            return check(Math.pow(base, parseUnary()));
        }
        return base;
    }

    // postfix := primary ('!' | '%')*
    private double parsePostfix() {
        double value = parsePrimary();
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == '!') {
                pos++;
                // Postfix binds tighter than ^: "2^3!" is 2^6 = 64, and "3!^2" is 6^2 = 36; "3!!"
                // applies factorial twice, giving 720.
                value = factorial(value);
            } else if (c == '%') {
                pos++;
                // Only divides by 100: "50%" is 0.5 and "200×5%" is 200 × 0.05 = 10; it does not
                // take a percentage of a preceding sum.
                value = value / 100;
            } else {
                break;
            }
        }
        return value;
    }

    // primary := number | 'π' | 'e' | '(' expression ')' | function '(' expression ')'
    private double parsePrimary() {
        if (pos >= text.length()) {
            throw new ArithmeticException("operand missing");
        }
        char c = text.charAt(pos);
        // A leading point starts a number too, so ".5" is read here; a lone "." fails in
        // parseNumber for having no digits.
        if (Character.isDigit(c) || c == '.') {
            return parseNumber();
        }
        if (c == 'π') {
            pos++;
            return Math.PI;
        }
        // Only lower-case e is the constant; upper-case E is taken solely inside parseNumber as an
        // exponent marker.
        if (c == 'e') {
            pos++;
            return Math.E;
        }
        if (c == '(') {
            pos++;
            double value = parseExpression();
            expect(')');
            return value;
        }
        // Reached only after digits, constants and '(' are ruled out; a letter matching no name
        // falls through to the error below.
        for (String name : FUNCTIONS) {
            if (text.startsWith(name, pos)) {
                pos += name.length();
                expect('(');
                double argument = parseExpression();
                expect(')');
                return function(name, argument);
            }
        }
        throw new ArithmeticException("unexpected " + c);
    }

    // number := digits ['.' digits] ['E' ['+' | '-'] digits], where "3." and ".5" are allowed
    private double parseNumber() {
        int start = pos;
        // Counts integer and fraction digits together, so "3." and ".5" pass but "." does not.
        int digits = 0;
        while (pos < text.length() && Character.isDigit(text.charAt(pos))) {
            pos++;
            digits++;
        }
        if (pos < text.length() && text.charAt(pos) == '.') {
            pos++;
            while (pos < text.length() && Character.isDigit(text.charAt(pos))) {
                pos++;
                digits++;
            }
        }
        if (digits == 0) {
            throw new ArithmeticException("number without digits");
        }
        // "1.5E3" is read whole and handed to Double.parseDouble as one literal, giving 1500.
        if (pos < text.length() && text.charAt(pos) == 'E') {
            pos++;
            if (pos < text.length() && (text.charAt(pos) == '-' || text.charAt(pos) == '+')) {
                pos++;
            }
            int exponentStart = pos;
            while (pos < text.length() && Character.isDigit(text.charAt(pos))) {
                pos++;
            }
            if (pos == exponentStart) {
                throw new ArithmeticException("exponent missing");
            }
        }
        // Without this, the implicit product in parseTerm would read ".3" as a new operand and
        // "1.2.3" would evaluate as 1.2 × 0.3.
        if (pos < text.length() && text.charAt(pos) == '.') {
            throw new ArithmeticException("second point in a number");
        }
        // Double.parseDouble gives Infinity for a literal such as "1E400", which check then
        // rejects.
        return check(Double.parseDouble(text.substring(start, pos)));
    }

    private double function(String name, double x) {
        switch (name) {
            case "sin":
                return snap(Math.sin(toAngle(x)));
            case "cos":
                return snap(Math.cos(toAngle(x)));
            case "tan": {
                // tan is sin over cos with both snapped, so tan(90) in degrees finds cos snapped
                // to 0 and fails instead of returning a huge number.
                double cos = snap(Math.cos(toAngle(x)));
                if (cos == 0) {
                    throw new ArithmeticException("tan undefined");
                }
                return check(snap(Math.sin(toAngle(x))) / cos);
            }
            case "arcsin":
                // Math.asin and Math.acos give NaN outside [-1, 1], so "arcsin(2)" fails in check;
                // arctan accepts any finite input.
                return fromAngle(check(Math.asin(x)));
            case "arccos":
                return fromAngle(check(Math.acos(x)));
            case "arctan":
                return fromAngle(Math.atan(x));
            case "ln":
                // Math.log gives -Infinity for 0 and NaN for a negative, both rejected by check.
                return check(Math.log(x));
            default:
                // Reached only for "lg", the last FUNCTIONS name: base-10 logarithm, so lg(1000) =
                // 3.
                return check(Math.log10(x));
        }
    }

    private double toAngle(double x) {
        return degreeMode ? Math.toRadians(x) : x;
    }

    private double fromAngle(double x) {
        return degreeMode ? Math.toDegrees(x) : x;
    }

    // sin(180°) and cos(π/2) come out near 1E-16 instead of 0.
    private static double snap(double x) {
        // In radians Math.sin(Math.PI) is about 1.2E-16, under the 1E-15 cut, so sin(π) reports 0.
        return Math.abs(x) < 1e-15 ? 0 : x;
    }

    private static double factorial(double x) {
        // Only whole non-negative values: "2.5!" and "(-1)!" fail, while 0! and 1! skip the loop
        // and give 1.
        if (x < 0 || x != Math.rint(x)) {
            throw new ArithmeticException("factorial of " + x);
        }
        double result = 1;
        // Stops once the product overflows to Infinity, so "1000!" ends early and check reports
        // it; 170! is the largest that stays finite.
        for (int i = 2; i <= x && !Double.isInfinite(result); i++) {
            result *= i;
        }
        return check(result);
    }

    private void expect(char c) {
        if (pos >= text.length() || text.charAt(pos) != c) {
            throw new ArithmeticException("expected " + c);
        }
        pos++;
    }

    private static boolean startsOperand(char c) {
        // Any other character ends the term, and evaluate then reports it as leftover text.
        return Character.isDigit(c) || c == '.' || c == 'π' || c == 'e' || c == '(' || c == '√'
                || c == 'a' || c == 's' || c == 'c' || c == 't' || c == 'l';
    }

    private static double check(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new ArithmeticException("out of range");
        }
        return value;
    }

    private static String format(double value) {
        if (value == 0) {
            // Zero returns early: its size is below 1E-9, so the branch below would otherwise
            // write "0E0"; -0.0 also compares equal, so no "-0" is shown.
            return "0";
        }
        // new BigDecimal(double) takes the exact binary value, so 0.1+0.2 arrives as
        // 0.3000000000000000444…; rounding to 15 significant digits and stripping zeros leaves
        // 0.3.
        BigDecimal decimal = new BigDecimal(value).round(new MathContext(15, RoundingMode.HALF_UP)).stripTrailingZeros();
        double size = Math.abs(decimal.doubleValue());
        if (size >= 1e15 || size < 1e-9) {
            // The power of ten of the leading digit: 1.5E20 strips to unscaled 15 with scale -19
            // and precision 2, so 2 + 19 - 1 = 20, and moving the point left 20 places gives
            // "1.5".
            int exponent = decimal.precision() - decimal.scale() - 1;
            return decimal.movePointLeft(exponent).toPlainString() + "E" + exponent;
        }
        return decimal.toPlainString();
    }
}
