/*
 * Turns each three-axis accelerometer sample into derived values and appends each value to a
 * fixed-length window per Axis. addElements first updates the gravity estimate; only when that
 * returns a vector does it count the sample and compute user, vertical, horizontal, magnitude and
 * cross-product values. That order matters because vertical needs user acceleration and horizontal
 * needs both. getWindow hands back the requested axes' windows only when the counted samples reach
 * a slide boundary.
 */
package tuat.daily.phonepos.window.integration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import tuat.daily.phonepos.feature.name.Axis;
import tuat.daily.phonepos.window.filter.AccelerometerCalculator;
import tuat.daily.phonepos.window.window.IWindow;
import tuat.daily.phonepos.window.window.Window;

/**
 * 加速度センサの生データを扱って，様々な軸，特に加速度センサに由来する特徴量を抽出します．
 * {@link #addElements(double[])}を呼び出すことで，その時点における生データに基づく様々な特徴量をmap形式で保持し，
 * {@link #getWindow()}が，スライド周期に達したときに，指定された特徴量のウィンドウをlist形式で返します．
 */
public class AccWindowKeeper implements IWindowKeeper {

    /**
     * Counts only samples that produced a gravity estimate, so warm-up samples never advance the
     * slide cycle.
     */
    private final SlidingManager slide_manager;

    private final AccelerometerCalculator acc_calculator;

    /**
     * Holds a window for every Axis constant, not just the requested ones, so each add method can
     * look up its axes directly.
     */
    private final Map<Axis, IWindow> window_map;

    /**
     * Axes returned by getWindow, in this order; the constructor copies the list, so later changes
     * to the caller's list have no effect.
     */
    private final List<Axis> axis_list;

    /**
     * 追加された要素数を数え，スライド周期を管理する.
     *
     */
    private static class SlidingManager {
        private final int size;
        private final double slide;
        private int counter = 0;

        private SlidingManager(int size, double slide) {
            this.size = size;
            this.slide = slide;
        }

        private void addCount() {
            ++counter;
        }

        private boolean checkCycle() {
            // Cycle length is size times slide; size 256 with slide 0.5 fires every 128 counted
            // samples. A counter of 0 is not a cycle, so nothing is due before any sample is
            // counted.
            return (counter != 0 && counter % (size * slide) == 0);
        }
    }

    /**
     * size is both each window's capacity and the base of the slide period; slide is the fraction
     * of size between reports.
     */
    public AccWindowKeeper(List<Axis> axis_list, int size, double slide) {
        this.slide_manager = new SlidingManager(size, slide);
        this.acc_calculator = new AccelerometerCalculator();
        this.axis_list = new ArrayList<>(axis_list);
        this.window_map = new EnumMap<>(Axis.class);
        initWindowMap(size);
    }

    private void initWindowMap(int size) {
        for (Axis axis : Axis.values()) {
            this.window_map.put(axis, new Window(axis, size));
        }
    }

    @Override
    public void addElements(double[] elems) {
        // Any sample whose length is not three throws before the estimator sees it.
        if (elems.length != 3)
            throw new IllegalArgumentException();
        double[] useracc, hor_acc, ver_acc, com_acc, outer_acc;
        // With the default 100-sample moving-average estimator, the first 100 calls return null
        // here, so no window receives a value until the 101st sample.
        if (acc_calculator.updateGravity(elems) != null) {
            slide_manager.addCount();
            useracc = acc_calculator.calcUserAcc(elems);
            ver_acc = acc_calculator.calcVirticalAcc(useracc);
            hor_acc = acc_calculator.calcHorizontalAcc(useracc, ver_acc);
            com_acc = acc_calculator.calcVectorBasedFeature(useracc);
            outer_acc = acc_calculator.calcOuterProduct(useracc);
            //各軸に対するユーザ加速度
            addUserAcc(useracc);
            //各軸に対する水平方向加速度
            addHorizontalAcc(hor_acc);
            //各軸に対する鉛直方向加速度
            addVerticalAcc(ver_acc);
            //ベクトルから計算される特徴量たち
            addCompositeAcc(com_acc);
            //重力ベクトルと加速度ベクトルの外積
            addOuterAcc(outer_acc);
        }
    }

