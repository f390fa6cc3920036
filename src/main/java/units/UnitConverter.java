/*
 * Converts a number from one unit to another within one category, where each unit is identified by
 * a display string loaded from Android string resources through the stored Context. convert
 * switches on the category field. Some categories keep their pair table inline and compare the
 * unit strings with the result of context.getResources().getString. The others hand off to a
 * private helper that tests each unit through StringResources.matches. Every table lists only
 * pairs that have one fixed unit on one side, the unit getUnitName returns for the same category,
 * and unmatched requests return fromValue for equal strings and 0 otherwise. bmiCategory is a
 * standalone range lookup that reads no state.
 */
package units;

import android.content.Context;

import util.StringResources;

/**
 * Nothing is cached: every call reads unit names again through context, so the unit strings a
 * caller passes must be the ones this same context yields.
 */
public class UnitConverter implements Converter {
    /**
     * Selects both the name in getUnitName and the table in convert. Values 0 to 12 have their own
     * cases, and every other value, negatives included, falls to default, which uses 2131820979
     * and convertMass in the two switches. It is final, so an instance never changes tables.
     */
    public final int category;
    /**
     * Every resource lookup goes through this field, so a null context throws NullPointerException
     * on the first lookup. It is public and not final, so replacing it changes which strings later
     * calls compare against.
     */
    public Context context;

    /**
     * Stores both arguments without checking them; any int is accepted as a category because the
     * default branches absorb unknown values.
     */
    public UnitConverter(Context context, int category) {
        this.category = category;
        this.context = context;
    }

    // Base unit of the category, the one every conversion goes to or from
    @Override
    public String getUnitName() {
        // Each case here must name the same resource that sits on one side of every pair in the
        // same-numbered branch of convert; adding or renumbering a category means changing both
        // switches together.
        switch (category) {
            case 0:
                return context.getResources().getString(2131820579);
            case 1:
                return context.getResources().getString(2131820599);
            case 2:
                return context.getResources().getString(2131820665);
            case 3:
                return context.getResources().getString(2131820683);
            case 4:
                return context.getResources().getString(2131820696);
            case 5:
                return context.getResources().getString(2131820720);
            case 6:
                return context.getResources().getString(2131820763);
            case 7:
                return context.getResources().getString(2131820869);
            case 8:
                return context.getResources().getString(2131820881);
            case 9:
                return context.getResources().getString(2131820912);
            case 10:
                return context.getResources().getString(2131820927);
            case 11:
                return context.getResources().getString(2131820939);
            case 12:
                return context.getResources().getString(2131820961);
            // The default returns 2131820979, the unit convertMass pairs with every other one, so
            // both switches treat unknown categories alike.
            default:
                return context.getResources().getString(2131820979);
        }
    }

