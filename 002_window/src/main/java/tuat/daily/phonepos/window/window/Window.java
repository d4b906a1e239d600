/*
 * Keeps the latest size values for one axis in FIFO order, dropping the oldest once full, and
 * returns them oldest first as a new double array.
 */
package tuat.daily.phonepos.window.window;

import java.util.LinkedList;

import tuat.daily.phonepos.feature.name.Axis;

/**
 * 特定の軸に対する特徴量の集合を表す．
 * 窓の大きさに対応する単位で区切られた，ある一連の時間に対する軸の特徴量の集合を保持する．
 */
public class Window extends AbstractWindow {

    private final LinkedList<Double> window = new LinkedList<>();
    private final int size;

    /**
     * １回分の窓の大きさを512にデフォルトで設定して新しいウィンドウを作る．
     * @param axis Window objectが対応する軸．
     */
    public Window(Axis axis) {
        this(axis, 512);
    }

    /**
     * 1回分の窓の大きさを指定して，新しいウィンドウを作る．
     * @param axis Window objectが対応する軸．
     * @param size 一回分のwindowの大きさ．
     */
    public Window(Axis axis, int size) {
        super(axis);
        this.size = size;
    }

    @Override
    public void addElement(double elem) {
        // Until the window fills it only grows, so getArray can return fewer than size values;
        // with size 3, adding 1, 2, 3, 4 leaves 2, 3, 4.
        if (this.window.size() < this.size) {
            this.window.offer(elem);
            return;
        } else {
            this.window.poll();
            this.window.offer(elem);
        }
    }

    @Override
    public double[] getArray() {
        // Each call unboxes into a new array, so the caller may change the result without touching
        // the window.
        Double[] array = window.toArray(new Double[0]);
        double[] result = new double[array.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = array[i];
        }
        return result;
    }
}
