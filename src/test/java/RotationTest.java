/*
 * Checks Rotation.rotate: the point at radius r around the base, at unit minus vertex degrees.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class RotationTest {

    private final Rotation rotation = new Rotation();

    @Test
    public void rotatePlacesThePointOnTheCircle() {
        rotation.rotate(100, 50, 90, 90, 26);
        assertPoint(126, 50);
        // One angle in each quadrant's branch and on each axis, where a vertex angle of 0 takes
        // one coordinate from the base point.
        int[] units = {0, 45, 90, 135, 180, 225, 270, 315, 359}, vertices = {210, 0};
        for (int unit : units) {
            for (int vertex : vertices) {
                rotation.rotate(100, 50, unit, vertex, 26);
                double radians = Math.toRadians(unit - vertex);
                assertPoint(100 + 26 * Math.cos(radians), 50 - 26 * Math.sin(radians));
            }
        }
    }

    @Test
    public void rotateKeepsThePreviousPointOutsideZeroTo359() {
        rotation.rotate(100, 50, 45, 0, 26);
        double x = rotation.xPolar, y = rotation.yPolar;
        rotation.rotate(0, 0, 360, 90, 10);
        assertPoint(x, y);
        rotation.rotate(0, 0, -3, 90, 10);
        assertPoint(x, y);
    }

    private void assertPoint(double x, double y) {
        assertEquals(x, rotation.xPolar, 1e-9);
        assertEquals(y, rotation.yPolar, 1e-9);
    }
}
