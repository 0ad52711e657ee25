/*
 * When constructed, prints its runtime class name, which for a subclass is the subclass name.
 */
package valroNo;

public class Fields {
    public Fields(int naturalType, Monde monde) {
        System.out.println("CULTURALTYPE: " + this.getClass().getName());
    }
}