    /**
     * The result comes from the first branch whose from and to strings both match; no chaining
     * through the fixed unit happens, so one call converts only one listed pair. In the inline
     * tables equals is called on fromUnit, so fromUnit must not be null there. NaN and infinite
     * fromValue pass through the arithmetic unchanged in kind.
     */
    @Override
    public double convert(String fromUnit, String toUnit, double fromValue) {
        // Categories 0 to 4 and 10 are resolved inline with getString and equals; the rest
        // delegate to helpers that use StringResources.matches instead.
        switch (category) {
            case 0: {
                // Each forward pair multiplies and its reverse divides by the same factor: 3 units
                // of 2131820579 give 3 × 4.0 = 12, and 12 comes back as 12 / 4.0 = 3.
                if (fromUnit.equals(context.getResources().getString(2131820579)) && toUnit.equals(context.getResources().getString(2131820584))) {
                    return fromValue * 4.0;
                } else if (fromUnit.equals(context.getResources().getString(2131820584)) && toUnit.equals(context.getResources().getString(2131820579))) {
                    return fromValue / 4.0;
                } else if (fromUnit.equals(context.getResources().getString(2131820579)) && toUnit.equals(context.getResources().getString(2131820580))) {
                    // 2 units of 2131820579 give 2 × 360.0 = 720, and 720 divided by 360.0 returns
                    // 2.
                    return fromValue * 360.0;
                } else if (fromUnit.equals(context.getResources().getString(2131820580)) && toUnit.equals(context.getResources().getString(2131820579))) {
                    return fromValue / 360.0;
                } else if (fromUnit.equals(context.getResources().getString(2131820579)) && toUnit.equals(context.getResources().getString(2131820581))) {
                    // The factor 21600.0 is 60 times the 360.0 of the previous pair and 1.296E06
                    // is 60 times this one, so 1 base unit gives 360, 21600 and 1296000 across the
                    // three pairs.
                    return fromValue * 21600.0;
                } else if (fromUnit.equals(context.getResources().getString(2131820581)) && toUnit.equals(context.getResources().getString(2131820579))) {
                    return fromValue / 21600.0;
                } else if (fromUnit.equals(context.getResources().getString(2131820579)) && toUnit.equals(context.getResources().getString(2131820585))) {
                    return fromValue * 1.296E06;
                } else if (fromUnit.equals(context.getResources().getString(2131820585)) && toUnit.equals(context.getResources().getString(2131820579))) {
                    return fromValue / 1.296E06;
                } else if (fromUnit.equals(context.getResources().getString(2131820579)) && toUnit.equals(context.getResources().getString(2131820583))) {
                    // Math.PI × fromValue × 2.0 equals fromValue × 6.283185307179586, the divisor
                    // the reverse branch uses, so 1 base unit gives 6.283185307179586 and that
                    // value comes back as 1.
                    return Math.PI * fromValue * 2.0;
                } else if (fromUnit.equals(context.getResources().getString(2131820583)) && toUnit.equals(context.getResources().getString(2131820579))) {
                    return fromValue / 6.283185307179586;
                } else if (fromUnit.equals(context.getResources().getString(2131820579)) && toUnit.equals(context.getResources().getString(2131820582))) {
                    // This factor is 1000 times the previous pair's, so 1 base unit gives
                    // 6283.185307179586 here.
                    return fromValue * 6283.185307179586;
                } else if (fromUnit.equals(context.getResources().getString(2131820582)) && toUnit.equals(context.getResources().getString(2131820579))) {
                    return fromValue / 6283.185307179586;
                } else if (fromUnit.equals(toUnit)) {
                    return fromValue;
                } else
                    return 0;
            }
            case 1: {
                // This table names the other unit first in some pairs and second in others; either
                // way the fixed unit 2131820599 is one side. 2 units of 2131820600 give 2 ×
                // 2.5899881103E06 = 5179976.2206.
                if (fromUnit.equals(context.getResources().getString(2131820600)) && toUnit.equals(context.getResources().getString(2131820599))) {
                    return fromValue * 2.5899881103E06;
                } else if (fromUnit.equals(context.getResources().getString(2131820599)) && toUnit.equals(context.getResources().getString(2131820600))) {
                    return fromValue / 2.5899881103E06;
                } else if (fromUnit.equals(context.getResources().getString(2131820597)) && toUnit.equals(context.getResources().getString(2131820599))) {
                    // 1000.0 × 1000.0 equals the 1E06 the reverse branch divides by, so 4 units
                    // become 4000000 and come back as 4.
                    return fromValue * 1000.0 * 1000.0;
                } else if (fromUnit.equals(context.getResources().getString(2131820599)) && toUnit.equals(context.getResources().getString(2131820597))) {
                    return fromValue / 1E06;
                } else if (fromUnit.equals(context.getResources().getString(2131820599)) && toUnit.equals(context.getResources().getString(2131820590))) {
                    // 100.0 × (fromValue × 100.0) equals fromValue × 10000.0, matching the reverse
                    // divisor: 0.5 base units give 5000, and 5000 / 10000.0 returns 0.5.
                    return 100.0 * (fromValue * 100.0);
                } else if (fromUnit.equals(context.getResources().getString(2131820590)) && toUnit.equals(context.getResources().getString(2131820599))) {
                    return fromValue / 10000.0;
                } else if (fromUnit.equals(context.getResources().getString(2131820599)) && toUnit.equals(context.getResources().getString(2131820601))) {
                    // Uses the same 1E06 factor as the 2131820597 pair, but here the fixed unit is
                    // the from side, so the multiply runs the other way.
                    return fromValue * 1000.0 * 1000.0;
                } else if (fromUnit.equals(context.getResources().getString(2131820601)) && toUnit.equals(context.getResources().getString(2131820599))) {
                    return fromValue / 1E06;
                } else if (fromUnit.equals(context.getResources().getString(2131820599)) && toUnit.equals(context.getResources().getString(2131820607))) {
                    // 10 base units give 11.959900463, and the reverse divides by the same
                    // 1.1959900463.
                    return fromValue * 1.1959900463;
                } else if (fromUnit.equals(context.getResources().getString(2131820607)) && toUnit.equals(context.getResources().getString(2131820599))) {
                    return fromValue / 1.1959900463;
                } else if (fromUnit.equals(context.getResources().getString(2131820594)) && toUnit.equals(context.getResources().getString(2131820599))) {
                    return fromValue * 10000.0;
                } else if (fromUnit.equals(context.getResources().getString(2131820599)) && toUnit.equals(context.getResources().getString(2131820594))) {
                    return fromValue / 10000.0;
                } else if (fromUnit.equals(context.getResources().getString(2131820591)) && toUnit.equals(context.getResources().getString(2131820599))) {
                    // Multiplying by 0.01 and dividing by 0.01 act as dividing and multiplying by
                    // 100, so 7 units become about 0.07 and back about 7; both results carry
                    // binary rounding.
                    return fromValue * 0.01;
                } else if (fromUnit.equals(context.getResources().getString(2131820599)) && toUnit.equals(context.getResources().getString(2131820591))) {
                    return fromValue / 0.01;
                } else if (fromUnit.equals(context.getResources().getString(2131820593)) && toUnit.equals(context.getResources().getString(2131820599))) {
                    // 100 units of 2131820593 give 9.290304 base units; the reverse divides by
                    // 0.09290304.
                    return fromValue * 0.09290304;
                } else if (fromUnit.equals(context.getResources().getString(2131820599)) && toUnit.equals(context.getResources().getString(2131820593))) {
                    return fromValue / 0.09290304;
                } else if (fromUnit.equals(context.getResources().getString(2131820595)) && toUnit.equals(context.getResources().getString(2131820599))) {
                    return fromValue * 0.00064516;
                } else if (fromUnit.equals(context.getResources().getString(2131820599)) && toUnit.equals(context.getResources().getString(2131820595))) {
                    return fromValue / 0.00064516;
                } else if (fromUnit.equals(context.getResources().getString(2131820602)) && toUnit.equals(context.getResources().getString(2131820599))) {
                    // These factors carry seven decimal places, so 3 units give 3 × 666.6666667 =
                    // 2000.0000001 rather than exactly 2000.
                    return fromValue * 666.6666667;
                } else if (fromUnit.equals(context.getResources().getString(2131820599)) && toUnit.equals(context.getResources().getString(2131820602))) {
                    return fromValue / 666.6666667;
                } else if (fromUnit.equals(context.getResources().getString(2131820603)) && toUnit.equals(context.getResources().getString(2131820599))) {
                    // 66666.6666667 is 100 times the previous factor and 66.6666667 in the
                    // following pair is a tenth of it, with the same rounding tail.
                    return fromValue * 66666.6666667;
                } else if (fromUnit.equals(context.getResources().getString(2131820599)) && toUnit.equals(context.getResources().getString(2131820603))) {
                    return fromValue / 66666.6666667;
                } else if (fromUnit.equals(context.getResources().getString(2131820592)) && toUnit.equals(context.getResources().getString(2131820599))) {
                    return fromValue * 66.6666667;
                } else if (fromUnit.equals(context.getResources().getString(2131820599)) && toUnit.equals(context.getResources().getString(2131820592))) {
                    return fromValue / 66.6666667;
                } else if (fromUnit.equals(context.getResources().getString(2131820598)) && toUnit.equals(context.getResources().getString(2131820599))) {
                    // 1 unit of 2131820598 gives 48495.85 base units; 96991.7 base units come back
                    // as 2.
                    return fromValue * 48495.85;
                } else if (fromUnit.equals(context.getResources().getString(2131820599)) && toUnit.equals(context.getResources().getString(2131820598))) {
                    return fromValue / 48495.85;
                } else if (fromUnit.equals(context.getResources().getString(2131820606)) && toUnit.equals(context.getResources().getString(2131820599))) {
                    return fromValue * 666.666;
                } else if (fromUnit.equals(context.getResources().getString(2131820599)) && toUnit.equals(context.getResources().getString(2131820606))) {
                    return fromValue / 666.666;
                } else if (fromUnit.equals(context.getResources().getString(2131820605)) && toUnit.equals(context.getResources().getString(2131820599))) {
                    // 3.30579 and 99.1736 in the next pair differ by about a factor of 30, so 1
                    // unit of 2131820604 gives 99.1736 while 1 unit of 2131820605 gives 3.30579.
                    return fromValue * 3.30579;
                } else if (fromUnit.equals(context.getResources().getString(2131820599)) && toUnit.equals(context.getResources().getString(2131820605))) {
                    return fromValue / 3.30579;
                } else if (fromUnit.equals(context.getResources().getString(2131820604)) && toUnit.equals(context.getResources().getString(2131820599))) {
                    return fromValue * 99.1736;
                } else if (fromUnit.equals(context.getResources().getString(2131820599)) && toUnit.equals(context.getResources().getString(2131820604))) {
                    return fromValue / 99.1736;
                } else if (fromUnit.equals(context.getResources().getString(2131820596)) && toUnit.equals(context.getResources().getString(2131820599))) {
                    // 2 units of 2131820596 give 19398.34 base units.
                    return fromValue * 9699.17;
                } else if (fromUnit.equals(context.getResources().getString(2131820599)) && toUnit.equals(context.getResources().getString(2131820596))) {
                    return fromValue / 9699.17;
                } else if (fromUnit.equals(toUnit)) {
                    return fromValue;
                } else
                    return 0;
            }
            case 2: {
                // Going from the fixed unit 2131820665 multiplies here, so 5000000 gives 5 and 5
                // divides back to 5000000.
                if (fromUnit.equals(context.getResources().getString(2131820665)) && toUnit.equals(context.getResources().getString(2131820663))) {
                    return fromValue * 1e-06;
                } else if (fromUnit.equals(context.getResources().getString(2131820663)) && toUnit.equals(context.getResources().getString(2131820665))) {
                    return fromValue / 1e-06;
                } else if (fromUnit.equals(context.getResources().getString(2131820665)) && toUnit.equals(context.getResources().getString(2131820664))) {
                    // Two separate units, 2131820664 and 2131820659, share the factor 0.001 with
                    // 2131820665, so 250 base units give 0.25 for either.
                    return fromValue * 0.001;
                } else if (fromUnit.equals(context.getResources().getString(2131820664)) && toUnit.equals(context.getResources().getString(2131820665))) {
                    return fromValue / 0.001;
                } else if (fromUnit.equals(context.getResources().getString(2131820665)) && toUnit.equals(context.getResources().getString(2131820659))) {
                    return fromValue * 0.001;
                } else if (fromUnit.equals(context.getResources().getString(2131820659)) && toUnit.equals(context.getResources().getString(2131820665))) {
                    return fromValue / 0.001;
                } else if (fromUnit.equals(context.getResources().getString(2131820665)) && toUnit.equals(context.getResources().getString(2131820660))
                        || fromUnit.equals(context.getResources().getString(2131820660)) && toUnit.equals(context.getResources().getString(2131820665))) {
                    // This pair has no scaling: whichever direction matched, the value is returned
                    // as given, since && binds tighter than || and the two alternatives each need
                    // both strings to match.
                    return fromValue;
                } else if (fromUnit.equals(context.getResources().getString(2131820665)) && toUnit.equals(context.getResources().getString(2131820661))) {
                    // 2.5 base units give 2500, and 2500 / 1000.0 comes back as 2.5.
                    return fromValue * 1000.0;
                } else if (fromUnit.equals(context.getResources().getString(2131820661)) && toUnit.equals(context.getResources().getString(2131820665))) {
                    return fromValue / 1000.0;
                } else if (fromUnit.equals(context.getResources().getString(2131820665)) && toUnit.equals(context.getResources().getString(2131820662))
                        || fromUnit.equals(context.getResources().getString(2131820662)) && toUnit.equals(context.getResources().getString(2131820665))) {
                    // Another unscaled two-way pair, returning fromValue in either direction just
                    // like the earlier one.
                    return fromValue;
                } else if (fromUnit.equals(context.getResources().getString(2131820665)) && toUnit.equals(context.getResources().getString(2131820666))) {
                    // The same 0.001 factor again, so three units in this table relate to
                    // 2131820665 by one identical ratio.
                    return fromValue * 0.001;
                } else if (fromUnit.equals(context.getResources().getString(2131820666)) && toUnit.equals(context.getResources().getString(2131820665))) {
                    return fromValue / 0.001;
                } else if (fromUnit.equals(toUnit)) {
                    return fromValue;
                } else
                    return 0;
            }
            case 3: {
                // Going from 2131820683 multiplies, so 2.5 base units give 2500 and the reverse
                // divides back to 2.5.
                if (fromUnit.equals(context.getResources().getString(2131820683)) && toUnit.equals(context.getResources().getString(2131820688))) {
                    return fromValue * 1000.0;
                } else if (fromUnit.equals(context.getResources().getString(2131820688)) && toUnit.equals(context.getResources().getString(2131820683))) {
                    return fromValue / 1000.0;
                } else if (fromUnit.equals(context.getResources().getString(2131820683)) && toUnit.equals(context.getResources().getString(2131820689))) {
                    // Factors step by 1000: 1 base unit gives 1E06 here and 1E09 in the next pair.
                    return fromValue * 1E06;
                } else if (fromUnit.equals(context.getResources().getString(2131820689)) && toUnit.equals(context.getResources().getString(2131820683))) {
                    return fromValue / 1E06;
                } else if (fromUnit.equals(context.getResources().getString(2131820683)) && toUnit.equals(context.getResources().getString(2131820690))) {
                    return fromValue * 1E09;
                } else if (fromUnit.equals(context.getResources().getString(2131820690)) && toUnit.equals(context.getResources().getString(2131820683))) {
                    return fromValue / 1E09;
                } else if (fromUnit.equals(context.getResources().getString(2131820683)) && toUnit.equals(context.getResources().getString(2131820686))) {
                    // These three pairs use fractional factors 0.001, 1e-06 and 1e-09, so 3 base
                    // units give 0.003, 3e-06 and 3e-09 respectively.
                    return fromValue * 0.001;
                } else if (fromUnit.equals(context.getResources().getString(2131820686)) && toUnit.equals(context.getResources().getString(2131820683))) {
                    return fromValue / 0.001;
                } else if (fromUnit.equals(context.getResources().getString(2131820683)) && toUnit.equals(context.getResources().getString(2131820687))) {
                    return fromValue * 1e-06;
                } else if (fromUnit.equals(context.getResources().getString(2131820687)) && toUnit.equals(context.getResources().getString(2131820683))) {
                    return fromValue / 1e-06;
                } else if (fromUnit.equals(context.getResources().getString(2131820683)) && toUnit.equals(context.getResources().getString(2131820685))) {
                    return fromValue * 1e-09;
                } else if (fromUnit.equals(context.getResources().getString(2131820685)) && toUnit.equals(context.getResources().getString(2131820683))) {
                    return fromValue / 1e-09;
                } else if (fromUnit.equals(context.getResources().getString(2131820683)) && toUnit.equals(context.getResources().getString(2131820684))
                        || fromUnit.equals(context.getResources().getString(2131820684)) && toUnit.equals(context.getResources().getString(2131820683))
                        || fromUnit.equals(toUnit)) {
                    // The condition has three alternatives under && before ||: 2131820683 to
                    // 2131820684, the reverse, and any equal strings. All of them return
                    // fromValue, so the same-unit check sits inside this one test, still after
                    // every scaled pair.
                    return fromValue;
                } else
                    return 0;
            }
            case 4: {
                // In this table going from the fixed unit 2131820696 divides: 5000 base units give
                // 5, and 5 multiplied back gives 5000.
                if (fromUnit.equals(context.getResources().getString(2131820696)) && toUnit.equals(context.getResources().getString(2131820698))) {
                    return fromValue / 1000.0;
                } else if (fromUnit.equals(context.getResources().getString(2131820698)) && toUnit.equals(context.getResources().getString(2131820696))) {
                    return fromValue * 1000.0;
                } else if (fromUnit.equals(context.getResources().getString(2131820696)) && toUnit.equals(context.getResources().getString(2131820699))) {
                    // 7.2E06 base units give 2, and 2 × 3.6E06 comes back as 7.2E06.
                    return fromValue / 3.6E06;
                } else if (fromUnit.equals(context.getResources().getString(2131820699)) && toUnit.equals(context.getResources().getString(2131820696))) {
                    return fromValue * 3.6E06;
                } else if (fromUnit.equals(context.getResources().getString(2131820696)) && toUnit.equals(context.getResources().getString(2131820693))) {
                    // Divides by 4.1868 going out, so 8.3736 base units give 2.
                    return fromValue / 4.1868;
                } else if (fromUnit.equals(context.getResources().getString(2131820693)) && toUnit.equals(context.getResources().getString(2131820696))) {
                    return fromValue * 4.1868;
                } else if (fromUnit.equals(context.getResources().getString(2131820696)) && toUnit.equals(context.getResources().getString(2131820697))) {
                    // Two divisions in order: 8373.6 / 4.1868 = 2000, then 2000 / 1000.0 = 2. The
                    // reverse multiplies by both, giving 8373.6 again.
                    return fromValue / 4.1868 / 1000.0;
                } else if (fromUnit.equals(context.getResources().getString(2131820697)) && toUnit.equals(context.getResources().getString(2131820696))) {
                    return fromValue * 4.1868 * 1000.0;
                } else if (fromUnit.equals(context.getResources().getString(2131820696)) && toUnit.equals(context.getResources().getString(2131820692))) {
                    // The constant 1055.0558526 also appears in convertEnergy; 2110.1117052 base
                    // units give 2 here.
                    return fromValue / 1055.0558526;
                } else if (fromUnit.equals(context.getResources().getString(2131820692)) && toUnit.equals(context.getResources().getString(2131820696))) {
                    return fromValue * 1055.0558526;
                } else if (fromUnit.equals(context.getResources().getString(2131820696)) && toUnit.equals(context.getResources().getString(2131820694))) {
                    // Unlike its neighbours this pair multiplies when leaving 2131820696: 10 base
                    // units give 7.3756214945755, and the reverse divides.
                    return fromValue * 0.73756214945755;
                } else if (fromUnit.equals(context.getResources().getString(2131820694)) && toUnit.equals(context.getResources().getString(2131820696))) {
                    return fromValue / 0.73756214945755;
                } else if (fromUnit.equals(context.getResources().getString(2131820696)) && toUnit.equals(context.getResources().getString(2131820695))) {
                    // 5.295591E06 base units give 2, and 2 × 2.6477955E06 returns 5.295591E06.
                    return fromValue / 2.6477955E06;
                } else if (fromUnit.equals(context.getResources().getString(2131820695)) && toUnit.equals(context.getResources().getString(2131820696))) {
                    return fromValue * 2.6477955E06;
                } else if (fromUnit.equals(toUnit)) {
                    return fromValue;
                } else
                    return 0;
            }
            // This and the later delegating cases hand the three arguments over unchanged; each
            // helper has its own same-unit and 0 fallback.
            case 5: {
                return convertFuelEconomy(fromUnit, toUnit, fromValue);
            }
            case 6: {
                // convertLength pairs every unit with 2131820763, the name getUnitName returns for
                // category 6.
                return convertLength(fromUnit, toUnit, fromValue);
            }
            case 7: {
                // convertEnergy pairs every unit with 2131820869, matching getUnitName for
                // category 7.
                return convertEnergy(fromUnit, toUnit, fromValue);
            }
            case 8: {
                // convertPressure pairs every unit with 2131820881, matching getUnitName for
                // category 8.
                return convertPressure(fromUnit, toUnit, fromValue);
            }
            case 9: {
                // convertSpeed pairs every unit with 2131820912, matching getUnitName for category
                // 9.
                return convertSpeed(fromUnit, toUnit, fromValue);
            }
            case 10: {
                // These pairs add or subtract offsets, so 0 does not map to 0 as in the other
                // tables: 100 gives 100 × 9 / 5 + 32 = 212.
                if (fromUnit.equals(context.getResources().getString(2131820927)) && toUnit.equals(context.getResources().getString(2131820928))) {
                    return fromValue * 9.0 / 5.0 + 32.0;
                } else if (fromUnit.equals(context.getResources().getString(2131820928)) && toUnit.equals(context.getResources().getString(2131820927))) {
                    // The subtraction comes before scaling: (212 − 32) × 5 / 9 = 100, undoing the
                    // previous formula.
                    return (fromValue - 32.0) * 5.0 / 9.0;
                } else if (fromUnit.equals(context.getResources().getString(2131820927)) && toUnit.equals(context.getResources().getString(2131820929))) {
                    // A pure offset: 25 gives 298.15, and the reverse subtracts 273.15 to return
                    // 25.
                    return fromValue + 273.15;
                } else if (fromUnit.equals(context.getResources().getString(2131820929)) && toUnit.equals(context.getResources().getString(2131820927))) {
                    return fromValue - 273.15;
                } else if (fromUnit.equals(context.getResources().getString(2131820927)) && toUnit.equals(context.getResources().getString(2131820930))) {
                    // Scales and then adds two offsets: 0 gives 0 × 1.8 + 32 + 459.67 = 491.67,
                    // and (491.67 − 32 − 459.67) / 1.8 returns 0.
                    return fromValue * 1.8 + 32.0 + 459.67;
                } else if (fromUnit.equals(context.getResources().getString(2131820930)) && toUnit.equals(context.getResources().getString(2131820927))) {
                    return (fromValue - 32.0 - 459.67) / 1.8;
                } else if (fromUnit.equals(context.getResources().getString(2131820927)) && toUnit.equals(context.getResources().getString(2131820931))) {
                    // 0.8 and 1.25 are reciprocals, so 40 gives 32 and 32 gives back 40.
                    return 0.8 * fromValue;
                } else if (fromUnit.equals(context.getResources().getString(2131820931)) && toUnit.equals(context.getResources().getString(2131820927))) {
                    return 1.25 * fromValue;
                } else if (fromUnit.equals(toUnit)) {
                    // Same-unit fallback; any other combination in this table returns 0.
                    return fromValue;
                } else
                    return 0;
            }
            case 11: {
                // convertTime pairs every unit with 2131820939, matching getUnitName for category
                // 11.
                return convertTime(fromUnit, toUnit, fromValue);
            }
            case 12: {
                // convertVolume pairs every unit with 2131820961, matching getUnitName for
                // category 12.
                return convertVolume(fromUnit, toUnit, fromValue);
            }
            default: {
                // Any category outside 0 to 12 lands here, the same catch-all that getUnitName's
                // default uses.
                return convertMass(fromUnit, toUnit, fromValue);
            }
        }
    }

