/*
 * Runs a MIDP game canvas that loads every image, sprite sheet and sound up front, then moves
 * through logo, splash, menu, difficulty, play, pause and result screens kept in GameScreen. paint
 * both draws the current screen and drives the frame loop: it advances the logo and splash
 * counters, then requests another repaint and sleeps 50 ms. Key releases change screens and menu
 * items, while key presses during play go to mgame, which the splash screen creates and which
 * paints the fight. reset() restores per-round state shared with mgame before each fight. Sprite
 * sheets are sliced into equal-width frames, with mirrored copies for the other facing.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStoreNotOpenException;

public final class main extends Canvas implements Runnable
{

    /**
     * The MIDlet that owns this canvas; used to look up the Display and to end the app from the
     * main menu.
     */
    MIDlet mid;
    boolean soundOn=true;
    /**
     * Screen ids stored in GameScreen; the values must stay distinct because paint, keyPressed and
     * keyReleased all branch on them with switch.
     */
    final public static int GameLogo=0;
    final public static int GameMenu=1;
    final public static int GameOver=2;
    final public static int GameHightScore=3;
    final public static int GamePause=4;
    final public static int GameHelp=5;
    final public static int GameNewMenu=6;
    final public static int GameSplash=7;
    final public static int GamePlay=8;
    final public static int GameLoad=9;
    final public static int GameLevel=10;
    final public static int GameAboutus =11;
    final public static int GameImgSel =12;
    final public static int GamePreview =13;
    final public static int GameWin =14;

    /**
     * Current screen; both paint and keyReleased change it, and the new screen is drawn from the
     * next painted frame.
     */
    public int GameScreen=GameLogo;

    /**
     * Fixed layout size used to place every menu image: (TX/2, TY/2) = (120, 160) is the centre
     * and (TX*0.9, TY*0.9) = (216, 288) the exit icon. It does not follow getWidth() or
     * getHeight(), which only the white clear in paint uses.
     */
    float TX=240;
    float TY=320;
    /**
     * Frame counter for the logo and splash screens, advanced once per paint and cleared as each
     * of them ends.
     */
    int splash_check=0;
    /**
     * Highlighted item, 1 to 3 from the top, on both the main and difficulty menus; keyReleased
     * clamps it at 1 going up, wraps it from 3 to 1 going down, and sets it back to 1 after each
     * selection.
     */
    int mMenuSel=1;
    /**
     * Fight logic and drawing for GamePlay; null until the splash screen creates it, which is why
     * reset() checks it.
     */
    game mgame;
    Display dis;
    PlayerD mPlayer=null;
    PlayerD Oplayer=null;
    boolean isHeroLeft=true, isOppLeft =true,isOppRight=false,isHeroRight=false;
    boolean isOppBack =false,isReturn =false,isHeroDefece=false;
    public boolean Going2over=false,Going2Win=false;
    public int SLIDE_COUNTER=20, KICK_COUNTER =26,OPP_BACK =20;;
    float HERO_BLOD=10.0f,OPP_BLOD=13.0f;

    /**
     * Loads every resource before returning, so a sprite sheet or sound that fails makes
     * construction throw IOException from load(). A single image that fails does not, because
     * loadImage() returns null for it.
     */
    public   main(MIDlet midlet) throws IOException, RecordStoreNotOpenException
    {
        mid=midlet;
        this.setFullScreenMode(true);
        GameScreen=GameLogo;
        load();
    
        dis=Display.getDisplay(mid);

    }
    Image mTex_Splash;
    Image mTex_MenuBG;
    Image[] mTex_Hero;
    Image mTex_PlayBG;
    Image mTex_HLife;
    Image mTex_OLife;
    Image mTex_HeroDown;
    Image mTex_MBG;
    Image mTex_PC2;
    Image mTex_PlayBG1;
    Image mTex_PlayBG2;
    Image [] mTex_HeroStill;
    Image [] mTex_Hpunch;
    Image [] mTex_HKick;
    Image [] mTex_HJump;
    Image mTex_Circle;
    Image [] mTex_KickB;
    Image [] mTex_PunchB;
    Image [] mTex_HWalk;
    Image [] mTex_HeroDeath;
    Image [] mTex_HeroDeathL;
    Image   mTex_PlayBut;

    Image    mTex_LArrow;
    Image    mTex_RArrow;
    Image    mTex_UArrow;
    Image    mTex_DArrow;
    Image    mTex_Life;
    Image    mTex_HlifeFill;
    Image    mTex_OLifeFill;
    Image [] mTex_OppStill;
    Image [] mTex_Opunch;
    Image [] mTex_OKick;
    Image [] mTex_OJump;
    Image [] mTex_OWalk;
    Image   mTex_OppDown;
    Image   mTex_Pause;
    Image [] mTex_OppDeath;
    Image    mTex_Logo;
    Image   mTex_CLogo;
    Image   []   mTex_Play;
    Image   []   mTex_About;
    Image   []   mTex_Help;
    Image   []   mTex_Exit;
    Image   []   mTex_Sound;
    Image   []   mTex_Reume;
    Image    mTex_Win;
    Image   []   mTex_Retry;
    Image    mTex_GameOver;

    Image [] mTex_HeroStillL;
    Image [] mTex_HpunchL;
    Image [] mTex_HKickL;
    Image [] mTex_HJumpL;
    Image [] mTex_HWalkL;
    Image     mTex_AboutText;

    Image [] mTex_OppStillL;
    Image [] mTex_OpunchL;
    Image [] mTex_OKickL;
    Image [] mTex_OJumpL;
    Image [] mTex_OWalkL;
    Image   mTex_OppDownL;
    Image [] mTex_OppDeathL;
    Image[] mTex_Fog;
    Image[] mTex_Water;

    Image   mTex_PoupUp;
    Image   mTex_HelpText;
    Image    mTex_easy;
    Image    mTex_hard;
    Image    mTex_medium;
    Image[]  mTex_Rate;
    Image   mTex_SONS;
    Image   mTex_SOFFS;
    /**
     * Difficulty picked on the difficulty menu, 1 to 3 from the top; it stays 0 until the first
     * pick.
     */
    public int mLevel;


    //Opp Peremeter

    public float OppDeath=0.02f;
    public float OppSlide=0.02f;

    Random mRand=new Random();
    boolean mLeft=true;
    boolean gameReset=true;


    /**
     * Loads in one pass: single images, the two PlayerD objects, the sounds, the four sheet
     * slicers, then reset(). The PlayerD objects must exist before reset() calls their set(). Any
     * exception inside, including a NullPointerException from slicing a sheet that did not load,
     * becomes an IOException and stops the steps after it.
     */
    void load() throws IOException
    {

        try
        {
            System.out.println("~~~~~~~~~~~~~~~~~~~Precept Load Image~~~~~~~~~~~~~~~~~~~");


//             precepts
            mTex_Splash=loadImage("/splash.png");
            mTex_Logo=loadImage("/pre.jpg");


            
             //Menu
             mTex_MenuBG=loadImage("/UI/menubg.png");

             // Each menu button is a pair: index 0 is always drawn and index 1, the highlighted
             // look, is drawn over it while the item is selected.
             mTex_Play=new Image[2];
             mTex_Play[0]=loadImage("/UI/play.png");
             mTex_Play[1]=loadImage("/UI/playsel.png");

             mTex_Help=new Image[2];
             mTex_Help[0]=loadImage("/UI/help.png");
             mTex_Help[1]=loadImage("/UI/helpsel.png");

             mTex_About=new Image[2];
             mTex_About[0]=loadImage("/UI/about.png");
             mTex_About[1]=loadImage("/UI/aboutsel.png");

             mTex_Exit=new Image[2];
             mTex_Exit[0]=loadImage("/exit.png");
             mTex_Exit[1]=loadImage("/exitsel.png");

             // Index 0 is shown while soundOn is true and index 1 while it is false.
             mTex_Sound=new Image[2];
             mTex_Sound[0]=loadImage("/soundon.png");
             mTex_Sound[1]=loadImage("/soundoff.png");

             mTex_easy = loadImage("/easy.png");
             mTex_medium = loadImage("/med2.png");
             mTex_hard = loadImage("/hard2.png");

             mTex_HeroDown=loadImage("/sit.png");
             mTex_LArrow=loadImage("/lr.png");
             mTex_RArrow=loadImage("/rr.png");


             mTex_AboutText=loadImage("/abttext.png");

             mTex_HelpText=loadImage("/h.png");

                        // GamePlay
             mTex_PlayBG=loadImage("/bg1.png");
             mTex_PlayBG1=loadImage("/bg2.png");
             mTex_PlayBG2=loadImage("/bg3.png");
             mTex_HLife=loadImage("/hlife.png");

             mTex_Pause=loadImage("/pause.png");
             mTex_HlifeFill=loadImage("/hlfill.png");
             mTex_OLifeFill=loadImage("/olfill.png");
             mTex_Life=loadImage("/olife.png");

                   mTex_Fog=new Image[5];
            mTex_Fog[0]=loadImage("/d1.png");
            mTex_Fog[1]=loadImage("/d2.png");
            mTex_Fog[2]=loadImage("/d3.png");
            mTex_Fog[3]=loadImage("/d4.png");
            mTex_Fog[4]=loadImage("/d5.png");

             // A one-element array; only index 0 is drawn, on the pause screen.
             mTex_Reume=new Image[1];
             mTex_Reume[0]=loadImage("/res.png");

            mTex_Win=loadImage("/gw.jpg");
            mTex_GameOver=loadImage("/go.png");

                mPlayer= new PlayerD();
                Oplayer=new PlayerD();
                // There are three slots, but only 0 and 2 are filled; playSound must not be asked to
                // start slot 1.
                soundplay=new Player[3];

                // The players are created here but not started; playSound() starts and stops them.
                // A missing file gives a null stream, which makes createPlayer throw and load()
                // fail.
                soundplay[0] = Manager.createPlayer(this.getClass().getResourceAsStream("/punch.wav"),"audio/x-wav");
                soundplay[2] = Manager.createPlayer(this.getClass().getResourceAsStream("/action.wav"),"audio/x-wav");

                // Each slicer fills only its own arrays, so their order does not matter. hero()
                // and OppL() cut the sheets as stored, Opp() and HeroL() cut mirrored copies, and
                // Opp() also fills mTex_OJump from the mirrored hero jump sheet.
                hero();
                 Opp();
                 OppL();
                 HeroL();
                
                
                 // mgame is still null here, so this first reset() sets only the canvas fields and
                 // the two PlayerD objects.
                 reset();
                 GameScreen=GameLogo;
           
           
           
           
            }
            catch(Exception e)
            {
                System.out.println("img not load________"+e);
                throw new IOException("img not load________"+e);
            }

    }
 /////////////
    void Opp()
    {
        // Fills the opponent's mirrored arrays. Mirroring reverses column order, so a loop that
        // counts j down from N-1 reads frames in the sheet's stored order, and an ascending loop
        // reads them reversed.
        mTex_OppStillL=new Image[2];
           int j=0;
           Image OStill=loadMirroredImage("/oppstand.png");
           for(int i=0;i<mTex_OppStillL.length;i++)
        {
            // Frame i of N starts at x = i*W/N with width W/N in int arithmetic; for example, a
            // 2-frame sheet 150 px wide gives frames at 0 and 75.
            mTex_OppStillL[i]=Image.createImage(OStill, i*OStill.getWidth()/mTex_OppStillL.length, 0, OStill.getWidth()/mTex_OppStillL.length, OStill.getHeight(), 0);
           
        }
       j=0;
           mTex_OpunchL=new Image[2];
           Image Hpnh=loadMirroredImage("/punch.png");
           for(int i=0;i<mTex_OpunchL.length;i++)
        {
             // punch.png is cut as 3 columns but only mirrored columns 0 and 1 are taken, which
             // are stored columns 2 and 1, the same two in the same order that OppL() takes for
             // mTex_Opunch.
             mTex_OpunchL[i]=Image.createImage(Hpnh,j*Hpnh.getWidth()/3,0,Hpnh.getWidth()/3,Hpnh.getHeight(), 0);
             j++;
        }
        mTex_OKickL=new Image[3];
      // Counting j from 2 down to 0 undoes the mirror, so the kick frames come out in stored order
      // 0, 1, 2, as in mTex_OKick.
      j=mTex_OKickL.length-1;
      Image Hkck=loadMirroredImage("/okick.png");
        for(int i=0;i<mTex_OKickL.length;i++)
        {
               mTex_OKickL[i]=Image.createImage(Hkck, j*Hkck.getWidth()/mTex_OKickL.length, 0, Hkck.getWidth()/mTex_OKickL.length, Hkck.getHeight(), 0);
            j--;
        }
           // Ascending over the mirrored hero jump sheet, so mTex_OJump[0] is the stored sheet's
           // last column (6) and the last entry its first.
           mTex_OJump=new Image[7];
           Image HJup=loadMirroredImage("/hjump.png");
           for(int i=0;i<mTex_OJump.length;i++)
        {
           mTex_OJump[i]=Image.createImage(HJup, i*HJup.getWidth()/mTex_OJump.length, 0, HJup.getWidth()/mTex_OJump.length, HJup.getHeight(), 0);
        }
           // Ascending over a mirrored sheet, so the entries run from stored frame 5 down to 0.
           mTex_OWalkL=new Image[6];
           Image HWlk=loadMirroredImage("/opw.png");
           for(int i=0;i<mTex_OWalkL.length;i++)
        {
           mTex_OWalkL[i]=Image.createImage(HWlk, i*HWlk.getWidth()/mTex_OWalkL.length, 0, HWlk.getWidth()/mTex_OWalkL.length, HWlk.getHeight(), 0);
        }
         mTex_OppDeathL=new Image[3];
           Image ODeath=loadMirroredImage("/opd.png");
           // Counting down undoes the mirror, giving death frames in stored order 0, 1, 2, as in
           // mTex_OppDeath.
           j=mTex_OppDeathL.length-1;
           for(int i=0;i<mTex_OppDeathL.length;i++)
        {
             mTex_OppDeathL[i]=Image.createImage(ODeath, j*ODeath.getWidth()/mTex_OppDeathL.length, 0, ODeath.getWidth()/mTex_OppDeathL.length, ODeath.getHeight(), 0);
             j--;
        }
    }

        /**
         * Cuts the hero's sheets as stored; HeroL() cuts the same files mirrored. If a sheet did
         * not load, its getWidth() call throws and load() reports the failure.
         */
        void hero()
    {
           mTex_HeroStill=new Image[2];

           int j=0;
           Image HStill=loadImage("/hstill.png");
           for(int i=0;i<mTex_HeroStill.length;i++)
        {
            
           mTex_HeroStill[i]=Image.createImage(HStill, i*HStill.getWidth()/mTex_HeroStill.length, 0, HStill.getWidth()/mTex_HeroStill.length, HStill.getHeight(), 0);
           
        }
       // hpunch.png holds 5 columns and j = 4 then 3 takes its last two, last first; a 250 px
       // sheet gives 50 px frames at x = 200 and then 150.
       j=4;
           mTex_Hpunch=new Image[2];

           Image Hpnh=loadImage("/hpunch.png");
           for(int i=0;i<mTex_Hpunch.length;i++)
        {
            
           mTex_Hpunch[i]=Image.createImage(Hpnh, j*Hpnh.getWidth()/5, 0, Hpnh.getWidth()/5, Hpnh.getHeight(), 0);
           j--;
        }
           // Kick frames are taken reversed: columns 3, 2, 1, 0 of kick.png.
           j=3;

          mTex_HKick=new Image[4];
           Image Hkck=loadImage("/kick.png");
           for(int i=0;i<mTex_HKick.length;i++)
        {

           mTex_HKick[i]=Image.createImage(Hkck, j*Hkck.getWidth()/mTex_HKick.length, 0, Hkck.getWidth()/mTex_HKick.length, Hkck.getHeight(), 0);
           j--;
        }

           mTex_HJump=new Image[7];
           Image HJup=loadImage("/hjump.png");
           for(int i=0;i<mTex_HJump.length;i++)
        {
           mTex_HJump[i]=Image.createImage(HJup, i*HJup.getWidth()/mTex_HJump.length, 0, HJup.getWidth()/mTex_HJump.length, HJup.getHeight(), 0);
        }
          
           mTex_HWalk=new Image[4];
           Image HWlk=loadImage("/hwalk.png");
           for(int i=0;i<mTex_HWalk.length;i++)
        {
           mTex_HWalk[i]=Image.createImage(HWlk, i*HWlk.getWidth()/mTex_HWalk.length, 0, HWlk.getWidth()/mTex_HWalk.length, HWlk.getHeight(), 0);
        }
         mTex_HeroDeath=new Image[4];
           Image HD=loadImage("/herodeath.png");
           // Death frames are reversed too, so mTex_HeroDeath[0] is column 3.
           j=mTex_HeroDeath.length-1;
           for(int i=0;i<mTex_HeroDeath.length;i++)
        {
             mTex_HeroDeath[i]=Image.createImage(HD, j*HD.getWidth()/mTex_HeroDeath.length, 0, HD.getWidth()/mTex_HeroDeath.length, HD.getHeight(), 0);
             j--;
        }

    }

    /**
     * Cuts the opponent's sheets as stored; Opp() makes the mirrored set from the same files.
     */
    void OppL()
    {       int j=0;
           mTex_OppStill=new Image[2];

           Image HStill=loadImage("/oppstand.png");
           for(int i=0;i<mTex_OppStill.length;i++)
        {

           mTex_OppStill[i]=Image.createImage(HStill, i*HStill.getWidth()/mTex_OppStill.length, 0, HStill.getWidth()/mTex_OppStill.length, HStill.getHeight(), 0);
           
        }

           // Takes columns 2 then 1 of the 3-column punch sheet; column 0 is not used.
           j=2;
           mTex_Opunch=new Image[2];

           Image Hpnh=loadImage("/punch.png");
           for(int i=0;i<mTex_Opunch.length;i++)
        {

             mTex_Opunch[i]=Image.createImage(Hpnh, j*Hpnh.getWidth()/3, 0, Hpnh.getWidth()/3, Hpnh.getHeight(), 0);
            j--;
        }

          mTex_OKick=new Image[3];
           // Kick and, further down, death frames keep their stored order here.
           j=0;
           Image Hkck=loadImage("/okick.png");
           for(int i=0;i<mTex_OKick.length;i++)
        {

           mTex_OKick[i]=Image.createImage(Hkck, j*Hkck.getWidth()/mTex_OKick.length, 0, Hkck.getWidth()/mTex_OKick.length, Hkck.getHeight(), 0);
           j++;
        }

           mTex_OWalk=new Image[6];
           Image HWlk=loadImage("/opw.png");
           for(int i=0;i<mTex_OWalk.length;i++)
        {

           mTex_OWalk[i]=Image.createImage(HWlk, i*HWlk.getWidth()/mTex_OWalk.length, 0, HWlk.getWidth()/mTex_OWalk.length, HWlk.getHeight(), 0);
        }

         mTex_OppDeath=new Image[3];
            j=0;
           Image ODeath=loadImage("/opd.png");
           for(int i=0;i<mTex_OppDeath.length;i++)
        {

             mTex_OppDeath[i]=Image.createImage(ODeath, j*ODeath.getWidth()/mTex_OppDeath.length, 0, ODeath.getWidth()/mTex_OppDeath.length, ODeath.getHeight(), 0);
             j++;
        }
    }

        /**
         * Cuts mirrored hero sheets. Each descending j in hero() is ascending here and the
         * reverse, so punch, kick, jump and death show the same stored frames in the same order in
         * both facings. Still and walk use ascending i in both, so their mirrored frames run in
         * reverse stored order.
         */
        void HeroL()
    {
           int j=0;
           mTex_HeroStillL=new Image[2];
           Image OStill=loadMirroredImage("/hstill.png");
           for(int i=0;i<mTex_HeroStillL.length;i++)
        {
           mTex_HeroStillL[i]=Image.createImage(OStill, i*OStill.getWidth()/mTex_HeroStillL.length, 0, OStill.getWidth()/mTex_HeroStillL.length, OStill.getHeight(), 0);     
        }
       j=0;
           mTex_HpunchL=new Image[2];
           Image Hpnh=loadMirroredImage("/hpunch.png");
           for(int i=0;i<mTex_HpunchL.length;i++)
        {
             // Mirrored columns 0 and 1 of the 5-column sheet are stored columns 4 and 3, matching
             // mTex_Hpunch.
             mTex_HpunchL[i]=Image.createImage(Hpnh,j*Hpnh.getWidth()/5,0,Hpnh.getWidth()/5,Hpnh.getHeight(), 0);
             j++;
        }

           j=0;
          mTex_HKickL=new Image[4];
           Image Hkck=loadMirroredImage("/kick.png");
           for(int i=0;i<mTex_HKickL.length;i++)
           {
             mTex_HKickL[i]=Image.createImage(Hkck, j*Hkck.getWidth()/mTex_HKickL.length, 0, Hkck.getWidth()/mTex_HKickL.length, Hkck.getHeight(), 0);
              j++;
           }
           // Starting at 6 and counting down turns the mirrored jump sheet back into stored order
           // 0 to 6, the order mTex_HJump uses.
           j=6;
           mTex_HJumpL=new Image[7];
           Image HJup=loadMirroredImage("/hjump.png");
           for(int i=0;i<mTex_HJumpL.length;i++)
        {
           mTex_HJumpL[i]=Image.createImage(HJup, j*HJup.getWidth()/mTex_HJumpL.length, 0, HJup.getWidth()/mTex_HJumpL.length, HJup.getHeight(), 0);
           j--;
        }

           mTex_HWalkL=new Image[4];
           Image HWlk=loadMirroredImage("/hwalk.png");
           for(int i=0;i<mTex_HWalkL.length;i++)
           {
             mTex_HWalkL[i]=Image.createImage(HWlk, i*HWlk.getWidth()/mTex_HWalkL.length, 0, HWlk.getWidth()/mTex_HWalkL.length, HWlk.getHeight(), 0);
           }
             mTex_HeroDeathL=new Image[4];
             Image HD=loadMirroredImage("/herodeath.png");
             for(int i=0;i<mTex_HeroDeathL.length;i++)
             {
                 mTex_HeroDeathL[i]=Image.createImage(HD, i*HD.getWidth()/mTex_HeroDeathL.length, 0, HD.getWidth()/mTex_HeroDeathL.length, HD.getHeight(), 0);
             }

    }

