/*
 * Checks the fight by driving the shared game canvas on the phone's event thread. Each test opens
 * a round with play or closeUp, sends key presses and releases to the canvas, and steps the game
 * with tick. It then reads the hero's and opponent's state numbers, x positions and health from
 * the canvas and its game. All tests share one canvas, so each starts a fresh round, and MenuTest
 * checks that play resets places and health. The helper showsThenMenuThenNextRound links a fall to
 * its end screen, the menu and the next round.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

/** The fight's jobs: moving, the opponent, hits, pause, win and game over. */
public class FightTest extends Phone
{
    @Test
    public void heroWalksJumpsCrouchesPunchesAndKicks() throws Exception
    {
        onPhone(() -> {
            play(1);
            game fight = canvas.mgame;
            canvas.keyPressed(RIGHT);
            tick(5);
            assertEquals(5, fight.HeroState);
            // The hero starts at 0.3 and moves vx each tick while RIGHT is held, so five ticks put
            // it at 0.3 + 5·vx, with state 5 meanwhile.
            assertEquals(0.3f + 5 * canvas.mPlayer.vx, canvas.mPlayer.x, 1e-5f);
            canvas.keyReleased(RIGHT);
            tick(3);
            assertEquals(0, fight.HeroState);
            // After release the state drops back to 0 and x stays where it was, so the walk stops
            // with no drift.
            assertEquals(0.3f + 5 * canvas.mPlayer.vx, canvas.mPlayer.x, 1e-5f);
            canvas.keyPressed(LEFT);
            tick(5);
            canvas.keyReleased(LEFT);
            // Five ticks of LEFT undo five of RIGHT exactly, which shows that steps in both
            // directions have the same size.
            assertEquals(0.3f, canvas.mPlayer.x, 1e-5f);

            canvas.keyPressed(DOWN);
            tick(3);
            assertEquals(4, fight.HeroState);
            canvas.keyReleased(DOWN);
            tick(1);
            assertEquals(0, fight.HeroState);

            // UP jumps, '1' punches and '3' kicks: a frame every 6 ticks until the last, then
            // the hero stands again.
            int[] keys = {UP, '1', '3'}, states = {3, 1, 2}, frames = {fight.jlimit, fight.plimit, fight.klimit};
            // Each move is started by one press and release. It holds its state for 6·(limit−1)
            // ticks and is back to state 0 six ticks later, where the limit is the game's frame
            // count for that move.
            for (int move = 0; move < keys.length; move++)
            {
                key(keys[move]);
                tick(6 * (frames[move] - 1));
                assertEquals(states[move], fight.HeroState);
                tick(6);
                assertEquals(0, fight.HeroState);
            }
        });
    }

    @Test
    public void opponentWalksUpAndItsHitPushesTheHeroBack() throws Exception
    {
        onPhone(() -> {
            play(1);
            // A fixed seed makes the opponent's random choices come out the same on every run, so
            // the approach and the hit are repeatable.
            canvas.mRand = new Random(7);
            tickUntil(() -> canvas.Oplayer.x - canvas.mPlayer.x <= 0.2f, 200);
            assertEquals(5, canvas.mgame.OppState);
            float before;
            int ticks = 0;
            // The hero's x is recorded before each tick, so the tick that first lowers HERO_BLOD
            // can be compared with the place just before it. The loop gives up after 300 ticks.
            do
            {
                before = canvas.mPlayer.x;
                tick(1);
            }
            while (canvas.HERO_BLOD == 10f && ++ticks < 300);
            assertTrue(canvas.HERO_BLOD < 10f);
            // The same tick that lands the hit pushes the hero back by 0.025.
            assertEquals(before - 0.025f, canvas.mPlayer.x, 1e-5f);
        });
    }

