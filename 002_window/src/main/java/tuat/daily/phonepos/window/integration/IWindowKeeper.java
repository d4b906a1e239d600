/*
 * Samples go in through addElements; getWindow returns feature windows, or an empty list between
 * reports.
 */
package tuat.daily.phonepos.window.integration;

import java.util.List;

import tuat.daily.phonepos.window.window.IWindow;

/**
 * 各時刻に対し，生データを受け取って，生データからそれぞれの時刻における特徴量を計算し，保持を行う．
 * 各特徴量についてそれぞれ，窓の長さに対応する近接する要素たちの集合として保持する．
 */
public interface IWindowKeeper {

    void addElements(double[] elems);

    List<IWindow> getWindow();
}