/**
 * Puts both fighters back at their start positions and restores every per-round flag, counter and
 * health value, the fight's own through mgame.gameReset() once mgame exists. The values here must
 * match the field initialisers, since the first round starts from those.
 */
void reset()
{
    // The hero gets 0.3 and the opponent 0.8 as the first argument, both 0.68 as the second, and
    // 0.003 versus 0.004 as the third.
    mPlayer.set(0.3f,0.68f, 0.003f,0.00f);
    Oplayer.set(0.8f,0.68f,0.004f,0.00f);

    isHeroLeft=true; isOppLeft =true;isOppRight=false;isHeroRight=false;
    isOppBack =false; isReturn =false;isHeroDefece=false;Going2over=false;Going2Win=false;
    SLIDE_COUNTER=20; KICK_COUNTER =26; OPP_BACK =20;
    HERO_BLOD=10.0f; OPP_BLOD=13.0f;
    // Skipped on the call from load(), which runs before the splash screen creates mgame.
    if(mgame!=null)
        mgame.gameReset();
}
/**
 * Returns null instead of throwing when Image.createImage fails, for example on a missing
 * resource, so an image that is only stored and drawn later loads without error here.
 */
Image loadImage(String ID)
{
    try
    {
        return Image.createImage(ID);

    }
    catch(Exception e)
    {
        return null;
    }
}
/**
 * Mirroring flips the whole sheet, so stored column k of an N-column sheet becomes column N-1-k;
 * the slicers index with this in mind.
 */