    /**
     * Maps a value to an index from 0 to 3 using the bounds in decimals. 0 to below 18.5 gives 0,
     * 18.5 to below 24 gives 1, 24 to below 28 gives 2, and 28 or more gives 3. For example, 17
     * gives 0, 22 gives 1, 25 gives 2 and 30 gives 3. Values below 0 match no range and return
     * the starting 0. The local category hides the field of the same name, which is not read here.
     */
    public int bmiCategory(double bmi) {
        // The bounds must stay in ascending order. Each range ends just below the next bound, so
        // 23.95 still has index 1.
        double[] decimals = {0, 18.5, 24, 28};
        // Stays 0 when no range matches, which also covers NaN because every comparison with NaN
        // is false.
        int category = 0;
        // The loop runs over all four bounds without breaking; the ranges do not overlap, so at
        // most one assignment happens and the order of checks cannot change the result.
        for(int ii = 0; ii < decimals.length; ii++) {
            // The last bound has no next entry to serve as an upper limit, so it is tested alone;
            // reading decimals[ii+1] here would throw ArrayIndexOutOfBoundsException.
            if(ii == decimals.length-1) {
                // decimals[3] equals decimals[ii] only while the array holds exactly four entries.
                if(bmi >= decimals[3]) {
                    category = ii;
                }
            } else if (bmi >= decimals[ii] && bmi < decimals[ii+1]) {
                category = ii;
            }
        }
        return category;
    }

