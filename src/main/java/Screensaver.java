/*
 * Draws each frame of a screensaver: a black background, 100 randomly placed dots in one random
 * colour, fixed and sliding text, and three filled triangles whose corners swing back and forth
 * through three Rotation objects. A background thread sleeps refreshRate milliseconds and then
 * requests a repaint. Every paint call also advances the animation state, so the speed of motion
 * follows the frame rate, and the UP and DOWN keys shrink or grow that delay.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public class Screensaver extends GameCanvas implements Runnable {

    Font font = null;
    private int angle = 0;
    private int refreshRate = 10;
    private int x = 0;
    /**
     * These initializers run before the constructor calls setFullScreenMode, so they use the
     * canvas size at that moment. The base points sit 26 above centre, and 30 to each side and 26
     * below centre.
     */
    private int vx1 = getWidth()/2, vy1 = getHeight()/2 - 26;
    private int vx2 = getWidth()/2 - 30, vy2 = getHeight()/2 + 26;
    private int vx3 = getWidth()/2 + 30, vy3 = getHeight()/2 + 26;
    private boolean east = true;
    private boolean clockwise = true;
    Random generator = null;
    Thread runner = null;
    Rotation r1= null, r2 = null, r3 = null;

    public Screensaver() {
        // Passing false keeps key events flowing to keyPressed.
        super(false);
        this.setFullScreenMode(true);
        this.generator = new Random();
        this.font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        this.r1 = new Rotation();
        this.r2 = new Rotation();
        this.r3 = new Rotation();
    }

    public void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        g.setFont(this.font);
        // x bounces between 10 and width minus 10, one pixel per frame, and east flips whenever a
        // limit is reached.
        if (this.x < this.getWidth() - 10 && this.east) {
            this.x++;
        } else {
            this.east = false;
        }
        if (this.x > 10 && this.east == false) {
            this.x--;
        } else {
            this.east = true;
        }
        // nextInt(255) gives 0 to 254 for each channel.
        g.setColor(generator.nextInt(255), generator.nextInt(255), generator.nextInt(255));
        for (int i = 0; i != 100; i++) {
            g.fillRect(x + generator.nextInt(this.getWidth()),
                       generator.nextInt(this.getHeight()), 2, 2);
        }
        g.setColor(255, 0, 0);
        g.drawString("Press UP & DOWN", this.getWidth()/2, 10, Graphics.HCENTER|Graphics.TOP);
        g.drawString("to change speed", this.getWidth()/2, 10 + 10, Graphics.HCENTER|Graphics.TOP);
        g.drawString("3D XFX", x, this.getHeight() - 40, Graphics.HCENTER|Graphics.TOP);
        g.drawString("JOHN DOE   ", x, this.getHeight() - 30, Graphics.HCENTER|Graphics.TOP);
        g.drawString("Selalu menantimu.", x, this.getHeight() - 20, Graphics.HCENTER|Graphics.TOP);

        // angle moves in steps of 3 up to 360 and then back down to 0. From 357 it becomes 360,
        // and on the next frame clockwise turns off and it drops to 357. From 3 it reaches 0
        // before turning back. At 360, rotate matches no branch, so the previous frame's vertices
        // are reused.
        if (this.angle < 359 && this.clockwise) {
            this.angle+=3;
        } else {
            this.clockwise = false;
        }
        if (this.angle > 0 && this.clockwise == false) {
            this.angle-=3;
        } else {
            this.clockwise = true;
        }
        // Vertex angles 90, 210 and 330 are 120 degrees apart. Each corner circles its own base
        // point at radius 26, and the green and blue copies are shifted 30 pixels diagonally.
        r1.rotate(this.vx1, this.vy1, this.angle, 90, 26);
        r2.rotate(this.vx2, this.vy2, this.angle, 210, 26);
        r3.rotate(this.vx3, this.vy3, this.angle, 330, 26);
        g.setColor(255, 0, 0);
        g.fillTriangle((int) r1.xPolar,
                       (int) r1.yPolar,
                       (int) r2.xPolar,
                       (int) r2.yPolar,
                       (int) r3.xPolar,
                       (int) r3.yPolar);
        g.setColor(0, 255, 0);
        g.fillTriangle((int) r1.xPolar + 30,
                       (int) r1.yPolar + 30,
                       (int) r2.xPolar + 30,
                       (int) r2.yPolar + 30,
                       (int) r3.xPolar + 30,
                       (int) r3.yPolar + 30);
        g.setColor(0,0,255);
        g.fillTriangle((int) r1.xPolar - 30,
                       (int) r1.yPolar - 30,
                       (int) r2.xPolar - 30,
                       (int) r2.yPolar - 30,
                       (int) r3.xPolar - 30,
                       (int) r3.yPolar - 30);
    }

    public void keyPressed(int keyCode) {
        switch (getGameAction(keyCode)) {
            case Canvas.UP:
                // UP lowers the delay toward 10 ms, which speeds up the animation, and DOWN raises
                // it up to 100 ms.
                if (this.refreshRate > 10) {
                    this.refreshRate--;
                }
                break;
            case Canvas.DOWN:
                if (this.refreshRate < 100) {
                    this.refreshRate++;
                }
                break;
        }
    }

    public void begin() {
        this.runner = new Thread(this);
        this.runner.start();
    }
    
    public void run() {
        // The loop ends once runner is cleared or replaced by another thread.
        while (Thread.currentThread() == this.runner) {
            try {
                Thread.sleep(refreshRate);
            } catch (InterruptedException E) {}
            this.repaint();
        }
    }
}
