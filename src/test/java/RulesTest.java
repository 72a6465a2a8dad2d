/*
 * Checks the numbers behind the fight: damage to the hero per level, the counters that trigger the
 * fog slide, retreat and knock-down, facing for hits, and the walking bounds. Each test opens a
 * fresh round, puts the fighters or counters where the rule is about to apply, steps the game, and
 * checks the fields that the rule changes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules that the fight rests on. */
public class RulesTest extends Phone
{
    @Test
    public void heroTakesMoreDamageOnHard() throws Exception
    {
        // Damage the hero takes per level, given as {punch, kick} and measured from its starting
        // 10. Levels 1 and 2 match, and level 3 is higher.
        float[][] taken = {{0.06f, 0.09f}, {0.06f, 0.09f}, {0.08f, 0.11f}};
        onPhone(() -> {
            for (int level = 1; level <= 3; level++)
                for (int kick = 0; kick <= 1; kick++)
                {
                    play(level);
                    opponentAttacks(kick == 1);
                    // Waits up to 30 ticks for the first landed hit.
                    tickUntil(() -> canvas.HERO_BLOD < 10f, 30);
                    assertEquals(10f - taken[level - 1][kick], canvas.HERO_BLOD, 1e-5f);
                }
        });
    }

    @Test
    public void everyTwentiethLandedPunchStartsTheFogSlide() throws Exception
    {
        onPhone(() -> {
            closeUp(1);
            assertEquals(20, canvas.SLIDE_COUNTER);
            // The counter starts at 20 and goes down by one for each landed punch.
            canvas.SLIDE_COUNTER = 2; // 18 have landed
            key('1');
            tick(6);
            assertFalse(canvas.mgame.isOppFog);
            float x = canvas.Oplayer.x;
            tick(1); // the last frame is held: the 20th lands
            // The fog slide starts on the 20th punch: the state is 7, the counter is back at 20,
            // and the opponent is moved by OppSlide in that same tick.
            assertTrue(canvas.mgame.isOppFog);
            assertEquals(7, canvas.mgame.OppState);
            assertEquals(20, canvas.SLIDE_COUNTER);
            assertEquals(x + canvas.OppSlide, canvas.Oplayer.x, 1e-5f);
        });
    }

    @Test
    public void everyTwentiethLandedKickRetreatsAndEveryTwentySixthKnocksDown() throws Exception
    {
        onPhone(() -> {
            closeUp(1);
            assertEquals(20, canvas.OPP_BACK);
            assertEquals(26, canvas.KICK_COUNTER);
            // A value of 1 makes the next landed kick the 20th.
            canvas.OPP_BACK = 1;
            key('3');
            tick(18);
            // The retreat starts with state 5 and OPP_BACK reset to 20. The knock-down counter
            // counts down by one, from 26 to 25.
            assertTrue(canvas.isReturn);
            assertEquals(5, canvas.mgame.OppState);
            assertEquals(20, canvas.OPP_BACK);
            assertEquals(25, canvas.KICK_COUNTER);

            // The knock-down cancels a retreat that the same kick starts.
            closeUp(1);
            canvas.OPP_BACK = 1;
            // Both counters are at 1, so one kick triggers both. The knock-down wins: the retreat
            // flags are cleared and KICK_COUNTER is reset to 26.
            canvas.KICK_COUNTER = 1;
            key('3');
            tick(18);
            assertFalse(canvas.isReturn);
            assertFalse(canvas.mgame.isOppLeft);
            assertTrue(canvas.mgame.isOppDeath);
            assertEquals(6, canvas.mgame.OppState);
            assertEquals(26, canvas.KICK_COUNTER);
        });
    }

    @Test
    public void hitsCountOnlyWhileTheTwoFaceEachOther() throws Exception
    {
        onPhone(() -> {
            // The opponent stands behind the hero, who still faces right.
            play(1);
            // The opponent stands 0.05 to the hero's left, while the hero still faces right.
            canvas.Oplayer.x = canvas.mPlayer.x - 0.05f;
            key('1');
            tick(6);
            assertEquals(13f, canvas.OPP_BLOD, 0f);

            play(1);
            canvas.Oplayer.x = canvas.mPlayer.x - 0.05f;
            // One tap of LEFT turns the hero to face the opponent, after which the same punch
            // lands.
            key(LEFT); // turns to face it
            key('1');
            tick(6);
            assertTrue(canvas.OPP_BLOD < 13f);
        });
    }

    @Test
    public void walkStopsAtATenthAndNineTenthsOfTheScreen() throws Exception
    {
        onPhone(() -> {
            play(1);
            canvas.Oplayer.x = 0.5f;
            // The opponent is moved out of the way so that only the bound stops the walk.
            canvas.mPlayer.x = 0.85f;
            canvas.keyPressed(RIGHT);
            tick(40);
            // The walk stops on the first step that reaches 0.9, so x ends between 0.9 and 0.9 +
            // vx.
            assertTrue(canvas.mPlayer.x >= 0.9f && canvas.mPlayer.x < 0.9f + canvas.mPlayer.vx);

            play(1);
            canvas.mPlayer.x = 0.15f;
            canvas.keyPressed(LEFT);
            tick(40);
            // The left bound mirrors the right one: x ends between 0.1 − vx and 0.1.
            assertTrue(canvas.mPlayer.x <= 0.1f && canvas.mPlayer.x > 0.1f - canvas.mPlayer.vx);
        });
    }
}
