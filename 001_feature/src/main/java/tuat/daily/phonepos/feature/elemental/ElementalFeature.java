/*
 * Computes the statistics and the spectrum for an axis on their first request and keeps them until
 * clear drops all three maps together. They are filled independently, so each may fetch the window
 * from the getter on its own first use. getSpectrum stores the spectrum and its bin width in one
 * step, which is why getPowerSpectrumTicks calls it before reading ticks_map. Without clear
 * between windows, callers get the previous window's values.
 */
package tuat.daily.phonepos.feature.elemental;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import org.apache.commons.math3.complex.Complex;
import org.apache.commons.math3.transform.DftNormalization;
import org.apache.commons.math3.transform.FastFourierTransformer;
import org.apache.commons.math3.transform.TransformType;

import tuat.daily.phonepos.feature.base.IWindowGetter;
import tuat.daily.phonepos.feature.name.Axis;

/**
 * 軸毎の基本統計量とパワースペクトルを、clear()まで保持する。
 * windowは最初に必要になったときに読む。
 * 
 */
public class ElementalFeature implements IElementalFeature {

	private final IWindowGetter window_getter;
	private final Map<Axis, Map<ElementalFeatureName, Double>> elemental_map;
	private final Map<Axis, double[]> spectrum_map;
	/**
	 * Bin width per axis, sampling frequency over the padded length; written only together with
	 * spectrum_map.
	 */
	private final Map<Axis, Double> ticks_map;

	public ElementalFeature(IWindowGetter window_getter) {
		this.window_getter = window_getter;
		this.elemental_map = new EnumMap<Axis, Map<ElementalFeatureName, Double>>(Axis.class);
		this.spectrum_map = new EnumMap<Axis, double[]>(Axis.class);
		this.ticks_map = new EnumMap<Axis, Double>(Axis.class);
	}

	@Override
	public double getElementalFeature(Axis axis, ElementalFeatureName name) {
		Map<ElementalFeatureName, Double> value_map = this.elemental_map.get(axis);
		if (value_map == null) {
			final double[] window = this.window_getter.getWindow(axis);
			value_map = new EnumMap<ElementalFeatureName, Double>(ElementalFeatureName.class);
			// Every statistic for the axis is computed at once, so later names for the same axis
			// are plain lookups and the unboxing below never meets a missing entry.
			for (ElementalFeatureName each : ElementalFeatureName.values())
				value_map.put(each, each.calc(window));
			this.elemental_map.put(axis, value_map);
		}
		return value_map.get(name);
	}

	@Override
	public double[] getPowerSpectrum(Axis axis, double startFreq, double finishFreq) {
		final double[] spectrum = this.getSpectrum(axis);
		final double ticks = this.getPowerSpectrumTicks(axis);
		int start = 0;
		// start is the first bin at or above startFreq and finish one past the last bin at or
		// below finishFreq; with 1 Hz bins and range 1 to 3, bins 1 to 3 are copied, and a
		// startFreq above every bin gives an empty array.
		while (start < spectrum.length && start * ticks < startFreq)
			start++;
		int finish = start;
		while (finish < spectrum.length && finish * ticks <= finishFreq)
			finish++;
		return Arrays.copyOfRange(spectrum, start, finish);
	}

	@Override
	public double getPowerSpectrumTicks(Axis axis) {
		this.getSpectrum(axis);
		return this.ticks_map.get(axis);
	}

	/**
	 * 長さが2のべき乗でないwindowは、次の2のべき乗Nまで0で埋めてからFFTする。
	 * @return ビン0..N/2のパワー。
	 */
	private double[] getSpectrum(Axis axis) {
		double[] spectrum = this.spectrum_map.get(axis);
		if (spectrum == null) {
			final double[] window = this.window_getter.getWindow(axis);
			// Rounds up to a power of two: a length of 6 gives 4, doubled to 8, while 8 stays 8.
			int length = Integer.highestOneBit(window.length);
			if (length < window.length)
				length <<= 1;
			final Complex[] fft = new FastFourierTransformer(DftNormalization.STANDARD)
					.transform(Arrays.copyOf(window, length), TransformType.FORWARD);
			// A real input's spectrum mirrors above N/2, so only bins 0 to N/2 are kept; N = 8
			// keeps 5 bins.
			spectrum = new double[length / 2 + 1];
			for (int i=0; i<spectrum.length; i++) {
				final double abs = fft[i].abs();
				// A cosine of amplitude a on bin 1 with N = 8 has magnitude 4a, so power 16a²/8 =
				// 2a².
				spectrum[i] = abs * abs / length;
			}
			this.spectrum_map.put(axis, spectrum);
			this.ticks_map.put(axis, this.window_getter.getFrequency(axis) / length);
		}
		return spectrum;
	}

	@Override
	public void clear() {
		this.elemental_map.clear();
		this.spectrum_map.clear();
		this.ticks_map.clear();
	}

}