    /**
     * A branch applies when both StringResources.matches calls, each given the context, a resource
     * ID and one unit string, return true. The fixed unit is 2131820720. Proportional pairs
     * multiply one way and divide the other by the same constant.
     */
    private double convertFuelEconomy(String fromUnit, String toUnit, double fromValue)
    {
        if(StringResources.matches(context, 2131820720, fromUnit) && StringResources.matches(context, 2131820722, toUnit))
        {
            // 250 base units give 2.5, and 2.5 / 0.01 comes back as 250.
            return fromValue * 0.01;
        }
        else if(StringResources.matches(context, 2131820722, fromUnit) && StringResources.matches(context, 2131820720, toUnit))
        {
            return fromValue / 0.01;
        }
        else if(StringResources.matches(context, 2131820720, fromUnit) && StringResources.matches(context, 2131820721, toUnit))
        {
            // 30 base units give 3, and 3 / 0.1 returns 30.
            return fromValue * 0.1;
        }
        else if(StringResources.matches(context, 2131820721, fromUnit) && StringResources.matches(context, 2131820720, toUnit))
        {
            return fromValue / 0.1;
        }
        else if(StringResources.matches(context, 2131820720, fromUnit) && StringResources.matches(context, 2131820719, toUnit))
        {
            // The same expression serves both directions: 4 gives 25 and 25 gives 4. A fromValue
            // of 0 yields Infinity and a negative one a negative result, because double division
            // by zero does not throw.
            return 100.0 / fromValue;
        }
        else if(StringResources.matches(context, 2131820719, fromUnit) && StringResources.matches(context, 2131820720, toUnit))
        {
            return 100.0 / fromValue;
        }
        else if(StringResources.matches(context, 2131820720, fromUnit) && StringResources.matches(context, 2131820724, toUnit))
        {
            // Distance per volume is inversely proportional to volume per distance, so this unit
            // and 2131820719, 2131820723 and 2131820725 divide their constant by the value both
            // ways. 10 base units give 23.52145, and 23.52145 comes back as 10.
            return 235.2145 / fromValue;
        }
        else if(StringResources.matches(context, 2131820724, fromUnit) && StringResources.matches(context, 2131820720, toUnit))
        {
            return 235.2145 / fromValue;
        }
        else if(StringResources.matches(context, 2131820720, fromUnit) && StringResources.matches(context, 2131820718, toUnit))
        {
            // 10 base units give 4.251438, and the reverse divides by 0.4251438.
            return fromValue * 0.4251438;
        }
        else if(StringResources.matches(context, 2131820718, fromUnit) && StringResources.matches(context, 2131820720, toUnit))
        {
            return fromValue / 0.4251438;
        }
        else if(StringResources.matches(context, 2131820720, fromUnit) && StringResources.matches(context, 2131820723, toUnit))
        {
            // Same-formula reciprocal pair with constant 282.4815: 10 gives 28.24815 and 28.24815
            // gives back 10.
            return 282.4815 / fromValue;
        }
        else if(StringResources.matches(context, 2131820723, fromUnit) && StringResources.matches(context, 2131820720, toUnit))
        {
            return 282.4815 / fromValue;
        }
        else if(StringResources.matches(context, 2131820720, fromUnit) && StringResources.matches(context, 2131820717, toUnit))
        {
            // 10 base units give 3.540055; the reverse divides by 0.3540055.
            return fromValue * 0.3540055;
        }
        else if(StringResources.matches(context, 2131820717, fromUnit) && StringResources.matches(context, 2131820720, toUnit))
        {
            return fromValue / 0.3540055;
        }
        else if(StringResources.matches(context, 2131820720, fromUnit) && StringResources.matches(context, 2131820725, toUnit))
        {
            // Reciprocal pair with constant 62.13711922, used unchanged in both directions.
            return 62.13711922 / fromValue;
        }
        else if(StringResources.matches(context, 2131820725, fromUnit) && StringResources.matches(context, 2131820720, toUnit))
        {
            return 62.13711922 / fromValue;
        }
        else if(fromUnit.equals(toUnit))
            return fromValue;
        else
            return 0;
    }

    /**
     * A branch applies when both StringResources.matches calls return true; the fixed unit is
     * 2131820763. Factors below 1 shrink the value leaving the fixed unit and factors above 1 grow
     * it.
     */
    private double convertLength(String fromUnit, String toUnit, double fromValue)
    {
        if(StringResources.matches(context, 2131820765, fromUnit) && StringResources.matches(context, 2131820763, toUnit))
        {
            // 2 units of 2131820765 give 3218.688 base units; the reverse divides 3218.688 by
            // 1609.344 back to 2.
            return fromValue * 1609.344;
        }
        else if(StringResources.matches(context, 2131820763, fromUnit) && StringResources.matches(context, 2131820765, toUnit))
        {
            return fromValue / 1609.344;
        }
        else if(StringResources.matches(context, 2131820761, fromUnit) && StringResources.matches(context, 2131820763, toUnit))
        {
            // Into the base this multiplies by 1000.0 and the reverse multiplies by 0.001, which
            // equals dividing by 1000: 3 gives 3000, and 3000 gives 3.
            return fromValue * 1000.0;
        }
        else if(StringResources.matches(context, 2131820763, fromUnit) && StringResources.matches(context, 2131820761, toUnit))
        {
            return fromValue * 0.001;
        }
        else if(StringResources.matches(context, 2131820763, fromUnit) && StringResources.matches(context, 2131820754, toUnit))
        {
            // 1.5 base units give 150, and 150 / 100.0 returns 1.5.
            return fromValue * 100.0;
        }
        else if(StringResources.matches(context, 2131820754, fromUnit) && StringResources.matches(context, 2131820763, toUnit))
        {
            return fromValue / 100.0;
        }
        else if(StringResources.matches(context, 2131820763, fromUnit) && StringResources.matches(context, 2131820766, toUnit))
        {
            return fromValue * 1000.0;
        }
        else if(StringResources.matches(context, 2131820766, fromUnit) && StringResources.matches(context, 2131820763, toUnit))
        {
            return fromValue / 1000.0;
        }
        else if(StringResources.matches(context, 2131820763, fromUnit) && StringResources.matches(context, 2131820760, toUnit))
        {
            // Multiplies before dividing: 0.0254 base units give 0.0254 × 100 / 2.54 = 1, and 1 ×
            // 2.54 / 100 returns 0.0254.
            return fromValue * 100.0 / 2.54;
        }
        else if(StringResources.matches(context, 2131820760, fromUnit) && StringResources.matches(context, 2131820763, toUnit))
        {
            return fromValue * 2.54 / 100.0;
        }
        else if(StringResources.matches(context, 2131820763, fromUnit) && StringResources.matches(context, 2131820757, toUnit))
        {
            // 10 base units give 32.80839895; the reverse divides by the same constant.
            return fromValue * 3.280839895;
        }
        else if(StringResources.matches(context, 2131820757, fromUnit) && StringResources.matches(context, 2131820763, toUnit))
        {
            return fromValue / 3.280839895;
        }
        else if(StringResources.matches(context, 2131820768, fromUnit) && StringResources.matches(context, 2131820763, toUnit))
        {
            // Here the other unit is the from side and divides going into the base: 3E09 units
            // give 3, and 3 multiplies back to 3E09.
            return fromValue / 1E09;
        }
        else if(StringResources.matches(context, 2131820763, fromUnit) && StringResources.matches(context, 2131820768, toUnit))
        {
            return fromValue * 1E09;
        }
        else if(StringResources.matches(context, 2131820764, fromUnit) && StringResources.matches(context, 2131820763, toUnit))
        {
            // Same pattern with 1E06, and 1E12 in the following pair, so 5 base units give 5E06
            // and 5E12.
            return fromValue / 1E06;
        }
        else if(StringResources.matches(context, 2131820763, fromUnit) && StringResources.matches(context, 2131820764, toUnit))
        {
            return fromValue * 1E06;
        }
        else if(StringResources.matches(context, 2131820769, fromUnit) && StringResources.matches(context, 2131820763, toUnit))
        {
            return fromValue / 1E12;
        }
        else if(StringResources.matches(context, 2131820763, fromUnit) && StringResources.matches(context, 2131820769, toUnit))
        {
            return fromValue * 1E12;
        }
        else if(StringResources.matches(context, 2131820756, fromUnit) && StringResources.matches(context, 2131820763, toUnit))
        {
            // 50 units of 2131820756 give 5 base units, and 5 × 10.0 returns 50.
            return fromValue / 10.0;
        }
        else if(StringResources.matches(context, 2131820763, fromUnit) && StringResources.matches(context, 2131820756, toUnit))
        {
            return fromValue * 10.0;
        }
        else if(StringResources.matches(context, 2131820763, fromUnit) && StringResources.matches(context, 2131820773, toUnit))
        {
            // 10 base units give 10.936132983.
            return fromValue * 1.0936132983;
        }
        else if(StringResources.matches(context, 2131820773, fromUnit) && StringResources.matches(context, 2131820763, toUnit))
        {
            return fromValue / 1.0936132983;
        }
        else if(StringResources.matches(context, 2131820763, fromUnit) && StringResources.matches(context, 2131820767, toUnit))
        {
            // 10000 base units give 5.399568, and the reverse divides by 0.0005399568.
            return fromValue * 0.0005399568;
        }
        else if(StringResources.matches(context, 2131820767, fromUnit) && StringResources.matches(context, 2131820763, toUnit))
        {
            return fromValue / 0.0005399568;
        }
        else if(StringResources.matches(context, 2131820763, fromUnit) && StringResources.matches(context, 2131820762, toUnit))
        {
            // 500 base units give 1, and 1 / 0.002 returns 500.
            return fromValue * 0.002;
        }
        else if(StringResources.matches(context, 2131820762, fromUnit) && StringResources.matches(context, 2131820763, toUnit))
        {
            return fromValue / 0.002;
        }
        else if(StringResources.matches(context, 2131820763, fromUnit) && StringResources.matches(context, 2131820774, toUnit))
        {
            // 10 base units give 3, and 3 / 0.3 returns about 10 after binary rounding.
            return fromValue * 0.3;
        }
        else if(StringResources.matches(context, 2131820774, fromUnit) && StringResources.matches(context, 2131820763, toUnit))
        {
            return fromValue / 0.3;
        }
        else if(StringResources.matches(context, 2131820763, fromUnit) && StringResources.matches(context, 2131820753, toUnit))
        {
            // This factor and the next four grow by ten each: 2 base units give 6, 60, 600, 6000
            // and 60000 across the five pairs.
            return fromValue * 3.0;
        }
        else if(StringResources.matches(context, 2131820753, fromUnit) && StringResources.matches(context, 2131820763, toUnit))
        {
            return fromValue / 3.0;
        }
        else if(StringResources.matches(context, 2131820763, fromUnit) && StringResources.matches(context, 2131820755, toUnit))
        {
            return fromValue * 30.0;
        }
        else if(StringResources.matches(context, 2131820755, fromUnit) && StringResources.matches(context, 2131820763, toUnit))
        {
            return fromValue / 30.0;
        }
        else if(StringResources.matches(context, 2131820763, fromUnit) && StringResources.matches(context, 2131820758, toUnit))
        {
            return fromValue * 300.0;
        }
        else if(StringResources.matches(context, 2131820758, fromUnit) && StringResources.matches(context, 2131820763, toUnit))
        {
            return fromValue / 300.0;
        }
        else if(StringResources.matches(context, 2131820763, fromUnit) && StringResources.matches(context, 2131820771, toUnit))
        {
            return fromValue * 3000.0;
        }
        else if(StringResources.matches(context, 2131820771, fromUnit) && StringResources.matches(context, 2131820763, toUnit))
        {
            return fromValue / 3000.0;
        }
        else if(StringResources.matches(context, 2131820763, fromUnit) && StringResources.matches(context, 2131820759, toUnit))
        {
            return fromValue * 30000.0;
        }
        else if(StringResources.matches(context, 2131820759, fromUnit) && StringResources.matches(context, 2131820763, toUnit))
        {
            return fromValue / 30000.0;
        }
        else if(StringResources.matches(context, 2131820763, fromUnit) && StringResources.matches(context, 2131820767, toUnit))
        {
            return fromValue * 0.0005399568;
        }
        else if(StringResources.matches(context, 2131820767, fromUnit) && StringResources.matches(context, 2131820763, toUnit))
        {
            return fromValue / 0.0005399568;
        }
        else if(StringResources.matches(context, 2131820763, fromUnit) && StringResources.matches(context, 2131820772, toUnit))
        {
            // 10 base units give 33, and 33 / 3.3 returns 10.
            return fromValue * 3.3;
        }
        else if(StringResources.matches(context, 2131820772, fromUnit) && StringResources.matches(context, 2131820763, toUnit))
        {
            return fromValue / 3.3;
        }
        else if(StringResources.matches(context, 2131820763, fromUnit) && StringResources.matches(context, 2131820770, toUnit))
        {
            // 2131820770 shares the factor 3.0 with 2131820753, so 2 base units give 6 for either.
            return fromValue * 3.0;
        }
        else if(StringResources.matches(context, 2131820770, fromUnit) && StringResources.matches(context, 2131820763, toUnit))
        {
            return fromValue / 3.0;
        }
        else if(fromUnit.equals(toUnit))
            return fromValue;
        else
            return 0;
    }

