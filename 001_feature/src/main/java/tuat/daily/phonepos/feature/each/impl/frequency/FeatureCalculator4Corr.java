/*
 * Correlates how power is spread over frequency on two axes. Both spectra are cut to the same
 * start and finish frequency, then compared bin by bin.
 */
package tuat.daily.phonepos.feature.each.impl.frequency;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.math3.stat.correlation.PearsonsCorrelation;

import tuat.daily.phonepos.feature.each.IFeatureCalculator;
import tuat.daily.phonepos.feature.elemental.IElementalFeature;
import tuat.daily.phonepos.feature.name.Axis;
import tuat.daily.phonepos.feature.name.Feature;

/**
 * Pearson correlation of the power spectra of the two axes in the stored range.
 */
public class FeatureCalculator4Corr implements IFeatureCalculator {

    /**
     * The feature this instance answers for. The class can be built once per frequency band, each
     * instance with its own range and feature.
     */
    private final Feature rangeType;
    private final double startFreq, finishFreq;
    private final IElementalFeature ef;

    public FeatureCalculator4Corr(final IElementalFeature ef,
        final Feature rangeType, final FreqRange range) {
        this(ef, rangeType, range.getStartFreq(), range.getFinishFreq());
    }

    public FeatureCalculator4Corr(final IElementalFeature ef,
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
        // axis_list needs at least two axes, and any beyond the second are ignored.
        // PearsonsCorrelation throws unless both arrays have the same length and at least two
        // values.
        double[] ps = ef.getPowerSpectrum(axis_list.get(0), startFreq, finishFreq);
        double[] ps2 = ef.getPowerSpectrum(axis_list.get(1), startFreq, finishFreq);
        return new PearsonsCorrelation().correlation(ps, ps2);
    }

    /**
     * No per-window state is kept, since each execute reads both spectra afresh from ef.
     */
    @Override
    public void clear() {
        // nothing to do
    }

}
