/*
 * Per-axis feature series: addElement appends a value, and getArray returns the values as
 * primitives.
 */
package tuat.daily.phonepos.window.window;

import tuat.daily.phonepos.feature.name.Axis;

/**
 * 特定の軸に対する特徴量の集合を表すインターフェース．
 * 窓の大きさに対応する単位で区切られた，ある一連の時間に対する軸の特徴量の集合をWindow Object または，Array形式で保持する．
 */
public interface IWindow {

    void addElement(double elem);

    double[] getArray();

    Axis getAxis();
}
