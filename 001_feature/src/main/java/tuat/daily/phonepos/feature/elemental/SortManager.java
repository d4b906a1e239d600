/*
 * Sorts each axis window ascending on first request and keeps the result in an enum map until
 * clearSort, so features that need order statistics share one sort per axis and window. Every call
 * for an axis returns the same array instance, so callers must not modify it.
 */
package tuat.daily.phonepos.feature.elemental;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import tuat.daily.phonepos.feature.base.IWindowGetter;
import tuat.daily.phonepos.feature.name.Axis;

/**
 * 軸毎に昇順に並べたwindowを、clearSort()まで保持する。
 * 
 */
public class SortManager implements ISortManager {

	private final IWindowGetter window_getter;
	private final Map<Axis, double[]> sorted_map;

	public SortManager(IWindowGetter window_getter) {
		this.window_getter = window_getter;
		this.sorted_map = new EnumMap<Axis, double[]>(Axis.class);
	}

	@Override
	public double[] getSortedWindow(Axis axis) {
		double[] sorted = this.sorted_map.get(axis);
		if (sorted == null) {
			// getWindowはコピーを返すので、そのまま並べ替えてよい。
			sorted = this.window_getter.getWindow(axis);
			Arrays.sort(sorted);
			this.sorted_map.put(axis, sorted);
		}
		return sorted;
	}

	@Override
	public void clearSort() {
		this.sorted_map.clear();
	}

}
