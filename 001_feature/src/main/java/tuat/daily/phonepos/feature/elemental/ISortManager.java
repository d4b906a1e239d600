package tuat.daily.phonepos.feature.elemental;

import tuat.daily.phonepos.feature.name.Axis;

/**
 * 一回分のwindowについて、軸毎に昇順に並べたwindowを保持するキャッシュ。
 * 
 */
public interface ISortManager {

	/**
	 * @param axis 軸。
	 * @return axisのwindowを昇順に並べた配列。
	 */
	public abstract double[] getSortedWindow(Axis axis);

	/**
	 * 保持している配列を捨てる。
	 */
	public abstract void clearSort();

}
