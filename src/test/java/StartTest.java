import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class StartTest
{
    @Test
    public void mainMenuComesUpAfterLogoAndSplash() throws Exception
    {
        Phone.start();
        assertEquals(Arrays.asList(main.GameLogo, main.GameADD, main.GameMenu), Phone.screens);
    }
}