    private void addUserAcc(double[] useracc) {
        assert useracc.length == 3;
        window_map.get(Axis.ACC_X).addElement(useracc[0]);
        window_map.get(Axis.ACC_Y).addElement(useracc[1]);
        window_map.get(Axis.ACC_Z).addElement(useracc[2]);
        window_map.get(Axis.ACC_3AXIS).addElement(
                Math.sqrt(useracc[0] * useracc[0] + useracc[1]
                        * useracc[1] + useracc[2] * useracc[2]));
    }

    private void addHorizontalAcc(double[] hor_acc) {
        assert hor_acc.length == 3;
        window_map.get(Axis.ACC_HORIZON_X).addElement(hor_acc[0]);
        window_map.get(Axis.ACC_HORIZON_Y).addElement(hor_acc[1]);
        window_map.get(Axis.ACC_HORIZON_Z).addElement(hor_acc[2]);
        window_map.get(Axis.ACC_HORIZON_3AXIS).addElement(
                Math.sqrt(hor_acc[0] * hor_acc[0] + hor_acc[1]
                        * hor_acc[1] + hor_acc[2] * hor_acc[2]));

    }

    private void addVerticalAcc(double[] ver_acc) {
        assert ver_acc.length == 3;
        window_map.get(Axis.ACC_VERTICAL_X).addElement(ver_acc[0]);
        window_map.get(Axis.ACC_VERTICAL_Y).addElement(ver_acc[1]);
        window_map.get(Axis.ACC_VERTICAL_Z).addElement(ver_acc[2]);
        window_map.get(Axis.ACC_VERTICAL_3AXIS).addElement(
                Math.sqrt(ver_acc[0] * ver_acc[0] + ver_acc[1]
                        * ver_acc[1] + ver_acc[2] * ver_acc[2]));
    }

    /**
     * Only element 0, the magnitude of user acceleration, is stored, under ACC_THETA; element 1,
     * the dot product with gravity, is not kept.
     */
    private void addCompositeAcc(double[] com_acc) {
        assert com_acc.length == 2;
        window_map.get(Axis.ACC_THETA).addElement(com_acc[0]);
    }

    /**
     * Cross product of user acceleration with gravity; as in the other groups, its magnitude goes
     * to the 3AXIS window.
     */
    private void addOuterAcc(double[] outer_acc) {
        assert outer_acc.length == 3;
        window_map.get(Axis.ACC_OUTERPRODUCT_X).addElement(outer_acc[0]);
        window_map.get(Axis.ACC_OUTERPRODUCT_Y).addElement(outer_acc[1]);
        window_map.get(Axis.ACC_OUTERPRODUCT_Z).addElement(outer_acc[2]);
        window_map.get(Axis.ACC_OUTERPRODUCT_3AXIS).addElement(
                Math.sqrt(outer_acc[0] * outer_acc[0] + outer_acc[1]
                        * outer_acc[1] + outer_acc[2] * outer_acc[2]));
    }

    /**
     * ウィンドウの集合を返します．
     * @return スライド周期に達している場合は指定された特徴量のウィンドウのlistを，達していない場合は空のlistを返します．
     */
    @Override
    public List<IWindow> getWindow() {
        // The check uses the current count, so polling twice with no add in between returns the
        // windows both times.
        if (!slide_manager.checkCycle())
            return Arrays.asList();
        List<IWindow> window_list = new ArrayList<>(axis_list.size());
        for (Axis axis : axis_list) {
            // The list holds the live window objects, so later addElements calls change what a
            // caller already holds; getArray gives a snapshot.
            final IWindow window = window_map.get(axis);
            if (window != null)
                window_list.add(window);
        }
        return window_list;
    }
}
