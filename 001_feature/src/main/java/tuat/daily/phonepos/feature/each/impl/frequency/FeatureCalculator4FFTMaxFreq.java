/*
 * Finds where one axis has its strongest power within a band, by ranking bins in descending order
 * and turning the top one's position into a frequency.
 */
package tuat.daily.phonepos.feature.each.impl.frequency;

import java.util.Arrays;
import java.util.List;

import tuat.daily.phonepos.feature.each.IFeatureCalculator;
import tuat.daily.phonepos.feature.elemental.IElementalFeature;
import tuat.daily.phonepos.feature.name.Axis;
import tuat.daily.phonepos.feature.name.Feature;

/**
 * Frequency of the bin with the largest power: its index in the range times the tick width.
 */
public class FeatureCalculator4FFTMaxFreq implements IFeatureCalculator {

    private final Feature rangeType;
    private final double startFreq, finishFreq;
    private final IElementalFeature ef;

    public FeatureCalculator4FFTMaxFreq(final IElementalFeature ef,
        final Feature rangeType, final FreqRange range) {
        this(ef, rangeType, range.getStartFreq(), range.getFinishFreq());
    }

    public FeatureCalculator4FFTMaxFreq(final IElementalFeature ef,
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
        // Descending order puts the strongest bin at indices[0]. On a tie the lower index wins,
        // because SortUtils keeps index order for equal values. An empty band makes indices[0]
        // throw ArrayIndexOutOfBoundsException.
        int[] indices = SortUtils.indexSort(ps, false);
        double ticks = ef.getPowerSpectrumTicks(axis_list.get(0));
        // The index counts from the first returned bin, and startFreq is not added. Example: ticks
        // 0.5 with the strongest bin at index 4 gives 2.0.
        return indices[0] * ticks;
    }

    @Override
    public void clear() {
        // nothing to do
    }

}
