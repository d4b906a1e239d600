/*
 * Checks that updateGravity returns null for the first 100 samples and, from the 101st, the mean
 * of the latest 100.
 */
package tuat.daily.phonepos.window.filter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AccelerometerCalculatorTest {

    @Test
    public void gravityIsTheMeanOfTheLast100Samples() {
        AccelerometerCalculator calculator = new AccelerometerCalculator();
        // Sample i is (i, 2i, 3i), so over samples 2 to 101 the x mean is 51.5, and y and z scale
        // by 2 and 3.
        for (int i = 1; i <= 100; i++)
            assertNull(calculator.updateGravity(new double[] {i, 2 * i, 3 * i}));
        // samples 2 to 101
        assertArrayEquals(new double[] {51.5, 103, 154.5},
                calculator.updateGravity(new double[] {101, 202, 303}), 1e-9);
    }
}
