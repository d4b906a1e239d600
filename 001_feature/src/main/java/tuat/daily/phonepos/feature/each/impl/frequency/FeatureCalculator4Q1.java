/*
 * Returns the first-quartile power value of one axis's power spectrum, read between the configured
 * start and finish frequencies. execute copies the band, sorts the copy in ascending order and
 * picks the element at one quarter of its length. Only configuration set in the constructor is
 * held, so repeated calls are independent.
 */
package tuat.daily.phonepos.feature.each.impl.frequency;

import java.util.Arrays;
import java.util.List;

import tuat.daily.phonepos.feature.each.IFeatureCalculator;
import tuat.daily.phonepos.feature.elemental.IElementalFeature;
import tuat.daily.phonepos.feature.name.Axis;
import tuat.daily.phonepos.feature.name.Feature;

public class FeatureCalculator4Q1 implements IFeatureCalculator {

    private final Feature rangeType;
    private final double startFreq, finishFreq;
    private final IElementalFeature ef;
    private final int dc_flg = 0;

    public FeatureCalculator4Q1(final IElementalFeature ef,
        final Feature rangeType, final FreqRange range) {
        this(ef, rangeType, range.getStartFreq(), range.getFinishFreq());
    }

    public FeatureCalculator4Q1(final IElementalFeature ef,
        final Feature rangeType, final double startFreq, final double finishFreq) {
        this.ef = ef;
        this.rangeType = rangeType;
        this.startFreq = startFreq;
        this.finishFreq = finishFreq;
    }

    @Override
    public List<Feature> getFeatureName() {
        return Arrays.asList(rangeType);
    }

    @Override
    public double execute(final Feature featureName, final List<Axis> axis_list) {
        double[] ps = ef.getPowerSpectrum(axis_list.get(0), startFreq, finishFreq);
        // Working copy, so the in-place sort below leaves the array returned by getPowerSpectrum
        // in its original order; with dc_flg at 0 it holds every bin.
        double[] ps_ = new double[ps.length - dc_flg];
        {
            for(int i = 0; i < ps.length; i++) {
                ps_[i - dc_flg] = ps[i];
            }
        }

        // Ascending in-place sort, so rank p25 holds a power magnitude, not a bin position.
        Arrays.sort(ps_);

        // Truncated quarter rank: 10 bins give (int)2.5 = 2, 3 bins give 0; a zero-length band
        // makes ps_[0] throw ArrayIndexOutOfBoundsException.
        int p25 = (int)(ps_.length * 0.25);
        return ps_[p25];
    }

    @Override
    public void clear() {
        // nothing to do
    }

}