    /**
     * A branch applies when both StringResources.matches calls return true; the fixed unit is
     * 2131820869. Leaving it divides by the listed constant and coming back multiplies by it.
     */
    private double convertEnergy(String fromUnit, String toUnit, double fromValue)
    {
        if(StringResources.matches(context, 2131820869, fromUnit) && StringResources.matches(context, 2131820867, toUnit))
        {
            // 5000 base units give 5, and 5 × 1000.0 returns 5000.
            return fromValue / 1000.0;
        }
        else if(StringResources.matches(context, 2131820867, fromUnit) && StringResources.matches(context, 2131820869, toUnit))
        {
            return fromValue * 1000.0;
        }
        else if(StringResources.matches(context, 2131820869, fromUnit) && StringResources.matches(context, 2131820865, toUnit))
        {
            // 1491.39974316 base units give 2, and 2 × 745.69987158 returns 1491.39974316.
            return fromValue / 745.69987158;
        }
        else if(StringResources.matches(context, 2131820865, fromUnit) && StringResources.matches(context, 2131820869, toUnit))
        {
            return fromValue * 745.69987158;
        }
        else if(StringResources.matches(context, 2131820869, fromUnit) && StringResources.matches(context, 2131820864, toUnit))
        {
            // 1470.9975 base units give 2 with this constant.
            return fromValue / 735.49875;
        }
        else if(StringResources.matches(context, 2131820864, fromUnit) && StringResources.matches(context, 2131820869, toUnit))
        {
            return fromValue * 735.49875;
        }
        else if(StringResources.matches(context, 2131820869, fromUnit) && StringResources.matches(context, 2131820862, toUnit))
        {
            // The same 1055.0558526 also appears in category 4 of convert.
            return fromValue / 1055.0558526;
        }
        else if(StringResources.matches(context, 2131820862, fromUnit) && StringResources.matches(context, 2131820869, toUnit))
        {
            return fromValue * 1055.0558526;
        }
        else if(StringResources.matches(context, 2131820869, fromUnit) && StringResources.matches(context, 2131820861, toUnit))
        {
            // 35.16852842 base units give 2.
            return fromValue / 17.58426421;
        }
        else if(StringResources.matches(context, 2131820861, fromUnit) && StringResources.matches(context, 2131820869, toUnit))
        {
            return fromValue * 17.58426421;
        }
        else if(StringResources.matches(context, 2131820869, fromUnit) && StringResources.matches(context, 2131820860, toUnit))
        {
            // The divisor is below 1, so the result grows: 1 base unit gives about 3.412, and
            // multiplying by 0.2930710702 brings it back.
            return fromValue / 0.2930710702;
        }
        else if(StringResources.matches(context, 2131820860, fromUnit) && StringResources.matches(context, 2131820869, toUnit))
        {
            return fromValue * 0.2930710702;
        }
        else if(StringResources.matches(context, 2131820869, fromUnit) && StringResources.matches(context, 2131820863, toUnit))
        {
            // 2.7116358966 base units give 2.
            return fromValue / 1.3558179483;
        }
        else if(StringResources.matches(context, 2131820863, fromUnit) && StringResources.matches(context, 2131820869, toUnit))
        {
            return fromValue * 1.3558179483;
        }
        else if(StringResources.matches(context, 2131820869, fromUnit) && StringResources.matches(context, 2131820866, toUnit))
        {
            // 2131820866 and, in the pairs after it, 2131820868 are unscaled: both directions
            // return fromValue as given.
            return fromValue;
        }
        else if(StringResources.matches(context, 2131820866, fromUnit) && StringResources.matches(context, 2131820869, toUnit))
        {
            return fromValue;
        }
        else if(StringResources.matches(context, 2131820869, fromUnit) && StringResources.matches(context, 2131820868, toUnit))
        {
            return fromValue;
        }
        else if(StringResources.matches(context, 2131820868, fromUnit) && StringResources.matches(context, 2131820869, toUnit))
        {
            return fromValue;
        }
        else if(fromUnit.equals(toUnit))
            return fromValue;
        else
            return 0;
    }

