import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts DabangDamad once a JVM on MicroEmulator's headless phone, as the phone does, and runs a
 * test's steps on the phone's event thread, where no paint of the game's loop comes between them.
 */
class Phone
{
    static MIDlet midlet;
    static main canvas;
    /** The screens that the canvas showed, in order, until the main menu came up. */
    static final List<Integer> screens = new ArrayList<Integer>();

    interface Steps
    {
        void run() throws Exception;
    }

    static main start() throws InterruptedException
    {
        if (canvas != null)
            return canvas;
        Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320", "DabangDamad"});
        midlet = MIDletBridge.getCurrentMIDlet();
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end)
        {
            Displayable shown = Display.getDisplay(midlet).getCurrent();
            if (shown instanceof main)
            {
                int screen = ((main) shown).GameScreen;
                if (screens.isEmpty() || screens.get(screens.size() - 1) != screen)
                    screens.add(screen);
                if (screen == main.GameMenu)
                    return canvas = (main) shown;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the main menu did not come up; screens seen: " + screens);
    }

    /** Runs the steps between two paints and hands on what they throw. */
    static void onPhone(final Steps steps) throws Exception
    {
        final Throwable[] thrown = new Throwable[1];
        final CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(midlet).callSerially(new Runnable()
        {
            public void run()
            {
                try
                {
                    steps.run();
                }
                catch (Throwable t)
                {
                    thrown[0] = t;
                }
                done.countDown();
            }
        });
        if (!done.await(10, TimeUnit.SECONDS))
            throw new AssertionError("the phone's event thread did not run the steps");
        if (thrown[0] instanceof Exception)
            throw (Exception) thrown[0];
        if (thrown[0] != null)
            throw (Error) thrown[0];
    }

    /** A key pressed and released, as the phone sends it. */
    static void key(int code)
    {
        canvas.keyPressed(code);
        canvas.keyReleased(code);
    }
}
