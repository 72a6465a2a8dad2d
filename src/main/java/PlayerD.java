/**
 * One fighter's place and speed, as fractions of the screen: x across, y down, and the steps vx
 * and vy that the fight moves it by each tick.
 */
public class PlayerD
{
    float x,y,vx,vy;

    /**
     * Sets place and step together, each as a fraction of the screen.
     */
    void set(float x,float y,float vx,float vy)
    {
        this.x=x;
        this.y=y;
        this.vx=vx;
        this.vy=vy;
    }
}
