import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStoreNotOpenException;

public class DabangDamad extends MIDlet implements CommandListener{

    
        /**
         * The platform may call startApp again after pauseApp, and each call builds a new game and
         * starts another thread.
         */
        public void startApp(){
        try{
            main game = null;
            try {
                game = new main(this);
            } catch (RecordStoreNotOpenException ex) {
                ex.printStackTrace();
            }
            Display.getDisplay(this).setCurrent(game);
            // The game object runs as its own thread, so its loop runs apart from the platform's
            // calls.
            Thread myThread = new Thread(game);
            myThread.start();
        } catch (IOException ex){
            // The game could not load its pictures or sounds: the platform destroys the MIDlet.
            throw new RuntimeException(ex.toString());
            }
    }
    public void pauseApp(){
    }
    public void destroyApp(boolean unconditional){
    }

    @Override
    public void commandAction(Command c, Displayable d) {
// Any command sent to this listener throws.
throw new UnsupportedOperationException("UnSupported Command......");    }
}
