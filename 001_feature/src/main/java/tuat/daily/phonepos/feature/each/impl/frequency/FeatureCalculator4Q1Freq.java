/*
 * Derives a frequency for one axis from its power spectrum over a fixed band. The bins are ranked
 * by power through SortUtils.indexSort, and the bin position found at one quarter of the ranking
 * is multiplied by the spectrum tick width. Unlike the power-valued quartile calculator, the
 * result is a position on the frequency axis. The calculator keeps no per-call state.
 */
package tuat.daily.phonepos.feature.each.impl.frequency;

import java.util.Arrays;
import java.util.List;

import tuat.daily.phonepos.feature.each.IFeatureCalculator;
import tuat.daily.phonepos.feature.elemental.IElementalFeature;
import tuat.daily.phonepos.feature.name.Axis;
import tuat.daily.phonepos.feature.name.Feature;

public class FeatureCalculator4Q1Freq implements IFeatureCalculator {

    private final Feature rangeType;
    private final double startFreq, finishFreq;
    private final IElementalFeature ef;
    /**
     * With this offset at 0 the loop copies each bin to the same index, so ps_ mirrors ps in
     * length and order.
     */
    private final int dc_flg = 0;

    public FeatureCalculator4Q1Freq(final IElementalFeature ef,
        final Feature rangeType, final FreqRange range) {
        this(ef, rangeType, range.getStartFreq(), range.getFinishFreq());
    }

    public FeatureCalculator4Q1Freq(final IElementalFeature ef,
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
        double[] ps_ = new double[ps.length - dc_flg];
        {
            for(int i = 0; i < ps.length; i++) {
                ps_[i - dc_flg] = ps[i];
            }
        }

        // Yields positions into ps_ ordered by power; the values themselves are not returned.
        int[] indices = SortUtils.indexSort(ps_, true);

        // Quarter rank, truncated: 10 bins give 2, 7 bins give (int)1.75 = 1; an empty band leaves
        // indices empty and the lookup throws.
        int p25 = (int)(ps_.length * 0.25);
        double ticks = ef.getPowerSpectrumTicks(axis_list.get(0));
        // The position counts from the first bin of the requested band; position 2 with ticks 0.5
        // gives 1.0.
        return indices[p25] * ticks;
    }

    @Override
    public void clear() {
        // nothing to do
    }

}
