/*
 * Holds one window of samples and a sampling frequency per axis, and turns them into one weka
 * Instance of the features named at construction. The constructor builds a FeatureIntegrator that
 * calls back into this object, as its IWindowGetter, for windows and frequencies. Callers must
 * call setWindow for every axis the features use before makeInstance. makeInstance empties the
 * window map, so each later instance needs its windows set again.
 */
package tuat.daily.phonepos.feature.base;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import tuat.daily.phonepos.feature.name.Axis;
import tuat.daily.phonepos.feature.name.Feature;
import tuat.daily.phonepos.feature.name.FeatureNameWrapper;

import weka.core.Attribute;
import weka.core.Instance;

/**
 * 特徴量計算をするための土台となるインスタンス。
 * 
 */
public class BaseFeature implements IBaseFeature, IWindowGetter {

	/**
	 * 各軸とそのwindow・サンプリング周波数をセットにしたラッパークラス。
	 * 
	 */
	private static class WindowWrapper {

		private double[] window_array;
		private double frequency;

		/**
		 * Unboxes element by element, so a null element throws NullPointerException; an empty
		 * array is accepted.
		 */
		private WindowWrapper(Double[] window, double frequency) {
			if (frequency<=0 || window==null)
				throw new IllegalArgumentException();

			this.frequency = frequency;
			this.window_array = new double[window.length];
			for (int i=0; i<this.window_array.length; i++)
				this.window_array[i] = window[i];
		}

		private WindowWrapper(double[] window, double frequency) {
			if (frequency<=0 || window==null)
				throw new IllegalArgumentException();

			this.frequency = frequency;
			this.window_array = Arrays.copyOf(window, window.length);
		}

		private double[] getWindow() {
			// Returns a fresh copy on every call, so a calculator that alters its array can't
			// change what later calculators read.
			return Arrays.copyOf(this.window_array, this.window_array.length);
		}

		private double getFrequency() {
			return this.frequency;
		}

	}

	private Integratable integrator;
	private Map<Axis, WindowWrapper> window_map;
	private FeatureNameWrapper[] featurename_array;

	/**
	 * 特徴量計算のjob構造をそろえておくための基盤クラスを準備する。
	 * @param feature_names 計算を行う特徴量名（"特徴量_軸"形式）が列挙された配列。
	 */
	public BaseFeature(String[] feature_names) {
		this.initBasefeature(this.getFeatureNameList(feature_names));
	}

	/**
	 * 特徴量計算のjob構造をそろえておくための基盤クラスを準備する。
	 * @param feature_names 計算する特徴量が格納された配列。
	 */
	public BaseFeature(FeatureNameWrapper[] feature_names) {
		this.initBasefeature(feature_names);
	}

	private void initBasefeature(FeatureNameWrapper[] feature_names) {
		// Both copies are shallow and hold the same wrapper objects, so keys in the integrator's
		// result map are the very objects calcInstance looks up.
		this.featurename_array = Arrays.copyOf(feature_names, feature_names.length);
		this.integrator = new FeatureIntegrator(this,
				Arrays.copyOf(feature_names, feature_names.length));
		// Keyed by Axis, so each axis holds at most one window; setting an axis again replaces the
		// old one.
		this.window_map = new EnumMap<Axis, WindowWrapper>(Axis.class);
	}

	private FeatureNameWrapper[] getFeatureNameList(String[] feature_names) {
		assert feature_names != null;
		final List<FeatureNameWrapper> name_list = new ArrayList<FeatureNameWrapper>(feature_names.length);
		for (String feature_name : feature_names) {
			// String.split treats Feature.DELIMITER as a regular expression; the text before it
			// must name a Feature and the text after it the axis part.
			final String[] names_axis = feature_name.split(Feature.DELIMITER);
			// Checked only with assertions enabled; otherwise fewer than two parts throws
			// ArrayIndexOutOfBoundsException and parts past the second are ignored.
			assert names_axis!=null && names_axis.length==2;
			name_list.add(new FeatureNameWrapper(
					Feature.changeFeature(names_axis[0]),
					Axis.splitAxis(names_axis[1])));
		}
		return name_list.toArray(new FeatureNameWrapper[0]);
	}

	/* (非 Javadoc)
	 * @see tuat.daily.phonepos.feature.base.IBaseFeature#setWindow(tuat.daily.phonepos.
	 * feature.name.Axis, java.lang.Double[], double)
	 */
	@Override
	public void setWindow(Axis axis, Double[] window, double frequency) {
		// The wrapper validates before the map is touched, so on bad input the axis keeps any
		// window it already had.
		final WindowWrapper wrapper = new WindowWrapper(window, frequency);
		this.window_map.put(axis, wrapper);
	}

	/* (非 Javadoc)
	 * @see tuat.daily.phonepos.feature.base.IBaseFeature#makeInstance()
	 */
	@Override
	public Instance makeInstance() {
		final Map<FeatureNameWrapper, Double> feature_set =
				this.integrator.calcFeature();
		// Cleared only after calcFeature returns, because the integrator reads windows from this
		// map while computing; if calcFeature throws, the windows stay set.
		this.window_map.clear();
		return this.calcInstance(feature_set);
	}

	private Instance calcInstance(Map<FeatureNameWrapper, Double> map) {
		final Instance instance = new Instance(this.featurename_array.length);
		int index = 0;
		for (FeatureNameWrapper name : this.featurename_array) {
			// The running index makes attribute positions follow constructor order, e.g. with
			// three names the third lands at index 2.
			final Attribute att = new Attribute(
					name.getFeatureName(), index++);
			instance.setValue(att, map.get(name).doubleValue());
		}
		return instance;
	}

	/* (非 Javadoc)
	 * @see tuat.daily.phonepos.feature.base.IWindowGetter#getWindow(tuat.daily.phonepos.
	 * feature.name.Axis)
	 */
	@Override
	public double[] getWindow(Axis axis) {
		final WindowWrapper window_wrapper =
				this.window_map.get(axis);
		// An axis with no window set since the last makeInstance is rejected here.
		if (window_wrapper == null)
			throw new IllegalArgumentException(axis.name() + ": does not exist");

		return window_wrapper.getWindow();
	}

	/* (非 Javadoc)
	 * @see tuat.daily.phonepos.feature.base.IWindowGetter#getFrequency(tuat.daily.phonepos.
	 * feature.name.Axis)
	 */
	@Override
	public double getFrequency(Axis axis) {
		final WindowWrapper window_wrapper =
				this.window_map.get(axis);
		if (window_wrapper == null)
			throw new IllegalArgumentException();

		return window_wrapper.getFrequency();
	}

}