    /**
     * A branch applies when both StringResources.matches calls return true; the fixed unit is
     * 2131820881. Leaving it multiplies by the listed factor; the reverse either divides by that
     * factor or multiplies by its reciprocal.
     */
    private double convertPressure(String fromUnit, String toUnit, double fromValue)
    {
        if(StringResources.matches(context, 2131820881, fromUnit) && StringResources.matches(context, 2131820877, toUnit))
        {
            // 2500 base units give 2.5, and the reverse multiplies by 1000.0, not dividing by
            // 0.001, to return 2500.
            return fromValue * 0.001;
        }
        else if(StringResources.matches(context, 2131820877, fromUnit) && StringResources.matches(context, 2131820881, toUnit))
        {
            return fromValue * 1000.0;
        }
        else if(StringResources.matches(context, 2131820881, fromUnit) && StringResources.matches(context, 2131820873, toUnit))
        {
            // 300 base units give 3, and 3 × 100.0 returns 300.
            return fromValue * 0.01;
        }
        else if(StringResources.matches(context, 2131820873, fromUnit) && StringResources.matches(context, 2131820881, toUnit))
        {
            return fromValue * 100.0;
        }
        else if(StringResources.matches(context, 2131820881, fromUnit) && StringResources.matches(context, 2131820884, toUnit))
        {
            // 1E06 base units give 9.8692; the reverse divides by 9.8692e-06.
            return fromValue * 9.8692e-06;
        }
        else if(StringResources.matches(context, 2131820884, fromUnit) && StringResources.matches(context, 2131820881, toUnit))
        {
            return fromValue / 9.8692e-06;
        }
        else if(StringResources.matches(context, 2131820881, fromUnit) && StringResources.matches(context, 2131820879, toUnit))
        {
            // 1000 base units give 7.5006168.
            return fromValue * 0.0075006168;
        }
        else if(StringResources.matches(context, 2131820879, fromUnit) && StringResources.matches(context, 2131820881, toUnit))
        {
            return fromValue / 0.0075006168;
        }
        else if(StringResources.matches(context, 2131820881, fromUnit) && StringResources.matches(context, 2131820874, toUnit))
        {
            // 10000 base units give 2.953006.
            return fromValue * 0.0002953006;
        }
        else if(StringResources.matches(context, 2131820874, fromUnit) && StringResources.matches(context, 2131820881, toUnit))
        {
            return fromValue / 0.0002953006;
        }
        else if(StringResources.matches(context, 2131820881, fromUnit) && StringResources.matches(context, 2131820872, toUnit))
        {
            // 200000 base units give 2, and 2 / 1e-05 returns 200000.
            return fromValue * 1e-05;
        }
        else if(StringResources.matches(context, 2131820872, fromUnit) && StringResources.matches(context, 2131820881, toUnit))
        {
            return fromValue / 1e-05;
        }
        else if(StringResources.matches(context, 2131820881, fromUnit) && StringResources.matches(context, 2131820880, toUnit))
        {
            // Same 0.01 factor as the 2131820873 pair, but the reverse divides by 0.01 instead of
            // multiplying by 100; 300 gives 3 either way.
            return fromValue * 0.01;
        }
        else if(StringResources.matches(context, 2131820880, fromUnit) && StringResources.matches(context, 2131820881, toUnit))
        {
            return fromValue / 0.01;
        }
        else if(StringResources.matches(context, 2131820881, fromUnit) && StringResources.matches(context, 2131820882, toUnit))
        {
            // 1000 base units give 20.8854342.
            return fromValue * 0.0208854342;
        }
        else if(StringResources.matches(context, 2131820882, fromUnit) && StringResources.matches(context, 2131820881, toUnit))
        {
            return fromValue / 0.0208854342;
        }
        else if(StringResources.matches(context, 2131820881, fromUnit) && StringResources.matches(context, 2131820883, toUnit))
        {
            // 10000 base units give 1.450377.
            return fromValue * 0.0001450377;
        }
        else if(StringResources.matches(context, 2131820883, fromUnit) && StringResources.matches(context, 2131820881, toUnit))
        {
            return fromValue / 0.0001450377;
        }
        else if(StringResources.matches(context, 2131820881, fromUnit) && StringResources.matches(context, 2131820875, toUnit))
        {
            // 100000 base units give 1.01972.
            return fromValue * 1.01972e-05;
        }
        else if(StringResources.matches(context, 2131820875, fromUnit) && StringResources.matches(context, 2131820881, toUnit))
        {
            return fromValue / 1.01972e-05;
        }
        else if(StringResources.matches(context, 2131820881, fromUnit) && StringResources.matches(context, 2131820876, toUnit))
        {
            // 10 base units give 1.019716213.
            return fromValue * 0.1019716213;
        }
        else if(StringResources.matches(context, 2131820876, fromUnit) && StringResources.matches(context, 2131820881, toUnit))
        {
            return fromValue / 0.1019716213;
        }
        else if(StringResources.matches(context, 2131820881, fromUnit) && StringResources.matches(context, 2131820878, toUnit))
        {
            // 5E06 base units give 5, and 5 / 1e-06 returns 5E06.
            return fromValue * 1e-06;
        }
        else if(StringResources.matches(context, 2131820878, fromUnit) && StringResources.matches(context, 2131820881, toUnit))
        {
            return fromValue / 1e-06;
        }
        else if(fromUnit.equals(toUnit))
            return fromValue;
        else
            return 0;
    }

    /**
     * A branch applies when both StringResources.matches calls return true; the fixed unit is
     * 2131820912. The branches test distinct pairs, so their order does not change any result.
     */
    private double convertSpeed(String fromUnit, String toUnit, double fromValue)
    {
        if(StringResources.matches(context, 2131820913, fromUnit) && StringResources.matches(context, 2131820912, toUnit))
        {
            // 3600 units of 2131820913 give 3600 × 1609.344 / 3600 = 1609.344 base units, and the
            // reverse turns 1609.344 back into 3600.
            return fromValue * 1609.344 / 3600.0;
        }
        else if(StringResources.matches(context, 2131820912, fromUnit) && StringResources.matches(context, 2131820913, toUnit))
        {
            return fromValue * 3600.0 / 1609.344;
        }
        else if(StringResources.matches(context, 2131820908, fromUnit) && StringResources.matches(context, 2131820912, toUnit))
        {
            // Into the base this multiplies by 1000.0; its reverse appears two pairs later and
            // divides by 1000.0.
            return fromValue * 1000.0;
        }
        else if(StringResources.matches(context, 2131820909, fromUnit) && StringResources.matches(context, 2131820912, toUnit))
        {
            // Multiplies before dividing: 36 gives 36 × 1000 / 3600 = 10, and 10 × 3600 / 1000
            // returns 36.
            return fromValue * 1000.0 / 3600.0;
        }
        else if(StringResources.matches(context, 2131820912, fromUnit) && StringResources.matches(context, 2131820909, toUnit))
        {
            return fromValue * 3600.0 / 1000.0;
        }
        else if(StringResources.matches(context, 2131820912, fromUnit) && StringResources.matches(context, 2131820908, toUnit))
        {
            return fromValue / 1000.0;
        }
        else if(StringResources.matches(context, 2131820912, fromUnit) && StringResources.matches(context, 2131820906, toUnit))
        {
            // The same 3.280839895 factor appears in convertLength; 10 base units give 32.80839895
            // here.
            return fromValue * 3.280839895;
        }
        else if(StringResources.matches(context, 2131820906, fromUnit) && StringResources.matches(context, 2131820912, toUnit))
        {
            return fromValue / 3.280839895;
        }
        else if(StringResources.matches(context, 2131820912, fromUnit) && StringResources.matches(context, 2131820907, toUnit))
        {
            // 0.0254 base units give 1, and 1 × 0.0254 returns 0.0254.
            return fromValue / 0.0254;
        }
        else if(StringResources.matches(context, 2131820907, fromUnit) && StringResources.matches(context, 2131820912, toUnit))
        {
            return fromValue * 0.0254;
        }
        else if(StringResources.matches(context, 2131820912, fromUnit) && StringResources.matches(context, 2131820910, toUnit))
        {
            // 1.0288888888 base units give 2.
            return fromValue / 0.5144444444;
        }
        else if(StringResources.matches(context, 2131820910, fromUnit) && StringResources.matches(context, 2131820912, toUnit))
        {
            return fromValue * 0.5144444444;
        }
        else if(StringResources.matches(context, 2131820912, fromUnit) && StringResources.matches(context, 2131820905, toUnit))
        {
            // 5.99584916E08 base units give 2, and 2 × 2.99792458E08 returns 5.99584916E08.
            return fromValue / 2.99792458E08;
        }
        else if(StringResources.matches(context, 2131820905, fromUnit) && StringResources.matches(context, 2131820912, toUnit))
        {
            return fromValue * 2.99792458E08;
        }
        else if(StringResources.matches(context, 2131820912, fromUnit) && StringResources.matches(context, 2131820911, toUnit))
        {
            // 680.6 base units give 2, and 2 × 340.3 returns 680.6.
            return fromValue / 340.3;
        }
        else if(StringResources.matches(context, 2131820911, fromUnit) && StringResources.matches(context, 2131820912, toUnit))
        {
            return fromValue * 340.3;
        }
        else if(fromUnit.equals(toUnit))
            return fromValue;
        else
            return 0;
    }

    /**
     * A branch applies when both StringResources.matches calls return true; the fixed unit is
     * 2131820939. Base to base is tested first, before any scaled pair. Larger units come from
     * chained divisions by 60, 60, 24, then 7 or 365.
     */
    private double convertTime(String fromUnit, String toUnit, double fromValue)
    {
        if(StringResources.matches(context, 2131820939, fromUnit) && StringResources.matches(context, 2131820939, toUnit))
        {
            return fromValue;
        }
        else if(StringResources.matches(context, 2131820939, fromUnit) && StringResources.matches(context, 2131820937, toUnit))
        {
            // 120 base units give 2, and 60.0 × 2 later returns 120.
            return fromValue / 60.0;
        }
        else if(StringResources.matches(context, 2131820939, fromUnit) && StringResources.matches(context, 2131820935, toUnit))
        {
            // 7200 base units give 7200 / 60 / 60 = 2.
            return fromValue / 60.0 / 60.0;
        }
        else if(StringResources.matches(context, 2131820939, fromUnit) && StringResources.matches(context, 2131820934, toUnit))
        {
            // 86400 base units give 1.
            return fromValue / 60.0 / 60.0 / 24.0;
        }
        else if(StringResources.matches(context, 2131820939, fromUnit) && StringResources.matches(context, 2131820941, toUnit))
        {
            // 604800 base units give 1.
            return fromValue / 60.0 / 60.0 / 24.0 / 7.0;
        }
        else if(StringResources.matches(context, 2131820939, fromUnit) && StringResources.matches(context, 2131820942, toUnit))
        {
            // Uses a fixed 365-day divisor: 31536000 base units give exactly 1.
            return fromValue / 60.0 / 60.0 / 24.0 / 365.0;
        }
        else if(StringResources.matches(context, 2131820939, fromUnit) && StringResources.matches(context, 2131820936, toUnit))
        {
            // 1.5 base units give 1500, and the reverse divides 1500 by 1000.0 to return 1.5.
            return fromValue * 1000.0;
        }
        else if(StringResources.matches(context, 2131820939, fromUnit) && StringResources.matches(context, 2131820940, toUnit))
        {
            // 1E06 and 1E09 in the next pair continue the step of 1000: 2 base units give 2E06 and
            // 2E09.
            return fromValue * 1E06;
        }
        else if(StringResources.matches(context, 2131820939, fromUnit) && StringResources.matches(context, 2131820938, toUnit))
        {
            return fromValue * 1E09;
        }
        else if(StringResources.matches(context, 2131820937, fromUnit) && StringResources.matches(context, 2131820939, toUnit))
        {
            // The reverse pairs follow from here in the same order as the forward ones, each
            // multiplying back by the chain it divided by.
            return 60.0 * fromValue;
        }
        else if(StringResources.matches(context, 2131820935, fromUnit) && StringResources.matches(context, 2131820939, toUnit))
        {
            // 2 units of 2131820935 give 2 × 60 × 60 = 7200.
            return fromValue * 60.0 * 60.0;
        }
        else if(StringResources.matches(context, 2131820934, fromUnit) && StringResources.matches(context, 2131820939, toUnit))
        {
            // 1 unit of 2131820934 gives 86400, and 1 of 2131820941 in the next pair gives 604800.
            return fromValue * 60.0 * 60.0 * 24.0;
        }
        else if(StringResources.matches(context, 2131820941, fromUnit) && StringResources.matches(context, 2131820939, toUnit))
        {
            return fromValue * 60.0 * 60.0 * 24.0 * 7.0;
        }
        else if(StringResources.matches(context, 2131820942, fromUnit) && StringResources.matches(context, 2131820939, toUnit))
        {
            // 1 unit of 2131820942 gives 31536000, matching the 365-day forward divisor.
            return fromValue * 60.0 * 60.0 * 24.0 * 365.0;
        }
        else if(StringResources.matches(context, 2131820936, fromUnit) && StringResources.matches(context, 2131820939, toUnit))
        {
            // 1500 units of 2131820936 give 1.5 base units.
            return fromValue / 1000.0;
        }
        else if(StringResources.matches(context, 2131820940, fromUnit) && StringResources.matches(context, 2131820939, toUnit))
        {
            return fromValue / 1E06;
        }
        else if(StringResources.matches(context, 2131820938, fromUnit) && StringResources.matches(context, 2131820939, toUnit))
        {
            return fromValue / 1E09;
        }
        else if(fromUnit.equals(toUnit))
            return fromValue;
        else
            return 0;
    }

