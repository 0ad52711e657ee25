/*
 * Constructing one only prints its class name; both arguments are ignored.
 */
package valroNo;

public class Village {
    public Village(int naturalType, Monde monde)
      {
        System.out.println("CULTURALTYPE: "+this.getClass().getName());
      }
  }
