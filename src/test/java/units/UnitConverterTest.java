/*
 * Checks UnitConverter through its category index and its convert(from, to, value) method against
 * the app's unit resources. Every listed unit of every category must convert from the category's
 * base unit and back to the starting value. Only pairs that include the base unit, or the same
 * unit twice, give a result. Temperature uses offsets, and distance-per-volume fuel units are
 * reciprocals of the base unit.
 */
package units;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;

import com.ralveria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UnitConverterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private UnitConverter converter(int category) {
        return new UnitConverter(context, category);
    }

    @Test
    public void everyListedUnitOfEveryCategoryGoesThroughTheBaseAndBack() {
        // Loads the category names by raw id, then the per-category unit lists through a typed
        // array of resource ids. The converter's index must match the position in both arrays.
        String[] categories = context.getResources().getStringArray(2130903064);
        assertEquals(14, categories.length);
        TypedArray lists = context.getResources().obtainTypedArray(R.array.units_by_category);
        for (int c = 0; c < categories.length; c++) {
            UnitConverter converter = converter(c);
            String base = converter.getUnitName();
            String[] units = context.getResources().getStringArray(lists.getResourceId(c, 0));
            assertTrue(categories[c], Arrays.asList(units).contains(base));
            for (String unit : units) {
                // 3.0 is converted from the base to each unit and back. A zero result, which this
                // converter returns for unsupported pairs, would fail the first check. The second
                // check allows a drift of 3e-9.
                double out = converter.convert(base, unit, 3.0);
                assertNotEquals(categories[c] + " " + unit, 0.0, out, 0.0);
                assertEquals(categories[c] + " " + unit, 3.0, converter.convert(unit, base, out), 3e-9);
            }
        }
        lists.recycle();
    }

    @Test
    public void onlyPairsWithTheBaseConvert() {
        UnitConverter length = converter(6);
        assertEquals(1609.344, length.convert("英里", "米", 1), 1e-9);
        // Neither unit is the base, so the result is 0 and not the true ratio. The same unit
        // returns the value unchanged, and a unit from another category gives 0.
        assertEquals(0.0, length.convert("英里", "千米", 1), 0.0);
        assertEquals(2.0, length.convert("英里", "英里", 2), 0.0);
        assertEquals(0.0, length.convert("英里", "千克", 1), 0.0);
        // Any index past the last category is the mass category.
        assertEquals("千克", converter(20).getUnitName());
        assertEquals(1000.0, converter(-1).convert("千克", "克", 1), 0.0);
    }

    @Test
    public void temperaturesShiftByTheirOffsets() {
        UnitConverter temperature = converter(10);
        assertEquals("摄氏度", temperature.getUnitName());
        // 100 × 9 / 5 + 32 = 212, and 100 + 273.15 = 373.15. The Rankine-style 671.67 is 373.15 ×
        // 1.8.
        assertEquals(212.0, temperature.convert("摄氏度", "华氏度", 100), 1e-9);
        assertEquals(373.15, temperature.convert("摄氏度", "开尔文", 100), 1e-9);
        assertEquals(671.67, temperature.convert("摄氏度", "兰氏度", 100), 1e-9);
        assertEquals(80.0, temperature.convert("摄氏度", "列氏度", 100), 1e-9);
        assertEquals(32.0, temperature.convert("摄氏度", "华氏度", 0), 1e-9);
        assertEquals(-40.0, temperature.convert("华氏度", "摄氏度", -40), 1e-9);
        assertEquals(-273.15, temperature.convert("开尔文", "摄氏度", 0), 1e-9);
    }

    @Test
    public void distancePerVolumeIsTheReciprocalOfVolumePerDistance() {
        UnitConverter fuel = converter(5);
        assertEquals("升/100公里", fuel.getUnitName());
        // Distance per volume is the reciprocal of the base: 100 / 10 = 10, and in the other
        // direction 100 / 20 = 5.
        assertEquals(10.0, fuel.convert("升/100公里", "公里/升", 10), 1e-9);
        assertEquals(23.52145, fuel.convert("升/100公里", "英里/加仑(美)", 10), 1e-9);
        assertEquals(28.24815, fuel.convert("升/100公里", "英里/加仑(英)", 10), 1e-9);
        assertEquals(6.213711922, fuel.convert("升/100公里", "英里/升", 10), 1e-9);
        assertEquals(5.0, fuel.convert("公里/升", "升/100公里", 20), 1e-9);
        assertEquals(10.0, fuel.convert("英里/加仑(美)", "升/100公里", 23.52145), 1e-9);
        // Volume per distance stays proportional.
        assertEquals(0.1, fuel.convert("升/100公里", "升/公里", 10), 1e-12);
        // Volume-per-distance units scale directly: 10 litres per 100 km is 0.1 per kilometre.
        assertEquals(4.251438, fuel.convert("升/100公里", "加仑(美)/100英里", 10), 1e-9);
    }
}
