/*
 * Gives the total power of one axis within a frequency band: the plain sum of the bins the
 * elemental source returns for startFreq to finishFreq.
 */
package tuat.daily.phonepos.feature.each.impl.frequency;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.math3.stat.StatUtils;

import tuat.daily.phonepos.feature.each.IFeatureCalculator;
import tuat.daily.phonepos.feature.elemental.IElementalFeature;
import tuat.daily.phonepos.feature.name.Axis;
import tuat.daily.phonepos.feature.name.Feature;

/**
 * Sum of the power spectrum of the first axis in the stored range.
 */
public class FeatureCalculator4Energy implements IFeatureCalculator {

    /**
     * Feature reported by getFeatureName. Which band it stands for is set only by the constructor
     * arguments.
     */
    private final Feature rangeType;
    private final double startFreq, finishFreq;
    private final IElementalFeature ef;

    /**
     * Copies the start and finish frequency out of a FreqRange and delegates to the other
     * constructor.
     */
    public FeatureCalculator4Energy(final IElementalFeature ef,
        final Feature rangeType, final FreqRange range) {
        this(ef, rangeType, range.getStartFreq(), range.getFinishFreq());
    }

    public FeatureCalculator4Energy(final IElementalFeature ef,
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
        // Only axis_list.get(0) is read. Example: bins 1.0, 2.5 and 0.5 give 4.0.
        double[] ps = ef.getPowerSpectrum(axis_list.get(0), startFreq, finishFreq);
        return StatUtils.sum(ps);
    }

    /**
     * Holds no per-window result, so clear has nothing to drop.
     */
    @Override
    public void clear() {
        // nothing to do
    }

}
