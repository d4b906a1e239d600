/*
 * Builds, per feature family, a list of calculator objects; FeatureIntegrator wraps each list in
 * one FeatureExecuter. Each factory takes the shared helpers it needs, a sort manager, a window
 * getter or an elemental feature source, and hands the same instance to every calculator in its
 * list. Spectral calculators are built four times over, once per static FreqRange, each paired
 * with the Feature constant whose suffix matches that range. The class holds only static state and
 * can't be instantiated.
 */
package tuat.daily.phonepos.feature.base;

import java.util.Arrays;
import java.util.List;

import tuat.daily.phonepos.feature.each.IFeatureCalculator;
import tuat.daily.phonepos.feature.each.impl.frequency.FeatureCalculator4Corr;
import tuat.daily.phonepos.feature.each.impl.frequency.FeatureCalculator4Energy;
import tuat.daily.phonepos.feature.each.impl.frequency.FeatureCalculator4Entropy;
import tuat.daily.phonepos.feature.each.impl.frequency.FeatureCalculator4FFTMax;
import tuat.daily.phonepos.feature.each.impl.frequency.FeatureCalculator4FFTMaxFreq;
import tuat.daily.phonepos.feature.each.impl.frequency.FeatureCalculator4FFTMeanFreq;
import tuat.daily.phonepos.feature.each.impl.frequency.FeatureCalculator4FFTVariance;
import tuat.daily.phonepos.feature.each.impl.frequency.FeatureCalculator4InterQ;
import tuat.daily.phonepos.feature.each.impl.frequency.FeatureCalculator4Median;
import tuat.daily.phonepos.feature.each.impl.frequency.FeatureCalculator4MedianFreq;
import tuat.daily.phonepos.feature.each.impl.frequency.FeatureCalculator4Q1;
import tuat.daily.phonepos.feature.each.impl.frequency.FeatureCalculator4Q1Freq;
import tuat.daily.phonepos.feature.each.impl.frequency.FeatureCalculator4Q3;
import tuat.daily.phonepos.feature.each.impl.frequency.FeatureCalculator4Q3Freq;
import tuat.daily.phonepos.feature.each.impl.frequency.FreqRange;
import tuat.daily.phonepos.feature.each.impl.time.FeatureCalculator4AbsElemental;
import tuat.daily.phonepos.feature.each.impl.time.FeatureCalculator4Correlation;
import tuat.daily.phonepos.feature.each.impl.time.FeatureCalculator4Kurtosis;
import tuat.daily.phonepos.feature.each.impl.time.FeatureCalculator4Max;
import tuat.daily.phonepos.feature.each.impl.time.FeatureCalculator4Mean;
import tuat.daily.phonepos.feature.each.impl.time.FeatureCalculator4Min;
import tuat.daily.phonepos.feature.each.impl.time.FeatureCalculator4Quartile;
import tuat.daily.phonepos.feature.each.impl.time.FeatureCalculator4QuartileRange;
import tuat.daily.phonepos.feature.each.impl.time.FeatureCalculator4RMS;
import tuat.daily.phonepos.feature.each.impl.time.FeatureCalculator4Range;
import tuat.daily.phonepos.feature.each.impl.time.FeatureCalculator4Skewness;
import tuat.daily.phonepos.feature.each.impl.time.FeatureCalculator4Variance;
import tuat.daily.phonepos.feature.elemental.ElementalFeatureName;
import tuat.daily.phonepos.feature.elemental.IElementalFeature;
import tuat.daily.phonepos.feature.elemental.ISortManager;
import tuat.daily.phonepos.feature.name.Feature;

/**
 *
 * 各種特徴量の計算用インスタンスを一括生成したいときなどに使う便利メソッド群。
 * 
 */
public class FeatureListUtils {

	//時領域以外で使う周波数範囲
	private static final FreqRange all = new FreqRange(1.0d/1000, 25);
	/**
	 * Each range is built from a smaller then a larger value: r1, r2 and r3 split the span of all,
	 * 0.001 to 25, at 5 and 10, each starting 0.001 above where the previous one ends. These same
	 * instances are passed to every spectral calculator.
	 */
	private static final FreqRange r1 = new FreqRange(1.0d/1000, 5);
	private static final FreqRange r2 = new FreqRange(5.001d, 10);
	private static final FreqRange r3 = new FreqRange(10.001d, 25);

	/**
	 * Private, so the class serves only through its static factories.
	 */
	private FeatureListUtils() {}

