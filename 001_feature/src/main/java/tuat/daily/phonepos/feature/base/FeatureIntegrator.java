/*
 * Computes every requested feature from the windows of one IWindowGetter and returns the values
 * keyed by name. Construction builds one ElementalFeature and one SortManager over that getter,
 * hands them to all calculator lists from FeatureListUtils, and indexes each resulting executer by
 * every Feature it reports. calcFeature looks up the executer for each requested name and runs it
 * with the name's axes. It then calls clear on those executers, the elemental features and the
 * sort manager before returning.
 */
package tuat.daily.phonepos.feature.base;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import tuat.daily.phonepos.feature.each.IFeatureCalculator;
import tuat.daily.phonepos.feature.each.impl.FeatureExecuter;
import tuat.daily.phonepos.feature.elemental.ElementalFeature;
import tuat.daily.phonepos.feature.elemental.IElementalFeature;
import tuat.daily.phonepos.feature.elemental.ISortManager;
import tuat.daily.phonepos.feature.elemental.SortManager;
import tuat.daily.phonepos.feature.name.Feature;
import tuat.daily.phonepos.feature.name.FeatureNameWrapper;

/**
 * windowから特徴量を計算し、特徴量名と値の対応表を作るためのクラス。
 *
 */
public class FeatureIntegrator implements Integratable {

	private final IWindowGetter window_getter;

	private final IElementalFeature elemental_feature;

	private final ISortManager sort_manager;

	private final FeatureNameWrapper[] feature_names;

	private final Map<Feature, IFeatureCalculator> executer_map;

	public FeatureIntegrator(IWindowGetter window_getter,
			FeatureNameWrapper[] feature_names) {
		this.window_getter = window_getter;
		this.feature_names = Arrays.copyOf(feature_names, feature_names.length);

		// Shared by every calculator built in initExecuterMap, so both must exist before that
		// call.
		this.elemental_feature = new ElementalFeature(this.window_getter);
		this.sort_manager = new SortManager(this.window_getter);

		this.executer_map = new EnumMap<Feature, IFeatureCalculator>(Feature.class);
		this.initExecuterMap();
	}

	/**
	 * A later putExecuter replaces an earlier mapping for the same Feature.
	 */
	private void initExecuterMap() {
		// 四分位数系
		this.putExecuter(new FeatureExecuter(
				FeatureListUtils.createQuartileExecuter(this.sort_manager)));
		// 時領域系
		this.putExecuter(new FeatureExecuter(
				FeatureListUtils.createTimeDomainExecuter(this.window_getter, this.elemental_feature)));
		// 周波数領域系
		this.putExecuter(new FeatureExecuter(
				FeatureListUtils.createFrequencyDomainExecuter(this.elemental_feature)));
		// パワースペクトル系
		this.putExecuter(new FeatureExecuter(
				FeatureListUtils.createPowerSpectrumExecuter(this.elemental_feature)));
		// 周波数系
		this.putExecuter(new FeatureExecuter(
				FeatureListUtils.createFrequencyExecuter(this.elemental_feature)));
		// 四分位数系（周波数）
		this.putExecuter(new FeatureExecuter(
				FeatureListUtils.createQuarFreqExecuter(this.elemental_feature)));
	}

	private void putExecuter(IFeatureCalculator executer) {
		for (final Feature feature : executer.getFeatureName())
			this.executer_map.put(feature, executer);
	}

	/* (非 Javadoc)
	 * @see tuat.daily.phonepos.feature.base.Integratable#calcFeature()
	 */
	@Override
	public Map<FeatureNameWrapper, Double> calcFeature() {
		return this.getFeatureMap();
	}

	private Map<FeatureNameWrapper, Double> getFeatureMap() {
		final Map<FeatureNameWrapper, Double> feature_map
				= new HashMap<FeatureNameWrapper, Double>();
		// Every requested Feature must be reported by one of the six executers; otherwise the
		// lookup gives null and execute throws NullPointerException.
		for (FeatureNameWrapper name : this.feature_names) {
			final IFeatureCalculator executer =
					this.executer_map.get(name.getFeature());
			feature_map.put(name, executer.execute(
					name.getFeature(), name.getAxes()));
		}
		// Runs only when every feature succeeded; an exception skips the clearing.
		this.clear();
		return feature_map;
	}

	private void clear() {
		for (FeatureNameWrapper name : this.feature_names) {
			// Only executers of requested features are cleared, once per requested name, so an
			// executer serving several names is cleared several times.
			this.executer_map.get(name.getFeature()).clear();
		}
		this.elemental_feature.clear();
		this.sort_manager.clearSort();
	}
}
