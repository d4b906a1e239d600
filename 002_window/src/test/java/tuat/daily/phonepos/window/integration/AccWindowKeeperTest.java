/*
 * Drives AccWindowKeeper with samples that alternate around gravity (0, 0, 9.8) and checks when
 * windows appear and what each derived axis holds. Nothing comes out before gravity can be
 * estimated, and each batch has one window per constructor axis, in that order.
 */
package tuat.daily.phonepos.window.integration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import tuat.daily.phonepos.feature.name.Axis;
import tuat.daily.phonepos.window.window.IWindow;

public class AccWindowKeeperTest {

    /**
     * Gravity (0, 0, 9.8) plus a motion of +(1, 0, 2) and -(1, 0, 2) in turn, so every 100
     * samples average to gravity and the user acceleration is the motion itself.
     */
    private static void addSample(IWindowKeeper keeper, int i) {
        // Even i adds the motion and odd i subtracts it, so any 100 consecutive samples average
        // exactly to gravity.
        double sign = i % 2 == 0 ? 1 : -1;
        keeper.addElements(new double[] {sign, 0, 9.8 + 2 * sign});
    }

    @Test
    public void windowsComeAtEachSlideCycleAfterTheGravityEstimate() {
        List<Axis> axes = Arrays.asList(Axis.ACC_X, Axis.ACC_VERTICAL_Z, Axis.ACC_HORIZON_X,
                Axis.ACC_OUTERPRODUCT_Y);
        IWindowKeeper keeper = new AccWindowKeeper(axes, 4, 0.5);
        for (int i = 0; i < 101; i++) {
            addSample(keeper, i);
            assertTrue(keeper.getWindow().isEmpty());
        }
        // Samples 0 to 99 only fill the gravity estimate, so this first window holds samples 100
        // and 101; the next arrives four samples later and holds 102 to 105.
        addSample(keeper, 101);
        assertWindows(keeper.getWindow(), axes, new double[] {1, -1}, new double[] {2, -2});

        addSample(keeper, 102);
        assertTrue(keeper.getWindow().isEmpty());
        addSample(keeper, 103);
        addSample(keeper, 104);
        addSample(keeper, 105);
        assertWindows(keeper.getWindow(), axes, new double[] {1, -1, 1, -1}, new double[] {2, -2, 2, -2});
    }

    private static void assertWindows(List<IWindow> windows, List<Axis> axes, double[] user, double[] vertical) {
        assertEquals(axes.size(), windows.size());
        for (int i = 0; i < axes.size(); i++)
            assertEquals(axes.get(i), windows.get(i).getAxis());
        // useracc.x, the vertical z component, the horizontal x component and (useracc × gravity).y
        assertArrayEquals(user, windows.get(0).getArray(), 1e-9);
        // With gravity along z, the vertical component is the user z value, ±2, and the horizontal
        // part keeps x unchanged.
        assertArrayEquals(vertical, windows.get(1).getArray(), 1e-9);
        assertArrayEquals(user, windows.get(2).getArray(), 1e-9);
        // (u × g).y = u_z·g_x − u_x·g_z = −9.8·u_x because g = (0, 0, 9.8).
        for (int i = 0; i < user.length; i++)
            assertEquals(-9.8 * user[i], windows.get(3).getArray()[i], 1e-9);
    }

    @Test
    public void sampleThatIsNotThreeLongIsRefused() {
        IWindowKeeper keeper = new AccWindowKeeper(Arrays.asList(Axis.ACC_X), 4, 0.5);
        assertThrows(IllegalArgumentException.class, () -> keeper.addElements(new double[] {0, 9.8}));
    }
}
