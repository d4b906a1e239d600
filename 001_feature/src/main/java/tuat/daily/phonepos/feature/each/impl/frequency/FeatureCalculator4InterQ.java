/*
 * Gives the interquartile spread of one axis's bin powers within a band. It uses truncated
 * positions rather than interpolation.
 */
package tuat.daily.phonepos.feature.each.impl.frequency;

import java.util.Arrays;
import java.util.List;

import tuat.daily.phonepos.feature.each.IFeatureCalculator;
import tuat.daily.phonepos.feature.elemental.IElementalFeature;
import tuat.daily.phonepos.feature.name.Axis;
import tuat.daily.phonepos.feature.name.Feature;

/**
 * Third-quartile minus first-quartile value of the sorted power spectrum, at the positions
 * FeatureCalculator4Q1 and FeatureCalculator4Q3 use.
 */
public class FeatureCalculator4InterQ implements IFeatureCalculator {

    private final Feature rangeType;
    private final double startFreq, finishFreq;
    private final IElementalFeature ef;

    public FeatureCalculator4InterQ(final IElementalFeature ef,
        final Feature rangeType, final FreqRange range) {
        this(ef, rangeType, range.getStartFreq(), range.getFinishFreq());
    }

    public FeatureCalculator4InterQ(final IElementalFeature ef,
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
        // Sorting puts bin powers in rank order. The bins' frequency order is lost, which is fine
        // because only their values are used.
        Arrays.sort(ps);
        // Positions are truncated. Example: 10 bins give p25 = 2 and p75 = 7; 4 bins give 1 and 3;
        // 1 bin gives 0 and 0, so the result is 0. An empty band makes ps[0] throw.
        int p25 = (int)(ps.length * 0.25);
        int p75 = (int)(ps.length * 0.75);
        return ps[p75] - ps[p25];
    }

    @Override
    public void clear() {
        // nothing to do
    }

}
