/*
 * Feeds expression strings straight to CalculatorEngine.evaluate and compares the strings it
 * returns. The tests cover precedence, signs, implicit products, postfix operators, exponent
 * notation, error cases and both angle modes. Results carry at most 15 significant digits with no
 * trailing zeros: 0.1+0.2 gives "0.3" and 1÷3 gives "0.333333333333333". Anything that cannot be
 * evaluated returns "Error!".
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class CalculatorEngineTest {
    private final CalculatorEngine engine = new CalculatorEngine();

    @After
    public void radians() {
        // degreeMode is static, so a test that switches to degrees must not leave it set for the
        // next test.
        CalculatorEngine.degreeMode = false;
    }

    private void check(String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            // Arguments come in pairs of expression then expected result, and the expression is
            // used as the assertion message.
            assertEquals(pairs[i], pairs[i + 1], engine.evaluate(pairs[i]));
        }
    }

    @Test
    public void precedenceSignsAndImplicitProducts() {
        // Powers group from the right, so 2^3^2 = 2^9 = 512. A leading minus applies after the
        // power, so -2^2 = -(2²) = -4.
        check("12+3×4", "24", "2^3^2", "512", "-2^2", "-4", "5--3", "8", "5×-2", "-10", "2^-1", "0.5",
                "2π", "6.28318530717959", "3(4)", "12", "(1+1)(2)", "4", "2√9", "6", "2sin(0)", "0",
                "0.1+0.2", "0.3", ".5+.5", "1", "1÷3", "0.333333333333333");
    }

    @Test
    public void postfixPowersAndNotation() {
        // A percent is divided by 100 on its own: 200+10% = 200 + 0.1 = 200.1, not 10% of 200.
        // 10^20 and 10^(-10) come back in E notation.
        check("50%", "0.5", "200+10%", "200.1", "3!", "6", "0!", "1", "√9", "3", "√(8+8)", "4",
                "e^2", "7.38905609893065", "10^3", "1000", "4^(-1)", "0.25", "3^2", "9",
                "lg(1000)", "3", "ln(e)", "1", "1.5E3", "1500", "2E-3", "0.002",
                "10^20", "1E20", "10^(-10)", "1E-10", "1E20×10", "1E21");
    }

    @Test
    public void whatCannotBeEvaluatedIsAnError() {
        // "sin30" without a bracket is an error, as are unbalanced brackets, dangling operators, a
        // bare E and empty input.
        for (String bad : new String[]{"1÷0", "3.5!", "(-3)!", "171!", "√-4", "ln(0)", "lg(-1)", "0^(-1)",
                "arcsin(2)", "(1+2", "1+2)", "5×", "×5", "2E", "3.2.5", "sin30", "", "."}) {
            assertEquals(bad, "Error!", engine.evaluate(bad));
        }
    }

    @Test
    public void anglesFollowDegreeMode() {
        check("sin(π)", "0", "cos(π÷2)", "0", "tan(π÷4)", "1", "arctan(1)×4", "3.14159265358979");
        // tan(π÷2) is an error even though π is not exact in double precision.
        assertEquals("Error!", engine.evaluate("tan(π÷2)"));
        CalculatorEngine.degreeMode = true;
        // In degrees, the inverse functions also return degrees: arcsin(0.5) = 30.
        check("sin(30)", "0.5", "cos(60)", "0.5", "tan(45)", "1", "cos(90)", "0",
                "arcsin(0.5)", "30", "arccos(0.5)", "60", "arctan(1)", "45");
        assertEquals("Error!", engine.evaluate("tan(90)"));
    }
}