    @Test
    public void landedPunchAndKickLowerOpponentHealthByLevel() throws Exception
    {
        // Damage per landed punch and kick for levels 1 to 3, indexed by level−1 and taken off the
        // opponent's starting 13.
        float[] punch = {0.05f, 0.03f, 0.01f}, kick = {0.07f, 0.04f, 0.025f};
        onPhone(() -> {
            for (int level = 1; level <= 3; level++)
            {
                // closeUp restarts the round, which puts OPP_BLOD back to 13, so each assertion
                // measures a single hit.
                closeUp(level);
                key('1');
                tick(6); // the punch's last frame lands once
                assertEquals(13f - punch[level - 1], canvas.OPP_BLOD, 1e-5f);
                closeUp(level);
                key('3');
                // Eighteen ticks carry the kick to its landing.
                tick(18);
                assertEquals(13f - kick[level - 1], canvas.OPP_BLOD, 1e-5f);
            }
        });
    }

    @Test
    public void pauseResumesTheSameRoundOrGoesToTheMenu() throws Exception
    {
        onPhone(() -> {
            play(2);
            // Values that differ from a fresh round's, so the check after resuming shows they were
            // kept.
            canvas.mPlayer.x = 0.5f;
            canvas.HERO_BLOD = 4f;
            canvas.OPP_BLOD = 6f;
            key(RIGHT_SOFT);
            assertEquals(main.GamePause, canvas.GameScreen);
            key(FIRE);
            assertEquals(main.GamePlay, canvas.GameScreen);
            assertEquals(0.5f, canvas.mPlayer.x, 0f);
            assertEquals(4f, canvas.HERO_BLOD, 0f);
            assertEquals(6f, canvas.OPP_BLOD, 0f);
            // The first RIGHT_SOFT pauses again, and the second, given on the pause screen, leaves
            // for the main menu.
            key(RIGHT_SOFT);
            key(RIGHT_SOFT);
            assertEquals(main.GameMenu, canvas.GameScreen);
        });
    }

    /**
     * The fall ends on the screen, a released key goes to the main menu, and the next round at the
     * level takes its first tick.
     */
    static void showsThenMenuThenNextRound(int screen, int level)
    {
        // Waits up to 100 ticks for the fall to finish and the canvas to switch to the end screen.
        tickUntil(() -> canvas.GameScreen == screen, 100);
        key(FIRE);
        assertEquals(main.GameMenu, canvas.GameScreen);
        play(level);
        // The round's first tick is what resets the fallen fighter's state, which the callers then
        // check.
        tick(1);
    }

    @Test
    public void finishingHitPlaysTheOpponentsFallThenTheWinScreen() throws Exception
    {
        onPhone(() -> {
            closeUp(1);
            // With health already below zero, the next landed punch ends the fight.
            canvas.OPP_BLOD = -0.5f;
            key('1');
            tick(6);
            assertTrue(canvas.Going2Win);
            assertEquals(6, canvas.mgame.OppState);
            showsThenMenuThenNextRound(main.GameWin, 1);
            // The opponent stands at its start.
            assertEquals(0, canvas.mgame.OppState);
            assertEquals(0.8f, canvas.Oplayer.x, 0f);
        });
    }

    @Test
    public void fatalHitPlaysTheHerosFallThenGameOver() throws Exception
    {
        onPhone(() -> {
            play(3);
            // The hero's health is already below zero, so the opponent's kick started on the next
            // line is fatal.
            canvas.HERO_BLOD = -0.5f;
            opponentAttacks(true);
            // The hero's death must show within 30 ticks, with state 7 and the game-over flag set.
            tickUntil(() -> canvas.mgame.isDeath, 30);
            assertEquals(7, canvas.mgame.HeroState);
            assertTrue(canvas.Going2over);
            showsThenMenuThenNextRound(main.GameOver, 3);
            // The hero stands at its start.
            assertEquals(0, canvas.mgame.HeroState);
            assertEquals(0.3f, canvas.mPlayer.x, 0f);
        });
    }
}
