/*
 * Runs MainMIDlet in MicroEmulator's headless host, as the phone starts it, and checks what the
 * MIDlet and its canvas do: start, draw a frame, change speed by key and leave by Exit. The tests
 * run in name order because the last one ends the MIDlet.
 */
import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.*;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainMIDletTest {

    private static DisplayAccess display;
    private static Screensaver screensaver;

    @BeforeClass
    public static void startHost() throws Exception {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "MainMIDlet"});
        // The host returns before the canvas is current.
        for (int i = 0; i < 100 && screensaver == null; i++) {
            Thread.sleep(50);
            display = MIDletBridge.getMIDletAccess().getDisplayAccess();
            if (display != null && display.getCurrent() instanceof Screensaver) {
                screensaver = (Screensaver) display.getCurrent();
            }
        }
    }

    @Test
    public void canvasIsFullScreenAndRepaintedByItsThread() throws Exception {
        assertNotNull("the Screensaver is current", screensaver);
        assertTrue(display.isFullScreenMode());
        assertTrue(screensaver.runner.isAlive());
        // Each repaint the thread asks for paints a frame, which moves x.
        int x = get(screensaver, "x");
        for (int i = 0; i < 100 && get(screensaver, "x") == x; i++) {
            Thread.sleep(50);
        }
        assertTrue("the canvas is repainted", get(screensaver, "x") != x);
    }

    @Test
    public void eachFrameDrawsAndAdvancesPositionAndAngle() throws Exception {
        Screensaver canvas = new Screensaver();
        int w = canvas.getWidth(), h = canvas.getHeight();
        Image image = Image.createImage(w, h);
        canvas.paint(image.getGraphics());
        int[] rgb = new int[w * h];
        image.getRGB(rgb, 0, w, 0, 0, w, h);
        int black = 0;
        boolean redText = false, green = false, blue = false;
        for (int i = 0; i < rgb.length; i++) {
            int c = rgb[i] & 0xFFFFFF;
            // Dots take each channel from 0 to 254, so pure colours come from text and triangles.
            black += c == 0 ? 1 : 0;
            redText |= c == 0xFF0000 && i / w >= 10 && i / w < 30;
            green |= c == 0x00FF00;
            blue |= c == 0x0000FF;
        }
        assertTrue("black background", black > rgb.length / 2);
        assertTrue("red text", redText);
        assertTrue("green triangle", green);
        assertTrue("blue triangle", blue);

        // x[f] and angle[f] are the values after f paints.
        int[] x = new int[2 * w], angle = new int[x.length];
        for (int f = 1; f < x.length; f++) {
            if (f > 1) {
                canvas.paint(image.getGraphics());
            }
            x[f] = get(canvas, "x");
            angle[f] = get(canvas, "angle");
        }
        // x climbs one a frame to width - 10, then falls to 10 and climbs again.
        assertEquals(w - 10, x[w - 10]);
        assertEquals(w - 11, x[w - 9]);
        assertEquals(10, x[w - 10 + w - 20]);
        assertEquals(11, x[w - 10 + w - 20 + 2]);
        // angle climbs by 3 to 360, falls by 3 to 0, and climbs again.
        assertEquals(360, angle[120]);
        assertEquals(357, angle[121]);
        assertEquals(0, angle[240]);
        assertEquals(3, angle[242]);
    }

    @Test
    public void keysUpAndDownChangeTheDelayWithinItsLimits() throws Exception {
        // Keys arrive on the host's event thread. Each wait also shows that the keys pressed
        // before it, which move nothing, did not move the delay past its limit.
        assertEquals(10, get(screensaver, "refreshRate"));
        press(Canvas.UP);
        press(Canvas.DOWN);
        awaitDelay(11);
        press(Canvas.FIRE);
        press(Canvas.UP);
        awaitDelay(10);
        for (int i = 0; i < 95; i++) {
            press(Canvas.DOWN);
        }
        press(Canvas.UP);
        awaitDelay(99);
    }

    @Test
    public void leavingByExitEndsTheThreadAndTheMIDlet() throws Exception {
        Thread runner = screensaver.runner;
        Command exit = (Command) field(MainMIDlet.class, "exit").get(MIDletBridge.getCurrentMIDlet());
        display.commandAction(exit, screensaver);
        runner.join(5000);
        assertFalse(runner.isAlive());
        for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() instanceof MainMIDlet; i++) {
            Thread.sleep(50);
        }
        assertFalse("the host went back to its launcher",
                    MIDletBridge.getCurrentMIDlet() instanceof MainMIDlet);
    }

    private static void press(int gameAction) {
        display.keyPressed(screensaver.getKeyCode(gameAction));
    }

    private static void awaitDelay(int expected) throws Exception {
        for (int i = 0; i < 100 && get(screensaver, "refreshRate") != expected; i++) {
            Thread.sleep(50);
        }
        assertEquals(expected, get(screensaver, "refreshRate"));
    }

    private static int get(Screensaver canvas, String name) throws Exception {
        return field(Screensaver.class, name).getInt(canvas);
    }

    private static Field field(Class type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
