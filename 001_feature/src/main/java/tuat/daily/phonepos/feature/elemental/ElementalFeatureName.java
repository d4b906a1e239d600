/*
 * Each constant carries the StatUtils function it stands for, so calc only applies it and a cache
 * can fill every statistic by looping over values().
 */
package tuat.daily.phonepos.feature.elemental;

import java.util.function.ToDoubleFunction;

import org.apache.commons.math3.stat.StatUtils;

/**
 * 複数の特徴量が共通して使う、window毎の基本統計量。
 * 
 */
public enum ElementalFeatureName {
	ELEM_MAX(StatUtils::max),
	ELEM_MIN(StatUtils::min),
	ELEM_MEAN(StatUtils::mean),
	// 母分散（nで割る）
	ELEM_VARIANCE(StatUtils::populationVariance);

	private final ToDoubleFunction<double[]> statistic;

	private ElementalFeatureName(ToDoubleFunction<double[]> statistic) {
		this.statistic = statistic;
	}

	/**
	 * @param values 値の配列。
	 * @return valuesに対するこの統計量。
	 */
	public double calc(double[] values) {
		// Adding a constant here makes ElementalFeature compute it for every axis on first use.
		return this.statistic.applyAsDouble(values);
	}
}
