/*
 * Feeds BaseFeature windows whose spectra are known in closed form and compares the frequency
 * features with hand-worked values. In the cosine cases the sampling frequency equals the window
 * length, so each bin is one hertz. The expected values leave bin 0 out of the bands used and give
 * frequencies as a bin's position within its band times the bin width.
 */
package tuat.daily.phonepos.feature.each.impl.frequency;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import tuat.daily.phonepos.feature.base.BaseFeature;
import tuat.daily.phonepos.feature.name.Axis;

public class FrequencyDomainFeatureTest {

    /**
     * 8 samples at 8 Hz, so bin k is k Hz: cosines of amplitude a at bins 1 to 3 have power 2a²,
     * the alternating one at bin 4 has 8a².
     */
    private static Double[] cosines(final double a1, final double a2, final double a3, final double a4) {
        final Double[] window = new Double[8];
        for(int n = 0; n < window.length; n++) {
            // The offset 5 goes only into bin 0, so it leaves the expected values unchanged.
            window[n] = 5 + a1 * Math.cos(2 * Math.PI * n / 8) + a2 * Math.cos(2 * Math.PI * 2 * n / 8)
                + a3 * Math.cos(2 * Math.PI * 3 * n / 8) + a4 * Math.cos(Math.PI * n);
        }
        return window;
    }

    @Test
    public void sineFallsIntoItsBandOnly() {
        final BaseFeature base = new BaseFeature(new String[] {"fftenergyall_ax", "fftenergyr1_ax",
            "fftmaxr1_ax", "fftmaxfreqr1_ax", "fftenergyr2_ax", "fftmaxr2_ax", "fftenergyr3_ax",
            "fftmaxr3_ax"});
        final Double[] window = new Double[512];
        for(int n = 0; n < window.length; n++) {
            window[n] = 3 + 2 * Math.sin(2 * Math.PI * 20 * n / 512);
        }
        // The bin width is 50/512 Hz, so the sine sits at bin 20, near 1.95 Hz; the zeros for r2
        // and r3 show that neither band contains it.
        base.setWindow(Axis.ACC_X, window, 50);
        // bin 20: (2 * 512 / 2)² / 512; r1 starts at bin 1, so the sine is its index 19
        assertArrayEquals(new double[] {512, 512, 512, 19 * 50.0 / 512, 0, 0, 0, 0},
            base.makeInstance().toDoubleArray(), 1e-9);
    }

    @Test
    public void quartilesOfTheSortedSpectrum() {
        final BaseFeature base = new BaseFeature(new String[] {"fftmedianall_ax", "fftq1all_ax",
            "fftq3all_ax", "fftinterqall_ax", "fftmedianfreqall_ax", "fftq1freqall_ax",
            "fftq3freqall_ax"});
        // power at 1..4 Hz: 18, 2, 8, 0.5; sorted 0.5, 2, 8, 18 at indices 3, 1, 2, 0
        base.setWindow(Axis.ACC_X, cosines(3, 1, 2, 0.25), 8);
        // With four bins the median, first and third quartiles are sorted positions 2, 1 and 3,
        // giving 8, 2 and 18 with spread 16; their frequencies are the original indices 2, 1 and
        // 0.
        assertArrayEquals(new double[] {8, 2, 18, 16, 2, 1, 0},
            base.makeInstance().toDoubleArray(), 1e-9);
    }

    @Test
    public void statisticsOfTheSpectrum() {
        final BaseFeature base = new BaseFeature(new String[] {"fftmaxfreqall_ax",
            "fftmeanfreqall_ax", "fftvarianceall_ax", "fftentropyall_ax", "fftcorrall_axay"});
        // The powers 18, 2, 8, 0.5 peak at index 0, and the power-weighted mean index is (2 + 16 +
        // 1.5) / 28.5.
        base.setWindow(Axis.ACC_X, cosines(3, 1, 2, 0.25), 8);
        // power 2, 18, 8, 0.5
        base.setWindow(Axis.ACC_Y, cosines(1, 3, 2, 0.25), 8);
        // Entropy uses the powers divided by their sum 28.5 and the natural log; the variance
        // divides the squared deviations, 189.1875, by 4, and the correlation divides the cross
        // sum by that same squared sum, which both axes share.
        final double entropy = -(18 * Math.log(18 / 28.5) + 2 * Math.log(2 / 28.5)
            + 8 * Math.log(8 / 28.5) + 0.5 * Math.log(0.5 / 28.5)) / 28.5;
        // deviations from 7.125: 10.875, -5.125, 0.875, -6.625 and -5.125, 10.875, 0.875, -6.625
        assertArrayEquals(new double[] {0, 19.5 / 28.5, 189.1875 / 4, entropy, -66.8125 / 189.1875},
            base.makeInstance().toDoubleArray(), 1e-9);
    }

    @Test
    public void windowIsZeroPaddedToAPowerOfTwo() {
        final BaseFeature base = new BaseFeature(new String[] {"fftenergyall_ax", "fftmeanfreqall_ax"});
        // padded to 8: every bin has power 1/8, and bin k is k Hz
        base.setWindow(Axis.ACC_X, new Double[] {1.0, 0.0, 0.0, 0.0, 0.0, 0.0}, 8);
        // The impulse puts 1/8 in every bin, so energy 0.5 is bins 1 to 4, and 1.5 is the mean of
        // their band positions 0 to 3.
        assertArrayEquals(new double[] {0.5, 1.5}, base.makeInstance().toDoubleArray(), 1e-9);
    }

}
