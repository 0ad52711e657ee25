/*
 * Only prints its runtime class name; both constructor arguments are ignored.
 */
package valroNo;

public class Ruin
{

    public Ruin(int naturalType, Monde monde) 
    {
        System.out.println("CULTURALTYPE: " + this.getClass().getName());
    }

}