Image loadMirroredImage(String ID)
{
    try
        {   Image temp=loadImage(ID);
            // Returns a left-right mirrored copy of the image, used for the facing-left (or
            // opposite-facing) sprite sets; if the file is missing, loadImage() gives null,
            // getWidth() throws, and this returns null.
            return Image.createImage(temp,0,0,temp.getWidth(),temp.getHeight(),Sprite.TRANS_MIRROR);
            
        }
        catch(Exception e)
        {

            return null;
        }
    }
    /**
     * The switch has no cases, so touch input does nothing on any screen; pointerDragged and
     * pointerPressed are the same.
     */
    public void pointerReleased(int x1,int y1)
    {
        switch(GameScreen)
        {

        }
    }
    protected void pointerDragged(int x1,int y1)
    {
        switch(GameScreen)
        {

        }
    }
    public void pointerPressed(int x1,int y1)
    {
        switch(GameScreen)
        {
                    }

    }

    /**
     * Blocks the caller for one second after queueing the repaint; repaint() only schedules paint,
     * so paint may run during or after the sleep.
     */
    public void repaintAndWait() throws InterruptedException
    {
        repaint();
        Thread.sleep(1000);
    }
    /**
     * Screen changes and menu moves happen on key release, while keyPressed only feeds gameplay.
     * getGameAction maps the device key to UP, DOWN or FIRE, but the soft-key checks below compare
     * the raw key code.
     */
    protected void keyReleased(int key)
    {
        int gameKey=this.getGameAction(key);
        switch(GameScreen)
        {
            case GameMenu:
            {
                				switch(gameKey)
				{
				case UP:
                                        {

                                            // Going up stops at the top instead of wrapping: from
                                            // item 1 the value 0 is put back to 1.
                                            mMenuSel--;
                                            if(mMenuSel==0)
                                            {
                                                    mMenuSel=1;

                                            }
				}break;


				case DOWN:
                                    {

                                        // Going down wraps: from item 3 the value 4 becomes 1.
                                        mMenuSel++;
                                        if(mMenuSel==4)
                                        {
                                                mMenuSel=1;
                                        }
				}break;

				case FIRE:
                                    {
                                        switch(mMenuSel)
                                        {
                                        case 1:
                                            {
                                                GameScreen=GameNewMenu;

                                            }

                                        break;
                                        case 2:
                                            {
                                                GameScreen=GameHelp;
                                            }
                                        break;
                                        case 3:
                                            {
                                                GameScreen=GameAboutus;
                                            }
                                        break;
                                         
				}
                                         // Any FIRE leaves the highlight on item 1, so the next
                                         // menu opens on its first entry.
                                         mMenuSel=1;
                             }break;
                                default:
				{
				}
                        }
			// Checked after the game-action switch, so this runs whatever that switch did;
			// notifyDestroyed() ends the MIDlet without calling destroyApp.
			if(key==-7)//Soft key
                        {
                            mid.notifyDestroyed();

                        }
			if(key==-6)
			{
				// soundOn is read by playSound and by the sound icon in the menu.
				soundOn=!soundOn;
			}

            }break;
            // Same UP and DOWN rules as the main menu; FIRE stores mLevel as 1, 2 or 3, resets the
            // round and starts play.
            case GameNewMenu:
            {
                				switch(gameKey)
				{
				case UP:
				{
					mMenuSel--;
					if(mMenuSel==0)
					{
						mMenuSel=1;

					}
				}break;

				case DOWN:
				{
					mMenuSel++;
					if(mMenuSel==4)
					{
						mMenuSel=1;
					}
				}break;
				case FIRE:
				{
					switch(mMenuSel)
					{
					case 1://Easy Level
					{
                                            mLevel=1;
                                            // reset() runs before the switch to GamePlay, so the
                                            // first fight frame already uses the start positions
                                            // and counters.
                                            reset();
                                            GameScreen=GamePlay;

					}break;
					case 2://medium level
					{
                                         mLevel=2;
                                         reset();
                                         GameScreen=GamePlay;

					}break;
					case 3://Hard Level
					{
                                            mLevel=3;
                                            reset();
                                            GameScreen=GamePlay;

					}break;
					}
					mMenuSel=1;

				}break;
                                default:
				{
				}
                        }	

				// -7 goes back to the main menu and leaves mMenuSel unchanged.
				if(key==-7)//SOFT key
				{
                                   GameScreen=GameMenu;
				}
            }
            break;


           // mgame is assigned on the splash screen, before any menu that leads here can be shown.
           case GamePlay:
           {
            // Releasing any key, not only the one that set them, clears all three direction flags
            // along with ccount and HeroState, so movement stops as soon as a key comes up.
            if(mgame.isDown||mgame.isRight||mgame.isLeft)
             { mgame.isLeft=false;mgame.isRight=false;mgame.isDown=false;
             mgame.ccount=0;
               mgame.HeroState=0;}
               // Pausing keeps mgame's fight state; FIRE on the pause screen returns to it.
               if(key==-7)
               {
                   GameScreen=GamePause;

               }
           }
           break;


            case GamePause:
            {
             // Goes to the main menu without reset(); the next fight is reset when a difficulty is
             // picked.
             if(key==-7)
             {
                 GameScreen=GameMenu;
             }

             if(gameKey==FIRE)
             {
                 GameScreen=GamePlay;
             }

            }break;

            // On these screens, releasing any key returns to the main menu.
            case GameAboutus:
            case GameHightScore:
            case GameHelp:
            case GameOver:
            case GameWin:
            {
              GameScreen=GameMenu;

            }break;
        }

    }

    /**
     * Only GamePlay acts on a press, by passing the raw key to mgame. The other listed screens
     * call HandlePause or HandleAbout, whose bodies are empty, so their screen changes come from
     * keyReleased.
     */
    protected void keyPressed(int key)
    {
        switch(GameScreen)
        {
            case GamePlay:
            {
                mgame.keyPressed(key);
            }break;
            case GamePause:
            {
             HandlePause(key);
            }break;
            case GameHelp:
            case GameOver:
            case GameHightScore:
            case GameWin:
             {
                HandleAbout(key);
             }
        }

    }
    public void HandleMenu(int key)
    {
    }
    public void HandleAbout(int key)
    {
    }
    public void HandlePause(int key)
    {
    }
    /**
     * Draws the current screen over a white fill of the real canvas size, then keeps the loop
     * going by requesting another repaint and sleeping 50 ms, so paint runs about every 50 ms plus
     * drawing time.
     */
    public void paint(Graphics g)
    {
        g.setColor(255,255,255);
        g.fillRect(0,0,getWidth(),getHeight());
        switch(GameScreen)
        {

            case GameLogo:
            {
                g.drawImage(mTex_Logo,0,0,Graphics.TOP|Graphics.LEFT);
                // The counter starts at 0 and rises once per frame; on the 92nd frame it reads 91,
                // so the screen switches and the counter, cleared to 0, is raised to 1 before the
                // splash starts.
                if(splash_check>90)
                {
                    splash_check=0;
                    GameScreen=GameSplash;

                }
                splash_check++;
                
            }break;
            case GameSplash:
            {

                // Raised before the test: starting from 1 it reaches 51 on the 50th splash frame,
                // which creates mgame and opens the menu.
                splash_check++;
                g.drawImage(mTex_Splash,0,0,Graphics.TOP|Graphics.LEFT);
                if(splash_check>50)
                {
                    try {
                        // The only place game is constructed, with this canvas as its argument;
                        // later rounds reuse it through reset() and mgame.gameReset().
                        mgame=new game(this);
                    } catch (IOException ex) {
                    }
                    GameScreen=GameMenu;
                    splash_check=0;
                }

            }break;
            case GameMenu:
            {
                 g.drawImage(mTex_MenuBG, (int)(TX/2), (int)(TY/2),Graphics.VCENTER|Graphics.HCENTER);
                 // The loop covers i = 0 to 3, but only cases 0 to 2 draw, placing Play, Help and
                 // About at TY/2 - 20, + 30 and + 80, that is y = 140, 190 and 240; DrawNewMenu
                 // uses the same rows.
                 for(int i = 0; i<4; i++)
                {

                     switch(i)
                        {

                          case 0:
                          {
                             // The normal button is drawn first and the highlighted one over it at
                             // the same point when selected.
                             g.drawImage(mTex_Play[0], (int)(TX/2), (int)(TY/2)-20, Graphics.VCENTER | Graphics.HCENTER);

                                if(mMenuSel==1)
                                {
                                    g.drawImage(mTex_Play[1], (int)(TX/2), (int)(TY/2)-20, Graphics.VCENTER | Graphics.HCENTER);

                                }
                          }
                          break;
                          case 1:
                          {
                            g.drawImage(mTex_Help[0], (int)(TX/2), (int)(TY/2)+30, Graphics.VCENTER | Graphics.HCENTER);

                                if(mMenuSel==2)
                                {
                                    g.drawImage(mTex_Help[1], (int)(TX/2), (int)(TY/2)+30, Graphics.VCENTER | Graphics.HCENTER);
                                }
                          }
                          break;
                          case 2:
                          {
                             g.drawImage(mTex_About[0], (int)(TX/2), (int)(TY/2)+80, Graphics.VCENTER | Graphics.HCENTER);

                                if(mMenuSel==3)
                                {
                                     g.drawImage(mTex_About[1], (int)(TX/2), (int)(TY/2)+80, Graphics.VCENTER | Graphics.HCENTER);
                                }
                          }
                          break;
                         }
                }

                g.drawImage(mTex_Exit[0],(int) (TX*0.9), (int)(TY*0.9),Graphics.VCENTER|Graphics.HCENTER);
                if(mMenuSel==5)//exit
                {
                     g.drawImage(mTex_Exit[1],(int) (TX*0.9), (int)(TY*0.9),Graphics.VCENTER|Graphics.HCENTER);
                }

                //------ sound -------
                if(soundOn)
		{
                    g.drawImage(mTex_Sound[0],(int) (TX*0.1), (int)(TY*0.9),Graphics.VCENTER|Graphics.HCENTER);
                }
		else
		{
                    g.drawImage(mTex_Sound[1],(int) (TX*0.1), (int)(TY*0.9),Graphics.VCENTER|Graphics.HCENTER);
		}
               
            }
            break;

            case GameNewMenu:
            {
               DrawNewMenu(g);
            }
            break;

          case GamePlay:
          {
              // During play mgame draws the whole frame over the white fill.
              mgame.paint(g);
          }
          break;

           // The pause, about, help, game-over and win screens share one layout: the menu
           // background centred, the screen's image centred on it, and the highlighted exit icon
           // at the bottom right.
           case GamePause:
           {
               g.drawImage(mTex_MenuBG,(int)(TX/2),(int)(TY/2),Graphics.VCENTER|Graphics.HCENTER);
               g.drawImage(mTex_Reume[0],(int)(TX/2),(int)(TY/2)-20,Graphics.VCENTER|Graphics.HCENTER);
              g.drawImage(mTex_Exit[1],(int)(TX*0.9f),(int)(TY*0.9f),Graphics.VCENTER|Graphics.HCENTER);
           }
           break;

          case GameAboutus:
           {
                g.drawImage(mTex_MenuBG,(int)(TX/2),(int)(TY/2),Graphics.VCENTER|Graphics.HCENTER);
                g.drawImage(mTex_AboutText,(int)(TX/2),(int)(TY/2),Graphics.VCENTER|Graphics.HCENTER);
                 g.drawImage(mTex_Exit[1],(int)(TX*0.9f),(int)(TY*0.9f),Graphics.VCENTER|Graphics.HCENTER);
             
           }
           break;

          case GameHelp:
           {
                g.drawImage(mTex_MenuBG,(int)(TX/2),(int)(TY/2),Graphics.VCENTER|Graphics.HCENTER);
                g.drawImage(mTex_HelpText,(int)(TX/2),(int)(TY/2),Graphics.VCENTER|Graphics.HCENTER);
                 g.drawImage(mTex_Exit[1],(int)(TX*0.9f),(int)(TY*0.9f),Graphics.VCENTER|Graphics.HCENTER);
           }
           break;
                    
          case GameOver:
           {
                g.drawImage(mTex_MenuBG,(int)(TX/2),(int)(TY/2),Graphics.VCENTER|Graphics.HCENTER);
                g.drawImage(mTex_GameOver,(int)(TX/2),(int)(TY/2),Graphics.VCENTER|Graphics.HCENTER);
                 g.drawImage(mTex_Exit[1],(int)(TX*0.9f),(int)(TY*0.9f),Graphics.VCENTER|Graphics.HCENTER);
           }
           break;

           case GameWin:
           {
               g.drawImage(mTex_MenuBG,(int)(TX/2),(int)(TY/2),Graphics.VCENTER|Graphics.HCENTER);
               g.drawImage(mTex_Win,(int)(TX/2),(int)(TY/2),Graphics.VCENTER|Graphics.HCENTER);
                 g.drawImage(mTex_Exit[1],(int)(TX*0.9f),(int)(TY*0.9f),Graphics.VCENTER|Graphics.HCENTER);
           }
        }
        // Asking for the next repaint from inside paint is what keeps frames coming; run() queues
        // only one.
        repaint();

        try
        {
            // This sleep sets the frame rate and so the length of the logo and splash screens:
            // about 92 and 50 frames, roughly 4.6 s and 2.5 s plus drawing time.
            Thread.sleep(50);
        }
        catch(InterruptedException ex)
        {}
    }