	/**
	 * Four calculators over one ISortManager: three differ only by QuartileIndex and the Feature
	 * they answer to (ONE with FIRST_QUARTILE, TWO with MEDIAN, THREE with THIRD_QUARTILE), and
	 * the fourth takes the sort manager alone.
	 */
	public static List<IFeatureCalculator> createQuartileExecuter(
			ISortManager sm) {
		// Arrays.asList gives a fixed-size list backed by the argument array, so adding or
		// removing entries later throws UnsupportedOperationException; every call builds a new
		// list with new calculators.
		return Arrays.<IFeatureCalculator>asList(
				//四分位数
				new FeatureCalculator4Quartile(sm,
						FeatureCalculator4Quartile.QuartileIndex.ONE, Feature.FIRST_QUARTILE),
				new FeatureCalculator4Quartile(sm,
						FeatureCalculator4Quartile.QuartileIndex.TWO, Feature.MEDIAN),
				new FeatureCalculator4Quartile(sm,
						FeatureCalculator4Quartile.QuartileIndex.THREE, Feature.THIRD_QUARTILE),
				new FeatureCalculator4QuartileRange(sm)
				);
	}

	/**
	 * Twelve time-domain calculators sharing one IElementalFeature and one IWindowGetter; the RMS
	 * calculator takes only the getter, while correlation, skewness and kurtosis take both.
	 */
	public static List<IFeatureCalculator> createTimeDomainExecuter(
			IWindowGetter wg, IElementalFeature ef) {
		// The last three pair each Feature with an ElementalFeatureName: ABSMAX with ELEM_MAX,
		// ABSMIN with ELEM_MIN and ABSMEAN with ELEM_MEAN.
		return Arrays.<IFeatureCalculator>asList(
				//時領域
				new FeatureCalculator4Mean(ef),
				new FeatureCalculator4Max(ef),
				new FeatureCalculator4Min(ef),
				new FeatureCalculator4Variance(ef),
				new FeatureCalculator4Correlation(wg, ef),
				new FeatureCalculator4RMS(wg),
				new FeatureCalculator4Range(ef),
				new FeatureCalculator4Skewness(wg, ef),
				new FeatureCalculator4Kurtosis(wg, ef),
				new FeatureCalculator4AbsElemental(ef, Feature.ABSMAX, ElementalFeatureName.ELEM_MAX),
				new FeatureCalculator4AbsElemental(ef, Feature.ABSMIN, ElementalFeatureName.ELEM_MIN),
				new FeatureCalculator4AbsElemental(ef, Feature.ABSMEAN, ElementalFeatureName.ELEM_MEAN)
				);
	}

	// 周波数領域
	public static List<IFeatureCalculator> createFrequencyDomainExecuter(IElementalFeature ef) {
		// Three calculator kinds times four ranges gives twelve entries; in each the Feature
		// suffix matches the range passed, ALL with all and R1 to R3 with r1 to r3, so adding a
		// range needs a new Feature constant for every kind too.
		return Arrays.<IFeatureCalculator>asList(
				new FeatureCalculator4Corr(ef,
						Feature.FFT_CORRELATION_ALL, all),
				new FeatureCalculator4Corr(ef,
						Feature.FFT_CORRELATION_R1, r1),
				new FeatureCalculator4Corr(ef,
						Feature.FFT_CORRELATION_R2, r2),
				new FeatureCalculator4Corr(ef,
						Feature.FFT_CORRELATION_R3, r3),
				new FeatureCalculator4Energy(ef,
						Feature.FFT_ENERGY_ALL, all),
				new FeatureCalculator4Energy(ef,
						Feature.FFT_ENERGY_R1, r1),
				new FeatureCalculator4Energy(ef,
						Feature.FFT_ENERGY_R2, r2),
				new FeatureCalculator4Energy(ef,
						Feature.FFT_ENERGY_R3, r3),
				new FeatureCalculator4Entropy(ef,
						Feature.FFT_ENTROPY_ALL, all),
				new FeatureCalculator4Entropy(ef,
						Feature.FFT_ENTROPY_R1, r1),
				new FeatureCalculator4Entropy(ef,
						Feature.FFT_ENTROPY_R2, r2),
				new FeatureCalculator4Entropy(ef,
						Feature.FFT_ENTROPY_R3, r3)
			);
	}

	/**
	 * FeatureCalculator4FFTMax and FeatureCalculator4FFTMaxFreq, each built once per range with
	 * the same suffix pairing, eight entries in all.
	 */
	public static List<IFeatureCalculator> createPowerSpectrumExecuter(IElementalFeature ef) {
		return Arrays.<IFeatureCalculator>asList(
				//パワースペクトル
				new FeatureCalculator4FFTMax(ef,
						Feature.FFT_MAX_ALL, all),
				new FeatureCalculator4FFTMax(ef,
						Feature.FFT_MAX_R1, r1),
				new FeatureCalculator4FFTMax(ef,
						Feature.FFT_MAX_R2, r2),
				new FeatureCalculator4FFTMax(ef,
						Feature.FFT_MAX_R3, r3),
				new FeatureCalculator4FFTMaxFreq(ef,
						Feature.FFT_MAXFREQ_ALL, all),
				new FeatureCalculator4FFTMaxFreq(ef,
						Feature.FFT_MAXFREQ_R1, r1),
				new FeatureCalculator4FFTMaxFreq(ef,
						Feature.FFT_MAXFREQ_R2, r2),
				new FeatureCalculator4FFTMaxFreq(ef,
						Feature.FFT_MAXFREQ_R3, r3)
				);
	}

