/*
 * Starts a full-screen animated canvas and gives it an Exit command. startApp launches the
 * canvas's drawing thread, and the Exit command stops that thread before telling the platform the
 * MIDlet is finished.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class MainMIDlet extends MIDlet implements CommandListener {
    private Command exit = null;
    private Display display = null;
    private Screensaver screensaver = null;
    
    public MainMIDlet() {
	display = Display.getDisplay(this);
        screensaver = new Screensaver();
        exit = new Command("Exit", Command.EXIT, 1);
        screensaver.addCommand(exit);
        screensaver.setCommandListener(this);
        display.setCurrent(screensaver);
    }
    
    public void startApp() throws MIDletStateChangeException {
        // Each call replaces the canvas's runner thread, so the loop of any earlier thread ends.
        screensaver.begin();
    }
    
    public void pauseApp() {}
    
    public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
        // Clearing runner ends the loop in Screensaver.run, which keeps going only while its own
        // thread is the current runner.
        screensaver.runner = null;
        System.gc();
    }
    
    public void commandAction(Command command, Displayable displayable) {
	if (command == exit) {
            try {
                // Any exception here is ignored, so notifyDestroyed is always reached.
                destroyApp(false);
            } catch (MIDletStateChangeException E) {}
		notifyDestroyed();
	}
    }

}
