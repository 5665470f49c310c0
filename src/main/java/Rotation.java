/**
 * Places one point on a circle of radius byRadius around (baseX, baseY), at the angle unitAngle
 * minus vertexAngle in degrees, and leaves the result in xPolar and yPolar for the caller to read
 * after rotate returns. The y offset is subtracted because screen y grows downward. Every branch
 * comes down to the same formula, x = baseX + r·cos and y = baseY − r·sin, because subtracting −1
 * times a value adds it.
 */
public class Rotation {
    double thetha, lag;
    public double xPolar, yPolar;

    /**
     * A unitAngle outside 0 to 359 matches no branch, so xPolar and yPolar keep the values from
     * the previous call, or 0 before the first call. For example, unitAngle 90 with vertexAngle 90
     * and byRadius 26 gives an angle of 0, so xPolar = baseX + 26 and yPolar = baseY.
     */
    public void rotate(int baseX, int baseY, int unitAngle, int vertexAngle,
                      int byRadius) {
        thetha = java.lang.Math.toRadians(unitAngle);
        lag = java.lang.Math.toRadians(vertexAngle);
        // When unitAngle is 0, 90, 180 or 270 and vertexAngle is 0, one coordinate is taken
        // straight from the base point instead of being computed.
        if (unitAngle == 0) {
            // Case: X leading
            xPolar = baseX + byRadius * java.lang.Math.cos(thetha - lag);
            if (vertexAngle != 0) {
                yPolar = baseY + -1*(byRadius * java.lang.Math.sin(thetha - lag));
            } else {
                yPolar = baseY;
            }
        } else if (unitAngle > 0 && unitAngle < 90) {
            // Case: I Quadrant
            xPolar = baseX + byRadius * java.lang.Math.cos(thetha - lag);
            yPolar = baseY - byRadius * java.lang.Math.sin(thetha - lag);
        } else if (unitAngle == 90) {
            // Case: Y leading
            if (vertexAngle != 0) {
                xPolar = baseX + byRadius * java.lang.Math.cos(thetha - lag);
            } else {
                xPolar = baseX;
            }
            yPolar = baseY + -1*(byRadius * java.lang.Math.sin(thetha - lag));
        } else if (unitAngle > 90 && unitAngle < 180) {
            // Case: II Quadrant
            xPolar = baseX - -1*(byRadius * java.lang.Math.cos(thetha - lag));
            yPolar = baseY - byRadius * java.lang.Math.sin(thetha - lag);
        } else if (unitAngle == 180) {
            // Case: X leading (-X)
            xPolar = baseX - -1*(byRadius * java.lang.Math.cos(thetha - lag));
            if (vertexAngle != 0) {
                yPolar = baseY - byRadius * java.lang.Math.sin(thetha - lag);
            } else {
                yPolar = baseY;
            }
        } else if (unitAngle > 180 && unitAngle < 270) {
            // Case: III Quadrant
            xPolar = baseX - -1*(byRadius * java.lang.Math.cos(thetha - lag));
            yPolar = baseY + -1*(byRadius * java.lang.Math.sin(thetha - lag));
        } else if (unitAngle == 270) {
            // Case: Y leading (-Y)
            if (vertexAngle != 0) {
                xPolar = baseX - -1*(byRadius * java.lang.Math.cos(thetha - lag));
            } else {
                xPolar = baseX;
            }
            yPolar = baseY + -1*(byRadius * java.lang.Math.sin(thetha - lag));
        } else if (unitAngle > 270 && unitAngle <= 359) {
            // Case: IV Quadrant
            xPolar = baseX + byRadius * java.lang.Math.cos(thetha - lag);
            yPolar = baseY + -1*(byRadius * java.lang.Math.sin(thetha - lag));
        }
    }
}