	/**
	 * FeatureCalculator4FFTMeanFreq and FeatureCalculator4FFTVariance, each built once per range,
	 * eight entries in all.
	 */
	public static List<IFeatureCalculator> createFrequencyExecuter(IElementalFeature ef) {
		return Arrays.<IFeatureCalculator>asList(
				new FeatureCalculator4FFTMeanFreq(ef,
						Feature.FFT_MEANFREQ_ALL, all),
				new FeatureCalculator4FFTMeanFreq(ef,
						Feature.FFT_MEANFREQ_R1, r1),
				new FeatureCalculator4FFTMeanFreq(ef,
						Feature.FFT_MEANFREQ_R2, r2),
				new FeatureCalculator4FFTMeanFreq(ef,
						Feature.FFT_MEANFREQ_R3, r3),

				new FeatureCalculator4FFTVariance(ef,
						Feature.FFT_VARIANCE_ALL, all),
				new FeatureCalculator4FFTVariance(ef,
						Feature.FFT_VARIANCE_R1, r1),
				new FeatureCalculator4FFTVariance(ef,
						Feature.FFT_VARIANCE_R2, r2),
				new FeatureCalculator4FFTVariance(ef,
						Feature.FFT_VARIANCE_R3, r3)
				);
	}

	/**
	 * Seven calculator kinds, each built for all four ranges, give 28 entries, the largest list;
	 * every one shares the same IElementalFeature.
	 */
	public static List<IFeatureCalculator> createQuarFreqExecuter(IElementalFeature ef) {
		// Entries are grouped by kind and ordered ALL, R1, R2, R3 within each group, matching the
		// other spectral factories.
		return Arrays.<IFeatureCalculator>asList(
				//四分位数（周波数）
				new FeatureCalculator4InterQ(ef,
						Feature.FFT_INTERQ_ALL, all),
				new FeatureCalculator4InterQ(ef,
						Feature.FFT_INTERQ_R1, r1),
				new FeatureCalculator4InterQ(ef,
						Feature.FFT_INTERQ_R2, r2),
				new FeatureCalculator4InterQ(ef,
						Feature.FFT_INTERQ_R3, r3),

				new FeatureCalculator4Median(ef,
						Feature.FFT_MEDIAN_ALL, all),
				new FeatureCalculator4Median(ef,
						Feature.FFT_MEDIAN_R1, r1),
				new FeatureCalculator4Median(ef,
						Feature.FFT_MEDIAN_R2, r2),
				new FeatureCalculator4Median(ef,
						Feature.FFT_MEDIAN_R3, r3),

				new FeatureCalculator4MedianFreq(ef,
						Feature.FFT_MEDIANFREQ_ALL, all),
				new FeatureCalculator4MedianFreq(ef,
						Feature.FFT_MEDIANFREQ_R1, r1),
				new FeatureCalculator4MedianFreq(ef,
						Feature.FFT_MEDIANFREQ_R2, r2),
				new FeatureCalculator4MedianFreq(ef,
						Feature.FFT_MEDIANFREQ_R3, r3),

				new FeatureCalculator4Q1(ef,
						Feature.FFT_Q1_ALL, all),
				new FeatureCalculator4Q1(ef,
						Feature.FFT_Q1_R1, r1),
				new FeatureCalculator4Q1(ef,
						Feature.FFT_Q1_R2, r2),
				new FeatureCalculator4Q1(ef,
						Feature.FFT_Q1_R3, r3),

				new FeatureCalculator4Q1Freq(ef,
						Feature.FFT_Q1FREQ_ALL, all),
				new FeatureCalculator4Q1Freq(ef,
						Feature.FFT_Q1FREQ_R1, r1),
				new FeatureCalculator4Q1Freq(ef,
						Feature.FFT_Q1FREQ_R2, r2),
				new FeatureCalculator4Q1Freq(ef,
						Feature.FFT_Q1FREQ_R3, r3),

				new FeatureCalculator4Q3(ef,
						Feature.FFT_Q3_ALL, all),
				new FeatureCalculator4Q3(ef,
						Feature.FFT_Q3_R1, r1),
				new FeatureCalculator4Q3(ef,
						Feature.FFT_Q3_R2, r2),
				new FeatureCalculator4Q3(ef,
						Feature.FFT_Q3_R3, r3),

				new FeatureCalculator4Q3Freq(ef,
						Feature.FFT_Q3FREQ_ALL, all),
				new FeatureCalculator4Q3Freq(ef,
						Feature.FFT_Q3FREQ_R1, r1),
				new FeatureCalculator4Q3Freq(ef,
						Feature.FFT_Q3FREQ_R2, r2),
				new FeatureCalculator4Q3Freq(ef,
						Feature.FFT_Q3FREQ_R3, r3)
				);
	}

}
