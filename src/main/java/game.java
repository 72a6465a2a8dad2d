/*
 * Runs and draws one fight between the hero and a computer opponent on a MIDP Canvas. Each repaint
 * calls gameLogic for one step and then draws the level background, the life bars, the opponent
 * and the hero. Positions live in the shared main object as fractions of the screen and are scaled
 * by TX and TY. keyPressed sets the hero's action flags, and gameLogic moves frames on every sixth
 * tick, runs the opponent's timer-driven choices and settles hits on the last attack frames.
 * Blood, the win and loss flags and the screen switch all live in mGR, which is shared with the
 * rest of the program.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class game extends Canvas{

    /* Make object of class main to access the fields at that class */
    main mGR;

    /**
     * Idle-pose tick: gameLogic raises it once every 7 calls, and the draw code uses counter % 2
     * to alternate between the two still frames.
     */
    int counter=0;
    float px,py;
    int counter1=0,ccount1=0,ccount=0;
    int mPlaySel = 0, mAboutSel = 0, mMoreSel = 0, mExitSel = 0, mScoreSel = 0;

    /**
     * Each hero animation pairs a frame index with its frame count. gameLogic advances the index
     * on every sixth tick while the matching flag is set, and the draw code uses it to index the
     * texture array, so a limit must not exceed that array's length.
     */
    int pcount=0,plimit=2;
    int kcount=0,klimit=4;
    int jcount=0,jlimit=7;
    int dcount=0,dlimit=2;
    int Rcount=0,Rlimit=4;
    int HDcount=0,HDlimit=4;

    /**
     * Hero action flags set by keyPressed; while any is true the shared tick counter ccount runs
     * and frames advance.
     */
    boolean isUp=false,isDown=false,isKick=false,isPunch=false,isRight=false,isLeft=false,isDeath=false;

    int HeroState=0;   //0:stillL  1:punchL  2:KickL  3:JumpL  4:DL 5:WalkL 6:Dam 7:deathL

    /* Opp */

    int OppState=0;   //0:standL  1:punchL  2:KickL  3:JumpL  4:DownL  5:WalkL  6:DeathL  7:Fog
    int OppCount=0;
    int OppCount1=0;
    int mPunchSel=0,mKickSel=0;

    int TIME_DELAY = 40;
    /**
     * Counts ticks during which the opponent has no action flag; its remainder against 40, 10 or 5
     * decides when the opponent acts.
     */
    int TIME_COUNTER = 0;
    /**
     * While true, the opponent waits for the first multiple of 40 idle ticks before it may start
     * walking, and the level-based cadence is not used.
     */
    boolean isFirstTime = true;

    /**
     * Opponent action flags. isOppLeft here means the opponent is walking towards the hero. It is
     * separate from mGR.isOppLeft, which gameLogic sets from the side of the hero the opponent
     * stands on and which picks the sprite set.
     */
    boolean isOppUp=false,isOppDown=false,isOppKick=false,isOppPunch=false,isOppRight=false,isOppLeft=false,isOppDeath=false,isOppFog=false;
    int Oppccount=0;
    int Oppcounter1=0;
    int Oppcounter=0;
    /**
     * Opponent frame indexes and counts, handled like the hero's: advanced on every sixth tick of
     * Oppccount and set back to 0 when the last frame is passed.
     */
    int Opcount=0,Oplimit=2;
    int Okcount=0,Oklimit=3;
    int Ojcount=0,Ojlimit=7;
    int Odcount=0,Odlimit=2;
    int ORcount=0,ORlimit=6;
    int OFCount=0,OFlimit=5;
    int ODcount=0,ODlimit=3;


    /**
     * Keeps the shared main object for textures, positions, blood and screen switching, then
     * zeroes the per-round counters and flags.
     */
    game(main m) throws IOException {
        mGR = m ;
        gameReset();
    }

    /**
     * Each repaint runs exactly one logic step before drawing, so the game advances once per
     * paint.
     */
    protected void paint(Graphics g) {

        DrawGamePlay(g);
    }

    /**
     * Treats the circle as a square of side 2*radius: true when the centre lies within half the
     * rectangle's size plus the radius on both axes. Example: a rect at 0,0 of size 10x10 has its
     * centre at 5,5; a circle at 14,5 with radius 4 gives 9 <= 5+4 on x and 0 <= 5+4 on y, so
     * true.
     */
    boolean intersectCircleRect(int centerX,int centerY,int radius
            ,int RectX,int RectY,int RectDX,int RectDY)
    {
        if ( (abs(centerX - (RectX + RectDX/2))<=(RectDX/2 + radius)) &&
                (abs(centerY - (RectY + RectDY/2))<=(RectDY/2 + radius)) )
            return true;
        return false;
    }

    /**
     * Negating Integer.MIN_VALUE overflows back to itself, so that input comes back negative.
     */
    int abs(int x)
    {
        return ( (x>0)?x:-x );
    }
    /**
     * Compares the integer distance, rounded down by sqrt below, with the sum of radii using
     * strict <, so touching circles do not count. Example: centres 0,0 and 3,4 give a squared
     * distance of 25 and d = 5; with radii 2 and 3 the sum is 5 and the test is false.
     */
    boolean cirInrSect(int x1,int y1,int r1,int x2,int y2,int r2
    ){
        int d = sqrt ((x2-x1)*(x2-x1) + (y2-y1)*(y2-y1));
        if(d < r1+r2)
            return true;
        return false;
    }


    /**
     * Takes the low 16 bits of a random int (0 to 65535), multiplies by 500 and shifts right 16
     * bits, giving 0 to 499. The largest case, 65535*500 = 32767500, fits in an int and shifts to
     * 499.
     */
    int get_rand(){
        Random r = new Random();
        return (r.nextInt()&0xFFFF)*500 >> 16;
    }

    /**
     * Uniform value in [start, End): nextFloat gives [0,1), which is scaled by the span and offset
     * by start. Example: start 2, End 5 and nextFloat 0.5 give 3.5.
     */
    float randfloat(float start,float End){
        Random r = new Random();
        float total = End-start;
        total  = r.nextFloat()*total + start;
        return total;
    }

    /**
     * Integer square root rounded down for x of 3 or more, found by trying i = 2, 3, ... until i*i
     * reaches or passes x. Any x below 3, including 0 and negatives, gives 1. Example: x = 10
     * passes i = 2 (4) and i = 3 (9), and at i = 4, 16 > 10, so it returns 3.
     */
    int sqrt(int x) {
        if (x < 3) return 1;
        for(int i=2; i<=x/2+1; i++) {
            if(x == i*i) return i;
            if(x < i*i) return (i-1);
        }
        return x;
    }

    /**
     * Here CRX and CRY are the rectangle's centre and CRDX and CRDY its half sizes. Like
     * intersectCircleRect it treats the circle as a square, so the corner regions count as
     * overlap.
     */
    boolean CircRectsOverlap(float CRX, float CRY, float CRDX, float CRDY, float centerX, float centerY, float radius)
    {
        if ( (Math.abs(centerX - CRX) <= (CRDX + radius)) && (Math.abs(centerY - CRY) <= (CRDY + radius)) )
            return true;
        return false;
    }


    /**
     * Converts a pixel coordinate to a fraction of the canvas width, the unit used for positions
     * such as mPlayer.x.
     */
    float screen2worldX(float a){
        return a/getWidth();
    }


    float screen2worldY(float a) {
        return a/getHeight();
    }


    /**
     * Draws in layers from back to front: level background, life bars and pause icon, then the
     * opponent, then the hero, so the hero sprite covers the opponent where they overlap. Anchor 3
     * combines HCENTER and VCENTER, so each image is centred on its point. Only levels 1 to 3 draw
     * a background.
     */
    void DrawGamePlay(Graphics g){
        gameLogic();
        if(mGR.mLevel==1)
            g.drawImage(mGR.mTex_PlayBG, (int) (mGR.TX/2), (int) (mGR.TY/2), 3);
        if(mGR.mLevel==2)
            g.drawImage(mGR.mTex_PlayBG1, (int) (mGR.TX/2), (int) (mGR.TY/2), 3);
        if(mGR.mLevel==3)
            g.drawImage(mGR.mTex_PlayBG2, (int) (mGR.TX/2), (int) (mGR.TY/2), 3);

        g.drawImage(mGR.mTex_HLife, (int) (0.4f * mGR.TX), (int) (0.1 * mGR.TY), 3);
        g.drawImage(mGR.mTex_Pause,(int)(0.9f*mGR.TX),(int)(0.1f*mGR.TY),3);
        // Draws one hero blood segment for each integer i below HERO_BLOD. Each i moves the
        // segment one image width further from 27% of the screen width, so the bar shortens as
        // HERO_BLOD drops.
        for(int i=0;i<mGR.HERO_BLOD;i++)
            g.drawImage(mGR.mTex_HlifeFill, (int) ((0.27f+(i*mGR.mTex_HlifeFill.getWidth())/mGR.TX)
                    *mGR.TX), (int) (0.1f * mGR.TY), 3);

        // The opponent's bar follows the opponent, 0.13 of the screen width to its right. Its
        // segments stack downward from 25% of the screen height, one image height apart.
        g.drawImage(mGR.mTex_Life, (int) ((mGR.Oplayer.x+0.13f)*mGR.TX), (int) (0.3f*mGR.TY), 3);
        for(int i=0;i<mGR.OPP_BLOD;i++)
            g.drawImage(mGR.mTex_OLifeFill, (int) ((mGR.Oplayer.x+0.13f)*mGR.TX)
                    , (int) ((0.25f+(i*mGR.mTex_OLifeFill.getHeight())/mGR.TY)*mGR.TY), 3);

        /* Draw Oppnent */
        if(mGR.isOppLeft==false){
            // mGR.isOppLeft, set in gameLogic when the opponent is at or left of the hero, selects
            // the L textures; this branch uses the others.
            switch (OppState)
            {
                case 0:
                    // The still pose alternates between two frames as Oppcounter rises once every
                    // 6 ticks.
                    g.drawImage(mGR.mTex_OppStill[Oppcounter%2], (int) (mGR.Oplayer.x * mGR.TX),
                            (int) (mGR.Oplayer.y * mGR.TY), 3);
                    break;
                case 1:     //punch
                    g.drawImage(mGR.mTex_Opunch[Opcount], (int) (mGR.Oplayer.x * mGR.TX),
                            (int) (mGR.Oplayer.y * mGR.TY), 3);
                    break;
                case 2:     //Kick
                    g.drawImage(mGR.mTex_OKick[Okcount], (int) (mGR.Oplayer.x * mGR.TX),
                            (int) (mGR.Oplayer.y * mGR.TY), 3);
                    break;
                case 3:     //Jump
                    g.drawImage(mGR.mTex_OJump[Ojcount], (int) (mGR.Oplayer.x * mGR.TX),
                            (int) (mGR.Oplayer.y * mGR.TY), 3);
                    break;
                case 4:     //Down
                    g.drawImage(mGR.mTex_OppDown, (int) (mGR.Oplayer.x * mGR.TX),
                            (int) (mGR.Oplayer.y * mGR.TY), 3);
                    break;
                case 5:     //walk
                    // Drawing frame 4 wraps ORcount to 0 here, so the walk loop shown in this
                    // state runs frames 0 to 4.
                    g.drawImage(mGR.mTex_OWalk[ORcount], (int) (mGR.Oplayer.x * mGR.TX),
                            (int) (mGR.Oplayer.y * mGR.TY), 3);
                    if(ORcount==4)
                        ORcount=0;
                    break;
                case 6: //death and slide L
                    // Death adds OppDeath to the opponent's x on each paint, and the mirrored
                    // branch subtracts it, so the position changes from inside drawing.
                    mGR.Oplayer.x += mGR.OppDeath;
                    g.drawImage(mGR.mTex_OppDeath[ODcount], (int) (mGR.Oplayer.x * mGR.TX),
                            (int) (mGR.Oplayer.y * mGR.TY), 3);
                    // Switches to the win screen only when the last death frame shows and Going2Win
                    // was set by a finishing hit.
                    if(ODlimit-1==ODcount && mGR.Going2Win)
                        mGR.GameScreen = main.GameWin;
                    break;
                case 7:     //FOG L
                    // Fog adds OppSlide on each paint and draws the fog on the lower-x side. Its
                    // centre sits half an opponent width plus half a fog width from the opponent's
                    // centre, so the two images meet edge to edge. The opponent itself is shown
                    // with death frame 0.
                    mGR.Oplayer.x += mGR.OppSlide;
                    g.drawImage(mGR.mTex_Fog[OFCount], (int) ((mGR.Oplayer.x-(mGR.mTex_OppStill[1].getWidth()/mGR.TX)/2-(mGR.mTex_Fog[OFCount].getWidth()/mGR.TX)/2)*mGR.TX),
                            (int) (mGR.Oplayer.y * mGR.TY), 3);
                    g.drawImage(mGR.mTex_OppDeath[0], (int) (mGR.Oplayer.x * mGR.TX),
                            (int) (mGR.Oplayer.y * mGR.TY), 3);
                    break;
            }
        }
        else
        {
            // Mirror of the branch above with the L textures. Death and fog move the opponent the
            // opposite way, and the fog goes on the higher-x side.
            switch (OppState)
            {
                case 0:
                    g.drawImage(mGR.mTex_OppStillL[Oppcounter%2], (int) (mGR.Oplayer.x * mGR.TX),
                            (int) (mGR.Oplayer.y * mGR.TY), 3);
                    break;
                case 1:     //punchL
                    g.drawImage(mGR.mTex_OpunchL[Opcount], (int) (mGR.Oplayer.x * mGR.TX),
                            (int) (mGR.Oplayer.y * mGR.TY), 3);
                    break;
                case 2:     //KickL
                    g.drawImage(mGR.mTex_OKickL[Okcount], (int) (mGR.Oplayer.x * mGR.TX),
                            (int) (mGR.Oplayer.y * mGR.TY), 3);
                    break;
                case 3:     //JumpL
                    g.drawImage(mGR.mTex_OJumpL[Ojcount], (int) (mGR.Oplayer.x * mGR.TX),
                            (int) (mGR.Oplayer.y * mGR.TY), 3);
                    break;
                case 4:     //DownL
                    g.drawImage(mGR.mTex_OppDown, (int) (mGR.Oplayer.x * mGR.TX),
                            (int) (mGR.Oplayer.y * mGR.TY), 3);
                    break;
                case 5:     //walkL
                    g.drawImage(mGR.mTex_OWalkL[ORcount], (int) (mGR.Oplayer.x * mGR.TX),
                            (int) (mGR.Oplayer.y * mGR.TY), 3);
                    if(ORcount==4)
                        ORcount=0;
                    break;
                case 6: //DeathL
                    mGR.Oplayer.x -= mGR.OppDeath;
                    g.drawImage(mGR.mTex_OppDeathL[ODcount], (int) (mGR.Oplayer.x * mGR.TX),
                            (int) (mGR.Oplayer.y * mGR.TY), 3);
                    if(ODlimit-1==ODcount && mGR.Going2Win)
                        mGR.GameScreen = main.GameWin;
                    break;
                case 7:     //FOG L
                    mGR.Oplayer.x -= mGR.OppSlide;
                    g.drawImage(mGR.mTex_Fog[OFCount], (int) ((mGR.Oplayer.x+(mGR.mTex_OppStill[1].getWidth()/mGR.TX)/2+(mGR.mTex_Fog[OFCount].getWidth()/mGR.TX)/2)*mGR.TX),
                            (int) (mGR.Oplayer.y * mGR.TY), 3);
                    g.drawImage(mGR.mTex_OppDeathL[0], (int) (mGR.Oplayer.x * mGR.TX),
                            (int) (mGR.Oplayer.y * mGR.TY), 3);
                    break;
            }
        }

        /*  Hero Draw   */
        if(mGR.isHeroLeft)
        {
            // keyPressed sets mGR.isHeroLeft to true when the opponent is on the hero's right;
            // that case draws the textures without the L suffix.
            switch (HeroState)
            {
                case 0:
                    g.drawImage(mGR.mTex_HeroStill[counter % 2], (int) (mGR.mPlayer.x * mGR.TX),
                            (int) (mGR.mPlayer.y * mGR.TY), 3);
                    break;
                case 1:     //punch
                    g.drawImage(mGR.mTex_Hpunch[pcount], (int) (mGR.mPlayer.x * mGR.TX),
                            (int) (mGR.mPlayer.y * mGR.TY), 3);
                    break;
                case 2:     //Kick
                    g.drawImage(mGR.mTex_HKick[kcount], (int) (mGR.mPlayer.x * mGR.TX),
                            (int) (mGR.mPlayer.y * mGR.TY), 3);
                    break;
                case 3:     //jump
                    // Jump frames are lifted above the ground line by a share of the screen
                    // height: 0.20 for frames 0 and 1, 0.15 for frames 2 to 4 and 0.14 for frames
                    // 5 and 6. A jcount outside 0 to 6 draws nothing. Example: with y = 0.7, frame
                    // 0 is drawn at 0.5 of the height.
                    if (jcount == 6)
                        g.drawImage(mGR.mTex_HJump[jcount], (int) (mGR.mPlayer.x * mGR.TX),
                                (int) ((mGR.mPlayer.y-0.14f) * mGR.TY), 3);
                    if (jcount == 5)
                        g.drawImage(mGR.mTex_HJump[jcount], (int) (mGR.mPlayer.x * mGR.TX),
                                (int) ((mGR.mPlayer.y-0.14f) * mGR.TY), 3);
                    if (jcount == 4)
                        g.drawImage(mGR.mTex_HJump[jcount], (int) (mGR.mPlayer.x * mGR.TX),
                                (int) ((mGR.mPlayer.y-0.15f)  * mGR.TY), 3);
                    if (jcount == 3)
                        g.drawImage(mGR.mTex_HJump[jcount], (int) (mGR.mPlayer.x * mGR.TX),
                                (int) ((mGR.mPlayer.y-0.15f)  * mGR.TY), 3);
                    if (jcount == 2)
                        g.drawImage(mGR.mTex_HJump[jcount], (int) (mGR.mPlayer.x * mGR.TX),
                                (int) ((mGR.mPlayer.y-0.15f)  * mGR.TY), 3);
                    if (jcount == 1)
                        g.drawImage(mGR.mTex_HJump[jcount], (int) (mGR.mPlayer.x * mGR.TX),
                                (int) ((mGR.mPlayer.y-0.20f)  * mGR.TY), 3);
                    if (jcount == 0)
                        g.drawImage(mGR.mTex_HJump[jcount], (int) (mGR.mPlayer.x * mGR.TX),
                                (int) ((mGR.mPlayer.y-0.20f)  * mGR.TY), 3);
                    break;
                case 4:     //down L
                    g.drawImage(mGR.mTex_HeroDown, (int) (mGR.mPlayer.x * mGR.TX),
                            (int) (mGR.mPlayer.y * mGR.TY), 3);
                    break;
                case 5:     //walk L
                    g.drawImage(mGR.mTex_HWalk[Rcount], (int) (mGR.mPlayer.x * mGR.TX),
                            (int) (mGR.mPlayer.y * mGR.TY), 3);
                    if (Rcount == 4)
                        Rcount = 0;
                    break;
                case 6:      //Deefence
                    // The hit reaction lasts one paint. The hero is drawn with walk frame 1,
                    // pushed 0.025 of the screen width to lower x, away from an opponent on its
                    // right, and returned to the still state.
                    g.drawImage(mGR.mTex_HWalk[1], (int) (mGR.mPlayer.x * mGR.TX),
                            (int) (mGR.mPlayer.y * mGR.TY), 3);
                    mGR.mPlayer.x -= 0.025;
                    HeroState = 0;
                    break;
                case 7:     //death
                    // Death slides the hero by the opponent's death step OppDeath on each paint.
                    mGR.mPlayer.x -= mGR.OppDeath;
                    System.out.println("Huu!!!!!!!!");
                    g.drawImage(mGR.mTex_HeroDeath[HDcount], (int) (mGR.mPlayer.x * mGR.TX),
                            (int) (mGR.mPlayer.y * mGR.TY), 3);
                    // Game over is reached only on the last death frame and only after Going2over
                    // was set by a fatal hit.
                    if(HDlimit-1==HDcount && mGR.Going2over){
                        System.out.println("Huu@@@@@@@@@@@@@@@@@@");
                        mGR.GameScreen = main.GameOver;
                    }
                    break;
            }
        }
        else
        {
            // Mirror of the branch above for a hero whose opponent stands at lower x: the
            // knock-back and the death slide move the hero to higher x.
            switch (HeroState)
            {
                case 0:
                    g.drawImage(mGR.mTex_HeroStillL[counter % 2], (int) (mGR.mPlayer.x * mGR.TX),
                            (int) (mGR.mPlayer.y * mGR.TY), 3);
                    break;
                case 1:     //punchL
                    g.drawImage(mGR.mTex_HpunchL[pcount], (int) (mGR.mPlayer.x * mGR.TX),
                            (int) (mGR.mPlayer.y * mGR.TY), 3);
                    break;
                case 2:     //KickL
                    g.drawImage(mGR.mTex_HKickL[kcount], (int) (mGR.mPlayer.x * mGR.TX),
                            (int) (mGR.mPlayer.y * mGR.TY), 3);
                    break;
                case 3:     //jumpL
                    if (jcount == 6)
                        g.drawImage(mGR.mTex_HJumpL[jcount], (int) (mGR.mPlayer.x * mGR.TX),
                                (int) ((mGR.mPlayer.y-0.14f) * mGR.TY), 3);
                    if (jcount == 5)
                        g.drawImage(mGR.mTex_HJumpL[jcount], (int) (mGR.mPlayer.x * mGR.TX),
                                (int) ((mGR.mPlayer.y-0.14f) * mGR.TY), 3);
                    if (jcount == 4)
                        g.drawImage(mGR.mTex_HJumpL[jcount], (int) (mGR.mPlayer.x * mGR.TX),
                                (int) ((mGR.mPlayer.y-0.15f)  * mGR.TY), 3);
                    if (jcount == 3)
                        g.drawImage(mGR.mTex_HJumpL[jcount], (int) (mGR.mPlayer.x * mGR.TX),
                                (int) ((mGR.mPlayer.y-0.15f)  * mGR.TY), 3);
                    if (jcount == 2)
                        g.drawImage(mGR.mTex_HJumpL[jcount], (int) (mGR.mPlayer.x * mGR.TX),
                                (int) ((mGR.mPlayer.y-0.15f)  * mGR.TY), 3);
                    if (jcount == 1)
                        g.drawImage(mGR.mTex_HJumpL[jcount], (int) (mGR.mPlayer.x * mGR.TX),
                                (int) ((mGR.mPlayer.y-0.20f)  * mGR.TY), 3);
                    if (jcount == 0)
                        g.drawImage(mGR.mTex_HJumpL[jcount], (int) (mGR.mPlayer.x * mGR.TX),
                                (int) ((mGR.mPlayer.y-0.20f)  * mGR.TY), 3);
                    break;
                case 4:     //downL
                    g.drawImage(mGR.mTex_HeroDown, (int) (mGR.mPlayer.x * mGR.TX),
                            (int) (mGR.mPlayer.y * mGR.TY), 3);
                    break;
                case 5:     //walkL
                    g.drawImage(mGR.mTex_HWalkL[Rcount], (int) (mGR.mPlayer.x * mGR.TX),
                            (int) (mGR.mPlayer.y * mGR.TY), 3);

                    if (Rcount == 4)
                        Rcount = 0;
                    break;
                case 6: //deefence
                    g.drawImage(mGR.mTex_HWalkL[1], (int) (mGR.mPlayer.x * mGR.TX),
                            (int) (mGR.mPlayer.y * mGR.TY), 3);
                    mGR.mPlayer.x += 0.025;
                    HeroState = 0;
                    break;
                case 7:     //DeathL
                    System.out.println("Huu");
                    mGR.mPlayer.x += mGR.OppDeath;
                    g.drawImage(mGR.mTex_HeroDeathL[HDcount], (int) (mGR.mPlayer.x * mGR.TX),
                            (int) (mGR.mPlayer.y * mGR.TY), 3);
                    if(HDlimit-1==HDcount && mGR.Going2over){
                        System.out.println("Huu ver");
                        mGR.GameScreen = main.GameOver;
                    }
                    break;
            }
        }
    }

    /**
     * One simulation step, run before each draw. It fixes facing and bounds, advances hero frames,
     * runs the opponent's timer and movement, advances opponent frames, and then settles hits only
     * when the two face each other. The order matters: states are reset to 0 before the hit tests,
     * so a hit sets HeroState or OppState after that reset and the following draw shows it.
     */
    void gameLogic()
    {
        //Check opp and hero direction
        if(mGR.Oplayer.x- mGR.mPlayer.x >= 0)
            mGR.isOppLeft = false;
        // Both tests include equality, so when the two stand at the same x the second test wins
        // and mGR.isOppLeft ends up true.
        if(mGR.Oplayer.x-mGR.mPlayer.x <= 0)
            mGR.isOppLeft = true;

        //Bountry check
        if((mGR.mPlayer.x < 1) || (mGR.mPlayer.x >0)){
            // Positions that leave the 0 to 1 range are not put at the edge: above 1 jumps back to
            // 0.9 and below 0 jumps to 0.10.
            if(mGR.mPlayer.x > 1)
                mGR.mPlayer.x = 0.9f;
            if(mGR.mPlayer.x < 0)
                mGR.mPlayer.x = 0.10f;
        }

        if((mGR.Oplayer.x < 1) || (mGR.Oplayer.x >0)){
            if(mGR.Oplayer.x > 1)
                mGR.Oplayer.x = 0.9f;
            if(mGR.Oplayer.x < 0)
                mGR.Oplayer.x = 0.10f;
        }

        // When the fighters are within 0.02 of each other and the hero is not walking, the
        // opponent's x is changed by its own vx.
        if(Math.abs(mGR.mPlayer.x- mGR.Oplayer.x) <= 0.02f && !isLeft && !isRight)
            mGR.Oplayer.x += mGR.Oplayer.vx;

        // counter1 counts up to 7 and then restarts, so counter rises once per 7 ticks and drives
        // the still-pose flicker. Finished actions also zero counter1 elsewhere, which restarts
        // this count.
        counter1++;
        if(counter1%7==0){
            counter++;
            counter1=0;
        }

        // With no action flag set, any leftover frame index is zeroed so the next action starts
        // from its first frame. HDcount is left to the death logic.
        if(!isUp&&!isDown&&!isKick&&!isPunch&&!isRight&&!isLeft&&(pcount!=0||kcount!=0||jcount!=0||dcount!=0||Rcount!=0)){
            Rcount=0;
            dcount=0;
            jcount=0;
            kcount=0;
            pcount=0;
        }

        // Walking moves the hero by mPlayer.vx only inside 0.1 to 0.9 of the width, which keeps
        // the hero off the screen edges.
        if(isRight&&mGR.mPlayer.x < 0.9f)
            mGR.mPlayer.x += mGR.mPlayer.vx;
        if(isLeft&&mGR.mPlayer.x > 0.1f)
            mGR.mPlayer.x -= mGR.mPlayer.vx;

        /* Common code */
        if(isUp||isDown||isKick||isPunch||isRight||isLeft||isDeath){
            // Each key press zeroes ccount, so the first frame change comes 6 ticks after the
            // press and then every 6 ticks. Several flags can advance together in the same step.
            ccount++;
            if(ccount%6==0){
                if(isUp){
                    // A jump ends on its last frame (jlimit-1, that is 6) and leaves jcount there
                    // until the idle reset clears it. Clearing counter1 restarts the idle tick
                    // count.
                    if(jcount==jlimit-1){
                        isUp=false;
                        counter1=0;
                    }

                    else
                        jcount++;
                }

                if(isKick){
                    if(kcount==klimit-1){
                        isKick=false;
                        counter1=0;
                    }
                    else
                        kcount++;
                }
                // The punch has two frames (plimit 2); the flag clears one step after index 1 is
                // reached.
                if(isPunch){
                    if(pcount==plimit-1)
                        isPunch=false;
                    else
                        pcount++;
                }
                if(isDeath){
                    // Death runs HDcount from 0 to 3. While frame 3 shows, the draw code switches
                    // to GameOver if Going2over is set, and the step after that wraps HDcount to 0
                    // and clears isDeath.
                    if(HDcount==HDlimit-1){
                        HDcount = 0;
                        isDeath = false;
                    }
                    else
                        HDcount++;
                }
                // Walking loops Rcount through 0 to 3 for as long as isLeft or isRight stays set.
                if(isRight||isLeft){
                    if(Rcount==Rlimit-1){
                        Rcount=0;
                        counter1=0;
                    }
                    else
                        Rcount++;
                }
            }
        }
        // Returns the hero to the still pose when no flag is set and at least one of the listed
        // counters is 0. The indexes zeroed near the top of this method usually meet this.
        if(!isUp&&!isDown&&!isKick&&!isPunch&&!isRight&&!isLeft&&!isDeath&&(pcount==0||jcount==0
                ||dcount==0||kcount==0||Rcount==0||HDcount==0)){
            HeroState=0;
        }

        /*  Opp Logic   */
        if(isOppDown==false&&isOppKick==false&&isOppLeft==false&&isOppUp==false&&isOppPunch==false&&isOppRight==false&&isOppDeath==false&&isOppFog==false){
            // Runs only while the opponent has no action at all. TIME_COUNTER keeps its value
            // while an action plays, so the count picks up again afterwards.
            TIME_COUNTER++;
            if(isFirstTime)
            {
                // The first decision waits 40 idle ticks. The opponent then walks in only if the
                // hero is on its left and more than 0.26 away; otherwise it stays idle, and later
                // decisions use the level cadence.
                if(TIME_COUNTER%40==0)
                {
                    isFirstTime = false;
                    if(mGR.mPlayer.x < mGR.Oplayer.x && Math.abs(mGR.Oplayer.x-mGR.mPlayer.x)>0.26){
                        isOppLeft=true;
                        OppState = 5;
                    }
                }
            }
            else
            {
                // Level 3 decides every 5 idle ticks and levels 1 and 2 every 10. Any other level
                // leaves decide false, so the opponent never acts on its own.
                boolean decide = false;
                if(mGR.mLevel == 3){
                    if(TIME_COUNTER%5==0)
                        decide = true;
                    else
                        decide = false;
                }
                if(mGR.mLevel == 1 || mGR.mLevel == 2){
                    if(TIME_COUNTER%10==0)
                        decide = true;
                    else
                        decide = false;
                }
                System.out.println("Time"+TIME_COUNTER+"Temp"+decide);
                if(decide){
                    System.out.println("kya gani");
                    // With the hero on the left and more than 0.20 away, the opponent walks
                    // towards it; otherwise it attacks.
                    if(mGR.mPlayer.x < mGR.Oplayer.x && Math.abs(mGR.Oplayer.x-mGR.mPlayer.x)>0.20f){
                        System.out.println("!!!!!i min check!!!!!!!!!!!!!");
                        isOppLeft = true;
                        OppState = 5;
                    }
                    else
                    {
                        System.out.println("i min check!!!!!!!");
                        // nextInt can be negative, so the remainder lies in -2 to 2. 0 and 2 start
                        // a kick and 1 starts a punch, while -1 or -2 set no flag and start no
                        // attack.
                        OppState = (mGR.mRand.nextInt())%3;
                        if(OppState == 0)
                            OppState = 2;
                        if(OppState == 1)
                            isOppPunch = true;
                        if(OppState == 2)
                            isOppKick = true;
                    }
                }
            }
        }

        // The approach walk steps by vx towards the hero and stops once the gap is 0.2 or less. It
        // is suspended while a knock-back return is in progress.
        if(isOppLeft&&!mGR.isReturn){
            if(Math.abs(mGR.Oplayer.x-mGR.mPlayer.x)>0.2f){
                if(mGR.Oplayer.x-mGR.mPlayer.x > 0)
                    mGR.Oplayer.x -= mGR.Oplayer.vx;
                else
                    mGR.Oplayer.x += mGR.Oplayer.vx;
            }
            else{
                isOppLeft = false;
            }
        }

        // When the opponent is at or left of the hero, Oplayer.x minus mPlayer.x is at most 0, so
        // this test holds and vx is added to the opponent's x on every tick.
        if(mGR.isOppLeft && mGR.Oplayer.x-mGR.mPlayer.x<0.30f){
            mGR.Oplayer.x += mGR.Oplayer.vx;
        }


        // Retreat flag: keeps adding vx while the opponent is more than 0.7 to the hero's right,
        // then turns into an approach walk.
        if(isOppRight&&!mGR.isReturn){
            if(mGR.Oplayer.x-mGR.mPlayer.x>0.7f){
                mGR.Oplayer.x += mGR.Oplayer.vx;
            }
            else
            {
                isOppLeft=true;
                isOppRight=false;
            }
        }

        if(isOppRight){}

        // Knock-back after enough landed kicks: the opponent adds vx on each tick until it is more
        // than 0.33 from the hero.
        if(mGR.isReturn){
            mGR.Oplayer.x += mGR.Oplayer.vx;
            if(Math.abs(mGR.Oplayer.x-mGR.mPlayer.x)>0.33f)
            {
                mGR.isReturn = false;
            }
        }

        // Opponent idle tick, raised once per 6 calls, which alternates the two still frames.
        Oppcounter1++;
        if(Oppcounter1%6==0){
            Oppcounter++;
            Oppcounter1=0;
        }

        // The same 6-tick frame stepping as the hero's, except that finished actions also zero
        // their own index here.
        if(isOppUp||isOppDown||isOppKick||isOppPunch||isOppRight||isOppLeft||isOppDeath||isOppFog){
            Oppccount++;
            if(Oppccount%6==0){
                if(isOppUp){
                    if(Ojcount==Ojlimit-1){
                        isOppUp=false;
                        Oppcounter1=0;
                        Ojcount=0;
                    }
                    else
                        Ojcount++;
                }

                if(isOppKick){
                    if(Okcount==Oklimit-1){
                        isOppKick=false;
                        Oppcounter1=0;
                        Okcount=0;
                    }
                    else
                        Okcount++;
                }
                if(isOppPunch){
                    if(Opcount==Oplimit-1){
                        isOppPunch=false;
                        Opcount=0;
                    }
                    else
                        Opcount++;
                }
                // Walking loops ORcount through 0 to 5 while either movement flag is set.
                if(isOppRight||isOppLeft){
                    if(ORcount==ORlimit-1){
                        ORcount=0;
                        Oppcounter1=0;
                    }
                    else
                        ORcount++;
                }
                // Death and fog end after their last frame, which the draw code has shown for up
                // to 6 ticks. The win switch in the draw code needs ODcount at ODlimit-1 during
                // that window.
                if(isOppDeath){
                    if(ODcount==ODlimit-1){
                        isOppDeath=false;
                        Oppcounter1=0;
                        ODcount = 0;
                    }
                    else
                        ODcount++;
                }
                if(isOppFog){
                    if(OFCount==OFlimit-1){
                        isOppFog=false;
                        Oppcounter1=0;
                        OFCount = 0;
                    }
                    else
                        OFCount++;
                }

            }
        }

        // Returns the opponent to the still state by the same rule as the hero.
        if(!isOppUp&&!isOppDown&&!isOppKick&&!isOppPunch&&!isOppRight&&!isOppLeft&&
                !isOppDeath&&!isOppFog&&(Opcount==0||Ojcount==0||Odcount==0
                ||Okcount==0||ORcount==0||ODcount==0||OFCount == 0)){
            OppState=0;
        }

        // Hits are tested only when the two face each other, that is, when the hero's facing flag
        // and the opponent's side flag differ.
        if((mGR.isHeroLeft && !mGR.isOppLeft) || (!mGR.isHeroLeft && mGR.isOppLeft)){

            // Hero attacks land only while the opponent is not jumping, ducking, attacking or
            // walking; the death and fog states can still be hit.
            if(!isOppUp&&!isOppDown&&!isOppKick&&!isOppPunch&&!isOppLeft&&!isOppRight){
                switch(HeroState){
                    case 1:
                        // A punch counts only on its last frame. Its box starts at the hero's
                        // position with half that frame's size, and the opponent's box uses the
                        // still frame's full width and half its height, all as screen fractions.
                        // The frame stays up for several ticks, so this test, the sound and the
                        // blood loss can repeat on consecutive ticks.
                        if(pcount==mGR.mTex_Hpunch.length-1){
                            if(Rect2RectIntersection(mGR.mPlayer.x, mGR.mPlayer.y,
                                    (mGR.mTex_Hpunch[mGR.mTex_Hpunch.length-1].getWidth()/mGR.TX)/2.0f,
                                    (mGR.mTex_Hpunch[mGR.mTex_Hpunch.length-1].getHeight()/mGR.TY)/2.0f,
                                    mGR.Oplayer.x,mGR.Oplayer.y,mGR.mTex_OppStill[0].getWidth()/mGR.TX,
                                    (mGR.mTex_OppStill[0].getHeight()/mGR.TY)/2.0f)){

                                try{
                                    mGR.playSound(0);
                                }catch(Exception e){}
                                //opponent blood
                                if(mGR.OPP_BLOD<0f){
                                    // The win path needs OPP_BLOD to be below 0 before this hit's
                                    // loss. The hit that first makes it negative therefore does
                                    // not end the round; the next landed hit does.
                                    mGR.Going2Win = true;
                                    ODcount = 0;
                                    isOppDeath = true;
                                    OppState = 6;
                                }
                                else{
                                    // Every 20th landed punch tick, counted down in SLIDE_COUNTER,
                                    // knocks the opponent into the fog slide. The fog sound and
                                    // frames restart only if the opponent was not already in fog.
                                    mGR.SLIDE_COUNTER--;  //20
                                    if(mGR.SLIDE_COUNTER<=0){
                                        mGR.SLIDE_COUNTER = 20;
                                        if(!isOppFog){
                                            try{
                                                mGR.playSound(1);
                                            }catch (Exception e){}
                                            OFCount = 0;
                                        }
                                        isOppFog=true;
                                        OppState = 7;
                                    }
                                }
                                // Punch damage falls with the level: 0.05, 0.03 or 0.01 of blood
                                // per landed tick.
                                if(mGR.mLevel==1)
                                    mGR.OPP_BLOD -= 0.05f;
                                if(mGR.mLevel==2)
                                    mGR.OPP_BLOD -= 0.03f;
                                if(mGR.mLevel==3)
                                    mGR.OPP_BLOD -= 0.01f;
                            }
                        }
                        break;
                    case 2:
                        // The kick is tested like the punch but with the kick's last frame; on the
                        // win path, break skips the blood loss.
                        if(kcount==mGR.mTex_HKick.length-1){
                            if(Rect2RectIntersection(mGR.mPlayer.x, mGR.mPlayer.y,
                                    ((mGR.mTex_HKick[mGR.mTex_HKick.length-1].getWidth()/mGR.TX)/2.0f),
                                    ((mGR.mTex_HKick[mGR.mTex_HKick.length-1].getHeight()/mGR.TY)/2.0f),
                                    mGR.Oplayer.x,mGR.Oplayer.y,mGR.mTex_OppStill[0].getWidth()/mGR.TX,
                                    (mGR.mTex_OppStill[0].getHeight()/mGR.TY)/2.0f)){
                                /* Collision effect */
                                try{
                                    mGR.playSound(2);
                                }catch(Exception e){}
                                //opponent blood
                                if(mGR.OPP_BLOD<0){
                                    mGR.Going2Win = true;
                                    ODcount = 0;
                                    isOppDeath = true;
                                    OppState = 6;
                                    break;
                                }
                                else{
                                    // Every 20 landed kick ticks, counted in OPP_BACK, start a
                                    // knock-back. isReturn pushes the opponent away, and the walk
                                    // animation restarts unless the opponent was already walking.
                                    mGR.OPP_BACK--;//20
                                    if(mGR.OPP_BACK<=0){
                                        mGR.OPP_BACK = 20;
                                        mGR.isReturn = true;
                                        if(!isOppLeft)
                                            ORcount = 0;
                                        isOppLeft=true;
                                        OppState = 5;
                                    }
                                    // Every 26 landed kick ticks, counted in KICK_COUNTER, knock
                                    // the opponent down with the death slide. This path does not
                                    // set Going2Win, so on its own it only plays the animation.
                                    mGR.KICK_COUNTER--;  //26
                                    if(mGR.KICK_COUNTER<=0){
                                        isOppLeft = false;
                                        mGR.isReturn = false;
                                        mGR.KICK_COUNTER = 26;
                                        if(!isOppDeath)
                                            ODcount = 0;
                                        isOppDeath = true;
                                        OppState = 6;
                                    }
                                }
                                // Kick damage per landed tick is 0.07, 0.04 or 0.025, by level.
                                if(mGR.mLevel==1)
                                    mGR.OPP_BLOD -= 0.07f;
                                if(mGR.mLevel==2)
                                    mGR.OPP_BLOD -= 0.04f;
                                if(mGR.mLevel==3)
                                    mGR.OPP_BLOD -= 0.025f;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            // Opponent attacks are tested only while the hero has no action flag, so any hero
            // move, walking included, avoids the damage.
            if(!isUp&&!isDown&&!isKick&&!isPunch&&!isLeft&&!isRight&&!isDeath){
                switch(OppState){
                    case 1:

                        // An opponent punch counts on its last frame. The hero's box uses the
                        // still frame's full width plus 0.05 and half its height, and the
                        // opponent's box uses half the punch frame's size. Both boxes start at
                        // each fighter's x and y.
                        if(Opcount==mGR.mTex_Opunch.length-1){
                            if(Rect2RectIntersection(mGR.mPlayer.x, mGR.mPlayer.y, (mGR.mTex_HeroStill[0].getWidth()/mGR.TX)+0.05f,
                                    (mGR.mTex_HeroStill[0].getHeight()/mGR.TY)/2.0f, mGR.Oplayer.x,mGR.Oplayer.y, (mGR.mTex_Opunch[mGR.mTex_Opunch.length-1].getWidth()/mGR.TX)/2.0f,
                                    (mGR.mTex_Opunch[mGR.mTex_Opunch.length-1].getHeight()/mGR.TY)/2.0f)){
                                // Blood below zero starts the death animation and sets Going2over,
                                // which the draw code turns into GameOver on the last death frame.
                                // Otherwise the hero takes a one-paint knock-back and loses 0.06
                                // blood, or 0.08 on level 3.
                                if(mGR.HERO_BLOD<0f){
                                    isDeath=true;
                                    HDcount = 0;
                                    HeroState = 7;
                                    mGR.Going2over = true;
                                }
                                else{
                                    mGR.isHeroDefece = true;
                                    HeroState = 6;
                                    if(mGR.mLevel ==1 || mGR.mLevel==2 )
                                        mGR.HERO_BLOD -= 0.06f;
                                    if(mGR.mLevel ==3)
                                        mGR.HERO_BLOD -= 0.08f;
                                }
                            }
                        }
                        break;
                    case 2:
                        if(Okcount==mGR.mTex_OKick.length-1){
                            if(Rect2RectIntersection(mGR.mPlayer.x, mGR.mPlayer.y,(mGR.mTex_HeroStill[0].getWidth()/mGR.TX)+0.05f,
                                    (mGR.mTex_HeroStill[0].getHeight()/mGR.TY)/2.0f, mGR.Oplayer.x,mGR.Oplayer.y,
                                    (mGR.mTex_OKick[mGR.mTex_OKick.length-1].getWidth()/mGR.TX)/2.0f,
                                    (mGR.mTex_OKick[mGR.mTex_OKick.length-1].getHeight()/mGR.TY)/2.0f)){

                                // Kicks do more damage: 0.09 blood, or 0.11 on level 3.
                                if(mGR.HERO_BLOD<0){
                                    isDeath=true;
                                    HDcount = 0;
                                    HeroState = 7;
                                    mGR.Going2over = true;
                                }
                                else{
                                    mGR.isHeroDefece = true;
                                    HeroState = 6;
                                    if(mGR.mLevel ==1 || mGR.mLevel==2 )
                                        mGR.HERO_BLOD -= 0.09f;
                                    if(mGR.mLevel ==3)
                                        mGR.HERO_BLOD -= 0.11f;
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * Puts the fight's per-round state back to the values of the field initialisers: both
     * fighters' action flags and states, the frame and tick counters, and the opponent's timer.
     */
    void gameReset()
    {
        // Fields held in mGR, such as blood, positions, Going2Win and Going2over, are not changed
        // here.
        counter=0;counter1=0;ccount=0;
        pcount=0;kcount=0;jcount=0;dcount=0;Rcount=0;HDcount=0;
        isUp=false;isDown=false;isKick=false;isPunch=false;isRight=false;isLeft=false;isDeath=false;
        HeroState=0;OppState=0;
        TIME_COUNTER=0;isFirstTime=true;
        isOppUp=false;isOppDown=false;isOppKick=false;isOppPunch=false;isOppRight=false;isOppLeft=false;isOppDeath=false;isOppFog=false;
        Oppccount=0;Oppcounter1=0;Oppcounter=0;
        Opcount=0;Okcount=0;Ojcount=0;Odcount=0;ORcount=0;OFCount=0;ODcount=0;
    }

    /**
     * Ignores the event and the point and returns true.
     */
    boolean HandleGame(int event, int x,int y){
        return true;
    }
    public void keyPressed(int key) {
        // getGameAction maps the device key code to a game action for the direction keys; the raw
        // code is then checked again for the digit keys 1 and 3.
        int gameKey=getGameAction(key);
        System.out.println("key"+key);
        switch(gameKey){
            case Canvas.UP:
                isUp=true;
                ccount=0;
                HeroState=3;
                break;
            case Canvas.LEFT:
                // The hero's facing follows the opponent, not the key: isHeroLeft is true when the
                // opponent is to the right, false when it is to the left, and unchanged when both
                // share the same x.
                if(mGR.Oplayer.x- mGR.mPlayer.x > 0)
                    mGR.isHeroLeft = true;
                if(mGR.Oplayer.x-mGR.mPlayer.x < 0)
                    mGR.isHeroLeft = false;
                isLeft=true;
                ccount=0;
                HeroState=5;
                break;
            case Canvas.RIGHT:
                if(mGR.Oplayer.x- mGR.mPlayer.x > 0)
                    mGR.isHeroLeft = true;
                if(mGR.Oplayer.x-mGR.mPlayer.x < 0)
                    mGR.isHeroLeft = false;
                isRight=true;
                ccount=0;
                HeroState=5;
                break;
            case Canvas.DOWN:
                isDown=true;
                ccount=0;
                HeroState=4;
                break;
            default:
                break;
        }
        // Key 1 punches and key 3 kicks, both with sound 2. Neither starts while a punch or kick
        // is still flagged, and a kick is also refused once a fatal hit has set Going2over.
        if(key=='1'){
            if(!isPunch && !isKick){
                try{
                    mGR.playSound(2);
                }catch(Exception e){}
                isPunch=true;
                ccount=0;
                HeroState=1;
            }
        }
        if(key=='3'){
            if(!isPunch && !isKick && !mGR.Going2over){
                try{
                    mGR.playSound(2);
                }catch(Exception e){}
                isKick=true;
                ccount=0;
                HeroState=2;
            }
        }
    }

    /* Intersection */
    boolean Rect2RectIntersection(float ax, float ay, float adx
            , float ady, float bx, float by, float bdx, float bdy)
    {
        // Each box is given by its lowest corner (ax, ay) and its extents. Overlap needs strict
        // inequality on all four sides, so boxes that only touch do not intersect. Example: ax
        // 0.5, adx 0.1 and bx 0.55, bdx 0.2 give 0.6 > 0.55 and 0.75 > 0.5 on x.
        return (( ax + adx > bx ) && (ay + ady > by) && (bx + bdx > ax) && (by + bdy > ay));
    }
    /* Circle to Circle Collision Check */
    boolean CirCir(double cx1, double cy1, double r1, double cx2, double cy2, double r2)
    {
        // The distance between the centres is computed in double, narrowed to float, and compared
        // strictly with the sum of radii.
        float bVectMag = (float) Math.sqrt(((cx1 - cx2) * (cx1 - cx2)) + ((cy1 - cy2) * (cy1 - cy2)));
        return (bVectMag < (r1 + r2));
    }
}
