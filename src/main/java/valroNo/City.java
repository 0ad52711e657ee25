/*
 * Constructing a City prints its runtime class name to standard output and does nothing else.
 */
package valroNo;

public class City
{
public City(int naturalType, Monde monde)
{
// getClass() gives the actual subclass name when a subclass of City is constructed.
System.out.println("CULTURALTYPE: "+getClass().getName());

}
}
