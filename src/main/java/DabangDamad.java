import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStoreNotOpenException;

public class DabangDamad extends MIDlet implements CommandListener{

    
        main game = null;

        /**
         * The platform calls startApp again after pauseApp: the game built by the first call
         * carries on.
         */
        public void startApp(){
        if(game!=null)
            return;
        try{
            try {
                game = new main(this);
            } catch (RecordStoreNotOpenException ex) {
                ex.printStackTrace();
            }
            Display.getDisplay(this).setCurrent(game);
            // The game object runs as its own thread, so its loop runs apart from the platform's
            // calls.
            new Thread(game).start();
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