/**
 * Uses the same rows as the main menu, 140, 190 and 240, and marks the selection with arrows at x
 * = 40 and 200, which is TX/2 minus and plus 80. The arrow y values are written out, so they must
 * change by hand if TY or the row offsets change.
 */
void DrawNewMenu( Graphics g)
    {
        g.drawImage(mTex_MenuBG, (int)(TX/2), (int)(TY/2),Graphics.VCENTER|Graphics.HCENTER);

            for(int i = 0; i<3; i++)
            {
                switch(i)
                {
                    case 0:
                   {
                        g.drawImage(mTex_easy, (int)(TX/2), (int)(TY/2)-20, Graphics.VCENTER | Graphics.HCENTER);

                    if(mMenuSel==1)
                    {
                        g.drawImage(mTex_RArrow, 40, 140, Graphics.VCENTER | Graphics.HCENTER);
                        g.drawImage(mTex_LArrow, 200, 140, Graphics.VCENTER | Graphics.HCENTER);
                        
                    }
                   }
                   break;
                   case 1:
                  {
                    g.drawImage(mTex_medium, (int)(TX/2), (int)(TY/2)+30, Graphics.VCENTER | Graphics.HCENTER);
                    if(mMenuSel==2)
                    {
                    g.drawImage(mTex_RArrow, 40,190, Graphics.VCENTER | Graphics.HCENTER);
                    g.drawImage(mTex_LArrow, 200, 190, Graphics.VCENTER | Graphics.HCENTER);
                    }
                   }
                  break;

                  case 2:
                  {
                      g.drawImage(mTex_hard, (int)(TX/2), (int)(TY/2)+80, Graphics.VCENTER | Graphics.HCENTER);

                    if(mMenuSel==3)
                    {
                    g.drawImage(mTex_RArrow, 40, 240, Graphics.VCENTER | Graphics.HCENTER);
                    g.drawImage(mTex_LArrow, 200, 240, Graphics.VCENTER | Graphics.HCENTER);
                    }
                  }
                  break;
                }
            }
    g.drawImage(mTex_Exit[0],(int) (TX*0.9), (int)(TY*0.9),Graphics.VCENTER|Graphics.HCENTER);

    }
    /**
     * Sleeps 50 ms, queues one repaint and returns; the frame loop itself lives in paint.
     */
    public void run()
    {
        try
        {
            Thread.sleep(50);
            repaint();
        }
        catch(InterruptedException ex)
        {
        }
    }


    /**
     * Tests a circle against a rectangle taken as centre (CRX, CRY) and half-sizes (CRDX, CRDY),
     * comparing centre distances on each axis. The circle counts as its bounding square:
     * half-sizes 10 by 10 and a radius-5 circle at offset (14, 14) give true, since 14 <= 15 on
     * both axes, although the corner is about 5.7 away. Radius 0 makes it a point-in-rectangle
     * test, edges included.
     */
    boolean CircRectsOverlap(float CRX, float CRY, float CRDX, float CRDY,
                                    float centerX, float centerY, float radius)
   {
      if (Math.abs(centerX - CRX) <= (CRDX + radius) &&
          Math.abs(centerY - CRY) <= (CRDY + radius))
         return true;
      else
         return false;
   }


     /**
      * Indexed by playSound's argument; slot 0 holds punch.wav and slot 2 action.wav.
      */
     public Player[] soundplay;
     private int sound;
    /**
     * With sound on it starts only player i; with sound off it ignores i and stops every loaded
     * player, so a call after muting silences anything still playing. MediaException from start()
     * or stop() passes to the caller.
     */
    public void playSound(int i) throws MediaException
    {
        if(soundOn)
        {
           
        soundplay[i].start();
        }
        if(!soundOn)
        {
        soundplay[0].stop();
        // slot 1 is never loaded
        if(soundplay[1]!=null)
        soundplay[1].stop();
        soundplay[2].stop();
        }
    }

    /**
     * These overloads and the Draw methods below have empty bodies; the handlers return true
     * whatever their arguments.
     */
    boolean HandleMenu(int event,int x,int y)
    {
    return true;
    }
    boolean HandleAbout(int event,int x,int y)
    {
     return true;
    }

    void DrawAbute(Graphics g)
    {
    }
    void DrawPause( Graphics g)
    {
    }
    void DrawHS(Graphics g)
    {
    }
    void DrawHelp(Graphics g)
    {
    }
    public void DrawMenu(Graphics g)
    {
    }
    boolean HandlePause(int event,int x,int y)
    {
    return true;
    }
    void GameOver(Graphics g)
    {
    }
    
}
