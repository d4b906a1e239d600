/*
 * Computes a frequency-valued feature from one axis's power spectrum over a fixed band. execute
 * fetches the band from the elemental feature and ranks its bins with SortUtils.indexSort. It then
 * takes the bin position at the halfway rank and scales it by the spectrum tick width. Only
 * constructor-set configuration is kept, so clear has nothing to reset.
 */
package tuat.daily.phonepos.feature.each.impl.frequency;

import java.util.Arrays;
import java.util.List;

import tuat.daily.phonepos.feature.each.IFeatureCalculator;
import tuat.daily.phonepos.feature.elemental.IElementalFeature;
import tuat.daily.phonepos.feature.name.Axis;
import tuat.daily.phonepos.feature.name.Feature;

public class FeatureCalculator4MedianFreq implements IFeatureCalculator {

    private final Feature rangeType;
    private final double startFreq, finishFreq;
    private final IElementalFeature ef;
    /**
     * Offset applied while copying the spectrum; at 0 every bin keeps its own index and ps_ is
     * exactly as long as ps.
     */
    private final int dc_flg = 0;

    public FeatureCalculator4MedianFreq(final IElementalFeature ef,
        final Feature rangeType, final FreqRange range) {
        this(ef, rangeType, range.getStartFreq(), range.getFinishFreq());
    }

    public FeatureCalculator4MedianFreq(final IElementalFeature ef,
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

        // indexSort yields bin positions ordered by power, not the powers, so the pick below is a
        // position in ps_ counted from the first bin getPowerSpectrum returned.
        int[] indices = SortUtils.indexSort(ps_, true);

        // Median rank by truncation: 10 bins give (int)5.0 = 5, 9 bins give (int)4.5 = 4; an empty
        // band gives 0 and indices[0] throws ArrayIndexOutOfBoundsException.
        int p50 = (int)(ps_.length * 0.5);
        double ticks = ef.getPowerSpectrumTicks(axis_list.get(0));
        // Turns the bin position into a frequency value, e.g. position 5 with ticks 0.1 yields
        // 0.5.
        return indices[p50] * ticks;
    }

    @Override
    public void clear() {
        // nothing to do
    }

}
