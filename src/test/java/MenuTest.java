/*
 * Checks the screens outside the fight by sending keys straight to the shared canvas on the event
 * thread. Tests put GameScreen or the menu cursor where they need them and read the canvas's
 * fields back. Sound is checked by swapping two of the canvas's Players for recording proxies and
 * restoring the originals afterwards. The difficulty test also checks that play resets a round
 * that was left half-fought.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/** The screens around the fight: start, main menu, Help, About, sound and difficulty. */
public class MenuTest extends Phone
{
    @Test
    public void mainMenuComesUpAfterLogoAndSplash() throws Exception
    {
        // Phone.start records each screen change it polls until the main menu, so the list holds
        // logo, splash and menu once each, in that order.
        assertEquals(Arrays.asList(main.GameLogo, main.GameSplash, main.GameMenu), screens);
        // Paused and started again, as when the emulator's window is minimized and restored, the
        // game carries on.
        MIDletAccess phone = MIDletBridge.getMIDletAccess(midlet);
        // Calls the MIDlet's pause and start hooks as the emulator does, after which the canvas
        // must still be the current Displayable.
        phone.pauseApp();
        phone.startApp();
        onPhone(() -> assertSame(canvas, Display.getDisplay(midlet).getCurrent()));
    }

    @Test
    public void cursorMovesOverTheItemsAndFireOpensOne() throws Exception
    {
        onPhone(() -> {
            canvas.GameScreen = main.GameMenu;
            // UP puts the cursor on item 1, and DOWN steps through items 2 and 3.
            key(UP);
            assertEquals(1, canvas.mMenuSel);
            key(DOWN);
            key(DOWN);
            assertEquals(3, canvas.mMenuSel);
            // A DOWN from the third item wraps round to the first.
            key(DOWN);
            assertEquals(1, canvas.mMenuSel);
            // Item n of the main menu opens the screen at index n−1.
            int[] opens = {main.GameNewMenu, main.GameHelp, main.GameAboutus};
            for (int item = 1; item <= 3; item++)
            {
                canvas.GameScreen = main.GameMenu;
                for (int i = 1; i < item; i++)
                    key(DOWN);
                key(FIRE);
                assertEquals(opens[item - 1], canvas.GameScreen);
            }
        });
    }

    @Test
    public void helpAndAboutGoBackToTheMenuWhenAKeyIsReleased() throws Exception
    {
        onPhone(() -> {
            for (int screen : new int[] {main.GameHelp, main.GameAboutus})
            {
                // The screen must not change on the press, only on the release.
                canvas.GameScreen = screen;
                canvas.keyPressed('5');
                assertEquals(screen, canvas.GameScreen);
                canvas.keyReleased('5');
                assertEquals(main.GameMenu, canvas.GameScreen);
            }
        });
    }

    @Test
    public void leftSoftKeyTurnsSoundOffAndOn() throws Exception
    {
        final List<String> calls = new ArrayList<String>();
        onPhone(() -> {
            // The real Players are kept aside and put back in the finally block, so later tests
            // still have working sound.
            Player[] loaded = canvas.soundplay.clone();
            // Only slots 0 and 2 are replaced. Each proxy records the method name followed by its
            // slot and returns null.
            for (final int slot : new int[] {0, 2})
                canvas.soundplay[slot] = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(),
                        new Class<?>[] {Player.class}, (player, method, args) -> {
                            calls.add(method.getName() + slot);
                            return null;
                        });
            try
            {
                canvas.GameScreen = main.GameMenu;
                canvas.playSound(2);
                key(LEFT_SOFT);
                assertFalse(canvas.soundOn);
                canvas.playSound(2);
                key(LEFT_SOFT);
                assertTrue(canvas.soundOn);
            }
            finally
            {
                canvas.soundplay = loaded;
            }
        });
        // Across both playSound calls and both toggles, exactly one start of slot 2 and one stop
        // each of slots 0 and 2 are recorded.
        assertEquals(Arrays.asList("start2", "stop0", "stop2"), calls);
    }

    @Test
    public void difficultyStartsPlayAtItsLevelFromTheStartAndSoftKeyGoesBack() throws Exception
    {
        onPhone(() -> {
            for (int level = 1; level <= 3; level++)
            {
                // A round left half-fought.
                canvas.mPlayer.x = 0.5f;
                canvas.Oplayer.x = 0.6f;
                canvas.HERO_BLOD = 1f;
                canvas.OPP_BLOD = 2f;
                play(level);
                assertEquals(main.GamePlay, canvas.GameScreen);
                assertEquals(level, canvas.mLevel);
                assertEquals(0.3f, canvas.mPlayer.x, 0f);
                assertEquals(0.8f, canvas.Oplayer.x, 0f);
                assertEquals(10f, canvas.HERO_BLOD, 0f);
                assertEquals(13f, canvas.OPP_BLOD, 0f);
            }
            canvas.GameScreen = main.GameMenu;
            key(FIRE);
            assertEquals(main.GameNewMenu, canvas.GameScreen);
            key(RIGHT_SOFT);
            assertEquals(main.GameMenu, canvas.GameScreen);
        });
    }
}