    /**
     * Base unit 2131820961 is on one side of every pair. valueMain is the amount to convert
     * from fromUnit to toUnit. Same-unit requests are checked only after all pairs; anything else
     * returns 0.
     */
    private double convertVolume(String fromUnit, String toUnit, double valueMain)
    {
        // 100.0 × 100.0 × 100.0 equals the 1E06 the reverse divides by, so 0.002 base units give
        // 2000 and 2000 returns 0.002.
        if(StringResources.matches(context, 2131820961, fromUnit) && StringResources.matches(context, 2131820954, toUnit))
        {
            return valueMain * 100.0 * 100.0 * 100.0;
        }
        else if(StringResources.matches(context, 2131820954, fromUnit) && StringResources.matches(context, 2131820961, toUnit))
        {
            return valueMain / 1E06;
        }
        else if(StringResources.matches(context, 2131820961, fromUnit) && StringResources.matches(context, 2131820956, toUnit))
        {
            // 10 × 10 × 10 equals the 1000.0 divisor used in the reverse.
            return valueMain * 10.0 * 10.0 * 10.0;
        }
        else if(StringResources.matches(context, 2131820956, fromUnit) && StringResources.matches(context, 2131820961, toUnit))
        {
            return valueMain / 1000.0;
        }
        else if(StringResources.matches(context, 2131820961, fromUnit) && StringResources.matches(context, 2131820963, toUnit))
        {
            // 1000 × 1000 × 1000 equals the 1E09 divisor used in the reverse.
            return valueMain * 1000.0 * 1000.0 * 1000.0;
        }
        else if(StringResources.matches(context, 2131820963, fromUnit) && StringResources.matches(context, 2131820961, toUnit))
        {
            return valueMain / 1E09;
        }
        else if(StringResources.matches(context, 2131820961, fromUnit) && StringResources.matches(context, 2131820957, toUnit))
        {
            // 2 base units give 70.62933344297718.
            return valueMain * 35.31466672148859;
        }
        else if(StringResources.matches(context, 2131820957, fromUnit) && StringResources.matches(context, 2131820961, toUnit))
        {
            return valueMain / 35.31466672148859;
        }
        else if(StringResources.matches(context, 2131820961, fromUnit) && StringResources.matches(context, 2131820960, toUnit))
        {
            // Shares the 1000.0 factor with the 2131820956 pair, so 2 base units give 2000 for
            // either unit.
            return valueMain * 1000.0;
        }
        else if(StringResources.matches(context, 2131820960, fromUnit) && StringResources.matches(context, 2131820961, toUnit))
        {
            return valueMain / 1000.0;
        }
        else if(StringResources.matches(context, 2131820961, fromUnit) && StringResources.matches(context, 2131820955, toUnit))
        {
            // 10000.0 and 100000.0 in the next pair step by ten: 3 base units give 30000 and
            // 300000.
            return valueMain * 10000.0;
        }
        else if(StringResources.matches(context, 2131820955, fromUnit) && StringResources.matches(context, 2131820961, toUnit))
        {
            return valueMain / 10000.0;
        }
        else if(StringResources.matches(context, 2131820961, fromUnit) && StringResources.matches(context, 2131820953, toUnit))
        {
            return valueMain * 100000.0;
        }
        else if(StringResources.matches(context, 2131820953, fromUnit) && StringResources.matches(context, 2131820961, toUnit))
        {
            return valueMain / 100000.0;
        }
        else if(StringResources.matches(context, 2131820961, fromUnit) && StringResources.matches(context, 2131820962, toUnit))
        {
            // Same 1E06 factor as the 2131820954 pair, written directly rather than as a product.
            return valueMain * 1E06;
        }
        else if(StringResources.matches(context, 2131820962, fromUnit) && StringResources.matches(context, 2131820961, toUnit))
        {
            return valueMain / 1E06;
        }
        else if(StringResources.matches(context, 2131820961, fromUnit) && StringResources.matches(context, 2131820966, toUnit))
        {
            // Same 1E09 factor as the 2131820963 pair.
            return valueMain * 1E09;
        }
        else if(StringResources.matches(context, 2131820966, fromUnit) && StringResources.matches(context, 2131820961, toUnit))
        {
            return valueMain / 1E09;
        }
        else if(StringResources.matches(context, 2131820961, fromUnit) && StringResources.matches(context, 2131820958, toUnit))
        {
            // 4 base units give 40, and 40 / 10.0 returns 4.
            return valueMain * 10.0;
        }
        else if(StringResources.matches(context, 2131820958, fromUnit) && StringResources.matches(context, 2131820961, toUnit))
        {
            return valueMain / 10.0;
        }
        else if(StringResources.matches(context, 2131820961, fromUnit) && StringResources.matches(context, 2131820959, toUnit))
        {
            // 2 base units give 122047.48818946456.
            return valueMain * 61023.74409473228;
        }
        else if(StringResources.matches(context, 2131820959, fromUnit) && StringResources.matches(context, 2131820961, toUnit))
        {
            return valueMain / 61023.74409473228;
        }
        else if(StringResources.matches(context, 2131820961, fromUnit) && StringResources.matches(context, 2131820969, toUnit))
        {
            // The constant is written first here and in the next four pairs; the product is the
            // same, and the reverse still divides by that constant.
            return 1.3079506193143922 * valueMain;
        }
        else if(StringResources.matches(context, 2131820969, fromUnit) && StringResources.matches(context, 2131820961, toUnit))
        {
            return valueMain / 1.3079506193143922;
        }
        else if(StringResources.matches(context, 2131820961, fromUnit) && StringResources.matches(context, 2131820965, toUnit))
        {
            // 2 base units give 439.9384966.
            return 219.9692483 * valueMain;
        }
        else if(StringResources.matches(context, 2131820965, fromUnit) && StringResources.matches(context, 2131820961, toUnit))
        {
            return valueMain / 219.9692483;
        }
        else if(StringResources.matches(context, 2131820961, fromUnit) && StringResources.matches(context, 2131820968, toUnit))
        {
            // 2 base units give 528.34410472.
            return 264.17205236 * valueMain;
        }
        else if(StringResources.matches(context, 2131820968, fromUnit) && StringResources.matches(context, 2131820961, toUnit))
        {
            return valueMain / 264.17205236;
        }
        else if(StringResources.matches(context, 2131820961, fromUnit) && StringResources.matches(context, 2131820964, toUnit))
        {
            // 2 base units give 70390.159456.
            return 35195.079728 * valueMain;
        }
        else if(StringResources.matches(context, 2131820964, fromUnit) && StringResources.matches(context, 2131820961, toUnit))
        {
            return valueMain / 35195.079728;
        }
        else if(StringResources.matches(context, 2131820961, fromUnit) && StringResources.matches(context, 2131820967, toUnit))
        {
            // 2 base units give 67628.045404.
            return 33814.022702 * valueMain;
        }
        else if(StringResources.matches(context, 2131820967, fromUnit) && StringResources.matches(context, 2131820961, toUnit))
        {
            return valueMain / 33814.022702;
        }
        else if(fromUnit.equals(toUnit))
            return valueMain;
        else
            return 0;
    }

