/*
 * Checks the time-domain features of BaseFeature on small windows whose moments, correlation,
 * absolute extremes and quartiles can be worked out by hand.
 */
package tuat.daily.phonepos.feature.each.impl.time;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import tuat.daily.phonepos.feature.base.BaseFeature;
import tuat.daily.phonepos.feature.name.Axis;

public class TimeDomainFeatureTest {

    @Test
    public void momentsOfOneAxis() {
        final BaseFeature base = new BaseFeature(new String[] {"mean_ax", "variance_ax", "max_ax",
            "min_ax", "range_ax", "rms_ax", "skewness_ax", "kurtosis_ax"});
        // mean 5, deviations -3 -1 -1 -1 0 0 2 4: variance 32/8, third moment 42/8, fourth 356/8
        base.setWindow(Axis.ACC_X, new Double[] {2.0, 4.0, 4.0, 4.0, 5.0, 5.0, 7.0, 9.0}, 50);
        // rms is the square root of the mean square 232/8; skewness is the third moment over σ³ =
        // 8, and kurtosis is the fourth moment over σ⁴ = 16 with no 3 subtracted.
        assertArrayEquals(new double[] {5, 4, 9, 2, 7, Math.sqrt(232.0 / 8), 5.25 / 8, 44.5 / 16},
            base.makeInstance().toDoubleArray(), 1e-12);
    }

    @Test
    public void correlationAndAbsoluteValuesOverAxes() {
        final BaseFeature base = new BaseFeature(new String[] {"correlation_axay",
            "absmax_axayaz", "absmin_axayaz", "absmean_az"});
        // x and y have the same deviations as the pair in BaseFeatureTest, so the product sum is 4
        // over squared sums of 5 and 5.
        base.setWindow(Axis.ACC_X, new Double[] {2.0, 3.0, 4.0, 5.0}, 50);
        base.setWindow(Axis.ACC_Y, new Double[] {2.0, 4.0, 3.0, 5.0}, 50);
        base.setWindow(Axis.ACC_Z, new Double[] {-7.0, -1.0, -3.0, -3.0}, 50);
        // |max| 5, 5, 1; |min| 2, 2, 7; |mean| of az 3.5
        assertArrayEquals(new double[] {0.8, 5, 2, 3.5}, base.makeInstance().toDoubleArray(), 1e-12);
    }

    @Test
    public void quartilesOfTheSortedWindow() {
        final BaseFeature base = new BaseFeature(new String[] {"fistquartile_ac", "median_ac",
            "thirdquartile_ac", "quartilerange_ac"});
        // The window is shuffled so the result depends on sorting; the range is third minus first
        // quartile, 7 − 3.
        base.setWindow(Axis.ACC_3AXIS, new Double[] {5.0, 1.0, 4.0, 2.0, 3.0, 8.0, 7.0, 6.0}, 50);
        // sorted 1..8 at positions 2, 4 and 6
        assertArrayEquals(new double[] {3, 5, 7, 4}, base.makeInstance().toDoubleArray(), 0);
    }

}
