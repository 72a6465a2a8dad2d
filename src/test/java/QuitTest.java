/*
 * Checks that RIGHT_SOFT on the main menu ends the MIDlet, waiting up to five seconds for the
 * emulator to drop it.
 */
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class QuitTest extends Phone
{
    @Test
    public void rightSoftKeyInTheMainMenuEndsTheMidlet() throws Exception
    {
        onPhone(() -> key(RIGHT_SOFT));
        for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == midlet; i++)
            Thread.sleep(50);
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