    /**
     * Base unit 2131820979 is on one side of every pair. valueMain is the amount to convert
     * from fromUnit to toUnit. Same-unit requests are checked only after all pairs; anything else
     * returns 0.
     */
    private double convertMass(String fromUnit, String toUnit, double valueMain)
    {
        // 2.5 base units give 2500, and 2500 / 1000.0 returns 2.5.
        if(StringResources.matches(context, 2131820979, fromUnit) && StringResources.matches(context, 2131820974, toUnit))
        {
            return valueMain * 1000.0;
        }
        else if(StringResources.matches(context, 2131820974, fromUnit) && StringResources.matches(context, 2131820979, toUnit))
        {
            return valueMain / 1000.0;
        }
        else if(StringResources.matches(context, 2131820979, fromUnit) && StringResources.matches(context, 2131820980, toUnit))
        {
            // The reverse multiplies by its own constant 0.45359237 instead of dividing by
            // 2.2046226218, so a round trip returns the start only as closely as the two constants
            // multiply to 1.
            return valueMain * 2.2046226218;
        }
        else if(StringResources.matches(context, 2131820980, fromUnit) && StringResources.matches(context, 2131820979, toUnit))
        {
            return valueMain * 0.45359237;
        }
        else if(StringResources.matches(context, 2131820979, fromUnit) && StringResources.matches(context, 2131820986, toUnit))
        {
            // Same two-constant style: out multiplies by 35.27396195, back multiplies by
            // 0.0283495231.
            return valueMain * 35.27396195;
        }
        else if(StringResources.matches(context, 2131820986, fromUnit) && StringResources.matches(context, 2131820979, toUnit))
        {
            return valueMain * 0.0283495231;
        }
        else if(StringResources.matches(context, 2131820979, fromUnit) && StringResources.matches(context, 2131820985, toUnit))
        {
            // 3 base units give 3E06, and 3E06 / 1E06 returns 3.
            return valueMain * 1E06;
        }
        else if(StringResources.matches(context, 2131820985, fromUnit) && StringResources.matches(context, 2131820979, toUnit))
        {
            return valueMain / 1E06;
        }
        else if(StringResources.matches(context, 2131820979, fromUnit) && StringResources.matches(context, 2131820993, toUnit))
        {
            // 4000 base units give 4, and 4 × 1000.0 returns 4000.
            return valueMain * 0.001;
        }
        else if(StringResources.matches(context, 2131820993, fromUnit) && StringResources.matches(context, 2131820979, toUnit))
        {
            return valueMain * 1000.0;
        }
        else if(StringResources.matches(context, 2131820979, fromUnit) && StringResources.matches(context, 2131820994, toUnit))
        {
            // 2 base units give 2E09.
            return valueMain * 1E09;
        }
        else if(StringResources.matches(context, 2131820994, fromUnit) && StringResources.matches(context, 2131820979, toUnit))
        {
            return valueMain / 1E09;
        }
        else if(StringResources.matches(context, 2131820979, fromUnit) && StringResources.matches(context, 2131820972, toUnit))
        {
            // 0.2 base units give 1000, and 1000 / 5000.0 returns 0.2.
            return valueMain * 5000.0;
        }
        else if(StringResources.matches(context, 2131820972, fromUnit) && StringResources.matches(context, 2131820979, toUnit))
        {
            return valueMain / 5000.0;
        }
        else if(StringResources.matches(context, 2131820979, fromUnit) && StringResources.matches(context, 2131820975, toUnit))
        {
            // 2 base units give 30864.716706.
            return valueMain * 15432.358353;
        }
        else if(StringResources.matches(context, 2131820975, fromUnit) && StringResources.matches(context, 2131820979, toUnit))
        {
            return valueMain / 15432.358353;
        }
        else if(StringResources.matches(context, 2131820979, fromUnit) && StringResources.matches(context, 2131820976, toUnit))
        {
            // 2131820976 and 2131820987 both use the factor 2.0, so 3 base units give 6 for
            // either.
            return valueMain * 2.0;
        }
        else if(StringResources.matches(context, 2131820976, fromUnit) && StringResources.matches(context, 2131820979, toUnit))
        {
            return valueMain / 2.0;
        }
        else if(StringResources.matches(context, 2131820979, fromUnit) && StringResources.matches(context, 2131820981, toUnit))
        {
            // 3 base units give 60, and 60 / 20.0 returns 3.
            return valueMain * 20.0;
        }
        else if(StringResources.matches(context, 2131820981, fromUnit) && StringResources.matches(context, 2131820979, toUnit))
        {
            return valueMain / 20.0;
        }
        else if(StringResources.matches(context, 2131820979, fromUnit) && StringResources.matches(context, 2131820987, toUnit))
        {
            return valueMain * 2.0;
        }
        else if(StringResources.matches(context, 2131820987, fromUnit) && StringResources.matches(context, 2131820979, toUnit))
        {
            return valueMain / 2.0;
        }
        else if(StringResources.matches(context, 2131820979, fromUnit) && StringResources.matches(context, 2131820988, toUnit))
        {
            // Dividing by 0.03125 is multiplying by 32: 1 base unit gives 32, and 32 × 0.03125
            // returns 1.
            return valueMain / 0.03125;
        }
        else if(StringResources.matches(context, 2131820988, fromUnit) && StringResources.matches(context, 2131820979, toUnit))
        {
            return valueMain * 0.03125;
        }
        else if(StringResources.matches(context, 2131820979, fromUnit) && StringResources.matches(context, 2131820991, toUnit))
        {
            // 3 base units give 5, and 5 × 0.6 returns 3.
            return valueMain / 0.6;
        }
        else if(StringResources.matches(context, 2131820991, fromUnit) && StringResources.matches(context, 2131820979, toUnit))
        {
            return valueMain * 0.6;
        }
        else if(StringResources.matches(context, 2131820979, fromUnit) && StringResources.matches(context, 2131820992, toUnit))
        {
            // 0.75 base units give 20, and 20 × 0.0375 returns 0.75.
            return valueMain / 0.0375;
        }
        else if(StringResources.matches(context, 2131820992, fromUnit) && StringResources.matches(context, 2131820979, toUnit))
        {
            return valueMain * 0.0375;
        }
        else if(StringResources.matches(context, 2131820979, fromUnit) && StringResources.matches(context, 2131820977, toUnit))
        {
            // 2131820977 and 2131820978 share the divisor 0.60478982, so 1.20957964 base units
            // give 2 for either.
            return valueMain / 0.60478982;
        }
        else if(StringResources.matches(context, 2131820977, fromUnit) && StringResources.matches(context, 2131820979, toUnit))
        {
            return valueMain * 0.60478982;
        }
        else if(StringResources.matches(context, 2131820979, fromUnit) && StringResources.matches(context, 2131820978, toUnit))
        {
            return valueMain / 0.60478982;
        }
        else if(StringResources.matches(context, 2131820978, fromUnit) && StringResources.matches(context, 2131820979, toUnit))
        {
            return valueMain * 0.60478982;
        }
        else if(StringResources.matches(context, 2131820979, fromUnit) && StringResources.matches(context, 2131820982, toUnit))
        {
            // 2131820982 and 2131820983 share 0.03779936, so 0.07559872 base units give 2 for
            // either.
            return valueMain / 0.03779936;
        }
        else if(StringResources.matches(context, 2131820982, fromUnit) && StringResources.matches(context, 2131820979, toUnit))
        {
            return valueMain * 0.03779936;
        }
        else if(StringResources.matches(context, 2131820979, fromUnit) && StringResources.matches(context, 2131820983, toUnit))
        {
            return valueMain / 0.03779936;
        }
        else if(StringResources.matches(context, 2131820983, fromUnit) && StringResources.matches(context, 2131820979, toUnit))
        {
            return valueMain * 0.03779936;
        }
        else if(StringResources.matches(context, 2131820979, fromUnit) && StringResources.matches(context, 2131820984, toUnit))
        {
            // 2032.0938176 base units give 2, and 2 × 1016.0469088 returns 2032.0938176.
            return valueMain / 1016.0469088;
        }
        else if(StringResources.matches(context, 2131820984, fromUnit) && StringResources.matches(context, 2131820979, toUnit))
        {
            return valueMain * 1016.0469088;
        }
        else if(StringResources.matches(context, 2131820979, fromUnit) && StringResources.matches(context, 2131820989, toUnit))
        {
            // 1814.36948 base units give 2.
            return valueMain / 907.18474;
        }
        else if(StringResources.matches(context, 2131820989, fromUnit) && StringResources.matches(context, 2131820979, toUnit))
        {
            return valueMain * 907.18474;
        }
        else if(StringResources.matches(context, 2131820979, fromUnit) && StringResources.matches(context, 2131820973, toUnit))
        {
            // Unlike its neighbours this pair multiplies when leaving 2131820979: 2 base units
            // give 1128.7667824, and the reverse divides.
            return valueMain * 564.3833912;
        }
        else if(StringResources.matches(context, 2131820973, fromUnit) && StringResources.matches(context, 2131820979, toUnit))
        {
            return valueMain / 564.3833912;
        }
        else if(StringResources.matches(context, 2131820979, fromUnit) && StringResources.matches(context, 2131820995, toUnit))
        {
            // 101.60469088 base units give 2.
            return valueMain / 50.80234544;
        }
        else if(StringResources.matches(context, 2131820995, fromUnit) && StringResources.matches(context, 2131820979, toUnit))
        {
            return valueMain * 50.80234544;
        }
        else if(StringResources.matches(context, 2131820979, fromUnit) && StringResources.matches(context, 2131820996, toUnit))
        {
            // 90.718474 base units give 2.
            return valueMain / 45.359237;
        }
        else if(StringResources.matches(context, 2131820996, fromUnit) && StringResources.matches(context, 2131820979, toUnit))
        {
            return valueMain * 45.359237;
        }
        else if(StringResources.matches(context, 2131820979, fromUnit) && StringResources.matches(context, 2131820990, toUnit))
        {
            // 12.70058636 base units give 2, and 2 × 6.35029318 returns 12.70058636.
            return valueMain / 6.35029318;
        }
        else if(StringResources.matches(context, 2131820990, fromUnit) && StringResources.matches(context, 2131820979, toUnit))
        {
            return valueMain * 6.35029318;
        }
        else if(fromUnit.equals(toUnit))
            return valueMain;
        else
            return 0;
    }
}
