import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Base of the tests: starts DabangDamad once a JVM on MicroEmulator's headless phone, as the phone
 * does, and runs a test's steps on the phone's event thread, where no paint of the game's loop
 * comes between them: there the fight moves only when a step paints it with tick().
 */
public abstract class Phone
{
    /**
     * The phone sends its arrows, fire and soft keys as negative codes; digits arrive as their
     * characters, as '1'.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    static MIDlet midlet;
    static main canvas;
    /** The screens that the canvas showed, in order, until the main menu came up. */
    static final List<Integer> screens = new ArrayList<Integer>();

    interface Steps
    {
        void run() throws Exception;
    }

    @BeforeClass
    public static void start() throws InterruptedException
    {
        // Every test class shares one midlet per JVM, so it starts only once.
        if (canvas != null)
            return;
        Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320", "DabangDamad"});
        midlet = MIDletBridge.getCurrentMIDlet();
        // Poll every 20 ms for up to 30 seconds, recording each change of screen.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end)
        {
            Displayable shown = Display.getDisplay(midlet).getCurrent();
            if (shown instanceof main)
            {
                int screen = ((main) shown).GameScreen;
                // A screen is added only when it differs from the last one, so each shown screen
                // appears once.
                if (screens.isEmpty() || screens.get(screens.size() - 1) != screen)
                    screens.add(screen);
                if (screen == main.GameMenu)
                {
                    canvas = (main) shown;
                    return;
                }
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
        // callSerially runs the steps on the event thread, so no paint of the game runs between
        // them.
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
                // The count goes down even after a throw, so the waiting test never hangs on a
                // failed step.
                done.countDown();
            }
        });
        // If the event thread does not run the steps within 10 seconds, the test fails instead of
        // waiting forever.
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

    /** From the main menu, FIRE and then FIRE on the level's line of the difficulty menu. */
    static void play(int level)
    {
        canvas.GameScreen = main.GameMenu;
        // Item 1 is the one that FIRE opens into the difficulty menu.
        canvas.mMenuSel = 1;
        key(FIRE);
        for (int line = 1; line < level; line++)
            key(DOWN);
        key(FIRE);
    }

    /** A round at the level with the opponent standing just within the reach of a punch or kick. */
    static void closeUp(int level)
    {
        play(level);
        // With the opponent 0.05 ahead, a punch or kick reaches it.
        canvas.Oplayer.x = canvas.mPlayer.x + 0.05f;
    }

    /** The opponent, standing where it stops to attack, starts a kick or else a punch. */
    static void opponentAttacks(boolean kick)
    {
        // 0.15 ahead is where the opponent stops to attack; state 2 is a kick and state 1 a punch.
        canvas.Oplayer.x = canvas.mPlayer.x + 0.15f;
        canvas.mgame.isOppPunch = !kick;
        canvas.mgame.isOppKick = kick;
        canvas.mgame.OppState = kick ? 2 : 1;
    }

    private static Graphics offscreen;

    /** Steps the fight n ticks: one paint of the game each, on an offscreen 240x320 image. */
    static void tick(int n)
    {
        // The image is made once, on first use, and reused by every later tick.
        if (offscreen == null)
            offscreen = Image.createImage(240, 320).getGraphics();
        for (int i = 0; i < n; i++)
            canvas.mgame.paint(offscreen);
    }

    /**
     * The condition is checked before each tick, so no tick runs if it already holds; the call
     * fails after most ticks.
     */
    static void tickUntil(BooleanSupplier reached, int most)
    {
        for (int i = 0; i < most && !reached.getAsBoolean(); i++)
            tick(1);
        if (!reached.getAsBoolean())
            throw new AssertionError("not reached in " + most + " ticks");
    }
}
